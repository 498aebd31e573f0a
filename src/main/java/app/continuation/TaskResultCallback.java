/*
 * Adapts two callback styles to one suspended ResumableContinuation: a task completion listener,
 * and a credential callback with success and failure paths. Whichever callback fires resumes the
 * same continuation, with the task's result, the credential response, or the credential error
 * wrapped as a failure.
 */
package app.continuation;

import app.async.ResumableContinuation;
import app.credentialerrors.CredentialError;
import app.credentials.CredentialCallback;
import app.credentials.CredentialResponse;
import app.paywall.FailureResults;
import app.tasks.TaskCompleteListener;

import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class TaskResultCallback implements TaskCompleteListener, CredentialCallback {
    public final ResumableContinuation continuation;

    public TaskResultCallback(ResumableContinuation resumableContinuation) {
        this.continuation = resumableContinuation;
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        // The task's result is passed to resume together with IgnoreErrorHandler.
        Object result = task.g();
        IgnoreErrorHandler ignoreErrorHandler = IgnoreErrorHandler.INSTANCE;
        ResumableContinuation cont = this.continuation;
        cont.resume(ignoreErrorHandler, result);
    }

    @Override
    public void onFailure(Object obj) {
        CredentialError error = (CredentialError) obj;
        Intrinsics.checkNotNullParameter(error, "e");
        ResumableContinuation cont = this.continuation;
        // Failures and results are delivered only while the continuation reports itself active;
        // otherwise the callback does nothing.
        if (cont.isActive()) {
            cont.resumeWith(FailureResults.failure(error));
        }
    }

    @Override
    public void onResult(Object obj) {
        CredentialResponse credentialResponse = (CredentialResponse) obj;
        Intrinsics.checkNotNullParameter(credentialResponse, "result");
        ResumableContinuation cont = this.continuation;
        if (cont.isActive()) {
            cont.resumeWith(credentialResponse);
        }
    }
}

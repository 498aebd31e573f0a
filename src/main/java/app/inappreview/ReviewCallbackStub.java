/*
 * Binder stub registered under the in-app review service callback descriptor, holding the
 * BrowserInfo, the TaskCompletionSource to settle and a CallbackAdapter named
 * OnRequestInstallCallback.
 */
package app.inappreview;

import app.binder.BinderStub;
import app.verification2.CallbackAdapter;
import app.model2.BrowserInfo;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewCallbackStub extends BinderStub {
    public final CallbackAdapter logger;
    public final BrowserInfo parent;
    public final TaskCompletionSource taskCompletionSource;

    public ReviewCallbackStub(BrowserInfo parent, TaskCompletionSource taskCompletionSource) {
        super(10);
        CallbackAdapter adapter = new CallbackAdapter("OnRequestInstallCallback");
        this.parent = parent;
        // attachInterface makes queryLocalInterface with this descriptor return this object for
        // callers in the same process.
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = adapter;
        this.taskCompletionSource = taskCompletionSource;
    }
}

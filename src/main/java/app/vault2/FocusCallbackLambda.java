package app.vault2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The sign-up view model's start (SecretEditorViewModel's constructor, on Dispatchers.Default):
 * finds out whether the sign-up needs an organisation name, and posts the answer to secretSaved,
 * which updateSubmitEnabled reads (true: the name check, fieldsValid, is skipped; false: the typed
 * name must be valid; null, until this answers: not ready).
 * It asks the vault server for the user's login details (GET_LOGIN, VaultSession.fetchLoginDetails,
 * which stores them as the vault screens' sync does): details that come back mean the user's
 * sign-up is already saved on the server, so the organisation exists and no name is asked. A user
 * the server does not know yet (the fetch fails) needs no name either when the sign-up is for a
 * personal vault (isNewAccount, the screen's "VaultPersonalAcc" extra: save() then sends an empty
 * name with edition "P"); only a business sign-up of a new user must type one.
 * The first resume only starts the fetch: it runs while the constructor is still assigning the
 * LiveData fields, so it reads none of them. The answer is handed to the main thread, where the
 * constructor (and the screen's onCreate, which sets isNewAccount) has finished by then.
 */
public final class FocusCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SecretEditorViewModel viewModel;
    public int label;

    public FocusCallbackLambda(SecretEditorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FocusCallbackLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FocusCallbackLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        boolean signUpSaved;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                try {
                    // loginProvider is assigned before the constructor launches this coroutine.
                    if (this.viewModel.loginProvider.fetchLoginDetails(this) == suspended) {
                        return suspended;
                    }
                    signUpSaved = true;
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    // The session could not ask (e.g. its API is not set up): taken as not saved.
                    signUpSaved = false;
                }
                break;
            case 1:
                try {
                    // A failed fetch resumes with its VaultError: the server holds no sign-up.
                    ResultKt.throwOnFailure(obj);
                    signUpSaved = true;
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    signUpSaved = false;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        final boolean saved = signUpSaved;
        final SecretEditorViewModel model = this.viewModel;
        new Handler(Looper.getMainLooper()).post(() ->
                model.secretSaved.setValue(saved || model.isNewAccount.get()));
        return Unit.INSTANCE;
    }
}

package actions;


import app.vault2.SecretDraftViewModel;
import app.vault2.SecretUpdateAction;
import androidx.lifecycle.MediatorLiveData;

/**
 * Function chosen by kind, run on the main thread. Kind 5 (once CreateSecretTask has published the
 * draft) makes the draft follow the screen's choices: the classification switch (SecretUpdateAction
 * 1) and the chosen password policy (SecretUpdateAction 2). MediatorLiveData takes sources only on
 * the main thread, hence the post.
 */
public final class ViewModelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int kind;

    public ViewModelAction(Object target, int kind) {
        super(0);
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        switch (this.kind) {
            case 5: {
                SecretDraftViewModel viewModel = (SecretDraftViewModel) this.target;
                MediatorLiveData secretToAdd = viewModel.secretToAdd;
                SecretUpdateAction onClassification = new SecretUpdateAction(viewModel, 1);
                SecretUpdateAction onPolicy = new SecretUpdateAction(viewModel, 2);
                secretToAdd.addSource(viewModel.classification, value -> onClassification.invoke(value));
                secretToAdd.addSource(viewModel.policies, value -> onPolicy.invoke(value));
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ViewModelAction kind " + this.kind);
        }
    }
}

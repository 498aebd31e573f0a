package tasks;

import app.vault2.SecretDraftViewModel;

/**
 * Runnable chosen by kind, posted with a delay. Kind 23 (as DispatchRunnable's kind 23 for the edit
 * screen) stores the draft secret's hash code as the view model's step, the mark against which later
 * edits of the draft are told apart.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 23: {
                SecretDraftViewModel viewModel = (SecretDraftViewModel) this.target;
                viewModel.setStep(viewModel.secret().hashCode());
                return;
            }
            default:
                throw new IllegalStateException("DelayedTask kind " + this.kind);
        }
    }
}

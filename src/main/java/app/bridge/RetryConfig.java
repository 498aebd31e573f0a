package app.bridge;

import app.auth2.SelectionViewModel;
import app.callbacks2.MessageListener;

/**
 * Holds one value for the code that built it (target), by kind. Kind 25 reports the mode summary's
 * account sync to its SelectionViewModel: a completed sync posts 1 to selectedMode, a failure keeps
 * the message as the description and posts 0, which ModeSummaryActivity shows as a toast.
 */
public final class RetryConfig implements MessageListener {
    public Object target;
    public final int kind;

    public RetryConfig(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReset() {
        ((SelectionViewModel) this.target).selectedMode.postValue(1);
    }

    @Override
    public void onInput(String string) {
        SelectionViewModel viewModel = (SelectionViewModel) this.target;
        viewModel.description = string == null ? "" : string;
        viewModel.selectedMode.postValue(0);
    }
}

package R6;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.databinding.SecretFormBinding;
import app.paywall.TextBindingAdapter;
import app.vault2.SecretEditorViewModel;

/**
 * The secret form's two-way text listener for the email input: its text goes back to the view
 * model's classification choice, the value the binding shows there.
 */
public final class TextWatcherListener implements InverseBindingListener {
    public final SecretFormBinding binding;

    public TextWatcherListener(SecretFormBinding binding) {
        this.binding = binding;
    }

    /**
     * Does nothing while the view model or its live data is absent.
     */
    @Override
    public void onChange() {
        String text = TextBindingAdapter.getTextString(binding.emailInput);
        SecretEditorViewModel viewModel = binding.viewModel;
        if (viewModel == null) return;
        MutableLiveData classificationChoice = viewModel.classificationChoice;
        if (classificationChoice == null) return;
        classificationChoice.setValue(text);
    }
}

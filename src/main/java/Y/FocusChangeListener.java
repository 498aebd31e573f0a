package Y;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.databinding.SecretFormBinding;
import app.paywall.TextBindingAdapter;
import app.vault2.SecretEditorViewModel;

/**
 * A two-way binding text listener; kind selects the bound input. Kind 2: the secret form's
 * password input, whose text goes back to the view model's selected secret type.
 */
public final class FocusChangeListener implements InverseBindingListener {
    public final Object target;
    public final int kind;

    public FocusChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Does nothing while the view model or its live data is absent.
     */
    @Override
    public void onChange() {
        SecretFormBinding binding = (SecretFormBinding) target;
        String text = TextBindingAdapter.getTextString(binding.passwordInput);
        SecretEditorViewModel viewModel = binding.viewModel;
        if (viewModel == null) return;
        MutableLiveData selectedSecretType = viewModel.selectedSecretType;
        if (selectedSecretType == null) return;
        selectedSecretType.setValue(text);
    }
}

/*
 * Binds the sign-up form to a SecretEditorViewModel. Three LiveData fields feed three text inputs,
 * and three listener objects are attached to those inputs. Dirty bits connect the parts:
 * onFieldChange sets 0x1, 0x2 or 0x4 when submitState, classificationChoice or selectedSecretType
 * reports a change, setViewModel sets 0x8, and invalidateAll sets 0x10 for a full pass.
 * executeBindings takes and clears the bits under the lock. It then re-reads and re-registers only
 * the LiveData whose masks match, and writes only the matching inputs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.paywall.TextBindingAdapter;
import app.verification2.CallbackAdapter;
import app.callbacks.MultiTargetListener;
import app.security.ClickListener;
import app.vault2.SecretEditorViewModel;

public final class LoginFormBinding extends LoginFormBaseBinding {
    public static final SparseIntArray VIEW_INDEXES;

    /**
     * Built once in the constructor and attached to the inputs only during a full pass.
     */
    public final ClickListener clickListener;
    public final CallbackAdapter changeListener;
    public final MultiTargetListener valueListener;

    public long dirtyFlags = -1L;

    static {
        // Slots 0 to 3 are not keyed by id here. mapBindings fills them from the views' binding
        // tags, which the constructor clears afterwards.
        VIEW_INDEXES = new SparseIntArray();

        VIEW_INDEXES.put(2131362242, 4);
        VIEW_INDEXES.put(2131363727, 5);
        VIEW_INDEXES.put(2131361891, 6);
        VIEW_INDEXES.put(2131362880, 7);

        VIEW_INDEXES.put(2131362266, 8);
        VIEW_INDEXES.put(2131362099, 9);
        VIEW_INDEXES.put(2131363433, 10);
        VIEW_INDEXES.put(2131362100, 11);

        VIEW_INDEXES.put(2131362098, 12);
        VIEW_INDEXES.put(2131362097, 13);
        VIEW_INDEXES.put(2131362881, 14);
        VIEW_INDEXES.put(2131362453, 15);
    }

    public LoginFormBinding(View root) {
        // 16 slots, because the highest index in VIEW_INDEXES is 15.
        this(root, mapBindings(null, root, 16, null, VIEW_INDEXES));
    }

    private LoginFormBinding(View root, Object[] bindings) {
        super(
                root,
                (AppCompatImageView) bindings[12],      // clearIcon
                (LinearLayout) bindings[9],             // inputRow
                (ImageButton) bindings[13],             // menuButton
                (AppCompatImageView) bindings[4],       // avatarIcon
                (TextInputEditText) bindings[2],        // emailInput
                (TextInputLayout) bindings[8],          // emailLayout
                (AppCompatButton) bindings[15],         // submitButton
                (TextInputEditText) bindings[1],        // passwordInput
                (TextInputLayout) bindings[7],          // passwordLayout
                (CheckBox) bindings[14],                // rememberCheckBox
                (TextInputEditText) bindings[3]         // confirmInput
        );

        this.clickListener = new ClickListener(this, 7);
        this.changeListener = new CallbackAdapter(this, 6);
        this.valueListener = new MultiTargetListener(this, 29);

        // Clears the binding tags on the tagged slots (2, 1, 0 and 3) now that they are mapped.
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.confirmInput.setTag(null);

        setRootTag(root);

        synchronized (this) {
            // 0x10 is the full-pass bit. invalidateAll below writes the same value and schedules
            // the pass.
            dirtyFlags = 0x10L;
        }
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        String email0 = null;
        String password1 = null;
        String confirmInput2 = null;

        long dirty;

        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0x0L;
        }

        // Read once, so the whole pass works against a single model reference.
        SecretEditorViewModel viewModel = this.viewModel;

        // 0x1F covers all five bits, so this block runs for any pending change; the inner tests
        // choose which LiveData to re-read.
        if ((0x1FL & dirty) != 0L) {

            androidx.lifecycle.MutableLiveData submitState = null;
            // 0x19 is 0x1, 0x8 and 0x10 combined, so submitState is re-read when it changed, when
            // the model changed, or on a full pass. Example: a change to submitState alone leaves
            // dirty at 0x1. Then only this branch and the confirmInput write run, because 0x1A &
            // 0x1 and 0x1C & 0x1 are both 0.
            if ((dirty & 0x19L) != 0L) {
                submitState = (viewModel != null) ? viewModel.submitState : null;
                // Registers slot 0, so later changes arrive in onFieldChange with localFieldId 0.
                // A null value drops any earlier registration, for example after the model is
                // replaced by null.
                updateRegistration(0, submitState);

                // A null model or null LiveData gives null text, and the input is still written.
                confirmInput2 = (submitState != null) ? (String) submitState.getValue() : null;
            }

            androidx.lifecycle.MutableLiveData classificationChoice = null;
            // 0x1A is 0x2, 0x8 and 0x10 combined; the value of classificationChoice is what goes
            // into emailInput.
            if ((dirty & 0x1AL) != 0L) {
                classificationChoice = (viewModel != null) ? viewModel.classificationChoice : null;
                updateRegistration(1, classificationChoice);

                email0 = (classificationChoice != null) ? (String) classificationChoice.getValue() : null;
            }

            // 0x1C is 0x4, 0x8 and 0x10 combined; the value of selectedSecretType is what goes
            // into passwordInput.
            if ((dirty & 0x1CL) != 0L) {
                androidx.lifecycle.MutableLiveData secretType = (viewModel != null) ? viewModel.selectedSecretType : null;
                updateRegistration(2, secretType);

                password1 = (secretType != null) ? (String) secretType.getValue() : null;
            }
        }

        if ((0x1AL & dirty) != 0L) {
            TextBindingAdapter.setText(this.emailInput, email0);
        }

        // Only a full pass re-attaches the listeners, because the listener objects never change
        // after construction.
        if ((dirty & 0x10L) != 0L) {

            TextBindingAdapter.setListener(this.emailInput, this.clickListener);

            TextBindingAdapter.setListener(this.passwordInput, this.changeListener);
            TextBindingAdapter.setListener(this.confirmInput, this.valueListener);
        }

        if ((dirty & 0x1CL) != 0L) {
            TextBindingAdapter.setText(this.passwordInput, password1);
        }

        // Same mask as the submitState read, so confirmInput2 has been filled whenever this runs.
        if ((dirty & 0x19L) != 0L) {
            TextBindingAdapter.setText(this.confirmInput, confirmInput2);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Each case sets the bit that executeBindings tests for that LiveData. Returning true
        // tells the runtime to schedule a rebind.
        switch (localFieldId) {
            case 0: // submitState
                return onSubmitState((androidx.lifecycle.MutableLiveData) object, fieldId);

            case 1: // classificationChoice
                return onClassificationChoice((androidx.lifecycle.MutableLiveData) object, fieldId);

            case 2: // selectedSecretType
                return onSelectedSecretType((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the bit; any other id returns false and schedules nothing.
     */
    private boolean onSubmitState(androidx.lifecycle.MutableLiveData model, int fieldId) {
        if (fieldId == 0x0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onClassificationChoice(androidx.lifecycle.MutableLiveData model, int fieldId) {
        if (fieldId == 0x0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedSecretType(androidx.lifecycle.MutableLiveData model, int fieldId) {
        if (fieldId == 0x0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * notifyPropertyChanged(8) reports the variable change to property listeners. invalidateAll
     * then sets the full-pass bit, so all three LiveData are re-read and re-registered from the
     * new model.
     */
    @Override
    public final void setViewModel(SecretEditorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 runs every block of executeBindings, the listeners' first-run setup among them.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so the model can only be supplied through setViewModel.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

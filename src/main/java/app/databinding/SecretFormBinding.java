/*
 * Binds a secret editor form to SecretEditorViewModel: three LiveData values of the model are
 * shown in the three text inputs inherited from LoginFormBaseBinding, and three listeners are
 * handed to TextBindingAdapter.setListener for those inputs. setViewModel and onFieldChange only
 * set bits in the emailText dirty mask under the object's lock. executeBindings takes and clears
 * the mask, re-registers the LiveData it needs and writes only the inputs whose bits are set.
 * Construction and invalidateAll set bit 0x10, so the next pass also hands over the listeners.
 */
package app.databinding;

import app.paywall.TextBindingAdapter;
import R6.TextWatcherListener;
import app.security.ClickListener;
import Y.FocusChangeListener;
import app.vault2.SecretEditorViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SecretFormBinding extends LoginFormBaseBinding {

    /**
     * Keys are view resource ids and values are slots 4 to 16. Slots 1 to 3 are the three inputs
     * and have no entry here; the constructor clears their tags instead.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * The three listener objects are created once per binding and reused on every pass that has
     * bit 0x10 set.
     */
    public final ClickListener confirmListener = new ClickListener(this, 8);

    public final FocusChangeListener passwordFocusListener = new FocusChangeListener(this, 2);

    public final TextWatcherListener emailTextChange = new TextWatcherListener(this);

    // Dirty bits: 0x1-0x4 view model values, 0x8 view model, 0x10 initial listener setup
    public long emailText = -1L;

    static {
        viewIdMap.put(2131363727, 5);
        viewIdMap.put(2131361891, 6);
        viewIdMap.put(2131362880, 7);
        viewIdMap.put(2131362266, 8);
        viewIdMap.put(2131362099, 9);
        viewIdMap.put(2131363433, 10);
        viewIdMap.put(2131362100, 11);
        viewIdMap.put(2131362098, 12);
        viewIdMap.put(2131362097, 13);
        viewIdMap.put(2131363921, 14);
        viewIdMap.put(2131362881, 15);
        viewIdMap.put(2131362453, 16);
        viewIdMap.put(2131362242, 4);
    }

    public SecretFormBinding(View root) {
        this(root, K2.i.i(root, 17, viewIdMap));
    }

    private SecretFormBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[12],
                (LinearLayout) bindings[9],
                (ImageButton) bindings[13],
                (AppCompatImageView) bindings[4],
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[8],
                (AppCompatButton) bindings[16],
                (TextInputEditText) bindings[1],
                (TextInputLayout) bindings[7],
                (CheckBox) bindings[15],
                (TextInputEditText) bindings[3]);

        ScrollView scrollView = (ScrollView) bindings[6];
        LinearLayout headerLayout = (LinearLayout) bindings[11];
        AppCompatTextView titleLabel = (AppCompatTextView) bindings[5];
        LinearLayout dividerLayout = (LinearLayout) bindings[14];
        TextInputLayout confirmLayout = (TextInputLayout) bindings[10];

        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.confirmInput.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // 0x10 alone: no view model exists yet, so the first pass sets null texts and hands
            // over the listeners.
            emailText = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return emailText != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, int dirtyFlag, Object valueChange) {
        switch (index) {
            case 0:
                // Only field id 0 sets a bit; any other id, or an index above 2, returns false
                // without marking anything dirty.
                if (dirtyFlag == 0) {
                    synchronized (this) {
                        emailText |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1:
                if (dirtyFlag == 0) {
                    synchronized (this) {
                        emailText |= 0x2L;
                    }
                    return true;
                }
                break;
            case 2:
                if (dirtyFlag == 0) {
                    synchronized (this) {
                        emailText |= 0x4L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void setViewModel(SecretEditorViewModel model) {
        // Bit 0x8 is part of all three value masks, so the next pass re-registers all three
        // LiveData slots against the new model.
        viewModel = model;
        synchronized (this) {
            emailText |= 0x8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the mask under the lock means a change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = emailText;
            emailText = 0L;
        }

        SecretEditorViewModel model = viewModel;
        String classificationText = null;
        String typeText = null;
        String submitText = null;

        // Example: when classificationChoice changes, onFieldChange(1, 0) sets 0x2. Here dirty is
        // 0x2, so only the 0x1A tests pass: only emailInput is rewritten, and the other two
        // registrations are left as they were.
        if ((dirty & 0x1FL) != 0L) {
            if ((dirty & 0x19L) != 0L) {
                // A null model yields a null LiveData, which is still passed to
                // updateLiveDataRegistration and ends as a null text.
                MutableLiveData submitState = model != null ? model.submitState : null;
                updateLiveDataRegistration(0, submitState);
                submitText = submitState != null ? (String) submitState.getValue() : null;
            }
            if ((dirty & 0x1AL) != 0L) {
                MutableLiveData classification = model != null ? model.classificationChoice : null;
                updateLiveDataRegistration(1, classification);
                classificationText = classification != null ? (String) classification.getValue() : null;
            }
            if ((dirty & 0x1CL) != 0L) {
                MutableLiveData selectedType = model != null ? model.selectedSecretType : null;
                updateLiveDataRegistration(2, selectedType);
                typeText = selectedType != null ? (String) selectedType.getValue() : null;
            }
        }

        if ((dirty & 0x1AL) != 0L) {
            TextBindingAdapter.setText(emailInput, classificationText);
        }
        // Only the constructor and invalidateAll set bit 0x10, so ordinary value changes never
        // pass the listeners again.
        if ((dirty & 0x10L) != 0L) {
            TextBindingAdapter.setListener(emailInput, emailTextChange);
            TextBindingAdapter.setListener(passwordInput, passwordFocusListener);
            TextBindingAdapter.setListener(confirmInput, confirmListener);
        }
        if ((dirty & 0x1CL) != 0L) {
            TextBindingAdapter.setText(passwordInput, typeText);
        }
        if ((dirty & 0x19L) != 0L) {
            TextBindingAdapter.setText(confirmInput, submitText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            emailText = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model cannot be set through the generic variable
        // path; callers use setViewModel.
        return false;
    }
}

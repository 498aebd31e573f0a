package app.dispatch5;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.auth.flow.AccountSessionHelper;
import app.autolock.AutoLockManager;
import app.callbacks2.PairListener;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

/**
 * Shared callbacks picked by kind. Kind 0 holds an AutoLockManager and counts typing in the
 * vault screens as user activity; kind 1 answers the confirm dialog shown before switching to a
 * user whose session needs a new sign-in (first the activity, second the user). Other kinds only
 * keep their two values for the code that built them.
 */
public final class MultiTypeHandler implements PairListener, TextWatcher {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTypeHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public MultiTypeHandler(AutoLockManager autoLockManager) {
        this(0, autoLockManager, null);
    }

    /**
     * Walks the view tree and makes every text field report typing; the watcher is removed before
     * it is added, so repeated layout passes leave one watcher per field.
     */
    public final void attachTextWatchers(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.removeTextChangedListener(this);
            editText.addTextChangedListener(this);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                attachTextWatchers(group.getChildAt(index));
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        ((AutoLockManager) this.first).notifyUserActiveIfInForeground("onTextChanged", false);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    /**
     * The negative button: the current user stays.
     */
    @Override
    public final void onShow() {
    }

    /**
     * The positive button: the chosen user becomes the current one.
     */
    @Override
    public final void onHide() {
        WalkthroughActivity activity = (WalkthroughActivity) this.first;
        AccountSessionHelper.switchUser((ZohoUser) this.second, activity.getApplicationContext());
    }
}

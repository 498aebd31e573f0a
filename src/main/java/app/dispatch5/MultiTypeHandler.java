package app.dispatch5;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.auth.flow.AccountSessionHelper;
import app.autolock.AutoLockManager;
import app.callbacks2.MapResultListener;
import app.callbacks2.PairListener;

import com.zoho.accounts.lannovo.v2.listener.GetUserDataListener;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;
import com.zoho.accounts.lannovo.v2.utils.NetworkUtilGetUserDataClosure;

import java.util.HashMap;

/**
 * Shared callbacks picked by kind. Kind 0 holds an AutoLockManager and counts typing in the
 * vault screens as user activity; kind 1 answers the confirm dialog shown before switching to a
 * user whose session needs a new sign-in (first the activity, second the user); kind 15 gets the
 * signed-in user's profile once the request headers are ready (first the activity, second the
 * listener that gets the profiles). Other kinds only keep their two values for the code that
 * built them.
 */
public final class MultiTypeHandler implements PairListener, TextWatcher, MapResultListener {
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

    /**
     * Kind 15: the headers are ready, so the profile is fetched with them.
     */
    @Override
    public final void onResultMap(HashMap resultMap) {
        new NetworkUtilGetUserDataClosure((Activity) this.first, (GetUserDataListener) this.second).headerSuccess(resultMap);
    }

    /**
     * Kind 15: the headers could not be built; as with a header failure of the profile fetch, the
     * listener gets an empty message.
     */
    @Override
    public final void onError(String message) {
        ((GetUserDataListener) this.second).onFailure("");
    }
}

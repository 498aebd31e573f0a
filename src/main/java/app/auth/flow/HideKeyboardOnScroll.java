/*
 * Hides the soft keyboard from rootView's window whenever the list's scroll state changes,
 * including the change back to idle.
 */
package app.auth.flow;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HideKeyboardOnScroll extends RecyclerView.OnScrollListener {
    public final FragmentActivity activity;
    public final View rootView;

    public HideKeyboardOnScroll(FragmentActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
        Intrinsics.checkNotNull(inputMethodManager);
        // Flag 2 is HIDE_NOT_ALWAYS, so a keyboard shown with SHOW_FORCED is left up.
        inputMethodManager.hideSoftInputFromWindow(this.rootView.getWindowToken(), 2);
    }
}

package app.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Renamed name of viewbinding's ViewBindings; each member hands on to its findChildViewById. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

/*
 * Extends RecyclerView, passing each of the three standard view constructors straight to the
 * superclass, and declares a Parcelable field mLayoutManagerSavedState; the shown code adds no
 * further behavior.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class StatefulRecyclerView extends RecyclerView {
    private Parcelable mLayoutManagerSavedState;

    public StatefulRecyclerView(Context context) {
        super(context);
    }

    public StatefulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatefulRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

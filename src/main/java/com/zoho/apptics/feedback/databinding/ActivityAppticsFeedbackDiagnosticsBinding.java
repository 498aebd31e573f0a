/*
 * Holds the diagnostics screen's toolbar and list, found once through mapBindings at construction,
 * and keeps the data-binding contract with nothing to bind. invalidateAll sets the dirty flag, the
 * next executeBindings clears it, and setVariable refuses every variable.
 */
package com.zoho.apptics.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.apptics.feedback.R;

/**
 * Data binding of activity_zennonix_feedback_diagnostics, the logs/diagnostics list screen: its
 * toolbar and list. It has no variables.
 */
public class ActivityAppticsFeedbackDiagnosticsBinding extends ViewDataBinding {
    /**
     * The two ids take slots 1 and 2 of a 3-slot array; slot 0 is the root, whose tag the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_for_diagnosis_page, 1);
        sViewsWithIds.put(R.id.diagnosis_activity_list_view, 2);
    }

    public final Toolbar toolbarForDiagnosisPage;
    public final RecyclerView diagnosisActivityListView;

    private long mDirtyFlags = -1L;

    public ActivityAppticsFeedbackDiagnosticsBinding(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ActivityAppticsFeedbackDiagnosticsBinding(View root, Object[] bindings) {
        // Zero local field observers are registered, since no observable value is bound.
        super(null, root, 0);
        this.toolbarForDiagnosisPage = (Toolbar) bindings[1];
        this.diagnosisActivityListView = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists, so every id and value is refused and nothing is stored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

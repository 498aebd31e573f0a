/*
 * Maps the feedback screen's layout views into typed fields once, at construction, and tracks with
 * one dirty bit whether the view model variable needs rebinding. setViewModel or invalidateAll set
 * the bit and ask the data-binding runtime to rebind. executeBindings then clears it without
 * touching any view, so the fields serve as handles for the screen's own code.
 */
package com.zoho.apptics.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.apptics.feedback.R;
import com.zoho.apptics.feedback.ui.ZennonixFeedbackViewModel;

/**
 * Data binding of activity_zennonix_feedback_activity, the feedback screen: its toolbar, account
 * spinner, message, attachment section and the logs/diagnostics rows, with the screen's view model
 * as its variable.
 */
public class ActivityAppticsFeedbackActivityBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 belongs to the root,
     * so the ids start at 1 and the array has 11 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_for_feedback_page, 1);
        sViewsWithIds.put(R.id.mail_layout, 2);
        sViewsWithIds.put(R.id.feedback_message, 3);
        sViewsWithIds.put(R.id.attachment_layout, 4);
        sViewsWithIds.put(R.id.attachment_header, 5);
        sViewsWithIds.put(R.id.attachments_list, 6);
        sViewsWithIds.put(R.id.system_logs_layout, 7);
        sViewsWithIds.put(R.id.system_logs_switch, 8);
        sViewsWithIds.put(R.id.diagnostic_info_layout, 9);
        sViewsWithIds.put(R.id.diagnostic_info_switch, 10);
    }

    public final Toolbar toolbarForFeedbackPage;
    public final AppCompatSpinner mailLayout;
    public final EditText feedbackMessage;
    public final LinearLayout attachmentLayout;
    public final TextView attachmentHeader;
    /**
     * Nullable, so callers check it before use; mapBindings leaves a slot null when its id is not
     * found under the root.
     */
    @Nullable
    public final RecyclerView attachmentsList;
    public final LinearLayout systemLogsLayout;
    public final SwitchCompat systemLogsSwitch;
    public final LinearLayout diagnosticInfoLayout;
    public final SwitchCompat diagnosticInfoSwitch;

    protected ZennonixFeedbackViewModel mViewModel;
    /**
     * All bits are set at the start. Bit 0x1 marks the view model as needing a rebind, and zero
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityAppticsFeedbackActivityBinding(View root) {
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private ActivityAppticsFeedbackActivityBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.toolbarForFeedbackPage = (Toolbar) bindings[1];
        this.mailLayout = (AppCompatSpinner) bindings[2];
        this.feedbackMessage = (EditText) bindings[3];
        this.attachmentLayout = (LinearLayout) bindings[4];
        this.attachmentHeader = (TextView) bindings[5];
        this.attachmentsList = (RecyclerView) bindings[6];
        this.systemLogsLayout = (LinearLayout) bindings[7];
        this.systemLogsSwitch = (SwitchCompat) bindings[8];
        this.diagnosticInfoLayout = (LinearLayout) bindings[9];
        this.diagnosticInfoSwitch = (SwitchCompat) bindings[10];
        ((View) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll marks it dirty so the
        // first rebind pass runs.
        setRootTag(root);
        invalidateAll();
    }

    public ZennonixFeedbackViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable ZennonixFeedbackViewModel viewModel) {
        this.mViewModel = viewModel;
        // The flag is changed under the same lock that executeBindings and hasPendingBindings
        // take, so a set that races a rebind is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
        // variableId is not checked. Any id with null or a ZennonixFeedbackViewModel sets the view
        // model and returns true; any other object, such as a String, returns false and changes
        // nothing.
        if (variable == null || variable instanceof ZennonixFeedbackViewModel) {
            setViewModel((ZennonixFeedbackViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Clearing the flags is all a rebind does, so hasPendingBindings turns false after each pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no expression of the view model; the screen sets its views itself.
            mDirtyFlags = 0L;
        }
    }
}

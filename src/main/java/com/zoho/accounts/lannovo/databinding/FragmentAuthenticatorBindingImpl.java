/*
 * Concrete binding for the authenticator fragment layout, with no variables and no observed
 * fields. The constructor collects views with mapBindings into a thirteen-slot array: the root
 * goes in slot 0 and each ID in sViewsWithIds goes in its mapped slot. It passes those views to
 * the base constructor, tags the root, and marks everything dirty. executeBindings only clears the
 * dirty flag, so the binding provides view references and nothing more. All reads and writes of
 * mDirtyFlags happen while holding the lock on this.
 */
package com.zoho.accounts.lannovo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.accounts.lannovo.R;

public class FragmentAuthenticatorBindingImpl extends FragmentAuthenticatorBinding  {

    /**
     * Null, because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, so the slots 1
        // to 12 used here plus the root must equal the size of 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tpa_sync_hint, 1);
        sViewsWithIds.put(R.id.enable_tpa_sync, 2);
        sViewsWithIds.put(R.id.tpa_last_sync_time, 3);
        sViewsWithIds.put(R.id.user_email, 4);
        sViewsWithIds.put(R.id.tpa_last_sync_time_text, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.authenticator_list, 7);
        sViewsWithIds.put(R.id.error_message_layout, 8);
        sViewsWithIds.put(R.id.iv_empty_layout, 9);
        sViewsWithIds.put(R.id.empty_authenticator, 10);
        sViewsWithIds.put(R.id.import_auths, 11);
        sViewsWithIds.put(R.id.add_authenticator, 12);
    }

    public FragmentAuthenticatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor maps the views first, then hands the resulting array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAuthenticatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot for each field comes from sViewsWithIds. For example, bindings[12] is
        // add_authenticator and bindings[0] is the MotionLayout root.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tag that mapBindings read from the root view.
        this.parentLayout.setTag(null);
        // Stores this binding on the root view, so that later lookups on that view can find it.
        setRootTag(root);
        // Runs after the field initializer, so the 0x1 it sets replaces the all-ones starting
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because there are no variables or fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every ID is reported as accepted while nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones value is set only until the constructor body calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

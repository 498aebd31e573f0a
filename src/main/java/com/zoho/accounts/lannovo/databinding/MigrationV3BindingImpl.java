/*
 * Concrete binding for migration_v3 with no variables and no expressions. The constructor maps the
 * view tree into a nine-slot array and hands the slots to MigrationV3Binding. It then tags the
 * root and marks the binding dirty. Rebinding only clears the dirty flag, and mDirtyFlags is read
 * and written under the instance lock.
 */
package com.zoho.accounts.lannovo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.accounts.lannovo.R;

public class MigrationV3BindingImpl extends MigrationV3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the array filled by mapBindings. Slot 0 is not listed
     * because the root takes it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur, 1);
        sViewsWithIds.put(R.id.floating_page, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.title_migration, 4);
        sViewsWithIds.put(R.id.desc, 5);
        sViewsWithIds.put(R.id.horizontal_progress, 6);
        sViewsWithIds.put(R.id.try_again, 7);
        sViewsWithIds.put(R.id.close_button, 8);
    }

    public MigrationV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MigrationV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow sViewsWithIds; for example, bindings[8] is the close_button view.
        // bindings[0], the root, becomes parentLayout.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageButton) bindings[8]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ProgressBar) bindings[6]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (AppCompatButton) bindings[7]
            );
        // parentLayout is the root, so this clears the root's tag before setRootTag associates the
        // root with this binding.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks pending work. requestRebind then schedules executeBindings,
                // which resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does, and it makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

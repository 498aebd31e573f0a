/*
 * Implements the group binding by resolving five view slots and tracking changes as bits in a
 * mask. Bits 0 to 2 record which of the three variables changed, and bit 3 records a full
 * invalidation. On rebind it passes the group's secrets list, the listener and the position to the
 * RecyclerView through BindingKt.setAdapter, and the group to the title through setGroupName. Each
 * setter stores its value, sets its bit, notifies observers and requests a rebind. executeBindings
 * snapshots and clears the mask under the lock, then chooses from the snapshot which helpers to
 * call.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import java.util.List;

public class ItemAuthenticatorGroupBindingImpl extends ItemAuthenticatorGroupBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // group_bar and arrow are found by id rather than by tag, so they fill slots 3 and 4. The
    // arrow's id constant is taken from another module's R class.
    sViewsWithIds.put(R.id.group_bar, 3);
    sViewsWithIds.put(com.zoho.zennonix.rateus.R.id.arrow, 4);
  }

  public ItemAuthenticatorGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: 0 to 2 are the views whose tags are cleared below, and 3 and 4 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemAuthenticatorGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 4 arrow, 3 groupBar, 0 parentLayout, 2 rvAuthenticator, 1 tvGroupTitle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.parentLayout.setTag(null);
    this.rvAuthenticator.setTag(null);
    this.tvGroupTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate bit; it falls inside both the 0xf and 0xc masks, so a full
        // invalidation runs both helpers.
        mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    // Ids 2, 4 and 5 match the ids the setters pass to notifyPropertyChanged; any other id returns
    // false.
    if (2 == variableId) {
      setClickListener((com.zoho.accounts.lannovo.v2.listener.AuthClickListener) variable);
    }
    else if (4 == variableId) {
      // Casting Object to int unboxes, so a null or non-Integer variable throws here.
      setPosition((int) variable);
    }
    else if (5 == variableId) {
      setTpaGroup((com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable com.zoho.accounts.lannovo.v2.listener.AuthClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setTpaGroup(@Nullable com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets TpaGroup) {
    this.mTpaGroup = TpaGroup;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        List<TPASecrets> tpaGroupSecrets = null;
        com.zoho.accounts.lannovo.v2.listener.AuthClickListener clickListener = mClickListener;
        int position = mPosition;
        com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets tpaGroup = mTpaGroup;

        // With a null group, tpaGroupSecrets stays null and is still passed to setAdapter.
        if ((dirtyFlags & 0xfL) != 0) {



                if (tpaGroup != null) {
                    // read tpaGroup.secrets
                    tpaGroupSecrets = tpaGroup.secrets;
                }
        }
        // 0xf matches any bit, so a change to the listener or position alone also repeats the
        // setAdapter call. For example, setPosition alone leaves 0x2, and 0x2 & 0xf is nonzero.
        if ((dirtyFlags & 0xfL) != 0) {

            com.zoho.accounts.lannovo.v2.ui.authenticator.BindingKt.setAdapter(this.rvAuthenticator, tpaGroupSecrets, clickListener, position);
        }
        // 0xc covers only the group bit and the invalidate bit, so a change to only the listener
        // (0x1) or the position (0x2) skips the title. For example, 0x2 & 0xc is 0.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zoho.accounts.lannovo.v2.ui.authenticator.BindingKt.setGroupName(this.tvGroupTitle, tpaGroup);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): position
      flag 2 (0x4L): tpaGroup
      flag 3 (0x8L): null
    flag mapping end*/
}

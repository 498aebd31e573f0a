/*
 * Implements the external-item binding by resolving its views from the inflated tree and keeping a
 * bit mask of pending changes. On rebind it copies the TPASecrets fields into the icon, the two
 * texts and the progress circle through static helpers in BindingKt. setTpaSecret and
 * invalidateAll each set a bit and request a rebind. executeBindings later swaps the mask to zero
 * under the object lock and works only from that snapshot, so a set that lands after the swap is
 * kept for the next pass. Bit 0 marks the secret and bit 1 a full invalidation.
 */
package com.zoho.accounts.lannovo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.accounts.lannovo.R;

public class ItemAuthenticatorExternalBindingImpl extends ItemAuthenticatorExternalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // totp_text is found by id rather than by tag, so mapBindings puts it in slot 5 of the array
    // that the private constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.totp_text, 5);
  }

  public ItemAuthenticatorExternalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the number of view slots mapBindings fills: slots 0 to 4 are the views whose tags are
    // cleared below, and slot 5 comes from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemAuthenticatorExternalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order fixes which view lands in which field: 0 parentView, 1 icon, 2 name, 3 circle, 4
    // email, 5 TOTP text. A localFieldCount of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // These tags were used only to locate the views, so clearing them frees the tag slot; totpText
    // was found by id and is left alone.
    this.authAccountIcon.setTag(null);
    this.authEmail.setTag(null);
    this.authName.setTag(null);
    this.circle.setTag(null);
    this.parentView.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to push values to every view, even if no variable is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask rather than ORing into it; 0x2 still passes the 0x3 test in
        // executeBindings, so a pending secret bit is not lost.
        mDirtyFlags = 0x2L;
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
    // Only id 6 belongs to this layout; any other id returns false. A variable of the wrong type
    // throws ClassCastException on the cast.
    if (6 == variableId) {
      setTpaSecret((com.zoho.accounts.lannovo.v2.model.response.TPASecrets) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTpaSecret(@Nullable com.zoho.accounts.lannovo.v2.model.response.TPASecrets TpaSecret) {
    // The field is written before the flag is set, so the rebind that follows reads the new value.
    this.mTpaSecret = TpaSecret;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Uses the same id 6 that setVariable accepts, so observers and setVariable agree on the
    // property.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock; a setter that runs after this point sets a fresh bit and
    // schedules another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String tpaSecretAppName = null;
    java.lang.String tpaSecretLabel = null;
    int tpaSecretAppLogo = 0;
    com.zoho.accounts.lannovo.v2.model.response.TPASecrets tpaSecret = mTpaSecret;
    java.lang.String tpaSecretIconPath = null;

    // 0x3 covers both the secret bit and the invalidate bit, so either one re-reads the fields.
    // With a null secret, the strings stay null and appLogo stays 0, and those defaults are still
    // pushed to the views.
    if ((dirtyFlags & 0x3L) != 0) {



            if (tpaSecret != null) {
                // read tpaSecret.appName
                tpaSecretAppName = tpaSecret.getAppName();
                // read tpaSecret.label
                tpaSecretLabel = tpaSecret.getLabel();
                // read tpaSecret.iconPath
                tpaSecretIconPath = tpaSecret.getIconPath();
                // read tpaSecret.appLogo
                tpaSecretAppLogo = tpaSecret.getAppLogo();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.zoho.accounts.lannovo.v2.ui.authenticator.BindingKt.setTotpAccountIcon(this.authAccountIcon, tpaSecretAppLogo, tpaSecretIconPath);
        com.zoho.accounts.lannovo.v2.ui.authenticator.BindingKt.setTextWithEmptyCheck(this.authEmail, tpaSecretLabel);
        com.zoho.accounts.lannovo.v2.ui.authenticator.BindingKt.setTextWithEmptyCheck(this.authName, tpaSecretAppName);
        // Receives the whole secret, possibly null, together with both the circle and totpText.
        com.zoho.accounts.lannovo.v2.ui.authenticator.BindingKt.setTotpCodeAndProgress(this.circle, tpaSecret, this.totpText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tpaSecret
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a screen's views to a BindingViewModel. The view model's accountsState LiveData supplies
 * the current ZohoUser, whose fields fill several texts, a footer icon and title, two icon tints
 * and a panel's visibility, while hasMultipleAccounts shows or hides four icons. Each change is
 * recorded as a bit in mDirtyFlags: 0x1 when the observed LiveData changes, 0x2 when setViewModel
 * runs, and 0x4 on construction or invalidateAll. Each of these requests a rebind. executeBindings
 * later takes and clears the bits under the object lock, computes the values, and writes only the
 * views whose bits are set. Clicks on the four icons come back through _internalCallbackOnClick.
 */
package app.databinding;

import app.paywall.BindingAdapters;
import app.paywall.DrawableLoader;
import app.paywall.TextBindingAdapter;
import app.auth2.BindingViewModel;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.listener.ClickHandler;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import android.os.Build.VERSION;

public final class ItemDetailBinding extends ScreenBindingBase implements ClickHandler.Listener {
  /**
   * Maps view resource ids to slots 14 to 84 of the array filled by mapBindings; slots 0 to 13 are
   * found through binding tags instead.
   */
  @NonNull
  public static final SparseIntArray sViewsWithIds;

  /**
   * Icon at binding slot 10; its visibility follows hasMultipleAccounts and a click on it is
   * reported with source id 3.
   */
  @NonNull
  public final ImageView mboundView10;

  /**
   * Icon at binding slot 12; its visibility follows hasMultipleAccounts and a click on it is
   * reported with source id 4.
   */
  @NonNull
  public final ImageView mboundView12;

  /**
   * Icon at slot 4, reported with source id 1; it is also tinted according to the user's
   * setupCompleted.
   */
  @NonNull
  public final ImageView mboundView4;

  /**
   * Icon at slot 8, reported with source id 2; it is tinted with the same pair of colors as
   * mboundView4.
   */
  @NonNull
  public final ImageView mboundView8;

  @Nullable
  public final ClickHandler mcallback11;

  @Nullable
  public final ClickHandler mcallback12;

  @Nullable
  public final ClickHandler mcallback9;

  @Nullable
  public final ClickHandler mcallback10;

  /**
   * Guarded by synchronized(this). Bits 0x1 to 0x4 are rebind triggers; executeBindings adds
   * higher bits to its local copy only.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363355, 14);
    sViewsWithIds.put(2131362261, 15);
    sViewsWithIds.put(2131363262, 16);
    sViewsWithIds.put(2131363261, 17);
    sViewsWithIds.put(2131363263, 18);
    sViewsWithIds.put(2131363260, 19);
    sViewsWithIds.put(2131361966, 20);
    sViewsWithIds.put(2131361973, 21);
    sViewsWithIds.put(2131363866, 22);
    sViewsWithIds.put(2131362912, 23);
    sViewsWithIds.put(2131362486, 24);
    sViewsWithIds.put(2131361968, 25);
    sViewsWithIds.put(2131361967, 26);
    sViewsWithIds.put(2131363246, 27);
    sViewsWithIds.put(2131362035, 28);
    sViewsWithIds.put(2131362030, 29);
    sViewsWithIds.put(2131361972, 30);
    sViewsWithIds.put(2131363376, 31);
    sViewsWithIds.put(2131363381, 32);
    sViewsWithIds.put(2131363399, 33);
    sViewsWithIds.put(2131363398, 34);
    sViewsWithIds.put(2131363394, 35);
    sViewsWithIds.put(2131363407, 36);
    sViewsWithIds.put(2131363386, 37);
    sViewsWithIds.put(2131363385, 38);
    sViewsWithIds.put(2131363374, 39);
    sViewsWithIds.put(2131363373, 40);
    sViewsWithIds.put(2131363389, 41);
    sViewsWithIds.put(2131363378, 42);
    sViewsWithIds.put(2131363377, 43);
    sViewsWithIds.put(2131363384, 44);
    sViewsWithIds.put(2131363410, 45);
    sViewsWithIds.put(2131363209, 46);
    sViewsWithIds.put(2131363019, 47);
    sViewsWithIds.put(2131363020, 48);
    sViewsWithIds.put(2131363021, 49);
    sViewsWithIds.put(2131363027, 50);
    sViewsWithIds.put(2131363024, 51);
    sViewsWithIds.put(2131361965, 52);
    sViewsWithIds.put(2131361974, 53);
    sViewsWithIds.put(2131363421, 54);
    sViewsWithIds.put(2131363420, 55);
    sViewsWithIds.put(2131363417, 56);
    sViewsWithIds.put(2131363413, 57);
    sViewsWithIds.put(2131363383, 58);
    sViewsWithIds.put(2131363401, 59);
    sViewsWithIds.put(2131363425, 60);
    sViewsWithIds.put(2131362851, 61);
    sViewsWithIds.put(2131362852, 62);
    sViewsWithIds.put(2131363056, 63);
    sViewsWithIds.put(2131363208, 64);
    sViewsWithIds.put(2131361849, 65);
    sViewsWithIds.put(2131362858, 66);
    sViewsWithIds.put(2131362864, 67);
    sViewsWithIds.put(2131362868, 68);
    sViewsWithIds.put(2131362867, 69);
    sViewsWithIds.put(2131362865, 70);
    sViewsWithIds.put(2131362866, 71);
    sViewsWithIds.put(2131362861, 72);
    sViewsWithIds.put(2131362862, 73);
    sViewsWithIds.put(2131362863, 74);
    sViewsWithIds.put(2131362860, 75);
    sViewsWithIds.put(2131361888, 76);
    sViewsWithIds.put(2131361886, 77);
    sViewsWithIds.put(2131362389, 78);
    sViewsWithIds.put(2131363475, 79);
    sViewsWithIds.put(2131362510, 80);
    sViewsWithIds.put(2131363328, 81);
    sViewsWithIds.put(2131363121, 82);
    sViewsWithIds.put(2131363122, 83);
    sViewsWithIds.put(2131363294, 84);
  }

  public ItemDetailBinding(@NonNull final View root) {
    // mapBindings scans the inflated tree and fills an 85-slot array, so every index used below
    // lies within 0 to 84.
    this(root, mapBindings(null, root, 85, null, sViewsWithIds));
  }

  private ItemDetailBinding(View root, Object[] bindings) {
    // Views are passed to the base class by slot, and null fills each parameter for which this
    // layout supplies no view.
    super(root, (LinearLayout) bindings[65], (AppCompatImageView) bindings[77], (LinearLayout) bindings[76],
        (RelativeLayout) bindings[20], (AppCompatTextView) bindings[26], (AppCompatImageView) bindings[25],
        (AppCompatTextView) bindings[30], (LinearLayout) bindings[21], (LinearLayout) bindings[53],
        (AppCompatTextView) bindings[29], (AppCompatImageView) bindings[28], (ComposeView) bindings[15],
        (LinearLayout) bindings[78], (View) bindings[24], (View) bindings[80], null, (View) bindings[61],
        (LinearLayout) bindings[66], (AppCompatTextView) bindings[75], (LinearLayout) bindings[72],
        (ShapeableImageView) bindings[73], (ShapeableImageView) bindings[74], (LinearLayout) bindings[67],
        (AppCompatTextView) bindings[70], (AppCompatTextView) bindings[71], (AppCompatTextView) bindings[69],
        (ShapeableImageView) bindings[68], (AppCompatTextView) bindings[23], (LinearLayout) bindings[47],
        (LinearLayout) bindings[48], (ShapeableImageView) bindings[49], (AppCompatTextView) bindings[51],
        (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[50], (LinearLayout) bindings[63],
        (LinearLayout) bindings[0], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[5],
        (AppCompatTextView) bindings[27], (View) bindings[16], (LinearLayout) bindings[13],
        (ExtendedFloatingActionButton) bindings[81], (NestedScrollView) bindings[14],
        (AppCompatTextView) bindings[40], (AppCompatImageView) bindings[39], (View) bindings[31],
        (AppCompatTextView) bindings[43], (AppCompatImageView) bindings[42], null,
        (AppCompatImageView) bindings[58], (AppCompatTextView) bindings[44], (AppCompatTextView) bindings[38],
        (AppCompatImageView) bindings[37], (AppCompatTextView) bindings[41], (AppCompatTextView) bindings[35], null,
        (AppCompatTextView) bindings[34], (ShapeableImageView) bindings[33], null, (AppCompatImageView) bindings[59],
        (AppCompatTextView) bindings[36], (AppCompatTextView) bindings[11], (LinearLayout) bindings[45], null,
        (AppCompatImageView) bindings[57], (AppCompatTextView) bindings[56], (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[55], (ShapeableImageView) bindings[54], (AppCompatTextView) bindings[60],
        (LinearLayout) bindings[79], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[1], (ShapeableImageView) bindings[22], null);
    this.mboundView10 = (ImageView) bindings[10];
    // These views were found through their binding tags, so each tag is cleared once the view is
    // held here.
    this.mboundView10.setTag(null);
    this.mboundView12 = (ImageView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView8 = (ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.thumbnailSubtitle.setTag(null);
    this.section7.setTag(null);
    this.footerTitle.setTag(null);
    this.footerIcon.setTag(null);
    this.footerPanel.setTag(null);
    this.option9Text.setTag(null);
    this.option12Text.setTag(null);
    this.option16Text.setTag(null);
    this.option17Text.setTag(null);
    this.option18Text.setTag(null);
    // Links this binding to the root view so the runtime can later look the binding up from the
    // view.
    this.setRootTag(root);
    // listeners
    this.mcallback11 = new ClickHandler(this, 2);
    // The ids 1 to 4 come back as sourceId in _internalCallbackOnClick, which handles all four the
    // same way.
    this.mcallback9 = new ClickHandler(this, 1);
    this.mcallback12 = new ClickHandler(this, 4);
    this.mcallback10 = new ClickHandler(this, 3);
    synchronized(this) {
        // Starting with only the full-rebind bit makes the first pass bind every value and attach
        // the click listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means a change has not yet been written to the views.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    // The first-bind bit makes the next pass rebind every view and reattach the listeners.
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // 2 is the viewModel variable, the id setViewModel notifies.
    if (2 == variableId) {
      // A value that is not a BindingViewModel makes the cast throw a ClassCastException.
      setViewModel((BindingViewModel) variable);
      return true;
    }
    // Returning false tells the caller that this layout has no variable with that id.
    return false;
  }

  /**
   * The four account-switch icons (shown only while more than one account is stored) all ask for
   * the account picker: the fragment observes the view model's pending-picker flag and opens it.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
    // sourceId is not read, so all four icons act alike, and a click with no view model set does
    // nothing.
    BindingViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.showAccountPicker();
    }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final int fieldId,
      final Object object) {
      switch (localFieldId) {
        case 0:
        {
            // Slot 0 is where executeBindings registers the accountsState LiveData, so its changes
            // arrive here.
            return onChangeViewModelProfileImage((MutableLiveData) object, fieldId);
        }
      }
    return false;
  }

  private boolean onChangeViewModelProfileImage(MutableLiveData ViewModelProfileImage,
      int fieldId) {
    // 0 stands for a change of any property
    if (fieldId == 0) {
      // Only whole-object changes set the LiveData bit and return true, which makes the runtime
      // schedule a rebind; any other field id is ignored.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable BindingViewModel ViewModel) {
    // The field is set before the bit, so the pass scheduled below reads the new view model.
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding that variable 2 changed.
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen in one locked step, so a bit set during the pass survives and
    // triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingViewModel viewModel = this.viewModel;
    String profileImageDisplayName = null;
    ZohoUser androidxLifecycleS_2GetValue = null;
    int viewModelWithImageViewVISIBLEViewGONE = 0;
    String profileImageEmail;
    Drawable footerIconDrawable;
    String footerTitleText;
    int mboundView8Tint;
    int mboundView4Tint;
    int passphraseVisibility;

    // Each view write below is guarded by a subset of 0x7, so with none of these bits set nothing
    // is written.
    if ((dirtyFlags & 0x7L) != 0) {
        int actionsVisibility;
        // Visibility is recomputed only when the view model changed or on a full rebind. A
        // LiveData-only change (0x1) leaves actionsVisibility at 0, which the 0x6 check at the end
        // then never applies.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean viewModelR = false;
            if(viewModel != null) {
                // read viewModel.actionsVisible
                viewModelR = viewModel.hasMultipleAccounts;
            }
            if((dirtyFlags & 0x6L) != 0) {
                // The added bits record which side of the condition was taken.
                if(viewModelR) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read viewModel.actionsVisible ? VISIBLE : GONE
            actionsVisibility = ((viewModelR) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            // 0 equals View.VISIBLE, but this value is reached only for mask 0x1 and is not
            // applied.
            actionsVisibility = 0;
        }

        MutableLiveData viewModelProfileImage = null;
        if(viewModel != null) {
            // read viewModel.profileImage
            viewModelProfileImage = viewModel.accountsState;
        }
        // Re-registering on every pass moves observation to the new view model's LiveData and
        // drops it when the value passed is null.
        this.updateLiveDataRegistration(0, viewModelProfileImage);

        // With no view model the user stays null, and every derived value falls back as below.
        if(viewModelProfileImage != null) {
            // read viewModel.profileImage.getValue()
            androidxLifecycleS_2GetValue = (ZohoUser) viewModelProfileImage.getValue();
        }

        boolean androidxLifecycleS_2GetValueHasPassphrase;
        boolean androidxLifecycleS_2GetValueIsEnabled;
        boolean androidxLifecycleS_2GetValueIsSetUp;
        // With a null user, for example, the footer panel is GONE, the footer uses its second icon
        // and string, and both icons get the second color.
        if(androidxLifecycleS_2GetValue != null) {
            profileImageDisplayName = androidxLifecycleS_2GetValue.displayName;
            // isRestrictSignIn alone decides whether footerPanel is shown.
            androidxLifecycleS_2GetValueHasPassphrase = androidxLifecycleS_2GetValue.isRestrictSignIn;
            // isPassPhraseMode picks both the footer icon and the footer title.
            androidxLifecycleS_2GetValueIsEnabled = androidxLifecycleS_2GetValue.isPassPhraseMode();
            profileImageEmail = androidxLifecycleS_2GetValue.emailId;
            // setupCompleted picks the tint color of mboundView4 and mboundView8.
            androidxLifecycleS_2GetValueIsSetUp = androidxLifecycleS_2GetValue.setupCompleted;
        }
        else {
            profileImageEmail = null;
            androidxLifecycleS_2GetValueIsSetUp = false;
            androidxLifecycleS_2GetValueHasPassphrase = false;
            androidxLifecycleS_2GetValueIsEnabled = false;
        }
        // These checks repeat the outer mask, so each one always records its branch bits.
        if((dirtyFlags & 0x7L) != 0) {
            if(androidxLifecycleS_2GetValueHasPassphrase) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(androidxLifecycleS_2GetValueIsEnabled) {
                    dirtyFlags |= 0x1100L;
            }
            else {
                    dirtyFlags |= 0x880L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(androidxLifecycleS_2GetValueIsSetUp) {
                    dirtyFlags |= 0x4040L;
            }
            else {
                    dirtyFlags |= 0x2020L;
            }
        }
        // read hasPassphrase ? VISIBLE : GONE
        passphraseVisibility = ((androidxLifecycleS_2GetValueHasPassphrase) ? (View.VISIBLE) : (View.GONE));
        // Both the drawable and the string are looked up by resource id through the target view's
        // own context or resources.
        footerIconDrawable = DrawableLoader.load(footerIcon.getContext(),
                androidxLifecycleS_2GetValueIsEnabled ? 2131231421 : 2131231416);
        footerTitleText = footerTitle.getResources().getString(
                androidxLifecycleS_2GetValueIsEnabled ? 2131952291 : 2131952290);
        View tintedView = mboundView8;
        // Both tinted icons use the same color pair, so they always share one color.
        mboundView8Tint = androidxLifecycleS_2GetValueIsSetUp
                ? tintedView.getContext().getColor(2131101242)
                : tintedView.getContext().getColor(2131101068);
        mboundView4Tint = androidxLifecycleS_2GetValueIsSetUp
                ? mboundView4.getContext().getColor(2131101242)
                : mboundView4.getContext().getColor(2131101068);
        // Copied out so that the visibility write, which sits outside this block, can use the
        // value.
        viewModelWithImageViewVISIBLEViewGONE = actionsVisibility;
    }
    else {
        // These defaults are never written to views, since every write below needs a bit from 0x7.
        profileImageDisplayName = null;
        profileImageEmail = null;
        footerIconDrawable = null;
        footerTitleText = null;
        mboundView4Tint = 0;
        passphraseVisibility = 0;
        mboundView8Tint = 0;
    }

        // Applied only for 0x2 or 0x4, matching where the value was computed.
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView10.setVisibility(viewModelWithImageViewVISIBLEViewGONE);
                this.mboundView12.setVisibility(viewModelWithImageViewVISIBLEViewGONE);
                this.mboundView4.setVisibility(viewModelWithImageViewVISIBLEViewGONE);
                this.mboundView8.setVisibility(viewModelWithImageViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind; the views keep them across later passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView10.setOnClickListener(mcallback10);
            this.mboundView12.setOnClickListener(mcallback12);
            this.mboundView4.setOnClickListener(mcallback9);
            this.mboundView8.setOnClickListener(mcallback11);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setImageTintList exists only from API 21, so older devices keep their untinted
            // icons.
            if (VERSION.SDK_INT >= 21) {
                this.mboundView4.setImageTintList(ColorStateList.valueOf(mboundView4Tint));
                this.mboundView8.setImageTintList(ColorStateList.valueOf(mboundView8Tint));
            }
            // bindUser receives the whole user, which may be null.
            BindingAdapters.bindUser(this.thumbnailSubtitle, androidxLifecycleS_2GetValue);
            TextBindingAdapter.setText(this.footerTitle, footerTitleText);
            this.footerIcon.setImageDrawable(footerIconDrawable);
            // GONE unless the user is present and isRestrictSignIn is true.
            this.footerPanel.setVisibility(passphraseVisibility);
            BindingAdapters.bindUser(this.option9Text, androidxLifecycleS_2GetValue);
            BindingAdapters.bindUser(this.option12Text, androidxLifecycleS_2GetValue);
            // The email and display name texts get null when there is no user.
            TextBindingAdapter.setText(this.option16Text, profileImageEmail);
            BindingAdapters.bindUser(this.option17Text, androidxLifecycleS_2GetValue);
            TextBindingAdapter.setText(this.option18Text, profileImageDisplayName);
        }
    }
}

/*
 * Sends taps on the landing screen's views to actions on the owning LandingPageActivity, with the
 * action chosen by an integer index given at construction, so one listener class serves many
 * buttons. onClick switches on that index. Some cases call straight into the activity or its view
 * models. Tab cases first report an analytics event, then change the window flag, fragment and
 * navigation highlight. Other cases forward to the authenticator or vault fragment held in
 * activity fields, read at click time. If such a field or the binding is still null, the case
 * throws an uninitialized-property exception instead of acting.
 */
package app.landing;

import app.settings.FunctionObserver;

import app.auth.flow.AccountSessionHelper;

import app.databinding.IconRowBase;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import app.tpa.TpaFragment;
import app.tpa.ActionClickListener;

import app.notification.PopupDismisser;
import app.notification.ViewUtilsKt;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.databinding.BaseScreenBinding;
import auth.signin.DeviceUtils;
import com.zoho.desksdkui.BaseFragment;
import vault.ui.VaultPasswordListFragment;
import app.auth2.ZohoAuthFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.popup.PopupFactory;
import app.prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;

/**
 * Holds no state beyond the two final fields, so the same instance can be clicked any number of
 * times; every effect lands on the activity, its view models or its fragments.
 */
public final class LandingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 24 have their own cases, and any other value reaches the
     * default, which opens the vault add-password page just as 18 does.
     */
    public final int index;
    /**
     * Each case reads or calls into this activity, and the listener holds a reference to it for as
     * long as the view keeps the listener.
     */
    public final LandingPageActivity activity;

    public LandingClickListener(LandingPageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Shared by the vault cases: it stays null unless the activity's vault fragment is a
        // VaultPasswordListFragment, so those cases do nothing for any other fragment type.
        VaultPasswordListFragment baseFragment = null;
        LandingPageActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                // Cases 0 and 3 are identical: both hand the activity to the accounts view model's
                // authenticate.
                activity.getAccountsViewModel().authenticate(activity);
                return;
            }
            case 1: {
                Intent intent = new Intent(activity, GuestUserSync2FAActivity.class);
                // The numeric flags are added to the flags the new intent already carries; the
                // same intent is started in both branches below and differs only in its extra.
                intent.addFlags(805306368);
                LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
                Context context = LannoVoApplication.appContext;
                // The stored user id defaults to "", and the null check in the next condition also
                // maps null to "", so the group lookup always gets a non-null id.
                String string = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                boolean fromGuestSignIn = false;
                // Guest sign-in is assumed only when both hold: fewer than two groups for the id
                // and a current-user flag of 0. Example: one group and flag 0 gives
                // from_gu_sign_in 1; two groups, or any non-zero flag, gives 0.
                if (LannoVoDbHelper.getGroupsByZuid(string != null ? string : "").size() < 2 && LannoVoDbHelper.getCurrentUserFlag() == 0) {
                    fromGuestSignIn = true;
                }
                if (fromGuestSignIn) {
                    activity.startActivity(intent.putExtra("from_gu_sign_in", 1));
                    return;
                } else {
                    activity.startActivity(intent.putExtra("from_gu_sign_in", 0));
                    return;
                }
            }
            case 2: {
                try {
                    // The same event name goes to two analytics loggers; if either throws, the
                    // catch reports, prints and forwards the message, and the QR flow below still
                    // runs. Cases 4, 5, 9 and 10 use the same pattern.
                    AnalyticsEventLogger.trackEventAndGroup("ADD_TOTP_SCANQR_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.shared.logEventProtocol("ADD_TOTP_SCANQR_CLICKED-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
                // The scanner opens only when there is no current user or that user's secondary
                // setup is not done; a user who has finished it gets a toast instead.
                if (currentUser == null || !currentUser.isSecondarySetupDone()) {
                    TpaFragment tpaFragment = activity.authenticatorFragment;
                    if (tpaFragment != null) {
                        // Passes 6 to the authenticator fragment's openQrScanner; if that fragment
                        // field was never assigned, the else branch throws.
                        TpaFragment.openQrScanner(tpaFragment, 6);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragment");
                        throw null;
                    }
                } else {
                    ViewUtilsKt.showToast(activity, 2131952278);
                    return;
                }
            }
            case 3: {
                activity.getAccountsViewModel().authenticate(activity);
                return;
            }
            case 4: {
                // Case 4 and case 5 report the same screen value 6 to the landing view model; they
                // differ in the fragment index and in the window flag.
                activity.getLandingViewModel().onScreenChanged(activity, 6);
                try {
                    AnalyticsEventLogger.trackEventAndGroup("AUTH_HOME_TAB_CLICKED-MAIN_TABS", null);
                    AnalyticsLogger.shared.logEventProtocol("AUTH_HOME_TAB_CLICKED-MAIN_TABS");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                Window window = activity.getWindow();
                if (window != null) {
                    // Clears the same window flag bit that case 5 sets, so the bit is on after a
                    // case 5 tap and off after a case 4 tap.
                    window.clearFlags(8192);
                }
                // 0 marks the auth home tab; case 5 stores 1 for its own tab.
                activity.currentFragment = 0;
                if (activity.isPanelExpanded) {
                    // Collapses an expanded panel before the fragment is swapped, so the new tab
                    // is not shown under an open panel.
                    activity.collapsePanel();
                }
                // Only phone layouts touch the included page's visibility; on tablets this step is
                // skipped.
                if (!DeviceUtils.isTablet(activity)) {
                    BaseScreenBinding baseScreenBinding = activity.binding;
                    if (baseScreenBinding != null) {
                        baseScreenBinding.includedPage.getRoot().setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ZohoAuthFragment authHomeFragment = activity.zohoAuthFragment;
                if (authHomeFragment != null) {
                    // Switches to the auth home fragment, tagged with its simple class name and
                    // passing false; if that field is null the final else throws and nothing below
                    // runs.
                    activity.switchFragment(authHomeFragment, ZohoAuthFragment.class.getSimpleName(), false);
                    activity.updateToolbarForTab();
                    // The previous tab is deselected before the new selection is written to the
                    // activity fields below.
                    activity.deselectCurrentNav();
                    BaseScreenBinding iconBinding = activity.binding;
                    if (iconBinding != null) {
                        // The bottom navigation is no part of the landing binding; its views are
                        // looked up by id.
                        ImageView imageView = activity.findViewById(R.id.navigation_authentication);
                        Intrinsics.checkNotNullExpressionValue(imageView, "navigationAuthentication");
                        // The new selection is stored in the activity fields and then read back
                        // from them just below, where a null field throws before
                        // animateNavSelection.
                        activity.selectedImageView = imageView;
                        BaseScreenBinding textBinding = activity.binding;
                        if (textBinding != null) {
                            TextView textView = activity.findViewById(R.id.navigation_authentication_text);
                            Intrinsics.checkNotNullExpressionValue(textView, "navigationAuthenticationText");
                            activity.selectedTextView = textView;
                            Context applicationContext = activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            ImageView selectedImage = activity.selectedImageView;
                            if (selectedImage != null) {
                                TextView selectedText = activity.selectedTextView;
                                if (selectedText != null) {
                                    // The two numbers are resource ids handed to
                                    // animateNavSelection with the image and the text views.
                                    activity.animateNavSelection(
                                        applicationContext, selectedImage, 2131230952,
                                        selectedText, 2131101019);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("selectedTextView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedImageView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("zohoAuthFragment");
                    throw null;
                }
            }
            case 5: {
                activity.getLandingViewModel().onScreenChanged(activity, 6);
                // Stores 1 before analytics runs, so the fragment index is updated even if logging
                // fails.
                activity.currentFragment = 1;
                try {
                    AnalyticsEventLogger.trackEventAndGroup("TPA_TAB_CLICKED-MAIN_TABS", null);
                    AnalyticsLogger.shared.logEventProtocol("TPA_TAB_CLICKED-MAIN_TABS");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                Window window = activity.getWindow();
                if (window != null) {
                    // Sets the bit that case 4 clears; the mask equals the value, so no other
                    // window flag changes.
                    window.setFlags(8192, 8192);
                }
                // Unlike case 4, this case switches no fragment itself; it passes the activity
                // twice, two nulls and 60 to checkMigrationAndRoute on a new AccountSessionHelper.
                AccountSessionHelper.checkMigrationAndRoute(new AccountSessionHelper(), activity, activity, null, null, 60);
                return;
            }
            case 6: {
                // Cases 6 and 7 both toggle the tablet layout.
                activity.toggleTabletLayout();
                return;
            }
            case 7: {
                activity.toggleTabletLayout();
                return;
            }
            case 8: {
                TpaFragment tpaFragment = activity.authenticatorFragment;
                if (tpaFragment != null) {
                    // The clicked view must be non-null because it is handed to showMoreMenu; a
                    // null view fails the check here.
                    Intrinsics.checkNotNull(view);
                    tpaFragment.showMoreMenu(view);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragment");
                    throw null;
                }
            }
            case 9: {
                // Settings reports screen value 4, unlike the 6 used by the auth and TPA tabs.
                activity.getLandingViewModel().onScreenChanged(activity, 4);
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SETTINGS_TAB_CLICKED-MAIN_TABS", null);
                    AnalyticsLogger.shared.logEventProtocol("SETTINGS_TAB_CLICKED-MAIN_TABS");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // Passes false to showSettingsTab; case 10 passes false to showVaultTab in the
                // same way.
                activity.showSettingsTab(false);
                return;
            }
            // The vault tab logs analytics but makes no onScreenChanged call, unlike the other tab
            // cases.
            case 10: {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("VAULT_TAB_CLICKED-MAIN_TABS", null);
                    AnalyticsLogger.shared.logEventProtocol("VAULT_TAB_CLICKED-MAIN_TABS");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                activity.showVaultTab(false);
                return;
            }
            case 11: {
                TpaFragment tpaFragment = activity.authenticatorFragment;
                if (tpaFragment != null) {
                    // Forwards to the authenticator fragment's search page and throws if that
                    // fragment field is null.
                    tpaFragment.openSearchPage();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragment");
                    throw null;
                }
            }
            case 12: {
                // Case 12 builds one options row and shows it in a popup on tablet layouts or in
                // this bottom sheet otherwise; the sheet is created on both paths but only shown
                // on the phone path.
                BottomSheetDialog themedDialog = new BottomSheetDialog(activity, 2132017166);
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                int policy = IconRowBase.DEFAULT_FLAG;
                // Inflates the row without a parent, so it is only attached when the popup or the
                // sheet takes it.
                IconRowBase iconRowBase = (IconRowBase) DataBindingUtil.inflate(layoutInflater, 2131559315, null, false, null);
                Intrinsics.checkNotNullExpressionValue(iconRowBase, "inflate(...)");
                kotlin.jvm.functions.Function0 dismissAction;
                if (activity.isTabletLayout) {
                    BaseScreenBinding baseScreenBinding = activity.binding;
                    if (baseScreenBinding != null) {
                        View anchorView = baseScreenBinding.includedPage.getRoot();
                        new PopupFactory();
                        PopupWindow popupWindow = PopupFactory.createPopup(activity, iconRowBase);
                        if (!activity.isFinishing()) {
                            // Offsetting by minus the anchor's height moves the drop-down from
                            // below the anchor to its top edge: for a 600 px anchor the offset is
                            // -600. Nothing is shown while the activity is finishing.
                            popupWindow.showAsDropDown(anchorView, 0, -anchorView.getHeight());
                        }
                        // dismissAction is one Function0 on both paths, so the two row listeners
                        // close whichever surface was shown without knowing which one it was.
                        dismissAction = new PopupDismisser(popupWindow, 0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    themedDialog.setContentView(iconRowBase.getRoot());
                    themedDialog.show();
                    dismissAction = () -> {
                        themedDialog.dismiss();
                        return kotlin.Unit.INSTANCE;
                    };
                }
                // The action row gets an ActionClickListener built with 6, the activity and the
                // dismiss action.
                iconRowBase.actionLayout.setOnClickListener(new ActionClickListener(6, activity, dismissAction));
                // Unboxing assumes the view model's unreadOnly LiveData already holds a value; a
                // null value would throw here.
                boolean booleanValue = ((Boolean) activity.getLandingViewModel().unreadOnly.getValue()).booleanValue();
                boolean newExpanded;
                AppCompatImageView appCompatImageView = iconRowBase.iconView;
                TextView textView = iconRowBase.labelView;
                // Label and icon reflect the current filter, and newExpanded is always its
                // opposite: with unreadOnly true, newExpanded is false, so a tap on the icon row
                // requests the other state.
                if (booleanValue) {
                    textView.setText(activity.getString(2131952610));
                    appCompatImageView.setImageResource(2131230950);
                    newExpanded = false;
                } else {
                    newExpanded = true;
                    textView.setText(activity.getString(2131952611));
                    appCompatImageView.setImageResource(2131231043);
                }
                // The icon row's listener receives the toggled value and the same dismiss action
                // as the action row.
                iconRowBase.iconLayout.setOnClickListener(new LandingClickListener2(activity, newExpanded, dismissAction));
                return;
            }
            case 13: {
                // Case 13 starts the DIY tour on the activity.
                activity.launchDiyTour();
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNull(applicationContext);
                // Both DIY closed flags are written as false in preferences before the small DIY
                // layout's visibility is set.
                PrefsHelper.putValue(PrefsHelper.getPrefs(applicationContext), "diy_full_view_closed", Boolean.FALSE);
                Context appContext = activity.getApplicationContext();
                Intrinsics.checkNotNull(appContext);
                PrefsHelper.putValue(PrefsHelper.getPrefs(appContext), "diy_small_view_closed", Boolean.FALSE);
                BaseScreenBinding baseScreenBinding = activity.binding;
                if (baseScreenBinding != null) {
                    // The layout is found by id; the binding check only decides whether this line
                    // runs or the case throws.
                    activity.findViewById(R.id.diy_small_layout).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 15: {
                // Case 15 behaves like the system back key by calling onBackPressed.
                activity.onBackPressed();
                return;
            }
            case 16: {
                // Cases 16 and 23 run the same vault search, 17 and 24 the same navigator, and 18
                // and default the same add-password page.
                BaseFragment vaultFragment = activity.vaultFragment;
                if (vaultFragment != null) {
                    if (vaultFragment instanceof VaultPasswordListFragment) {
                        baseFragment = (VaultPasswordListFragment) vaultFragment;
                    }
                    // If the vault fragment is of another type the tap is ignored, while a null
                    // vault fragment field throws.
                    if (baseFragment != null) {
                        baseFragment.showSearch();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vaultFragment");
                throw null;
            }
            case 17: {
                BaseFragment vaultFragment = activity.vaultFragment;
                if (vaultFragment != null) {
                    if (vaultFragment instanceof VaultPasswordListFragment) {
                        baseFragment = (VaultPasswordListFragment) vaultFragment;
                    }
                    if (baseFragment != null) {
                        // The clicked view is passed to showBaseNavigator, so it must be non-null.
                        Intrinsics.checkNotNull(view);
                        baseFragment.showBaseNavigator(view);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vaultFragment");
                throw null;
            }
            case 18: {
                BaseFragment vaultFragment = activity.vaultFragment;
                if (vaultFragment != null) {
                    if (vaultFragment instanceof VaultPasswordListFragment) {
                        baseFragment = (VaultPasswordListFragment) vaultFragment;
                    }
                    if (baseFragment != null) {
                        baseFragment.showAddPasswordPage();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vaultFragment");
                throw null;
            }
            case 19: {
                // Cases 19 and 20 make the same trackWrappedBanner call.
                activity.trackWrappedBanner();
                return;
            }
            case 20: {
                activity.trackWrappedBanner();
                return;
            }
            case 21: {
                // Each tap adds a new observer on canRefresh with the activity as lifecycle owner;
                // nothing here removes earlier ones, so repeated taps stack observers. Cases 21
                // and 22 differ only in the 8 or 9 given to LandingPageObserver.
                activity.getLandingViewModel().canRefresh.observe(activity, new FunctionObserver(new LandingPageObserver(
                    activity, 8), 10));
                return;
            }
            case 22: {
                activity.getLandingViewModel().canRefresh.observe(activity, new FunctionObserver(new LandingPageObserver(
                    activity, 9), 10));
                return;
            }
            case 23: {
                BaseFragment vaultFragment = activity.vaultFragment;
                if (vaultFragment != null) {
                    if (vaultFragment instanceof VaultPasswordListFragment) {
                        baseFragment = (VaultPasswordListFragment) vaultFragment;
                    }
                    if (baseFragment != null) {
                        baseFragment.showSearch();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vaultFragment");
                throw null;
            }
            case 24: {
                BaseFragment vaultFragment = activity.vaultFragment;
                if (vaultFragment != null) {
                    if (vaultFragment instanceof VaultPasswordListFragment) {
                        baseFragment = (VaultPasswordListFragment) vaultFragment;
                    }
                    if (baseFragment != null) {
                        Intrinsics.checkNotNull(view);
                        baseFragment.showBaseNavigator(view);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vaultFragment");
                throw null;
            }
            default: {
                // Any index above 24 or below 0 reaches this branch, which behaves exactly like
                // case 18.
                BaseFragment vaultFragment = activity.vaultFragment;
                if (vaultFragment != null) {
                    if (vaultFragment instanceof VaultPasswordListFragment) {
                        baseFragment = (VaultPasswordListFragment) vaultFragment;
                    }
                    if (baseFragment != null) {
                        baseFragment.showAddPasswordPage();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vaultFragment");
                throw null;
            }
        }
    }
}

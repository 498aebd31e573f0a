/*
 * A single click listener whose behaviour is picked by kind. Its branches copy a code to the
 * clipboard, gate an export behind device-lock authentication, choose a device, route from a tour
 * screen, switch the landing screen to notifications, refresh the landing data, or open an
 * account. target and payload are untyped and are cast in each branch, so the kind given to the
 * constructor must match the objects passed with it. A mismatch fails with ClassCastException at
 * click time, not at construction. Several branches log an analytics event in a try block that
 * reports and swallows failures, so the user action still completes.
 */
package app.tpa;

import app.analytics.AnalyticsEventLogger;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth.NotificationsFragment;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.sessions.SessionsAdapter;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.notification.ViewUtilsKt;
import app.prefs.PrefsHelper;
import app.databinding.BaseScreenBinding;
import com.zoho.accounts.lannovo.v2.model.Device;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.biometric.AuthEventType;
import app.biometric.BiometricSheetFragment;
import app.account.CallbackHandler;
import app.devicelist.DeviceChooserDialog;
import app.landing.LandingAdapter;
import app.landing.StartupCheckCoroutine;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.ui.diy.DiyTourActivity;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity;
import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch. Values 0, 1, 3, 4, 5 and 6 have their own cases; every other value,
     * including 2, takes the default branch.
     */
    public final int kind;
    /**
     * The object the action works on: a fragment, adapter, activity or flag holder, depending on
     * kind.
     */
    public final Object target;
    /**
     * The second argument of the action, such as a text view, device, user or callback; its type
     * also depends on kind.
     */
    public final Object payload;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.kind) {
            // Copies the code shown in the payload text view; the target fragment supplies the
            // context and the clipboard label.
            case 0:
                String text = ((AppCompatTextView) obj).getText().toString();
                Fragment fragment = (FolderNameDialogFragment) obj2;
                try {
                    CopyOnWriteArrayList eventListeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("CODE_COPIED-V3_TPA_PAGE", null);
                    AnalyticsLogger.shared.logEventProtocol("CODE_COPIED-V3_TPA_PAGE");
                } catch (Exception exception) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(exception, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    exception.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", exception.getMessage(), 3);
                }
                // Removes every space, then trims the ends. For example, " 123 456 " becomes
                // "123456", so the copied code has no separators.
                String trim = StringsKt.trim(kotlin.text.StringsKt.replace(text, " ", "", false)).toString();
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String string = fragment.getString(2131952265);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ViewUtilsKt.copyTextToClipboard(trim, context, string);
                return;
            // Runs the ViewAction in payload, first asking for device-lock or biometric
            // authentication when the fragment says it can show it.
            case 1:
                BiometricSheetFragment biometricSheetFragment = (GroupMemberPickerFragment) obj2;
                if (biometricSheetFragment.canShowDeviceLockBiometric()) {
                    CallbackHandler callbackHandler = new CallbackHandler((ViewAction) obj);
                    AuthEventType authEventType = AuthEventType.TOTP_EXPORT;
                    Context appContext = LannoVoApplication.appContext;
                    // The current user id is read from the shared preferences file; a missing or
                    // null value becomes the empty string before it is passed on.
                    String k = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                    if (k == null) {
                        k = "";
                    }
                    // On this path the action is wrapped in the callback handler and is not run
                    // here, so it runs only through that handler.
                    BiometricSheetFragment.authenticateWithDefaults(biometricSheetFragment, null, callbackHandler, authEventType, k, 3);
                    return;
                }
                ((ViewAction) obj).invoke();
                return;
            case 3:
                SessionsAdapter sessionsAdapter = (SessionsAdapter) obj2;
                // The device is stored as the adapter's selection before the listener is told, so
                // the listener already sees it as selected.
                sessionsAdapter.selected = (Device) obj;
                {
                    // The clicked view is passed on to the listener and must not be null.
                    Intrinsics.checkNotNull(view);
                    ((DeviceChooserDialog) sessionsAdapter.listener).onDeviceSelected((Device) obj, view);
                    return;
                }
            case 4:
                DiyTourActivity diyTourActivity = (DiyTourActivity) obj2;
                // The tour's current page title decides where to go; an unset title throws
                // UninitializedPropertyAccessException.
                String str = diyTourActivity.currentTitle;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPageTitle");
                    throw null;
                }
                // Each test compares the title with a string resource, so matching follows the
                // device language. A title that matches none of the four leaves the screen as it
                // is.
                if (str.equals(diyTourActivity.getString(2131952380))) {
                    Intent intent = new Intent(diyTourActivity, (Class<?>) EditModeActivity.class);
                    ZohoUser zohoUser = (ZohoUser) obj;
                    // The editor gets whether the user is in pass-phrase mode and which biometric
                    // type they use; this screen is then finished so it doesn't stay behind the
                    // editor.
                    intent.putExtra("is_passwordless", zohoUser.isPassPhraseMode());
                    intent.putExtra("bio_type", zohoUser.bioType);
                    diyTourActivity.startActivity(intent);
                    diyTourActivity.finish();
                    return;
                }
                if (str.equals(diyTourActivity.getString(2131952738))) {
                    Context applicationContext = diyTourActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // Both result branches record diy_small_view_closed as true, then return
                    // RESULT_OK (-1) with a diy_result extra that names where the caller should
                    // go.
                    PrefsHelper.put(PrefsHelper.getPrefs(applicationContext), "diy_small_view_closed", Boolean.TRUE);
                    diyTourActivity.setResult(-1, new Intent().putExtra("diy_result", "go_to_authenticator"));
                    diyTourActivity.finish();
                    return;
                }
                if (str.equals(diyTourActivity.getString(2131953024))) {
                    try {
                        CopyOnWriteArrayList eventListeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("RECOVERY_TAB_CLICKED-SETTINGS", null);
                        AnalyticsLogger.shared.logEventProtocol("RECOVERY_TAB_CLICKED-SETTINGS");
                    } catch (Exception exception) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(exception, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        exception.printStackTrace();
                        AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", exception.getMessage(), 3);
                    }
                    // The recovery branch starts its screen directly instead of returning a result
                    // to the caller.
                    diyTourActivity.startActivity(new Intent(diyTourActivity, (Class<?>) RecoveryActivity.class));
                    diyTourActivity.finish();
                    return;
                }
                if (str.equals(diyTourActivity.getString(2131952622))) {
                    Context applicationContext2 = diyTourActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    PrefsHelper.put(PrefsHelper.getPrefs(applicationContext2), "diy_small_view_closed", Boolean.TRUE);
                    Intent putExtra = new Intent().putExtra("diy_result", "go_to_settings");
                    Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                    diyTourActivity.setResult(-1, putExtra);
                    diyTourActivity.finish();
                    return;
                }
                return;
            case 5:
                boolean activityVisible = LandingPageActivity.isActivityVisible;
                BooleanRef booleanFlag = (BooleanRef) obj2;
                // The BooleanRef is a busy flag also handed to StartupCheckCoroutine. While it is
                // true, further taps return here, so repeated taps don't stack up screen switches.
                if (booleanFlag.element) {
                    return;
                }
                booleanFlag.element = true;
                final LandingPageActivity landingPageActivity = (LandingPageActivity) obj;
                // Leaving for notifications resets the list filter to All and marks no filter as
                // active.
                landingPageActivity.getLandingViewModel().selectedFilterLabel.setValue("All");
                landingPageActivity.getLandingViewModel().hasActiveFilter.postValue(Boolean.FALSE);
                landingPageActivity.getLandingViewModel().onScreenChanged(landingPageActivity, 5);
                try {
                    CopyOnWriteArrayList eventListeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("NOTIFICATIONS_TAB_CLICKED-MAIN_TABS", null);
                    AnalyticsLogger.shared.logEventProtocol("NOTIFICATIONS_TAB_CLICKED-MAIN_TABS");
                } catch (Exception exception) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(exception, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    exception.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", exception.getMessage(), 3);
                }
                Window window = landingPageActivity.getWindow();
                if (window != null) {
                    window.clearFlags(8192);
                }
                landingPageActivity.currentFragment = 2;
                // An expanded panel is collapsed before the fragment is swapped.
                if (landingPageActivity.isPanelExpanded) {
                    landingPageActivity.collapsePanel();
                }
                landingPageActivity.switchFragment(new NotificationsFragment(), NotificationsFragment.class.getSimpleName(), false);
                landingPageActivity.updateToolbarForTab();
                // With a network, the coroutine starts and gets the busy flag. Without one, a
                // toast is shown and the flag is reset here so the next tap is accepted.
                if (landingPageActivity.getLandingViewModel().isNetworkAvailable(landingPageActivity)) {
                    Ee.E_2.z(LifecycleOwnerKt.getLifecycleScope(landingPageActivity), null, null, new StartupCheckCoroutine(landingPageActivity, booleanFlag, null), 3);
                } else {
                    Toast.makeText(landingPageActivity, 2131951797, 0).show();
                    booleanFlag.element = false;
                }
                // Nav highlighting: the current item is deselected, the notification icon and
                // label are stored as the selected views, then both are animated into the selected
                // state.
                landingPageActivity.deselectCurrentNav();
                BaseScreenBinding binding = landingPageActivity.binding;
                // Reading binding throws if it is not yet initialised, even though the views below
                // are looked up with findViewById.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageView navigationNotification = landingPageActivity.findViewById(com.zoho.accounts.lannovo.R.id.navigation_notification);
                Intrinsics.checkNotNullExpressionValue(navigationNotification, "navigationNotification");
                landingPageActivity.selectedImageView = navigationNotification;
                BaseScreenBinding binding2 = landingPageActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView navigationNotificationText = landingPageActivity.findViewById(com.zoho.accounts.lannovo.R.id.navigation_notification_text);
                Intrinsics.checkNotNullExpressionValue(navigationNotificationText, "navigationNotificationText");
                landingPageActivity.selectedTextView = navigationNotificationText;
                Context applicationContext3 = landingPageActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                ImageView selectedImageView = landingPageActivity.selectedImageView;
                if (selectedImageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedImageView");
                    throw null;
                }
                // pickForTablet picks one of two icon resources, depending on the activity.
                int navIcon = LandingPageActivity.pickForTablet(landingPageActivity, 2131231373, 2131231192);
                TextView selectedTextView = landingPageActivity.selectedTextView;
                if (selectedTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedTextView");
                    throw null;
                }
                landingPageActivity.animateNavSelection(applicationContext3, selectedImageView, navIcon, selectedTextView, 2131101019);
                return;
            case 6:
                boolean activityVisible2 = LandingPageActivity.isActivityVisible;
                // Asks the view model to refresh the landing data, then runs the callback in
                // payload; the refresh request always comes first.
                LandingPageActivity landingPageActivity2 = (LandingPageActivity) obj2;
                landingPageActivity2.getLandingViewModel().refresh(landingPageActivity2);
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            default:
                // Opens the user in payload through the activity held by the adapter; a null user
                // fails the non-null check before anything is opened.
                LandingAdapter landingAdapter = (LandingAdapter) obj2;
                LandingPageActivity landingPageActivity3 = landingAdapter.activity;
                ZohoUser zohoUser2 = (ZohoUser) obj;
                Intrinsics.checkNotNull(zohoUser2);
                landingPageActivity3.getClass();
                Intrinsics.checkNotNullParameter(zohoUser2, "zohoUser");
                AccountSessionHelper.onAccountSelected(zohoUser2, landingPageActivity3);
                return;
        }
    }
}

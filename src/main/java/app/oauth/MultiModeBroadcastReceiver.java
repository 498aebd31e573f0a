/*
 * Handles app broadcasts for several screens, with the mode fixed at construction deciding which
 * actions are acted on and what type the stored target is cast to. Mode 0 logs the current user
 * out from a migration screen when a mobile code is reported invalid; mode 1 re-enables a sign-out
 * dialog once launch sync ends. Mode 4 refreshes the account shown by an auth fragment after
 * launch sync and may then show an organisation-policy dialog. Every other mode serves the landing
 * page: logout on an invalid mobile code or OAuth token, and a migration dialog on a data-centre
 * migration event.
 */
package app.oauth;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.DialogActionListener;
import app.auth.flow.OrgPolicyClickListener;
import app.auth.flow.TpaManager;
import app.auth.flow.UserTokenAction;
import app.auth2.BindingViewModel;
import app.auth2.ZohoAuthFragment;
import app.biometric.BaseBiometricActivity;
import app.core.DialogController;
import app.dispatch5.ResponseHandler;
import app.migration.ResultCallback;
import com.zoho.accounts.lannovo.v2.model.MFAPolicy;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import com.zoho.accounts.lannovo.v2.model.SyncPolicies;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;
import app.session.MigrationResultHandler;
import app.settings.SignOutDialog;
import app.tokens.IamTokenLoader;
import app.analytics.AnalyticsEventLogger;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.login.MigrationV2Activity;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import vault.network.VaultRequestHandler;
import android.graphics.drawable.ColorDrawable;
import kotlin.text.StringsKt;

/**
 * Broadcast receiver whose behaviour is selected by {@code mode}; {@code target} holds the object it acts on.
 */
public final class MultiModeBroadcastReceiver extends BroadcastReceiver {
    /**
     * Fixed per instance; the target must match it: the migration activity for 0, the sign-out
     * dialog for 1, the auth fragment for 4 and the landing page activity for any other value,
     * since each branch casts without checking.
     */
    public final int mode;
    public Object target;
    /**
     * Null until the first mode 4 broadcast reaches an attached activity; no other mode touches
     * it.
     */
    private DialogController policyDialogController;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                // A broadcast with no action is ignored.
                if (action == null) {
                    return;
                }
                // The hash comparison only pre-filters; equals confirms the exact action, so a
                // different string with the same hash cannot trigger a logout.
                if (action.hashCode() != 1836276580 || !action.equals("logout_bcoz_invalid_mobile_code")) {
                    return;
                }
                ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
                // With no signed-in user there is no zuid to log out, so the broadcast is dropped.
                if (currentUser != null) {
                    AccountSessionHelper accountSessionHelper = new AccountSessionHelper();
                    String zuid = currentUser.getZuid();
                    accountSessionHelper.onUserLogout(((MigrationV2Activity) this.target), zuid);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action2 = intent.getAction();
                // areEqual is null-safe, so a missing action simply returns; on launch sync the
                // dialog re-reads the current user, enables both buttons, locks and shows the
                // toggle, restyles the secondary button, hides the progress bar and shows a toast.
                if (!Intrinsics.areEqual(action2, "launch_sync")) {
                    return;
                }
                ((SignOutDialog) this.target).zohoUser = AccountSessionHelper.getCurrentUser();
                ((SignOutDialog) this.target).getBinding().secondaryButton.setEnabled(true);
                ((SignOutDialog) this.target).getBinding().primaryButton.setEnabled(true);
                ((SignOutDialog) this.target).getBinding().toggleSwitch.setClickable(false);
                ((SignOutDialog) this.target).getBinding().secondaryButton.setBackground(ContextCompat.getDrawable(((SignOutDialog) this.target).requireContext(), 2131231628));
                ((SignOutDialog) this.target).getBinding().secondaryButton.setTextColor(ContextCompat.getColor(((SignOutDialog) this.target).requireContext(), 2131101243));
                ((SignOutDialog) this.target).getBinding().progressBar.setVisibility(8);
                ((SignOutDialog) this.target).getBinding().toggleSwitch.setVisibility(0);
                Context requireContext = ((SignOutDialog) this.target).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                String string = ((SignOutDialog) this.target).getString(2131952991);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ViewUtilsKt.showToastIfNotBlank(requireContext, string);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action3 = intent.getAction();
                if (!Intrinsics.areEqual(action3, "launch_sync")) {
                    return;
                }
                // The target must be the auth fragment; its view model is read once and used for
                // the whole branch.
                ZohoAuthFragment zohoAuthFragment = (ZohoAuthFragment) this.target;
                BindingViewModel bindingViewModel = zohoAuthFragment.zohoAuthFragmentViewModel;
                // The view model is a late-initialised property, so a broadcast arriving before
                // the fragment sets it throws UninitializedPropertyAccessException rather than
                // running on null.
                if (bindingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("zohoAuthFragmentViewModel");
                    throw null;
                }
                // False when the sender did not put the extra.
                boolean booleanExtra = intent.getBooleanExtra("mode_changed", false);
                ZohoUser currentUser2 = AccountSessionHelper.getCurrentUser();
                // Same account still shown: only refresh its data when the mode or e-mail changed;
                // otherwise clear the image caches and reload the account.
                userRefresh:
                if (currentUser2 != null) {
                    // A user whose data is flagged as modified skips the cheap refresh and always
                    // takes the full reload below.
                    if (!currentUser2.isModifiedUserData()) {
                        MutableLiveData userLiveData = bindingViewModel.userLiveData;
                        ZohoUser shownUser = (ZohoUser) userLiveData.getValue();
                        // Compares zuids null-safely; with no user shown yet the ids differ, so
                        // control falls to the cache-clearing reload.
                        if (Intrinsics.areEqual(shownUser != null ? shownUser.getZuid() : null, currentUser2.getZuid())) {
                            if (!booleanExtra) {
                                ZohoUser shownUser2 = (ZohoUser) userLiveData.getValue();
                                if (Intrinsics.areEqual(shownUser2 != null ? shownUser2.getEmailId() : null, currentUser2.getEmailId())) {
                                    // Example: same zuid, mode_changed false and the same e-mail
                                    // leave the live data and stored user untouched.
                                    break userRefresh;
                                }
                            }
                            // postValue hands the new user to observers on the main thread;
                            // saveUser follows with the same object.
                            userLiveData.postValue(currentUser2);
                            bindingViewModel.saveUser(currentUser2);
                            break userRefresh;
                        }
                    }
                    Application app2 = bindingViewModel.application;
                    Intrinsics.checkNotNullParameter(app2, "context");
                    // Coil's image loader for the application context, whose caches are cleared
                    // before the account is reloaded.
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(app2);
                    // Each cache is cleared in its own try, so a failure clearing memory still
                    // lets the disk cache be cleared; both failures are swallowed.
                    try {
                        coil.memory.MemoryCache memoryCache = imageLoader.getMemoryCache();
                        if (memoryCache != null) {
                            memoryCache.clear();
                        }
                    } catch (Exception unused) {
                    }
                    try {
                        coil.disk.DiskCache diskCache = imageLoader.getDiskCache();
                        if (diskCache != null) {
                            diskCache.clear();
                        }
                    } catch (Exception unused2) {
                    }
                    // The callback, built with mode 3, is given the view model and the user so the
                    // header fetch result can reach them.
                    ResultCallback resultCallback = new ResultCallback(3, bindingViewModel, currentUser2);
                    // A failure starting the fetch is only printed; the policy handling below
                    // still runs.
                    try {
                        new TpaManager().fetchCurrentUserHeader(app2, new ResponseHandler(currentUser2, app2, resultCallback, 6));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Treated below as comma-separated titles; may be absent.
                String stringExtra2 = intent.getStringExtra("mfa_changed_policies");
                FragmentActivity activity = zohoAuthFragment.getActivity();
                // With no attached activity no dialog can be shown, but the action visibility is
                // still updated at the end.
                if (activity != null) {
                    // One controller is kept across broadcasts, so the dismiss check below
                    // closes the dialog shown by an earlier broadcast.
                    if (this.policyDialogController == null) {
                        this.policyDialogController = new DialogController('\0', 26);
                    }
                    DialogController dialogController = this.policyDialogController;
                    // The host activity must be a BaseBiometricActivity or this cast throws.
                    BaseBiometricActivity baseBiometricActivity = (BaseBiometricActivity) activity;
                    // No dialog is built or shown while the activity is finishing.
                    if (!baseBiometricActivity.isFinishing()) {
                        // A missing extra becomes the empty string so the titles below are
                        // appended to nothing.
                        String policies = stringExtra2 == null ? "" : stringExtra2;
                        if (dialogController.isDialogShowing()) {
                            dialogController.dismissDialog();
                        }
                        AccountSessionHelper accountSessionHelper2 = new AccountSessionHelper();
                        ZohoUser currentUser3 = AccountSessionHelper.getCurrentUser();
                        // The dialog is considered only for a user whose setup is complete and to
                        // whom policies apply; otherwise the earlier dialog has been dismissed and
                        // nothing replaces it.
                        if (currentUser3 != null && (currentUser3.getSetupCompleted() && AccountSessionHelper.isPolicyApplicable(currentUser3))) {
                            // Local titles are built only when the broadcast carried no policies;
                            // a non-blank extra is shown exactly as sent.
                            if (stringExtra2 == null || StringsKt.isBlank(stringExtra2)) {
                                if (accountSessionHelper2.shouldShowPasswordPrompt()) {
                                    String string2;
                                    // Passwordless title when the user did not sign in with
                                    // LannoVo or the org MFA policy's pwdless_signin is 0; any missing sync
                                    // data, policies or MFA policy yields the other title.
                                    if (currentUser3.getSignInUsingLannoVo() != 0) {
                                        LaunchSync syncData = currentUser3.getSyncData();
                                        if (syncData != null) {
                                            SyncPolicies syncPolicies = syncData.getPolicies();
                                            if (syncPolicies != null) {
                                                MFAPolicy mfaPolicy = syncPolicies.getMfaPolicy();
                                                if (mfaPolicy != null && mfaPolicy.getPasswordlessSignIn() == 0) {
                                                    string2 = baseBiometricActivity.getString(2131952290);
                                                } else {
                                                    string2 = baseBiometricActivity.getString(2131952291);
                                                }
                                            } else {
                                                string2 = baseBiometricActivity.getString(2131952291);
                                            }
                                        } else {
                                            string2 = baseBiometricActivity.getString(2131952291);
                                        }
                                    } else {
                                        string2 = baseBiometricActivity.getString(2131952290);
                                    }
                                    // policies is blank here, so this title normally becomes the
                                    // first entry; a whitespace-only extra would stay in front of
                                    // it with no comma.
                                    policies = Intrinsics.stringPlus(policies, string2);
                                }
                                if (AccountSessionHelper.isMigrationPending()) {
                                    String string3 = baseBiometricActivity.getString(2131952310);
                                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                    // The migration title is joined to an earlier title with a
                                    // comma so it splits as its own entry.
                                    policies = Intrinsics.stringPlus(policies, (policies.length() == 0 ? "" : ",").concat(string3));
                                }
                            }
                            // A comma is removed only when one sits at both ends, so the titles
                            // are joined without a leading comma.
                            String trimmedPolicies = StringsKt.removeSurrounding(policies, ",");
                            // Nothing is shown when no title remains.
                            if (!StringsKt.isBlank(trimmedPolicies)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(baseBiometricActivity);
                                View inflate = baseBiometricActivity.getLayoutInflater().inflate(2131559322, null);
                                // The main action button; its text and listener are chosen further
                                // down.
                                AppCompatButton appCompatButton = (AppCompatButton) inflate.findViewById(2131363184);
                                ((AppCompatImageView) inflate.findViewById(2131362242))
                                        .setOnClickListener(new DialogActionListener(dialogController, 5));
                                // Ref boxes let the click listener read the mode and bio type as
                                // finally adjusted below.
                                Ref.IntRef modeRef = new Ref.IntRef();
                                // Initially 2 for a passphrase user and 1 otherwise.
                                modeRef.element = currentUser3.isPassPhraseMode() ? 2 : 1;
                                Ref.IntRef bioTypeRef = new Ref.IntRef();
                                bioTypeRef.element = currentUser3.getBioType();
                                if (accountSessionHelper2.shouldShowPasswordPrompt()) {
                                    ZohoUser currentUser4 = AccountSessionHelper.getCurrentUser();
                                    // With a password prompt due the mode is recomputed: a
                                    // passphrase user without passwordless enforcement gets 1
                                    // instead of the initial 2, and everyone else gets 2.
                                    modeRef.element = currentUser4 != null && currentUser4.isPassPhraseMode() && !AccountSessionHelper.isPasswordlessEnforced(accountSessionHelper2) ? 1 : 2;
                                }
                                if (AccountSessionHelper.isMigrationPending()) {
                                    // A pending migration forces bio type 1 whatever the user's
                                    // own type.
                                    bioTypeRef.element = 1;
                                }
                                View findViewById = inflate.findViewById(2131363903);
                                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                                ((AppCompatTextView) findViewById).setOnClickListener(new ClickActionListener(baseBiometricActivity, 16));
                                // Split on commas with no limit; for example "A,B" gives two
                                // entries and a lone title gives one.
                                List policyTitles = StringsKt.split(trimmedPolicies, new char[]{','}, false, 0);
                                // One title hides the second row and shows the whole string; with
                                // two or more, only the first two entries are shown.
                                if (policyTitles.size() == 1) {
                                    ((LinearLayoutCompat) inflate.findViewById(2131362767)).setVisibility(8);
                                    ((AppCompatTextView) inflate.findViewById(2131363687)).setText(trimmedPolicies);
                                    // Only when the single title equals the second of the two
                                    // prompt titles chosen above is the analytics event logged and
                                    // the extra text set.
                                    if (trimmedPolicies.equals(baseBiometricActivity.getString(2131952291))) {
                                        // Logging failures are reported as non-fatal and sent as
                                        // an event, and never stop the dialog from showing.
                                        try {
                                            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                                            AnalyticsEventLogger.trackEvent("PASSWORDLESS_MODE_POP_UP_PRESENTED-ORG_POLICY", null);
                                            AnalyticsLogger.log("PASSWORDLESS_MODE_POP_UP_PRESENTED-ORG_POLICY");
                                        } catch (Exception e) {
                                            ZennonixNonFatals.INSTANCE.getClass();
                                            ZennonixNonFatals.a(e, null);
                                            AnalyticsLogger eventLogger = AnalyticsLogger.INSTANCE;
                                            e.printStackTrace();
                                            AnalyticsLogger.sendEvent(eventLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                                        }
                                        ((AppCompatTextView) inflate.findViewById(2131362403))
                                                .setText(baseBiometricActivity.getString(2131952842));
                                    }
                                } else {
                                    ((AppCompatTextView) inflate.findViewById(2131363687)).setText((CharSequence) policyTitles.get(0));
                                    ((AppCompatTextView) inflate.findViewById(2131363688)).setText((CharSequence) policyTitles.get(1));
                                    // Two titles log both the passwordless and the password
                                    // biometric pop-up events.
                                    AnalyticsLogger.trackEvent("PASSWORDLESS_BIOMETRIC_MODE_POP_UP_PRESENTED-ORG_POLICY");
                                    AnalyticsLogger.trackEvent("PASSWORD_BIOMETRIC_MODE_POP_UP_PRESENTED-ORG_POLICY");
                                }
                                // The note is shown only when key migration is needed and the
                                // activity reports no hardware available.
                                if (AccountSessionHelper.needsKeyMigration(null) && baseBiometricActivity.isHardwareNotAvailable()) {
                                    ((AppCompatTextView) inflate.findViewById(2131362033)).setVisibility(0);
                                }
                                ZohoUser currentUser5 = AccountSessionHelper.getCurrentUser();
                                // Offer "proceed" only when an MFA user still has a prompt or migration pending.
                                proceedButton:
                                {
                                    if (currentUser5 != null) {
                                        boolean showPrompt;
                                        boolean migrationPending;
                                        // A user without MFA never gets the proceed action, even
                                        // with a prompt or migration pending.
                                        if (currentUser5.isMfaEnabled()) {
                                            showPrompt = accountSessionHelper2.shouldShowPasswordPrompt();
                                            migrationPending = AccountSessionHelper.isMigrationPending();
                                        } else {
                                            showPrompt = false;
                                            migrationPending = false;
                                        }
                                        if (showPrompt || migrationPending) {
                                            appCompatButton.setText(baseBiometricActivity.getString(2131953232));
                                            // The listener holds the Ref boxes, the session
                                            // helper, the user and the activity, so it acts on the
                                            // values set above.
                                            appCompatButton.setOnClickListener(new OrgPolicyClickListener(dialogController, bioTypeRef, modeRef, accountSessionHelper2, currentUser3, baseBiometricActivity));
                                            break proceedButton;
                                        }
                                    }
                                    // Reached with no user, for a user without MFA, or when
                                    // neither a prompt nor a migration is pending; the button
                                    // keeps its layout text.
                                    appCompatButton.setOnClickListener(new DialogActionListener(dialogController, 0));
                                }
                                builder.setView(inflate);
                                Dialog create = builder.create();
                                // Stored on the controller so the close icon and button listeners,
                                // which hold the controller, act on this dialog.
                                dialogController.host = create;
                                if (create != null) {
                                    Window window = create.getWindow();
                                    if (window != null) {
                                        // A transparent window background lets only the inflated
                                        // layout's own shape show.
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                    }
                                }
                                Dialog dialog = (AlertDialog) dialogController.host;
                                if (dialog != null) {
                                    // Touches outside the dialog do not cancel it.
                                    dialog.setCanceledOnTouchOutside(false);
                                }
                                Dialog dialog2 = (AlertDialog) dialogController.host;
                                if (dialog2 != null) {
                                    dialog2.show();
                                }
                            }
                        }
                    }
                }
                // Runs for every launch_sync broadcast, whether or not a dialog was shown.
                zohoAuthFragment.updateActionsVisibility();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ZohoUser currentUser6 = AccountSessionHelper.getCurrentUser();
                // Every action in this branch needs a signed-in user; without one the broadcast is
                // ignored.
                if (currentUser6 != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        // Branches on the action's hash, with equals confirming each match.
                        int hashCode = action.hashCode();
                        LandingPageActivity landingPageActivity = (LandingPageActivity) this.target;
                        if (hashCode != -1111696760) {
                            if (hashCode != -483957394) {
                                if (hashCode == 1836276580 && action.equals("logout_bcoz_invalid_mobile_code")) {
                                    String zuidExtra = intent.getStringExtra("zuid");
                                    // Falls back to the current user's zuid when the sender gave
                                    // none.
                                    String zuid = zuidExtra == null ? currentUser6.getZuid() : zuidExtra;
                                    new AccountSessionHelper().onUserLogout(landingPageActivity, zuid);
                                }
                            } else if (action.equals("dc_mig_invalid_mobile_code")) {
                                UserData data;
                                // Above API level 33 the typed getParcelableExtra is tried first,
                                // falling back to the untyped call if it returns null.
                                if (Build.VERSION.SDK_INT > 33) {
                                    data = intent.getParcelableExtra("user_data", UserData.class);
                                    if (data == null) {
                                        data = (UserData) intent.getParcelableExtra("user_data");
                                    }
                                } else {
                                    data = (UserData) intent.getParcelableExtra("user_data");
                                }
                                // Without user data no migration dialog is shown.
                                if (data != null) {
                                    IamTokenLoader tokenLoader = new IamTokenLoader(landingPageActivity, data, null);
                                    IAMToken token = (IAMToken) Ee.E_2.D(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, tokenLoader);
                                    AccountSessionHelper accountSessionHelper3 = new AccountSessionHelper();
                                    MigrationResultHandler resultHandler = new MigrationResultHandler(landingPageActivity, currentUser6);
                                    // A null token throws here before any dialog is built.
                                    Intrinsics.checkNotNullParameter(token, "iamToken");
                                    // A new controller per broadcast, unlike the shared one used
                                    // by mode 4.
                                    DialogController dialogController2 = new DialogController('\0', 26);
                                    String title = landingPageActivity.getString(2131951950);
                                    String message = landingPageActivity.getString(2131952879);
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                    // The confirming action is given the activity, the user data,
                                    // the token, the result handler and a new session helper.
                                    dialogController2.showMessageDialog(landingPageActivity, title, message, landingPageActivity.getString(2131952614), false,
                                            new UserTokenAction(landingPageActivity, data, token, resultHandler, accountSessionHelper3));
                                }
                            }
                        } else if (action.equals("logout_bcoz_invalid_oauthtoken")) {
                            String zuidExtra = intent.getStringExtra("zuid");
                            String zuid = zuidExtra == null ? currentUser6.getZuid() : zuidExtra;
                            // An invalid OAuth token takes a different logout call from the
                            // invalid mobile code case, with the same zuid fallback.
                            new AccountSessionHelper().logoutForInvalidToken(landingPageActivity, zuid);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Mode and target are stored unchecked; a mismatch only shows as a ClassCastException when a
     * broadcast arrives.
     */
    public MultiModeBroadcastReceiver(Object obj, int i) {
        super();
        this.mode = i;
        this.target = obj;
    }
}

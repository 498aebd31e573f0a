/*
 * Routes callbacks from several Android and library interfaces to host objects, with the branch
 * chosen by an integer type fixed at construction. Activity results and a recovery Uri go through
 * a(Object). That method handles types 3, 9, 11, 12, 13 and 14 by casting target to the expected
 * screen and updating it, and throws for any other type. Network responses go through onResponse
 * to lambda targets. onSuccess and onResult ignore type, and onError checks it for one case only.
 * Both fields are final, so the caller must pair type and target to match the branch that will
 * run.
 */
package app.core;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.callbacks2.ForwardingLambda;
import app.callbacks3.MultiCaseLambda;
import app.databinding.PreferencesBinding;
import app.dialogs.AutoDismissDialogFragment;
import app.dispatch.SwitchLambda;
import app.dispatch.TaggedLambda;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;
import app.settings.SecuritySettingsFragment;
import app.setup.RecoveryUriTask;
import app.secretview.SecretViewKt;
import app.vault.BooleanResultHandler;
import app.vault.ErrorHandler;
import errors.VaultError;
import app.vault.fields.PasswordFieldViewHolder;
import app.vault.ui2.ComposeHostFragment;
import app.vault.ui2.FragmentShowListener;
import vault.ui.VaultPasswordListFragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.VaultSettingsActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;
import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.text.StringsKt;
import app.vault.LockState;
import com.android.volley.Response.Listener;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Implements five callback interfaces so one instance can be registered wherever any of them is
 * expected; which methods do useful work depends on type.
 */
public final class ActionCallback
        implements Listener, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, ErrorHandler, LockState, BooleanResultHandler {
    /**
     * Case tag read by the switch in each method; values a method doesn't list fall to its default
     * branch, or do nothing where it has none.
     */
    public final int type;
    /**
     * Each branch casts this to the class it expects; a mismatched target fails with
     * ClassCastException only when that branch reaches its cast, not at construction.
     */
    public final Object target;

    /**
     * Stores the pair without validation; for example, new ActionCallback(aboutActivity, 9) is the
     * form the in-app update branch expects.
     */
    public ActionCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * The activity-result callback (kinds 3 and 9): the result goes to the same branches as
     * a(Object).
     */
    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        a(result);
    }

    public void a(Object obj) {
        // Always true, so the vault-enabled step ends up passing the intent's boolean unchanged.
        boolean z = true;
        // Stays null unless the settings fragment's host activity is a LandingPageActivity.
        LandingPageActivity landingPageActivity = null;
        // Null only when there is no intent, and that case skips the barcode block; a missing
        // extra yields 0, which falls through to the unsupported toast.
        Integer scanType = null;
        Object obj3 = this.target;
        switch (this.type) {
            case 3: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                int noFlag = WalkthroughActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK; any other code leaves the walkthrough untouched.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        scanType = intent.getIntExtra("scan_type", 0);
                    }
                    if (intent != null) {
                        // Without a captured barcode string nothing happens, whatever the scan
                        // type.
                        String stringExtra = intent.getStringExtra("key_captured_barcode");
                        if (stringExtra != null) {
                            WalkthroughActivity walkthroughActivity = (WalkthroughActivity) obj3;
                            // Type 7 takes the code path; 1, 2 and 3 continue as guest; 8 either
                            // prompts sign-in or opens the landing page; anything else, such as 0,
                            // shows the unsupported toast.
                            if (scanType == null || scanType.intValue() != 7) {
                                if ((scanType == null || scanType.intValue() != 3)
                                        && (scanType == null || scanType.intValue() != 1)
                                        && (scanType == null || scanType.intValue() != 2)) {
                                    if (scanType == null || scanType.intValue() != 8) {
                                        ViewUtilsKt.showToastFromResource(walkthroughActivity, R.string.qr_scan_not_supported);
                                    } else {
                                        // Set before the user check, so it is on in both the
                                        // sign-in path and the landing-page path.
                                        walkthroughActivity.setScanRequested(true);
                                        // With no current user a toast and the sign-in prompt
                                        // follow; otherwise the landing page opens with false.
                                        if (AccountSessionHelper.getCurrentUser() == null) {
                                            Toast.makeText(walkthroughActivity, walkthroughActivity.getString(R.string.login_to_lannovo), 0).show();
                                            walkthroughActivity.initPromptFlow();
                                        } else {
                                            walkthroughActivity.openLandingPage(false);
                                        }
                                    }
                                } else {
                                    walkthroughActivity.continueAsGuest(intent);
                                }
                            } else {
                                // The scanned text is parsed as a Uri and its code parameter is
                                // read. For text ending in /qrs?code=ab, the code is ab and the
                                // second argument is everything before /qrs, or the whole text if
                                // /qrs is absent.
                                String queryParameter = Uri.parse(stringExtra).getQueryParameter("code");
                                // A barcode without a code parameter is dropped silently.
                                if (queryParameter != null) {
                                    walkthroughActivity.submitScanCode(queryParameter, StringsKt.substringBefore(stringExtra, "/qrs", stringExtra));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 9: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                int defaultValue = AboutActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    // Analytics runs inside try, so a logging failure is reported as a non-fatal
                    // and does not stop the update button from being hidden.
                    try {
                        CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.addEvent("IN_APP_UPDATE_SUCCESS-IN_APP_STORE_ACTIONS", null);
                        AnalyticsLogger.INSTANCE.logEvent("IN_APP_UPDATE_SUCCESS-IN_APP_STORE_ACTIONS");
                    } catch (Exception ex) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(ex, null);
                        AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                        ex.printStackTrace();
                        AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                    }
                    // Only a successful update hides the button.
                    MaterialButton button = ((AboutActivity) obj3).getBinding().updateButton;
                    Intrinsics.checkNotNullExpressionValue(button, "updateButton");
                    SecretViewKt.setVisible(button, Boolean.FALSE);
                } else {
                    // Every non-OK result, including cancellation, is logged as a failed update.
                    try {
                        CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.addEvent("IN_APP_UPDATE_FAILED-IN_APP_STORE_ACTIONS", null);
                        AnalyticsLogger.INSTANCE.logEvent("IN_APP_UPDATE_FAILED-IN_APP_STORE_ACTIONS");
                    } catch (Exception ex) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(ex, null);
                        AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                        ex.printStackTrace();
                        AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                    }
                }
                return;
            }
            case 11: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // Without the is_vault_enabled extra the landing page state is left as it is,
                    // rather than being forced to the false default.
                    if (intent != null && intent.hasExtra("is_vault_enabled")) {
                        FragmentActivity activity = ((SecuritySettingsFragment) obj3).getActivity();
                        // Any other host activity makes this step a no-op.
                        if (activity instanceof LandingPageActivity) {
                            landingPageActivity = (LandingPageActivity) activity;
                        }
                        if (landingPageActivity != null) {
                            landingPageActivity.setVaultEnabledState(!intent.getBooleanExtra("is_vault_enabled", false) ? false : z);
                        }
                    }
                }
                return;
            }
            case 12: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                int defaultValue = VaultSettingsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Labels are refreshed only on RESULT_OK.
                if (activityResult.getResultCode() == -1) {
                    ((VaultSettingsActivity) obj3).updateTimeoutLabels();
                }
                return;
            }
            case 13: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                int defaultValue = ZohoAccountSettingPage.defaultValue;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                ZohoAccountSettingPage settingPage = (ZohoAccountSettingPage) obj3;
                // On any non-OK result the enable switch is turned off and its label is reset; the
                // null checks throw if the fragment's binding was never assigned.
                if (activityResult.getResultCode() != -1) {
                    PreferencesBinding binding = settingPage.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.enableSwitch.setChecked(false);
                    PreferencesBinding binding2 = settingPage.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string2 = settingPage.getString(R.string.enable_using_pwdless);
                    binding2.enableSwitch.setText(string2);
                }
                // Runs for every result code and replaces userSettings with the current user;
                // checkNotNull throws if no user is signed in.
                ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
                Intrinsics.checkNotNull(currentUser);
                settingPage.userSettings = currentUser;
                return;
            }
            case 14: {
                Uri uri = (Uri) obj;
                int initialValue = MfaRecoverySetupActivity.INITIAL_VALUE;
                // A null Uri does nothing; otherwise the activity's lifecycle scope, the main
                // dispatcher and a RecoveryUriTask for the Uri are passed to Ee.E_2.z.
                if (uri != null) {
                    MfaRecoverySetupActivity mfaRecoverySetupActivity = (MfaRecoverySetupActivity) obj3;
                    androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(mfaRecoverySetupActivity);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    Ee.E_2.z(scope, kotlinx.coroutines.Dispatchers.getMain(), null, new RecoveryUriTask(mfaRecoverySetupActivity, uri, null), 2);
                }
                return;
            }
            default:
                // Types that are routed only through other methods land here; for example, type 2
                // throws IllegalArgumentException with the message "type 2".
                throw new IllegalArgumentException("type " + this.type);
        }
    }

    /**
     * Ignores type and always treats target as a VaultPasswordListFragment, asking it to refresh
     * its secrets with true.
     */
    @Override
    public void onSuccess() {
        ((VaultPasswordListFragment) this.target).refreshSecrets(true);
    }

    /**
     * Types 2 and 4 go to TaggedLambda, 5 and 6 to ForwardingLambda, 7 to MultiCaseLambda, 10 to
     * SwitchLambda; any other type does nothing.
     */
    @Override
    public void onResponse(Object obj) {
        switch (this.type) {
            case 2:
                ((TaggedLambda) this.target).invoke(obj);
                return;
            case 4:
                ((TaggedLambda) this.target).invoke(obj);
                return;
            case 5:
                ((ForwardingLambda) this.target).invoke(obj);
                return;
            case 6:
                ((ForwardingLambda) this.target).invoke(obj);
                return;
            case 7:
                ((MultiCaseLambda) this.target).invoke(obj);
                return;
            case 10: {
                int defaultValue = AboutActivity.defaultValue;
                ((SwitchLambda) this.target).invoke(obj);
                return;
            }
        }
    }

    /**
     * Ignores type and the flag: records a signup-failure event, then closes the
     * VaultSignUpActivity target with result code 5.
     */
    @Override
    public void onResult(VaultError vaultError, Boolean flag) {
        // A null error throws here, before any event is logged or the activity is closed.
        Intrinsics.checkNotNullParameter(vaultError, "exception");
        try {
            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
            AnalyticsEventLogger.addEvent("SIGNUP_FAILURE-VAULT_LANNOVO", null);
            AnalyticsLogger.INSTANCE.logEvent("SIGNUP_FAILURE-VAULT_LANNOVO");
        } catch (Exception ex) {
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(ex, null);
            AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
            ex.printStackTrace();
            AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
        }
        // The result is set before finish so that the launching screen receives 5 when this
        // activity closes.
        Activity activity = (VaultSignUpActivity) this.target;
        activity.setResult(5);
        activity.finish();
    }

    @Override
    public void onError(VaultError vaultError) {
        // Type 15 writes a generic error into a password field; every other type treats target as
        // a dialog and dismisses it with state loss allowed, so the dismiss also works after state
        // has been saved.
        switch (this.type) {
            case 15:
                Intrinsics.checkNotNullParameter(vaultError, "it");
                ((TextInputEditText) ((PasswordFieldViewHolder) this.target).binding.valueText).setText(R.string.generic_error);
                return;
            default:
                Intrinsics.checkNotNullParameter(vaultError, "it");
                ((AutoDismissDialogFragment) this.target).dismissAllowingStateLoss();
                return;
        }
    }

}

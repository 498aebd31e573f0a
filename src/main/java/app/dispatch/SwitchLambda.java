/*
 * Dispatches one callback argument to one of several screen actions, selected by the int kind
 * given at construction, and applies it to the captured object that case expects. The arms open a
 * web page, store a cooldown unlock time, show or hide a settings row, fill or forward a generated
 * password, react to vault state changes, pass an API response on, set a checkbox, close a screen,
 * finish a mode setup flow, or turn a string into a Boolean for a reminder check. Each arm casts
 * both the argument and captured to its own types, so the pairing of kind and captured object must
 * match. The vault-state arm keeps state across calls in the activity's syncState field and
 * compares each new state with it. Every arm returns Unit.INSTANCE or throws.
 */
package app.dispatch;

import app.migration.ResetPassphraseFragment;

import kotlin.jvm.functions.Function1;


import app.settings.SecuritySettingsFragment;

import coroutines.CoroutineBuilders;
import kotlin.NoWhenBranchMatchedException;

import app.passwordpolicy.ui.PasswordPolicyViewModel;

import app.wrapped.ClickCloseLogger;

import app.auth.flow.ReminderCheckLambda;
import app.auth.flow.AppShortcuts;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AccountSessionHelper;

import app.databinding.BaseSettingsBinding2;

import auth.signin.DeviceUtils;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.config.WebViewActivity;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.DynamicAuthenticationCooldownPreferenceActivity;
import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetActivity;
import com.zoho.accounts.lannovo.v2.ui.wrapped.WrappedActivity;
import com.zoho.accounts.lannovo.v2.ui.zohoauth.ModeSummaryActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.model.SecretIcon;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.util.VaultComponents;

import app.secretview.SecretViewKt;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import vault.access.CheckAndLogOutVaultState;
import vault.access.LockOutUserVaultState;
import vault.access.LockedVaultState;
import vault.access.LockingInProgressVaultState;
import vault.access.LogOutVaultState;
import vault.access.OpenVaultState;
import vault.access.SignUpVaultState;
import vault.access.EmptyVaultState;
import vault.access.VaultState;

import java.util.concurrent.Executor;

import kotlin.Unit;

import app.security.ClickListener;
import app.tpa.FocusChangeHandler;

import app.prefs.PrefsHelper;

import androidx.core.content.ContextCompat;

import app.setup.ActivityTransitionCompat;

import androidx.core.util.Pair;

import unnamed.StatsHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback class shared by many call sites; {@code kind} selects which body runs and
 * {@code captured} holds the object that body works on.
 */
public final class SwitchLambda implements Function1 {
    /**
     * Selects the body run by invoke; the values with a case of their own run it and any other
     * value falls to the default case.
     */
    public final int kind;
    /**
     * The receiver the chosen case works on; its required type depends on kind, and a mismatched
     * object makes invoke throw ClassCastException at the cast.
     */
    public final Object captured;

    /**
     * Takes the captured object first and the kind second and checks neither; a kind with no case
     * of its own still builds, and invoke then sends it to the default case, which needs captured
     * to be a ReminderCheckLambda.
     */
    public SwitchLambda(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    /**
     * Runs the body chosen by kind on the argument. Most bodies return Unit.INSTANCE; case 21
     * returns a computed value instead.
     */
    @Override
    public final Object invoke(Object obj) {
        boolean isTrue = false;
        boolean defaultResult = true;
        // Stays null; case 28 stores it as the zuid extra when the activity has no account.
        String missingZuid = null;
        switch (this.kind) {
            // Opens the given URL in WebViewActivity with the toolbar shown and a custom enter and
            // exit animation. requireContext throws if the fragment is not attached.
            case 11:
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "it");
                ResetPassphraseFragment resetPassphraseFragment = (ResetPassphraseFragment) this.captured;
                Intent intent = new Intent(resetPassphraseFragment.requireContext(), (Class<?>) WebViewActivity.class);
                Bundle bundle = ActivityOptions.makeCustomAnimation(resetPassphraseFragment.requireContext(), 2130772036, 2130772049).toBundle();
                Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
                intent.putExtra("EXTRA_URL", url);
                intent.putExtra("toolbar_visible", true);
                resetPassphraseFragment.startActivity(intent, bundle);
                return Unit.INSTANCE;
            // Unboxing the Long throws NullPointerException on a null argument, before anything is
            // stored.
            case 15:
                Long unlockTime = (Long) obj;
                long longValue = unlockTime.longValue();
                int cooldownDefault = DynamicAuthenticationCooldownPreferenceActivity.defaultValue;
                DynamicAuthenticationCooldownPreferenceActivity cooldownActivity = (DynamicAuthenticationCooldownPreferenceActivity) this.captured;
                // The boxed unlock time is saved under "dynamic_auth_unlock_time", and the result
                // is set to RESULT_OK so the screen that opened this activity sees success.
                PrefsHelper.putValue(PrefsHelper.getPrefs(cooldownActivity), "dynamic_auth_unlock_time", unlockTime);
                cooldownActivity.setResult(-1);
                return Unit.INSTANCE;
            // On tablets the argument is ignored. On phones true shows row seven (VISIBLE, 0) and
            // false removes it from layout (GONE, 8); a null Boolean throws on unboxing.
            case 16:
                Boolean bool = (Boolean) obj;
                SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) this.captured;
                if (!DeviceUtils.isTablet(securitySettingsFragment.requireActivity())) {
                    if (bool.booleanValue()) {
                        BaseSettingsBinding2 shownBinding = securitySettingsFragment.binding;
                        // The binding is only set once the fragment's view exists; before that
                        // this throws UninitializedPropertyAccessException rather than a plain
                        // NullPointerException.
                        if (shownBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        shownBinding.listRowSeven.setVisibility(0);
                    } else {
                        BaseSettingsBinding2 hiddenBinding = securitySettingsFragment.binding;
                        if (hiddenBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        hiddenBinding.listRowSeven.setVisibility(8);
                    }
                }
                return Unit.INSTANCE;
            // Writes the generated password into the holder's input field and replaces any text
            // already typed there.
            case 17:
                String generatedPassword = (String) obj;
                Intrinsics.checkNotNullParameter(generatedPassword, "password");
                ((TextInputEditText) ((app.vault.fields.SecretViewHolder) this.captured).binding.inputView).setText(generatedPassword);
                return Unit.INSTANCE;
            // Passes the password to whatever callback the view model holds in generated. If that
            // value is null, the password is dropped with no error.
            case 19:
                String password = (String) obj;
                Intrinsics.checkNotNullParameter(password, "password");
                PasswordPolicyViewModel passwordPolicyViewModel = ((app.passwordpolicy.ui.PasswordGeneratorDialog) this.captured).passwordGeneratorViewModel;
                // The view model field must be set before this callback fires, or the call throws
                // UninitializedPropertyAccessException.
                if (passwordPolicyViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("passwordGeneratorViewModel");
                    throw null;
                }
                Function1 callback = (Function1) (Object) passwordPolicyViewModel.generated.getValue();
                if (callback != null) {
                    callback.invoke(password);
                }
                return Unit.INSTANCE;
            // Reacts to a new vault state, but only while a current user zuid is stored in
            // preferences. A blank or missing zuid skips every branch, and syncState is not
            // updated either.
            case 20:
                VaultState vaultState = (VaultState) obj;
                Intrinsics.checkNotNull(vaultState);
                app.vault.ui.VaultBaseActivity vaultBaseActivity = (app.vault.ui.VaultBaseActivity) this.captured;
                Context appContext = LannoVoApplication.appContext;
                String savedZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                // A null zuid from preferences is treated as an empty string, so both count as
                // blank.
                if (!app.db.query.Strings.isBlank(savedZuid != null ? savedZuid : "")) {
                    // An empty vault starts a sync only when the current user has a row in the
                    // local database; for an unknown zuid it does nothing.
                    if (vaultState instanceof EmptyVaultState) {
                        String zuid = String.valueOf(app.vault.ui.VaultBaseActivity.currentUserZuid());
                        Intrinsics.checkNotNullParameter(zuid, "zuid");
                        if (LannoVoDbHelper.findUserByZuid(zuid) != null) {
                            VaultComponents.companion.forUser(app.vault.ui.VaultBaseActivity.currentUserZuid()).syncManager.sync(null, null);
                        }
                    } else if (vaultState instanceof LockOutUserVaultState) {
                        String errorMessage = ((LockOutUserVaultState) vaultState).errorMessage;
                        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                        SharedPreferences sharedPreferences = app.secret.TpaSecretHelper.getAppContext().getSharedPreferences("com.zoho.myzoho.prefs", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                        String currentZuid = sharedPreferences.getString("current_user_zuid", "");
                        if ((currentZuid != null ? currentZuid : "").equals(String.valueOf(app.vault.ui.VaultBaseActivity.currentUserZuid()))) {
                            vaultBaseActivity.lastZuid = errorMessage;
                        } else {
                            vaultBaseActivity.lastZuid = null;
                        }
                    } else if (vaultState instanceof LockingInProgressVaultState) {
                        // The toast shows only on a change into this state. Two LockingInProgress
                        // states in a row give one toast, because the first is stored in syncState
                        // before the second arrives.
                        if (!(vaultBaseActivity.syncState instanceof LockingInProgressVaultState)) {
                            app.notification.ViewUtilsKt.showToastFromResource(vaultBaseActivity, 2131953277);
                        }
                        Number lockTime = ((LockingInProgressVaultState) vaultState).geoRangeStateCode;
                        // A null code skips error handling; a code such as 3 is passed to
                        // handleVaultError as the int 3.
                        if (lockTime != null) {
                            vaultBaseActivity.handleVaultError(lockTime.intValue());
                        }
                    } else if (vaultState instanceof LockedVaultState) {
                        // onZuidChanged runs only on a change into the locked state, as with the
                        // toast above, while the error code is handled on every locked update.
                        if (!(vaultBaseActivity.syncState instanceof LockedVaultState)) {
                            vaultBaseActivity.onZuidChanged(String.valueOf(app.vault.ui.VaultBaseActivity.currentUserZuid()));
                        }
                        Number lockedTime = ((LockedVaultState) vaultState).geoRangeStateCode;
                        if (lockedTime != null) {
                            vaultBaseActivity.handleVaultError(lockedTime.intValue());
                        }
                    } else if (vaultState instanceof SignUpVaultState) {
                        vaultBaseActivity.setSignupRequested(((SignUpVaultState) vaultState).isSignUp);
                    } else if (vaultState instanceof LogOutVaultState) {
                        // Logging out from the vault here only appends the message to the feedback
                        // log.
                        String logoutMessage = ((LogOutVaultState) vaultState).errorMessage;
                        Intrinsics.checkNotNullParameter(logoutMessage, "errorMessage");
                        AppShortcuts.appendFeedbackLog("LOGOUT CALLED FROM VAULT => ".concat(logoutMessage));
                    } else if (vaultState instanceof CheckAndLogOutVaultState) {
                        // Restarts authentication for the current user, with this activity as the
                        // context.
                        new AccountSessionHelper().startAuthentication(vaultBaseActivity, String.valueOf(app.vault.ui.VaultBaseActivity.currentUserZuid()));
                    } else {
                        // Any VaultState subtype not handled above throws here, before syncState
                        // is written, so the stored previous state stays as it was.
                        if (!(vaultState instanceof OpenVaultState)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        vaultBaseActivity.isVaultSignup = false;
                    }
                    // Recorded last so that the next call's transition checks compare against this
                    // state.
                    vaultBaseActivity.syncState = vaultState;
                }
                return Unit.INSTANCE;
            // A null response fails the not-null check and is never passed to the fragment.
            case 23:
                ApiResponse response = (ApiResponse) obj;
                Intrinsics.checkNotNull(response);
                ((app.vault.ui2.VaultPasswordFragment) this.captured).handleResponse(response);
                return Unit.INSTANCE;
            // Sets the checkbox to match the given flag. A null flag fails the check before
            // setChecked is called.
            case 24:
                Boolean isChecked = (Boolean) obj;
                int widgetDefault = WidgetActivity.defaultValue;
                WidgetActivity widgetActivity = (WidgetActivity) this.captured;
                app.databinding.ListSearchBinding listBinding = widgetActivity.getBinding();
                Intrinsics.checkNotNull(isChecked);
                boolean booleanValue = isChecked.booleanValue();
                ((CheckBox) listBinding.searchView).setChecked(booleanValue);
                return Unit.INSTANCE;
            case 25:
                String exitType = (String) obj;
                StatsHolder statsHolder = WrappedActivity.sharedObserver;
                Intrinsics.checkNotNullParameter(exitType, "exitType");
                WrappedActivity wrappedActivity = (WrappedActivity) this.captured;
                // The logging coroutine is launched in the activity's lifecycle scope just before
                // finishAndRemoveTask, so it can be cancelled once the activity is destroyed.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(wrappedActivity), null, null, new ClickCloseLogger(2, null), 3);
                wrappedActivity.finishAndRemoveTask();
                return Unit.INSTANCE;
            // Only a result equal to 1 counts as success; null or any other value, such as 0,
            // takes the failure branch and shows the view model's description. Both branches
            // dismiss the dialog first.
            case 28:
                Integer result = (Integer) obj;
                ModeSummaryActivity modeSummaryActivity = (ModeSummaryActivity) this.captured;
                app.dialogs.AutoDismissDialogFragment modelStore = modeSummaryActivity.modelStore;
                if (result != null && result.intValue() == 1) {
                    modelStore.dismiss();
                    String toastText = modeSummaryActivity.getString(2131952992);
                    Intrinsics.checkNotNullExpressionValue(toastText, "getString(...)");
                    app.notification.ViewUtilsKt.showToastIfNotBlank(modeSummaryActivity, toastText);
                    ZohoUser zohoUser = modeSummaryActivity.account;
                    // The success path requires an account; a null account throws here, after the
                    // success toast has already shown.
                    Intrinsics.checkNotNull(zohoUser);
                    // Accounts with sync enabled go to the landing page with a shared-element
                    // transition on the card view. Other accounts go to recovery setup with their
                    // zuid.
                    if (zohoUser.isSyncEnabled()) {
                        ActivityOptionsCompat makeSceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(modeSummaryActivity, new Pair<>(modeSummaryActivity.findViewById(R.id.cardview), "mode_summary"));
                        Intrinsics.checkNotNullExpressionValue(makeSceneTransitionAnimation, "makeSceneTransitionAnimation(...)");
                        Intent landingIntent = new Intent(modeSummaryActivity, (Class<?>) LandingPageActivity.class);
                        landingIntent.putExtra("set_Default", 2);
                        landingIntent.putExtra("shared_anim", true);
                        landingIntent.addFlags(268468224);
                        ContextCompat.startActivity(modeSummaryActivity, landingIntent, makeSceneTransitionAnimation.toBundle());
                    } else {
                        Intent recoveryIntent = new Intent(modeSummaryActivity, (Class<?>) MfaRecoverySetupActivity.class);
                        recoveryIntent.putExtra("set_Default", 2);
                        recoveryIntent.putExtra("shared_anim", true);
                        ZohoUser user = modeSummaryActivity.account;
                        recoveryIntent.putExtra("zuid", user != null ? user.zuid : missingZuid);
                        recoveryIntent.addFlags(268468224);
                        modeSummaryActivity.startActivity(recoveryIntent);
                        // From API 34 the transition is applied through the helper; older versions
                        // use overridePendingTransition with fixed animation resources.
                        if (Build.VERSION.SDK_INT >= 34) {
                            ActivityTransitionCompat.applyModeSummaryTransition(modeSummaryActivity);
                        } else {
                            modeSummaryActivity.overridePendingTransition(2130772040, 2130772044);
                        }
                    }
                } else {
                    modelStore.dismiss();
                    String description = ((app.auth2.SelectionViewModel) modeSummaryActivity.viewModel.getValue()).description;
                    Intrinsics.checkNotNullParameter(description, "message");
                    app.notification.ViewUtilsKt.showToastIfNotBlank(modeSummaryActivity, description);
                }
                return Unit.INSTANCE;
            // Every kind without its own case ends here. Only the exact string "true" gives true:
            // "True", "false", null and any other text all pass false to the reminder check.
            default:
                String flagText = (String) obj;
                if (flagText != null && flagText.equals("true")) {
                    isTrue = true;
                }
                ((ReminderCheckLambda) this.captured).invoke(Boolean.valueOf(isTrue));
                return Unit.INSTANCE;
        }
    }
}

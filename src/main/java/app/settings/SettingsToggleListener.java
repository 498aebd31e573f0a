/*
 * Dispatches checked changes from switches on several screens: the mode chosen at construction
 * decides how target is cast and which branch of onCheckedChanged runs, so a mode paired with the
 * wrong target type fails with a ClassCastException at that cast. Modes 0, 2, 3 and the default
 * act only while button.isPressed() is true, so setChecked calls on a switch that is not being
 * pressed are ignored there, while modes 1, 4, 5, 7, 8 and 9 react to every change. Biometric
 * prompts receive the current user's zuid from app-wide preferences, or an empty string when none
 * is stored.
 */
package app.settings;


import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.biometric.AuthEventType;
import app.biometric.BaseBiometricActivity;
import app.biometric.BiometricSheetFragment;
import app.callbacks.MultiTargetListener;
import app.databinding.BaseSettingsBinding2;
import app.databinding.EditModeBinding;
import app.databinding.SettingsBinding;
import app.databinding.DualLayoutHolder;
import app.guestuser.SettingsFragment;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.model.db.UserConfig;
import app.notification.ViewUtilsKt;
import app.paywall.CollectionOverflowThrower;
import app.phone.PassphraseClickListener;
import app.phone.PassphraseDialogFragment;
import app.secret.TpaSecretHelper;
import app.tpa.GroupMemberPickerFragment;
import app.tpa.GuestPassphraseFragment;
import account.FolderItemList;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.settings.PrivacyActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.TPASettingsActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;
import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

// Shared checked-change listener; mode selects which screen the target belongs to.
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Branch selector: 0 to 5 and 7 to 9 have their own cases, and any other value, 6 included,
     * falls to the default SettingsFragment branch.
     */
    public final int mode;
    /**
     * Screen or fragment that the chosen branch casts and drives; it is kept as Object so one
     * listener type serves every mode.
     */
    public final Object target;

    /**
     * Fixes mode 5 for the edit-mode screen; sessionHelper is accepted but not kept.
     */
    public SettingsToggleListener(EditModeActivity target, AccountSessionHelper sessionHelper) {
        mode = 5;
        this.target = target;
    }

    /**
     * index is declared here for the case 8 loop; in case 4 it is still 0, so index != 0 there is
     * always false.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int index = 0;
        Object target = this.target;
        switch (mode) {
            case 0:
                // Sign-out dialog: a bioType of 0 signs out at once, and any other value first
                // asks for biometric confirmation with the DISABLE_MFA action.
                if (button.isPressed()) {
                    // A missing user or a null bioType fails the Intrinsics.checkNotNull check before any
                    // cast or sign-out happens.
                    ZohoUser zohoUser = AccountSessionHelper.getCurrentUser();
                    Integer integer;
                    if (zohoUser != null) {
                        integer = zohoUser.getBioType();
                    } else {
                        integer = null;
                    }
                    Intrinsics.checkNotNull(integer);
                    int intValue = integer;
                    // The cast runs only after the bioType check, so mode 0 needs a SignOutDialog
                    // target.
                    SignOutDialog signOutDialog = (SignOutDialog) target;
                    if (intValue == 0) {
                        signOutDialog.signOut();
                    } else {
                        // MultiTargetListener wraps the dialog and receives the authentication
                        // outcome, including the failure reported from the catch below.
                        MultiTargetListener callback = new MultiTargetListener(signOutDialog, 10);
                        AuthEventType action = AuthEventType.DISABLE_MFA;
                        Context appContext = LannoVoApplication.appContext;
                        String userZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                        String zuid = userZuid == null ? "" : userZuid;
                        String title = signOutDialog.getString(2131951672);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String description = signOutDialog.getString(2131951660);
                        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                        Intrinsics.checkNotNullParameter(action, "action");
                        try {
                            androidx.fragment.app.FragmentActivity hostActivity = signOutDialog.requireActivity();
                            BaseBiometricActivity biometricActivity;
                            // A host that is not a BaseBiometricActivity gets no prompt and no
                            // failure callback, so nothing further happens.
                            if (hostActivity instanceof BaseBiometricActivity) {
                                biometricActivity = (BaseBiometricActivity) hostActivity;
                            } else {
                                biometricActivity = null;
                            }
                            if (biometricActivity != null) {
                                // dynamicAuthentication receives the string-resource title and
                                // description, the callback, the action and the zuid, which is
                                // empty when none is stored.
                                biometricActivity.dynamicAuthentication(title, description, callback, action, zuid);
                            }
                        } catch (Exception e) {
                            callback.onAuthenticationFailed();
                        }
                    }
                }
                return;
            case 1:
                {
                    // Privacy screen's log-sharing switch: it runs on every change, pressed or
                    // not, and records an analytics event, the user's logsEnabled flag and the
                    // in-memory feedback flag.
                    int noFlags = PrivacyActivity.NO_FLAGS;
                    PrivacyActivity activity = (PrivacyActivity) target;
                    if (isChecked) {
                        // Analytics errors are reported as non-fatals and logged, never rethrown,
                        // so the setting is still saved below.
                        try {
                            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                            AnalyticsEventLogger.trackEventAndGroup("SHARE_LOGS_ENABLED-PRIVACY", null);
                            AnalyticsLogger.shared.logEventProtocol("SHARE_LOGS_ENABLED-PRIVACY");
                        } catch (Exception e) {
                            ZennonixNonFatals.INSTANCE.getClass();
                            ZennonixNonFatals.a(e, null);
                            AnalyticsLogger logger = AnalyticsLogger.shared;
                            e.printStackTrace();
                            AnalyticsLogger.sendEvent(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                        }
                        // Without a current user nothing is saved to the database, but
                        // feedbackEnabled is still switched.
                        ZohoUser zohoUser = activity.currentUser;
                        if (zohoUser != null) {
                            UserConfig userConfig = zohoUser.getUserRecord();
                            // A fresh UserConfig already has logsEnabled true from its
                            // constructor. Only an existing record gets the flag written.
                            if (userConfig == null) {
                                userConfig = new UserConfig(zohoUser.getZuid());
                            } else {
                                userConfig.setLogsEnabled(true);
                            }
                            // saveTpaSetting persists the config record whether it was newly built
                            // or already existed.
                            LannoVoDbHelper.saveTpaSetting(userConfig);
                        }
                        AppShortcuts.feedbackEnabled = true;
                    } else {
                        try {
                            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                            AnalyticsEventLogger.trackEventAndGroup("SHARE_LOGS_DISABLED-PRIVACY", null);
                            AnalyticsLogger.shared.logEventProtocol("SHARE_LOGS_DISABLED-PRIVACY");
                        } catch (Exception e) {
                            ZennonixNonFatals.INSTANCE.getClass();
                            ZennonixNonFatals.a(e, null);
                            AnalyticsLogger logger = AnalyticsLogger.shared;
                            e.printStackTrace();
                            AnalyticsLogger.sendEvent(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                        }
                        // Disabling mirrors the enabling path, with the same analytics handling
                        // and the same skip when there is no user.
                        ZohoUser zohoUser = activity.currentUser;
                        if (zohoUser != null) {
                            UserConfig userConfig = zohoUser.getUserRecord();
                            if (userConfig == null) {
                                userConfig = new UserConfig(zohoUser.getZuid());
                            }
                            // Unlike the enabling path, the flag is written for new records too,
                            // so a newly built config is saved with logging off.
                            userConfig.setLogsEnabled(false);
                            LannoVoDbHelper.saveTpaSetting(userConfig);
                        }
                        // feedbackEnabled drops to false even when no user record could be
                        // written.
                        AppShortcuts.feedbackEnabled = false;
                    }
                    return;
                }
            case 2:
                // Security screen's app-lock switch: turning it on or turning it off each needs
                // isAppLockOn() to be true, and otherwise the switch is forced back to its
                // previous position.
                if (button.isPressed()) {
                    SecuritySettingsFragment securityFragment = (SecuritySettingsFragment) target;
                    if (isChecked) {
                        if (securityFragment.isAppLockOn()) {
                            // Enabling asks for authentication with the App_LOCK action, using a
                            // title and description from string resources.
                            String title = securityFragment.getString(2131951785);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            String description = securityFragment.getString(2131951786);
                            Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                            AuthEventType action = AuthEventType.App_LOCK;
                            Context appContext = LannoVoApplication.appContext;
                            String userZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                            // The fragment is its own authentication callback, so enabling
                            // completes there; the zuid falls back to an empty string.
                            securityFragment.startDynamicAuthentication(title, description, securityFragment, action,
                                    userZuid == null ? "" : userZuid);
                        } else {
                            // When isAppLockOn() is false, the string-resource message is toasted
                            // and the switch is set back to off.
                            Context context = securityFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            String message = securityFragment.getString(2131951676);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            ViewUtilsKt.showToastIfNotBlank(context, message);
                            BaseSettingsBinding2 binding = securityFragment.binding;
                            if (binding == null) {
                                // Intrinsics.throwUninitializedPropertyAccessException throws; the `throw null` after it is never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.toggleSwitch.setChecked(false);
                        }
                    } else if (securityFragment.isAppLockOn()) {
                        AuthEventType action = AuthEventType.App_LOCK;
                        Context appContext = LannoVoApplication.appContext;
                        String userZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                        // Disabling is confirmed through a biometric sheet whose result again goes
                        // to securityFragment.
                        BiometricSheetFragment.authenticateWithDefaults(securityFragment, null, securityFragment,
                                action, userZuid == null ? "" : userZuid, 3);
                    } else {
                        BaseSettingsBinding2 binding = securityFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // With isAppLockOn() false, turning off is refused: the switch goes back
                        // on and a string-resource toast is shown.
                        binding.toggleSwitch.setChecked(true);
                        ViewUtilsKt.showToastFromResource(securityFragment, 2131951695);
                    }
                }
                return;
            case 3:
                {
                    int tpaFlag = TPASettingsActivity.defaultValue;
                    if (button.isPressed()) {
                        TPASettingsActivity activity = (TPASettingsActivity) target;
                        // The user is passed on unchecked when enabling, but it must be non-null
                        // for the confirm dialog.
                        ZohoUser zohoUser = activity.zohoUser;
                        // TPA settings: turning on runs the migration check with a mode-0
                        // TpaSettingsCallback, and turning off asks for confirmation first.
                        if (isChecked) {
                            new TpaSecretHelper().checkMigrationState(activity, zohoUser,
                                    new TpaSettingsCallback(activity, 0), false);
                        } else {
                            TpaSettingsCallback callback = new TpaSettingsCallback(activity, 1);
                            Intrinsics.checkNotNullParameter(zohoUser, "zohoUser");
                            // The confirm dialog gets the user and a mode-1 TpaSettingsCallback as
                            // commonListener; TpaDialogClickListener reads that listener on either
                            // button and throws if it was never set.
                            ConfirmDialog confirmDialog = new ConfirmDialog();
                            confirmDialog.zohoUser = zohoUser;
                            confirmDialog.commonListener = callback;
                            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            supportFragmentManager.getClass();
                            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            // Not cancelable, so the dialog closes only through its own buttons,
                            // each of which reports to commonListener.
                            confirmDialog.setCancelable(false);
                            confirmDialog.show(transaction, "");
                        }
                    }
                    return;
                }
            case 4:
                {
                    int signUpFlag = VaultSignUpActivity.$stable;
                    VaultSignUpActivity activity = (VaultSignUpActivity) target;
                    // Sign-up screen: the switch state is stored in the view model on every
                    // change.
                    activity.getViewModel().biometricToggle.setValue(isChecked);
                    // Signup is enabled only when the switch is on and signupEnabled holds exactly
                    // Boolean.TRUE; for example, switch on with signupEnabled null gives false.
                    activity.updateSignupState(isChecked
                            && Intrinsics.areEqual(activity.getViewModel().signupEnabled.getValue(), Boolean.TRUE)
                            ? true : index != 0);
                    return;
                }
            case 5:
                {
                    int editModeFlag = EditModeActivity.$stable;
                    // Edit-mode screen: the click is logged to analytics first, with errors
                    // reported as non-fatals instead of thrown.
                    try {
                        CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("FINGERPRINT_TOGGLE_CLICKED-UPDATE_AUTHENTICATION", null);
                        AnalyticsLogger.shared.logEventProtocol("FINGERPRINT_TOGGLE_CLICKED-UPDATE_AUTHENTICATION");
                    } catch (Exception e) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        e.printStackTrace();
                        AnalyticsLogger.sendEvent(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                    }
                    // The cast and the user check run after the analytics call, so the event is
                    // logged even when they throw.
                    EditModeActivity activity = (EditModeActivity) target;
                    ZohoUser currentZohoUser = activity.currentUser;
                    // The activity's user must be set before the switch can change; otherwise
                    // Intrinsics.throwUninitializedPropertyAccessException throws.
                    if (currentZohoUser == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentZohoUser");
                        throw null;
                    }
                    // With MFA on and key migration needed, authMode becomes 1 and the switch is
                    // forced back on instead of the fingerprint setting being toggled; every other
                    // case passes the change to toggleFingerprint.
                    if (currentZohoUser.isMfaEnabled()) {
                        if (AccountSessionHelper.needsKeyMigration(null)) {
                            activity.authMode = 1;
                            EditModeBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.biometricSwitch.setChecked(true);
                        } else {
                            Intrinsics.checkNotNull(button);
                            activity.toggleFingerprint(button, isChecked);
                        }
                    } else {
                        Intrinsics.checkNotNull(button);
                        activity.toggleFingerprint(button, isChecked);
                    }
                    return;
                }
            case 7:
                {
                    // Guest passphrase screen: the keyboard is hidden on every change, then the
                    // sync button is reset when checked or given a string-resource action when
                    // unchecked.
                    GuestPassphraseFragment fragment = (GuestPassphraseFragment) target;
                    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    ViewUtilsKt.hideKeyboard(activity);
                    if (isChecked) {
                        fragment.resetSyncCta();
                    } else {
                        String message = fragment.getString(2131952789);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        fragment.setSyncCtaAction(message);
                    }
                    return;
                }
            case 8:
                {
                    // Select-all switch of the group member picker; selectedItems is read by the
                    // same index as getGroupEntries, so it needs at least as many entries.
                    GroupMemberPickerFragment picker = (GroupMemberPickerFragment) target;
                    if (isChecked) {
                        // Nothing to do when everything is already selected; returning here also
                        // skips updateSelectionState.
                        if (picker.getSelectedCount() == picker.getTotalCount()) {
                            return;
                        }
                        // Each group's selection is replaced by all of its secrets while
                        // selectedCount is kept in step: with one group holding 2 of 5 selected,
                        // the count goes from 2 down to 0 and then up to 5.
                        for (Object entry : picker.getGroupEntries()) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionOverflowThrower.throwOverflow();
                                throw null;
                            }
                            TPAGroupWithSecrets groupWithSecrets = (TPAGroupWithSecrets) entry;
                            picker.setSelectedCount(picker.getSelectedCount() - ((FolderItemList) picker.getSelectedItems().get(index)).items.size());
                            ((FolderItemList) picker.getSelectedItems().get(index)).items.clear();
                            ((FolderItemList) picker.getSelectedItems().get(index)).items.addAll(groupWithSecrets.secrets);
                            int count = picker.getSelectedCount();
                            picker.setSelectedCount(groupWithSecrets.secrets.size() + count);
                            index = next;
                        }
                        // The adapter must be set before this switch changes; after the lists
                        // change, notifyDataSetChanged redraws every row.
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = picker.selectionAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectionAdapter");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // Only unticking "select all" while everything is selected clears; an
                        // uncheck that follows one entry being unticked keeps the rest.
                        if (picker.getSelectedCount() != picker.getTotalCount()) {
                            return;
                        }
                        // Every group's selection is emptied and the count is reset to 0.
                        Iterator iterator = picker.getSelectedItems().iterator();
                        while (iterator.hasNext()) {
                            ((FolderItemList) iterator.next()).items.clear();
                        }
                        picker.setSelectedCount(0);
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = picker.selectionAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectionAdapter");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Runs after either branch, but not after the early returns above.
                    picker.updateSelectionState();
                    return;
                }
            case 9:
                {
                    // Passphrase dialog: the keyboard is hidden first, then a checked switch
                    // restyles the action button and rewires its click, while an unchecked one
                    // lets setupButton restore it.
                    PassphraseDialogFragment dialog = (PassphraseDialogFragment) target;
                    androidx.fragment.app.FragmentActivity activity = dialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    ViewUtilsKt.hideKeyboard(activity);
                    if (isChecked) {
                        DualLayoutHolder binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Resources resources = dialog.getResources();
                        // The drawable may be null or of another type: null clears the background,
                        // and only a GradientDrawable gets its corners rounded.
                        Drawable drawable = resources.getDrawable(2131231613, null);
                        if (drawable != null) {
                            // applyDimension with unit 1, COMPLEX_UNIT_DIP, turns 4dp into pixels,
                            // for example 8px on a display with density 2.
                            if (drawable instanceof GradientDrawable) {
                                ((GradientDrawable) drawable)
                                        .setCornerRadius(TypedValue.applyDimension(1, 4.0F,
                                        dialog.getResources().getDisplayMetrics()));
                            }
                        } else {
                            drawable = null;
                        }
                        ((AppCompatButton) binding.actionText).setBackground(drawable);
                        DualLayoutHolder holder = dialog.binding;
                        if (holder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PassphraseClickListener listener = new PassphraseClickListener(dialog, 2);
                        ((AppCompatButton) holder.actionText).setOnClickListener(listener);
                    } else {
                        dialog.setupButton();
                    }
                    return;
                }
            default:
                // Default, SettingsFragment's app-lock switch: it follows the same flow as mode 2,
                // with canShowDeviceLockBiometric() deciding whether enabling or disabling is
                // allowed and the settingsFragment binding holding the switch.
                if (button.isPressed()) {
                    SettingsFragment fragment = (SettingsFragment) target;
                    if (isChecked) {
                        if (fragment.canShowDeviceLockBiometric()) {
                            String title = fragment.getString(2131951785);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            String description = fragment.getString(2131951786);
                            Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                            AuthEventType action = AuthEventType.App_LOCK;
                            Context appContext = LannoVoApplication.appContext;
                            String userZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                            fragment.startDynamicAuthentication(title, description, fragment, action,
                                    userZuid == null ? "" : userZuid);
                        } else {
                            // Enabling is refused when canShowDeviceLockBiometric() is false: a
                            // toast is shown and the switch is set back to off.
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            String message = fragment.getString(2131951676);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            ViewUtilsKt.showToastIfNotBlank(context, message);
                            SettingsBinding binding = fragment.settingsFragment;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("settingsFragment");
                                throw null;
                            }
                            binding.toggle.setChecked(false);
                        }
                    } else if (fragment.canShowDeviceLockBiometric()) {
                        AuthEventType action = AuthEventType.App_LOCK;
                        Context appContext = LannoVoApplication.appContext;
                        String userZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                        // Disabling needs biometric confirmation, and the fragment handles the
                        // result.
                        BiometricSheetFragment.authenticateWithDefaults(fragment, null, fragment, action,
                                userZuid == null ? "" : userZuid, 3);
                    } else {
                        // Disabling is refused the same way, with the switch set back on and a
                        // toast shown.
                        SettingsBinding binding = fragment.settingsFragment;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("settingsFragment");
                            throw null;
                        }
                        binding.toggle.setChecked(true);
                        ViewUtilsKt.showToastFromResource(fragment, 2131951695);
                    }
                }
                return;
        }
    }

    /**
     * General constructor; mode must match the runtime type of target as handled in
     * onCheckedChanged.
     */
    public SettingsToggleListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}

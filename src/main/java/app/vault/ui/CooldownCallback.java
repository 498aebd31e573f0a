/*
 * Takes a Long duration from a Kotlin one-argument callback and stores it as a vault timeout
 * preference through the activity's view model. callbackType picks which timeout to store. Types 0
 * and 1 both log the auto-lock event and write the auto-lock timeout. Any other type logs the
 * clipboard event and writes the clipboard-clear timeout. Each branch logs analytics first, then
 * writes the preference, sets the activity result to -1 and returns Unit.
 */
package app.vault.ui;

import com.zoho.accounts.lannovo.v2.ui.vault.base.VaultCooldownPreferenceActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CooldownCallback implements Function1 {
    /**
     * Branch selector fixed at construction: 0 and 1 behave the same, and every other value takes
     * the clipboard path.
     */
    public final int callbackType;
    public final VaultCooldownPreferenceActivity activity;

    public CooldownCallback(VaultCooldownPreferenceActivity vaultCooldownPreferenceActivity, int i) {
        this.callbackType = i;
        this.activity = vaultCooldownPreferenceActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Long; any other type throws ClassCastException and null throws
        // NullPointerException, before anything is logged or stored.
        long jLongValue = ((Long) obj).longValue();
        int type = this.callbackType;
        VaultCooldownPreferenceActivity activity = this.activity;
        switch (type) {
            case 0: {
                int defaultType = VaultCooldownPreferenceActivity.defaultType;
                // Analytics calls sit in their own try so a logging failure is reported as a
                // non-fatal and the preference write below still runs.
                try {
                    AnalyticsEventLogger.trackEventAndGroup("CHANGE_AUTO_LOCK_COOLDOWN-VAULT_LANNOVO", null);
                    AnalyticsLogger.INSTANCE.logEventProtocol("CHANGE_AUTO_LOCK_COOLDOWN-VAULT_LANNOVO");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(AnalyticsLogger.INSTANCE, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // The write comes after the try/catch, so the new auto-lock timeout is saved
                // whether or not logging succeeded.
                activity.getViewModel().lockConfigPref.setAutoLockTimeOutInPreference(jLongValue);
                activity.setResult(-1);
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultType = VaultCooldownPreferenceActivity.defaultType;
                try {
                    AnalyticsEventLogger.trackEventAndGroup("CHANGE_AUTO_LOCK_COOLDOWN-VAULT_LANNOVO", null);
                    AnalyticsLogger.INSTANCE.logEventProtocol("CHANGE_AUTO_LOCK_COOLDOWN-VAULT_LANNOVO");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(AnalyticsLogger.INSTANCE, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                activity.getViewModel().lockConfigPref.setAutoLockTimeOutInPreference(jLongValue);
                activity.setResult(-1);
                return Unit.INSTANCE;
            }
            // Reached for every callbackType other than 0 and 1.
            default: {
                int defaultType = VaultCooldownPreferenceActivity.defaultType;
                try {
                    AnalyticsEventLogger.trackEventAndGroup("CHANGE_CLEAR_CLIPBOARD_COOLDOWN-VAULT_LANNOVO", null);
                    AnalyticsLogger.INSTANCE.logEventProtocol("CHANGE_CLEAR_CLIPBOARD_COOLDOWN-VAULT_LANNOVO");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(AnalyticsLogger.INSTANCE, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // Only this branch changes the clipboard timeout; the other two branches never
                // touch it.
                activity.getViewModel().lockConfigPref.setClearClipboardTimeout(jLongValue);
                activity.setResult(-1);
                return Unit.INSTANCE;
            }
        }
    }
}

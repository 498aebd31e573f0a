package app.auth.flow;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;

/**
 * Access to the signed-in account: the current user is the stored user whose zuid is kept under
 * "current_user_zuid" in the app preferences.
 */
public final class AccountSessionHelper {

    public AccountSessionHelper() {
    }

    /**
     * The current user's zuid, or "" when none is stored.
     */
    public static String getCurrentZuid() {
        String zuid = LannoVoApplication.getAppContext()
                .getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getString("current_user_zuid", "");
        return zuid != null ? zuid : "";
    }

    public static String getCurrentUserZuid() {
        return getCurrentZuid();
    }

    public static ZohoUser findUserByZuid(String zuid) {
        return LannoVoDbHelper.findUserByZuid(zuid);
    }

    /**
     * Null when no zuid is stored or no stored user has it.
     */
    public static ZohoUser getCurrentUser() {
        String zuid = getCurrentZuid();
        if (zuid.isEmpty()) {
            return null;
        }
        return LannoVoDbHelper.findUserByZuid(zuid);
    }

    public static ZohoUser currentUser() {
        return getCurrentUser();
    }

    public static ZohoUser current() {
        return getCurrentUser();
    }

    /**
     * True when a current user is stored, so getCurrentUser() is non-null right after.
     */
    public static boolean isAccountSynced(Context context) {
        return getCurrentUser() != null;
    }

    /**
     * True when the server marks the user for re-authentication (is_reauth): the user's keys must
     * be set up again through a sign-in, so flows that would otherwise need no prompt still ask for
     * the app lock. A null user stands for the current user; with no user the answer is false.
     */
    public static boolean needsKeyMigration(ZohoUser user) {
        ZohoUser target = user != null ? user : getCurrentUser();
        return target != null && target.isReauth();
    }

    /**
     * True when the current account already has MFA set up on another device (a mode is set and
     * this device is not the primary one), so after sign-in this device is set up as a secondary
     * device.
     */
    public static boolean isSecondarySetupDone() {
        ZohoUser user = getCurrentUser();
        return user != null && user.getMode() != 0 && !user.isPrimary();
    }

    /**
     * Asks ShortcutUpdater (registered for "UPDATE_SHORTCUT") to rebuild the launcher shortcuts
     * for the current state: signed in, guest or none.
     */
    public static void updateShortcuts(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("UPDATE_SHORTCUT"));
    }

    /**
     * Creates the app's private key and its key store once per process.
     */
    public static void initPrivateKeyStore() {
        new MyZohoUtil().checkAndSetupKeyChain();
    }
}

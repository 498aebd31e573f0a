package app.auth.flow;

import android.content.Context;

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
     * Creates the app's private key and its key store once per process.
     */
    public static void initPrivateKeyStore() {
        new MyZohoUtil().checkAndSetupKeyChain();
    }
}

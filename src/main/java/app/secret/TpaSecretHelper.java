package app.secret;

import android.content.Context;

import com.zoho.accounts.lannovo.LannoVoApplication;

/**
 * Static access to the running application for code that has no context of its own. Every member
 * hands on to LannoVoApplication, so all of them throw until its onCreate has run.
 */
public final class TpaSecretHelper {

    private TpaSecretHelper() {
    }

    public static Context getAppContext() {
        return LannoVoApplication.getAppContext();
    }

    public static Context appContext() {
        return LannoVoApplication.getAppContext();
    }

    public static LannoVoApplication getLannoVoApplication() {
        return LannoVoApplication.getLannoVoApplication();
    }

    public static LannoVoApplication application() {
        return LannoVoApplication.getLannoVoApplication();
    }

    public static LannoVoApplication getInstance() {
        return LannoVoApplication.getInstance();
    }
}

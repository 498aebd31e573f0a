package application;

import android.content.Context;

import com.zoho.accounts.lannovo.LannoVoApplication;

/**
 * Static access to the running application; every member hands on to LannoVoApplication.
 */
public final class AppCompanion {

    private AppCompanion() {
    }

    public static Context getAppContext() {
        return LannoVoApplication.getAppContext();
    }

    public static LannoVoApplication getLannoVoApplication() {
        return LannoVoApplication.getLannoVoApplication();
    }

    public static LannoVoApplication fromContext(Context context) {
        return LannoVoApplication.getInstance(context);
    }
}

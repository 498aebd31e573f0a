package app.prefs;

import android.content.SharedPreferences;

import com.zoho.accounts.lannovo.LannoVoApplication;

/**
 * The app's preferences (PrefsHelper.getPrefs of the application context) for callers that hold no
 * context: one instance, made on first use.
 */
public final class PreferenceStore {
    private static PreferenceStore instance;

    private final SharedPreferences preferences;

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore(PrefsHelper.getPrefs(LannoVoApplication.appContext));
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

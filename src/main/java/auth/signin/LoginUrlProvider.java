/*
 * Enum singleton that builds the login, re-auth and redirect URLs from string resources and stored
 * preferences. getLoginURL prefixes the formatted login path with the default host from resources.
 * reauthUrl builds on getServiceURL, which reads a shared preferences file and may also write to
 * it. Every resource read goes through DeviceUtils.INSTANCE, and a null lookup result fails with a
 * NullPointerException from Intrinsics.
 */
package auth.signin;

import app.db.query.Strings;
import kotlin.enums.EnumEntriesKt;



import application.AppCompanion;

import kotlin.enums.EnumEntries;

import android.content.SharedPreferences;
import android.net.Uri;

import com.zoho.accounts.lannovo.R;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public enum LoginUrlProvider {

    INSTANCE;

    /**
     * Shared helper for resource strings, URL encoding and the application's stored preferences.
     */
    private DeviceUtils lannoVoUtil = DeviceUtils.INSTANCE;

    /**
     * The client resource is encoded through getEncode; if encoding failed and returned null, the
     * Intrinsics check throws here instead of putting null into the URL.
     */
    private final String getClientId(){
        String encode = lannoVoUtil.getEncode(this.getString(R.string.client));
        Intrinsics.checkNotNullExpressionValue(encode,"getEncode(...)");
        return encode;
    }


    public final String getLoginURL() {
        String host =  this.getLoginServiceURL();
        // The login path format gets three arguments in order: the encoded client id, a fixed
        // comma-joined list, and the redirect URL, which is passed without encoding.
        String appendString = String.format(
                this.getString(R.string.iam_oauth_login_path_params),
                getClientId(),
                      "aaaserver.profile.READ," +
                      "aaaserver.profile.UPDATE," +
                      "aaaserver.tpsecret.ALL," +
                      "aaaserver.device.ALL," +
                      "aaaserver.mfa.UPDATE," +
                      "aaaserver.signinpreference.UPDATE," +
                      "aaaserver.recovery.UPDATE," +
                      "aaaserver.recovery.READ," +
                      "aaaserver.recovery.DELETE," +
                      "aaaserver.recovery.CREATE," +
                      "aaaserver.usersessions.READ," +
                      "aaaserver.usersessions.DELETE," +
                      "aaaserver.userbackupcode.UPDATE," +
                      "aaaserver.userpassword.UPDATE," +
                      "aaaserver.mfalogout.DELETE," +
                      "aaaserver.reauth.CREATE," +
                      "aaaserver.reauth.UPDATE," +
                      "aaaserver.userprofile.UPDATE," +
                      "aaaserver.userprofile.READ," +
                      "zohocontacts.userphoto.READ," +
                      "zohoprofile.userphoto.READ," +
                      "zohoprofile.userphoto.UPDATE," +
                      "aaaserver.mobilerecovery.ALL," +
                      "aaaserver.passkey.ALL," +
                      "ZohoProfile.userinfo.READ," +
                      "profile.userinfo.READ," +
                      "ZohoARM.oneauthnotification.READ," +
                      "ZohoARM.oneauthnotification.UPDATE," +
                      "ZohoARM.yearendwrapped.READ," +
                      "ZohoARM.armagentmobileapi.CREATE," +
                      "ZohoVault.user.ALL," +
                      "ZohoVault.secrets.ALL," +
                      "ZohoVault.others.ALL," +
                      "ZohoARM.securityscore.READ",
                getRedirectURL()
        );
        // The host comes from the default server resource and not from getServiceURL, so a stored
        // server does not change the login URL.
        return host + appendString;
    }
    // Prefers the server stored in the shared prefs, then the app's stored server, then the default one.
    public final String getServiceURL() {
        String SP_KEY_ACC_SERVER = "accounts-server";
        SharedPreferences spZoho = AppCompanion.getAppContext().
                getSharedPreferences("com.zoho.myzoho.prefs", 0);

        String serverUrl = spZoho.getString(SP_KEY_ACC_SERVER, null);
        // A blank stored value counts as missing and falls through to the copy step below.
        if(serverUrl != null && !Strings.isBlank(serverUrl)) {
            return spZoho.getString(SP_KEY_ACC_SERVER,null);
        }

        SharedPreferences sp =
                AppCompanion.getAppContext().
                        getSharedPreferences("com.zoho.myzoho.prefs", 0);
        // Copies the application's stored server into this preferences file with apply, so the
        // write happens in the background; an empty value is copied too and counts as blank on the
        // next call.
        sp.edit().putString(SP_KEY_ACC_SERVER, lannoVoUtil.getSharedPref().
                getStringPref(SP_KEY_ACC_SERVER)).apply();
        String url = lannoVoUtil.getSharedPref().getStringPref(SP_KEY_ACC_SERVER);
        // An empty application value falls back to the default server resource.
        return url.length() ==0 ? lannoVoUtil.getString(
                R.string.accounts_prod_server_code ) : url;
    }
    public final String reauthUrl(final String incToken) {
        // A null token or redirect value is left out of the query. HashMap sets no iteration
        // order, so the two parameters may appear in either order.
        Map<String, String> params = new HashMap();
        params.put("inc_token", incToken);
        params.put("redirect_uri", getRedirectURL());
        // The fixed inactive-token path is appended directly to whatever getServiceURL returns,
        // with no check for a trailing slash.
        Uri uri =  Uri.parse(this.getServiceURL() + "/oauth/v2/mobile/inactive/token");
        Intrinsics.checkNotNullExpressionValue(uri,"parse(...)");
        Uri.Builder builder = uri.buildUpon();
        for (String key : params.keySet()) {
            if (key != null && params.get(key) != null) {
                builder.appendQueryParameter(key, params.get(key));
            }
        }
        Uri built = builder.build();
        Intrinsics.checkNotNullExpressionValue(built, "build(...)");
        String result = built.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
    public final String getRedirectServiceURL(){
        // String.valueOf changes nothing here, because the private getString has already rejected
        // null.
        return String.valueOf(this.getString(R.string.accounts_redirect_path));
    };
    public final String getRedirectURL() {
        return String.valueOf(this.getString(R.string.iam_oauth_redirect_url));
    };
    public final String getLoginServiceURL(){
        return String.valueOf(this.getString(R.string.accounts_prod_server_code));
    }
    private String getString(int resId) {
        String string = lannoVoUtil.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string,"getString(...)");
        return string;
    }
    /**
     * Holds an instance of the empty LannoVoCompanion class.
     */
    public static final LannoVoCompanion Companion = new LannoVoCompanion();

    /**
     * The entries list is built once from values() and returned as-is by getEntries.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        EnumEntries entries = ENTRIES;
        return entries;
    }
}

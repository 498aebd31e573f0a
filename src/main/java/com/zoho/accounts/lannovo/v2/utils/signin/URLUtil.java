/*
 * Builds the accounts-server URLs used in sign-in, taking hosts, paths and the client id from
 * string resources through LannoVoUtil and adding query parameters with appendParamMap.
 * getIAMOAuthURL builds the mobile OAuth authorize request, including an app_verify value made by
 * AES-encrypting device details with MyZohoUtil's public key as the key. getSignUpUrl places such
 * a request inside the register page URL as its serviceurl. getServiceURL keeps the accounts
 * server in the custom preferences, seeding it from the default shared preferences when it is
 * missing.
 */
package com.zoho.accounts.lannovo.v2.utils.signin;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper;
import com.zoho.accounts.zohoaccounts.Log;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public enum URLUtil {
    INSTANCE;
    LannoVoUtil lannoVoUtil = LannoVoUtil.INSTANCE;

    private String getString(int id) {
        return lannoVoUtil.getString(id);
    }

    private native static String getkey();

    /**
     * When the custom store has no "accounts-server" entry, the value is read from the default
     * shared preferences, written to the custom store with apply() and returned directly, so later
     * calls read the copy.
     */
    public String getServiceURL() {
        //falls back to the default shared pref and copies the value into the custom prefs.
        if (PreferenceHelper.INSTANCE.customPrefs(LannoVoApplication.getAppContext()).getString("accounts-server", null) == null) {
            PreferenceHelper.INSTANCE.customPrefs(LannoVoApplication.getAppContext()).edit().putString("accounts-server", lannoVoUtil.getSharedPref().getFromSharedPref("accounts-server")).apply();
            return lannoVoUtil.getSharedPref().getFromSharedPref("accounts-server");
        }
        return PreferenceHelper.INSTANCE.customPrefs(LannoVoApplication.getAppContext()).getString("accounts-server", null);
    }
    public String getLoginServiceURL() {
        return getString(R.string.iam_server_url);
    }

    public String getRedirectURL() {
        return getString(R.string.url_redirect);
    }

    public String getClientId() {
        return lannoVoUtil.getEncode(getString(R.string.c_id));
    }

    public String getLoginURL() {
        final String scopes = "aaaserver.profile.READ,aaaserver.profile.UPDATE,aaaserver.tpsecret.ALL,aaaserver.device.ALL,aaaserver.mfa.UPDATE,aaaserver.signinpreference.UPDATE,aaaserver.recovery.UPDATE,aaaserver.recovery.READ,aaaserver.recovery.DELETE,aaaserver.recovery.CREATE,aaaserver.usersessions.READ,aaaserver.usersessions.DELETE,aaaserver.userbackupcode.UPDATE,aaaserver.userpassword.UPDATE,aaaserver.mfalogout.DELETE,aaaserver.reauth.CREATE,aaaserver.reauth.UPDATE,aaaserver.userprofile.UPDATE,aaaserver.userprofile.READ,zohocontacts.userphoto.READ,zohoprofile.userphoto.READ,zohoprofile.userphoto.UPDATE,aaaserver.mobilerecovery.ALL";
        // url_login is a format string whose three placeholders take, in order, the encoded client
        // id, the scope list and the redirect URL, and the result is appended to the IAM server
        // URL.
        return getLoginServiceURL() + String.format(getString(R.string.url_login), getClientId(), scopes, getRedirectURL());
    }

    public String getRedirectServiceURL() {
        return getString(R.string.url_serviceurl);
    }

    public String getUploadProfilePhotoURL() {
        return getString(R.string.url_upload_profile_photo);
    }

    public String getSignUpUrl(Context context) {
        final String scopes = "aaaserver.profile.READ,aaaserver.profile.UPDATE,aaaserver.tpsecret.ALL,aaaserver.device.ALL,aaaserver.mfa.UPDATE,aaaserver.signinpreference.UPDATE,aaaserver.recovery.UPDATE,aaaserver.recovery.READ,aaaserver.recovery.DELETE,aaaserver.recovery.CREATE,aaaserver.usersessions.READ,aaaserver.usersessions.DELETE,aaaserver.userbackupcode.UPDATE,aaaserver.userpassword.UPDATE,aaaserver.mfalogout.DELETE,aaaserver.reauth.CREATE,aaaserver.reauth.UPDATE,aaaserver.userprofile.UPDATE,aaaserver.userprofile.READ,zohocontacts.userphoto.READ,zohoprofile.userphoto.READ,zohoprofile.userphoto.UPDATE,aaaserver.mobilerecovery.ALL";
        // Takes the first 20 characters of the 36-character random UUID text, hyphens included, as
        // the OAuth state.
        String uuid = new String(UUID.randomUUID().toString().getBytes()).substring(0,20);
        // forcelogout is added to the finished OAuth URL, so it ends up encoded inside the
        // serviceurl parameter value.
        String serviceUrl = getIAMOAuthURL(context, scopes, uuid, null) + "&forcelogout=true";
        Map<String, String> params = new HashMap<>();
        params.put("serviceurl",serviceUrl);
        params.put("is_android","true");
        params.put("servicename","aaaserver");
        return appendParamMap(Uri.parse(getLoginServiceURL()+"/accounts/register"),params).toString();
    }

    public String reauthUrl(Context context, String enc_token){
        HashMap<String,String> map = new HashMap<>();
        map.put("inc_token",enc_token);
        map.put("redirect_uri",getRedirectURL());
        return appendParamMap(Uri.parse(getServiceURL()+"/oauth/v2/mobile/inactive/token"),map).toString();
    }

    public String getIAMOAuthURL(Context context, final String scopes, String state, Map<String, String> customKV_Params) {

        MyZohoUtil myZohoUtil = new MyZohoUtil();
        HashMap<String, String> map = new HashMap<>();
        map.put("scope", scopes);
        map.put("client_id", getClientId());
        map.put("redirect_uri", getRedirectURL());
        map.put("response_type", "code");
        map.put("state", state);
        map.put("ss_id", myZohoUtil.getPublicKey(context));
        map.put("access_type", "offline");
        // If encryption fails this is null, and appendParamMap then leaves app_verify out of the
        // URL.
        map.put("app_verify",getAppVerifyParams(context));
        map.put("is_android","true");

        // Custom pairs are copied last, so a key such as state or scope given here replaces the
        // default.
        if (customKV_Params != null && !customKV_Params.isEmpty()) {
            map.putAll(customKV_Params);
        }

        return appendParamMap(Uri.parse(getLoginServiceURL() +"/oauth/v2/mobile/auth"), map).toString();
    }
    /**
     * Uri.Builder percent-encodes each key and value. Pairs with a null key or value are skipped.
     * The order of parameters follows the map's iteration order, which for a HashMap is
     * unspecified.
     */
    public static Uri appendParamMap( Uri baseUri, Map<String, String> params )
    {
        Uri.Builder builder = baseUri.buildUpon();

        for( String key : params.keySet() )
        {
            if( key==null || params.get(key)==null )
                continue;
            String value = params.get(key);
            builder.appendQueryParameter(key, value);
        }

        return builder.build();
    }

    private static String getAppVerifyParams(Context context){
        String deviceModel = Build.MODEL;
        String deviceManufacturer = Build.BRAND;
        String packageName = context.getPackageName();
        // Model and brand are joined with no separator, so "Pixel 7" and "google" give "Pixel
        // 7google".
        String deviceName = deviceModel + deviceManufacturer;
        JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("deviceModel",deviceModel);
                jsonObject.put("packageName",packageName);
                jsonObject.put("deviceName",deviceName);
                jsonObject.put("timestamp",System.currentTimeMillis());
            } catch (JSONException e) {
                //dont report
            }

        return encryptWithAES(context,jsonObject.toString());
    }

    static String encryptWithAES(Context context ,String data) {

        try {

            // The key is the public key string's bytes in the default charset. AES accepts only
            // 16, 24 or 32 bytes, so any other length makes init throw, and the method then
            // returns null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(new MyZohoUtil().getPublicKey(context).getBytes(),"AES");

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,secretKeySpec);
            byte[] encryptedBytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));

            // Flag 10 is URL_SAFE (8) plus NO_WRAP (2). This swaps '+' and '/' for '-' and '_' and
            // adds no line breaks.
            return Base64.encodeToString(encryptedBytes,10);
        } catch (Exception e) {

            e.printStackTrace();
            Log.logNonFatalToJanalytics(e);
        }

        return null;
    }
}

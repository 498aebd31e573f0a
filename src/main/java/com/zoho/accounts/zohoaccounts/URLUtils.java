package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the accounts-server URLs used for OAuth sign-in, token exchange, provider login and
 * sign-up, reading the IAMConfig singleton and stored preferences. buildAuthParams gathers the
 * OAuth query values, including encrypted device details from buildDeviceInfo, and appendParams
 * attaches them to a URI. buildSignUpUrl nests a full buildAuthUrl result as its serviceurl, so
 * sign-up ends in the OAuth flow.
 */
class URLUtils {

    // Add params to url
    public static Uri appendParams(Uri uri, HashMap<String, String> params) {
        Uri.Builder builder = uri.buildUpon();
        // Entries with a null key or value are dropped, and HashMap order decides the order of the
        // query parameters.
        for (String key : params.keySet()) {
            if (key != null && params.get(key) != null) {
                builder.appendQueryParameter(key, params.get(key));
            }
        }
        return builder.build();
    }

    // Build Device Info
    public static String buildDeviceInfo(Context context) {
        try {
        String deviceModel = Build.MODEL;
        String deviceBrand = Build.BRAND;
        String packageName = context.getPackageName();

            // The model and brand are joined with no separator.
            String deviceInfo = deviceModel + deviceBrand;
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("deviceModel", deviceModel);
                jsonObject.put("packageName", packageName);
                jsonObject.put("deviceName", deviceInfo);
                jsonObject.put("timestamp", System.currentTimeMillis());

                // A failed JSON put still leaves a partial object, which is encrypted below.
                String deviceId = DeviceIDHelper.getDeviceId(context);
                if (deviceId != null) {
                    jsonObject.put("deviceId", DeviceIDHelper.getDeviceId(context));
                }
            } catch (JSONException e) {
                LogUtil.logThrowable(e);
            }

            // The JSON is turned into bytes with the platform default charset before encryption;
            // any exception, including one from encryption, makes the method return null.
            return CryptoUtil.encrypt(jsonObject.toString().getBytes());

        } catch (Exception e) {
            LogUtil.logException(e);
        }
        return null;
    }

    // Get domain
    public static String getDomain(Context context, UserData data) {
        // The user's own accounts server wins; otherwise the configured base URL is passed through
        // the SDK's URL transform.
        if (data != null && data.accountsBaseUrl != null)
            return data.accountsBaseUrl;
        return IAMOAuth2SDK.getInstance(context).getTransformedUrl(IAMConfig.instance.getBaseUrl());
    }

    // Build oauth params
    public static HashMap buildAuthParams(Context context, String scope, HashMap options) {
        HashMap params = new HashMap<String, String>();
        IAMConfig config = IAMConfig.instance;

        params.put("scope", scope);
        params.put("client_id", config.clientId);
        params.put("redirect_uri", config.redirectUri);
        params.put("response_type", "code");
        // This is null when no "publickey" is stored, and appendParams then leaves ss_id out.
        params.put("ss_id", PreferenceHelper.getPreference(context, "publickey"));
        params.put("access_type", "offline");

        if (config.tokenConfig != null) {
            params.put("token", Util.getAppToken());
        }

        params.put("verify_app", buildDeviceInfo(context));

        if (options != null && !options.isEmpty()) {
            // Caller options are added last, so they override defaults such as scope.
            params.putAll(options);
        }
        return params;
    }

    // Build token url
    public static String buildTokenUrl(String domain) {
        return Uri.parse(domain + "/oauth/v2/token").toString();
    }

    // Build authorization url
    public static String buildAuthUrl(Context context, String scope, HashMap options, String domain) {
        HashMap params = buildAuthParams(context, scope, options);
        // With no domain, the untransformed configured base URL is used.
        if (domain == null) {
            return appendParams(Uri.parse(IAMConfig.instance.getBaseUrl() + "/oauth/v2/mobile/auth"), params)
                .toString();
        } else {
            return appendParams(Uri.parse(domain + "/oauth/v2/mobile/auth"), params).toString();
        }
    }

    // Build fsr url for the given provider
    public static String buildFsrUrl(String loginId) {
        return Uri.parse(IAMConfig.instance.getBaseUrl() + "/accounts/fsr?provider=" + loginId).toString();
    }

    public static String getDomainLabel(Context context, UserData data) {
        String[] domainLabels =
            context.getResources().getStringArray(2130903061);
        String domainLabel = data.accountsBaseUrl;

        // "localzoho" is checked before "cn", so a URL containing both picks index 1; anything
        // else falls to index 0. accountsBaseUrl must be non-null here.
        if (domainLabel.contains("localzoho")) {
            return domainLabels[1];
        } else if (domainLabel.contains("cn")) {
            return domainLabels[2];
        } else {
            return domainLabels[0];
        }
    }

    // Build signup url
    public static String buildSignUpUrl(Context context, HashMap options) {
        HashMap params = new HashMap<String, String>();

        if (options != null) {
            params.putAll(options);
        }

        IAMConfig config = IAMConfig.instance;
        // IAM_CID and serviceurl are set after the caller options, so they override the same keys
        // from options.
        params.put("IAM_CID", config.clientId);

        HashMap options1 = null;
        if (Util.isNewApp(context)) {
            options1 = new HashMap<String, String>();
            options1.put("is_new_app", "true");
        }
        params.put(
            "serviceurl", buildAuthUrl(context, config.scope, options1, null) + "&forcelogout=true");

        if (config.customSignUp) {
            SharedPreferences sharedPreferences =
                context.getSharedPreferences("iamlib.properties", Context.MODE_PRIVATE);
            String customSignUpUrl = sharedPreferences.getString("custom_sign_up_url", null);
            String customSignUpCnUrl = sharedPreferences.getString("custom_sign_up_cn_url", null);

            if (customSignUpCnUrl != null) {
                customSignUpUrl = config.chinaSetup ? customSignUpCnUrl : customSignUpUrl;
            } else {
                try {
                    URL signUpUrl = new URL(customSignUpUrl);
                    String cnHost = signUpUrl.getHost().concat(".cn");

                    customSignUpCnUrl =
                        new URL(signUpUrl.getProtocol(), cnHost, signUpUrl.getFile()).toString();
                    customSignUpUrl = config.chinaSetup ? customSignUpCnUrl : customSignUpUrl;
                } catch (MalformedURLException e) {
                    LogUtil.logException(e);
                }
            }

            return appendParams(Uri.parse(customSignUpUrl), params).toString();
        } else {
            // Without a custom sign-up, the request goes to the base URL's /register with a fixed
            // servicename.
            params.put("servicename", "aaaserver");

            return appendParams(Uri.parse(config.getBaseUrl() + "/register"), params).toString();
        }
    }
}

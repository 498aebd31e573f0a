package com.zoho.accounts.clientframework;

import android.content.Context;
import android.text.TextUtils;

/**
 * The accounts server's client-portal OAuth URLs: {accounts}/clientoauth/v2/{portal id}/auth,
 * /token, /token/revoke and /remote/token, from the settings IAMClientSDK.init was given (or the
 * app's string resources of the same names).
 */
class URLUtil {

    private static String getOAuthBase(Context context) {
        IAMClientSDK sdk = IAMClientSDK.getInstance(context);
        return sdk.getAccountsPortalBaseUrl() + "/clientoauth/v2/" + sdk.getPortalID();
    }

    /**
     * The sign-in page: an authorization code for the scopes, sent to the redirect URL with state.
     */
    static String getIAMOAuthURL(Context context, String state, String scopes) {
        IAMClientSDK sdk = IAMClientSDK.getInstance(context);
        return getOAuthBase(context) + "/auth?response_type=code&access_type=offline"
                + "&client_id=" + sdk.getClientID()
                + "&scope=" + Util.encode(scopes)
                + "&redirect_uri=" + Util.encode(getRedirectURL(context))
                + "&state=" + Util.encode(state);
    }

    static String getIAMOAuthTokenURL(Context context) {
        return getOAuthBase(context) + "/token";
    }

    static String getIAMRevokeURL(Context context) {
        return getOAuthBase(context) + "/token/revoke";
    }

    /**
     * Exchanges the app's own user token (mobileToken) for the framework's tokens.
     */
    static String getRemoteAuthURL(Context context, String mobileToken) {
        IAMClientSDK sdk = IAMClientSDK.getInstance(context);
        return getOAuthBase(context) + "/remote/token"
                + "?client_id=" + sdk.getClientID()
                + "&client_secret=" + sdk.getClientSecret()
                + "&scope=" + Util.encode(sdk.getScopes())
                + "&user_token=" + Util.encode(mobileToken);
    }

    /**
     * The redirect URL given to init, else the app's "redir_url" string.
     */
    static String getRedirectURL(Context context) {
        String redirect = IAMClientSDK.getInstance(context).getRedirUrl();
        return TextUtils.isEmpty(redirect) ? getRedirectURLFromXML(context) : redirect;
    }

    static String getAccountsURLFromXML(Context context) {
        return getFromXML(context, "iam_portal_url");
    }

    static String getRedirectURLFromXML(Context context) {
        return getFromXML(context, "redir_url");
    }

    /**
     * The app's string resource of that name; null when the app has none.
     */
    static String getFromXML(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : null;
    }
}

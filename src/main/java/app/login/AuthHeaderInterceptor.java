/*
 * Adds headers to every request sent through the client: an OAuth Authorization header when a
 * token is set, each caller-supplied header, and a User-Agent built from fixed SDK and app
 * versions, the Android API level, the URL-encoded device maker and model, and the default locale.
 * ApiClientFactory.buildClient reads the token once from preferences and gives each client its own
 * instance, so a token changed later reaches only clients built afterwards.
 */
package app.login;

import app.migration.BundleCompat;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

    public final String authToken;
    public final HashMap<String, String> extraHeaders;

    public AuthHeaderInterceptor(String authToken, HashMap<String, String> extraHeaders) {
        this.authToken = authToken;
        this.extraHeaders = extraHeaders;
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        Request.Builder builder = chain.request().newBuilder();
        String locale = "";
        String appVersion = "";
        // An empty token, which buildClient passes when no access_token is stored, sends no
        // Authorization header rather than a bare prefix.
        if (authToken != null && !authToken.isEmpty()) {
            builder.addHeader("Authorization", "Zoho-oauthtoken " + authToken);
        }
        if (extraHeaders != null && !extraHeaders.isEmpty()) {
            for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                // addHeader appends rather than replaces, so a key already on the request is sent
                // twice.
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        try {
            appVersion = "4.2.5 (192)";
            // A locale with no country yields a trailing hyphen, e.g. "en-".
            locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        } catch (Exception exception) {
            // ignored
        }
        String sdkVersion = "";
        String encodedManufacturer = "";
        String encodedModel = "";

        try {
            // never taken; keeps the checked catch below valid
            if (false) {
                throw new UnsupportedEncodingException();
            }
            sdkVersion = "6.4.2";
            // From API 33 the maker and model go through BundleCompat with the default charset;
            // older releases use the one-argument URLEncoder.encode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                encodedManufacturer = BundleCompat.encodeManufacturer(Charset.defaultCharset());
                encodedModel = BundleCompat.encodeModel(Charset.defaultCharset());
            } else {
                encodedManufacturer = URLEncoder.encode(Build.MANUFACTURER);
                encodedModel = URLEncoder.encode(Build.MODEL);
            }
        } catch (UnsupportedEncodingException exception) {
            // ignored
        }
        // Yields e.g. "Z_IAMSDK/6.4.2 (SSO) com.zoho.accounts.lannovo/4.2.5 (192) Android/34
        // (<manufacturer>; <model>; en-US)".
        String userAgent = String.format("Z_IAMSDK/%s (SSO) %s/%s Android/%s (%s; %s; %s)", Arrays.copyOf(new Object[]{sdkVersion, "com.zoho.accounts.lannovo", appVersion, Build.VERSION.SDK_INT, encodedManufacturer, encodedModel, locale}, 7));
        builder.addHeader("User-Agent", userAgent);
        return chain.proceed(builder.build());
    }
}

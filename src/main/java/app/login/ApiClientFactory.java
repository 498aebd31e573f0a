package app.login;

import app.auth.flow.AppShortcuts;

import auth.signin.LoginUrlProvider;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.zoho.accounts.lannovo.LannoVoApplication;

public abstract class ApiClientFactory {
    /**
     * System property naming a base URL that replaces the accounts server's for every client built
     * here, e.g. a test server on 127.0.0.1. Unset, the code's own URLs are used.
     */
    public static final String BASE_URL_PROPERTY = "lannovo.accounts.baseUrl";

    private static String baseUrl(String codeBaseUrl) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        // A server on this machine that the stand-in itself named (another data centre's, to which the
        // user moved) is reached as named; the property replaces the code's own URLs.
        if (codeBaseUrl != null && codeBaseUrl.startsWith("http://127.0.0.1:")) {
            return codeBaseUrl;
        }
        return override != null && !override.isEmpty() ? override : codeBaseUrl;
    }

    /**
     * A non-null override URL takes precedence; otherwise the base URL comes from the account
     * stored for zuid.
     */
    public static Retrofit create(String zuid, String overrideBaseUrl, HashMap<String, String> extraHeaders) {
        if (overrideBaseUrl != null) {
            return createForBaseUrl(extraHeaders, overrideBaseUrl);
        } else {
            return createForZuid(zuid, extraHeaders);
        }
    }


    public static Retrofit createForZuid(String zuid, HashMap<String, String> extraHeaders) {
        Retrofit.Builder builder = new Retrofit.Builder();
        LannoVoDbHelper openDatabase = LannoVoDbHelper.INSTANCE;
        ZohoUser findUserByZuid = LannoVoDbHelper.findUserByZuid(zuid);
        // A zuid with no stored account passes null to baseUrl, and Retrofit throws instead of
        // building.
        Retrofit build = builder.baseUrl(baseUrl(findUserByZuid != null ? findUserByZuid.getBaseUrl() : null)).addConverterFactory(GsonConverterFactory.create()).client(buildClient(extraHeaders).build()).build();
        return build;
    }


    /**
     * The base URL comes from LoginUrlProvider's service URL, not from any stored account.
     */
    public static Retrofit createDefault(HashMap<String, String> extraHeaders) {
        Retrofit build = new Retrofit.Builder()
                .baseUrl(baseUrl(LoginUrlProvider.INSTANCE.getServiceURL()))
                .addConverterFactory(GsonConverterFactory.create())
                .client(buildClient(extraHeaders).build())
                .build();
        return build;
    }

    /** createDefault, under the name the SSO requests (ScopeUpdateRequest, TokenScopeUpdateRequest) call. */
    public static Retrofit forHeaders(HashMap<String, String> extraHeaders) {
        return createDefault(extraHeaders);
    }

    /** create, under the name the push-approval request (NotificationApprovalRequest) calls. */
    public static Retrofit forUser(String zuid, String overrideBaseUrl, HashMap<String, String> extraHeaders) {
        return create(zuid, overrideBaseUrl, extraHeaders);
    }

    /** createForBaseUrl, under the name the MFA mode update (MfaSetupRequest) calls. */
    public static Retrofit getRetrofit(HashMap<String, String> extraHeaders, String baseUrl) {
        return createForBaseUrl(extraHeaders, baseUrl);
    }

    public static Retrofit createForBaseUrl(HashMap<String, String> extraHeaders, String baseUrl) {
        Retrofit build = new Retrofit.Builder().baseUrl(baseUrl(baseUrl)).addConverterFactory(GsonConverterFactory.create()).client(buildClient(extraHeaders).build()).build();
        return build;
    }

    /**
     * Returns the builder rather than the client, so callers can add settings before build().
     */
    public static OkHttpClient.Builder buildClient(HashMap<String, String> extraHeaders) {
        // The token is read once here. A client built earlier keeps its old token, and the empty
        // default means no Authorization header.
        String token = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("access_token", "");
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        interceptor.level(HttpLoggingInterceptor.Level.BODY);
        // BODY level logs full headers and bodies, so this interceptor is only added in debug
        // mode.
        if (AppShortcuts.debugMode) {
            builder.addInterceptor(interceptor);
        }
        // Each of connect, read and write gets 30 seconds.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        // Added after the logger, which therefore logs the request before Authorization and
        // User-Agent are attached.
        builder.addInterceptor(new AuthHeaderInterceptor(token, extraHeaders));
        return builder;
    }
}

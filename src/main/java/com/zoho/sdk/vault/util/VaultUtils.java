package com.zoho.sdk.vault.util;

import account.TrackingState;

import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;

import bridge.NetworkMonitor;
import bridge.NotificationBuilderImpl;

import callback.NotificationFactory;

import app.security.PassphraseViewModel;

import dispatch.SecretCache;

import app.dispatch3.TaskDispatcher;

import app.jsbridge.JsWebView;

import app.oauth.PostingTimerTask;

import weakrefs.ActivityStack;

import android.app.Activity;
import android.security.keystore.KeyGenParameterSpec;

import com.google.gson.Gson;
import com.zoho.accounts.lannovo.LannoVoApplication;

import java.security.KeyStore;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import javax.crypto.KeyGenerator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Static holder for the executor, application callback, compiled validation patterns and lazily
 * computed flags. executor, locationFlowSource and parentCallback must be assigned before their
 * getters are called, or the getters throw.
 */
public final class VaultUtils {
    public static PassphraseViewModel locationFlowSource;
    public static final ActivityFinder appCache;
    // The same finder under the name the Kotlin-style callers read it by.
    public static final ActivityFinder activityFinder;
    public static final SecretCache secretCache;
    public static TaskDispatcher executor;
    public static NotificationBuilderImpl parentCallback;
    public static final Lazy autofillApps;
    public static final Lazy knownBrowsers;
    public static final Lazy cacheEnabledFlag;
    public static final Lazy ocrEnabledFlag;
    public static final Lazy versionCode;
    public static final Lazy clipboardClearFlag;
    public static final Lazy useEvaluateJavascript;
    public static final Pattern invalidCharPattern;
    public static final Pattern startsWithLetterPattern;
    public static final Pattern upperCasePattern;
    public static final Pattern digitsPattern;
    public static final Pattern specialCharPattern;
    public static final Pattern urlPattern;
    public static final Pattern urlSchemePattern;
    // Set by the first createMasterKey that registers Tink's primitives.
    private static final AtomicBoolean cryptoRegistered = new AtomicBoolean(false);

    static {
        ActivityFinder finder = new ActivityFinder();
        finder.activityStack = (ActivityStack) (new ActivityStack(7));
        appCache = finder;
        activityFinder = finder;
        secretCache = new SecretCache(appCache);
        // Matches any single character outside the allowed set: ASCII letters and digits, the
        // listed punctuation, whitespace, and any non-Basic-Latin character. A match means the
        // input holds a disallowed ASCII symbol.
        Pattern pattern = Pattern.compile("((?![0-9a-zA-Z_\\-.$@?,:'/!\\P{InBasicLatin}\\s]).)");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        invalidCharPattern = pattern;
        pattern = Pattern.compile("^[a-zA-Z]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        startsWithLetterPattern = pattern;
        pattern = Pattern.compile("[A-Z]+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        upperCasePattern = pattern;
        // The lowercase pattern is compiled but never stored, so nothing here can use it.
        pattern = Pattern.compile("[a-z]+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        pattern = Pattern.compile("[0-9]+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        digitsPattern = pattern;
        pattern = Pattern.compile("[^a-zA-Z0-9 \\n\\t]+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        specialCharPattern = pattern;
        pattern = Pattern.compile("^(ht|f)tp(s?)://[-.\\w]*(/?)([a-zA-Z0-9\\-.?,:;'/\\\\+=&%$#_@*|~]*)?$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        urlPattern = pattern;
        // This extended scheme list and the next pattern are compiled and then discarded; only
        // urlPattern and urlSchemePattern are kept.
        pattern = Pattern.compile("^(http(s?)|((s|t)?)ftp|ssh|file|telnet|nfs|chrome-extension|moz-extension|ms-browser-extension|safari-extension)://[-.\\w]*(/?)([a-zA-Z0-9\\-.?,:;'/\\\\+=&amp;%$#_@*|~!]*)?$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        pattern = Pattern.compile("^(ht|f)tp(s?)://[-.\\w]*(/?)([a-zA-Z0-9\\-.?,:;'/\\\\+=&%$#_@*|~!]*)?$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        pattern = Pattern.compile("^(ht|f)tp(s?)://$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        urlSchemePattern = pattern;
        pattern = Pattern.compile("^(ht|f)tp(s?)://");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        // These two bullet patterns (all U+2022, or bullets plus one trailing non-bullet) are also
        // built and not kept.
        pattern = Pattern.compile("^\\u2022+$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        pattern = Pattern.compile("^\\u2022+[^\\u2022]$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        // Lazies not assigned to a field are created and dropped, so their providers never run.
        LazyKt.lazy(ValueProvider.BANK_URL);
        autofillApps = LazyKt.lazy(ValueProvider.AUTOFILL_APPS);
        knownBrowsers = LazyKt.lazy(ValueProvider.KNOWN_BROWSERS);
        LazyKt.lazy(ValueProvider.EXEMPT_ACTIVITIES);
        LazyKt.lazy(ValueProvider.NEW_INSTANCE);
        // Field names and provider names disagree here (VERSION_NAME feeds cacheEnabledFlag,
        // USER_AGENT feeds clipboardClearFlag); callers get whatever the provider returns, not
        // what the field name suggests.
        cacheEnabledFlag = LazyKt.lazy(ValueProvider.VERSION_NAME);
        ocrEnabledFlag = LazyKt.lazy(ValueProvider.BUILD_NUMBER);
        versionCode = LazyKt.lazy(ValueProvider.VERSION_CODE);
        clipboardClearFlag = LazyKt.lazy(ValueProvider.USER_AGENT);
        useEvaluateJavascript = LazyKt.lazy(ValueProvider.WEBVIEW_JS_SUPPORTED);
    }

    /**
     * Runs the action once after delayMillis through a PostingTimerTask bound to the dispatcher.
     * Each call starts a new Timer thread, which ends once the action has run; the caller owns the
     * returned Timer and must cancel it to stop it early.
     */
    public static final Timer scheduleDelayed(long delayMillis, Function0<? extends Object> action) {
        TaskDispatcher dispatcher = getExecutor();
        final Timer timer = new Timer();
        final PostingTimerTask task = new PostingTimerTask(dispatcher, action);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, delayMillis);
        return timer;
    }

    /**
     * Actions may run concurrently on the executor's thread pool, with no ordering between calls.
     */
    public static final void runOnCachedPool(Function0<? extends Object> action) {
        TaskDispatcher dispatcher = getExecutor();
        ActionRunnable runnable = new ActionRunnable(1, action);
        ((ExecutorService) dispatcher.primary).execute(runnable);
    }

    /**
     * Actions run one at a time, in submission order, on the executor's main-thread queue.
     */
    public static final void runOnSerialQueue(Function0<? extends Object> action) {
        TaskDispatcher dispatcher = getExecutor();
        ActionRunnable runnable = new ActionRunnable(0, action);
        ((Executor) dispatcher.secondary).execute(runnable);
    }

    /**
     * runOnCachedPool under the names its callers use: the action runs on the executor's pool.
     */
    public static final void runInBackground(Function0<? extends Object> action) {
        runOnCachedPool(action);
    }

    public static final void runOnCachedThread(Function0<? extends Object> action) {
        runOnCachedPool(action);
    }

    public static final void onCachedPool(Function0<? extends Object> action) {
        runOnCachedPool(action);
    }

    public static final void execute(Function0<? extends Object> action) {
        runOnCachedPool(action);
    }

    /**
     * runOnSerialQueue under the names its callers use: the action runs on the main thread, after
     * the ones posted before it.
     */
    public static final void onSerialQueue(Function0<? extends Object> action) {
        runOnSerialQueue(action);
    }

    public static final void post(Function0<? extends Object> action) {
        runOnSerialQueue(action);
    }

    public static final void postToMain(Function0<? extends Object> action) {
        runOnSerialQueue(action);
    }

    /**
     * Hands the runnable to the executor's main-thread queue, the one runOnSerialQueue uses.
     */
    public static final void runOnMainThread(Runnable runnable) {
        TaskDispatcher dispatcher = getExecutor();
        ((Executor) dispatcher.secondary).execute(runnable);
    }

    /**
     * Returns the JSON-escaped body of value without its surrounding quotes, e.g. a"b becomes
     * a\"b. Null input gives null.
     */
    public static final String escapeJsonString(String value) {
        if (value == null) {
            return null;
        } else {
            String quoted = JSONObject.quote(value);
            Intrinsics.checkNotNull(quoted);
            // Strip the surrounding quotes added by JSONObject.quote.
            value = quoted.substring(1, quoted.lastIndexOf("\""));
            Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            return value;
        }
    }

    /**
     * Returns true only when the loadUrl("javascript:") fallback was used. evaluateJavascript is
     * used when the lazy flag allows it.
     */
    public static final boolean evaluateScript(JsWebView webView, String javascript) {
        boolean usedLoadUrl;
        Intrinsics.checkNotNullParameter(javascript, "javascript");
        if ((Boolean) useEvaluateJavascript.getValue()) {
            webView.evaluateJavascript(javascript, null);
            usedLoadUrl = false;
        } else {
            webView.loadUrl("javascript:" + javascript);
            usedLoadUrl = true;
        }

        return usedLoadUrl;
    }

    /**
     * Throws if parentCallback is not set yet. The cast assumes the callback is a
     * NotificationBuilderImpl.
     */
    public static final LannoVoApplication getApplication() {
        return ((NotificationBuilderImpl) getParentCallback()).application;
    }

    /**
     * The apps the autofill service treats specially, built on first use.
     */
    public static final Set<AppWithWorkAround> getKnownAppsData() {
        return (Set<AppWithWorkAround>) autofillApps.getValue();
    }

    /**
     * The browsers the autofill service knows, built on first use.
     */
    public static final Set<KnownBrowser> getKnownBrowsers() {
        return (Set<KnownBrowser>) knownBrowsers.getValue();
    }

    /**
     * The vault's executor, under the name SecretListLoader asks for it by.
     */
    public static final TaskDispatcher getExecutors() {
        return getExecutor();
    }

    /**
     * Throws, as getParentCallback does, while the application has not handed the vault its
     * parent callback; callers run it before reading the signed-in account.
     */
    public static final void ensureInitialized() {
        getParentCallback();
    }

    /**
     * The SDK's Gson, with its secure string, role and map adapters (AppUtil.buildGson).
     */
    public static final Gson buildGson() {
        return AppUtil.INSTANCE.buildGson();
    }

    /**
     * The user agent the vault's requests send, built once from the app's version name and the
     * device.
     */
    public static final String getUserAgent() {
        return (String) clipboardClearFlag.getValue();
    }

    /**
     * The build number the vault's requests send as the SDK version, read once from its string
     * resource.
     */
    public static final Integer getBuildVersion() {
        return (Integer) ocrEnabledFlag.getValue();
    }

    /**
     * The app's version code, read once; 0 when the package lookup failed.
     */
    public static final Long getVersionCode() {
        return (Long) versionCode.getValue();
    }

    public static final TaskDispatcher getExecutor() {
        TaskDispatcher executor = VaultUtils.executor;
        if (executor != null) {
            return executor;
        } else {
            // Kotlin lateinit behaviour: throws UninitializedPropertyAccessException; the throw
            // below only satisfies the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("executor");
            throw null;
        }
    }

    public static final PassphraseViewModel getLocationFlowSource() {
        PassphraseViewModel source = VaultUtils.locationFlowSource;
        if (source != null) {
            return source;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("locationFlowSource");
            throw null;
        }
    }

    public static final NotificationFactory getParentCallback() {
        NotificationBuilderImpl callback = VaultUtils.parentCallback;
        if (callback != null) {
            return callback;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("parentCallback");
            throw null;
        }
    }

    /**
     * The varargs are copied before being passed on as format arguments.
     */
    public static final String getLocalizedString(int stringRes, Object... args) {
        String result = getApplication().getString(stringRes, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
        return result;
    }

    /**
     * Builds a new NetworkMonitor on every call and compares its state with ONLINE.
     */
    public static final boolean isOnline() {
        NotificationBuilderImpl callback = (NotificationBuilderImpl) getParentCallback();
        return new NetworkMonitor(callback.application).getNetworkState() == TrackingState.ONLINE;
    }

    /**
     * Whether the cached vault data can be synced with the server now (the device is online);
     * the requests that refresh the cached lists wait for it.
     */
    public static final boolean isSyncEnabled() {
        return isOnline();
    }

    /**
     * Reads the night bits of the topmost tracked activity's configuration. With no activity it
     * returns false.
     */
    public static final boolean isDarkMode() {
        Activity activity = (Activity) appCache.activityStack.last();
        boolean dark = false;
        if (activity == null) {
            return false;
        } else {
            // 48 is UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES.
            if ((activity.getResources().getConfiguration().uiMode & 48) == 32) {
                dark = true;
            }

            return dark;
        }
    }

    /**
     * Creates a 256-bit AES/GCM key under the alias in AndroidKeyStore if none exists; an existing
     * key is kept. Crypto registration runs at most once per process. Any failure, checked
     * exceptions included, propagates unchanged.
     */
    public static final void createMasterKey(String masterKeyAlias) {
        try {
            Intrinsics.checkNotNullParameter(masterKeyAlias, "masterKeyAlias");
            getApplication();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load((KeyStore.LoadStoreParameter) null);
            if (!keyStore.containsAlias(masterKeyAlias)) {
                // 3 = PURPOSE_ENCRYPT | PURPOSE_DECRYPT
                KeyGenParameterSpec.Builder builder = (new KeyGenParameterSpec.Builder(masterKeyAlias, 3)).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256);
                Intrinsics.checkNotNullExpressionValue(builder, "setKeySize(...)");
                KeyGenParameterSpec spec = builder.build();
                Intrinsics.checkNotNullExpressionValue(spec, "build(...)");
                KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                generator.init((AlgorithmParameterSpec) spec);
                generator.generateKey();
            }

            // compareAndSet makes CryptoSetup.register run only on the first successful call, even
            // when calls race.
            if (cryptoRegistered.compareAndSet(false, true)) {
                AeadConfig.register();
                DeterministicAeadConfig.register();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

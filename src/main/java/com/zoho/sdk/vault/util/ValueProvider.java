/*
 * Supplies ten lazily computed app values, such as version info, user-agent text, known app and
 * browser sets and autofill exclusions, through shared singleton function objects. Each public
 * constant is the same class with a different id, and invoke() switches on that id to compute the
 * value on each call. Several cases read the running Application from VaultUtils, so they need it
 * to be available when called. Callers get Object back and must cast it to the type their case
 * returns.
 */
package com.zoho.sdk.vault.util;

import app.security.VaultEnumConverters;

import app.paywall.CollectionOverflowThrower;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Set;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Acts as a zero-argument Kotlin function, so each constant can be passed wherever a Function0
 * supplier is expected.
 */
public final class ValueProvider extends Lambda<Object> implements Function0<Object> {
    public static final ValueProvider VERSION_NAME = new ValueProvider(0, 0);
    public static final ValueProvider AUTOFILL_APPS = new ValueProvider(0, 1);
    public static final ValueProvider NEW_INSTANCE = new ValueProvider(0, 2);
    public static final ValueProvider WEBVIEW_JS_SUPPORTED = new ValueProvider(0, 3);
    public static final ValueProvider KNOWN_BROWSERS = new ValueProvider(0, 4);
    public static final ValueProvider BANK_URL = new ValueProvider(0, 5);
    public static final ValueProvider USER_AGENT = new ValueProvider(0, 6);
    public static final ValueProvider EXEMPT_ACTIVITIES = new ValueProvider(0, 7);
    public static final ValueProvider BUILD_NUMBER = new ValueProvider(0, 8);
    public static final ValueProvider VERSION_CODE = new ValueProvider(0, 9);
    /**
     * Selects the branch in invoke(); ids 0 to 8 have their own cases, and 9 or any other value
     * falls to the default version-code branch.
     */
    public final int id;

    public ValueProvider(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only case 3 reads this flag; it starts true and is cleared only when the reflection
        // lookup fails.
        boolean hasEvaluateJavascript = true;
        switch (this.id) {
            case 0:
                String versionName;
                try {
                    ActivityFinder activityFinder = VaultUtils.appCache;
                    versionName = VaultUtils.getApplication().getPackageManager().getPackageInfo(VaultUtils.getApplication().getPackageName(), 0).versionName;
                    // Only NameNotFoundException is caught, so the exception this check throws on
                    // a null version name reaches the caller.
                    Intrinsics.checkNotNull(versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // A missing package yields an empty string rather than an exception.
                    versionName = "";
                }
                return versionName;
            case 1:
                // The entries are listed in KnownAppsData.kt.
                Set appsWithWorkArounds = KnownAppsData.knownAppsData();
                return appsWithWorkArounds;
            case 2:
                return new VaultEnumConverters();
            case 3:
                try {
                    // Probes for evaluateJavascript(String, ValueCallback) by reflection; the
                    // Method itself is discarded, since only whether it exists matters.
                    WebView.class.getMethod("evaluateJavascript", String.class, ValueCallback.class);
                } catch (NoSuchMethodException e) {
                    hasEvaluateJavascript = false;
                }
                return hasEvaluateJavascript;
            case 4:
                // The entries are listed in KnownAppsData.kt.
                return KnownAppsData.knownBrowsers();
            case 5:
                // A one-element set holding a single fixed URL.
                return SetsKt.setOf("https://retail.onlinesbi.sbi/");
            case 6:
                ActivityFinder activityFinder2 = VaultUtils.appCache;
                Lazy<?> appSettings = VaultUtils.cacheEnabledFlag;
                // Reads the lazy value twice and casts it to String. For example, with value "v"
                // on Android 13, SDK 33, the text ends "/v (Android 13; maker/model/33/v)".
                return "ExampleSafe/" + ((String) appSettings.getValue()) + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT + "/" + ((String) appSettings.getValue()) + ")";
            case 7:
                // Four exclusions, each pairing an activity class name with a reason text and a
                // flag; only the first entry's flag is false.
                return CollectionOverflowThrower.toSet(new ScreenAutofillConfig[]{new ScreenAutofillConfig("com.zoho.vault.ui.browser.WebViewActivity", "Need not show account switcher", false), new ScreenAutofillConfig("com.zoho.authentication.activities.AuthenticationActivity", "Pin need not be auto-filled", true), new ScreenAutofillConfig("com.zoho.vault.ui.login.PassphraseValidationActivity", "Passphrase need not be auto-filled", true), new ScreenAutofillConfig("com.zoho.vault.ui.login.PassphraseReValidationActivity", "Passphrase need not be auto-filled", true)});
            case 8:
                ActivityFinder activityFinder3 = VaultUtils.appCache;
                // String resource holding the numeric build number
                String string = VaultUtils.getApplication().getString(2131953798);
                // The string resource must hold digits only; otherwise NumberFormatException
                // escapes, since this case has no try.
                return Integer.valueOf(Integer.parseInt(string));
            // Handles id 9 and any unlisted id, returning 0 if the package lookup fails.
            default:
                long versionCode = 0;
                try {
                    ActivityFinder activityFinder4 = VaultUtils.appCache;
                    PackageInfo packageInfo = VaultUtils.getApplication().getPackageManager().getPackageInfo(VaultUtils.getApplication().getPackageName(), 0);
                    // getLongVersionCode exists only from API 28; older releases fall back to the
                    // int versionCode field, widened to long.
                    if (Build.VERSION.SDK_INT >= 28) {
                        versionCode = packageInfo.getLongVersionCode();
                    } else {
                        versionCode = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                return Long.valueOf(versionCode);
        }
    }
}

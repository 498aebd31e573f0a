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
 * One Function0 class serves ten lazily computed values; each constant picks its branch in
 * invoke() by id, so ids must stay unique and match the switch cases, and any id above 8 falls to
 * the default branch and yields the version code.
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
    public final int id;

    public ValueProvider(int arity, int id) {
        super(arity);
        this.id = id;
    }

    /**
     * Every call builds a fresh result; nothing is cached here, so callers wanting a single shared
     * value must hold it themselves, for example behind a Lazy.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Starts true and is cleared only when the reflective lookup in case 3 fails; other
        // branches ignore it.
        boolean hasEvaluateJavascript = true;
        switch (this.id) {
            case 0:
                String versionName;
                try {
                    ActivityFinder activityFinder = VaultUtils.appCache;
                    // Looks up this app's own package, so NameNotFoundException is not expected in
                    // practice, but it is a checked exception and must be handled.
                    versionName = VaultUtils.getApplication().getPackageManager().getPackageInfo(VaultUtils.getApplication().getPackageName(), 0).versionName;
                    // Throws if versionName is null, and that exception is not caught here, so a
                    // package without a version name fails the call instead of returning an empty
                    // string.
                    Intrinsics.checkNotNull(versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // On lookup failure the caller gets an empty string, never null.
                    versionName = "";
                }
                return versionName;
            case 1:
                // The last two constructor arguments are a default-parameter bit mask and a
                // marker, so the mask must match which arguments are meant to take their defaults;
                // changing an explicit argument without updating the mask can let a default
                // silently replace it.
                Set appsWithWorkArounds = ArraysKt.toSet(new AppWithWorkAround[]{new AppWithWorkAround("com.reddit.frontpage", "Reddit", "100m", "Has custom views for login fields", true, false, SetsKt.setOf("com.reddit.frontpage.redditauthprivate.ui.AuthActivityKt"), false, false, false, 928, null), new AppWithWorkAround("com.zerodha.kite3", "Kite by Zerodha", "10m", "Default Autofill: Has custom views for login fields.Legacy Autofill: Obtained classname of Username field is 'android.widget.ImageView' so it is not identified as editText.Hence only the password is auto-filled.", true, false, SetsKt.setOf((String) null), false, false, false, 928, null), new AppWithWorkAround("com.smartboxtv.nunchee.android.unitednetwork", "United Network", "10t", "default autofill does not work. skip default autofill.", false, true, SetsKt.setOf((String) null), false, false, false, 912, null), new AppWithWorkAround("com.vietnamairlines.android.app", "Vietnam Airlines", "1M+", null, false, false, null, false, false, false, 888, null), new AppWithWorkAround("com.irdeto.kplus", "K+ Live TV & VOD", "1M+", "autofill not working with keyboard integration", false, false, null, false, false, false, 880, null), new AppWithWorkAround("com.instagram.barcelona", "Threads", "100M+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, SetsKt.setOf("com.instagram.modal.ModalActivity"), false, true, false, 688, null), new AppWithWorkAround("com.instagram.android", "Instagram", "5B+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information. Also, activity of DM screen is same as the login activity", false, false, SetsKt.setOf("com.instagram.modal.ModalActivity"), false, true, true, 176, null), new AppWithWorkAround("com.instagram.lite", "Instagram Lite - Save Data", "500M+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, SetsKt.setOf("com.facebook.lite.MainActivity"), false, true, true, 176, null), new AppWithWorkAround("com.facebook.katana", "Facebook", "10B+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, SetsKt.setOf("com.facebook.bloks.facebook.loggedout.FbExperimentalLoggedOutBloksActivity"), false, true, false, 688, null), new AppWithWorkAround("com.facebook.lite", "Facebook Lite - Save Data", "1B+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, SetsKt.setOf("com.facebook.lite.MainActivity"), false, true, true, 176, null), new AppWithWorkAround("com.facebook.orca", "Messenger", "5B+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, SetsKt.setOf("com.facebook.bloks.messenger.activity.MSGBloksActivity"), false, true, false, 688, null), new AppWithWorkAround("com.facebook.talk", "Messenger Kids – The Messaging", "50M+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, SetsKt.setOf("com.facebook.talk.login.parent.TalkParentLoginActivity"), false, true, false, 688, null), new AppWithWorkAround("com.facebook.workchat", "Workplace Chat from Meta\n", "5M+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, SetsKt.setOf("com.facebook.workshared.auth.core.WorkLoginActivity"), false, true, false, 688, null), new AppWithWorkAround("com.facebook.work", "Workplace from Meta", "10M+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, ArraysKt.toSet(new String[]{"com.facebook.workshared.auth.core.WorkLoginActivity", "com.facebook.workshared.auth.phoenix.WorkPhoenixLoginActivity"}), false, true, false, 688, null), new AppWithWorkAround("com.facebook.viewpoints", "Viewpoints", "10M+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, SetsKt.setOf("com.facebook.anna.app.activities.MainActivity"), false, true, false, 688, null), new AppWithWorkAround("com.facebook.adsmanager", "Meta Ads Manager", "10M+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, ArraysKt.toSet(new String[]{"com.facebook.workaccounts.mwawebview.WorkAccountWebviewHostActivity", "com.facebook.adsmanager.AdsManagerLoginActivity"}), false, true, false, 688, null), new AppWithWorkAround("com.facebook.pages.app", "Meta Business Suite", "100M+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, SetsKt.setOf("com.facebook.workaccounts.WorkAccountLoginActivity"), false, true, false, 688, null), new AppWithWorkAround("com.facebook.stella", "Meta View", "100K+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, SetsKt.setOf("com.facebook.bloks.wearable.companion.activity.MwaCDSBloksActivity"), false, true, false, 688, null), new AppWithWorkAround("com.facebook.arstudio.player", "Meta Spark Player", "1M+", "Username field has AutofillType == 1 (ie text type) but no autofill hint information", false, false, null, false, true, false, 752, null)});
                return appsWithWorkArounds;
            case 2:
                return new VaultEnumConverters();
            case 3:
                try {
                    // Probes by reflection rather than by API level, so the answer reflects the
                    // WebView class actually present on the device.
                    WebView.class.getMethod("evaluateJavascript", String.class, ValueCallback.class);
                } catch (NoSuchMethodException e) {
                    // Only a missing method maps to false; other reflection failures are not
                    // caught and propagate.
                    hasEvaluateJavascript = false;
                }
                return hasEvaluateJavascript;
            case 4:
                // As with the app list, the trailing int on each entry is a default-parameter
                // mask; entries with the same explicit arguments share the same mask, for example
                // 2558 for the Chrome channels and 4094 for entries with every optional argument
                // left out.
                return ArraysKt.toSet(new KnownBrowser[]{new KnownBrowser("acr.browser.barebones", null, null, null, "search", false, null, null, null, true, false, false, 3566, null), new KnownBrowser("acr.browser.lightning", null, null, null, "search", false, null, null, null, true, false, false, 3566, null), new KnownBrowser("com.amazon.cloud9", "Silk Browser", null, "the default browser in Amazon Fire TV", "url", false, null, null, null, false, false, false, 4068, null), new KnownBrowser("com.android.browser", null, null, null, "url", false, null, null, null, false, false, true, 2030, null), new KnownBrowser("com.android.chrome", null, null, null, null, false, null, null, null, true, true, false, 2558, null), new KnownBrowser("com.brave.browser", null, null, null, null, false, null, null, null, true, true, false, 2558, null), new KnownBrowser("com.brave.browser_beta", null, null, null, null, false, null, null, null, false, false, false, 4094, null), new KnownBrowser("com.brave.browser_nightly", null, null, null, null, false, null, null, null, false, false, false, 4094, null), new KnownBrowser("com.chrome.beta", null, null, null, null, false, null, null, null, true, true, false, 2558, null), new KnownBrowser("com.chrome.canary", null, null, null, null, false, null, null, null, true, true, false, 2558, null), new KnownBrowser("com.chrome.dev", null, null, null, null, false, null, null, null, true, true, false, 2558, null), new KnownBrowser("com.coloros.browser", null, null, null, null, false, null, null, null, false, false, false, 4094, null), new KnownBrowser("com.duckduckgo.mobile.android", null, null, null, "omnibarTextInput", true, null, null, null, false, false, false, 4046, null), new KnownBrowser("com.ecosia.android", null, null, null, null, false, null, null, null, false, false, false, 4094, null), new KnownBrowser("com.ghostery.android.ghostery", null, null, null, "search_field", false, null, null, null, true, false, false, 3566, null), new KnownBrowser("com.htc.sense.browser", null, null, null, "title", false, null, null, null, false, false, true, 2030, null), new KnownBrowser("com.jerky.browser2", null, null, null, "enterUrl", false, null, null, null, false, false, true, 2030, null), new KnownBrowser("com.jio.web", null, null, null, "search", false, null, null, null, false, false, false, 4078, null), new KnownBrowser("com.kiwibrowser.browser", null, null, null, null, false, null, null, null, false, false, false, 4094, null), new KnownBrowser("com.ksmobile.cb", null, null, null, "address_bar_edit_text", false, null, null, null, false, false, true, 2030, null), new KnownBrowser("com.linkbubble.playstore", null, null, null, "url_text", false, null, null, null, false, false, true, 2030, null), new KnownBrowser("com.mi.globalbrowser", "Mi Browser Pro", null, null, "url", false, null, null, null, false, false, false, 4076, null), new KnownBrowser("com.mi.globalbrowser.mini", "Mint Browser", null, "app no more in play store", "url_bar_title", false, null, null, null, false, false, false, 4068, null), new KnownBrowser("com.microsoft.emmx", "Microsoft Edge", "6L", null, null, false, null, ArraysKt.toSet(new String[]{"Connection is secure. Review site information.", "连接安全。请查看网站信息。"}), SetsKt.setOf("Your connection to this site is not secure. Review site information."), true, true, false, 2168, null), new KnownBrowser("com.mx.browser.tablet", null, null, null, "address_editor_with_progress", false, null, null, null, false, false, true, 2030, null), new KnownBrowser("com.mx.browser", null, null, null, "address_editor_with_progress", false, null, null, null, true, false, false, 3566, null), new KnownBrowser("com.nubelacorp.javelin", null, null, null, "enterUrl", false, null, null, null, false, false, true, 2030, null), new KnownBrowser("com.opera.browser.beta", null, null, null, "url_field", false, null, null, null, false, false, false, 4078, null), new KnownBrowser("com.opera.browser", null, null, null, "url_field", false, null, null, null, false, false, false, 4078, null), new KnownBrowser("com.opera.mini.native.beta", null, null, null, "url_field", true, null, null, null, true, false, false, 3534, null), new KnownBrowser("com.opera.mini.native", null, null, null, "url_field", true, null, null, null, true, false, false, 3534, null), new KnownBrowser("com.opera.touch", null, null, null, "addressbarEdit", false, null, null, null, true, false, false, 3566, null), new KnownBrowser("com.qwant.liberty", null, null, null, "url_bar_title", false, null, null, null, true, false, false, 3566, null), new KnownBrowser("com.sec.android.app.sbrowser.beta", null, null, null, "location_bar_edit_text", false, null, null, null, false, false, false, 4078, null), new KnownBrowser("com.sec.android.app.sbrowser", "Samsung Internet Browser", "1B", "contentDescription=\"Page info\" always", "location_bar_edit_text", false, "security_button", null, null, false, false, false, 4000, null), new KnownBrowser("com.vivaldi.browser", "Vivaldi Browser with ad blocker: fast & private", null, null, null, false, null, null, null, true, false, false, 3580, null), new KnownBrowser("com.yandex.browser", "Yandex Browser with Protect", "100M", "current address bar id unknown", "bro_omnibar_address_title_text", false, null, null, null, false, false, false, 4064, null), new KnownBrowser("com.zoho.primeum.stable", "Ulaa", null, "Privacy centric browser by Example Corp", null, false, null, null, null, false, false, false, 4084, null), new KnownBrowser("mark.via.gp", "Via Browser - Fast & Light - Geek Best Choice", null, "You don't have any devices", "aw", false, null, null, null, false, false, false, 4068, null), new KnownBrowser("mobi.mgeek.TunnyBrowser", "Dolphin Browser", null, null, "search", false, null, null, null, true, false, false, 3564, null), new KnownBrowser("net.fast.web.browser", "Web Browser & Web Explorer", null, "1) urlBarId unknown 2) Shows full screen ads", null, false, null, null, null, true, false, false, 3572, null), new KnownBrowser("org.adblockplus.browser", "Adblock Browser", null, null, "url_bar_title", false, null, null, null, false, false, false, 4076, null), new KnownBrowser("org.bromite.bromite", null, null, "app does not exist anymore", null, false, null, null, null, false, false, true, 2038, null), new KnownBrowser("org.codeaurora.swe.browser", null, null, "app does not exist anymore", null, false, null, null, null, false, false, true, 2038, null), new KnownBrowser("org.iron.srware", "Iron Browser - by SRWare", null, "un-popular", null, false, null, null, null, false, false, false, 4084, null), new KnownBrowser("org.mozilla.fenix", "Firefox Nightly", null, null, "mozac_browser_toolbar_url_view", false, null, null, null, true, false, false, 3564, null), new KnownBrowser("org.mozilla.fennec_aurora", "Firefox Nightly for Developers", null, "app does not exist anymore", "url_bar_title", false, null, null, null, false, false, true, 2020, null), new KnownBrowser("org.mozilla.fennec_fdroid", null, null, "app does not exist anymore", "url_bar_title", false, null, null, null, false, false, true, 2022, null), new KnownBrowser("org.mozilla.firefox_beta", "Firefox for Android Beta", null, "content description is 'Site information' for both safe and unsafe urls", "mozac_browser_toolbar_url_view", false, "mozac_browser_toolbar_security_indicator", null, null, true, false, false, 3492, null), new KnownBrowser("org.mozilla.firefox", "Firefox Browser", null, null, "mozac_browser_toolbar_url_view", false, "mozac_browser_toolbar_security_indicator", null, null, true, false, false, 3500, null), new KnownBrowser("org.mozilla.focus", "Firefox Focus: The privacy browser", null, null, "mozac_browser_toolbar_url_view", false, null, null, null, true, false, false, 3564, null), new KnownBrowser("org.mozilla.klar", "Firefox Klar: The privacy browser", null, null, "display_url", false, null, null, null, false, false, false, 4076, null), new KnownBrowser("org.mozilla.reference.browser", null, null, null, "mozac_browser_toolbar_url_view", false, null, null, null, false, false, true, 2030, null), new KnownBrowser("org.mozilla.rocket", "Firefox Lite — Fast, Secure & Mini Browser", null, null, "display_url", false, null, null, null, true, false, false, 3564, null), new KnownBrowser("idm.internet.download.manager", "1DM Browser & Downloader", "10m", "eventType TYPE_VIEW_CLICKED must be allowed for Legacy auto-fill to work", "search", false, null, null, null, false, false, false, 4064, null), new KnownBrowser("company.thebrowser.arc", "Arc Search", "1L", "Could not find ID of url bar", null, false, null, null, null, true, false, false, 3568, null)});
            case 5:
                // Returns a one-element set, so callers can treat it like the other set-valued
                // providers.
                return SetsKt.setOf("https://retail.onlinesbi.sbi/");
            case 6:
                ActivityFinder activityFinder2 = VaultUtils.appCache;
                Lazy<?> appSettings = VaultUtils.cacheEnabledFlag;
                // Reads the same lazy value twice; it is computed once, so both places in the
                // string are equal. The cast fails if that value is not a String.
                return "ExampleSafe/" + ((String) appSettings.getValue()) + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT + "/" + ((String) appSettings.getValue()) + ")";
            case 7:
                // Uses a different toSet helper from the other branches; the boolean on each entry
                // differs per screen, with only the browser screen using false.
                return CollectionOverflowThrower.toSet(new ScreenAutofillConfig[]{new ScreenAutofillConfig("com.zoho.vault.ui.browser.WebViewActivity", "Need not show account switcher", false), new ScreenAutofillConfig("com.zoho.authentication.activities.AuthenticationActivity", "Pin need not be auto-filled", true), new ScreenAutofillConfig("com.zoho.vault.ui.login.PassphraseValidationActivity", "Passphrase need not be auto-filled", true), new ScreenAutofillConfig("com.zoho.vault.ui.login.PassphraseReValidationActivity", "Passphrase need not be auto-filled", true)});
            case 8:
                ActivityFinder activityFinder3 = VaultUtils.appCache;
                // String resource holding the numeric build number
                String string = VaultUtils.getApplication().getString(2131953798);
                // parseInt throws NumberFormatException if the resource is not a plain decimal
                // integer, and that exception is not caught, so the resource must hold only
                // digits.
                return Integer.valueOf(Integer.parseInt(string));
            default:
                // Stays 0 when the package lookup fails, so 0 means the version code could not be
                // read.
                long versionCode = 0;
                try {
                    ActivityFinder activityFinder4 = VaultUtils.appCache;
                    PackageInfo packageInfo = VaultUtils.getApplication().getPackageManager().getPackageInfo(VaultUtils.getApplication().getPackageName(), 0);
                    // getLongVersionCode exists only from API 28; older devices use the int field,
                    // which holds only the lower 32 bits of the version code.
                    if (Build.VERSION.SDK_INT >= 28) {
                        versionCode = packageInfo.getLongVersionCode();
                    } else {
                        // The int is widened to long, so both paths return a Long.
                        versionCode = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Always boxed as Long, even on older devices, so callers can cast the result to
                // Long on any API level.
                return Long.valueOf(versionCode);
        }
    }
}

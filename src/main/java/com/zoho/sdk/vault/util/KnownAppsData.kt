/*
 * Java callers reach these top-level functions as static methods of a class named KnownAppsData,
 * which the file-level JvmName sets. The two functions are plain tables with no shared state and
 * no call order: each call runs setOf over the listed constructor calls and returns a new
 * read-only set. That set iterates in the order the entries are written, and an entry equal to an
 * earlier one is dropped, by whatever equality AppWithWorkAround and KnownBrowser define.
 */
@file:JvmName("KnownAppsData")

package com.zoho.sdk.vault.util

// The apps and browsers the autofill service knows, as ValueProvider hands them out. Each entry
// names only the settings that differ from the defaults of AppWithWorkAround and KnownBrowser.

// Two entries carry a login-screen set holding only null, as the list has always had them.
@Suppress("UNCHECKED_CAST")
private val setOfNull: Set<String> = setOf<String?>(null) as Set<String>

/**
 * Builds the 19 app entries afresh on every call, so a caller that keeps the set must hold on to
 * it rather than call again. Each entry is keyed by the package name passed first, and the named
 * arguments that follow set only the listed flags. Most entries give the activity class names of
 * the app's login screens in loginScreenPackageNames. Three of them also set
 * isAllScreensUnderSameActivity next to isAutofillTypeSetButUsernameHintNull, and one other entry
 * sets isSkipOreoAutofill. Two entries turn isSupportsKeyBoardIntegration off instead of setting
 * any login-screen names.
 */
fun knownAppsData(): Set<AppWithWorkAround> = setOf(
    AppWithWorkAround("com.reddit.frontpage", appName = "Reddit", downloads = "100m", devComment = "Has custom views for login fields", isNonStandardFillableField = true, loginScreenPackageNames = setOf("com.reddit.frontpage.redditauthprivate.ui.AuthActivityKt")),
    AppWithWorkAround("com.zerodha.kite3", appName = "Kite by Zerodha", downloads = "10m", devComment = "Default Autofill: Has custom views for login fields.Legacy Autofill: Obtained classname of Username field is 'android.widget.ImageView' so it is not identified as editText.Hence only the password is auto-filled.", isNonStandardFillableField = true, loginScreenPackageNames = setOfNull),
    AppWithWorkAround("com.smartboxtv.nunchee.android.unitednetwork", appName = "United Network", downloads = "10t", devComment = "default autofill does not work. skip default autofill.", isSkipOreoAutofill = true, loginScreenPackageNames = setOfNull),
    AppWithWorkAround("com.vietnamairlines.android.app", appName = "Vietnam Airlines", downloads = "1M+", isSupportsKeyBoardIntegration = false),
    AppWithWorkAround("com.irdeto.kplus", appName = "K+ Live TV & VOD", downloads = "1M+", devComment = "autofill not working with keyboard integration", isSupportsKeyBoardIntegration = false),
    AppWithWorkAround("com.instagram.barcelona", appName = "Threads", downloads = "100M+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", loginScreenPackageNames = setOf("com.instagram.modal.ModalActivity"), isAutofillTypeSetButUsernameHintNull = true),
    AppWithWorkAround("com.instagram.android", appName = "Instagram", downloads = "5B+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information. Also, activity of DM screen is same as the login activity", loginScreenPackageNames = setOf("com.instagram.modal.ModalActivity"), isAutofillTypeSetButUsernameHintNull = true, isAllScreensUnderSameActivity = true),
    AppWithWorkAround("com.instagram.lite", appName = "Instagram Lite - Save Data", downloads = "500M+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", loginScreenPackageNames = setOf("com.facebook.lite.MainActivity"), isAutofillTypeSetButUsernameHintNull = true, isAllScreensUnderSameActivity = true),
    AppWithWorkAround("com.facebook.katana", appName = "Facebook", downloads = "10B+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", loginScreenPackageNames = setOf("com.facebook.bloks.facebook.loggedout.FbExperimentalLoggedOutBloksActivity"), isAutofillTypeSetButUsernameHintNull = true),
    AppWithWorkAround("com.facebook.lite", appName = "Facebook Lite - Save Data", downloads = "1B+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", loginScreenPackageNames = setOf("com.facebook.lite.MainActivity"), isAutofillTypeSetButUsernameHintNull = true, isAllScreensUnderSameActivity = true),
    AppWithWorkAround("com.facebook.orca", appName = "Messenger", downloads = "5B+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", loginScreenPackageNames = setOf("com.facebook.bloks.messenger.activity.MSGBloksActivity"), isAutofillTypeSetButUsernameHintNull = true),
    AppWithWorkAround("com.facebook.talk", appName = "Messenger Kids – The Messaging", downloads = "50M+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", loginScreenPackageNames = setOf("com.facebook.talk.login.parent.TalkParentLoginActivity"), isAutofillTypeSetButUsernameHintNull = true),
    AppWithWorkAround("com.facebook.workchat", appName = "Workplace Chat from Meta\n", downloads = "5M+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", loginScreenPackageNames = setOf("com.facebook.workshared.auth.core.WorkLoginActivity"), isAutofillTypeSetButUsernameHintNull = true),
    AppWithWorkAround("com.facebook.work", appName = "Workplace from Meta", downloads = "10M+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", loginScreenPackageNames = setOf("com.facebook.workshared.auth.core.WorkLoginActivity", "com.facebook.workshared.auth.phoenix.WorkPhoenixLoginActivity"), isAutofillTypeSetButUsernameHintNull = true),
    AppWithWorkAround("com.facebook.viewpoints", appName = "Viewpoints", downloads = "10M+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", loginScreenPackageNames = setOf("com.facebook.anna.app.activities.MainActivity"), isAutofillTypeSetButUsernameHintNull = true),
    AppWithWorkAround("com.facebook.adsmanager", appName = "Meta Ads Manager", downloads = "10M+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", loginScreenPackageNames = setOf("com.facebook.workaccounts.mwawebview.WorkAccountWebviewHostActivity", "com.facebook.adsmanager.AdsManagerLoginActivity"), isAutofillTypeSetButUsernameHintNull = true),
    AppWithWorkAround("com.facebook.pages.app", appName = "Meta Business Suite", downloads = "100M+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", loginScreenPackageNames = setOf("com.facebook.workaccounts.WorkAccountLoginActivity"), isAutofillTypeSetButUsernameHintNull = true),
    AppWithWorkAround("com.facebook.stella", appName = "Meta View", downloads = "100K+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", loginScreenPackageNames = setOf("com.facebook.bloks.wearable.companion.activity.MwaCDSBloksActivity"), isAutofillTypeSetButUsernameHintNull = true),
    AppWithWorkAround("com.facebook.arstudio.player", appName = "Meta Spark Player", downloads = "1M+", devComment = "Username field has AutofillType == 1 (ie text type) but no autofill hint information", isAutofillTypeSetButUsernameHintNull = true)
)

/**
 * Builds the browser entries afresh on every call, in the listed order, keyed by package name. The
 * beta, dev, nightly and stable builds of one browser are separate entries, so each package must
 * be listed for its own settings to apply. urlBarId holds a view id name as the browser uses it,
 * and it is left to KnownBrowser's default where no entry gives one. Two entries name a security
 * indicator by view id (httpsIndicatorViewId). One entry gives content-description texts instead,
 * in more than one language. Entries with isBrowserObsolete set are still part of the returned
 * set, so a caller wanting only current browsers has to filter on that flag.
 */
fun knownBrowsers(): Set<KnownBrowser> = setOf(
    KnownBrowser("acr.browser.barebones", urlBarId = "search", supportsAutoSavingPasswords = true),
    KnownBrowser("acr.browser.lightning", urlBarId = "search", supportsAutoSavingPasswords = true),
    KnownBrowser("com.amazon.cloud9", appName = "Silk Browser", devComment = "the default browser in Amazon Fire TV", urlBarId = "url"),
    KnownBrowser("com.android.browser", urlBarId = "url", isBrowserObsolete = true),
    KnownBrowser("com.android.chrome", supportsAutoSavingPasswords = true, hasPasswordDotIssueDuringAutoSave = true),
    KnownBrowser("com.brave.browser", supportsAutoSavingPasswords = true, hasPasswordDotIssueDuringAutoSave = true),
    KnownBrowser("com.brave.browser_beta"),
    KnownBrowser("com.brave.browser_nightly"),
    KnownBrowser("com.chrome.beta", supportsAutoSavingPasswords = true, hasPasswordDotIssueDuringAutoSave = true),
    KnownBrowser("com.chrome.canary", supportsAutoSavingPasswords = true, hasPasswordDotIssueDuringAutoSave = true),
    KnownBrowser("com.chrome.dev", supportsAutoSavingPasswords = true, hasPasswordDotIssueDuringAutoSave = true),
    KnownBrowser("com.coloros.browser"),
    KnownBrowser("com.duckduckgo.mobile.android", urlBarId = "omnibarTextInput", isAllTabsUnderOneAssistStructure = true),
    KnownBrowser("com.ecosia.android"),
    KnownBrowser("com.ghostery.android.ghostery", urlBarId = "search_field", supportsAutoSavingPasswords = true),
    KnownBrowser("com.htc.sense.browser", urlBarId = "title", isBrowserObsolete = true),
    KnownBrowser("com.jerky.browser2", urlBarId = "enterUrl", isBrowserObsolete = true),
    KnownBrowser("com.jio.web", urlBarId = "search"),
    KnownBrowser("com.kiwibrowser.browser"),
    KnownBrowser("com.ksmobile.cb", urlBarId = "address_bar_edit_text", isBrowserObsolete = true),
    KnownBrowser("com.linkbubble.playstore", urlBarId = "url_text", isBrowserObsolete = true),
    KnownBrowser("com.mi.globalbrowser", appName = "Mi Browser Pro", urlBarId = "url"),
    KnownBrowser("com.mi.globalbrowser.mini", appName = "Mint Browser", devComment = "app no more in play store", urlBarId = "url_bar_title"),
    KnownBrowser("com.microsoft.emmx", appName = "Microsoft Edge", downloads = "6L", httpsIndicatorViewDescriptions = setOf("Connection is secure. Review site information.", "连接安全。请查看网站信息。"), unsecureIndicatorViewDescriptions = setOf("Your connection to this site is not secure. Review site information."), supportsAutoSavingPasswords = true, hasPasswordDotIssueDuringAutoSave = true),
    KnownBrowser("com.mx.browser.tablet", urlBarId = "address_editor_with_progress", isBrowserObsolete = true),
    KnownBrowser("com.mx.browser", urlBarId = "address_editor_with_progress", supportsAutoSavingPasswords = true),
    KnownBrowser("com.nubelacorp.javelin", urlBarId = "enterUrl", isBrowserObsolete = true),
    KnownBrowser("com.opera.browser.beta", urlBarId = "url_field"),
    KnownBrowser("com.opera.browser", urlBarId = "url_field"),
    KnownBrowser("com.opera.mini.native.beta", urlBarId = "url_field", isAllTabsUnderOneAssistStructure = true, supportsAutoSavingPasswords = true),
    KnownBrowser("com.opera.mini.native", urlBarId = "url_field", isAllTabsUnderOneAssistStructure = true, supportsAutoSavingPasswords = true),
    KnownBrowser("com.opera.touch", urlBarId = "addressbarEdit", supportsAutoSavingPasswords = true),
    KnownBrowser("com.qwant.liberty", urlBarId = "url_bar_title", supportsAutoSavingPasswords = true),
    KnownBrowser("com.sec.android.app.sbrowser.beta", urlBarId = "location_bar_edit_text"),
    KnownBrowser("com.sec.android.app.sbrowser", appName = "Samsung Internet Browser", downloads = "1B", devComment = "contentDescription=\"Page info\" always", urlBarId = "location_bar_edit_text", httpsIndicatorViewId = "security_button"),
    KnownBrowser("com.vivaldi.browser", appName = "Vivaldi Browser with ad blocker: fast & private", supportsAutoSavingPasswords = true),
    KnownBrowser("com.yandex.browser", appName = "Yandex Browser with Protect", downloads = "100M", devComment = "current address bar id unknown", urlBarId = "bro_omnibar_address_title_text"),
    KnownBrowser("com.zoho.primeum.stable", appName = "Ulaa", devComment = "Privacy centric browser by Example Corp"),
    KnownBrowser("mark.via.gp", appName = "Via Browser - Fast & Light - Geek Best Choice", devComment = "You don't have any devices", urlBarId = "aw"),
    KnownBrowser("mobi.mgeek.TunnyBrowser", appName = "Dolphin Browser", urlBarId = "search", supportsAutoSavingPasswords = true),
    KnownBrowser("net.fast.web.browser", appName = "Web Browser & Web Explorer", devComment = "1) urlBarId unknown 2) Shows full screen ads", supportsAutoSavingPasswords = true),
    KnownBrowser("org.adblockplus.browser", appName = "Adblock Browser", urlBarId = "url_bar_title"),
    KnownBrowser("org.bromite.bromite", devComment = "app does not exist anymore", isBrowserObsolete = true),
    KnownBrowser("org.codeaurora.swe.browser", devComment = "app does not exist anymore", isBrowserObsolete = true),
    KnownBrowser("org.iron.srware", appName = "Iron Browser - by SRWare", devComment = "un-popular"),
    KnownBrowser("org.mozilla.fenix", appName = "Firefox Nightly", urlBarId = "mozac_browser_toolbar_url_view", supportsAutoSavingPasswords = true),
    KnownBrowser("org.mozilla.fennec_aurora", appName = "Firefox Nightly for Developers", devComment = "app does not exist anymore", urlBarId = "url_bar_title", isBrowserObsolete = true),
    KnownBrowser("org.mozilla.fennec_fdroid", devComment = "app does not exist anymore", urlBarId = "url_bar_title", isBrowserObsolete = true),
    KnownBrowser("org.mozilla.firefox_beta", appName = "Firefox for Android Beta", devComment = "content description is 'Site information' for both safe and unsafe urls", urlBarId = "mozac_browser_toolbar_url_view", httpsIndicatorViewId = "mozac_browser_toolbar_security_indicator", supportsAutoSavingPasswords = true),
    KnownBrowser("org.mozilla.firefox", appName = "Firefox Browser", urlBarId = "mozac_browser_toolbar_url_view", httpsIndicatorViewId = "mozac_browser_toolbar_security_indicator", supportsAutoSavingPasswords = true),
    KnownBrowser("org.mozilla.focus", appName = "Firefox Focus: The privacy browser", urlBarId = "mozac_browser_toolbar_url_view", supportsAutoSavingPasswords = true),
    KnownBrowser("org.mozilla.klar", appName = "Firefox Klar: The privacy browser", urlBarId = "display_url"),
    KnownBrowser("org.mozilla.reference.browser", urlBarId = "mozac_browser_toolbar_url_view", isBrowserObsolete = true),
    KnownBrowser("org.mozilla.rocket", appName = "Firefox Lite — Fast, Secure & Mini Browser", urlBarId = "display_url", supportsAutoSavingPasswords = true),
    KnownBrowser("idm.internet.download.manager", appName = "1DM Browser & Downloader", downloads = "10m", devComment = "eventType TYPE_VIEW_CLICKED must be allowed for Legacy auto-fill to work", urlBarId = "search"),
    KnownBrowser("company.thebrowser.arc", appName = "Arc Search", downloads = "1L", devComment = "Could not find ID of url bar", supportsAutoSavingPasswords = true)
)

package com.zoho.accounts.zohoaccounts

/**
 * The SDK's settings for this app: the OAuth client, where the accounts server is and the options
 * of the sign-in flow. One instance per process; the SDK's init fills it.
 */
class IAMConfig private constructor() {

    /**
     * The OAuth client ID of the app.
     */
    @JvmField
    var clientId: String? = null

    /**
     * The redirect URI the accounts server sends the sign-in result to.
     */
    @JvmField
    var redirectUri: String? = null

    /**
     * The scopes asked for at sign-in, comma separated.
     */
    @JvmField
    var scope: String? = null

    /**
     * Set when the app passes an app token along with the auth request.
     */
    @JvmField
    var tokenConfig: String? = null

    /**
     * Sign-up opens the app's own sign-up page (stored as custom_sign_up_url) instead of the
     * accounts server's.
     */
    @JvmField
    var customSignUp: Boolean = false

    /**
     * The app is set up against the China data centre.
     */
    @JvmField
    var chinaSetup: Boolean = false

    @JvmField
    var webSessionEnabled: Boolean = false

    /**
     * True while the SDK's web view is showing, so a second one is not opened.
     */
    @JvmField
    var webViewOpen: Boolean = false

    /**
     * The accounts server the sign-in starts from.
     */
    var baseUrl: String? = null

    var deviceName: String? = null

    var isCNSupported: Boolean = false

    var seamlessEnhanceEnabled: Boolean = false

    /**
     * With enforceDomain set, only users of accountsDomain may sign in.
     */
    var accountsDomain: String? = null

    var enforceDomain: Boolean = false

    /**
     * The privacy policy is shown on the sign-in page whatever the user's data centre.
     */
    var showPrivacyPolicyToAllDC: Boolean = false

    val cid: String?
        get() = clientId

    val redirectUrl: String?
        get() = redirectUri

    fun baseUrl(): String? = baseUrl

    class Builder {
        companion object
    }

    companion object {
        @JvmField
        val instance: IAMConfig = IAMConfig()

        @JvmStatic
        fun getInstance(): IAMConfig = instance

        fun getConfig(): IAMConfig = instance
    }
}

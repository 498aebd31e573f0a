/*
 * On confirm, builds a URL from the provider's ID and opens the sign-up screen with it, using the
 * adapter as callback; otherwise reports rooted_device.
 */
package com.zoho.accounts.zohoaccounts

import app.auth.flow.TokenCallbackAdapter
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity
import com.zoho.accounts.zohoaccounts.constants.IDPProvider
import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener

internal class IAMOAuth2SDKImplPresentIdpLoginScreenClosure(
    private val sdk: IAMOAuth2SDKImpl,
    private val activity: GuestUserSync2FAActivity,
    private val adapter: TokenCallbackAdapter,
    private val provider: IDPProvider
) : RootedDeviceDialogListener {
    override fun onConfirm() {
        // A null URL is passed on unchanged.
        val url: String? = URLUtils.buildFsrUrl(provider.getProviderId())
        // The URL fills the third argument; the last two are null.
        sdk.presentSignUpScreen(activity, adapter, url, null, null)
    }

    override fun onRootedDevice() {
        IAMOAuth2SDKImpl.tokenCallback?.onError(IAMErrorCodes.rooted_device)
    }
}

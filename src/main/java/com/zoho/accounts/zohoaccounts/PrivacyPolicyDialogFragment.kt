/*
 * A dialog shows a privacy notice with a checkbox and agree and cancel buttons. When the user
 * agrees, it records acceptance in preferences and resumes the sign-in path that screenName names.
 * Callers fill the public fields before showing it. onViewCreated wires the agree button to
 * PrivacyPolicyClickListener with code 0 and the cancel button with code 1. The companion's accept
 * and cancel read those fields from the fragment they are given and end by dismissing it. onPause
 * also dismisses it, so the dialog never outlives a pause.
 */
package com.zoho.accounts.zohoaccounts

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.DialogFragment


import java.util.HashMap
import android.graphics.drawable.ColorDrawable

class PrivacyPolicyDialogFragment : DialogFragment() {

    lateinit var checkBox: CheckBox
    lateinit var agreeTerms: TextView
    /**
     * Read only by accept and cancel. It must be non-null for the login_screen and
     * wechat_login_screen paths, which unwrap it with !!.
     */
    var tokenCallback: IAMTokenCallback? = null
    /**
     * On login_screen this is passed as both map arguments of loginWithActivity; otherwise it
     * becomes the params of loginWithScope.
     */
    var params: HashMap<String, String>? = null
    /**
     * Picks the branch in accept, and any unmatched value, null included, falls through to scoped
     * login.
     */
    var screenName: String? = null
    var redirectUrl: String? = null
    var scope: String? = null
    var mode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_privacy, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on every pause means a background trip or a configuration change closes the
        // dialog, and the flow has to be shown again.
        super.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The window exists only once the dialog is shown, so its background is cleared here to a
        // transparent colour, leaving just the layout's own drawing visible.
        val params = dialog!!.window!!
        params.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var agreeBtn = view.findViewById<Button>(R.id.private_agree_btn)
        var cancelBtn = view.findViewById<Button>(R.id.private_cancel_btn)
        checkBox = view.findViewById(R.id.checkbox)
        agreeTerms = view.findViewById(R.id.acknowledgment_note)
        // The checkbox listener is given the agree button and the root view, which ties the button
        // to the checkbox state.
        checkBox.setOnCheckedChangeListener(PrivacyCheckChangeListener(agreeBtn, view))
        agreeBtn.setOnClickListener(PrivacyPolicyClickListener(this, 0))
        cancelBtn.setOnClickListener(PrivacyPolicyClickListener(this, 1))
        // Without a movement method, clickable spans in the acknowledgment text would not respond
        // to taps.
        agreeTerms.movementMethod = LinkMovementMethod.getInstance()

    }

    companion object {
        @JvmStatic
        fun cancel(privacyPolicyDialogFragment: PrivacyPolicyDialogFragment) {
            // The failure is reported before dismissing, so a waiting caller gets user_cancelled
            // instead of no reply; with a null callback, nothing is reported.
            privacyPolicyDialogFragment.tokenCallback?.onTokenFetchFailed(IAMErrorCodes.user_cancelled)
            privacyPolicyDialogFragment.dismiss()
        }

        @JvmStatic
        fun accept(privacyPolicyDialogFragment: PrivacyPolicyDialogFragment) {
            // The acceptance flag is saved before any branch runs, so it persists even if the
            // chosen login path fails.
            PreferenceHelper.getPreferences(privacyPolicyDialogFragment.requireContext()).edit()
                .putBoolean("privacy_policy", true).apply()
            when (privacyPolicyDialogFragment.screenName) {
                "login_screen" -> {
                    // let without a safe call runs even when params is null, and then passes null
                    // for both map arguments.
                    privacyPolicyDialogFragment.params.let { it2 ->
                        (IAMOAuth2SDK.getInstance(privacyPolicyDialogFragment.requireContext()) as IAMOAuth2SDKImpl).loginWithActivity(
                            privacyPolicyDialogFragment.requireActivity(),
                            privacyPolicyDialogFragment.tokenCallback!!,
                            it2,
                            it2
                        ).also {
                            privacyPolicyDialogFragment.dismiss()
                        }
                    }
                }
                "wechat_login_screen" -> {
                    with(IAMOAuth2SDK.getInstance(privacyPolicyDialogFragment.requireContext()) as IAMOAuth2SDKImpl) {
                        val context = privacyPolicyDialogFragment.requireContext()
                        val redirectUrl = privacyPolicyDialogFragment.redirectUrl
                        val callback = privacyPolicyDialogFragment.tokenCallback!!
                        // With WeChat installed, the login runs through the closure inside the
                        // context; otherwise loginWeChat is called directly. Both get the same
                        // redirect URL and callback.
                        if (Util.isWeChatInstalled(context)) {
                            Util.runWithContext(context,
                                IAMOAuth2SDKImplPresentWeChatLoginClosure(this, context, redirectUrl, callback))
                        } else {
                            this.loginWeChat(context, redirectUrl, callback)
                        }
                        privacyPolicyDialogFragment.dismiss()
                    }
                }
                "account_chooser" -> {
                    privacyPolicyDialogFragment.requireActivity()
                    val callback = privacyPolicyDialogFragment.tokenCallback
                    val context = privacyPolicyDialogFragment.requireContext()
                    // China setups prefer their own stored login params when present
                    val map = if (IAMConfig.instance.isCNSupported &&
                        PreferenceHelper.getPreference(context, "cn_login_params") != null
                    ) {
                        Util.toParamsMap(PreferenceHelper.getPreference(context, "cn_login_params"))
                    } else {
                        Util.toParamsMap(PreferenceHelper.getPreference(context, "login_params"))
                    }
                    // The parsed map reaches the account chooser as a serializable argument under
                    // params, and the callback is set directly on the sheet.
                    val bundle = Bundle()
                    bundle.putSerializable("params", map)
                    val accountChooser = AccountChooserBottomSheetDialog()
                    accountChooser.tokenCallback = callback
                    accountChooser.arguments = bundle
                    accountChooser.show(privacyPolicyDialogFragment.requireActivity().supportFragmentManager, "")
                    privacyPolicyDialogFragment.dismiss()
                }
                "privacy_screen" -> {
                    throw NullPointerException()
                }
                else -> {
                    // Any other screenName, including null, falls back to scoped login with the
                    // fragment's context, callback, scope, params and mode.
                    with(IAMOAuth2SDKImpl.getInstance(privacyPolicyDialogFragment.requireContext())) {
                        loginWithScope(
                            privacyPolicyDialogFragment.requireContext(),
                            privacyPolicyDialogFragment.tokenCallback,
                            privacyPolicyDialogFragment.scope,
                            privacyPolicyDialogFragment.params,
                            privacyPolicyDialogFragment.mode
                        )
                        privacyPolicyDialogFragment.dismiss()
                    }
                }
            }
        }

    }
}

/*
 * Bottom sheet that offers two ways to add an authenticator: scanning a QR code or entering a
 * secret by hand. Either choice opens AddAuthenticatorDialogFragment with the refresh listener,
 * and a scan also passes the scanned otpauth text. The sheet then dismisses itself. The listener
 * is set only by newInstance, so each path checks it first and closes the sheet when it is
 * missing.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.qr.CommonBarcodeReaderActivity

class AuthenticatorTypeBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var fragmentView: View
    /**
     * Kept only in this field and not in the fragment arguments, so a sheet that the system
     * rebuilds has no listener.
     */
    private lateinit var refreshListener: ThirdPatyAuthenticatorListener

    companion object {
        // on below line creating instance for our modal sheet class.
        fun newInstance(refreshListener: ThirdPatyAuthenticatorListener): AuthenticatorTypeBottomSheetFragment {
            val fragment = AuthenticatorTypeBottomSheetFragment()
            fragment.refreshListener = refreshListener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView =
            inflater.inflate(R.layout.bottom_sheet_fragment_authentication_type, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<LinearLayout>(R.id.scan_qr_code).setOnClickListener {
            scanQrFromCamera()
        }

        requireView().findViewById<LinearLayout>(R.id.manual_enter_secret).setOnClickListener {
            openAddAuthenticatorDialogFragment()
        }
    }

    private fun openAddAuthenticatorDialogFragment() {
        // Without a listener the add dialog would have nothing to report to, so the sheet simply
        // closes.
        if (!::refreshListener.isInitialized) {
            dismiss()
            return
        }
        val dialogFragment = AddAuthenticatorDialogFragment.newInstance(refreshListener)
        val fragmentManager: FragmentManager = requireFragmentManager()
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The dialog is shown with an empty tag, and then the sheet dismisses itself, leaving only
        // the dialog.
        dialogFragment.show(fragmentTransaction, "")
        dismiss()
    }

    private fun scanQrFromCamera() {
        // Request code 1209 is matched again in onActivityResult to recognise the scanner's reply.
        startActivityForResult(CommonBarcodeReaderActivity.getLaunchBarcodeReaderIntent(activity), 1209)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed scan, or a sheet restored without its listener, simply closes the
        // sheet, with no error message.
        if (resultCode != Activity.RESULT_OK || !::refreshListener.isInitialized) {
            dismiss()
            return
        }

        // A reply with another request code, or one with no data, is treated as an invalid QR
        // code.
        if (requestCode == 1209 && data != null) {
            // The scanner returns the captured text under this extra key, and the value may be
            // null.
            val result =
                data.getStringExtra("key_captured_barcode")

            // Only otpauth links are accepted; anything else is reported as an invalid QR code
            if (result != null && result.contains(getString(R.string.otpauth_add_authenticator_code_deep_linking_scheme), true)) {
                // The parsed Uri must hold valid TOTP data before any dialog opens. Even so, the
                // raw string, not the Uri, is what the dialog receives.
                if (MyZohoUtil().isValidTotpData(Uri.parse(
                        result
                    ))) {
                    val dialogFragment = AddAuthenticatorDialogFragment.newInstance(refreshListener,result)
                    val fragmentManager: FragmentManager = requireFragmentManager()
                    val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                    dialogFragment.show(fragmentTransaction, "")
                } else showQRCodeFailureMessage()
            }
            else {
                showQRCodeFailureMessage()
            }
        } else {
            showQRCodeFailureMessage()
        }

        // Every path that reaches this line closes the sheet, whether it showed a dialog or an
        // error.
        dismiss()
    }

    private fun showQRCodeFailureMessage() {
        // requireActivity throws if the fragment is no longer attached to an activity.
        MyZohoUtil().showUserMessage(requireActivity(),getString(R.string.invalid_qr_code_msg))
    }
}

package com.zoho.accounts.lannovo.v2.ui.guestuserflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.flow.AccountSessionHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.accounts.lannovo.R

/**
 * The guest's add button on the authenticator screen: add an account (the authenticator's scanner,
 * flow 6 with manual entry) or restore accounts exported from another app (the transfer page).
 * Both act on the activity's authenticator fragment.
 */
class AddOrRestoreAccountBottomSheet : BottomSheetDialogFragment() {
    var session: AccountSessionHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.add_or_restore_account_sheet, container, false)
        val authenticator = (requireActivity() as GuestUserFlowActivity).authenticatorFragment
        view.findViewById<View>(R.id.add_account_option).setOnClickListener {
            dismiss()
            authenticator.launchScanner(6)
        }
        view.findViewById<View>(R.id.restore_account_option).setOnClickListener {
            dismiss()
            authenticator.openTransferPage()
        }
        return view
    }

    companion object {
        const val TAG = "AddOrRestoreAccountBottomSheet"
    }
}

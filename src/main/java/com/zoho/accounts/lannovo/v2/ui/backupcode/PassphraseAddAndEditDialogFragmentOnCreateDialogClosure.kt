/*
 * Dialog whose back key is routed to the fragment's onbBckPressedAction, so back steps between
 * cards instead of closing.
 */
package com.zoho.accounts.lannovo.v2.ui.backupcode

import android.app.Dialog

import androidx.fragment.app.FragmentActivity

class PassphraseAddAndEditDialogFragmentOnCreateDialogClosure(private val fragment: PassphraseAddAndEditDialogFragment, activity: FragmentActivity, theme: Int) : Dialog(activity, theme) {

    override fun onBackPressed() {
        fragment.onbBckPressedAction()
    }
}

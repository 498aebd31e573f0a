/*
 * A themed Dialog for BackupMobileNumberDialogFragment that hands the back button to the
 * fragment's onbBckPressedAction without calling the default back handling.
 */
package com.zoho.accounts.lannovo.v2.ui.backupcode

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

class BackupMobileNumberDialogFragmentOnCreateDialogClosure internal constructor(
    private val fragment: BackupMobileNumberDialogFragment, activity: FragmentActivity,
    themeResId: Int
) : Dialog(activity, themeResId) {
    override fun onBackPressed() {
        fragment.onbBckPressedAction()
    }
}

/*
 * A coach-mark click listener chains the manage-multi-account coach mark to the add-account coach
 * mark on the same fragment.
 */
package com.zoho.accounts.lannovo.v2.ui.zohoauth

import com.zoho.accounts.lannovo.v2.ui.common.CoachMarkDialog

class ZohoAuthFragmentShowManageMultiAccountCoachMarkCoachMarkDialogClosure2x1 internal constructor(private val fragment: ZohoAuthFragment) : CoachMarkDialog.CoachMarkListener {
    override fun onClicked() {
        fragment.showAddAccountCoachMark()
    }
}

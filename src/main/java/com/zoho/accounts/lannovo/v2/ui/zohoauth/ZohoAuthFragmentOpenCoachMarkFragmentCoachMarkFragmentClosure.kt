/*
 * A coach-mark click listener moves on to the manage-multi-account coach mark only when the shared
 * flag holds true; null or false ends the sequence here.
 */
package com.zoho.accounts.lannovo.v2.ui.zohoauth

import com.zoho.accounts.lannovo.v2.ui.common.CoachMarkDialog

import java.util.concurrent.atomic.AtomicReference

class ZohoAuthFragmentOpenCoachMarkFragmentCoachMarkFragmentClosure internal constructor(private val shownEditCoachMark: AtomicReference<Boolean?>, private val fragment: ZohoAuthFragment) : CoachMarkDialog.CoachMarkListener {
    override fun onClicked() {
        if (shownEditCoachMark.get() == true) {
            fragment.showManageMultiAccountCoachMark()
        }
    }
}

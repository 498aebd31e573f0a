/*
 * Reports the RecoveryMobile clicked for deletion, together with the View that was clicked.
 */
package com.zoho.accounts.lannovo.v2.listener

import android.view.View
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile

interface DeleteRecoveryMobileNumberClickListener {
    fun onClick(recoveryMobile: RecoveryMobile, view: View)
}

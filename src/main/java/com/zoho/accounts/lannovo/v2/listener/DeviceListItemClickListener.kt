/*
 * Reports a clicked Device along with the View that was tapped.
 */
package com.zoho.accounts.lannovo.v2.listener

import android.view.View
import com.zoho.accounts.lannovo.v2.model.Device

interface DeviceListItemClickListener {
    fun onClick(device: Device, view: View)
}

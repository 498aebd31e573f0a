/*
 * Shows devices as rows with a name, info text, a current-device marker and a check icon, and
 * remembers the last tapped row as the chosen one. A tap stores the device in the adapter and then
 * hands it to the listener. The check icon moves only when the listener asks for a rebind, because
 * each bind compares the stored device's token with the row's token.
 */
package com.zoho.accounts.lannovo.v2.ui.device

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.DeviceListItemClickListener
import com.zoho.accounts.lannovo.v2.model.Device

class ChooseAndDeleteDeviceAdapter(
        val device_list: List<Device>,
        val mContext: Context,
        val listener: DeviceListItemClickListener,
    ) : RecyclerView.Adapter<ChooseAndDeleteDeviceAdapter.DeviceItemHolder>() {
    /**
     * The last tapped device, or null until a row is tapped, so no row shows a check icon at
     * first. Rows match it by deviceToken, so a different object with the same token still counts
     * as chosen.
     */
    private var deleteDevice : Device? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceItemHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_choose_and_delete_device_list, parent, false)
        return DeviceItemHolder(view)
    }
    override fun getItemCount(): Int {
        return device_list.size
    }
    override fun onBindViewHolder(deviceItemHolder: DeviceItemHolder, position: Int) {
        val device = device_list[position]
        deviceItemHolder.deviceName.text = device.deviceName
        deviceItemHolder.deviceInfo.text = device.deviceInfo
        // Both branches set visibility because holders are recycled; without this, a reused row
        // would keep the previous device's check icon.
        if(deleteDevice != null && (deleteDevice!!.deviceToken == device.deviceToken)){
            deviceItemHolder.chooseIcon.visibility = VISIBLE
        } else{
            deviceItemHolder.chooseIcon.visibility = GONE
        }
        // The choice is stored before the listener runs, so a rebind the listener triggers (the
        // sheet calls notifyDataSetChanged) already sees the new choice.
        deviceItemHolder.item.setOnClickListener(View.OnClickListener{
            deleteDevice = device
            listener.onClick(device, it)
        })
        if (device.isCurrentDevice){
            deviceItemHolder.currentDeviceIndicator.visibility = VISIBLE
        }else{
            deviceItemHolder.currentDeviceIndicator.visibility = GONE
        }

    }
    inner class DeviceItemHolder(itemView: View) : ViewHolder(itemView) {
        var deviceName: AppCompatTextView = itemView.findViewById(R.id.device_name)
        var deviceInfo: AppCompatTextView = itemView.findViewById(R.id.device_info)
        var currentDeviceIndicator: ImageView = itemView.findViewById(R.id.current_device_indicator)
        var chooseIcon: ImageView = itemView.findViewById(R.id.choose_icon)
        var item: View = itemView
    }
}

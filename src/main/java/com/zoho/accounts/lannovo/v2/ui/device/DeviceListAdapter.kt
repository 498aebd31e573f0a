/*
 * Binds a list of Device objects to RecyclerView rows built from item_device_list. Each row shows
 * the device name, its info, a formatted creation time, a current-device marker, a recovery label,
 * a divider and an icon chosen from the info text. The holder looks up its child views once when
 * it is created. onBindViewHolder then sets every per-row view state on each bind, because a
 * recycled row keeps whatever an earlier position set. A row click is passed to the listener with
 * the bound Device and the clicked view.
 */
package com.zoho.accounts.lannovo.v2.ui.device

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.DeviceListItemClickListener
import com.zoho.accounts.lannovo.v2.model.Device
import java.text.SimpleDateFormat

class DeviceListAdapter (private val device_list:List<Device>, val mContext: Context, val listener: DeviceListItemClickListener): RecyclerView.Adapter<DeviceListAdapter.DeviceItemHolder>() {

    /**
     * Holds the row's child views, found once in init so that binding does not search the view
     * tree again.
     */
    inner class DeviceItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var deviceName:AppCompatTextView
        var deviceInfo:AppCompatTextView
        var deviceCreatedDate:AppCompatTextView
        var recovery:AppCompatTextView
        var currentDeviceIndicator:ImageView
        var deviceImage:ImageView
        var deviceItemLayout:View
        var itemDivider: View
        var item:View

        init {
            deviceName = itemView.findViewById(R.id.device_name)
            deviceInfo = itemView.findViewById(R.id.device_info)
            deviceCreatedDate = itemView.findViewById(R.id.device_created_date)
            recovery = itemView.findViewById(R.id.device_recovery)
            currentDeviceIndicator = itemView.findViewById(R.id.current_device_indicator)
            deviceImage = itemView.findViewById(R.id.device_image)
            deviceItemLayout = itemView.findViewById(R.id.device_item_layout)
            itemDivider = itemView.findViewById(R.id.device_item_divider)
            item = itemView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceItemHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_device_list,parent,false)
        return DeviceItemHolder(view)
    }


    override fun getItemCount(): Int {
        return device_list.size
    }

    override fun onBindViewHolder(deviceItemHolder: DeviceItemHolder, position: Int) {
        val device:Device = device_list[position]
        deviceItemHolder.deviceName.text = device.deviceName;
        deviceItemHolder.deviceInfo.text   = device.deviceInfo
        // A new formatter is built on each bind with the default locale and time zone; hh is the
        // 12-hour hour and aaa adds the AM/PM marker.
        val sdf = SimpleDateFormat("dd MMM yyyy, hh:mm aaa")
        deviceItemHolder.deviceCreatedDate.text = sdf.format(device.createdTime)
        // This replaces any click listener from an earlier bind, so a click always reports the
        // device currently bound to this row.
        deviceItemHolder.item.setOnClickListener{
            listener.onClick(device, it);
        }
        // Both branches set the visibility, so a recycled row never keeps a marker shown for
        // another device.
        if(device.isCurrentDevice){
            deviceItemHolder.currentDeviceIndicator.visibility  = View.VISIBLE
        }else{
            deviceItemHolder.currentDeviceIndicator.visibility  = View.GONE
        }
        // Rows are recycled, so this text is cleared for a setup-complete device so that it does
        // not keep text from an earlier binding.
        if(!device.isSetupCompleted){
            deviceItemHolder.recovery.text = mContext.getString(R.string.recovery_devices);
        }else{
            deviceItemHolder.recovery.text = ""
        }
        // The last item has no divider below it
        if(device_list.size-1 == position){
            deviceItemHolder.itemDivider.visibility = View.GONE
        }else{
            // The divider is shown again explicitly, since a recycled row may last have been bound
            // as the final item; with three devices, only position 2 hides it.
            deviceItemHolder.itemDivider.visibility = View.VISIBLE
        }
        // The checks ignore case and run in order, so info containing both words gets the iPhone
        // icon, info containing "Mac" or "macOS" gets the mac icon, and anything else, including
        // empty info, gets the android icon.
        if(device.deviceInfo.contains("iPhone", true)){
            deviceItemHolder.deviceImage.setImageDrawable(
                ContextCompat.getDrawable(mContext,R.drawable.iphone_device)
            );
        }else if(device.deviceInfo.contains("mac", true)){
            deviceItemHolder.deviceImage.setImageDrawable(
                ContextCompat.getDrawable(mContext,R.drawable.mac_device)
            );
        }else{
            deviceItemHolder.deviceImage.setImageDrawable(
                ContextCompat.getDrawable(mContext,R.drawable.android_device)
            );
        }

    }
}

/*
 * Bottom sheet in which the user picks one secondary device and then, on a second panel, confirms
 * a delete that names the primary device. The list panel shows first. A tapped row reaches onClick
 * through the adapter, which stores selectedSecondaryDevice and styles the first OK button as
 * active. That button switches to the confirmation panel only once a device is chosen. Confirming
 * shows a toast and passes the primary and chosen tokens to the listener, and panel switches are
 * alpha fades whose visibility changes take effect when each fade ends.
 */
package com.zoho.accounts.lannovo.v2.ui.device

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.DeletePrimaryDeviceClickListener
import com.zoho.accounts.lannovo.v2.listener.DeviceListItemClickListener
import com.zoho.accounts.lannovo.v2.model.Device
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

import kotlinx.android.synthetic.main.bottom_sheet_fragment_choose_and_delete_device.view.*

/**
 * The default gives the fragment manager the no-argument constructor it recreates the sheet with
 * (rotation, process restore); without the caller's listener that sheet closes.
 */
class ChooseAndDeleteDeviceBottomSheetFragment(val listener : DeletePrimaryDeviceClickListener? = null) : BottomSheetDialogFragment(),
    DeviceListItemClickListener {
    private lateinit var chooseAndDeleteDeviceAdapter: ChooseAndDeleteDeviceAdapter
    private lateinit var primaryDevice : Device
    // The sheet's own copy of the choice, kept apart from the adapter's copy. Null means nothing
    // is chosen yet, and both OK buttons then do nothing.
    private var selectedSecondaryDevice : Device? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DeletePrimaryDeviceBottomSheet)
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bottom_sheet_fragment_choose_and_delete_device, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if there is no primary device, so one must exist before the sheet's view is
        // built.
        primaryDevice = MyZohoUtil().getPrimaryDevice()!!
        requireView().device_name.text = primaryDevice.deviceName
        requireView().message.text = getString(R.string.delete_device_confirmation_msg)
        // Cancel on the list panel drops the choice and closes the sheet.
        requireView().cancel_choose_device.setOnClickListener(View.OnClickListener {
            selectedSecondaryDevice = null
            dismiss()
        })
        requireView().okay_choose_device.setOnClickListener(View.OnClickListener {
            if(selectedSecondaryDevice != null){
                viewGoneAnimation(requireView().secondary_device_list_layout)
                viewVisibleAnimation(requireView().delete_primary_device_layout)
            }
        })
        // Going back from the confirmation panel keeps the chosen device, so the list's OK button
        // works again straight away.
        requireView().cancel.setOnClickListener(View.OnClickListener {
            viewGoneAnimation(requireView().delete_primary_device_layout)
            viewVisibleAnimation(requireView().secondary_device_list_layout)
        })
        // Tokens go to the listener in the order (primary, chosen secondary). This handler does
        // not dismiss the sheet itself.
        requireView().okay.setOnClickListener(View.OnClickListener {
           if (selectedSecondaryDevice != null){
               Toast.makeText(activity!!.applicationContext, selectedSecondaryDevice!!.deviceName + " is deleted", Toast.LENGTH_SHORT).show()
               listener?.onClick(primaryDevice.deviceToken, selectedSecondaryDevice!!.deviceToken)
           }
        })
        // Sets the starting state each time the view is built: the confirmation panel fades out
        // and is hidden, and the list fades in.
        viewGoneAnimation(requireView().delete_primary_device_layout)
        viewVisibleAnimation(requireView().secondary_device_list_layout)
        // The secondary devices are read from the database once per view creation and are not
        // refreshed while the sheet is open.
        setAdapter(LannoVoDBHandler.getSecondaryDevices())
    }

    private fun setAdapter(secondaryDeviceList: List<Device>) {
        chooseAndDeleteDeviceAdapter = ChooseAndDeleteDeviceAdapter(secondaryDeviceList, requireActivity(), this)
        requireView().sec_device_list.layoutManager = LinearLayoutManager(requireActivity().applicationContext)
        requireView().sec_device_list.adapter = chooseAndDeleteDeviceAdapter
    }

    override fun onClick(device: Device, view: View) {
        selectedSecondaryDevice = device
        // Rebinds every row, so the check icon moves from the previous pick to this one.
        chooseAndDeleteDeviceAdapter.notifyDataSetChanged()
        // Styles the list's OK button as active on the first pick; nothing in this class changes
        // it back.
        requireView().okay_choose_device.setBackgroundColor(resources.getColor(R.color.button_color))
        requireView().okay_choose_device.setTextColor(resources.getColor(R.color.white_1))
    }

    // Fades alpha to 0 over 300 ms and sets GONE only when the fade ends. On API levels below 21
    // neither helper changes the view.
    private fun viewGoneAnimation(view :View){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            view.animate().alpha(0f).setDuration(300)
                .setListener(object : AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        view.visibility = GONE
                    }
                })
        }
    }
    // Fades alpha up to 1 over 300 ms and marks the view VISIBLE once that fade ends.
    private fun viewVisibleAnimation(view :View){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            view.animate().alpha(1f).setDuration(300)
                .setListener(object : AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        view.visibility = VISIBLE
                    }
                })
        }
    }
}

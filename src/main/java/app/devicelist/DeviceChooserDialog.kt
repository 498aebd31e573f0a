package app.devicelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.DeviceRepository
import app.databinding.HeaderBinding
import app.sessions.SessionsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.databinding.BottomSheetFragmentChooseAndDeleteDeviceBinding
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.model.Device

/**
 * The sheet for deleting the primary device (the screen ChooseAndDeleteDeviceBottomSheetFragment
 * was): the user picks a secondary device from the list, then confirms the primary device's
 * deletion. The buttons are DialogClickListener kinds 0 (cancel), 1 (to the confirmation),
 * 2 (back to the list) and 3 (confirm, handed to the session handler).
 */
class DeviceChooserDialog : BottomSheetDialogFragment() {
    @JvmField
    var sessionHandler: DeviceRepository? = null
    @JvmField
    var selectedDevice: Device? = null
    @JvmField
    var currentDevice: Device? = null
    // Type 5: cancel and okay buttons, the device list and its layout, and the confirmation panel
    // (type 4: cancel, device name, message, okay) as actionB.
    lateinit var binding: HeaderBinding
    private var adapter: SessionsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DeletePrimaryDeviceBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheet = BottomSheetFragmentChooseAndDeleteDeviceBinding.inflate(inflater, container, false)
        val confirm = sheet.deletePrimaryDeviceLayout
        binding = HeaderBinding(sheet.root, sheet.cancelChooseDevice,
            HeaderBinding(confirm.root, confirm.cancel, confirm.deviceName, confirm.message, confirm.okay, confirm.pushVerifyImage, 4),
            sheet.okayChooseDevice, sheet.secDeviceList, sheet.secondaryDeviceListLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The primary device is the one deleted; its token goes with the chosen device to the removal.
        currentDevice = LannoVoDbHelper.getLinkedDevice()
        val confirm = binding.actionB as HeaderBinding
        (confirm.actionA as AppCompatTextView).text = currentDevice?.deviceName
        (confirm.titleView as AppCompatTextView).text = getString(R.string.delete_device_confirmation_msg)
        (binding.actionA as AppCompatButton).setOnClickListener(DialogClickListener(this, 0))
        (binding.iconView as AppCompatButton).setOnClickListener(DialogClickListener(this, 1))
        (confirm.headerView as AppCompatButton).setOnClickListener(DialogClickListener(this, 2))
        (confirm.actionB as AppCompatButton).setOnClickListener(DialogClickListener(this, 3))
        // Starts on the device list, the confirmation hidden.
        fadeOut(confirm.root)
        fadeIn(binding.titleView)
        val list = binding.headerView as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter = SessionsAdapter(LannoVoDbHelper.database.deviceDao().getSecondaryDevice(false), requireActivity(), this)
        list.adapter = adapter
    }

    /**
     * A row was tapped (the adapter has stored it as selected): the rows are redrawn so the tick
     * moves, and the okay button takes its enabled colours.
     */
    fun onDeviceSelected(device: Device, view: View) {
        selectedDevice = device
        adapter?.notifyDataSetChanged()
        val okay = binding.iconView as AppCompatButton
        okay.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.button_color))
        okay.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_1))
    }

    companion object {
        // Each fade takes 300 ms; visibility changes when it ends.
        @JvmStatic
        fun fadeOut(view: View) {
            view.animate().alpha(0f).setDuration(300).setListener(VisibilityAnimatorListener(view, 0))
        }

        @JvmStatic
        fun fadeIn(view: View) {
            view.animate().alpha(1f).setDuration(300).setListener(VisibilityAnimatorListener(view, 1))
        }
    }
}

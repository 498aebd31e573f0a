/*
 * A full-screen, transparent dialog that shows one coach-mark preview, chosen by the "coach_mark"
 * argument, inside the frame_wrapper layout. onCreateView inflates the frame and wraps it in
 * parentView. onViewCreated then calls one show method, which inflates its own layout, fills it
 * from stored data and adds it to that frame. A click on the frame notifies the listener and
 * closes the dialog. A show method that meets an IndexOutOfBoundsException returns false, which
 * dismisses the dialog.
 */
package app.verification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.RelativeLayout.LayoutParams
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.auth.flow.AccountSessionHelper
import app.auth.flow.ImageLoadCallback
import app.databinding.ContentBinding
import app.databinding.ImageHeaderBinding
import app.databinding.ItemBaseBinding
import app.databinding.MultiLayoutBinding
import app.databinding.VaultItemBinding
import app.secret.TpaSecretHelper
import app.settings.ShapeOutlineProvider
import auth.signin.SignInManager
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import java.text.SimpleDateFormat
import android.graphics.drawable.ColorDrawable

class CoachMarkDialog : DialogFragment(), View.OnClickListener {
    /**
     * This is set in onCreateView. onViewCreated and every show method read it, so they must not
     * run before onCreateView.
     */
    lateinit var parentView: ImageHeaderBinding

    /**
     * This is optional. A null listener only means a click closes the dialog without a callback.
     */
    var listener: com.zoho.accounts.lannovo.v2.ui.common.CoachMarkDialog.CoachMarkListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.fullScreenDialog1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = layoutInflater.inflate(R.layout.frame_wrapper, container, false) as FrameLayout
        parentView = ImageHeaderBinding(2, rootView, rootView)
        return parentView.root as FrameLayout
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Colour 0 is fully transparent, so only the coach-mark content is visible over the
            // screen.
            it.setBackgroundDrawable(ColorDrawable(0))
        }
        if (dialog != null) {
            // The layout is set in onStart because the dialog window exists by then, so the
            // overlay covers the whole screen.
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<DialogFragment>.onViewCreated(view, savedInstanceState)
        (parentView.iconView as FrameLayout).setOnClickListener(this)
        // Each coach mark adds its own preview to the parent frame; a failed layout closes the dialog
        val shown = when (arguments?.getInt("coach_mark")) {
            0 -> showImageHeader()
            1 -> showCurrentUserCard(R.string.all_accounts_info)
            2 -> showCurrentUserCard(R.string.mobileSec_info)
            3 -> showDeviceCard()
            4 -> showVaultItems()
            else -> null
        }
        // shown is null when the argument is missing or unknown. In that case the dialog stays
        // open with an empty frame; only a false result dismisses it.
        if (shown == false) {
            dismiss()
        }
    }

    private fun showImageHeader(): Boolean {
        return try {
            // This is a second ImageHeaderBinding, separate from parentView. Its icon is hidden,
            // and its root becomes the preview.
            val frameLayout = ImageHeaderBinding.inflate(LayoutInflater.from(context))
            val rootView = frameLayout.root as RelativeLayout
            (frameLayout.iconView as ImageView).visibility = View.GONE
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            rootView.layoutParams = params
            val iconView = parentView.iconView as FrameLayout
            iconView.addView(rootView)
            true
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }

    private fun showCurrentUserCard(messageRes: Int): Boolean {
        return try {
            val frameLayout = MultiLayoutBinding.inflateFooter(layoutInflater)
            val rootView = frameLayout.root as LinearLayout
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            rootView.layoutParams = params

            // The current user's zuid comes from private preferences. A missing key gives "", and
            // orEmpty guards a null.
            val sharedPreferences =
                TpaSecretHelper.appContext().getSharedPreferences(
                    "com.zoho.myzoho.prefs", Context.MODE_PRIVATE
                )
            val currentUserZuid = sharedPreferences.getString(
                    "current_user_zuid", ""
                )
            val tpaSecret = LannoVoDbHelper.findTpaSecretByZuid(currentUserZuid.orEmpty())
            // If no secret matches the zuid, the item keeps the content its layout defines.
            if (tpaSecret != null) {
                (frameLayout.secondView as ItemBaseBinding).setViewModel(tpaSecret)
            }

            (frameLayout.firstView as TextView).text = getString(messageRes)
            val iconView = parentView.iconView as FrameLayout
            iconView.addView(rootView)
            true
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }

    private fun showDeviceCard(): Boolean {
        return try {
            val frameLayout = MultiLayoutBinding.inflateCard(LayoutInflater.from(context))
            val rootView = frameLayout.root as LinearLayout
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            rootView.layoutParams = params

            // Only the first device is shown. On a null or empty list, the device fields keep
            // their layout defaults, but the caption is still set and the extra view is still
            // hidden.
            val devicesList = LannoVoDbHelper.getAllDevices()
            val contentView = frameLayout.secondView as ContentBinding
            if (!devicesList.isNullOrEmpty()) {
                val deviceModel = devicesList[0]
                (contentView.captionText as AppCompatTextView).text = deviceModel.deviceName
                (contentView.subtitleText as AppCompatTextView).text = deviceModel.deviceInfo
                // The pattern gives the day, the short month name, the year and a 12-hour time
                // with an AM/PM marker, in the default locale.
                val dateFormat = SimpleDateFormat("dd MMM yyyy, hh:mm aaa")
                contentView.titleLabel.text = dateFormat.format(deviceModel.createdTime)

                (contentView.nestedBinding as ImageView).visibility =
                    if (deviceModel.isCurrentDevice) View.VISIBLE
                    else View.GONE

                // The pending-device message replaces the list text only when the device has no
                // mode.
                if (!deviceModel.hasMode()) {
                    (contentView.list as AppCompatTextView).text = getString(R.string.pending_device_msg)
                }

                val deviceIconView = contentView.iconView as AppCompatImageView
                // The substring checks are case-sensitive and run in order: "iPhone" first, then
                // "mac". Any other device info gets the Android icon.
                if (deviceModel.deviceInfo.contains("iPhone")) {
                    deviceIconView.setImageDrawable(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.ic_iphone)
                    )
                } else if (deviceModel.deviceInfo.contains("mac")) {
                    deviceIconView.setImageDrawable(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.ic_menu_laptop)
                    )
                } else {
                    deviceIconView.setImageDrawable(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.ic_android)
                    )
                }
            }
            (frameLayout.firstView as TextView).text = getString(R.string.all_devices_info)
            (contentView.extraView as MultiLayoutBinding).root.visibility = View.GONE
            val iconView = parentView.iconView as FrameLayout
            iconView.addView(rootView)
            true
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }

    private fun showVaultItems(): Boolean {
        return try {
            val frameLayout = VaultItemBinding.inflate(LayoutInflater.from(context))
            val rootView = frameLayout.root
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            rootView.layoutParams = params
            // The cast requires the helper to return an ArrayList, because the list is changed in
            // place by remove below.
            val zohoUserList = LannoVoDbHelper.getAllZohoUsersSorted() as ArrayList<ZohoUser>
            // The count is taken before the current user is removed, so every case below counts
            // that user too.
            val totalUsers = zohoUserList.size

            // With zero or one account, the content layout keeps its default visibility and only
            // the title is set.
            if (totalUsers > 1) {
                frameLayout.contentLayout.visibility = View.VISIBLE
                val currentUser = AccountSessionHelper.getCurrentUser()
                // This relies on ZohoUser equality. If the current user is not found, the list
                // keeps all totalUsers entries.
                zohoUserList.remove(currentUser)
                val footerLayout = frameLayout.footerLayout
                val actionLayout = frameLayout.actionLayout
                // With two accounts, one other user remains. That user's name, email and avatar
                // fill the footer.
                if (totalUsers == 2) {
                    val otherUser = zohoUserList[0]
                    actionLayout.visibility = View.GONE
                    footerLayout.visibility = View.VISIBLE
                    val avatarImage = frameLayout.arrowIcon
                    frameLayout.labelText.text = otherUser.displayName
                    frameLayout.valueText.text = otherUser.emailId
                    loadAvatar(otherUser, avatarImage)
                } else {
                    // With three or more accounts, the first two remaining users get avatars. The
                    // counter shows the rest: for example, 5 accounts, minus the current user and
                    // the two shown, gives "+2".
                    footerLayout.visibility = View.GONE
                    actionLayout.visibility = View.VISIBLE
                    loadAvatar(zohoUserList[0], frameLayout.iconFirst)
                    loadAvatar(zohoUserList[1], frameLayout.iconSecond)
                    val userCountText = frameLayout.subtitleText
                    if (totalUsers == 3) {
                        userCountText.visibility = View.GONE
                    } else {
                        userCountText.visibility = View.VISIBLE
                        userCountText.text = "+${totalUsers - 3}"
                    }
                }
            }
            frameLayout.titleText.text = getString(R.string.vault_info)
            val iconView = parentView.iconView as FrameLayout
            iconView.addView(rootView)
            true
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }

    /**
     * The view is clipped to the outline from ShapeOutlineProvider. Then restoreSession gets the
     * application context, the user's zuid and two ImageLoadCallback objects bound to the same
     * view, which differ only in their last argument.
     */
    fun loadAvatar(user: ZohoUser, imageView: ImageView) {
        val roundedCornersProvider = ShapeOutlineProvider(4)
        imageView.outlineProvider = roundedCornersProvider
        imageView.clipToOutline = true

        SignInManager.restoreSession(
            requireActivity().applicationContext, user.zuid,
            ImageLoadCallback(imageView, null, 0),
            ImageLoadCallback(imageView, null, 1)
        )
    }

    /**
     * This is only registered on the parent frame. The listener is called before dismiss, so it
     * runs while the dialog is still attached.
     */
    override fun onClick(view: View?) {
        listener?.onClicked()
        dismiss()
    }
}

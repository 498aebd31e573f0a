/*
 * Shows a full-screen, transparent dialog that lays one of five coach-mark hints over the screen,
 * picked by the integer "coach_mark" argument. onViewCreated reads that argument and calls one
 * builder, which inflates a hint layout, fills it with sample data read from LannoVoDBHandler (a
 * TPA secret for the current user, the first device, or the other stored users), sets the hint
 * text and adds it to the parent_layout frame. A tap anywhere on that frame notifies the listener
 * given to newInstance and then dismisses. onStart clears the window background and stretches the
 * window to fill the screen. An IndexOutOfBoundsException while a hint is built dismisses the
 * dialog instead of showing it.
 */
package com.zoho.accounts.lannovo.v2.ui.common

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.Device
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import java.text.SimpleDateFormat
import java.util.ArrayList

class CoachMarkDialog : DialogFragment(), View.OnClickListener {

    interface CoachMarkListener {
        /**
         * Called from onClick just before the dialog dismisses itself.
         */
        fun onClicked()
    }

    /**
     * Assigned in onViewCreated; every show method reads it, so none of them may run before
     * onViewCreated.
     */
    private lateinit var parentView: View
    /**
     * Held only in memory: newInstance assigns it and it is not written to the arguments Bundle,
     * so onClick skips the callback whenever it is null.
     */
    private var coachMarkListener: CoachMarkListener? = null


    companion object {
        /**
         * Does not set arguments, so the caller must supply a Bundle with the "coach_mark" int.
         * With no Bundle the when in onViewCreated matches nothing and only the empty tap layer
         * appears. With a Bundle that lacks the key, getInt returns 0 and the authenticator-menu
         * hint is shown.
         */
        fun newInstance(coachMarkListener: CoachMarkListener): CoachMarkDialog {
            val coachMarkDialog = CoachMarkDialog()
            coachMarkDialog.coachMarkListener = coachMarkListener
            return coachMarkDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenTransparentCoachMarkDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_coach_mark_dialog, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentView = view
        // The listener sits on the whole frame, so a tap on any part of the overlay, hint card
        // included, closes it.
        parentView.findViewById<FrameLayout>(R.id.parent_layout).setOnClickListener(this)
        // Values 0 to 4 map to the five hints; any other value leaves the frame empty.
        when (arguments?.getInt("coach_mark")) {
            0 -> showAuthenticatorMenu()
            1 -> showTPACodeCopy()
            2 -> showManageTPA()
            3 -> showManageDevices()
            4 -> showManageMultiAccount()
        }
    }

    private fun showAuthenticatorMenu() {
        try {
            val inflater = LayoutInflater.from(this.context)
            val view = inflater.inflate(R.layout.dialog_coachmark, null, false)
            // Only arrow_right is hidden, and the rest of dialog_coachmark keeps its layout
            // defaults to go with the left-swipe text.
            view.findViewById<ImageView>(R.id.arrow_right).visibility = View.GONE
            view.findViewById<TextView>(R.id.coach_mark_text).text =
                this.getString(R.string.coachmark_left_swipe)
            // Inflating with a null root drops the layout's own root params, so MATCH_PARENT is
            // set here; FrameLayout turns these into its own params type when the view is added.
            val layout = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.layoutParams = layout
            parentView.findViewById<FrameLayout>(R.id.parent_layout).addView(view)


        }catch (e :IndexOutOfBoundsException){
            this.dismiss()
        }
    }

    private fun showTPACodeCopy() {
        try {
            val layout = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val inflater = layoutInflater
            var view = inflater.inflate(R.layout.dialog_copy_coachmark, null, false)
            view.layoutParams = layout

            // A null result leaves the card with the layout's default icon and text, but the hint
            // text is still set and the view still added.
            val tpaSecret = LannoVoDBHandler.getSingleTpaSecret(MyZohoUtil().getCurrentUserZuid())
            if (tpaSecret != null) {
                // The icon is loaded only when appLogo is non-zero and iconPath is not blank. The
                // path is opened from the app's assets, parsed as SVG, rendered to a Picture and
                // handed to Glide as a PictureDrawable. Any exception on that path falls back to
                // the default drawable.
                if (tpaSecret.appLogo != 0 && !tpaSecret.iconPath.isBlank()) {
                    try {
                        val svg = SVG.getFromInputStream(requireActivity().assets.open(tpaSecret.iconPath))
                        val pictureDrawable = PictureDrawable(svg.renderToPicture())
                        Glide.with(requireContext())
                            .load(pictureDrawable)
                            .into(view.findViewById<ImageView>(R.id.auth_account_icon))
                    } catch (e: Exception) {
                        view.findViewById<AppCompatImageView>(R.id.auth_account_icon).setImageResource(R.drawable.tpa_socail_default)
                    }
                } else {
                    view.findViewById<AppCompatImageView>(R.id.auth_account_icon).setImageResource(R.drawable.tpa_socail_default)
                }
                view.findViewById<AppCompatTextView>(R.id.auth_name).text = tpaSecret.appName
                view.findViewById<AppCompatTextView>(R.id.auth_email).text = tpaSecret.label
                // The code field shows a fixed masked value, never a real code.
                view.findViewById<AppCompatTextView>(R.id.totp_text).text = "*** ***"
            }
            view.findViewById<TextView>(R.id.coach_mark_text).text =
                this.getString(R.string.coachmark_copy_tpa_code)
            parentView.findViewById<FrameLayout>(R.id.parent_layout).addView(view)

        }catch (e :IndexOutOfBoundsException){
            this.dismiss()
        }
    }

    private fun showManageTPA() {
        try {
            val layout = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val inflater = layoutInflater
            // Builds the same card as showTPACodeCopy from the same data; only the hint string,
            // coachmark_manage_tpa, differs.
            var view = inflater.inflate(R.layout.dialog_copy_coachmark, null, false)
            view.layoutParams = layout

            val tpaSecret = LannoVoDBHandler.getSingleTpaSecret(MyZohoUtil().getCurrentUserZuid())
            if (tpaSecret != null) {
                if (tpaSecret.appLogo != 0 && !tpaSecret.iconPath.isBlank()) {
                    try {
                        val svg =
                            SVG.getFromInputStream(requireActivity().assets.open(tpaSecret.iconPath))
                        val pictureDrawable = PictureDrawable(svg.renderToPicture())
                        Glide.with(requireContext())
                            .load(pictureDrawable)
                            .into(view.findViewById<ImageView>(R.id.auth_account_icon))
                    } catch (e: Exception) {
                        view.findViewById<AppCompatImageView>(R.id.auth_account_icon)
                            .setImageResource(R.drawable.tpa_socail_default)
                    }
                } else {
                    view.findViewById<AppCompatImageView>(R.id.auth_account_icon)
                        .setImageResource(R.drawable.tpa_socail_default)
                }
                view.findViewById<AppCompatTextView>(R.id.auth_name).text = tpaSecret.appName
                view.findViewById<AppCompatTextView>(R.id.auth_email).text = tpaSecret.label
                view.findViewById<AppCompatTextView>(R.id.totp_text).text = "*** ***"
            }
            view.findViewById<TextView>(R.id.coach_mark_text).text =
                this.getString(R.string.coachmark_manage_tpa)
            parentView.findViewById<FrameLayout>(R.id.parent_layout).addView(view)
        }catch (e :IndexOutOfBoundsException){
            this.dismiss()
        }
    }

    private fun showManageDevices() {
        try {
            val inflater = LayoutInflater.from(this.context)
            val view = inflater.inflate(R.layout.dialog_manage_devices_coachmark, null, false)
            val layout = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.layoutParams = layout
            // Only the first device in the returned list is drawn; a null or empty list leaves the
            // card as the layout defines it.
            val lannoVoDevices: List<Device>? = LannoVoDBHandler.getDevices()

            if (!lannoVoDevices.isNullOrEmpty()) {
                val device = lannoVoDevices[0]
                view.findViewById<AppCompatTextView>(R.id.device_name).text = device.deviceName
                view.findViewById<AppCompatTextView>(R.id.device_info).text = device.deviceInfo
                // The pattern gives the day, the abbreviated month name, a four-digit year, then
                // 12-hour time with an AM/PM marker, in the default locale.
                val formatter = SimpleDateFormat("dd MMM yyyy, hh:mm aaa")
                view.findViewById<AppCompatTextView>(R.id.device_created_date).text = formatter.format(device.createdTime)

                if (device.isCurrentDevice) {
                    view.findViewById<ImageView>(R.id.current_device_indicator).visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView>(R.id.current_device_indicator).visibility = View.GONE
                }
                // The recovery label is replaced only when setup is incomplete; otherwise the
                // layout's own text stays.
                if (!device.isSetupCompleted)
                    view.findViewById<AppCompatTextView>(R.id.recovery).text =
                        getString(R.string.recovery_devices)

                // Checked in order and case-sensitively: "iPhone" first, then lowercase "mac". Any
                // other deviceInfo gets the Android image.
                if (device.deviceInfo.contains("iPhone"))
                    view.findViewById<AppCompatImageView>(R.id.device_image).setImageDrawable(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.iphone_device)
                    )
                else if (device.deviceInfo.contains("mac"))
                    view.findViewById<AppCompatImageView>(R.id.device_image).setImageDrawable(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.mac_device)
                    )
                else
                    view.findViewById<AppCompatImageView>(R.id.device_image).setImageDrawable(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.android_device)
                    )
            }
            view.findViewById<TextView>(R.id.coach_mark_text).text = getString(R.string.coachmark_manage_device)

            // Hidden because the hint shows a single device row.
            view.findViewById<View>(R.id.item_divider).visibility = View.GONE
            parentView.findViewById<FrameLayout>(R.id.parent_layout).addView(view)
        }catch (e :IndexOutOfBoundsException){
            this.dismiss()
        }
    }

    private fun showManageMultiAccount() {
        try {
            val inflater = LayoutInflater.from(this.context)
            val view =
                inflater.inflate(R.layout.dialog_manage_maulti_account_coachmark, null, false)
            val layout = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.layoutParams = layout

            // Cast to ArrayList so that remove can be called on the result below.
            val userListTemp = LannoVoDBHandler.getAllUser() as ArrayList<ZohoUser>
            // Taken before the current user is removed, so the count includes that user. With 2
            // users one row is shown for the other user. With 3, two avatars appear and no count
            // label. With 5, two avatars appear and the label reads "+2", since 5 − 3 = 2. With 0
            // or 1 user, account_list_layout keeps its layout visibility.
            val accountsCount = userListTemp.size

            if (accountsCount > 1) {
                //if atleast two users are in local db
                view.findViewById<LinearLayout>(R.id.account_list_layout).visibility = View.VISIBLE
                // Removal depends on ZohoUser equality with what getCurrentUser returns. If no
                // element is equal, the list is unchanged and index 0 may be the current user.
                userListTemp.remove(MyZohoUtil().getCurrentUser())
                if (accountsCount == 2) {
                    //if there are only two accounts
                    val zohoUser = userListTemp.get(0)
                    view.findViewById<LinearLayout>(R.id.manage_multi_acc_layout).visibility =
                        View.GONE
                    view.findViewById<LinearLayout>(R.id.manage_single_acc_layout).visibility =
                        View.VISIBLE
                    setUserInfo(
                        zohoUser,
                        view.findViewById<ImageView>(R.id.manage_single_acc_user_profile_img),
                        view.findViewById<AppCompatTextView>(R.id.manage_single_acc_user_name),
                        view.findViewById<AppCompatTextView>(R.id.manage_single_acc_user_email)
                    )
                } else {
                    //if there are more than two accounts
                    view.findViewById<LinearLayout>(R.id.manage_single_acc_layout).visibility =
                        View.GONE
                    view.findViewById<LinearLayout>(R.id.manage_multi_acc_layout).visibility =
                        View.VISIBLE
                    var zohoUser = userListTemp.get(0)
                    setProfile(
                        zohoUser,
                        view.findViewById<ImageView>(R.id.manage_multi_acc_user_profile_img1)
                    )
                    // Needs at least two entries left after the removal. If there are fewer, get
                    // throws IndexOutOfBoundsException and the catch dismisses the dialog.
                    zohoUser = userListTemp.get(1)
                    setProfile(
                        zohoUser,
                        view.findViewById<ImageView>(R.id.manage_multi_acc_user_profile_img2)
                    )
                    if (accountsCount == 3)
                        view.findViewById<AppCompatTextView>(R.id.manage_multi_acc_count).visibility =
                            View.GONE
                    else {
                        view.findViewById<AppCompatTextView>(R.id.manage_multi_acc_count).visibility =
                            View.VISIBLE
                        // Counts the accounts beyond the current user and the two avatars shown.
                        view.findViewById<AppCompatTextView>(R.id.manage_multi_acc_count).text = "+" + (accountsCount - 3)


                    }
                }
            }
            view.findViewById<TextView>(R.id.coach_mark_text).text =
                this.getString(R.string.coachmark_manage_multi_account)
            parentView.findViewById<FrameLayout>(R.id.parent_layout).addView(view)

        }catch (e :IndexOutOfBoundsException){
            this.dismiss()
        }
    }

    private fun setUserInfo(
        zohoUser: ZohoUser,
        userImage: ImageView,
        userName: TextView,
        userEmail: TextView
    ) {
        // The name comes from getUserDisplayName, not a raw field, and the avatar is filled last
        // through setProfile.
        userName.text = MyZohoUtil().getUserDisplayName(zohoUser)
        userEmail.text = zohoUser.emailId
        setProfile(zohoUser, userImage)
    }

    private fun setProfile(zohoUser: ZohoUser, userImage: ImageView) {
        // The image is made circular first, then the picture for the user's zuid is loaded into it
        // using the application context.
        MyZohoUtil().setCircleImageView(userImage)
        MyZohoUtil().loadProfilePic(requireActivity().applicationContext,userImage,zohoUser.zuid)
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // A transparent window background lets the screen behind show through around the hint
        // card.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        if (dialog != null) {
            // The size is set in onStart, after super.onStart has shown the dialog and its window
            // exists, so the layout fills the screen.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * The clicked view is always parent_layout and is not used; the listener fires before the
     * dialog dismisses.
     */
    override fun onClick(view: View) {
        coachMarkListener?.onClicked()
        this.dismiss()
    }

}

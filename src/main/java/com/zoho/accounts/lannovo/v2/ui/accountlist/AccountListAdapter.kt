/*
 * Fills a RecyclerView with one row per stored user account, read from the local database when the
 * adapter is built and again on each updateSelectedAccount call. Every row inflates the same
 * layout, which holds four alternative sections. setupAuthModule picks one section from the setup
 * state, the primary flag and whether a primary exists for that zuid, then hides the rest. Helper
 * methods fill in password, biometric and preferred-mode details and mark the row whose zuid
 * equals currentlySelectedZuid. Taps go to the constructor's listeners, and switching to another
 * account needs a confirmation dialog first.
 */
package com.zoho.accounts.lannovo.v2.ui.accountlist

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AccountListActionListener
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.DeleteAccountListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.zennonix.analytics.ZAEvents

/**
 * currentlySelectedZuid decides which row shows its selected marker. Nothing in this adapter
 * assigns it, so a caller changes it through the public property and then calls
 * updateSelectedAccount to redraw the rows.
 */
class AccountListAdapter(val activity: Activity,
                         val listener: AccountListActionListener,
                         var currentlySelectedZuid: String,
                         val  deleteAccountListener: DeleteAccountListener
): RecyclerView.Adapter<AccountListAdapter.AccountsViewHolder>() {

    /**
     * Looks up every view of the item layout once per inflation, so binding does no findViewById
     * calls. The fields come in groups, one per row section: primary set up, secondary set up,
     * secondary not set up, and no setup.
     */
    class AccountsViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val secAuthUserProfileImg: ImageView = view.findViewById(R.id.sec_auth_user_profile_img)
        val secAuthUserName: AppCompatTextView = view.findViewById(R.id.sec_auth_user_name)
        val secAuthUserEmail: AppCompatTextView = view.findViewById(R.id.sec_auth_user_email)
        val secAuthAuthenticationLayout: View = view.findViewById(R.id.sec_auth_authentication_layout)
        val authenticationLayout: View = view.findViewById(R.id.authentication_layout)
        val offlineOtpLayout: View = view.findViewById(R.id.offline_otp_layout)
        val secOfflineOtpLayout: View = view.findViewById(R.id.sec_offline_otp_layout)
        val noSetup: View = view.findViewById(R.id.no_setup)
        val editIcon: AppCompatImageView = view.findViewById(R.id.edit_icon)
        val secMfaMode: AppCompatTextView = view.findViewById(R.id.sec_mfa_mode)
        val userProfileImg: ImageView = view.findViewById(R.id.user_profile_img)
        val userName: AppCompatTextView = view.findViewById(R.id.user_name)
        val userEmail: AppCompatTextView = view.findViewById(R.id.user_email)
        val authenticationSecNonSetupLayout: View = view.findViewById(R.id.authentication_sec_non_setup_layout)
        val mfaMode: AppCompatTextView = view.findViewById(R.id.mfa_mode)
        val makeAsSecondary: View = view.findViewById(R.id.make_as_secondary)
        val secUserProfileImg: ImageView = view.findViewById(R.id.sec_user_profile_img)
        val secUserName: AppCompatTextView = view.findViewById(R.id.sec_user_name)
        val secUserEmail: AppCompatTextView = view.findViewById(R.id.sec_user_email)
        val noSetupProfileImg: ImageView = view.findViewById(R.id.no_setup_profile_img)
        val noSetupUserName: AppCompatTextView = view.findViewById(R.id.no_setup_user_name)
        val noSetupUserEmail: AppCompatTextView = view.findViewById(R.id.no_setup_user_email)
        val password: AppCompatTextView = view.findViewById(R.id.password)
        val passwordImage: AppCompatImageView = view.findViewById(R.id.password_image)
        val biometric: AppCompatTextView = view.findViewById(R.id.biometric)
        val biometricImage: AppCompatImageView = view.findViewById(R.id.biometric_image)
        val authNotEnabled: AppCompatTextView = view.findViewById(R.id.auth_not_enabled)
        val authMode: AppCompatTextView = view.findViewById(R.id.auth_mode)
        val authModeImage: AppCompatImageView = view.findViewById(R.id.auth_mode_image)
        val qrOrTotpButton: MaterialButton = view.findViewById(R.id.qr_or_totp_button)
        val secAuthPassword: AppCompatTextView = view.findViewById(R.id.sec_auth_password)
        val secAuthPasswordImage: AppCompatImageView = view.findViewById(R.id.sec_auth_password_image)
        val secAuthBiometric: AppCompatTextView = view.findViewById(R.id.sec_auth_biometric)
        val secAuthBiometricImage: AppCompatImageView = view.findViewById(R.id.sec_auth_biometric_image)
        val secAuthNotEnabled: AppCompatTextView = view.findViewById(R.id.sec_auth_not_enabled)
        val secAuthAuthMode: AppCompatTextView = view.findViewById(R.id.sec_auth_auth_mode)
        val secAuthAuthModeImage: AppCompatImageView = view.findViewById(R.id.sec_auth_auth_mode_image)
        val secAuthQrOrTotpButton: MaterialButton = view.findViewById(R.id.sec_auth_qr_or_totp_button)
        val secPasswordImage: AppCompatImageView = view.findViewById(R.id.sec_password_image)
        val secBiometricImage: AppCompatImageView = view.findViewById(R.id.sec_biometric_image)
        val secAuthModeImage: AppCompatImageView = view.findViewById(R.id.sec_auth_mode_image)
        val secondaryModeSummary: AppCompatTextView = view.findViewById(R.id.secondary_mode_summary)
        /**
         * Each section has a selected and an unselected marker image. Binding shows exactly one of
         * the pair for the section in use.
         */
        val selectedPrimaryUserImage: AppCompatImageView = view.findViewById(R.id.selected_primary_user_image)
        val selectedSecUserImage: AppCompatImageView = view.findViewById(R.id.selected_sec_user_image)
        val selectedNoSetupImage: AppCompatImageView = view.findViewById(R.id.selected_no_setup_user_image)
        val selectedSecNoSetupImage: AppCompatImageView = view.findViewById(R.id.selected_sec_no_setup_user_image)
        val unSelectedPrimaryUserImage: AppCompatImageView = view.findViewById(R.id.unselected_primary_user_image)
        val unSelectedSecUserImage: AppCompatImageView = view.findViewById(R.id.unselected_sec_user_image)
        val unSelectedNoSetupImage: AppCompatImageView = view.findViewById(R.id.unselected_no_setup_user_image)
        val unSelectedSecNoSetupImage: AppCompatImageView = view.findViewById(R.id.unselected_sec_no_setup_user_image)
        val secAuthLayout: View = view.findViewById(R.id.sec_auth_layout)
        /**
         * The row's root view. onBindViewHolder changes its margins, so the first row can be
         * offset.
         */
        val parentView: View = view
    }

    /**
     * Loaded on the calling thread while the adapter is constructed. It is replaced only by
     * updateSelectedAccount, so database changes made elsewhere do not appear until then.
     */
    private var users: List<ZohoUser> = LannoVoDBHandler.getAllUserForAccountList()

    /**
     * With an empty list, RecyclerView binds no rows and no listener can fire.
     */
    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * viewType is ignored because every row uses the same layout and only section visibility
     * differs. attachToRoot is false because RecyclerView attaches the view itself, but the parent
     * is still passed so the view gets RecyclerView.LayoutParams.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountsViewHolder {
        return AccountsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_account_list,
                parent,
                false
            )
        )
    }

    /**
     * Margins are set on every bind, not only for position 0. RecyclerView reuses holders, so any
     * holder may have shown the first row before.
     */
    override fun onBindViewHolder(holder: AccountsViewHolder, position: Int) {
        if (position == 0) {
            // The cast holds because onCreateViewHolder inflates against the RecyclerView parent.
            // The params object is changed in place rather than replaced.
            val layoutParams = holder.parentView.layoutParams as RecyclerView.LayoutParams

            // setMargins takes pixels in the order left, top, right, bottom. Only the first row is
            // moved, to the right and down.
            layoutParams.setMargins(62, 202, 0, 0)
        } else {
            // A holder reused from the first row takes the layout's own margins back.
            (holder.parentView.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, 0)
        }
        // position indexes users directly, so it must be below getItemCount, which RecyclerView
        // ensures while the list and its notifications stay in step.
        setupAuthModule(holder, users[position], position)
    }

    /**
     * Chooses one of four sections for the row. Each branch sets the visibility of all six
     * container views, so a recycled holder never shows a section left over from an earlier user.
     * Each branch also sets the click listener on its own section; a click only calls
     * chooseAccount, which decides whether a switch is offered.
     */
    @SuppressLint("SetTextI18n")
    private fun setupAuthModule(
        zohoAuthFragmentView: AccountsViewHolder,
        zohoUser: ZohoUser, position : Int
    ) {
        // Branch order matters. Setup-completed users never reach the hasPrimary check.
        // Non-primary users get the secondary layout and primary users the primary one.
        if (zohoUser.setupCompleted) {

            if (!zohoUser.isPrimary) {

                // A set-up secondary user shows the secondary card and the secondary offline OTP
                // entry, and hides the primary and not-set-up sections.
                setUserInfo(zohoUser, zohoAuthFragmentView.secAuthUserProfileImg, zohoAuthFragmentView.secAuthUserName, zohoAuthFragmentView.secAuthUserEmail)
                zohoAuthFragmentView.secAuthAuthenticationLayout.visibility = View.VISIBLE
                zohoAuthFragmentView.authenticationLayout.visibility = View.GONE
                zohoAuthFragmentView.noSetup.visibility = View.GONE
                zohoAuthFragmentView.authenticationSecNonSetupLayout.visibility = View.GONE
                zohoAuthFragmentView.offlineOtpLayout.visibility = View.GONE
                zohoAuthFragmentView.secOfflineOtpLayout.visibility = View.VISIBLE
                // The heading joins two string resources, for example "<mfa_mode>
                // (<secondary_device>)". The primary branch builds the same shape with
                // primary_device.
                val title = activity.getString(R.string.mfa_mode) + " (" + activity.getString(R.string.secondary_device) + ")"
                zohoAuthFragmentView.secMfaMode.text = title
                // The lambda captures this row's user. Rebinding the holder sets a new listener,
                // so taps always report the user now shown.
                zohoAuthFragmentView.secOfflineOtpLayout.setOnClickListener { listener.onOfflineOtpClicked(zohoUser) }
                setPreferredSecondaryView(zohoUser, zohoAuthFragmentView)

                // The marker pair is toggled both ways on every bind, so a recycled row does not
                // keep a selected marker from another account.
                if (currentlySelectedZuid == zohoUser.zuid){
                    selectedImageVisibility(zohoAuthFragmentView.selectedSecUserImage, View.VISIBLE)
                    selectedImageVisibility(zohoAuthFragmentView.unSelectedSecUserImage, View.GONE)
                }else{
                    selectedImageVisibility(zohoAuthFragmentView.selectedSecUserImage, View.GONE)
                    selectedImageVisibility(zohoAuthFragmentView.unSelectedSecUserImage, View.VISIBLE)
                }

                // Only the secondary card area starts an account switch. The offline OTP layout
                // has its own listener set above.
                zohoAuthFragmentView.secAuthLayout.setOnClickListener {
                    chooseAccount(zohoUser)
                }
            } else {
                // A set-up primary user: the primary card and primary offline OTP entry are shown,
                // and every secondary and not-set-up section is hidden.
                setUserInfo(zohoUser, zohoAuthFragmentView.userProfileImg, zohoAuthFragmentView.userName, zohoAuthFragmentView.userEmail)
                zohoAuthFragmentView.authenticationLayout.visibility = View.VISIBLE
                zohoAuthFragmentView.secAuthAuthenticationLayout.visibility = View.GONE
                zohoAuthFragmentView.noSetup.visibility = View.GONE
                zohoAuthFragmentView.authenticationSecNonSetupLayout.visibility = View.GONE
                zohoAuthFragmentView.offlineOtpLayout.visibility = View.VISIBLE
                zohoAuthFragmentView.secOfflineOtpLayout.visibility = View.GONE
                setPreferredView(zohoUser, zohoAuthFragmentView)
                val title = activity.getString(R.string.mfa_mode) + " (" + activity.getString(R.string.primary_device) + ")"
                zohoAuthFragmentView.mfaMode.text = title
                zohoAuthFragmentView.offlineOtpLayout.setOnClickListener { listener.onOfflineOtpClicked(zohoUser) }

                if (currentlySelectedZuid == zohoUser.zuid){
                    selectedImageVisibility(zohoAuthFragmentView.selectedPrimaryUserImage, View.VISIBLE)
                    selectedImageVisibility(zohoAuthFragmentView.unSelectedPrimaryUserImage, View.GONE)
                }else{
                    selectedImageVisibility(zohoAuthFragmentView.selectedPrimaryUserImage, View.GONE)
                    selectedImageVisibility(zohoAuthFragmentView.unSelectedPrimaryUserImage, View.VISIBLE)
                }

                zohoAuthFragmentView.authenticationLayout.setOnClickListener {
                    chooseAccount(zohoUser)
                }
            }
        } else if (!zohoUser.setupCompleted && MyZohoUtil().hasPrimary(zohoUser.zuid)) {
            // An account that is not set up but has a primary gets a summary line and a
            // make-as-secondary action instead of the detailed mode rows.
            setUserInfo(zohoUser, zohoAuthFragmentView.secUserProfileImg, zohoAuthFragmentView.secUserName, zohoAuthFragmentView.secUserEmail)
            zohoAuthFragmentView.authenticationLayout.visibility = View.GONE
            zohoAuthFragmentView.noSetup.visibility = View.GONE
            zohoAuthFragmentView.authenticationSecNonSetupLayout.visibility = View.VISIBLE
            zohoAuthFragmentView.offlineOtpLayout.visibility = View.GONE
            zohoAuthFragmentView.secAuthAuthenticationLayout.visibility = View.GONE
            zohoAuthFragmentView.secOfflineOtpLayout.visibility = View.GONE
            setPreferredSecondaryNonSetupView(zohoUser, zohoAuthFragmentView)
            // This goes to the listener directly with no confirmation dialog, unlike
            // chooseAccount.
            zohoAuthFragmentView.makeAsSecondary.setOnClickListener {
                listener.onMakeAsSecondaryClicked(zohoUser)
            }
            if (currentlySelectedZuid == zohoUser.zuid){
                selectedImageVisibility(zohoAuthFragmentView.selectedSecNoSetupImage, View.VISIBLE)
                selectedImageVisibility(zohoAuthFragmentView.unSelectedSecNoSetupImage, View.GONE)
            }else{
                selectedImageVisibility(zohoAuthFragmentView.selectedSecNoSetupImage, View.GONE)
                selectedImageVisibility(zohoAuthFragmentView.unSelectedSecNoSetupImage, View.VISIBLE)
            }

            zohoAuthFragmentView.authenticationSecNonSetupLayout.setOnClickListener {
                chooseAccount(zohoUser)
            }
        } else {
            // Fallback for an account that is not set up and has no primary. It shows only the
            // no-setup card, with name, email, picture and the selection marker.
            setUserInfo(zohoUser, zohoAuthFragmentView.noSetupProfileImg, zohoAuthFragmentView.noSetupUserName, zohoAuthFragmentView.noSetupUserEmail)
            zohoAuthFragmentView.authenticationLayout.visibility = View.GONE
            zohoAuthFragmentView.noSetup.visibility = View.VISIBLE
            zohoAuthFragmentView.authenticationSecNonSetupLayout.visibility = View.GONE
            zohoAuthFragmentView.offlineOtpLayout.visibility = View.GONE
            zohoAuthFragmentView.secAuthAuthenticationLayout.visibility = View.GONE
            zohoAuthFragmentView.secOfflineOtpLayout.visibility = View.GONE
            if (currentlySelectedZuid == zohoUser.zuid){
                selectedImageVisibility(zohoAuthFragmentView.selectedNoSetupImage, View.VISIBLE)
                selectedImageVisibility(zohoAuthFragmentView.unSelectedNoSetupImage, View.GONE)
            }else{
                selectedImageVisibility(zohoAuthFragmentView.selectedNoSetupImage, View.GONE)
                selectedImageVisibility(zohoAuthFragmentView.unSelectedNoSetupImage, View.VISIBLE)
            }

            zohoAuthFragmentView.noSetup.setOnClickListener {
                chooseAccount(zohoUser)
            }
        }
    }

    /**
     * Sets the visibility value given by the caller (View.VISIBLE or View.GONE at every call here)
     * on one marker image.
     */
    private fun selectedImageVisibility(selectedImage: ImageView, visibility: Int){
        selectedImage.visibility = visibility
    }

    /**
     * Fills the primary card's three mode rows from the user's flags. Each text and image is
     * written on every call, so values from a recycled holder are overwritten, except the mode row
     * when preferredMode is not 0, 1 or 2.
     */
    private fun setPreferredView(zohoUser: ZohoUser, zohoAuthFragmentView: AccountsViewHolder) {
        if (zohoUser.isPasswordless) {
            zohoAuthFragmentView.password.text = activity.getString(R.string.passwordless)
            zohoAuthFragmentView.passwordImage.setImageResource(R.drawable.passwordless_setup)
        } else {
            zohoAuthFragmentView.password.text = activity.getString(R.string.password)
            zohoAuthFragmentView.passwordImage.setImageResource(R.drawable.password_setup)

        }
        // Both branches set the same fingerprint label and icon; only the "not enabled" note
        // depends on isNonBiometric(bioType).
        if (!MyZohoUtil().isNonBiometric(zohoUser.bioType)) {
            zohoAuthFragmentView.authNotEnabled.visibility = View.GONE
            zohoAuthFragmentView.biometric.text = activity.getString(R.string.fingerprint)
            zohoAuthFragmentView.biometricImage.setImageResource(R.drawable.touchid_setup)

        } else {
            zohoAuthFragmentView.authNotEnabled.visibility = View.VISIBLE
            zohoAuthFragmentView.biometric.text = activity.getString(R.string.fingerprint)
            zohoAuthFragmentView.biometricImage.setImageResource(R.drawable.touchid_setup)
        }
        // The QR/TOTP button is hidden before the switch, so only mode 1 makes it visible again.
        // Its listener is set only in that case, and a hidden button cannot be tapped.
        zohoAuthFragmentView.qrOrTotpButton.visibility = View.GONE
        // Mode 0 shows push, mode 1 shows QR scan with a Scan button, and mode 2 shows TOTP. Any
        // other value changes neither the mode text nor its icon.
        when (zohoUser.preferredMode) {
            // push
            0 -> {
                zohoAuthFragmentView.authMode.text = activity.getString(R.string.auth_mode_push_mode)
                zohoAuthFragmentView.authModeImage.setImageResource(R.drawable.push_notifications_setup)
            }
            // QR scan
            1 -> {
                zohoAuthFragmentView.authMode.text = activity.getString(R.string.auth_mode_scan_qr_mode)
                zohoAuthFragmentView.authModeImage.setImageResource(R.drawable.scanqr_setup)
                zohoAuthFragmentView.qrOrTotpButton.visibility = View.VISIBLE
                zohoAuthFragmentView.qrOrTotpButton.text = activity.getString(R.string.scan)
                zohoAuthFragmentView.qrOrTotpButton.setOnClickListener { listener.onQrOrTotpButtonClicked(zohoUser) }

            }
            // TOTP
            2 -> {
                zohoAuthFragmentView.authMode.text = activity.getString(R.string.auth_mode_totp_mode)
                zohoAuthFragmentView.authModeImage.setImageResource(R.drawable.totp_setup)
            }
        }
    }

    /**
     * Used by all four sections with that section's own image and text views. The display name
     * comes from the helper; the email is shown as stored.
     */
    private fun setUserInfo(zohoUser: ZohoUser, userImage: ImageView, userName: TextView, userEmail: TextView) {
        userName.text = MyZohoUtil().getUserDisplayName(zohoUser)
        userEmail.text = zohoUser.emailId
        // The image is made circular before the picture load starts on the same view, keyed by the
        // user's zuid. The application context is passed rather than the activity.
        MyZohoUtil().setCircleImageView(userImage)
        MyZohoUtil().loadProfilePic(activity.applicationContext, userImage, zohoUser.zuid)
    }

    /**
     * Works like setPreferredView but writes to the secondary card's views (secAuth*). A change to
     * one of the two methods usually needs the same change in the other.
     */
    private fun setPreferredSecondaryView(zohoUser: ZohoUser, zohoAuthFragmentView: AccountsViewHolder) {
        if (zohoUser.isPasswordless) {
            zohoAuthFragmentView.secAuthPassword.text = activity.getString(R.string.passwordless)
            zohoAuthFragmentView.secAuthPasswordImage.setImageResource(R.drawable.passwordless_setup)
        } else {
            zohoAuthFragmentView.secAuthPassword.text = activity.getString(R.string.password)
            zohoAuthFragmentView.secAuthPasswordImage.setImageResource(R.drawable.password_setup)
        }
        if (!MyZohoUtil().isNonBiometric(zohoUser.bioType)) {
            zohoAuthFragmentView.secAuthNotEnabled.visibility = View.GONE
            zohoAuthFragmentView.secAuthBiometric.text = activity.getString(R.string.fingerprint)
            zohoAuthFragmentView.secAuthBiometricImage.setImageResource(R.drawable.touchid_setup)
        } else {
            zohoAuthFragmentView.secAuthNotEnabled.visibility = View.VISIBLE
            zohoAuthFragmentView.secAuthBiometric.text = activity.getString(R.string.fingerprint)
            zohoAuthFragmentView.secAuthBiometricImage.setImageResource(R.drawable.touchid_setup)
        }
        // As on the primary card, the button is reset to hidden first, so only preferred mode 1
        // shows it.
        zohoAuthFragmentView.secAuthQrOrTotpButton.visibility = View.GONE
        when (zohoUser.preferredMode) {
            // push
            0 -> {
                zohoAuthFragmentView.secAuthAuthMode.text = activity.getString(R.string.auth_mode_push_mode)
                zohoAuthFragmentView.secAuthAuthModeImage.setImageResource(R.drawable.push_notifications_setup)
            }
            // QR scan
            1 -> {
                zohoAuthFragmentView.secAuthAuthMode.text = activity.getString(R.string.auth_mode_scan_qr_mode)
                zohoAuthFragmentView.secAuthAuthModeImage.setImageResource(R.drawable.scanqr_setup)
                zohoAuthFragmentView.secAuthQrOrTotpButton.visibility = View.VISIBLE
                zohoAuthFragmentView.secAuthQrOrTotpButton.text = activity.getString(R.string.scan)
                zohoAuthFragmentView.secAuthQrOrTotpButton.setOnClickListener { listener.onQrOrTotpButtonClicked(zohoUser) }
            }
            // TOTP
            2 -> {
                zohoAuthFragmentView.secAuthAuthMode.text = activity.getString(R.string.auth_mode_totp_mode)
                zohoAuthFragmentView.secAuthAuthModeImage.setImageResource(R.drawable.totp_setup)
            }
        }
    }

    /**
     * Builds one comma-separated summary instead of separate rows. For example a passwordless user
     * with biometrics and preferredMode 0 gets "<passwordless>, <fingerprint>, <push mode>", each
     * part being that string resource's text.
     */
    private fun setPreferredSecondaryNonSetupView(zohoUser: ZohoUser, zohoAuthFragmentView: AccountsViewHolder) {
        // Both branches below replace this empty start, so the summary always begins with the
        // password or passwordless label.
        var title = ""
        if (zohoUser.isPasswordless) {
            title = activity.getString(R.string.passwordless)
            zohoAuthFragmentView.secPasswordImage.setImageResource(R.drawable.passwordless_setup)
        } else {
            title = activity.getString(R.string.password)
            zohoAuthFragmentView.secPasswordImage.setImageResource(R.drawable.password_setup)
        }

        // Unlike the set-up cards, a non-biometric user gets the non_biometric label in the
        // summary. The icon is the same either way.
        if (!MyZohoUtil().isNonBiometric(zohoUser.bioType)) {
            title = "$title, ${activity.getString(R.string.fingerprint)}"
            zohoAuthFragmentView.secBiometricImage.setImageResource(R.drawable.touchid_setup)
        } else {
            title = "$title, ${activity.getString(R.string.non_biometric)}"
            zohoAuthFragmentView.secBiometricImage.setImageResource(R.drawable.touchid_setup)
        }
        // For a preferredMode other than 0, 1 or 2 the summary ends after the biometric part, and
        // the mode icon is not changed.
        when (zohoUser.preferredMode) {
            // push
            0 -> {
                title = "$title, ${activity.getString(R.string.auth_mode_push_mode)}"
                zohoAuthFragmentView.secAuthModeImage.setImageResource(R.drawable.push_notifications_setup)
            }
            // QR scan
            1 -> {
                title = "$title, ${activity.getString(R.string.auth_mode_scan_qr_mode)}"
                zohoAuthFragmentView.secAuthModeImage.setImageResource(R.drawable.scanqr_setup)
            }
            // TOTP
            2 -> {
                title = "$title, ${activity.getString(R.string.auth_mode_totp_mode)}"
                zohoAuthFragmentView.secAuthModeImage.setImageResource(R.drawable.totp_setup)
            }
        }
        // Written once after all parts are joined, so the text view never shows a partial summary.
        zohoAuthFragmentView.secondaryModeSummary.text = title
    }

    /**
     * Tapping the row that is already selected does nothing. Account-manager users get an OK-only
     * message naming their email, and no switch happens. Other users get a confirmation dialog.
     */
    private fun chooseAccount(zohoUser: ZohoUser) {
        if(currentlySelectedZuid != zohoUser.zuid) {
            if (zohoUser.isAccountManagerUser) {
                AlertDialogHelper().showAlertWithUserMessage(activity,
                    activity.getString(R.string.android_cleared_account_dialog_manage_account_user_message_title),
                    java.lang.String.format(activity.getString(R.string.android_cleared_account_dialog_manage_account_user_message_home_screen_account_list), zohoUser.emailId),
                    activity.getString(R.string.ok), true,
                    null, null
                )
            } else {
                // The message is the switch_account_detail resource formatted with the user's
                // email, so that resource must contain exactly one format placeholder for it.
                AlertDialogHelper().showAlertWithPositiveAndNegativeButton(activity, activity.getString(R.string.switch_account), java.lang.String.format(activity.getString(R.string.switch_account_detail), zohoUser.emailId),
                    activity.getString(R.string.proceed_btn_text),
                    activity.getString(R.string.cancel), false, null, object :
                        AlertPositiveNegativeListener {
                        // Runs only on confirmation. The analytics event is recorded before the
                        // listener is told, and the listener is given the chosen user.
                        // currentlySelectedZuid is not changed here.
                        override fun onPositiveClicked() {
                            Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.SWITCHED_ACCOUNTS)
                            listener.onItemClicked(zohoUser)
                        }

                        // Cancelling does nothing, and the current selection stays as it is.
                        override fun onNegativeClicked() {
                        }

                    })
            }
        }
    }

    /**
     * Reloads the whole list from the database and redraws every row, so new, removed or changed
     * accounts and a new currentlySelectedZuid all take effect together. notifyDataSetChanged
     * gives no item animations, because every row is treated as changed.
     */
    fun updateSelectedAccount(){
        users = LannoVoDBHandler.getAllUserForAccountList()
        notifyDataSetChanged()
    }

}

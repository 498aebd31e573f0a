/*
 * Builds the settings screen: onCreateView inflates the layout and wires every clickable row,
 * onResume refills the user's name, email, picture, theme label and account-button text, and
 * onClick sends each tap to an analytics event plus an activity or flow. The add-account path runs
 * an SSO login whose callbacks show and dismiss one shared loading dialog, then open a setup
 * activity. The same dialog instance is reused by sign-out. An account chooser bottom sheet and a
 * sign-out dialog call back into this fragment to switch, add or remove accounts. Six taps on the
 * version label export the stored authenticators and show them in a QR fragment.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AccountChooserListener
import com.zoho.accounts.lannovo.v2.listener.AddAccountListener
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.ListClickListener
import com.zoho.accounts.lannovo.v2.listener.LoginCallback
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.authenticator.QrDisplayFragment
import com.zoho.accounts.lannovo.v2.ui.diy.DiyTourActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.accounts.lannovo.v2.utils.signin.IAMOAuthSDK
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.zennonix.analytics.ZAEvents
import com.zoho.apptics.feedback.ZennonixFeedback

class SettingsFragment : Fragment(), View.OnClickListener, ListClickListener{
    /**
     * Root view inflated in onCreateView; setUserData, initUI and setManageAccountView all look up
     * views through it, so none of them may run before onCreateView has assigned it.
     */
    private lateinit var settingsFragment: View
    /**
     * Replaced with a fresh sheet on every showAccountChooser call and only touched there, so the
     * lateinit is always set before it is used.
     */
    private lateinit var accountListBottomSheetFragment: AccountListBottomSheetFragment
    /**
     * Filled by callAddAccount from the "current_user_zuid" preference just before login starts;
     * it becomes an empty string when the key is absent.
     */
    private var previosUserZuid: String? = null
    /**
     * One dialog instance shared by both login flows (shown with tag "Add Account" on
     * childFragmentManager) and by sign-out (shown with tag "" on the activity's manager).
     */
    val  loadingDialogFragment=LoadingDialogFragment()
    /**
     * Counts taps on the version label; it is reset to 0 on the sixth tap, so taps 6, 12, 18 and
     * so on each trigger the export.
     */
    private var clickCount:Int = 0



    companion object{
        fun newInstance() = SettingsFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        settingsFragment = inflater.inflate(R.layout.activity_settings, container, false)

        // Listeners are attached here, before the view is returned, so every row is clickable as
        // soon as it is shown.
        initUI()

        return settingsFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Reads this app's own package info with no flags; if NameNotFoundException is thrown,
            // neither the version text nor the tap handler is set.
            val pInfo = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName,
                0
            )
            requireView().findViewById<AppCompatTextView>(R.id.about_version).text =
                getString(R.string.about_app_version_text, pInfo.versionName)
            requireView().findViewById<AppCompatTextView>(R.id.about_version).setOnClickListener {
                // The counter lives on the fragment instance, so it keeps counting across taps
                // while the fragment exists; taps 1 to 5 only increment it.
                clickCount++
                if (clickCount == 6){
                    clickCount = 0
                    // Joins two authenticator lookups with +, one for the current user's zuid and
                    // one for the "" argument; when the combined list is empty the handler returns
                    // and the counter stays at 0.
                    val authenticatorList = LannoVoDBHandler.getAuthenticatorList(MyZohoUtil().getCurrentUserZuid()) + LannoVoDBHandler.getAuthenticatorList(
                        ""
                    )
                    if (authenticatorList.isEmpty()){
                        return@setOnClickListener
                    }
                    // The export returns a pair whose first and second values are passed unchanged
                    // as the QR fragment's two arguments.
                    val diyDetails = TpaUtils().exportAuthenticatorsV2(authenticatorList)
                    val transaction: FragmentTransaction =
                        parentFragmentManager.beginTransaction()
                    // Swaps container_body in the parent's manager, and addToBackStack(null) lets
                    // Back return to this settings screen.
                    transaction.replace(
                        R.id.container_body,
                        QrDisplayFragment.newInstance(
                            diyDetails.first,
                            diyDetails.second
                        )
                    )
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }


        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(javaClass.simpleName, e.message)
        }


    }

    override fun onResume() {
        super.onResume()
        // Refreshing in onResume picks up changes made in the activities launched from here, such
        // as profile edits, a new picture or a theme change, when the user comes back.
        setUserData()
    }

    private fun setUserData() {
        // The user is read once and reused for the theme, name, email and picture below.
        val currentUser: ZohoUser = MyZohoUtil().getCurrentUser()

        // The add_account button label is recomputed on every resume, because the multi-account
        // state can change while other screens are open.
        setManageAccountView()

        // 1: light, 2: dark, 0: theme label hidden
        when(currentUser.appTheme){
            1 ->{
                (settingsFragment.findViewById<AppCompatTextView>(R.id.theme_item)).visibility = View.VISIBLE
                settingsFragment.findViewById<AppCompatTextView>(R.id.theme_item).text = getString(R.string.light_mode)
            }
            2 ->{
                (settingsFragment.findViewById<AppCompatTextView>(R.id.theme_item)).visibility = View.VISIBLE
                settingsFragment.findViewById<AppCompatTextView>(R.id.theme_item).text =
                    getString(R.string.dark_mode)
            }
            0 -> {
                (settingsFragment.findViewById<AppCompatTextView>(R.id.theme_item)).visibility = View.GONE
            }
        }

        settingsFragment.findViewById<AppCompatTextView>(R.id.user_display_name).text =
            MyZohoUtil().getUserDisplayName(currentUser)
        settingsFragment.findViewById<AppCompatTextView>(R.id.user_email).text =
            currentUser.emailId
        // The picture is loaded with the application context and keyed by the user's zuid.
        MyZohoUtil().loadProfilePic(requireActivity().applicationContext,settingsFragment.findViewById<ShapeableImageView>(R.id.user_profile_img),currentUser.zuid)

    }

    private fun initUI(){

        // Every row except watch_settings routes through onClick below; watch_settings has its own
        // lambda.
        settingsFragment.findViewById<MaterialButton>(R.id.add_account).setOnClickListener(this)



        settingsFragment.findViewById<LinearLayout>(R.id.about_us).setOnClickListener(this)
        settingsFragment.findViewById<LinearLayout>(R.id.feedback).setOnClickListener(this)
        settingsFragment.findViewById<LinearLayout>(R.id.signout).setOnClickListener(this)
        settingsFragment.findViewById<LinearLayout>(R.id.recovery).setOnClickListener(this)
        settingsFragment.findViewById<LinearLayout>(R.id.tpa_settings).setOnClickListener(this)

        settingsFragment.findViewById<LinearLayout>(R.id.privacy).setOnClickListener(this)
        settingsFragment.findViewById<LinearLayout>(R.id.personalize).setOnClickListener(this)
        // dark_theme is a RelativeLayout, unlike the LinearLayout rows, and onClick looks it up
        // with the same type.
        settingsFragment.findViewById<RelativeLayout>(R.id.dark_theme).setOnClickListener(this)

        settingsFragment.findViewById<LinearLayout>(R.id.security_policy).setOnClickListener(this)

        settingsFragment.findViewById<ShapeableImageView>(R.id.user_profile_img).setOnClickListener(this)

        settingsFragment.findViewById<MaterialButton>(R.id.change_password).setOnClickListener(this)
        settingsFragment.findViewById<AppCompatImageView>(R.id.edit_profile).setOnClickListener(this)
        settingsFragment.findViewById<LinearLayout>(R.id.tour).setOnClickListener(this)
        settingsFragment.findViewById<LinearLayout>(R.id.watch_settings).setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    WearOsSettings::class.java
                )
            )
        }

    }

    private fun showAddOrMangeAccount() {
        // Uses the same isMultiAccount check as setManageAccountView, so the button's action
        // matches its label: "manage" opens a cancellable chooser, "add" starts a login.
        if (MyZohoUtil().isMultiAccount()){
            // if muliti account enable show manage account bottom sheet
            Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.MANAGE_ACCOUNT_CLICKED)
            showAccountChooser(true)
        }
        else{
            Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.ADD_ACCOUNT)
            // if multi account not enable start add account login
            callAddAccount()
        }
    }

    private fun logInClearedAccount(zohoUser: ZohoUser) {
        // Here the dialog is shown before the SSO call, whereas initLogin shows it from loginInit,
        // which stays empty in this callback.
        loadingDialogFragment.show(childFragmentManager, "Add Account")

        // With ?. nothing at all is called when getInstance returns null.
        IAMOAuthSDK.getInstance()?.getTokenFromSSO(requireActivity(), zohoUser.zuid, object :
            LoginCallback {
            override fun loginInit() {

            }

            override fun loginComplete() {
                loadingDialogFragmentDismiss()

                goToSetupPageActivity()
            }

            override fun loginFailed(message: String) {
                loadingDialogFragmentDismiss()

                showClearedAccountErrorMessage(message)
            }

        }
        )
    }

    private fun showClearedAccountErrorMessage(message: String) {
        MyZohoUtil().showUserMessage(
            requireActivity(),
            message
        )
    }


    private fun callAddAccount() {
        // Sets the "add_account" preference to true before the login screen opens.
        PreferenceHelper.set(PreferenceHelper.customPrefs(requireContext()), "add_account",true)
        previosUserZuid = PreferenceHelper.customPrefs(requireContext())
            .getString("current_user_zuid", "")!!
        initLogin()

    }

    private fun openDIYActivity() {
        // Started through the host activity with request code 1212, so the result arrives in that
        // activity's onActivityResult, not in this fragment.
        requireActivity().startActivityForResult(
            Intent(
                activity,
                DiyTourActivity::class.java
            ),
            1212
        )
    }
    /**
     * Each branch looks its view up again by id and compares references; the first match wins and
     * an unmatched view does nothing. The profile-image branch searches settingsFragment instead
     * of requireView, but both return the same inflated tree.
     */
    override fun onClick(v: View) {
        if (v == requireView().findViewById<MaterialButton>(R.id.add_account)){
            showAddOrMangeAccount()
        }
        else if (v == requireView().findViewById<LinearLayout>(R.id.tour)){
            openDIYActivity()
        }
        else if (v == requireView().findViewById<LinearLayout>(R.id.about_us)){
            Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.ABOUT_US_TAB_CLICKED)
            startActivity(
                Intent(
                    requireActivity(),
                    AboutActivity::class.java
                )
            )
        }
        else if (v == requireView().findViewById<LinearLayout>(R.id.recovery)){
            Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.RECOVERY_TAB_CLICKED)
            startActivity(Intent(requireActivity(), RecoveryActivity::class.java))
        }
        else if (v == requireView().findViewById<RelativeLayout>(R.id.dark_theme)){
            Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.THEMES_TAB_CLICKED)
            startActivity(Intent(requireActivity(), ThemesActivity::class.java))
        }
        else if (v == requireView().findViewById<LinearLayout>(R.id.signout)){
            Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.SIGN_OUT_CLICKED)
            // Sign-out from this row targets the current user with isShowEmail false; a delete
            // from the account chooser passes true.
            checkIsPrimary(MyZohoUtil().getCurrentUser(), false)
        }
        else if (v == requireView().findViewById<LinearLayout>(R.id.feedback)){
            Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.FEEDBACK_TAB_CLICKED)
            openFeedback()
        }
        else if (v == requireView().findViewById<LinearLayout>(R.id.security_policy)){
            Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.SECURITY_TAB_CLICKED)
            startActivity(Intent(requireActivity(), SecurityAndPolicyActivity::class.java))
        }
        else if (v == settingsFragment.findViewById<ShapeableImageView>(R.id.user_profile_img)) {
            Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.EDIT_PROFILE_PIC)
            startActivity(
                Intent(
                    requireActivity(),
                    EditProfilePicActivity::class.java
                )
            )
        }
        else if (v == requireView().findViewById<LinearLayout>(R.id.privacy)) {
            Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.PRIVACY_TAB_CLICKED)
            startActivity(
                Intent(
                    requireActivity(),
                    PrivacyActivity::class.java
                )
            )
        }
        else if (v == requireView().findViewById<LinearLayout>(R.id.personalize)) {
            Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.PERSONALIZE_TAB_CLICKED)
            startActivity(
                Intent(
                    requireActivity(),
                    PersonalizeActivity::class.java
                )
            )
        }
        else if (v == requireView().findViewById<MaterialButton>(R.id.change_password)) {
            Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.CHANGE_PASSWORD)
            startActivity(
                Intent(
                    requireActivity(),
                    ChangePasswordActivity::class.java
                )
            )
        }
        else if (v == requireView().findViewById<AppCompatImageView>(R.id.edit_profile)) {
            openProfileEditActivity()
        }
    }

    private fun openProfileEditActivity() {
        Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.EDIT_PROFILE)
        startActivity(Intent(requireActivity(), ProfileEditActivity::class.java))
    }

    private fun openFeedback() {
        ZennonixFeedback.openFeedback(
            requireActivity()
        )
    }

    
    private fun initLogin() {
        // The true argument is passed straight to presentLogin; loginInit shows the shared dialog
        // and both outcomes dismiss it before moving on.
        IAMOAuthSDK.getInstance()?.presentLogin(requireActivity(),object : LoginCallback {
            override fun loginInit() {
                loadingDialogFragment.show(childFragmentManager, "Add Account")
            }

            override fun loginComplete() {
                loadingDialogFragmentDismiss()
                goToSetupPageActivity()
            }

            override fun loginFailed(message: String) {
                loadingDialogFragmentDismiss()
                signInFailed(message)
            }

        }, true)
    }

    private fun signInFailed(message: String?){
        // A null or empty message falls back to the generic sign_in_failure string.
        if (message.isNullOrEmpty()){
           MyZohoUtil().showUserMessage(requireContext(), getString(R.string.sign_in_failure))
        } else {
            MyZohoUtil().showUserMessage(requireContext(), message)
        }
        // After a failure, a chooser that cannot be cancelled appears whenever cleared accounts
        // are stored, so the user can pick one of them.
        if (LannoVoDBHandler.getAllClearedUserList().isNotEmpty()){
            // All cleared account list contains data flag
            showAccountChooser(false)
        }
    }

    private fun loadingDialogFragmentDismiss() {
        // Dismisses when the tag is "Add Account" or the dialog is visible, so sign-out's "" tag
        // depends on isVisible; dismissAllowingStateLoss avoids an exception if state has already
        // been saved.
        if (loadingDialogFragment.tag.equals("Add Account") || loadingDialogFragment.isVisible){
            loadingDialogFragment.dismissAllowingStateLoss()
        }
    }

    private fun goToSetupSecondaryActivity() {
        val intent: Intent =
            Intent(requireActivity().applicationContext, SetupSecondaryActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK goes with the application-context intent; both setup targets also
        // receive VIA_LOGIN = true.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("VIA_LOGIN", true)
        startActivity(intent)
    }

    private fun goToSetupPageActivity() {
        // If a primary account already exists, the login leads to secondary setup; otherwise it
        // leads to the passwordless setup activity.
        if (MyZohoUtil().hasPrimary()){
            goToSetupSecondaryActivity()
        }
        else {
            val intent: Intent =
                Intent(requireActivity().applicationContext, PasswordLessActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("VIA_LOGIN", true)
            startActivity(intent)
        }
    }
    private fun checkIsPrimary(zohoUser: ZohoUser,  isShowEmail: Boolean) {
        when {
            // A restricted user only gets an OK alert and no sign-out dialog is built.
            zohoUser.isRestrictSignIn -> {
                AlertDialogHelper().showAlertWithUserMessage(
                    requireActivity(),
                    null,
                    getString(R.string.common_restrict_sign_in_message),
                    getString(R.string.ok),
                    true,
                    null,
                    null
                )
            }
            else -> {
                val fragment =
                    DisableMFAAndSignOutDialogFragment.newInstance(object : CommonListener {
                        override fun onSuccess() {
                            // On confirmation the loading dialog is shown on the activity's
                            // manager with tag "", then logoutUser receives a closure holding this
                            // fragment and the user to handle the result.
                            loadingDialogFragment.show(
                                requireActivity().supportFragmentManager,
                                ""
                            )
                            NetworkUtil().logoutUser(
                                zohoUser.zuid, requireActivity(), SettingsFragmentCheckIsPrimaryDialogOnSuccessClosure1x1(
                                    this@SettingsFragment,
                                    zohoUser
                                )
                            )
                        }

                        // Failure and dismissal add no handling here.
                        override fun onFailure(message: String) {

                        }

                        override fun onDismissed() {
                            super.onDismissed()
                        }
                    }, zohoUser, isShowEmail)
                val bundle = Bundle()
                // The dialog argument is true exactly when the user is the primary account, and
                // false otherwise.
                if (MyZohoUtil().isPrimary(zohoUser.zuid)) {
                    bundle.putBoolean("is_disable_mfa_and_sign_out", true)
                } else {
                    bundle.putBoolean("is_disable_mfa_and_sign_out", false)
                }
                // Arguments are attached before show, so the dialog can read them when it is
                // created.
                fragment.arguments = bundle
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                fragment.show(transaction, "")
            }
        }
    }

    /**
     * Clicks from ListClickListener are ignored, and the long-click returns false so the click is
     * not consumed.
     */
    override fun onClicked(v: View, position: Int) {

    }

    override fun onLongClicked(v: View, position: Int): Boolean {
        return false
    }
    fun showAccountChooser(isCancellable: Boolean) {
        // When there is no current user, the first stored user is switched in before the sheet is
        // built.
        if (MyZohoUtil().getCurrentUser()==null) {
            MyZohoUtil().switchUser(LannoVoDBHandler.getAllUser()[0], requireContext())
        }
        accountListBottomSheetFragment = AccountListBottomSheetFragment.newInstance(true)
        // It is cancellable when opened from the manage button and not cancellable after a failed
        // login or a removal, which forces the user to pick an account.
        accountListBottomSheetFragment.isCancelable = isCancellable
        accountListBottomSheetFragment.setAccountChooserListener(object : AccountChooserListener {
            override fun onClicked(zohoUser: ZohoUser) {
                chooseAccount(zohoUser)
            }

        })
        accountListBottomSheetFragment.setAddAccountListener(object : AddAccountListener {
            override fun onClicked() {
                callAddAccount()
            }

            override fun onDeleteClicked(zohoUser: ZohoUser) {
                // Account-manager users get a remove confirmation; other users go through the
                // sign-out dialog with their email shown.
                if (zohoUser.isAccountManagerUser) {
                    showRemoveConfirmationMessage(zohoUser)
                } else {
                    checkIsPrimary(zohoUser,true)
                }
            }

        })
        accountListBottomSheetFragment.show(childFragmentManager, "")
    }

    private fun showRemoveConfirmationMessage(zohoUser: ZohoUser) {
        AlertDialogHelper().showAlertWithPositiveAndNegativeButton(requireActivity(),
            getString(R.string.android_cleared_account_dialog_remove_confirmation_title),
            String.format(
                getString(R.string.android_cleared_account_dialog_remove_confirmation_description),
                zohoUser.emailId
            ),
            getString(R.string.android_cleared_account_dialog_remove_confirmation_button),
            getString(R.string.cancel_btn_text),
            false,
            null,
            object : AlertPositiveNegativeListener {
                override fun onPositiveClicked() {
                    removedClearedAccountAndUserMessage(zohoUser)
                    // Checked after removal: with 3 users, one is removed, 2 remain and the
                    // chooser reopens; with 2 users, 1 remains and the walkthrough opens.
                    if (LannoVoDBHandler.getAllUser().size > 1) {
                        showAccountChooser(false)
                    } else {
                        MyZohoUtil().callWalkThroughActivity(requireActivity())
                    }
                }

                override fun onNegativeClicked() {

                }

            })
    }

    private fun removedClearedAccountAndUserMessage(zohoUser: ZohoUser) {
        // Only zuid, email and display name come from the user; every other UserData field is a
        // fixed literal.
        MyZohoUtil().removeAccountInSSOAndAccountManager(requireActivity(),
            UserData(
                zohoUser.zuid,
                zohoUser.emailId,
                zohoUser.displayName,
                true,
                "",
                "",
                "",
                false,
                "",
                false,
                false
            )
        )
        // The DB row is deleted after the SSO and account-manager removal, then the button label
        // is refreshed because the multi-account state may have changed.
        MyZohoUtil().deleteUserInDB(zohoUser.zuid)
        MyZohoUtil().showUserMessage(
            requireContext(),
            getString(R.string.user_successfully_sign_out)
        )
        setManageAccountView()
    }

    private fun chooseAccount(zohoUser: ZohoUser) {
        // Asks for confirmation first; the proceed and cancel handling lives in
        // SettingsFragmentChooseAccountClosure, which receives the chosen user and this fragment.
        AlertDialogHelper().showAlertWithPositiveAndNegativeButton(requireActivity(),
            getString(R.string.switch_account),
            String.format(getString(R.string.switch_account_detail), zohoUser.emailId),
            getString(R.string.proceed_btn_text),
            getString(R.string.cancel),
            false,
            null,
            SettingsFragmentChooseAccountClosure(zohoUser, this)
        )
    }

    private fun setManageAccountView() {
        // "Manage account" when several accounts exist, otherwise "Add account";
        // showAddOrMangeAccount follows the same test.
        if (MyZohoUtil().isMultiAccount()){
            (settingsFragment.findViewById<MaterialButton>(R.id.add_account)).text = getString(R.string.manage_account)
        } else {
            (settingsFragment.findViewById<MaterialButton>(R.id.add_account)).text = getString(R.string.add_account)
        }
    }

}

/*
 * Lets the user add a time-based authenticator entry and edit an existing entry's name, label,
 * folder and brand icon. A new entry can be typed in, prefilled from a passed TPASecrets, or
 * parsed from a key URI in the host activity's "authenticator_data" intent extra. A newInstance
 * overload sets the mode, the listeners and any starting entry; onCreateView wires the views and
 * input filters; onViewCreated picks the folder, lists the bundled SVG icons and fills the fields.
 * onActivityCreated then applies the intent URI, which needs that icon list already loaded. The
 * Done button, or the Done key on the secret field, runs checkAndDone, which validates the fields,
 * hands the built or updated entry and its group to refreshListener.insertAuthenticator, and pops
 * the back stack.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.BrandListItemClickListener
import com.zoho.accounts.lannovo.v2.listener.CreateNewFolderAlertListener
import com.zoho.accounts.lannovo.v2.listener.FolderChooserListener
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Constants
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import com.zoho.zennonix.analytics.ZAEvents
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale
import java.util.regex.Pattern

/**
 * Hosted as a plain Fragment on the back stack, not as a DialogFragment. Every clickable view
 * registered with this as its listener goes through the single onClick below.
 */
class AddAuthenticatorDialogFragment : Fragment(), View.OnClickListener {
     /**
      * Null when adding from scratch, otherwise the scanned or passed entry. In edit mode it is
      * the entry being changed, and checkAndDone overwrites its fields in place.
      */
     private var tpaSecrets: TPASecrets? = null
    private lateinit var folderCreateListener: FolderChooserListener
    /**
     * True only through the third newInstance overload. It hides the secret field, skips
     * default-group selection and makes checkAndDone update tpaSecrets instead of building a new
     * entry.
     */
    private var forEdit = false
    /**
     * Must be assigned before onViewCreated reads groupName. The edit overload loads it from the
     * database, otherwise createDefaultGroup sets it; the folder sheet and the create-folder
     * dialog can replace it later.
     */
    private lateinit var group: TPAGroup
    internal lateinit var parentView: View
    /**
     * Name of the chosen folder, passed to the folder sheet when it opens.
     */
    private var currentlySelectedFolder = ""
    /**
     * Asset path of the chosen brand icon, such as "SVG/name.svg", or "" when none is chosen. A
     * non-empty value makes the saved entry's appLogo 2.
     */
    internal var currentlySelectedBrandLogo = ""
    /**
     * Set when this screen made a new group, so closing without saving still asks refreshListener
     * to refresh.
     */
    private var groupCreated = false

    /**
     * Collects every character stripped by the two text watchers. It is only ever appended to here
     * and is sent with the Done analytics event.
     */
    var invalidChars = ""
    /**
     * Stays HmacSHA1 unless the second newInstance copies the entry's algorithm or
     * onActivityCreated reads one from the URI. Only the new-entry path of checkAndDone stores it.
     */
    var algorithm: String = "HmacSHA1"

    /**
     * Text must match this as a whole to be accepted in the account name and email fields; any
     * text that fails is cleaned by the watchers.
     */
    private val tpaRegex = Regex("[\\p{Alnum}_+-.\$@?,:'/!|& ]*")

    companion object {
        // Plain add mode: fields start empty and the default folder is used.
        fun newInstance(
            refreshListener: ThirdPatyAuthenticatorListener, createFolderListener: FolderChooserListener
        ): Fragment {
            val addAuthenticatorDialogFragment = AddAuthenticatorDialogFragment()
            addAuthenticatorDialogFragment.apply {
                folderCreateListener = createFolderListener
                this.refreshListener = refreshListener
            }
            return addAuthenticatorDialogFragment
        }
        // Add mode prefilled from a scanned entry, keeping that entry's algorithm for the new one.
        fun newInstance(tpa: TPASecrets, refreshListener: ThirdPatyAuthenticatorListener,createFolderListener: FolderChooserListener): Fragment {
            val addAuthenticatorDialogFragment = AddAuthenticatorDialogFragment()
            addAuthenticatorDialogFragment.apply {
                tpaSecrets = tpa
                algorithm = tpa.algorithm
                folderCreateListener = createFolderListener
                this.refreshListener = refreshListener
            }
            return addAuthenticatorDialogFragment
        }
        // Opens edit mode. The entry's group is read from the database at once, and !! throws if
        // no group is found for that id. The entry's icon path becomes the current brand choice.
        fun newInstance(tpa: TPASecrets, refreshListener: ThirdPatyAuthenticatorListener,forEdit: Boolean, createFolderListener: FolderChooserListener
        ): Fragment {
            val addAuthenticatorDialogFragment = AddAuthenticatorDialogFragment()
            addAuthenticatorDialogFragment.apply {
                group = LannoVoDBHandler.getTPAGroup(tpa.groupId)!!
                this.forEdit = forEdit
                folderCreateListener = createFolderListener
                tpaSecrets = tpa
                currentlySelectedBrandLogo = tpa.iconPath
                this.refreshListener = refreshListener
            }
            return addAuthenticatorDialogFragment
        }
    }
    /**
     * Receives the saved entry through insertAuthenticator and refresh requests on close. Every
     * newInstance overload sets it.
     */
    private lateinit var refreshListener: ThirdPatyAuthenticatorListener

    /**
     * Uses the stored default group when one exists. Otherwise it makes one through MyZohoUtil and
     * flags groupCreated so the list refreshes on close.
     */
    private fun createDefaultGroup() {
        val tpaGroup = LannoVoDBHandler.getDefaultTPAGroup()
        if (tpaGroup != null) {
            group = tpaGroup
        } else {
            groupCreated = true
            val myZohoUtil = MyZohoUtil()
            group = myZohoUtil.createDefaultGroup(folderCreateListener)
        }
    }
    /**
     * File names in the app's SVG assets folder, filled by loadIcons in onViewCreated. Reading it
     * earlier throws because it is lateinit.
     */
    internal lateinit var iconList:List<String>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        parentView = inflater.inflate(
            R.layout.dialog_fragement_add_authenticator,
            container,
            false
        )
        parentView.findViewById<AppCompatImageView>(R.id.close).setOnClickListener(this)
        parentView.findViewById<AppCompatButton>(R.id.done).setOnClickListener(this)

        // Edit mode hides the secret section because the saved secret is kept as it is. The email
        // field therefore ends input, and both clear buttons show at once because those fields
        // will be filled.
        if (forEdit) {
            parentView.findViewById<AppCompatTextView>(R.id.title).text = getString(R.string.edit_authenticator)
            parentView.findViewById<LinearLayout>(R.id.secret_code_layout).visibility = View.GONE
            parentView.findViewById<AppCompatEditText>(R.id.email).imeOptions = EditorInfo.IME_ACTION_DONE
            parentView.findViewById<ImageView>(R.id.clear_email).visibility = View.VISIBLE
            parentView.findViewById<ImageView>(R.id.clear_account_name).visibility = View.VISIBLE
        } else {
            // Only add mode wires the secret clear button and its text watcher.
            parentView.findViewById<ImageView>(R.id.clear_secret_code).setOnClickListener(this)
            showCloseIcon(parentView.findViewById(R.id.secret_code), parentView.findViewById(R.id.clear_secret_code))
        }

        parentView.findViewById<ImageView>(R.id.clear_account_name).setOnClickListener(this)
        parentView.findViewById<ImageView>(R.id.clear_email).setOnClickListener(this)
        parentView.findViewById<RelativeLayout>(R.id.selected_folder_layout).setOnClickListener(this)
        parentView.findViewById<RelativeLayout>(R.id.choose_brand_view).setOnClickListener(this)
        showCloseIcon(parentView.findViewById(R.id.account_name), parentView.findViewById(R.id.clear_account_name))
        showCloseIcon(parentView.findViewById(R.id.email), parentView.findViewById(R.id.clear_email))

        // When the account name loses focus and no brand icon is chosen yet, a block built from
        // this fragment is launched on the lifecycle scope. Any focus change on this field clears
        // its error.
        parentView.findViewById<AppCompatEditText>(R.id.account_name).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (currentlySelectedBrandLogo.isBlank()) {
                        lifecycleScope.launch(block = AddAuthenticatorDialogFragmentOnCreateViewClosure1x1(this@AddAuthenticatorDialogFragment))
                    }
                }
                parentView.findViewById<AppCompatEditText>(R.id.account_name).error = null
            }
        // Unlike the account name, the email error clears only when focus leaves the field.
        parentView.findViewById<AppCompatEditText>(R.id.email).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    parentView.findViewById<AppCompatEditText>(R.id.email).error = null
                }
            }

        // Strip characters outside the allowed set and show which characters are permitted
        parentView.findViewById<AppCompatEditText>(R.id.account_name).addTextChangedListener(
            object : TextWatcher {
                // Example: typing "abc#" fails tpaRegex, the pattern finds "#", "#" is added to
                // invalidChars and the field becomes "abc". setTextKeepState fires this callback
                // again, but the cleaned text now matches, so it stops there.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    if (text != null && !text.matches(tpaRegex)) {
                        val regex = "[^\\p{Alnum}" + "_+-.\$@?,:'/!|& ]*"
                        val pattern = Pattern.compile(regex)
                        val matcher = pattern.matcher(text)
                        while (matcher.find()) {
                            invalidChars += matcher.group(0)
                        }
                        val restrictedString = matcher.replaceAll("")
                         // dropLast(2) removes the trailing "]*", so the message lists only the
                         // allowed symbols.
                         val errorMessage = SpannableString(resources.getString(R.string.common_wrong_regex, "_+-.\$@?,:'/!|& ]*".dropLast(2)))
                        errorMessage.setSpan(ForegroundColorSpan(resources.getColor(R.color.recovery_icon_tint_color)), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        parentView.findViewById<AppCompatEditText>(R.id.account_name).setTextKeepState(restrictedString)
                         parentView.findViewById<AppCompatEditText>(R.id.account_name).setError(errorMessage, null)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

            })

        parentView.findViewById<AppCompatEditText>(R.id.email).addTextChangedListener(
            object : TextWatcher {
                // Same filter as the account name watcher, applied to the email field and adding
                // to the same invalidChars.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    if (text != null && !text.matches(tpaRegex)
                    ) {
                        val regex = "[^\\p{Alnum}" + "_+-.\$@?,:'/!|& ]*"
                        val pattern = Pattern.compile(regex)
                        val matcher = pattern.matcher(text)
                        while (matcher.find()) {
                            invalidChars += matcher.group(0)
                        }
                        val restrictedString = matcher.replaceAll("")
                         val errorMessage = SpannableString(resources.getString(R.string.common_wrong_regex, "_+-.\$@?,:'/!|& ]*".dropLast(2)))
                        errorMessage.setSpan(ForegroundColorSpan(resources.getColor(R.color.recovery_icon_tint_color)), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        parentView.findViewById<AppCompatEditText>(R.id.email).setTextKeepState(restrictedString)
                         parentView.findViewById<AppCompatEditText>(R.id.email).setError(errorMessage, null)
                    }                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

            })

        parentView.findViewById<AppCompatEditText>(R.id.account_name)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // Next on the account name keyboard moves focus to the email field and
                    // consumes the action.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        parentView.findViewById<AppCompatEditText>(R.id.email)
                            .requestFocus(parentView.findViewById<AppCompatEditText>(R.id.email).text?.length ?: 0)
                        return true
                    }
                    return false
                }
            })

        parentView.findViewById<AppCompatEditText>(R.id.secret_code)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // Done on the secret keyboard saves the same way as the Done button, but
                    // without its analytics event.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        checkAndDone()
                        return true
                    }
                    return false
                }
            })
        parentView.findViewById<ImageView>(R.id.create_folder).setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.CREATE_NEW_FOLDER_ICON_CLICKED)
            showCreateFolderDialog()
        }
        return parentView
    }

    private fun loadIcons(){
        // !! throws if the asset listing comes back null.
        iconList = requireActivity().assets.list("SVG")?.toList()!!
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In edit mode, group already holds the entry's own group.
        if (!forEdit)
            createDefaultGroup()
        loadIcons()


        // The label and currentlySelectedFolder both start from the group chosen above.
        parentView.findViewById<AppCompatTextView>(R.id.selected_folder_name).text = group.groupName

        currentlySelectedFolder = group.groupName

        // Runs only after iconList is filled, because its icon search walks that list.
        tpaFromScanResult()

        showKeyboard(parentView.findViewById(R.id.account_name))
    }

    private fun tpaFromScanResult() {
        // Does nothing when no entry was passed.
        tpaSecrets?.let {
            parentView.findViewById<AppCompatEditText>(R.id.account_name).setText(it.appName)
            parentView.findViewById<AppCompatEditText>(R.id.email).setText(it.label)
            parentView.findViewById<AppCompatEditText>(R.id.secret_code).setText(it.appSecret)
            if (!forEdit) {
                // Picks the first bundled icon whose file name contains the app name, ignoring
                // case, and shows it. An empty app name is skipped because every name contains "".
                // Example: the app name "notes" matches a file "Notes.svg", stored as
                // "SVG/Notes.svg".
                lifecycleScope.launch {
                    for (i in iconList) {
                        if (it.appName.isNotEmpty() && i.contains(it.appName, true)) {
                            currentlySelectedBrandLogo = i
                            val assetFile = requireActivity().assets.open("SVG/$i")
                            currentlySelectedBrandLogo = "SVG/$i"
                            val listOfIconsSvg = assetFile.use { stream -> SVG.getFromInputStream(stream) }
                            val picture = PictureDrawable(listOfIconsSvg.renderToPicture())
                            Glide.with(requireContext()).load(picture)
                                .into(parentView.findViewById(R.id.choose_brand_image))
                            return@launch
                        }
                    }
                }
            } else {
                // An appLogo of 0 or a blank path means the entry has no icon, so the default
                // image is shown.
                if (it.appLogo !=0 && it.iconPath.isNotBlank()){
                    try {
                        var iconPath = it.iconPath
                        val listOfIconsSvg = requireActivity().assets.open(iconPath).use { stream -> SVG.getFromInputStream(stream) }
                        val picture = PictureDrawable(listOfIconsSvg.renderToPicture())
                        Glide.with(this).load(picture)
                            .into(parentView.findViewById(R.id.choose_brand_image))
                    } catch (e:Exception){
                        parentView.findViewById<AppCompatImageView>(R.id.choose_brand_image).setImageResource(R.drawable.tpa_socail_default)
                        currentlySelectedBrandLogo = ""
                        it.iconPath = ""
                        it.appLogo = 0
                    }
                }else{
                    parentView.findViewById<AppCompatImageView>(R.id.choose_brand_image).setImageResource(R.drawable.tpa_socail_default)
                }
            }
        }
    }

    /**
     * A new folder is made at once and becomes the selected group. groupCreated is set and
     * folderCreateListener is told, so other lists can show the folder even if this screen closes
     * without saving.
     */
    private fun showCreateFolderDialog() {
        AlertDialogHelper().showCreateTPAFolderDialog(null,
            activity, object : CreateNewFolderAlertListener {
                override fun folderNameReceived(folder: String) {
                    group = MyZohoUtil().createAndReturnGroup(folder, "-1")
                    groupCreated = true
                    folderCreateListener.onClicked(group)
                    Toast.makeText(
                        requireContext(), "$folder is successfully created", Toast.LENGTH_SHORT
                    ).show()
                    Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.CREATE_NEW_FOLDER_SUCCESSFULLY)
                    parentView.findViewById<AppCompatTextView>(R.id.selected_folder_name).text =
                        folder
                    currentlySelectedFolder = folder
                }
            })
    }

    /**
     * Runs after onViewCreated, so iconList is ready, and the fields set here replace any set by
     * tpaFromScanResult.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val tpaData = requireActivity().intent.getStringExtra("authenticator_data")
        if (!tpaData.isNullOrBlank()){
            val uri = Uri.parse(tpaData)
            val secretCode = uri.getQueryParameter("secret")
            algorithm = TpaUtils().checkAndReturnAlgorithm(uri.getQueryParameter("algorithm"))
            val pathData = uri.path!!.split("/")
            val info = pathData[1].split(":")
            var issuer: String? = null
            if (info.size == 1){
                parentView.findViewById<AppCompatEditText>(R.id.email).setText(info[0])
            } else{
                issuer = info[0]
                parentView.findViewById<AppCompatEditText>(R.id.email).setText(info[1])
            }
             // The issuer query parameter wins over the path prefix, and with neither the name is
             // "zohoAuth". In the example above the name is "Other".
             val name = uri.getQueryParameter("issuer") ?: issuer ?: "zohoAuth"
            parentView.findViewById<AppCompatEditText>(R.id.account_name).setText(name)
            parentView.findViewById<AppCompatEditText>(R.id.secret_code).setText(secretCode)
            // Same first-match, case-insensitive icon search as tpaFromScanResult, using the
            // resolved name.
            lifecycleScope.launch {
                for (i in iconList){
                    if (i.contains(name,true)){
                        currentlySelectedBrandLogo = "SVG/$i"
                        val assetFile = requireActivity().assets.open(currentlySelectedBrandLogo)
                        val listOfIconsSvg = assetFile.use { stream -> SVG.getFromInputStream(stream) }
                        val picture = PictureDrawable(listOfIconsSvg.renderToPicture())
                        Glide.with(requireContext()).load(picture)
                            .into(parentView.findViewById(R.id.choose_brand_image))
                        return@launch
                    }
                }
            }
        }
    }

    /**
     * Attaches to the field a text watcher that is given the clear icon.
     */
    private fun showCloseIcon(
        editText: AppCompatEditText,
        closeIcon: ImageView
    ) {
        editText.addTextChangedListener(AddAuthenticatorDialogFragmentShowCloseIconClosure(closeIcon))
    }

    /**
     * The clicked view is compared with each view looked up by id. A click that matches none of
     * them does nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<AppCompatImageView>(R.id.close) -> {
                hideKeyboard()
                // Removing the extra stops onActivityCreated from applying the scanned URI again
                // the next time this screen opens in the same activity.
                requireActivity().intent.removeExtra("authenticator_data")
                if (groupCreated)
                    refreshListener.refresh(Constants.FragmentName.AddFragment)
                parentFragmentManager.popBackStack()
            }

            requireView().findViewById<AppCompatButton>(R.id.done) -> {
                // A non-blank invalidChars is attached to the event as INVALID_CHARACTER.
                if (invalidChars.isNotBlank()){
                    Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.DONE_IN_AAM_CLICKED, JSONObject().put("INVALID_CHARACTER",invalidChars))
                }else{
                    Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.DONE_IN_AAM_CLICKED)
                }
                checkAndDone()
            }

            requireView().findViewById<ImageView>(R.id.clear_account_name) -> {
                parentView.findViewById<AppCompatEditText>(R.id.account_name).setText("")
            }

            requireView().findViewById<ImageView>(R.id.clear_email) -> {
                parentView.findViewById<AppCompatEditText>(R.id.email).setText("")
            }

            requireView().findViewById<ImageView>(R.id.clear_secret_code) -> {
                parentView.findViewById<AppCompatEditText>(R.id.secret_code).setText("")
            }

            requireView().findViewById<RelativeLayout>(R.id.selected_folder_layout) -> {
                hideKeyboard()
                showFolderList()
            }

            requireView().findViewById<RelativeLayout>(R.id.choose_brand_view) -> {
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.CHOOSE_BRAND_CLICKED)
                showBrandList()
            }
        }
    }

    /**
     * The chosen brand string is opened as an asset path as it is, whereas the scan paths add the
     * "SVG/" prefix themselves.
     */
    private fun showBrandList(){
        BrandListDropdownDialogFragment.newInstance(iconList, object : BrandListItemClickListener {
            override fun onClicked(v: View, position: Int, brand: String) {
                currentlySelectedBrandLogo = brand
                val assetFile = requireActivity().assets.open(currentlySelectedBrandLogo)
                val listOfIconsSvg = assetFile.use { stream -> SVG.getFromInputStream(stream) }
                val picture = PictureDrawable(listOfIconsSvg.renderToPicture())
                Glide.with(requireContext()).load(picture)
                    .into(parentView.findViewById(R.id.choose_brand_image))
            }
        }).show(requireActivity().supportFragmentManager, "Brand List")
    }

    private fun showFolderList() {
        val folderListDialog = FolderListBottomSheetFragment(currentlySelectedFolder)
        folderListDialog.apply {
            isCancelable = true
            setFolderChooserListener(object : FolderChooserListener {
                override fun onClicked(folder: TPAGroup) {
                    // Choosing a folder only changes the selection here; nothing is saved until
                    // Done.
                    group = folder
                    parentView.findViewById<AppCompatTextView>(R.id.selected_folder_name).text =
                        group.groupName
                    currentlySelectedFolder = folder.groupName
                }
            })
        }.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Fields are checked in the order account name, email, secret. The first empty one gets focus
     * and an error, and the remaining fields are not checked. In edit mode the hidden secret field
     * holds the entry's saved secret, so it passes as long as that secret is not empty. If either
     * isValidString check then fails, the method ends without saving or closing.
     */
    private fun checkAndDone() {
        hideKeyboard()

        val accountNameErrorMsg = String.format(
            getString(R.string.text_field_empty_msg), getString(R.string.account_name)
        )
        if (!showEmptyFieldError(
                requireView().findViewById(R.id.account_name), accountNameErrorMsg
            )
        ) {
            val tpaNameErrorMsg = String.format(
                getString(R.string.text_field_empty_msg), getString(R.string.tpa_name)
            )
            if (!showEmptyFieldError(
                    requireView().findViewById(R.id.email), tpaNameErrorMsg
                )
            ) {

                val secretErrorMsg = String.format(
                    getString(R.string.text_field_empty_msg), getString(R.string.secret)
                )
                //check Text input
                if (!showEmptyFieldError(
                        requireView().findViewById(R.id.secret_code), secretErrorMsg
                    )
                ) {
                    //create app with data
                    if (MyZohoUtil().isValidString(
                            requireView().findViewById(R.id.account_name),
                            "_+-.\$@?,:'/!|& ]*", 200
                        )
                        && MyZohoUtil().isValidString(
                            requireView().findViewById(R.id.email),
                            "_+-.\$@?,:'/!|& ]*", 200
                        )
                    ) {
                        if (forEdit) {
                           // Updates the passed entry in place, leaving its secret and algorithm
                           // as they were.
                           tpaSecrets?.apply {
                                iconPath = currentlySelectedBrandLogo
                                appName = requireView().findViewById<AppCompatEditText>(R.id.account_name).text.toString()
                                label = requireView().findViewById<AppCompatEditText>(R.id.email).text.toString()
                                groupId = group.groupId
                                if (currentlySelectedBrandLogo.isNotEmpty()){
                                    appLogo = 2 //APP_LOGO_HAS_SVG_ICON
                                }
                            }
                            refreshListener.insertAuthenticator(tpaSecrets!!, group)
                        } else {
                            var secretCode = requireView().findViewById<AppCompatEditText>(R.id.secret_code).text.toString()
                            // Example: " jbsw y3dp ==" loses all whitespace and the trailing "="
                            // signs to become "jbswy3dp". That value is checked by isBase32Secret,
                            // and if it passes it is stored upper-cased as "JBSWY3DP". Locale.ROOT
                            // keeps the device locale from changing letters.
                            secretCode = secretCode.replace("\\s".toRegex(), "").trimEnd('=')
                            if (!MyZohoUtil().isBase32Secret(secretCode)) {
                                requireView().findViewById<AppCompatEditText>(R.id.secret_code).requestFocus()
                                requireView().findViewById<AppCompatEditText>(R.id.secret_code).error =getString(R.string.input_error_invalid_tpa_secret)
                                return
                            }
                            // The current time in milliseconds becomes the entry's id string. The
                            // group id, name, label, secret, icon path and algorithm come from
                            // this screen.
                            val secrets = TPASecrets(
                                System.currentTimeMillis().toString(), "",
                                /*Account_mUid*/
                                group.groupId, requireView().findViewById<AppCompatEditText>(R.id.account_name).text.toString(), /*Type*/
                                0, /*Timer*/
                                30000, requireView().findViewById<AppCompatEditText>(R.id.email).text.toString(), secretCode.uppercase(
                                    Locale.ROOT
                                ), /*colorCode*/
                                1, MyZohoUtil().getCurrentUserZuid(), /*position*/
                                0,currentlySelectedBrandLogo, 0, algorithm
                            )
                            if (currentlySelectedBrandLogo.isNotEmpty()){
                                secrets.appLogo = 2 //APP_LOGO_HAS_SVG_ICON
                            }
                            refreshListener.insertAuthenticator(secrets, group)
                        }
                        // Clears the scan extra so it is not reused, then leaves this screen.
                        requireActivity().intent.removeExtra("authenticator_data")
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }


    /**
     * Returns true when the field is empty, after focusing it and showing errorMsg. Callers go on
     * only when it returns false.
     */
    private fun showEmptyFieldError(
        textView: AppCompatEditText, errorMsg: String
    ): Boolean {
        return if (textView.text.isNullOrEmpty()) {
            textView.requestFocus()
            textView.error = errorMsg
            true
        } else {
            false
        }
    }

    private fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token, so it works whichever field has focus.
        imm.hideSoftInputFromWindow(parentView.windowToken, 0)
    }

    /**
     * Focus is requested at once, and the keyboard is shown after a delay of 50 ms in edit mode or
     * 250 ms otherwise. The soft input is only requested implicitly.
     */
    private fun showKeyboard(view: EditText) {
        view.requestFocus()
        view.postDelayed({
            val imm =
                requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, if (forEdit) 50 else 250)
    }

}

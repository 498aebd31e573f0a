/*
 * Backs a form that creates or edits an authenticator secret, filled from fragment arguments,
 * scanned QR text or an existing secret. onCreate reads the arguments and settles `group`, either
 * from the database or through resolveGroup. onCreateView inflates the binding, sets defaults and
 * wires the field listeners. onViewCreated then reads `group`, so onCreate must have assigned it,
 * copies any secret into the inputs and loads its SVG logo from the app assets. It then removes
 * the scanned extras and attaches the remaining click handlers, which are told apart by an integer
 * code.
 */
package app.tpa

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.auth.flow.AccountSessionHelper
import app.auth.flow.ClearButtonWatcher
import camera.preview.DelayedFocusRunnable
import app.databinding.AbstractFormBinding
import app.notification.getAuthenticatorFragment
import app.secret.TpaSecretHelper
import com.caverock.androidsvg.SVG
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.bumptech.glide.Glide
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Form for entering a TPA secret by hand or from scanned QR data, and for editing an existing secret.
 */
class SecretEntryFragment : Fragment() {

    /**
     * Read from the "isEdit" argument; it decides whether the secret comes from the arguments,
     * which subtitle is shown and which logo fallback is used.
     */
    @JvmField
    var isEditMode = false
    /**
     * In edit mode this is the "tpaSecret" parcelable, and a successful QR parse in onViewCreated
     * replaces it; when it is non-null, its fields fill the form.
     */
    @JvmField
    var secret: TPASecrets? = null
    /**
     * Assigned in onCreateView; onSaveInstanceState and every later method read it, so they rely
     * on the view having been created.
     */
    lateinit var parentView: AbstractFormBinding
    /**
     * Set to true only when resolveGroup finds no primary group and builds a default one.
     */
    @JvmField
    var isNewGroup = false

    /**
     * Copied from `group` in onViewCreated.
     */
    @JvmField
    var groupName: String = ""
    /**
     * SVG asset path from the "selectedLogo" argument; it takes the secret's iconPath after a
     * successful load and is emptied when loading fails.
     */
    @JvmField
    var logoPath: String = ""
    /**
     * Assigned in onCreate by a DAO lookup or by resolveGroup; onViewCreated reads groupName from
     * it.
     */
    lateinit var group: TPAGroup
    @JvmField
    var defaultText = ""
    /**
     * Matches a whole string of letters, digits, space and the listed punctuation; the trailing
     * star also accepts an empty string.
     */
    @JvmField
    val allowedChars = Regex("[\\p{Alnum}_+-.\$@?,:'/\\\\!|& ]*")
    /**
     * Starts as "SHA1" and takes a parsed QR secret's algorithm, falling back to "SHA1" when that
     * is null.
     */
    @JvmField
    var algorithm: String = "SHA1"
    /**
     * File names under the "SVG" assets folder, listed in onViewCreated.
     */
    lateinit var svgLogoNames: List<String>
    /**
     * Computed when the fragment is constructed, before onCreate; a missing key or null result
     * becomes "", and a "su_zuid" argument overrides it.
     */
    @JvmField
    var userZuid: String = LannoVoApplication.appContext!!
        .getSharedPreferences("com.zoho.myzoho.prefs", 0)
        .getString("current_user_zuid", "") ?: ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments at all, only resolveGroup runs, and edit mode stays off.
        arguments?.let { args ->
            isEditMode = args.getBoolean("isEdit", false)
            // The default argument keeps the preference value when "su_zuid" is absent.
            userZuid = args.getString("su_zuid", userZuid)
            if (isEditMode) {
                // API 34 and above use the typed getParcelable; older versions use the untyped
                // call and cast the result.
                secret = if (Build.VERSION.SDK_INT > 33) {
                    args.getParcelable("tpaSecret", TPASecrets::class.java)!!
                } else {
                    args.getParcelable<Parcelable>("tpaSecret")!! as TPASecrets
                }
            }
            // A "currentGroup" id is loaded from the group DAO; resolveGroup runs only when the id
            // is absent.
            args.getString("currentGroup")?.let {
                group = LannoVoDbHelper.database!!
                    .tpaGroupDao()
                    .get(it)
            } ?: run {
                resolveGroup(userZuid = userZuid)
            }
            logoPath = args.getString("selectedLogo", "") ?: ""
        } ?: run { resolveGroup(userZuid = userZuid) }
    }

  /**
   * Sets the defaults SHA1, 6 digits and a 30 period before onViewCreated may overwrite them from
   * a secret.
   */
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
): View {
    super.onCreateView(inflater, container, savedInstanceState)
    parentView = AbstractFormBinding.inflate(inflater, container, false)
    // Restores the visibility that onSaveInstanceState wrote into the arguments.
    if (arguments?.getBoolean("isAdvancedOptionsVisible", false) == true) {
        parentView.advancedOptionsLayout.visibility = View.VISIBLE
    }

    // Formatted with the default locale's NumberFormat, so the digits follow that locale.
    val defaultTime = NumberFormat.getInstance().format(30)
    parentView.inputTwo.setText(defaultTime)
    parentView.labelOne.text = "SHA1"
    parentView.labelTwo.text = "6"


    // Edit mode shows the edit subtitle, makes the email field finish with Done and shows both
    // clear buttons at once; only a new entry attaches a ClearButtonWatcher to the secret field.
    if (isEditMode) {
        val subTitle = getString(R.string.tpa_edit_secret)
        parentView.labelFour.text = subTitle
        parentView.dividerFour.visibility = View.GONE
        parentView.email.imeOptions = EditorInfo.IME_ACTION_DONE
        parentView.clearEmail.visibility = View.VISIBLE
        parentView.clearAccountName.visibility = View.VISIBLE
    } else {
        parentView.secretCode.addTextChangedListener(ClearButtonWatcher(parentView.clearSecretCode, 1))
    }
    parentView.accountName.addTextChangedListener(ClearButtonWatcher(parentView.clearAccountName, 1))
    parentView.email.addTextChangedListener(ClearButtonWatcher(parentView.clearEmail, 1))
    // The same handler classes serve both fields, told apart by the second argument: 0 for the
    // account name and 1 for the email.
    parentView.accountName.onFocusChangeListener = FocusChangeHandler(this, 0)
    parentView.email.onFocusChangeListener = FocusChangeHandler(this, 1)
    parentView.accountName.addTextChangedListener(SearchTextWatcher(this, 0))
    parentView.email.addTextChangedListener(SearchTextWatcher(this, 1))

    parentView.accountName.setOnEditorActionListener(EditorActionListener(this, 0))

    parentView.secretCode.setOnEditorActionListener(EditorActionListener(this, 1))
    // The integer picks the handler's action; codes 5 and 6 are used here, and 7–10 and 0–4 are
    // attached in onViewCreated.
    parentView.iconFour.setOnClickListener(TotpSettingsClickListener(this, 5))
    parentView.rightPanel.setOnClickListener(TotpSettingsClickListener(this, 6))
    return parentView.root
}

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag goes into the arguments rather than outState, and onCreateView reads it back
        // from there.
        arguments?.putBoolean("isAdvancedOptionsVisible", parentView.advancedOptionsLayout.visibility == View.VISIBLE)
        super.onSaveInstanceState(outState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        svgLogoNames = requireActivity().assets.list("SVG")?.toList()!!
        parentView.labelThree.text = group.groupName
        groupName = group.groupName
        // Arguments are checked before the activity intent.
        val scannedData = arguments?.getString("qr_scanned_data")
            ?: requireActivity().intent.getStringExtra("qr_scanned_data")
        if (scannedData != null && !scannedData.isBlank()) {
            // A null parse leaves `secret` unchanged, so an edited secret stays as it was when the
            // QR text cannot be parsed.
            val parsed = TpaSecretHelper.parseSecretUri(
                scannedData, "", "", "", userZuid
            )
            if (parsed != null) {
                secret = parsed
                algorithm = parsed.algorithm ?: "SHA1"
            }
        }
        // Copied into a local val so the smart cast holds while `secret`, a var, is read
        // repeatedly.
        val s = secret
        if (s != null) {
            parentView.accountName.setText(s.appName)
            parentView.email.setText(s.label)
            parentView.secretCode.setText(s.appSecret)
            parentView.labelTwo.text = s.digits.toString()
            parentView.labelOne.text = s.algorithm
            parentView.inputTwo.setText(s.durations.toString())
            // A blank logoPath falls back to the secret's own icon, handled differently for new
            // and edited secrets; otherwise logoPath is loaded directly.
            if (logoPath.isBlank()) {
                if (!isEditMode) {
                    // A new secret with no icon path gets its logo resolved asynchronously by
                    // LogoLoadCoroutine.
                    if (s.iconPath.isBlank()) {
                        // The block runs in lifecycleScope, so it is tied to the fragment's
                        // lifecycle.
                        lifecycleScope.launch(block = LogoLoadCoroutine(this@SecretEntryFragment, null) as suspend CoroutineScope.() -> Unit)
                    } else {
                        try {
                            val stream = requireActivity().assets.open(s.iconPath)
                            // The asset is parsed with AndroidSVG, rendered to a Picture and
                            // wrapped in a PictureDrawable for Glide; if anything throws, the
                            // secret's iconPath is cleared.
                            val drawable = PictureDrawable(SVG.getFromInputStream(stream).renderToPicture())
                            Glide.with(requireContext()).load(drawable).into(parentView.avatarImage)
                            logoPath = s.iconPath
                        } catch (e: Exception) { secret?.iconPath = "" }
                    }
                } else {
                    // An edited secret with appLogo 0 or a blank iconPath shows the default person
                    // icon without touching the assets.
                    if (s.appLogo == 0 || s.iconPath.isBlank()) {
                        parentView.avatarImage.setImageResource(R.drawable.ic_authenticator_person)
                    } else {
                        try {
                            val stream = requireActivity().assets.open(s.iconPath)
                            val drawable = PictureDrawable(SVG.getFromInputStream(stream).renderToPicture())
                            Glide.with(this@SecretEntryFragment)
                                .load(drawable).into(parentView.avatarImage)
                        } catch (e: Exception) {
                            parentView.avatarImage.setImageResource(R.drawable.ic_authenticator_person)
                            // All three logo fields are reset so the secret no longer refers to an
                            // asset that failed to load.
                            logoPath = ""; s.iconPath = ""; s.appLogo = 0
                        }
                    }
                }
            } else {
                try {
                    val stream = requireActivity().assets.open(logoPath)
                    val drawable = PictureDrawable(SVG.getFromInputStream(stream).renderToPicture())
                    Glide.with(this@SecretEntryFragment)
                        .load(drawable).into(parentView.avatarImage)
                } catch (e: Exception) {
                    parentView.avatarImage.setImageResource(R.drawable.ic_authenticator_person)
                    logoPath = ""; s.iconPath = ""; s.appLogo = 0
                }
            }
            // The advanced section opens when any value differs from SHA1, 30 and 6; for example,
            // a secret with 8 digits opens it with the arrow-down icon.
            if (s.algorithm != "SHA1" || s.durations != 30 || s.digits != 6) {
                parentView.advancedOptionsLayout.visibility = View.VISIBLE
                parentView.iconFive.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.authenticator_arrow_down_icon, null))
                parentView.labelOne.text = s.algorithm ?: "SHA1"
                parentView.labelTwo.text = s.digits.toString()
                parentView.inputTwo.setText(s.durations.toString())
            }
        } else {
            // With no secret, the account name gets focus and a DelayedFocusRunnable is posted
            // after 50 ms in edit mode or 250 ms otherwise.
            parentView.accountName.requestFocus()
            parentView.accountName.postDelayed(DelayedFocusRunnable(18, this, parentView.accountName), if (isEditMode) 50L else 250L)
            if (!logoPath.isBlank()) {
                // Here the logo asset is opened without the try/catch used in the branches above.
                val stream = requireActivity().assets.open(logoPath)
                val drawable = PictureDrawable(SVG.getFromInputStream(stream).renderToPicture())
                Glide.with(this).load(drawable).into(parentView.avatarImage)
            }
        }
        // The scanned extras are removed from the arguments and the activity intent so that a later
        // recreation does not parse the same QR data again.
        arguments?.remove("qr_scanned_data")
        requireActivity().intent.removeExtra("qr_scanned_data")
        requireActivity().intent.removeExtra("scan_type")
        // These click codes complete the set begun in onCreateView, so codes 0 through 10 are each
        // bound once.
        parentView.dividerTwo.setOnClickListener(TotpSettingsClickListener(this, 7))
        parentView.dividerThree.setOnClickListener(TotpSettingsClickListener(this, 8))
        parentView.clearAccountName.setOnClickListener(TotpSettingsClickListener(this, 9))
        parentView.clearEmail.setOnClickListener(TotpSettingsClickListener(this, 10))
        parentView.clearSecretCode.setOnClickListener(TotpSettingsClickListener(this, 0))
        parentView.dividerSeven.setOnClickListener(TotpSettingsClickListener(this, 1))
        parentView.dividerFive.setOnClickListener(TotpSettingsClickListener(this, 2))
        parentView.dividerSix.setOnClickListener(TotpSettingsClickListener(this, 3))
        parentView.summaryPanel.setOnClickListener(TotpSettingsClickListener(this, 4))
    }

    /**
     * Uses the user's primary group when one exists, otherwise a newly created default group, and
     * stores its id as "currentGroup" so a later onCreate loads it by id.
     */
    fun resolveGroup(userZuid: String) {
        val existing = LannoVoDbHelper.findPrimaryTpaGroup(userZuid)
        if (existing != null) {
            group = existing
        } else {
            isNewGroup = true
            group = com.zoho.accounts.lannovo.v2.utils.MyZohoUtil().createDefaultGroup()
        }
        arguments?.putString("currentGroup", group.groupId)
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token, so it needs the view to be attached.
        imm.hideSoftInputFromWindow(parentView.root.windowToken, 0)
    }

    companion object {
        @JvmStatic
        fun AppCompatEditText.setErrorIfEmpty(msg: String): Boolean {
            val t = text
            if (t == null || t.isBlank()) {
                requestFocus()
                error = msg
                return true
            }
            return false
        }
    }
}

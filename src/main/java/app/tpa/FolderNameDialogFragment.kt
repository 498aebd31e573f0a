/*
 * Shows the result screen after a two-factor secret import, in one of three modes taken from the
 * "import_list" argument: a named folder with its secrets, a flat list of secrets, or one secret.
 * onCreateView unpacks the arguments into importMode and the matching field, and onViewCreated
 * then picks which layouts are shown. In mode 0 it starts a repeating code countdown, which is
 * kept in countdown so onDestroyView can cancel its timer. The validation and edit methods at the
 * end are public, so outside click and editor handlers can call back into the dialog.
 */
package app.tpa

import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.core.DialogController
import app.export.ResizeViewRunnable
import app.export.TextUpdateCallback
import app.export.TimerCallback
import app.tpa.EditorActionListener
import app.migration.BundleCompat as BundleArgs
import app.notification.getAuthenticatorFragment
import app.notification.getContentFragmentManager
import app.prefs.PrefsHelper
import app.secret.TpaSecretHelper
import com.caverock.androidsvg.SVG
import app.sync.SyncBannerListener
import com.bumptech.glide.Glide
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlin.jvm.internal.Ref
import totp.PeriodicTask

class FolderNameDialogFragment : DialogFragment() {

    lateinit var fragmentView: View
    /**
     * Set in onCreate and set again in onCreateView for mode 0; only mode 0 fills the code, app
     * name, label and icon views from it.
     */
    var secret: TPASecrets? = null
    /**
     * 0 means one secret, 1 means a folder with secrets, 2 means a flat list; onViewCreated
     * branches on it, so onCreateView must set it first.
     */
    var importMode: Int = 0
    @JvmField
    var secretGroup: TPAGroupWithSecrets? = null
    var secretList: ArrayList<TPASecrets>? = null
    @JvmField
    var isEditingName = false

    lateinit var folderNameParentLayout: ConstraintLayout
    lateinit var folderName: AppCompatTextView

    lateinit var editFolderNameParentLayout: ConstraintLayout
    lateinit var editFolderName: AppCompatEditText

    lateinit var folderEditIcon: AppCompatImageView
    lateinit var folderTickIcon: AppCompatImageView

    // The single secret's code countdown, stopped in onDestroyView.
    private var countdown: PeriodicTask? = null

    /**
     * Applies the full-screen, title-less style and reads a single secret from the arguments,
     * using the compat helper on newer SDKs and the "tpasecret" key on older ones.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)

        secret = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { BundleArgs.getParcelableSecret(it) }
        } else {
            arguments?.getParcelable("tpasecret")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_tpa_success, container, false)

        arguments?.let {
            // getInt returns 0 when the key is absent, so a bundle with no mode falls into the
            // single-secret branch.
            val importList = it.getInt("import_list")

            when (importList) {
                1 -> {

                    importMode = 1

                    val group: TPAGroup? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            BundleArgs.getParcelableGroup(it)
                        } else {
                            it.getParcelable<TPAGroup>("tpa_group")
                        }

                    val secrets: ArrayList<TPASecrets>? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            BundleArgs.getParcelableSecretsList(it)
                        } else {
                            it.getParcelableArrayList("tpasecret")
                        }

                    // If either value is missing, secretGroup stays null.
                    if (group != null && secrets != null) {
                        secretGroup = TPAGroupWithSecrets(group, secrets)
                    }
                }
                2 -> {
                    importMode = 2
                    secretList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        BundleArgs.getParcelableSecretList(it)
                    } else {
                        // Mode 2 uses its own "tpasecret_list" key, while modes 0 and 1 both read
                        // "tpasecret".
                        it.getParcelableArrayList("tpasecret_list")
                    }
                }
                else -> {
                    importMode = 0
                    secret = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        BundleArgs.getParcelableSecret(it)
                    } else {
                        it.getParcelable("tpasecret")
                    }
                }
            }
        }

        return fragmentView
    }

    /**
     * Navigates the authenticator fragment up when the dialog closes, except while the activity is
     * finishing, when there is no back stack left to pop.
     */
    override fun onDismiss(dialog: DialogInterface) {
        activity?.let { activity ->
            if (!activity.isFinishing)
                getAuthenticatorFragment().navigateUp()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tpaAppName: TextView = fragmentView.findViewById<AppCompatTextView>(R.id.tpa_app_name)
        val tpaAccountName: TextView = fragmentView.findViewById<AppCompatTextView>(R.id.tpa_account_name)
        val totpProgressTimer = fragmentView.findViewById<AppCompatTextView>(R.id.totp_progress_timer)
        val tpaAppImage = fragmentView.findViewById<AppCompatImageView>(R.id.tpa_app_image)
        val totpProgressBar = fragmentView.findViewById<ProgressBar>(R.id.totp_progress_bar)
        val genTotpView = fragmentView.findViewById<TextView>(R.id.gen_totp_view)
        val syncBannerRL = fragmentView.findViewById<LinearLayout>(R.id.sync_banner_rl)
        val moreOptionsAppImportTPS = fragmentView.findViewById<AppCompatTextView>(R.id.moreoptions_tpa_import_tps)
        val moreOptionsReplaceFolder = fragmentView.findViewById<AppCompatTextView>(R.id.moreoptions_replace_folder)
        val moreOptionsAppendFolder = fragmentView.findViewById<AppCompatTextView>(R.id.moreoptions_append_folder)
        val listView = fragmentView.findViewById<RecyclerView>(R.id.secrets_list_recycler_view)
        val secretsLayout = fragmentView.findViewById<LinearLayoutCompat>(R.id.secrets_layout)
        val successPageLogo: ConstraintLayout = fragmentView.findViewById(R.id.success_page_logo)

        folderNameParentLayout = fragmentView.findViewById(R.id.folder_name_parent_layout)
        folderName = fragmentView.findViewById(R.id.folder_name)

        editFolderNameParentLayout =
            fragmentView.findViewById(R.id.edit_folder_name_parent_layout)
        editFolderName = fragmentView.findViewById(R.id.edit_folder_name)
        folderEditIcon = fragmentView.findViewById(R.id.folder_edit_icon)
        folderTickIcon = fragmentView.findViewById(R.id.folder_tick_icon)

        val tpa_parent_layout = fragmentView.findViewById<LinearLayoutCompat>(R.id.tpa_parent_layout)
        val list_header_layout = fragmentView.findViewById<LinearLayoutCompat>(R.id.list_header_layout)
        val items_text = fragmentView.findViewById<AppCompatTextView>(R.id.items)
        val mainLayout = fragmentView.findViewById<LinearLayoutCompat>(R.id.main_layout)
        // Modes 1 and 2 hide the single-secret card and the sync banner, and show the success logo
        // and a RecyclerView of the imported secrets.
        if (importMode != 0){
            secretsLayout.visibility = View.GONE
            successPageLogo.visibility = View.VISIBLE
            tpa_parent_layout.visibility = View.GONE

            syncBannerRL.visibility = View.GONE

            list_header_layout.visibility = View.VISIBLE
            items_text.visibility = View.VISIBLE
            listView.visibility = View.VISIBLE

            listView.layoutManager = LinearLayoutManager(requireContext())

            var secretsCount = 0
            // lateinit is needed because only modes 1 and 2 assign it; the outer check already
            // rules out mode 0 here.
            lateinit var adapter: SecretListAdapter2
            when (importMode) {
                1 -> {
                    // Mode 1 shows the folder name in read-only form, and the edit layout stays
                    // hidden until showEditFolderName swaps them.
                    secretsCount = secretGroup!!.secrets.size
                    mainLayout.visibility = View.VISIBLE
                    folderNameParentLayout.visibility = View.VISIBLE
                    editFolderNameParentLayout.visibility = View.GONE
                    folderName.text = secretGroup!!.group.groupName
                    val resultBundle = Bundle()
                    resultBundle.putString("transfer_activity_action", "lannovo_import_complete")
                    // Posts a result keyed by TpaImportFragment's simple name, so a listener
                    // registered under that key hears that the import finished; mode 2 posts the
                    // same result.
                    getContentFragmentManager().setFragmentResult(
                        TpaImportFragment::class.java.simpleName, resultBundle
                    )
                    adapter = SecretListAdapter2(requireContext(), importMode, secretGroup!!.secrets, null)
                }

                2 -> {
                    secretsCount = secretList!!.size
                    // A flat list has no folder, so the folder header and both name layouts are
                    // hidden.
                    mainLayout.visibility = View.GONE
                    folderNameParentLayout.visibility = View.GONE
                    editFolderNameParentLayout.visibility = View.GONE
                    val resultBundle = Bundle()
                    resultBundle.putString("transfer_activity_action", "lannovo_import_complete")
                    getContentFragmentManager().setFragmentResult(
                        TpaImportFragment::class.java.simpleName, resultBundle
                    )
                    adapter = SecretListAdapter2(requireContext(), importMode, null, secretList)
                }
            }

            // The count goes into the string resource as text, for example "3" for three imported
            // secrets.
            items_text.text = getString(R.string.secrets_count, secretsCount.toString())
            listView.adapter = adapter
        } else {
            secretsLayout.visibility = View.VISIBLE
            successPageLogo.visibility = View.GONE
            list_header_layout.visibility = View.GONE
            listView.visibility = View.GONE
            list_header_layout.visibility = View.GONE
            items_text.visibility = View.GONE
            folderNameParentLayout.visibility = View.GONE
            editFolderNameParentLayout.visibility = View.GONE

            tpa_parent_layout.visibility = View.VISIBLE
            syncBannerRL.visibility = View.VISIBLE
        }

        // These listeners are set in every mode, even when their views are hidden; the integer
        // passed with each listener is the only thing that differs between them.
        folderEditIcon.setOnClickListener(FolderEditClickListener(this, 0))
        folderTickIcon.setOnClickListener(FolderEditClickListener(this, 1))
        editFolderName.setOnEditorActionListener(EditorActionListener(this, 1))
        moreOptionsReplaceFolder.setOnClickListener(FolderEditClickListener(this, 2))
        moreOptionsAppendFolder.setOnClickListener(FolderEditClickListener(this, 3))
        moreOptionsAppImportTPS.setOnClickListener(FolderEditClickListener(this, 4))

        // These stay empty in modes 1 and 2, where secret is null.
        tpaAppName.text = secret?.appName
        tpaAccountName.text = secret?.label

        secret?.let { secret ->
            val tpaSecretHelper = TpaSecretHelper()
            genTotpView.post(ResizeViewRunnable(genTotpView, totpProgressBar, 0))
            // A duration under 1000 is taken as seconds and turned into milliseconds, so 30
            // becomes 30000, while a value of 1000 or more is used as it is.
            val updatePeriod = if (secret.durations < 1000) secret.durations * 1000
            else secret.durations
            // The rotation and a max equal to the period in milliseconds let the bar's progress
            // match the time left in the current period.
            totpProgressBar.rotation = 90f
            totpProgressBar.max = updatePeriod
            // Shared by both callbacks below, so the text updater and the timer work from the same
            // code value.
            val lastTOTP = Ref.IntRef()

            val textUpdate = TextUpdateCallback(genTotpView, lastTOTP, totpProgressTimer, 0)
            val timer = TimerCallback(
                lastTOTP, tpaSecretHelper, updatePeriod, secret,
                totpProgressBar, totpProgressTimer, 0
            )
            // PeriodicTask takes the raw durations value, while the progress bar and the delay use
            // the millisecond value.
            val periodicTask = PeriodicTask(secret.durations, textUpdate, timer)
            periodicTask.start()
            // Kept so onDestroyView can cancel the timer once the view is gone.
            countdown = periodicTask

            // Time left in the current period: with a 30000 ms period and a clock 12000 ms into
            // it, the delay is 18000 ms.
            val initialDelay: Long = updatePeriod - System.currentTimeMillis() % updatePeriod
            TpaSecretHelper.animateProgress(initialDelay, secret, totpProgressBar, totpProgressTimer)

        }

        syncBannerRL.setOnClickListener(ActionClickListener(0, this, totpProgressTimer))
        secret?.let {
            // The asset icon is loaded only when the secret has a non-zero appLogo and a non-blank
            // icon path; otherwise the default accounts drawable is used.
            if (it.appLogo != 0 && !it.iconPath.isBlank()) {
                try {
                    // use closes the asset stream even if SVG parsing throws.
                    val svg = tpaAppImage.context.assets.open(it.iconPath).use { inputStream ->
                        SVG.getFromInputStream(inputStream)
                    }
                    val picDrawable = PictureDrawable(svg.renderToPicture())
                    Glide.with(tpaAppImage.context).load(picDrawable).into(tpaAppImage)
                } catch (e: java.lang.Exception) {
                    // On any failure to open, parse or render the icon, the default image is shown
                    // and the stored icon path is passed to updateIconPath.
                    tpaAppImage.setImageResource(R.drawable.accounts)
                    val dbHelper = LannoVoDbHelper.INSTANCE
                    dbHelper.updateIconPath(it.iconPath)
                }
            } else {
                tpaAppImage.setImageResource(R.drawable.accounts)
            }
        }

        val prefs = PrefsHelper.getPrefs(requireContext())
        // Written each time the view is created, in every mode.
        PrefsHelper.putBoolean(prefs, "tablet_2fa_sync_banner_shown", true)
    }

    /**
     * Cancels the countdown's timer before the view goes away, so no more updates are posted to
     * views that no longer exist.
     */
    override fun onDestroyView() {
        countdown?.timer?.cancel()
        super.onDestroyView()
    }

    /**
     * Checks run in order and stop at the first failure, which sets that error on the EditText and
     * returns false. A blank name such as "  " fails first, then a name equal to the my_accounts
     * string in any case, then a name already used by a stored group. Only a name that passes all
     * three is checked by the shared input validator, with the shown pattern and a limit of 50.
     */
    fun validateFolderName(folderNameStr: String, folderNameEditText: EditText): Boolean {
        if (folderNameStr.isBlank()) {
            folderNameEditText.error =
                requireContext().getString(R.string.folder_name_is_mandatory)
            return false
        }
        if (folderNameStr.equals(
                requireContext().getString(R.string.my_accounts), ignoreCase = true
            )
        ) {
            folderNameEditText.error = requireContext().getString(R.string.invalid_folder_name)
            return false
        }
        val foundedFolder = LannoVoDbHelper.findTpaGroupByName(folderNameStr)
        if (foundedFolder != null) {
            folderNameEditText.error = requireContext().getString(R.string.folder_name_already_exist)
            return false
        }
        return AccountSessionHelper.validateEditTextInput(
            folderNameEditText, "_+-., ]*", 50
        )
    }

    /**
     * Fills the edit field with the current group name, swaps the read-only and edit layouts, then
     * focuses the field and asks for the soft keyboard. It relies on secretGroup being set, as in
     * mode 1.
     */
    fun showEditFolderName() {
        isEditingName = true
        editFolderName.setText(secretGroup!!.group.groupName)
        folderNameParentLayout.visibility = View.GONE
        editFolderNameParentLayout.visibility = View.VISIBLE
        editFolderName.requestFocus()
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(editFolderName, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The analytics calls sit in a try block so that a logging error is reported as a non-fatal
     * and logged, and never stops the dialog below from being shown.
     */
    fun onSyncBannerClicked() {
        try {
            AnalyticsEventLogger.trackEventAndGroup(
                "TPA_SUCCESS_PAGE_SYNC_BANNER_CLICKED-GUEST_USER",
                null,
            )
            AnalyticsLogger.logEventProtocol("TPA_SUCCESS_PAGE_SYNC_BANNER_CLICKED-GUEST_USER")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            AnalyticsLogger.logError(
                e.stackTraceToString(),
                e.message
            )
        }
        DialogController('\u0000', 26).showSimpleDialog(
            activity,
            SyncBannerListener(this, 29)
        )
    }
}

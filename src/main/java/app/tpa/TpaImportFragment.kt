/*
 * Shows the TPA import screen and reports how an import went. onCreateView inflates the panel and
 * registers the file picker. onViewCreated picks the header text and footer visibility from the
 * current user flag and attaches a SettingsClickListener to each of six views. The static
 * showImportResult takes (total, error) counts and shows exactly one outcome: the folder-name
 * dialog on tablets in the no-login flow, or a full-failure, partial-error or zero-imported
 * message.
 */
package app.tpa

import app.account.AccountActionHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import app.messaging.CallbackDispatcher
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.AppDatabase
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import app.core.DialogController
import app.databinding.PanelBinding2
import auth.signin.DeviceUtils

class TpaImportFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PanelBinding2
    /**
     * Assigned in onCreateView, alongside the binding.
     */
    lateinit var pickFileLauncher: ActivityResultLauncher<Array<String>>

    @JvmName("closeSelf")
    fun closeScreen() {
        // Pops the newest entry of the parent manager's back stack; the pop is queued, not applied
        // at once.
        this.parentFragmentManager.popBackStack()
    }

    // Replaces the two characters starting at the "[" marker with the icon
    @JvmName("insertIconAtMarker")
    fun addIconSpan(importMessage: TextView) {
        // The !! throws if the drawable cannot be loaded.
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_twitter, null)!!
        val lineHeight = importMessage.lineHeight
        // Width is scaled to keep the icon's aspect ratio at line height, multiplying before
        // dividing so integer division does not truncate early: intrinsic 20x30 at line height 45
        // gives 20*45/30 = 30 wide, whereas dividing first would give 0.
        drawable.setBounds(
            0,
            0,
            drawable.intrinsicWidth * lineHeight / drawable.intrinsicHeight,
            lineHeight
        )
        val string = SpannableString(importMessage.text)
        // The text must contain "[" followed by at least one more character; with no "[" the index
        // is -1 and setSpan throws.
        val indexOf = importMessage.text.indexOf("[")
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the icon span.
        string.setSpan(ImageSpan(drawable), indexOf, indexOf + 2, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The SPANNABLE buffer type keeps the image span when the text is set.
        importMessage.setText(string, TextView.BufferType.SPANNABLE)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.panel_tpa_phone, container, false)
        val binding2 = PanelBinding2.bind(rootView)
        binding = binding2
        // Registered during view creation so the launcher exists before the fragment reaches
        // STARTED, as the Activity Result API requires.
        // The file picker of the import (plain text or JSON); the picked file goes to
        // CallbackDispatcher's import handling (kind 24).
        pickFileLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            CallbackDispatcher(this, 24).onActivityResult(uri)
        }
        // binding.root is the rootView inflated above.
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Flag 0 shows the detected_acc text and hides the footer; any other value shows
        // detected_tpa with the footer.
        if (LannoVoDbHelper.getCurrentUserFlag() == 0) {
            (binding.tag as TextView).text = getString(R.string.detected_acc)
            binding.footer.visibility = View.GONE
        } else {
            (binding.tag as TextView).text = getString(R.string.detected_tpa)
            binding.footer.visibility = View.VISIBLE
        }
        // Each of the six views gets its own listener, built with this fragment and a distinct
        // number from 0 to 5.
        binding.sheet.setOnClickListener(SettingsClickListener(this, 0))
        binding.actionRow.setOnClickListener(SettingsClickListener(this, 1))
        binding.scrim.setOnClickListener(SettingsClickListener(this, 2))
        binding.toolbar.setOnClickListener(SettingsClickListener(this, 3))
        binding.body.setOnClickListener(SettingsClickListener(this, 4))
        binding.header.setOnClickListener(SettingsClickListener(this, 5))
    }
    companion object {
        @JvmStatic
        fun showImportResult(activity: TpaImportFragment, counts: Pair<Int, Int>, timestamp: Long) {
            val totalCount = counts.first
            val errorCount = counts.second
            // Only a non-zero error count takes any of the branches below; zero errors falls
            // through to the zero-accounts warning at the end.
            if (errorCount > 0) {
                // The folder dialog needs all three conditions: a tablet, the no-login flow, and
                // the sync banner not yet shown; if any one fails, the error dialogs below run.
                if (DeviceUtils.isTablet(activity.requireActivity())) {
                    val preferences = activity.requireActivity().getSharedPreferences(
                        "com.zoho.myzoho.prefs", Context.MODE_PRIVATE
                    )
                    if (preferences.getBoolean(
                            "is_without_login_flow", false
                        )
                    ) {
                        val tabletpreferences = activity.requireActivity()
                            .getSharedPreferences(
                                "com.zoho.myzoho.prefs", Context.MODE_PRIVATE
                            )
                        if (!tabletpreferences.getBoolean(
                                "tablet_2fa_sync_banner_shown", false
                            )
                        ) {
                            val lannoVoDB: AppDatabase = LannoVoDbHelper.database!!
                            val tpaSecretDao = lannoVoDB.tpaSecretsDao()
                            // The timestamp's decimal text is the key for the secret lookup, e.g.
                            // 42 becomes "42".
                            val zuid1 = timestamp.toString()
                            // A null result becomes an empty list, so the dialog is still shown,
                            // just with no secrets.
                            val tpaList = tpaSecretDao.getByZuid(zuid1) ?: ArrayList()
                            val enter = FolderNameDialogFragment()
                            val args = Bundle()
                            // The list is copied into an ArrayList because the Bundle call needs
                            // one.
                            args.putParcelableArrayList("tpasecret_list", ArrayList(tpaList))
                            args.putInt("import_list", 2)
                            enter.setArguments(args)
                            // Not cancelable, so back presses and outside taps do not dismiss it.
                            enter.setCancelable(false)
                            // The host must be a non-null AppCompatActivity; otherwise the cast
                            // throws.
                            val fm =
                                (activity.activity as AppCompatActivity).supportFragmentManager
                            enter.show(
                                fm.beginTransaction(),
                                ""
                            )
                            // The import screen closes once the dialog is shown, and the return
                            // skips the error dialogs.
                            activity.closeScreen()
                            return@showImportResult
                        }
                    }
                }
                // Every item failed, e.g. 3 errors of 3, so the failure message is shown with
                // AccountActionHandler as its callback.
                if (totalCount == errorCount) {
                    DialogController('\u0000', 26).showMessageDialog(
                        activity.requireActivity(),
                        activity.getString(R.string.import_error),
                        activity.getString(R.string.tpa_migration_failedmsg),
                        "OK",
                        false,
                        AccountActionHandler(
                            activity
                        )
                    )
                    return@showImportResult
                }
                // Some items failed: 2 errors of 5 fills the message with 2 and 5, and
                // DynamicRangeHelper handles the result.
                DialogController('\u0000', 26).showMessageDialog(
                    activity.requireActivity(),
                    activity.getString(R.string.import_error),
                    activity.getString(R.string.import_error_desc, errorCount, totalCount),
                    "OK",
                    false,
                    DynamicRangeHelper(activity, 0)
                )
                return@showImportResult
            }
            DialogController('\u0000', 26).showMessageDialog(
                activity.requireActivity(),
                activity.getString(R.string.warning),
                activity.getString(R.string.zero_accs_imported),
                "OK",
                false, AccountActionHandler(activity)
            )
        }
    }
}

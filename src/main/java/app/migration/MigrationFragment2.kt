/*
 * Shows the passphrase entry screen and wires up its three buttons. Restore puts a
 * MigrationViewModel in place of the shared callback. Close pops back to the named migration
 * screen. Forgot passphrase opens the verify screen after a short delay. Each tap logs an
 * analytics event inside runCatching, so a logging failure never blocks the action. If zohoUser
 * was never set before the view is built, the screen pops back to the migration screen at once.
 */
package app.migration

import app.analytics.AnalyticsEventLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.ResponseCallback
import app.dispatch5.MultiTypeHandler
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.notification.setHideKeyboardOnFocusLoss

/**
 * Screen where the user enters their passphrase to restore/migrate their TPA secrets.
 */
internal class MigrationFragment2 : Fragment() {

    lateinit var zohoUser: ZohoUser
    // The shared listener the choice screen hands over (MigrationClickListener2) and that
    // OperationCallbackListener tells of success; the restore tap puts this screen's own
    // MigrationViewModel in its place.
    @JvmField
    var viewModel: ResponseCallback? = null
    @JvmField
    var progress: MultiTypeHandler? = null
    @JvmField
    var firstRun = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // zohoUser is lateinit, so reading it while unset would throw. Checking isInitialized here
        // lets the screen leave instead.
        if (!this::zohoUser.isInitialized) {
            openMigrationScreen()
        }
        return inflater.inflate(R.layout.fragment_resetpassphrase2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val etPassphrase = view.findViewById<EditText>(R.id.create_passphrase)
        etPassphrase.setHideKeyboardOnFocusLoss(requireActivity().window)
        etPassphrase.requestFocus()

        view.findViewById<AppCompatButton>(R.id.btnReset).setOnClickListener {
            runCatching {
                // Analytics: restore clicked
                AnalyticsEventLogger.log("BUTTON_AD_MIGRATION_RESET_RESTORE_CLICKED-V3_TO_V3_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null)
            }
            // ViewModelProvider scoped to this fragment returns the same MigrationViewModel
            // instance on repeated taps.
            viewModel = ViewModelProvider(this)[MigrationViewModel::class.java]
        }

        view.findViewById<ImageButton>(R.id.close).setOnClickListener {
            openMigrationScreen()
            runCatching {
                // Analytics: cancel clicked
                AnalyticsEventLogger.log("BUTTON_AD_MIGRATION_RESET_CANCEL_CLICKED-V3_TO_V3_MIGRATION_RESET_PASSPHRASE_NEW_FLOW\"", null)
            }
        }

        view.findViewById<TextView>(R.id.forgot_passphrase).setOnClickListener {
            // The fragment switch is posted to the main looper with a 350 ms delay, so it runs
            // after this click handler has returned.
            Handler(Looper.getMainLooper()).postDelayed({
                ManageFragment.start(requireActivity().supportFragmentManager, ATYPE_VERIFY_PASSPHRASE_FRAGMENT)
            }, 350)
            runCatching {
                // Analytics: redirect to verify passphrase
                AnalyticsEventLogger.log("REDIRECT_AD_VIEW_VERIFY_PASSPHRASE-V3_TO_V3_MIGRATION_RESET_PASSPHRASE_NEW_FLOW\"", null)
            }
        }
    }

    fun openMigrationScreen() {
        // Flag 0 pops every entry above the one named migrationScreen and keeps that entry. If no
        // entry has that name, nothing is popped.
        parentFragmentManager.popBackStack("migrationScreen", 0)
    }
}

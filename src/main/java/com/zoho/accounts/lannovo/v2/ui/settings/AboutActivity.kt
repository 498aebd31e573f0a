/*
 * Shows the account card of the settings screen and checks for an app update through the Play
 * in-app update library. In onCreate the views are bound and four of them get AboutClickListener
 * instances told apart by the index passed in. In onPostCreate the lazily created update manager
 * asks for update info, and if an update is available it starts a flexible update flow whose
 * result returns through resultLauncher. showQrCode separately turns migration URIs into numbered
 * QR payloads under a random five-digit key and pushes them in a QrListFragment onto the back
 * stack.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import account.InfoData
import android.app.Activity
import android.content.IntentSender
import android.os.Bundle
import android.util.Base64
import android.util.Pair
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import app.databinding.ItemCardBinding
import app.export.GsonHolder
import app.secret.TpaSecretHelper
import app.settings.AboutClickListener
import com.google.android.gms.tasks.TaskExecutors
import app.tpa.QrListFragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.util.WindowInsetsHelper
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class AboutActivity : BaseBiometricActivity() {
    @JvmField
    var updateListener: AppUpdateInfo? = null
    lateinit var binding: ItemCardBinding
    var selectedIndex: Int = 0

    @JvmField
    var currentStep = 1
    /**
     * The lazy delegate defers AppUpdateManagerFactory.create until onPostCreate first reads
     * value, when the activity is already a usable context.
     */
    val updateManager: Lazy<AppUpdateManager> = lazy { AppUpdateManagerFactory.create(this) }

    /**
     * Registered in a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; any result code other than RESULT_OK, including the user
     * cancelling, shows the failure toast.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                Toast.makeText(
                    this,
                    getString(R.string.account_screen_update_failure),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before any of the view wiring below
        // reads it.
        binding = ItemCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.applyInsets(binding.root)
        (binding.model.firstView as AppCompatTextView).text = getString(R.string.settings_account)
        (binding.model.secondView as View).setOnClickListener(AboutClickListener(this, 0))

        // Each clickable view gets its own AboutClickListener with a distinct index from 0 to 3.
        binding.actionButton.setOnClickListener(
            AboutClickListener(
                this,
                1
            )
        )
        // The version name of this app's own installed package is formatted into the
        // check-for-update text.
        binding.titleText.text = getString(
            R.string.account_screen_check_for_update,
            packageManager.getPackageInfo(packageName, 0).versionName
        )
        binding.subtitleText.setOnClickListener(
            AboutClickListener(
                this,
                2
            )
        )
        binding.iconImage.setOnClickListener(AboutClickListener(this, 3))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val appUpdateManager = updateManager.value

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // The listener runs on the main thread executor, so the update flow starts on the UI
        // thread; any availability state other than UPDATE_AVAILABLE does nothing.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    // A FLEXIBLE update lets the user keep using the app while the update
                    // downloads, and setAllowAssetPackDeletion(true) lets Play remove asset packs
                    // if storage runs short.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        resultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE)
                            .setAllowAssetPackDeletion(true).build()
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
        // A failed update-info request is ignored and the screen stays as it is.
        appUpdateInfoTask.addOnFailureListener { }
    }

    fun showQrCode(migrationUris: ArrayList<String>) {
        // The key is drawn uniformly from 10000 to 99999 inclusive, so it always has five digits,
        // using SecureRandom adapted to a Kotlin Random.
        val randomKey = (10000..99999).random(SecureRandom().asKotlinRandom()).toString()
        val migrationUriResult = TpaSecretHelper.buildMigrationUris(randomKey, migrationUris)
        val allQrCodes = mutableListOf<String>()
        val totalQrCodes = migrationUriResult.size
        // Each URI gets "+" and the Base64 of a JSON InfoData carrying its index and the total;
        // for three URIs the indices are 0, 1 and 2 with total 3. NO_WRAP keeps line breaks out of
        // the payload.
        migrationUriResult.forEachIndexed { index, uri ->
            val infoObject = InfoData(index, totalQrCodes, "")
            val infoData = GsonHolder.gson.toJson(infoObject)
            val encodedInfoData =
                Base64.encodeToString(infoData.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            allQrCodes.add("$uri+$encodedInfoData",)
        }
        val qrCodePair = Pair(allQrCodes, randomKey)
        val qrCodes = qrCodePair.first
        val key = qrCodePair.second
        // The argument names "qrData" and "key" are what the fragment is handed, so renaming them
        // here changes its input.
        val qrListFragment = QrListFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("qrData", ArrayList(qrCodes))
                    putString("key", key)
                }
            }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.fragmentContainer,
            qrListFragment,
            null
        )
        // Adding to the back stack lets the back button remove the QR list and return to the card.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    companion object {
        const val defaultValue = 0
    }

}

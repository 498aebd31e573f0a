/*
 * Runs a camera QR scanner screen that sorts each decoded value by kind, collects multi-page
 * export and migration codes, and returns the outcome to the launching activity through setResult.
 * Codes arrive from the scanner fragment, from one gallery image through scanLauncher, or from
 * several images through importLauncher. All of them end in processBarcode, processExportBarcode
 * or the ScanSession view model's processScan. The flags value held in that view model picks the
 * branch: 5 makes processBarcode inspect the code's scheme, host and path and rewrite flags before
 * calling handleScanResult, while any other value goes straight there. A rejected or dismissed
 * code resumes the paused scanner through retryScanDelayed on the shared main-thread handler, and
 * multi-page progress lives in the view model's slot list and counters until a result is returned.
 */
package com.zoho.accounts.lannovo.v2.utils.qr

import app.analytics.AnalyticsEventLogger
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import host.ActivityHost
import camera.CameraSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.utils.qr.graphicview.GraphicOverlay
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.auth.flow.AnalyticsLogger
import common.UserPolicyChecker
import decoder.BarcodeDecodeListener
import detection.ScannedText
import haptics.HapticEffects
import app.eldatix.GoogleAuthImporter
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import account.InfoData
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import overlay.GraphicOverlayListener
import payload.TextPayload
import app.scanner.ui.ScanSession
import scanner.BarcodeScanListener
import app.scanner.ui.BarcodeScannerFragment
import app.scanner.ui.ScannerInteraction
import scanner.EmailAccountAdapter
import app.scanner.ui.TextPayloadFactory
import app.secret.TpaSecretHelper
import ui.UiHelper
import auth.signin.DeviceUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import viewutil.InsetsHelper
import viewutil.PickerRequests
import java.util.Collections

class BarcodeReaderActivity : ActivityHost(), BarcodeDecodeListener, BarcodeScanListener, GraphicOverlayListener,
    ScannerInteraction {
    /**
     * Created in onCreate and kept for the activity's life. processBarcode does nothing while it
     * is null, and the fragment is paused before each decoded code is handled and before a picker
     * opens.
     */
    private var scannerFragment: BarcodeScannerFragment? = null
    private lateinit var upButton: AppCompatImageView
    /**
     * Assigned in onPostCreate, so processBarcode, handleScanResult and onStop depend on that call
     * having run.
     */
    private lateinit var emailSpinner: AutoCompleteTextView
    /**
     * Set once in onCreate from the Play services check and used only as the fragment's
     * isMlKitAvailable argument.
     */
    private var mlKitAvailable = false
    private var cameraSource: CameraSource? = null

    /**
     * Main-looper handler shared by the scanner resume and the ten-second reveal of the
     * manual-entry link. onPause and processBarcode clear every message on it at once, so either
     * one also cancels the other's pending work.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Resumes the fragment directly. It is posted only through retryScanDelayed, which keeps at
     * most one copy queued.
     */
    private val resumeScanner = Runnable { scannerFragment?.onResume() }

    // ViewModel surviving configuration changes (rotation, etc.)
    private val viewModel: ScanSession by viewModels()


    /**
     * Whatever the user grants or refuses, the result only schedules a scan retry. The Wi-Fi sheet
     * is not reopened, so after granting, the user has to scan the code again to see it.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { _ ->
        retryScanDelayed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.barcode_capture)
        // Analytics calls are wrapped so an Exception from logging does not stop onCreate.
        try {
            AnalyticsEventLogger.addEvent("SCANNER_VIEWED-AUTHENTICATION", null)
            AnalyticsLogger.logEvent("SCANNER_VIEWED-AUTHENTICATION")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        if (this.intent != null) {
            this.intent.getBooleanExtra("key_use_flash", false)
            viewModel.flags = this.intent.getIntExtra("scan_type", 0)
            // The zuid falls back to the current user stored in shared preferences, and then to an
            // empty string, so viewModel.groupName is never null after this block.
            viewModel.groupName = this.intent.getStringExtra("su_zuid")
                ?: LannoVoApplication.appContext!!
                    .getSharedPreferences("com.zoho.myzoho.prefs", 0)
                    .getString("current_user_zuid", "") ?: ""
        }
        // True only when the launcher passed scanMultiAcc. Together with the stored user count, it
        // picks the toolbar layout below.
        val isfromMocSelection =
            if (this.intent.getBooleanExtra("scanMultiAcc", false)) true else false

        // ML Kit scanning needs Google Play services
        mlKitAvailable = try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
        } catch (e: ClassNotFoundException) {
            // A missing Play services library counts as unavailable instead of ending the screen
            // with an exception.
            false
        }
        // Read from the local database. Its size decides whether the account header is shown.
        val users = LannoVoDbHelper.getAllZohoUsers()

        // The account header appears only with at least two stored users and the scanMultiAcc
        // flag. For example, one user with scanMultiAcc set falls into the else branch.
        if (users.size > 1 && isfromMocSelection) {
            val toolbar = findViewById<LinearLayout>(R.id.toolbar)
            // InsetsHelper pads the toolbar for system bars in this branch; the other branch pads
            // it by hand.
            InsetsHelper.applySystemBarInsets(toolbar)
            if (DeviceUtils.isTablet(this)) {
                findViewById<AppCompatTextView>(R.id.add_account_text_tablet)
                this.upButton = findViewById(R.id.up_button_tablet)
            } else {
                findViewById<AppCompatTextView>(R.id.add_account_text)
                this.upButton = findViewById(R.id.up_button)
                // On phones the tablet header views are hidden, so only the phone header and up
                // button remain.
                findViewById<TextView>(R.id.add_account_text_tablet).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.up_button_tablet).visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.add_account_layout).visibility = View.VISIBLE
        } else {
            val toolbar = findViewById<View>(R.id.toolbar)
            // The toolbar's padding is captured once, before any insets arrive. Each later inset
            // pass then adds to the layout's own padding, not to padding already increased. For
            // example, a top padding of 16 with a 24-pixel status bar stays 40 on every pass.
            val dpadding = listOf(
                toolbar.paddingLeft,
                toolbar.paddingTop,
                toolbar.paddingRight,
                toolbar.paddingBottom
            )
            ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Left, top and right grow by the system bar insets, while the bottom keeps its
                // original value.
                view.setPadding(
                    dpadding[0] + bars.left,
                    dpadding[1] + bars.top,
                    dpadding[2] + bars.right,
                    dpadding[3]
                )
                // Returns the insets unconsumed so child views still receive them.
                insets
            }
            findViewById<LinearLayout>(R.id.add_account_layout).visibility = View.GONE
            if (DeviceUtils.isTablet(this)) {
                // Tablets get spacing_60 of vertical padding around the scanner layout, applied
                // only if that layout exists in the current resources.
                val newMargin = getResources().getDimension(R.dimen.spacing_60).toInt()
                if (findViewById<ConstraintLayout>(R.id.barcode_constraint_layout) != null) findViewById<ConstraintLayout>(
                    R.id.barcode_constraint_layout
                ).setPadding(0, newMargin, 0, newMargin)
            }
            // In this branch isfromMocSelection can still be true when there is at most one stored
            // user, which selects the first title string; otherwise the v3 title is shown.
            findViewById<AppCompatTextView>(R.id.add_account_text_tablet).setText(
                getString(if (isfromMocSelection) R.string.ui_title_scan_qr_barcode else R.string.ui_title_scan_qr_barcode_v3)
            )
            // Outside the multi-account branch, the tablet up button is used on every device.
            this.upButton = findViewById(R.id.up_button_tablet)

        }
        // Finishing without setResult returns RESULT_CANCELED to the caller.
        upButton.setOnClickListener { this.finish() }
        // For flags 7 the whole bottom bar, with its manual and import links, is hidden.
        if (viewModel.flags == 7) {
            findViewById<View>(R.id.bottom_bar).visibility = View.GONE
        } else {
            val barcodeWidget = findViewById<View>(R.id.bottom_bar)
            val scanningPageLink = barcodeWidget.findViewById<TextView>(R.id.scanningPageLink)
            scanningPageLink.setOnClickListener { openManualEntry() }
            // The manual link starts visible only for flags 2 or when the launcher passed manual.
            // Otherwise it waits for the delayed reveal below.
            if (viewModel.flags == 2 || intent.getBooleanExtra("manual", false)) {
                scanningPageLink.visibility = View.VISIBLE
            }
            val importLink =
                barcodeWidget.findViewById<TextView>(R.id.scanningPageImportLink)
            importLink.setOnClickListener { launchImagePicker() }
            // For flags 4 the listeners are still attached, but the bar itself is hidden.
            if (viewModel.flags == 4) {
                barcodeWidget.visibility = View.GONE
            }
        }
        val transaction = getSupportFragmentManager().beginTransaction()
        Build.MODEL.replace(" ", "").contains("redminote5")
        // A new fragment replaces whatever is in scanner_frag on every onCreate, including after
        // rotation, while scan progress stays in the view model.
        this.scannerFragment = BarcodeScannerFragment()
        // Arguments handed to the fragment: outer-boundary shading on, no application name, zoom
        // enabled, and the Play services result from above.
        val args = Bundle()
        args.putBoolean("shadeOuterBoundaryOfQR", true)
        args.putString("applicationName", null as String?)
        args.putBoolean("enableZoom", true)
        args.putBoolean("isMlKitAvailable", mlKitAvailable)
        scannerFragment!!.arguments = args
        transaction.replace(R.id.scanner_frag, scannerFragment!!, null as String?)
        transaction.commit()
        // With gallery_picker set, the camera fragment is paused and a picker opens at once;
        // launchImagePicker chooses the single or multiple picker from flags.
        if (intent.getBooleanExtra("gallery_picker", false)) {
            scannerFragment!!.onPause()
            launchImagePicker()
        }
        // After ten seconds the manual-entry link and its text are shown even if the launcher did
        // not ask for them. Inside a bottom bar hidden for flags 4 or 7 they stay out of view. Any
        // scan handled earlier, or a pause, removes this pending reveal.
        handler.postDelayed({
            val barcodeWidget = findViewById<View>(R.id.bottom_bar)
            barcodeWidget.findViewById<TextView>(R.id.scanningPageLink).visibility =
                View.VISIBLE
            barcodeWidget.findViewById<TextView>(R.id.scanningPageText).visibility =
                View.VISIBLE
        }, 10000)
    }

    override fun onPause() {
        super.onPause()
        // This drops callbacks on this handler, including a pending retry from retryScanDelayed.
        handler.removeCallbacksAndMessages(null)
        cameraSource?.stop()
    }

    //region Receiving detected barcodes.
    override fun onTextDetected(scannedText: ScannedText) {

    }

    /**
     * A null value is ignored. In import mode, text goes to processExportBarcode when flags is 1
     * and to the view model's processScan otherwise. Camera or single-picker text takes the full
     * processBarcode path. This path never changes pendingCount.
     */
    override fun onTextScanned(scannedText: ScannedText, fromImport: Boolean) {
        val text = scannedText.value
        if (text != null) {
            if (fromImport) {
                if (viewModel.flags == 1) {
                    processExportBarcode(TextPayloadFactory.toPayload(text), true)
                } else {
                    viewModel.processScan(TextPayloadFactory.toPayload(text))
                }
            } else {
                processBarcode(TextPayloadFactory.toPayload(text))
            }
        }
    }

    /**
     * Called once per decoded image or frame with every code found in it. Each element is cast to
     * TextPayload, so the list must hold only that type. Entries whose text is null are skipped.
     */
    override fun onBarcodesDetected(list: MutableList<Any?>, fromImport: Boolean) {
        // An empty import image still counts down pendingCount, so the batch can reach zero. An
        // empty camera or single-picker result only shows an error.
        if (list.isEmpty()) {
            if (fromImport) {
                viewModel.pendingCount--
                if (viewModel.pendingCount == 0) {
                    finishImportIfComplete()
                }
            } else {
                UiHelper.showError(this, getString(R.string.no_qr_code_error_message))
            }
            return
        }
        for (i in list.indices) {
            val barcode = list[i] as TextPayload
            if (barcode.result.text != null) {
                if (fromImport) {
                    if (viewModel.flags == 1) {
                        processExportBarcode(barcode, true)
                    } else {
                        viewModel.processScan(barcode)
                    }
                } else {
                    processBarcode(barcode)
                }
            }
        }
        // pendingCount drops once per image, not once per code. For example, three picked images
        // set it to 3, and the call for the third image brings it to 0 and runs
        // finishImportIfComplete, even if one image held two codes.
        if (fromImport) {
            viewModel.pendingCount--
            if (viewModel.pendingCount == 0) {
                finishImportIfComplete()
            }
        }
    }

    override fun onBarcodesDrawn(barcodes: MutableList<Any?>, overlay: GraphicOverlay) {

    }

    /**
     * Retries barcode scanning after a delay.
     */
    private fun retryScanDelayed() {
        // The scanner resumes 2000 ms later on the activity's main-thread handler. This is the common
        // exit for every rejected or dismissed result, because processBarcode pauses the scanner
        // before handling anything.
        handler.removeCallbacks(resumeScanner)
        // Removing before posting keeps a single pending resume. Two rejections in quick
        // succession therefore resume only once, two seconds after the later one.
        handler.postDelayed(resumeScanner, 2000)
    }

    /**
     * A code the scanner fragment's ZXing path decoded (TextSubmitCoroutine hands it over on the
     * main thread): handled as a scanned code.
     */
    fun onBarcodeScanned(barcode: TextPayload) {
        processBarcode(barcode)
    }

    /**
     * Always pauses the scanner and clears the handler first. Each outcome below must therefore
     * leave the screen, open a dialog whose close schedules a retry, or call retryScanDelayed
     * itself. Only flags 5 sorts the code here; any other value goes straight to handleScanResult
     * with the flags the launcher set.
     */
    private fun processBarcode(barcode: TextPayload) {
        if (scannerFragment != null) {
            scannerFragment!!.onPause()
            handler.removeCallbacksAndMessages(null)
            val vibrator: Vibrator = getSystemService(Vibrator::class.java)
            // API 26 and later use the effect from HapticEffects; older versions use a 100 ms
            // vibration.
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(HapticEffects.scanFeedback())
                } else {
                    vibrator.vibrate(100)
                }
            }
            val b = barcode.result
            // A missing or empty raw value is rejected with a toast and a retry.
            if (b.rawValue == null || b.rawValue!!.length == 0) {
                Toast.makeText(this, getString(R.string.invalid_qrcode), Toast.LENGTH_SHORT).show()
                retryScanDelayed()
                return
            }
            // A raw value of exactly manual acts like the manual-entry link.
            if (b.rawValue == "manual") {
                openManualEntry()
                return
            }
            if (viewModel.flags == 5) {
                val uri: Uri = Uri.parse(b.rawValue!!)
                when {
                    "otpauth" == uri.scheme -> {
                        // The user is looked up by the zuid held in groupName. When sign-in is
                        // restricted for that user, no authenticator code is accepted and the
                        // scanner retries after an explanation.
                        val user = LannoVoDbHelper.findUserByZuid(viewModel.groupName)
                        if (user != null && user.isRestrictSignIn) {
                            UiHelper.showInfo(this, R.string.tpa_setup_explanation_message)
                            retryScanDelayed()
                        } else {
                            when (uri.host) {
                                "zauth-migration", "zauth-export" -> {
                                    viewModel.flags = 1
                                    handleScanResult(barcode)
                                }
                                "totp" -> {
                                    // TpaSecretHelper judges the totp URI. A failure shows an
                                    // error and retries; success returns the code with flags 2
                                    // through handleScanResult's default branch.
                                    val u = if (b.rawValue != null) Uri.parse(b.rawValue) else null
                                    if (!TpaSecretHelper.isValidTotpUri(u)) {
                                        Toast.makeText(
                                            this,
                                            getString(R.string.url_listener_error_message),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        retryScanDelayed()
                                    } else {
                                        viewModel.flags = 2
                                        handleScanResult(barcode)
                                    }
                                }
                                else -> {
                                    // An otpauth code with any other host is rejected.
                                    Toast.makeText(this, getString(R.string.invalid_qrcode), Toast.LENGTH_SHORT).show()
                                    retryScanDelayed()
                                }
                            }
                        }
                    }
                    "otpauth-migration" == uri.scheme && "offline" == uri.host -> {
                        val user = LannoVoDbHelper.findUserByZuid(viewModel.groupName)
                        if (user != null && user.isRestrictSignIn) {
                            UiHelper.showInfo(this, R.string.tpa_setup_explanation_message)
                            retryScanDelayed()
                        } else {
                            // Disabling the account picker keeps the selection fixed while
                            // migration pages are collected.
                            emailSpinner.isEnabled = false
                            viewModel.flags = 3
                            handleScanResult(barcode)
                        }
                    }
                    "https" == uri.scheme && uri.path != null && uri.path!!.startsWith("/qrsignin") -> {
                        // qrtype 0 must also pass UserPolicyChecker, which receives
                        // retryScanDelayed as its callback; only a true return goes on with flags
                        // 4. qrtype 2 needs no policy check and becomes flags 7. Any other or
                        // missing qrtype is rejected.
                        if ("0" == uri.getQueryParameter("qrtype")) {
                            if (UserPolicyChecker().checkUserPolicy(
                                    this,
                                    { retryScanDelayed() },
                                    viewModel.groupName
                                )
                            ) {
                                viewModel.flags = 4
                                handleScanResult(barcode)
                            }
                        } else if ("2" == uri.getQueryParameter("qrtype")) {
                            viewModel.flags = 7
                            handleScanResult(barcode)
                        } else {
                            Toast.makeText(this, getString(R.string.invalid_qrcode), Toast.LENGTH_SHORT).show()
                            retryScanDelayed()
                        }
                    }
                    "https" == uri.scheme && uri.path != null && uri.path!!.startsWith("/score") -> {
                        // The /score branch builds its own result without handleScanResult,
                        // putting flags 8, the raw value and su_zuid in a new intent. On tablets
                        // the code is dropped and scanning resumes.
                        if (DeviceUtils.isTablet(this)) {
                            retryScanDelayed()
                        } else {
                            viewModel.flags = 8
                            val returnIntent: Intent = Intent()
                            returnIntent.putExtra("scan_type", viewModel.flags)
                            returnIntent.putExtra("key_captured_barcode", b.rawValue)
                            returnIntent.putExtra("su_zuid", viewModel.groupName)
                            setResult(RESULT_OK, returnIntent)
                            finish()
                        }
                    }
                    // Codes starting with code are turned into a map by DeviceUtils. They become
                    // flags 6 only when both the zuid and type keys are present; otherwise they
                    // are shown in the generic sheet like any unrecognised text.
                    b.rawValue!!.startsWith("code") -> {
                        val dict = DeviceUtils.INSTANCE.getHashmapForQRCode(b.rawValue)
                        if (dict["zuid"] != null && dict["type"] != null) {
                            viewModel.flags = 6
                            handleScanResult(barcode)
                        } else {
                            showBarcodeDialog(barcode)
                        }
                    }
                    else -> showBarcodeDialog(barcode)
                }
            } else {
                // Outside flags 5 the launcher's flags are used as given, so no scheme check
                // happens before the result is built.
                handleScanResult(barcode)
            }
        }
    }

    /**
     * Turns an accepted code into an outcome for the current flags. Flags 1 and 3 may need several
     * codes, so they keep the screen open between pages. Flags 7 rechecks the URI. Every other
     * value, including 0, 2, 4 and 6, finishes with the raw value.
     */
    private fun handleScanResult(barcode: TextPayload) {
        when (viewModel.flags) {
            // LannoVo export QR
            1 -> {
                // The account picker is locked, then the code goes through the camera-scan form of
                // processExportBarcode.
                emailSpinner.isEnabled = false
                processExportBarcode(barcode, false)
            }
            // Authenticator migration QR
            3 -> {
                emailSpinner.isEnabled = false

                // The group is created on the first migration page, with the current time in
                // milliseconds as its id, and reused for every later page of the session.
                if (viewModel.currentGroup == null) {
                    viewModel.currentGroup = TPAGroup(
                        System.currentTimeMillis().toString(), ""
                    )
                }
                viewModel.currentGroup?.zuid = viewModel.groupName

                val parsed = GoogleAuthImporter.parseMigrationUri(
                    barcode.result.rawValue!!,
                    viewModel.currentGroup!!.groupId,
                    viewModel.groupName
                )
                // A page is accepted only if it parsed, reports at least one page, and its index
                // lies in 0 until batchSize. For example, batchSize 2 accepts indices 0 and 1 and
                // rejects 2.
                if (parsed == null || parsed.batchSize <= 0 || parsed.batchIndex !in 0 until parsed.batchSize) {
                    Toast.makeText(
                        this,
                        getString(R.string.invalid_qrcode),
                        Toast.LENGTH_SHORT
                    ).show()
                    retryScanDelayed()
                    return
                }

                val isInitialized = viewModel.scannedIndices != null
                val pageCount = parsed.batchSize

                if (!isInitialized) {
                    // The slot list has batchSize plus one null entries, and a non-null slot marks
                    // a page already taken. It is created only once, so a later page reporting a
                    // larger batchSize keeps the first size.
                    viewModel.scannedIndices = ArrayList(Collections.nCopies(pageCount + 1, null as String?))
                }
                // -1 marks that no batch has been seen yet. The first valid page fixes the batch
                // id, and pages from any other batch are refused with a mismatch toast.
                if (viewModel.expectedBatchId == -1) {
                    viewModel.expectedBatchId = parsed.batchId
                }
                if (viewModel.expectedBatchId != parsed.batchId) {
                    Toast.makeText(
                        this, getString(R.string.ui_export_mismatch), Toast.LENGTH_SHORT
                    ).show()
                    retryScanDelayed()
                } else if (viewModel.getScannedIndices()[parsed.batchIndex] != null) {
                    // A non-null slot means this page was scanned, and closing the popup resumes
                    // scanning. This branch only reads the slots; the only call here that records
                    // a page is appendPage.
                    PopupDialog().showAlert(
                        this,
                        resources.getString(R.string.ui_already_scanned),
                        resources.getString(R.string.ui_duplicate_qr_code),
                        resources.getString(R.string.btn_got_it),
                        false
                    ) { retryScanDelayed() }
                } else {
                    viewModel.appendPage(parsed)

                    // The batch is complete when the view model's pageCount equals the batch size
                    // read from this page. The group is then saved and a summary is shown, worded
                    // by whether processedCount equals itemCount. Closing it resumes scanning
                    // instead of finishing the screen.
                    if (viewModel.pageCount == pageCount) {
                        viewModel.saveGroup(this)

                        try {
                            AnalyticsEventLogger.addEvent("GOOGLE_IMPORT_SCAN_SUCCESS-AUTHENTICATION", null)
                            AnalyticsLogger.logEvent("GOOGLE_IMPORT_SCAN_SUCCESS-AUTHENTICATION")
                        } catch (e: Exception) {
                            ZennonixNonFatals.a(e, null)
                            e.printStackTrace()
                            AnalyticsLogger.logError("kotlin.Unit", e.message)
                        }

                        val popup = PopupDialog()
                        popup.showAlertWithIcon(
                            this,
                            resources.getString(R.string.ui_import_succedded),
                            true,
                            if (viewModel.processedCount == viewModel.itemCount)
                                resources.getString(
                                    R.string.ui_import_page_success,
                                    viewModel.currentGroup?.groupName
                                )
                            else
                                resources.getString(
                                    R.string.ui_import_incomplete,
                                    viewModel.itemCount,
                                    viewModel.processedCount
                                ),
                            resources.getString(R.string.btn_got_it),
                            false,
                            R.drawable.ic_check_circle,
                            { retryScanDelayed() },
                            R.color.popup_check_circle_color
                        )
                    } else {
                        // Otherwise a progress popup shows the page as batchIndex plus one of
                        // pageCount; for example, index 0 of 3 shows 1 of 3.
                        PopupDialog().showAlert(
                            this,
                            resources.getString(R.string.ui_scan_success, parsed.batchIndex + 1, pageCount),
                            resources.getString(R.string.ui_scan_next),
                            resources.getString(R.string.btn_done),
                            false
                        ) { retryScanDelayed() }
                    }
                }
            }
            // Sign-in QR on a common device
            7 -> {
                // Flags 7 arrives either from the sorting step, where the URI was already checked,
                // or straight from the launcher, where this is the only check. In both cases the
                // code must be an https /qrsignin link with qrtype 2.
                val uri: Uri = Uri.parse(barcode.result.rawValue)
                if ("https" == uri.scheme && uri.path != null && uri.path!!.startsWith("/qrsignin")
                    && "2" == uri.getQueryParameter("qrtype")
                ) {
                    // The result reuses the launching intent, so it also carries the launcher's
                    // extras, with scan_type replaced. Unlike the default branch, it adds no
                    // su_zuid.
                    val returnIntent: Intent = intent
                    returnIntent.putExtra("scan_type", viewModel.flags)
                    returnIntent.putExtra("key_captured_barcode", barcode.result.rawValue)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                    return
                }
                Toast.makeText(this, getString(R.string.invalid_qrcode), Toast.LENGTH_SHORT).show()
                retryScanDelayed()
            }
            else -> {
                // Default result for every other flags value: the launching intent with scan_type,
                // su_zuid and the raw code added.
                val returnIntent: Intent = intent
                returnIntent.putExtra("scan_type", viewModel.flags)
                returnIntent.putExtra("su_zuid", viewModel.groupName)
                returnIntent.putExtra("key_captured_barcode", barcode.result.rawValue)
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }
    }

    /**
     * Handles one page of a multi-page export in two formats, chosen by prefix. With fromImport
     * true (gallery import), errors stay silent, duplicates are skipped, and completion is left to
     * finishImportIfComplete. With fromImport false (camera scan), each error or duplicate shows a
     * popup whose close retries, and the last page returns the result.
     */
    private fun processExportBarcode(barcode: TextPayload, fromImport: Boolean) {
        // zauth-export codes carry the page metadata in the info query parameter and the page
        // content in data.
        if (barcode.result.rawValue!!.startsWith("otpauth://zauth-export")) {
            val b = barcode.result
            val uri: Uri = Uri.parse(b.rawValue)
            val info: String? = uri.getQueryParameter("info")
            if (info == null || info.length == 0) {
                if (!fromImport) {
                    PopupDialog().showAlert(
                        this,
                        resources.getString(R.string.ui_invalid_export),
                        resources.getString(R.string.ui_invalid_qr_code),
                        resources.getString(R.string.btn_got_it),
                        false
                    ) {
                        retryScanDelayed()
                    }
                }
                return
            }
            val data: String? = uri.getQueryParameter("data")
            // info is Base64 with flag 0, the default alphabet, holding UTF-8 JSON for InfoData.
            // Any decoding or parsing error becomes null and is reported like a missing info.
            val migrationInfo: InfoData? = try {
                TextPayloadFactory.gson.fromJson(
                    String(
                        Base64.decode(info.toByteArray(Charsets.UTF_8), 0), Charsets.UTF_8
                    ), InfoData::class.java
                )
            } catch (e: Exception) {
                null
            }
            if (migrationInfo == null) {
                if (!fromImport) {
                    PopupDialog().showAlert(
                        this,
                        resources.getString(R.string.ui_invalid_export),
                        resources.getString(R.string.ui_invalid_qr_code),
                        resources.getString(R.string.btn_got_it),
                        false
                    ) {
                        retryScanDelayed()
                    }
                }
                return
            }
            // index is zero-based and count is the page total, as the progress popup's index plus
            // one of total shows.
            val index: Int = migrationInfo.index
            val total: Int = migrationInfo.count
            val encProvider: String? = migrationInfo.enc_provider

            // isValidPage rejects a bad page before any state changes, so it never touches
            // maxIndex or the slot list.
            if (!isValidPage(index, total)) {
                if (!fromImport) {
                    PopupDialog().showAlert(
                        this,
                        resources.getString(R.string.ui_invalid_export),
                        resources.getString(R.string.ui_invalid_qr_code),
                        resources.getString(R.string.btn_got_it),
                        false
                    ) {
                        retryScanDelayed()
                    }
                }
                return
            }

            // maxIndex follows the total of the latest valid page. The slot list is created once
            // with total plus one null slots; for total 3 that is four slots, of which indices 0
            // to 2 are usable.
            viewModel.maxIndex = total
            if (viewModel.scannedIndices == null) {
                viewModel.scannedIndices = ArrayList(
                    Collections.nCopies(viewModel.maxIndex + 1, null as String?)
                )
            }

            // label takes enc_provider from every valid page, so the last one read wins. A null
            // value leaves the enc_provider extra out of the result.
            viewModel.label = encProvider
            if (!fromImport) {
                if (viewModel.getScannedIndices()[index] != null) {
                    PopupDialog().showAlert(
                        this,
                        resources.getString(R.string.ui_already_scanned),
                        resources.getString(R.string.ui_duplicate_qr_code),
                        resources.getString(R.string.btn_got_it),
                        false
                    ) {
                        retryScanDelayed()
                    }
                } else {
                    // The page's data goes into its own slot, and pageCount grows by one.
                    // Completion is pageCount reaching this page's total.
                    viewModel.getScannedIndices()[index] = data
                    viewModel.pageCount++
                    if (viewModel.pageCount == total) {
                        try {
                            AnalyticsEventLogger.addEvent("IMPORT_COMPLETED-AUTHENTICATION", null)
                            AnalyticsLogger.logEvent("IMPORT_COMPLETED-AUTHENTICATION")
                        } catch (e: Exception) {
                            ZennonixNonFatals.a(e, null)
                            e.printStackTrace()
                            AnalyticsLogger.logError("kotlin.Unit", e.message)
                        }
                        val returnIntent: Intent = Intent()
                        returnIntent.putExtra("scan_type", viewModel.flags)
                        // subList(0, pageCount) returns pages in index order, not scan order. With
                        // total 2, scanning index 1 then index 0 gives slots [p0, p1, null] and
                        // returns [p0, p1].
                        returnIntent.putStringArrayListExtra(
                            "key_captured_barcode",
                            ArrayList<String>(viewModel.getScannedIndices().subList(0, viewModel.pageCount))
                        )
                        if (viewModel.label != null) {
                            returnIntent.putExtra("enc_provider", viewModel.label)
                        }
                        returnIntent.putExtra("su_zuid", viewModel.groupName)
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    } else {
                        PopupDialog().showAlert(
                            this,
                            resources.getString(R.string.ui_scan_success, index + 1, total),
                            resources.getString(R.string.ui_scan_next),
                            resources.getString(R.string.btn_got_it),
                            false
                        ) {
                            retryScanDelayed()
                        }
                    }
                }
            } else {
                // Import mode stores a page only in an empty slot and does not check completion
                // here; finishImportIfComplete does that once pendingCount reaches zero.
                if (viewModel.getScannedIndices()[index] == null) {
                    viewModel.getScannedIndices()[index] = data
                    viewModel.pageCount++
                }
            }
        } else if (barcode.result.rawValue!!.startsWith("otpauth://zauth-migration")) {
            // zauth-migration codes are split on plus signs. The last part is Base64 JSON for
            // InfoData and the second part is the page payload; for a, b, c joined by plus, b is
            // stored and c is decoded.
            val parts: Array<String> = barcode.result.rawValue!!.split("+").toTypedArray()
            // Any exception inside, including an index error when the code has no plus sign, ends
            // in the invalid-export popup for camera scans and in silence for imports.
            try {
                val infoJson: String = String(
                    Base64.decode(parts[parts.size - 1].trim { it <= ' ' }, 0), Charsets.UTF_8
                )
                val migrationInfo: InfoData = TextPayloadFactory.gson.fromJson(
                    infoJson, InfoData::class.java
                )
                val index: Int = migrationInfo.index
                val total: Int = migrationInfo.count
                if (!isValidPage(index, total)) {
                    if (!fromImport) {
                        PopupDialog().showAlert(
                            this,
                            resources.getString(R.string.ui_invalid_export),
                            resources.getString(R.string.ui_invalid_qr_code),
                            resources.getString(R.string.btn_got_it),
                            false
                        ) {
                            retryScanDelayed()
                        }
                    }
                    return
                }
                viewModel.maxIndex = total
                if (viewModel.scannedIndices == null) {
                    viewModel.scannedIndices = ArrayList(
                        Collections.nCopies(viewModel.maxIndex + 1, null as String?)
                    )
                }
                if (!fromImport) {
                    if (viewModel.getScannedIndices()[index] != null) {
                        PopupDialog().showAlert(
                            this,
                            resources.getString(R.string.ui_already_scanned),
                            resources.getString(R.string.ui_duplicate_qr_code),
                            resources.getString(R.string.btn_got_it),
                            false
                        ) {
                            retryScanDelayed()
                        }
                        return
                    }
                    // The payload is trimmed of leading and trailing characters up to and
                    // including space, which covers spaces and control characters.
                    viewModel.getScannedIndices()[index] = parts[1].trim { it <= ' ' }
                    viewModel.pageCount++
                    if (viewModel.pageCount == total) {
                        try {
                            AnalyticsEventLogger.addEvent("IMPORT_COMPLETED-AUTHENTICATION", null)
                            AnalyticsLogger.logEvent("IMPORT_COMPLETED-AUTHENTICATION")
                        } catch (e: Exception) {
                            ZennonixNonFatals.a(e, null)
                            e.printStackTrace()
                            AnalyticsLogger.logError("kotlin.Unit", e.message)
                        }
                        val returnIntent: Intent = Intent()
                        returnIntent.putExtra("scan_type", viewModel.flags)
                        returnIntent.putStringArrayListExtra(
                            "key_captured_barcode",
                            ArrayList<String>(
                                viewModel.getScannedIndices()
                                    .subList(0, viewModel.pageCount)
                            )
                        )
                        if (viewModel.label != null) {
                            returnIntent.putExtra("enc_provider", viewModel.label)
                        }
                        returnIntent.putExtra("su_zuid", viewModel.groupName)
                        setResult(RESULT_OK, returnIntent)
                        finish()
                        return
                    }
                    PopupDialog().showAlert(
                        this,
                        resources.getString(
                            R.string.ui_scan_success, index + 1, total
                        ),
                        resources.getString(R.string.ui_scan_next),
                        resources.getString(R.string.btn_got_it),
                        false
                    ) {
                        retryScanDelayed()
                    }
                    return
                }
                if (viewModel.getScannedIndices()[index] == null) {
                    viewModel.getScannedIndices()[index] = parts[1].trim { it <= ' ' }
                    viewModel.pageCount++
                }
                return
            } catch (e: Exception) {
                if (!fromImport) {
                    PopupDialog().showAlert(
                        this,
                        resources.getString(R.string.ui_invalid_export),
                        resources.getString(R.string.ui_invalid_qr_code),
                        resources.getString(R.string.btn_got_it),
                        false
                    ) {
                        retryScanDelayed()
                    }
                }
                return
            }
            setResult(RESULT_CANCELED)
            finish()
        } else {
            if (!fromImport) {
                PopupDialog().showAlert(
                    this,
                    resources.getString(R.string.ui_invalid_export),
                    resources.getString(R.string.ui_invalid_qr_code),
                    resources.getString(R.string.btn_got_it),
                    false
                ) {
                    retryScanDelayed()
                }
            }
        }
    }
    //endregion

    private fun isValidPage(index: Int, total: Int): Boolean {
        // A page is valid when total is positive and 0 ≤ index < total, and, once the slot list
        // exists, the index also fits in it. Example: a list built for total 3 has 4 slots, so a
        // later page claiming index 4 of 5 is rejected, while index 3 of 5 passes.
        if (total <= 0 || index < 0 || index >= total) return false
        return viewModel.scannedIndices == null || index < viewModel.getScannedIndices().size
    }

    /**
     * Runs once an import batch has counted down every picked image.
     */
    private fun finishImportIfComplete() {
        if (viewModel.flags == 1) {
            // In export mode only a valid page sets maxIndex, always to a positive total, so 0
            // here means none of the images held a usable page. Only an accessibility announcement
            // is made and scanning resumes.
            if (viewModel.maxIndex == 0) {
                UiHelper.sendAccessibilityAnnouncement(
                    this,
                    resources.getString(R.string.ui_invalid_export)
                )
                retryScanDelayed()
                return
            }
            // With all pages present, the same result as a completed camera export is returned.
            // Otherwise a count popup appears, and its close reopens the picker, so further images
            // add to the slots already filled.
            if (viewModel.pageCount == viewModel.maxIndex) {
                try {
                    AnalyticsEventLogger.addEvent("LANNOVO_IMPORT_BROWSE_SUCCESS", null)
                    AnalyticsLogger.logEvent("LANNOVO_IMPORT_BROWSE_SUCCESS")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                val returnIntent: Intent = Intent()
                returnIntent.putExtra("scan_type", viewModel.flags)
                returnIntent.putStringArrayListExtra(
                    "key_captured_barcode",
                    ArrayList<String>(
                        viewModel.getScannedIndices().subList(0, viewModel.pageCount)
                    )
                )
                if (viewModel.label != null) {
                    returnIntent.putExtra("enc_provider", viewModel.label)
                }
                returnIntent.putExtra("su_zuid", viewModel.groupName)
                setResult(RESULT_OK, returnIntent)
                finish()
            } else {
                PopupDialog().showAlert(
                    this,
                    resources.getString(R.string.ui_import_count_label, viewModel.pageCount, viewModel.maxIndex),
                    resources.getString(R.string.ui_scan_next),
                    resources.getString(R.string.btn_got_it),
                    false
                ) {
                    launchImagePicker()
                }
            }
        } else {
            // For other flags the same counters decide the outcome. A full set only shows a
            // summary popup and the screen stays open; the summary is worded by whether
            // processedCount equals itemCount.
            if (viewModel.maxIndex == 0) {
                UiHelper.sendAccessibilityAnnouncement(
                    this,
                    resources.getString(R.string.ui_invalid_export)
                )
                retryScanDelayed()
                return
            }
            if (viewModel.pageCount == viewModel.maxIndex) {
                val title = resources.getString(
                    R.string.ui_scan_success, viewModel.pageCount, viewModel.maxIndex
                )
                val description = if (viewModel.processedCount == viewModel.itemCount)
                    resources.getString(R.string.imported_all_text)
                else resources.getString(
                    R.string.ui_import_incomplete, viewModel.itemCount, viewModel.processedCount
                )
                PopupDialog().showAlert(
                    this,
                    title,
                    description,
                    resources.getString(R.string.import_text),
                    false
                ) { }
            } else {
                PopupDialog().showAlert(
                    this,
                    resources.getString(R.string.ui_import_count_label, viewModel.pageCount, viewModel.maxIndex),
                    resources.getString(R.string.ui_scan_next),
                    resources.getString(R.string.btn_got_it),
                    false
                ) {
                    launchImagePicker()
                }
            }
        }
    }

    /**
     * Opens the system photo picker to select a QR code image for scanning.
     */
    private fun launchImagePicker() {
        // Both pickers open with the scanner paused. Flags 1 and 3 collect multi-page codes, so
        // they get the multiple-image picker and the import path. Every other flags value gets the
        // single-image picker, whose codes take the normal camera path.
        scannerFragment?.onPause()
        if (viewModel.flags == 1 || viewModel.flags == 3) {
            importLauncher.launch(PickerRequests.imageRequest())
        } else {
            scanLauncher.launch(PickerRequests.imageRequest())
        }
    }

    /**
     * Shows codes that match no known format in a bottom sheet. Hiding, cancelling, or a link no
     * app can open each schedules a retry; the copy button leaves the sheet open.
     */
    private fun showBarcodeDialog(barcode: TextPayload) {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(layoutInflater.inflate(R.layout.modal_bottom_sheet_prompt, null))
        val openTextView: AppCompatTextView = dialog.findViewById<AppCompatTextView>(R.id.open_button)!!
        val bodyTextView: TextView = dialog.findViewById<AppCompatTextView>(R.id.body)!!
        val copyTextView: AppCompatTextView = dialog.findViewById<AppCompatTextView>(R.id.copy_button)!!
        val b = barcode.result
        // Wi-Fi network QR code
        if (b.type == 9) {
            val permissionsNeeded = ArrayList<String>()
            // 0 is PackageManager.PERMISSION_GRANTED. If CHANGE_NETWORK_STATE is missing, the
            // permission request replaces the sheet, and the scanner resumes only through the
            // permission result.
            if (checkSelfPermission("android.permission.CHANGE_NETWORK_STATE") != 0)
                permissionsNeeded.add("android.permission.CHANGE_NETWORK_STATE")

            if (permissionsNeeded.isNotEmpty()) {
                permissionLauncher.launch(
                    arrayOf("android.permission.CHANGE_NETWORK_STATE")
                )
                return
            }
            // The sheet shows the SSID and sends the user to system Wi-Fi settings; no connection
            // is made from here.
            bodyTextView.text = b.details?.ssid
            copyTextView.text = getString(R.string.ui_connect_now)
            copyTextView.setOnClickListener {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            openTextView.text = getString(R.string.external_link_dialog_decline)
            openTextView.setOnClickListener { dialog.cancel() }
        } else {
            // Non-Wi-Fi codes show the raw text. Proceed tries to open it as a URI and falls back
            // to a retry when no app can handle it.
            val details: String = b.rawValue!!
            openTextView.text = getString(R.string.proceed)
            bodyTextView.text = details
            openTextView.setOnClickListener {
                dialog.dismiss()
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(details)))
                } catch (e: ActivityNotFoundException) {
                    retryScanDelayed()
                }
            }
            copyTextView.setOnClickListener {
                val clipboard = getSystemService(ClipboardManager::class.java)
                clipboard.setPrimaryClip(ClipData.newPlainText("barcode", bodyTextView.text))
            }
        }
        // Dragging the sheet fully away reaches STATE_HIDDEN and resumes scanning. Back press or
        // an outside touch cancels the dialog and is handled by the cancel listener below.
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    retryScanDelayed()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        dialog.setOnCancelListener { retryScanDelayed() }
        dialog.show()
    }

    //Opening Manual Entry Screen And Send the data back.
    private fun openManualEntry() {
        try {
            AnalyticsEventLogger.addEvent("ADD_TOTP_MANUAL_ENTRY_CLICKED-V3_TPA_PAGE", null)
            AnalyticsLogger.logEvent("ADD_TOTP_MANUAL_ENTRY_CLICKED-V3_TPA_PAGE")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        // Returns the launching intent with tpa_manual_add_click added, so the caller also gets
        // its own extras back. Reached from the manual link or a scanned code reading exactly
        // manual.
        val returnIntent: Intent = intent
        returnIntent.putExtra("tpa_manual_add_click", 0)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onStop() {
        super.onStop()
        // emailSpinner is set in onPostCreate, which runs before onStop, so any open dropdown is
        // closed when the screen leaves view.
        emailSpinner.dismissDropDown()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Assigned before the size check, so the lateinit field exists even when the picker is
        // hidden and later isEnabled calls still work.
        this.emailSpinner = findViewById<AutoCompleteTextView>(R.id.mail_accounts)
        // Sorting by whether zuid equals groupName puts the current account first, since true
        // sorts above false when descending. The stable sort keeps the others in their returned
        // order.
        val mocEmails = LannoVoDbHelper.getAllZohoUsers().sortedByDescending { it.zuid == viewModel.groupName }

        // With fewer than two accounts there is nothing to choose, so the field is hidden and no
        // adapter is set.
        if (mocEmails.size < 2) {
            emailSpinner.visibility = View.GONE
            return
        }

        // Set default selected email as first email address
        emailSpinner.setText(mocEmails.first().emailId)

        emailSpinner.setAdapter(
            EmailAccountAdapter(
                this, mocEmails, viewModel
            )
        )

        // A tap writes the chosen user's emailId into the field.
        emailSpinner.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                val user = parent.getItemAtPosition(position) as ZohoUser
                emailSpinner.setText(user.emailId)
            }
    }

    /**
     * Launcher for picking a QR code image to scan.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { selectedImageUri: Uri? ->
        if (selectedImageUri != null) {
            // RQRKit decodes the picked image from its URI. When payloadList is non-empty, all of
            // it goes through onBarcodesDetected as a non-import scan; otherwise the single
            // payload goes through onTextScanned.
            val rqrKit = RQRKit()
            val payload = rqrKit.decodeBitmapUrl(this, selectedImageUri)
            val payloadList = rqrKit.payloadList
            if (payload != null) {
                if (payloadList.isNotEmpty()) {
                    val mutableList: MutableList<Any?> = payloadList.toMutableList<Any?>()
                    this.onBarcodesDetected(mutableList, false)
                } else {
                    this.onTextScanned(payload, false)
                }
            } else {
                // A null payload shows the no-QR toast and resumes scanning, and a cancelled
                // picker resumes too.
                Toast.makeText(this, R.string.no_qr_code_error_message, Toast.LENGTH_SHORT)
                    .show()
                retryScanDelayed()
            }
        } else {
            retryScanDelayed()
        }
    }

    /**
     * Launcher for picking export QR code images; each picked image is counted down in
     * onBarcodesDetected.
     */
    private val importLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { selectedImageUris: List<Uri> ->
        if (selectedImageUris.isEmpty()) {
            // Cancelling the multiple picker returns an empty list, which only resumes the
            // scanner.
            retryScanDelayed()
            return@registerForActivityResult
        }
        // pendingCount must be set before the loop, because each image calls onBarcodesDetected
        // once and the call that brings the count to zero runs finishImportIfComplete. Images are
        // decoded one after another on the main thread.
        viewModel.pendingCount = selectedImageUris.size
        for (selectedImageUri in selectedImageUris) {
            val rqrKit = RQRKit()
            rqrKit.decodeBitmapUrl(this, selectedImageUri)
            val mutableList: MutableList<Any?> = rqrKit.payloadList.toMutableList<Any?>()
            this.onBarcodesDetected(mutableList, true)
        }
    }

    /**
     * getLaunchIntent sets no scan_type or su_zuid, so the screen falls back to flags 0 and the
     * stored current user. Each non-empty code other than manual then ends in handleScanResult's
     * default branch.
     */
    companion object {
        /** The scanner's intent; [useFlash] is read as "key_use_flash" when the page opens. */
        fun getLaunchIntent(activity: Activity, autoFocus: Boolean, useFlash: Boolean): Intent =
            Intent(activity, BarcodeReaderActivity::class.java)
                .putExtra("key_auto_focus", autoFocus)
                .putExtra("key_use_flash", useFlash)
    }
}

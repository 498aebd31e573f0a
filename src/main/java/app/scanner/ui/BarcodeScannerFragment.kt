package app.scanner.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.camera.ScannerViewModel
import app.databinding.PanelBinding2
import app.passwordpolicy.ui.ObserverDispatch
import app.qr.QrCodeAnalyzer
import app.scan.DecodeState
import app.scan.ResultCallback
import app.vision.FrameAnalyzer
import async.TaskRunner
import com.google.zxing.Result
import com.zoho.accounts.lannovo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera part of the QR scanner. With the camera permission held, the camera provider of
 * [ScannerViewModel.cameraInfoData] is set up by ObserverDispatch kind 1 (lens, preview, frame
 * rate), then [startCamera] adds the frame analysis: ML Kit ([frameProcessor], CameraAnalyzer
 * kind 2) when Play services has it ("isMlKitAvailable"), ZXing ([qrCodeAnalyzer], CameraAnalyzer's
 * default kind) otherwise. Without the permission the no-camera panel asks for it
 * (ScannerClickListener, CameraAnalyzer kinds 0 and 1). A tap in the scan window focuses there
 * (FocusTouchListener), a pinch zooms when "enableZoom" is set (PinchZoomListener), and the scan
 * window is refocused every 8 s (TaskRunner kind 11). The host pauses scanning (onPause) while it
 * handles a code and resumes it (onResume, CameraResetAction kind 1) after.
 */
class BarcodeScannerFragment : Fragment() {

    lateinit var binding: PanelBinding2

    val viewModel: ScannerViewModel by viewModels()

    @JvmField
    var cameraProvider: ProcessCameraProvider? = null

    /** The lens in use (CameraSelector.LENS_FACING_*), null when the device has no camera. */
    @JvmField
    var lensFacing: Int? = null

    var cameraFacing: Int?
        get() = lensFacing
        set(value) {
            lensFacing = value
        }

    /** The camera selector for [cameraFacing], chosen once. */
    @JvmField
    var imageAnalysis: CameraSelector? = null

    /** The bound camera. */
    @JvmField
    var cameraInfo: Camera? = null

    /** The bound preview use case. */
    @JvmField
    var cameraInfo2: Preview? = null

    private var analysis: ImageAnalysis? = null

    /** The scan window on the overlay (PreviewLayoutListener places it). */
    @JvmField
    val overlayRect = Rect()

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var frameProcessor: FrameAnalyzer? = null

    @JvmField
    var scannerInteraction: ScannerInteraction? = null

    /** Each code ZXing decodes is handed to the host on the main thread (TextSubmitCoroutine). */
    @JvmField
    val qrCodeAnalyzer = QrCodeAnalyzer(ResultCallback { result -> onCodeDecoded(result) })

    @Volatile
    @JvmField
    var scanning = false

    private var permissionAsked = false
    private val focusTask = TaskRunner(this, 11)
    private lateinit var analysisExecutor: ExecutorService

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        CameraAnalyzer(this, 1).onActivityResult(granted)
    }

    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        CameraAnalyzer(this, 0).onActivityResult(result)
    }

    fun getPermissionManager(): ScannerViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        scannerInteraction = context as? ScannerInteraction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PanelBinding2.bindScanner(inflater.inflate(R.layout.barcode_scanner, container, false))
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analysisExecutor = Executors.newSingleThreadExecutor()
        // A new scanner screen decodes its first code: the gate a code closed on an earlier screen opens again.
        DecodeState.decoded = false
        if (arguments?.getBoolean("isMlKitAvailable", false) == true) {
            frameProcessor = FrameAnalyzer(this)
        }
        val scaleListener = if (arguments?.getBoolean("enableZoom", false) == true) {
            PinchZoomListener(this)
        } else {
            ScaleGestureDetector.SimpleOnScaleGestureListener()
        }
        binding.previewView.setOnTouchListener(FocusTouchListener(ScaleGestureDetector(requireContext(), scaleListener), this))
        binding.actionButton.setOnClickListener(ScannerClickListener(this, 0))
        if (getPermissionManager().hasCameraPermission()) {
            CameraResetAction(this, 0).invoke()
        } else {
            onPermissionResult(false)
            permissionAsked = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * With the permission the camera is set up as soon as its provider is there; without it the
     * no-camera panel says why and offers to grant it.
     */
    fun onPermissionResult(granted: Boolean) {
        if (granted) {
            binding.noCameraLayout.visibility = View.GONE
            binding.hintText.visibility = View.VISIBLE
            viewModel.cameraInfoData.observe(viewLifecycleOwner, ObserverDispatch(this, 1))
        } else {
            binding.noCameraLayout.visibility = View.VISIBLE
            binding.hintText.visibility = View.GONE
            binding.messageText.text = getString(R.string.scanner_camera_permission)
            binding.actionButton.visibility = View.VISIBLE
        }
    }

    /**
     * The no-camera panel's button: asks for the camera permission, or, once the user has refused
     * it for good, opens the app's settings page (its result re-checks the permission).
     */
    fun handleButtonClick() {
        if (permissionAsked && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
            settingsLauncher.launch(intent)
        } else {
            permissionAsked = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Binds the frame analysis to the lens that ObserverDispatch chose, and starts the periodic
     * refocus on the scan window.
     */
    fun startCamera() {
        val provider = cameraProvider ?: return
        val selector = imageAnalysis ?: return
        if (!isAdded || view == null) return
        analysis?.let { provider.unbind(it) }
        val useCase = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        useCase.setAnalyzer(analysisExecutor, CameraAnalyzer(this, if (frameProcessor != null) 2 else 3))
        analysis = useCase
        cameraInfo = provider.bindToLifecycle(this, selector, useCase)
        handler.removeCallbacks(focusTask)
        handler.postDelayed(focusTask, 8000L)
    }

    private fun onCodeDecoded(result: Result) {
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.Main, block = TextSubmitCoroutine(this, result, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onResume() {
        super.onResume()
        scanning = true
        // Called again by the host after it has handled a code: the analysis restarts and the
        // decode gate opens.
        if (cameraProvider != null) {
            CameraResetAction(this, 1).invoke()
        }
    }

    override fun onPause() {
        super.onPause()
        scanning = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(focusTask)
        analysis?.let { cameraProvider?.unbind(it) }
        analysis = null
        frameProcessor?.stop()
        frameProcessor = null
        if (::analysisExecutor.isInitialized) analysisExecutor.shutdown()
    }
}

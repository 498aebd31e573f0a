package app.scanner.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import camera.CameraSource
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.utils.qr.graphicview.GraphicOverlay
import overlay.GraphicOverlayListener
import payload.PayloadSource
import payload.TextPayload
import scanner.BarcodeScanListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera part of the QR scanner: the back camera's preview, with each frame searched for QR
 * codes, by ML Kit when Play services has it ("isMlKitAvailable") and by ZXing otherwise. The codes
 * of a frame go to the host activity (a BarcodeScanListener, and a GraphicOverlayListener once
 * drawn). Scanning runs while the fragment is resumed; the host pauses it (onPause) while it
 * handles a code and resumes it (onResume) after. "enableZoom" lets a pinch zoom the camera.
 */
class BarcodeScannerFragment : Fragment() {

    private var previewView: PreviewView? = null
    private var graphicOverlay: GraphicOverlay? = null
    private var cameraSource: CameraSource? = null
    private var mlKitScanner: BarcodeScanner? = null
    private val zxingReader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
    }
    private lateinit var analysisExecutor: ExecutorService

    @Volatile
    private var scanning = false

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.barcode_scanner, container, false)
        previewView = root.findViewById(R.id.preview)
        graphicOverlay = root.findViewById(R.id.graphicOverlay)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analysisExecutor = Executors.newSingleThreadExecutor()
        if (arguments?.getBoolean("isMlKitAvailable", false) == true) {
            mlKitScanner = BarcodeScanning.getClient(
                BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
            )
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCamera() {
        val context = context ?: return
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            val preview = previewView ?: return@addListener
            val source = CameraSource(providerFuture.get())
            cameraSource = source
            val previewUseCase = Preview.Builder().build().also { it.setSurfaceProvider(preview.surfaceProvider) }
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(analysisExecutor) { image -> analyze(image) }
            val camera = source.start(viewLifecycleOwner, previewUseCase, analysis)
            if (arguments?.getBoolean("enableZoom", false) == true) {
                enablePinchZoom(preview, camera)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun enablePinchZoom(preview: PreviewView, camera: androidx.camera.core.Camera) {
        val detector = ScaleGestureDetector(preview.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val zoom = camera.cameraInfo.zoomState.value?.zoomRatio ?: 1f
                camera.cameraControl.setZoomRatio(zoom * detector.scaleFactor)
                return true
            }
        })
        preview.setOnTouchListener { _, event: MotionEvent ->
            detector.onTouchEvent(event)
            true
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun analyze(image: ImageProxy) {
        if (!scanning) {
            image.close()
            return
        }
        val scanner = mlKitScanner
        val mediaImage = image.image
        if (scanner != null && mediaImage != null) {
            scanner.process(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
                .addOnSuccessListener { barcodes ->
                    deliver(barcodes.map { TextPayload(PayloadSource(it.rawValue, it.valueType, it.wifi)) })
                }
                .addOnCompleteListener { image.close() }
        } else {
            val text = decodeWithZxing(image)
            image.close()
            if (text != null) {
                val payload = TextPayload(PayloadSource(text, Barcode.TYPE_TEXT))
                activity?.runOnUiThread { deliver(listOf(payload)) }
            }
        }
    }

    /**
     * Reads a QR code from the frame's luminance (its Y plane), or null when there is none.
     */
    private fun decodeWithZxing(image: ImageProxy): String? {
        val plane = image.planes[0]
        val buffer = plane.buffer
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        val source = PlanarYUVLuminanceSource(data, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
        return try {
            zxingReader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: NotFoundException) {
            null
        } finally {
            zxingReader.reset()
        }
    }

    /**
     * Hands the codes of a frame to the host; frames without codes, or that arrive once scanning
     * is paused, are dropped.
     */
    private fun deliver(payloads: List<TextPayload>) {
        if (!scanning || payloads.isEmpty()) return
        val barcodes: MutableList<Any?> = payloads.toMutableList()
        (activity as? BarcodeScanListener)?.onBarcodesDetected(barcodes, false)
        val overlay = graphicOverlay ?: return
        (activity as? GraphicOverlayListener)?.onBarcodesDrawn(barcodes, overlay)
    }

    override fun onResume() {
        super.onResume()
        scanning = true
    }

    override fun onPause() {
        super.onPause()
        scanning = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraSource?.stop()
        cameraSource = null
        mlKitScanner?.close()
        mlKitScanner = null
        if (::analysisExecutor.isInitialized) analysisExecutor.shutdown()
        previewView = null
        graphicOverlay = null
    }
}

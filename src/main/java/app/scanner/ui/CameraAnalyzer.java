/*
 * Shared callback object for the scanner fragment, with its id picking the job. As an
 * activity-result callback it feeds a camera-permission answer to onPermissionResult. As a CameraX
 * analyzer, id 2 sizes the graphic overlay to the upright frame and hands the frame to the
 * fragment's frame processor. Any other id decodes QR and Data Matrix codes itself with ZXing from
 * the luminance plane. The static DecodeState.decoded flag limits the ZXing path to one reported
 * result until something clears the flag again.
 */
package app.scanner.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import app.databinding.PanelBinding2;
import com.google.zxing.common.HybridBinarizer;
import com.google.mlkit.common.MlKitException;
import kotlin.collections.CollectionsKt;
import app.qr.QrCodeAnalyzer;
import app.scan.DecodeState;
import app.scan.ResultCallback;
import app.vision.FrameAnalyzer;

import com.zoho.accounts.lannovo.v2.utils.qr.graphicview.GraphicOverlay;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.EnumMap;

import kotlin.jvm.internal.Intrinsics;

public final class CameraAnalyzer implements ActivityResultCallback<Object>, ImageAnalysis.Analyzer {
    public final int id;
    public final BarcodeScannerFragment owner;

    public CameraAnalyzer(BarcodeScannerFragment barcodeScannerFragment, int i) {
        this.id = i;
        this.owner = barcodeScannerFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.id) {
            case 0: {
                // Id 0 is registered for a full ActivityResult whose content is ignored; the grant
                // is re-read from the permission manager instead of taken from the result.
                Intrinsics.checkNotNullParameter((ActivityResult) obj, "<unused var>");
                BarcodeScannerFragment barcodeScannerFragment = this.owner;
                barcodeScannerFragment.onPermissionResult(barcodeScannerFragment.getPermissionManager().hasCameraPermission());
                return;
            }
            default: {
                // Other ids expect the Boolean from a permission request; any other argument type
                // throws ClassCastException here.
                Boolean isGranted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(isGranted, "isGranted");
                boolean granted = isGranted;
                this.owner.onPermissionResult(granted);
                return;
            }
        }
    }

    @Override
    public void analyze(ImageProxy frame) {
        switch (this.id) {
            case 2: {
                BarcodeScannerFragment barcodeScannerFragment = this.owner;
                Integer lensFacing = barcodeScannerFragment.lensFacing;
                boolean isFrontCamera = true;
                // A null lensFacing counts as 1, so only an explicit 0 (the CameraX front lens)
                // marks the frame as mirrored.
                if ((lensFacing != null ? lensFacing.intValue() : 1) != 0) {
                    isFrontCamera = false;
                }
                int rotation = frame.getImageInfo().getRotationDegrees();
                int width = frame.getWidth();
                int height = frame.getHeight();
                // At 90 or 270 degrees the upright image is the sensor frame turned sideways, so
                // width and height are swapped: a 640x480 frame rotated 90 is reported as 480x640.
                if (rotation != 0 && rotation != 180) {
                    PanelBinding2 panelBinding2 = barcodeScannerFragment.binding;
                    if (panelBinding2 == null) {
                        // Throws if the view binding is not set, so analysis must only run while
                        // the fragment's view exists.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((GraphicOverlay) panelBinding2.graphicOverlay).setImageSourceInfo(height, width, isFrontCamera);
                } else {
                    PanelBinding2 panelBinding2 = barcodeScannerFragment.binding;
                    if (panelBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((GraphicOverlay) panelBinding2.graphicOverlay).setImageSourceInfo(width, height, isFrontCamera);
                }
                try {
                    if (false) {
                        throw (MlKitException) null;
                    }
                    FrameAnalyzer frameProcessor = barcodeScannerFragment.frameProcessor;
                    // With no processor the frame gets no overlay drawing and no processing here.
                    if (frameProcessor != null) {
                        PanelBinding2 panelBinding2 = barcodeScannerFragment.binding;
                        if (panelBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        frameProcessor.process(frame, (GraphicOverlay) panelBinding2.graphicOverlay);
                    }
                } catch (MlKitException frameException) {
                    if (barcodeScannerFragment.scannerInteraction != null) {
                        new Exception("Failed to process image. Error: " + frameException.getLocalizedMessage());
                    }
                }
                return;
            }
            default: {
                QrCodeAnalyzer qrCodeAnalyzer = this.owner.qrCodeAnalyzer;
                ImageProxy image = frame;
                // only YUV_420_888 frames are decoded
                if (image.getFormat() != 35) {
                    // Closed at once so the pipeline is not held up by a format this branch cannot
                    // read.
                    frame.close();
                } else {
                    // Plane 0 of a YUV_420_888 image is the Y (luminance) plane, which is all
                    // ZXing needs.
                    ImageProxy.PlaneProxy plane = image.getPlanes()[0];
                    ByteBuffer buffer = plane.getBuffer();
                    Intrinsics.checkNotNullExpressionValue(buffer, "getBuffer(...)");
                    byte[] data = new byte[buffer.remaining()];
                    // Copies the remaining bytes; the rewind after it restores the buffer position
                    // for any later reader of the same plane.
                    buffer.get(data);
                    ((Buffer) buffer).rewind();
                    int frameHeight;
                    // dataWidth is the row stride, not the width, so padding at row ends is
                    // skipped: with width 640 and stride 704, each row is read from bytes 0 to 639
                    // of its 704.
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, plane.getRowStride(), frameHeight = frame.getHeight(), 0, 0, frame.getWidth(), frameHeight, false);
                    try {
                        // Once a code has been reported, frames are rejected through the same
                        // NotFoundException path, so they still reach the close in finally.
                        if (DecodeState.decoded) {
                            throw NotFoundException.getNotFoundInstance();
                        }
                        EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
                        // Limiting formats to QR and Data Matrix keeps MultiFormatReader from
                        // running other decoders on every frame.
                        hints.put(DecodeHintType.POSSIBLE_FORMATS, CollectionsKt.listOf(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX));
                        // ALSO_INVERTED also accepts light-on-dark codes; TRY_HARDER trades speed
                        // for a more thorough search.
                        DecodeHintType alsoInverted = DecodeHintType.ALSO_INVERTED;
                        Boolean enabled = Boolean.TRUE;
                        hints.put(alsoInverted, enabled);
                        hints.put(DecodeHintType.TRY_HARDER, enabled);
                        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                        Result result = new MultiFormatReader().decode(bitmap, hints);
                        Intrinsics.checkNotNullExpressionValue(result, "decode(...)");
                        // The flag is set before the listener runs, so frames analysed after this
                        // one are dropped until the flag is cleared.
                        DecodeState.decoded = true;
                        ((ResultCallback) qrCodeAnalyzer.listener).onResult(result);
                    } catch (NotFoundException notFoundException) {
                    } finally {
                        // Every decode outcome, including an exception thrown by the listener,
                        // closes the frame, which CameraX needs before it delivers the next one.
                        frame.close();
                    }
                }
                return;
            }
        }
    }
}

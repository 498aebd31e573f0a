/*
 * Fakes a back camera under Robolectric and pushes chosen pictures through a scanner fragment's
 * CameraX image analysis. install registers the camera with the shadow CameraManager and grants
 * the camera permission. qr or read supplies a picture, and of turns it into a Frame whose first
 * plane holds luma and whose other two planes hold neutral chroma. show finds the ImageAnalysis
 * the fragment bound and hands it a OneFrameReader holding that Frame. It polls first for the
 * bound analysis and then for the Frame's closed flag, idling the main looper between checks.
 */
package com.zoho.accounts.lannovo.host;

import android.Manifest;
import android.app.Application;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.media.Image;
import android.util.Size;

import android.view.Surface;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

import app.scanner.ui.BarcodeScannerFragment;

/**
 * The device's camera under Robolectric: a back camera the system reports (CameraX finds it through camera2), the
 * camera permission granted, and the frames it sees: an image file turned into a YUV_420_888 frame (its luminance
 * plane, what a camera's sensor gives), which the caller hands to the scanner's own ImageAnalysis.Analyzer.
 */
public final class CameraFrame {

    private CameraFrame() {
    }

    /** A back camera on the device, and the app holds the camera permission. */
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted on the shadow application, so a permission check through the
        // app's context reports it as held.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // A LIMITED hardware level with only the BACKWARD_COMPATIBLE capability describes a plain
        // color camera.
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        // The only size advertised for each of the three formats is 640x480, the same size as the
        // picture qr draws.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480))
                .addOutputSize(ImageFormat.PRIVATE, new Size(640, 480))
                .addOutputSize(0x21 /* HAL_PIXEL_FORMAT_BLOB: JPEG */, new Size(640, 480))
                .build());
        ShadowCameraManager cameras = Shadow.extract(app.getSystemService(CameraManager.class));
        // The characteristics are registered under camera id "0" in the shadow manager's camera
        // list.
        cameras.addCamera("0", characteristics);
    }

    /** A QR code of this text as ZXing's encoder draws it, on a white 640x480 picture (what the camera sees). */
    public static BufferedImage qr(String text) {
        try {
            // The 400x400 matrix is centered in the 640x480 picture by the offsets below:
            // (640-400)/2 = 120 and (480-400)/2 = 40.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
            for (int row = 0; row < 480; row++) {
                for (int col = 0; col < 640; col++) {
                    int x = col - 120, y = row - 40;
                    // The bounds checks keep matrix.get inside the matrix, so every pixel outside
                    // the code's square stays white.
                    boolean dark = x >= 0 && y >= 0 && x < matrix.getWidth() && y < matrix.getHeight() && matrix.get(x, y);
                    image.setRGB(col, row, dark ? 0x000000 : 0xffffff);
                }
            }
            return image;
        } catch (WriterException e) {
            // WriterException from encode, for example when the text is too long for a QR code, is
            // rethrown unchecked so callers need no throws clause.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The camera delivers this frame to the scanner's camera analysis: the ImageAnalysis use case that the scanner's
     * fragment bound gets it as from the camera's image reader, runs the scanner's analyzer on its executor, and the
     * main thread then handles what the analyzer handed over. Returns once the frame is closed and the main thread idle.
     */
    public static void show(FragmentActivity scannerActivity, ImageProxy frame) throws Exception {
        BarcodeScannerFragment scanner = null;
        // If several scanner fragments are attached, the last one in the manager's list wins.
        for (Fragment fragment : scannerActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BarcodeScannerFragment) {
                scanner = (BarcodeScannerFragment) fragment;
            }
        }
        if (scanner == null) {
            throw new IllegalStateException("No camera scanner on " + scannerActivity);
        }
        // The private field is read by name, so renaming it in BarcodeScannerFragment makes show
        // fail with NoSuchFieldException.
        Field bound = BarcodeScannerFragment.class.getDeclaredField("analysis");
        bound.setAccessible(true);
        // CameraX opens the camera on its own threads: wait until the scanner has bound its analysis.
        ImageAnalysis analysis = null;
        // The loop makes at most 200 tries 25 ms apart, about five seconds. The assignment inside
        // the condition keeps the latest value read, and idling the main looper lets callbacks
        // posted there run between tries.
        for (int i = 0; i < 200 && (analysis = (ImageAnalysis) bound.get(scanner)) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        if (analysis == null) {
            throw new IllegalStateException("The scanner has bound no camera analysis");
        }
        // This is a private field of CameraX's ImageAnalysis. The cast below requires the object
        // in it to implement OnImageAvailableListener; if the field is absent, this throws
        // NoSuchFieldException.
        Field pipeline = ImageAnalysis.class.getDeclaredField("mImageAnalysisAbstractAnalyzer");
        pipeline.setAccessible(true);
        ImageReaderProxy.OnImageAvailableListener reader = (ImageReaderProxy.OnImageAvailableListener) pipeline.get(analysis);
        // Only frames built by of or read can be shown; any other ImageProxy throws
        // ClassCastException here.
        Frame shown = (Frame) frame;
        reader.onImageAvailable(new OneFrameReader(shown));
        // This waits up to about five seconds for the analysis path to close the frame. If the
        // frame is never closed, the loop simply ends without an error.
        for (int i = 0; i < 200 && !shown.closed; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // A last idle after the close lets results that the analyzer posted to the main thread run
        // before show returns.
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }

    /** The camera's image reader while it holds one frame. */
    private static final class OneFrameReader implements ImageReaderProxy {
        /**
         * The field is set to null once the frame is acquired, which marks the reader as empty.
         */
        private Frame frame;

        OneFrameReader(Frame frame) {
            this.frame = frame;
        }

        @Override
        public ImageProxy acquireLatestImage() {
            // The first acquire returns the frame and any later call returns null, so one frame is
            // delivered once even if both acquire methods are used.
            Frame next = frame;
            frame = null;
            return next;
        }

        @Override
        public ImageProxy acquireNextImage() {
            return acquireLatestImage();
        }

        @Override
        public void close() {
        }

        @Override
        public int getHeight() {
            // The reported size drops to 0 once the frame has been handed out.
            return frame != null ? frame.getHeight() : 0;
        }

        @Override
        public int getWidth() {
            return frame != null ? frame.getWidth() : 0;
        }

        @Override
        public int getImageFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getMaxImages() {
            // The reader holds at most one image.
            return 1;
        }

        @Override
        public Surface getSurface() {
            return null;
        }

        @Override
        public void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        }

        @Override
        public void clearOnImageAvailableListener() {
        }
    }

    /** The frame the camera gives while it sees the image in this file. */
    public static ImageProxy read(File png) throws IOException {
        // ImageIO.read returns null for a file it cannot decode, and of then throws
        // NullPointerException.
        return of(ImageIO.read(png));
    }

    /** The frame the camera gives while it sees this image: YUV_420_888, its luminance in the first plane. */
    public static ImageProxy of(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int rgb = image.getRGB(col, row);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                // This uses BT.601 luma weights with truncating integer division. For example,
                // white (255,255,255) gives 255 and pure red (255,0,0) gives 255*299/1000 = 76.
                // Values above 127 are stored as negative bytes and read back as unsigned.
                y[row * width + col] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
            }
        }
        // 128 means zero color difference, so the frame carries no color. The halved sizes
        // truncate: a 641-pixel width gives 320 chroma columns.
        byte[] chroma = new byte[(width / 2) * (height / 2)];
        java.util.Arrays.fill(chroma, (byte) 128);
        // The planar layout gives every plane a pixel stride of 1. Cloning the chroma array keeps
        // U and V in separate buffers.
        return new Frame(width, height, new Plane(y, width, 1), new Plane(chroma, width / 2, 1),
                new Plane(chroma.clone(), width / 2, 1));
    }

    private static final class Plane implements ImageProxy.PlaneProxy {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        Plane(byte[] data, int rowStride, int pixelStride) {
            // ByteBuffer.wrap shares the array and starts at position 0. A reader that advances
            // the position leaves it there for the next reader unless it rewinds.
            this.buffer = ByteBuffer.wrap(data);
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }

    private static final class Frame implements ImageProxy, ImageInfo {
        private final int width;
        private final int height;
        private final PlaneProxy[] planes;
        /**
         * The crop starts as the full frame and is replaced whole by setCropRect.
         */
        private Rect crop;
        /**
         * The flag is volatile so a close made on another thread, such as the analyzer's executor,
         * is seen by show's polling loop.
         */
        volatile boolean closed;

        Frame(int width, int height, PlaneProxy... planes) {
            this.width = width;
            this.height = height;
            this.planes = planes;
            this.crop = new Rect(0, 0, width, height);
        }

        @Override
        public void close() {
            closed = true;
        }

        @Override
        public Rect getCropRect() {
            return crop;
        }

        @Override
        public void setCropRect(Rect rect) {
            crop = rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            // The frame serves as its own ImageInfo.
            return this;
        }

        @Override
        public Image getImage() {
            // No android.media.Image stands behind this frame.
            return null;
        }

        @Override
        public TagBundle getTagBundle() {
            return TagBundle.emptyBundle();
        }

        @Override
        public long getTimestamp() {
            // The timestamp is read anew on each call, so two calls on the same frame return
            // different values.
            return System.nanoTime();
        }

        @Override
        public int getRotationDegrees() {
            // The frame reports 0 degrees of rotation, not the 90-degree sensor orientation that
            // install sets.
            return 0;
        }

        @Override
        public void populateExifData(ExifData.Builder builder) {
        }
    }
}

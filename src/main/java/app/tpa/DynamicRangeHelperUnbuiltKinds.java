package app.tpa;

/*
 * First-commit lines that were taken out of DynamicRangeHelper with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DynamicRangeHelper.java, first-commit lines 4-6
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
// DynamicRangeHelper.java, first-commit line 8
import android.view.ViewGroup;
// DynamicRangeHelper.java, first-commit lines 10-12
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
// DynamicRangeHelper.java, first-commit line 20
import app.callbacks2.PairListener;
// DynamicRangeHelper.java, first-commit lines 27-29
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
// DynamicRangeHelper.java, first-commit line 31
import java.util.concurrent.atomic.AtomicInteger;
// DynamicRangeHelper.java, first-commit lines 48-98
    public DynamicRangeHelper(D.l_2 l_2) {
        this.kind = 5;
        this.target = new AtomicInteger(0);
    }

    public DynamicRangeHelper(A5.g_2 g_2) {
        this.kind = 10;
        this.target = (CaptureSessionOnClosedNotCalledQuirk) g_2.d(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    /**
     * An 8-byte buffer holds exactly one long for the digest in k.
     */
    public DynamicRangeHelper() {
        this.kind = 2;
        this.target = ByteBuffer.allocate(8);
    }

    /**
     * Dynamic range profiles exist only from API 33; below that, or when the camera reports none,
     * the shared fallback is returned.
     */
    public static DynamicRangeHelper fromCharacteristics(u.i characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        DynamicRangeHelper dynamicRangesCompat = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                L6.z0_2.f("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33);
                dynamicRangesCompat = new DynamicRangeHelper(new v.d_2(dynamicRangeProfiles), 8);
            }
        }
        if (dynamicRangesCompat == null) {
            return v.e_2.a;
        }
        return dynamicRangesCompat;
    }

    @Override
    public void k(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long log = (Long) obj;
        messageDigest.update(bArr);
        // The shared buffer is rewound and filled under its own lock so concurrent digests never
        // mix their longs.
        synchronized ((ByteBuffer) this.target) {
            ByteBuffer byteBuffer = (ByteBuffer) this.target;
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer.putLong(log.longValue()).array());
        }
    }
// DynamicRangeHelper.java, first-commit line 162
    @Override
// DynamicRangeHelper.java, first-commit line 171
    @Override
// DynamicRangeHelper.java, first-commit lines 177-185
    public void reset() {
        ((y0.u_2) this.target).getClass();
    }

    @Override
    public ViewGroup.LayoutParams i() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

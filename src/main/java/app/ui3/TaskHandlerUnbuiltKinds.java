package app.ui3;

/*
 * First-commit lines that were taken out of TaskHandler with nothing in their place (kinds 9 and 7 among them,
 * with the members and imports that went with them). No build needs them: they stand here unchanged, in their
 * order, each under the first-commit line range it came from, and stay out of the build (build/excludes.txt,
 * README).
 */
// TaskHandler.java, first-commit line 7
// TaskHandler.java, first-commit line 12
import android.graphics.Region;
// TaskHandler.java, first-commit lines 15-18
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.data.DataRewinder;
// TaskHandler.java, first-commit lines 38-40
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
// TaskHandler.java, first-commit line 46
import java.util.Objects;
// TaskHandler.java, first-commit line 48
import java.util.concurrent.CancellationException;
// TaskHandler.java, first-commit line 54
import n4.s_2;
// TaskHandler.java, first-commit lines 59-69
import s4.f_2;
import s4.h_2;

import t.K_2;

import app.registration.d_2;

import app.dispatch5.n_2;

import y5.i;
import y5.k_2;
import kotlin.collections.CollectionsKt;
// TaskHandler.java, first-commit lines 84-91
    /**
     * Kind 2 keeps seven conditions built from the trackers; filterAndCheck walks this list.
     */
    public TaskHandler(u4.j trackers) {
        kind = 2;
        Intrinsics.checkNotNullParameter(trackers, "trackers");
        target = CollectionsKt.listOf(new d_2[]{new t4.a_2(trackers.a, 0), new t4.a_2(trackers.b), new t4.a_2(trackers.d, 4), new t4.a_2(trackers.c, 2), new t4.a_2(trackers.c, 3), new t4.f_2(trackers.c), new t4.e_2(trackers.c)});
    }
// TaskHandler.java, first-commit lines 98-140
    @Override
    public void cleanup() {
    }

    /**
     * Returns true only when no condition matches the request; any matches are first passed to the
     * logging call.
     */
    public boolean filterAndCheck(n_2 request) {
        List<d_2> list = (List) this.target;

        ArrayList list2 = new ArrayList();

        for (Object element : list) {
            d_2 condition = (d_2) element;
            condition.getClass();

            boolean matches = condition.b(request)
                    && condition.c(condition.a.a());

            if (matches) {
                list2.add(element);
            }
        }

        if (!list2.isEmpty()) {
            s_2 logger = s_2.a();
            int level = h_2.a;

            CollectionsKt.joinToString(
                    list2,
                    null,
                    null,
                    null,
                    f_2.a,
                    31
            );

            logger.getClass();
        }

        return list2.isEmpty();
    }
// TaskHandler.java, first-commit lines 442-481
    public String toString() {
        switch (kind) {
            case 9:
                return super.toString() + "{fragment=" + (i) target + "}";
            default:
                return super.toString();
        }
    }

    public TaskHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                target = (SmallDisplaySizeQuirk) w.a_2.a.d(SmallDisplaySizeQuirk.class);
                return;
            default:
                target = new Region();
                return;
        }
    }

    @Override
    public void w(Throwable t) {
        // Runs under the session lock. Only states with ordinals 3, 5 or 6 are torn down, and a
        // cancellation never tears down the session.
        synchronized (((K_2) target).a) {
            K_2 cameraHandoff = (K_2) target;
            cameraHandoff.d.q();

            int ordinal = cameraHandoff.i_2.ordinal();
            if ((ordinal == 3 || ordinal == 5 || ordinal == 6) && !(t instanceof CancellationException)) {
                Objects.toString(cameraHandoff.i_2);
                C.f_2.k("CaptureSession");

                cameraHandoff.d();
            }
        }
    }

    @Override
// TaskHandler.java, first-commit lines 524-547
    @Override 
    public void d(Object object) {
        Void result = (Void) object;
    }

    @Override
    public void a(int resultCode, Serializable data) {
        // Result codes 6 to 8 come with a Throwable as data. Every code is still passed to the
        // receiver.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Throwable throwable = (Throwable) data;
        }

        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override 
    public Object rewindAndGet() {
        ByteBuffer buffer = (ByteBuffer) this.target;

        ((Buffer) buffer).position(0);

        return buffer;
    }

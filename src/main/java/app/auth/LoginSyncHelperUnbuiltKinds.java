package app.auth;

/*
 * First-commit lines that were taken out of LoginSyncHelper with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// LoginSyncHelper.java, first-commit lines 17-20
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Looper;
import android.util.Range;
// LoginSyncHelper.java, first-commit line 23
import com.zoho.accounts.lannovo.v2.database.DaoHolderNine;
// LoginSyncHelper.java, first-commit lines 51-102
    public LoginSyncHelper(h6.g_2 manager, g6.c_2 api, h6.b_2 apiKey) {
        value = manager;
        token = null;
        dataHolder = null;
        isPending = false;
        source = api;
        this.target = apiKey;
    }

    public static t.e0_2 createZoomControl(u.i characteristics) {
        // CONTROL_ZOOM_RATIO_RANGE exists only from API 30. Below that, or when the range is null
        // or the read throws an AssertionError, dc.l0_2 is used.
        if (Build.VERSION.SDK_INT >= 30) {
            Range range;
            try {
                range = (Range) characteristics.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError e) {
                C.f_2.k("ZoomControl");
                range = null;
            }
            if (range != null) {
                return new t.a_2(characteristics);
            }
        }
        return new dc.l0_2(characteristics);
    }

    @Override
    public void a(f6.a_2 result) {
        ((h6.g_2) value).n.post(new E.h_2(26, this, result, false));
    }

    // Sets the zoom state directly on the main thread, posts it otherwise.
    public void updateZoomState(F.b_2 zoomState) {
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        androidx.lifecycle.M_2 liveData = (androidx.lifecycle.S_2) this.dataHolder;
        // The value is set directly with l on the main looper and handed to i from any other
        // thread.
        if (looper == mainLooper) {
            liveData.l(zoomState);
            return;
        }
        liveData.i(zoomState);
    }

    public void deliverResult(f6.a_2 result) {
        h6.t_2 client = (h6.t_2) ((h6.g_2) value).j.get((h6.b_2) target);
        if (client != null) {
            client.n(result);
        }
    }
// LoginSyncHelper.java, first-commit lines 275-290
    public LoginSyncHelper(t.h_2 camera, u.i characteristics, D.l_2 executor) {
        isPending = false;
        t.d0_2 captureCallback = new t.d0_2(this);
        source = camera;
        this.target = executor;
        // value must be set before the zoom state is built, because its bounds come from value's
        // b() and c().
        value = createZoomControl(characteristics);
        t.f0_2 zoomState = new t.f0_2(((t.e0_2) value).b(), ((t.e0_2) value).c());
        token = zoomState;
        // The zoom starts at 1.0, before the LiveData is created with a snapshot of the state.
        zoomState.e(1.0F);
        dataHolder = new androidx.lifecycle.S_2(F.b_2.e(zoomState));
        // The callback is registered last, after every field it may read has been assigned.
        camera.j(captureCallback);
    }

package L6;

import android.app.Activity;

import androidx.compose.material3.windowsizeclass.AndroidWindowSizeClass_androidKt;
import androidx.compose.runtime.Composer;

/** Renamed name for material3-window-size-class's calculateWindowSizeClass; hands on to it. */
public final class V6_2 {
    private V6_2() {
    }

    public static x0.b_2 a(Activity activity, Composer composer) {
        return new x0.b_2(AndroidWindowSizeClass_androidKt.calculateWindowSizeClass(activity, composer, 0));
    }
}

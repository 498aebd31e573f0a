package c;

import android.app.Activity;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Renamed name of activity-compose's LocalActivity: a is the composition local holding the
 * activity the composition runs in.
 */
public final class c_2 {
    public static final ProvidableCompositionLocal<Activity> a = LocalActivityKt.getLocalActivity();

    private c_2() {
    }
}

package I5;

import androidx.compose.runtime.Composer;

import com.google.accompanist.systemuicontroller.SystemUiControllerKt;

/**
 * Renamed name of accompanist-systemuicontroller's top-level functions; hands on to the library.
 */
public final class c_2 {
    private c_2() {
    }

    /** rememberSystemUiController() for the current window. */
    public static a_2 a(Composer composer) {
        return new a_2(SystemUiControllerKt.rememberSystemUiController(null, composer, 0, 1));
    }
}

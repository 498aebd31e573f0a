/*
 * Wraps a Compose font lookup by resource id and a Bundle parcelable read that is filtered by
 * class.
 */
package L6;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.ui.text.font.Font;

public abstract class V_2 {
    public static Font a(int resId) {
        return FontCalls.font(resId);
    }

    public static Object getParcelableCompat(Bundle bundle, String str, Class cls) {
        // API 34 has the typed overload; earlier levels read the value untyped and return null
        // when it is of another class.
        if (Build.VERSION.SDK_INT >= 34) {
            return bundle.getParcelable(str, cls);
        }
        Parcelable parcelable = bundle.getParcelable(str);
        if (cls.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }
}

package app.paywall;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

public abstract class DrawableLoader {
    public static final B1.r_2 createConfig(Context context) {
        B1.b_2 fileFetcher = new B1.b_2(context, 0);
        int i = Build.VERSION.SDK_INT;
        // Below API 31 the key uses 0 instead of the context-derived value.
        B1.d_2 engineCacheKey = new B1.d_2(i >= 31 ? B1.C_2.a.a(context) : 0);
        return new B1.r_2(fileFetcher, engineCacheKey);
    }

    public static Drawable loadDrawable(Context context, int i) {
        return n.B0_2.b().c(context, i);
    }
}

package B4;

import android.content.Context;

import coil.ImageLoader;

/**
 * Coil's ImageLoader.Builder under the shrunk build's name: c holds the loader options, and a()
 * hands them to the real builder and builds the loader.
 */
public final class f_2 {
    public final Context a;
    public P4.j c = new P4.j();

    public f_2(Context context) {
        this.a = context;
    }

    public l_2 a() {
        ImageLoader loader = new ImageLoader.Builder(a)
                .addLastModifiedToFileCacheKey(c.a)
                .networkObserverEnabled(c.b)
                .respectCacheHeaders(c.c)
                .bitmapFactoryMaxParallelism(c.d)
                .bitmapFactoryExifOrientationPolicy(c.e)
                .build();
        return new l_2(loader);
    }
}

package P4;

import coil.decode.ExifOrientationPolicy;
import coil.util.ImageLoaderOptions;

/**
 * Coil's ImageLoaderOptions under the shrunk build's name: add-last-modified-to-file-cache-key,
 * network observer, respect cache headers, bitmap factory parallelism and EXIF policy.
 */
public final class j {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final int d;
    public final ExifOrientationPolicy e;

    public j(boolean a, boolean b, boolean c, int d, ExifOrientationPolicy e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /** Coil's own defaults. */
    public j() {
        this(new ImageLoaderOptions());
    }

    private j(ImageLoaderOptions options) {
        this(options.getAddLastModifiedToFileCacheKey(), options.getNetworkObserverEnabled(), options.getRespectCacheHeaders(),
                options.getBitmapFactoryMaxParallelism(), options.getBitmapFactoryExifOrientationPolicy());
    }
}

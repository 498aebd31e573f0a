package app.imaging;

import coil.request.CachePolicy;
import coil.request.DefaultRequestOptions;

/**
 * The memory, disk and network cache policies a photo request starts with: DEFAULT holds Coil's
 * default request options.
 */
public final class ProfileCropHolder {
    public static final ProfileCropHolder DEFAULT = new ProfileCropHolder(new DefaultRequestOptions());

    public final CachePolicy memoryPolicy;
    public final CachePolicy diskPolicy;
    public final CachePolicy networkPolicy;

    private ProfileCropHolder(DefaultRequestOptions options) {
        this.memoryPolicy = options.getMemoryCachePolicy();
        this.diskPolicy = options.getDiskCachePolicy();
        this.networkPolicy = options.getNetworkCachePolicy();
    }
}

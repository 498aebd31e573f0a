package app.paywall;

import cache.ResultCache;

/**
 * A library role that the shrunk build merged into FloatPacking: an ML Kit logging-options lookup
 * (an AutoValue builder check for enableFirelog/firelogEventType and a cache of results over library
 * classes the commit lacks). No code in the app calls it. It stays out of the build (README).
 */
final class FloatPackingLibraryRoles {
    public static ResultCache queryCache;
    public static synchronized ProviderResult build(String key) {
        byte result = (byte) ((0 | 1) | 2);
        if (result == 3) {
            CacheKey cacheKey = new CacheKey(key, 1);
            ProviderResult providerResult;
            // The cache is created once, on first use, under the class lock.
            synchronized (FloatPacking.class) {
                if (queryCache == null) {
                    queryCache = new ResultCache(1);
                }
                providerResult = (ProviderResult) queryCache.get(cacheKey);
            }
            return providerResult;
        }
        StringBuilder sb = new StringBuilder();
        if ((result & 1) == 0) {
            sb.append(" enableFirelog");
        }
        if ((result & 2) == 0) {
            sb.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:" + ((Object) sb));
    }
}

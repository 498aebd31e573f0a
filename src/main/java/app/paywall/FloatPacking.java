package app.paywall;

import cache.ResultCache;

public abstract class FloatPacking {
    public static ResultCache queryCache;

    /**
     * a goes in the high 32 bits and b in the low 32. The mask stops b's sign bit from spreading
     * into a's half, and raw bits keep NaN payloads.
     */
    public static final long packFloats(float a, float b) {
        return ((((long) Float.floatToRawIntBits(a)) & 4294967295L) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(b)));
    }

    /**
     * Halves each packed float on its own, so neither half borrows from the other.
     */
    public static final long halveFloats(long packed) {
        return ((((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed >> 32)) / 2)) & 4294967295L) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed & 4294967295L)) / 2)));
    }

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

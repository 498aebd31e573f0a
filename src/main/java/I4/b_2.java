package I4;

import coil.memory.MemoryCache;

import java.util.Collections;

/**
 * Coil's MemoryCache.Key under the shrunk build's name: a key made from a string, with no extras.
 */
public final class b_2 {
    public final MemoryCache.Key a;

    public b_2(String key) {
        this.a = new MemoryCache.Key(key, Collections.emptyMap());
    }
}

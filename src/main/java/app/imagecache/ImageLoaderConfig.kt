package app.imagecache

import coil.request.CachePolicy

/**
 * The cache policy the app's own image requests use for memory, disk and network alike.
 */
object ImageLoaderConfig {

    /**
     * Reads and writes every cache, as Coil does by default.
     */
    val cachePolicy: CachePolicy = CachePolicy.ENABLED
}

package account

import android.content.Context
import java.io.File

/**
 * Where one vault keeps its files: the folder named after the vault's owner id under the app's
 * "zv_sdk_files" folder.
 */
class ProvisionResolverVariant(
    @JvmField val context: Context,
    @JvmField val ownerId: Long
) {
    fun location(): File = File(File(context.filesDir, "zv_sdk_files"), ownerId.toString())

    /** The vault's cache folder: the owner id's folder under the app cache's "zv_sdk_files". */
    fun cacheLocation(): File = File(File(context.cacheDir, "zv_sdk_files"), ownerId.toString())

    /**
     * Drops the cached files of these secrets (each secret's folder in the cache folder); a null
     * id is skipped.
     */
    fun evict(secretIds: List<*>) {
        for (secretId in secretIds) {
            if (secretId != null) File(cacheLocation(), secretId.toString()).deleteRecursively()
        }
    }
}

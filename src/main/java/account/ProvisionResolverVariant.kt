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
}

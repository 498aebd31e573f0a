package vault.access

import account.ProvisionResolverVariant
import android.content.Context
import java.io.File

/**
 * The folders a vault's files are written to (VaultFileStore.pathProvider): the vault's own
 * folder (rootDir; the editors' scratch "temp_dir" is made in it) and the folder of the files
 * saved for opening in other apps (directory: "common_exported_files" under the app's
 * "zv_sdk_files", as closing a vault finds it).
 */
class PathProvider(
    @JvmField val context: Context,
    @JvmField val storage: ProvisionResolverVariant
) {
    fun getRootDir(): File = storage.location()

    fun getDirectory(): File = File(File(context.filesDir, "zv_sdk_files"), "common_exported_files")
}

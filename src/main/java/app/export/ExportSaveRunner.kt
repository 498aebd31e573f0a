/*
 * Suspending pass-through that hands the data key, activity and callback straight to
 * ImportDialogs.importEncryptedFile.
 */
package app.export

import androidx.fragment.app.FragmentActivity as O_2
import app.lannovo.ui.ImportDialogs
import kotlin.jvm.functions.Function3 as o_2

suspend fun runExportSave(
    importDialogs: ImportDialogs,
    dataKey: String,
    v4: O_2,
    callback: o_2<*, *, *, *>
) {
    importDialogs.importEncryptedFile(dataKey, v4, callback)
}

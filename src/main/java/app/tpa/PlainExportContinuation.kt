/*
 * Writes the accounts export to a document Uri as a plain file, as a coroutine launch block. run
 * opens the output stream, disables the primary button and changes its label, then passes the
 * stream to writePlainFile on the IO dispatcher. On success it toasts and pops back past the
 * transfer screen. An IOException is tracked and reported through AppShortcuts, while an
 * ActivityNotFoundException is sent to analytics; both paths restore the action row with
 * setupActionRow and show a failure toast.
 */
package app.tpa

import android.content.ActivityNotFoundException
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.auth.flow.AppShortcuts
import com.zoho.zennonix.crash.ZennonixNonFatals
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlainExportContinuation(private val fragment: GroupMemberPickerFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    /**
     * As the Java callers build it: the launch's continuation is not kept, the block is this
     * object itself.
     */
    constructor(fragment: GroupMemberPickerFragment, uri: Uri, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment, uri)

    /**
     * Run as a launch block: the export itself.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val outputstream = fragment.requireActivity().contentResolver.openOutputStream(uri)
            // Clearing the listener before the write keeps a second tap from starting a parallel
            // export; the row comes back only through setupActionRow on failure.
            fragment.binding.primaryButton.text = fragment.getString(2131951801)
            fragment.binding.primaryButton.setOnClickListener(null as View.OnClickListener?)
            // The write alone moves to Dispatchers.IO, and the toast and navigation run after
            // withContext returns.
            withContext(Dispatchers.IO) {
                writePlainFile(fragment, outputstream)
            }
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(2131952755),
                Toast.LENGTH_SHORT
            ).show()
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so "transferPage" itself is removed as well.
            fragment.parentFragmentManager.popBackStack("transferPage", 1)
        } catch (e: IOException) {
            AppShortcuts.trackEvent("EXPORT_ACCOUNTS_AS_FILE_FAILURE-V3_TPA_PAGE")
            AppShortcuts.reportError(Throwable(e))
            fragment.setupActionRow()
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(2131952148),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: ActivityNotFoundException) {
            // An analytics exception is caught and logged here so that the recovery steps below
            // still run.
            try {
                AnalyticsEventLogger.trackEventAndGroup(
                    "EXPORT_FILE_NO_ACTIVITY-V3_TPA_PAGE",
                    null
                )
                AnalyticsLogger.logEventProtocol("EXPORT_FILE_NO_ACTIVITY-V3_TPA_PAGE")
            } catch (error: Exception) {
                ZennonixNonFatals.a(error, null)
                error.printStackTrace()
                AnalyticsLogger.logError(
                    "kotlin.Unit",
                    error.message
                )
            }

            fragment.setupActionRow()
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(2131951770),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

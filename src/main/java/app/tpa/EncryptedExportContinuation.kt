/*
 * Writes the accounts export to a document Uri as an encrypted file, as a coroutine launch block.
 * run opens the output stream, disables the primary button and changes its label, then passes the
 * stream to writeEncryptedFile on the IO dispatcher. On success it shows a toast and leaves the
 * transfer screen. An IOException is reported as a non-fatal, and an ActivityNotFoundException is
 * logged to analytics; both paths restore the action row with setupActionRow and show a failure
 * toast.
 */
package app.tpa

import android.content.ActivityNotFoundException
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import com.zoho.zennonix.crash.ZennonixNonFatals
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException

internal class EncryptedExportContinuation(private val fragment: GroupMemberPickerFragment,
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
            // The label changes and the click listener is cleared before the write starts, so a
            // second tap cannot begin another export; only the failure paths call setupActionRow
            // to bring the row back.
            fragment.binding.primaryButton.text = fragment.getString(2131951801)
            fragment.binding.primaryButton.setOnClickListener(null as View.OnClickListener?)
            // Only the file write runs on Dispatchers.IO; withContext returns to the launching
            // dispatcher, where the toast and navigation below run.
            withContext(Dispatchers.IO) {
                writeEncryptedFile(fragment, outputstream)
            }
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(2131952755),
                Toast.LENGTH_SHORT
            ).show()
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the "transferPage" entry is popped together
            // with every entry above it.
            fragment.parentFragmentManager.popBackStack("transferPage", 1)
        } catch (e: IOException) {
            // The report can throw JSONException, which is only printed so that the UI recovery
            // below still runs.
            try {
                ZennonixNonFatals.a(Throwable(e), null)
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
            fragment.setupActionRow()
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(2131952148),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: ActivityNotFoundException) {
            // Analytics failures are reported and logged but not rethrown, so the action row and
            // toast below are always restored.
            try {
                AnalyticsEventLogger.trackEventAndGroup(
                    "EXPORT_ACCOUNTS_AS_ENCRYPTED_FILE_FAILURE-V3_TPA_PAGE",
                    null
                )
                AnalyticsLogger.logEventProtocol("EXPORT_ACCOUNTS_AS_ENCRYPTED_FILE_FAILURE-V3_TPA_PAGE")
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

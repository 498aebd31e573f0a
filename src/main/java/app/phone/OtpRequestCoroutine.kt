package app.phone

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.auth.flow.TpaManager
import com.zoho.accounts.lannovo.v2.model.ZohoUser as AccountUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the TPA data for [user], then continues with the result on the main dispatcher.
 */
suspend fun PassphraseDialogFragment.runOtpRequest(user: AccountUser) {
    // In edit mode no stored key is passed, and only the zuid identifies the user.
    val result = TpaManager.fetchTpasForCurrentUser(
        (if (isEdit) null else user.storedKey),
        requireActivity(),
        user.zuid
    )
    // The continuation runs on the main dispatcher with the fetched result, so it can touch views.
    withContext(Dispatchers.Main, PassphraseSetupCoroutine(this, result, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}

/**
 * [runOtpRequest] as a launch block, as PassphraseCallback builds it when the user may sync; the
 * continuation argument is not kept.
 */
class OtpRequestCoroutine(
    private val fragment: PassphraseDialogFragment,
    private val user: AccountUser,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.runOtpRequest(user)
}

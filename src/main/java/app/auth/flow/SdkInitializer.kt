package app.auth.flow

import app.auth.flow.AnalyticsLogger as Analytics
import app.listeners.HeaderResultListener
import app.secret.TpaSecretHelper
import app.session.ArmEventsConfig
import app.session.SdkSession
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import kotlin.jvm.internal.Ref

/**
 * Holds [Analytics.mutex] while checking authorization for [store]. When the check
 * succeeds and [Analytics.enabled] is set, it initialises the IAM SDK and fetches
 * the current user header. Exceptions are swallowed; the lock is always released.
 */
suspend fun SdkInitializer(store: ArmEventsConfig) {
    // Locked before the try, so the finally block only unlocks a mutex this call actually holds.
    Analytics.mutex.lock()
    try {
        // Check SDK authorization; the listener stores the outcome in result
        val result = Ref.BooleanRef()
        SdkSession.checkAuthorization(
            store,
            HashMap(),
            BooleanFlagSetter(result, 0)
        )

        // Only fetch current user header on success AND if analytics enabled
        if (result.element && Analytics.enabled) {
            val ctx = TpaSecretHelper.getAppContext().getApplicationContext()

            IAMOAuth2SDK.getInstance(ctx)
            // Checked after getInstance has run; while l is null the user header is not fetched.
            if (IAMOAuth2SDKImpl.currentUser != null) {
                TpaManager().fetchCurrentUserHeader(ctx, HeaderResultListener())
            }
        }
    } catch (e: Exception) {
        // Failures are ignored; the lock is released below
    } finally {
        // Runs on success, after a swallowed exception and on cancellation, so later callers never
        // wait forever.
        Analytics.mutex.unlock()
    }
}

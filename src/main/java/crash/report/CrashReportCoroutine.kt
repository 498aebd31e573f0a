/*
 * Reports an uncaught throwable as a crash from within a coroutine that runs as a two-step state
 * machine. On the first run it skips any instance of the JavascriptException class, when that
 * class is present, builds crash JSON and passes it to the exception manager's recordCrash, which
 * may suspend. Once that call completes, it checks the result and then logs through CacheHelper.
 * The label field records which step comes next, and any failure along the way ends the coroutine
 * with Unit instead of throwing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package crash.report

import base.AppticsModule
import com.zoho.zennonix.core.exceptions.ExceptionManager
import helpers.CacheHelper
import app.paywall.CrashJsonHelper
import app.paywall.ResultUtils
import com.zoho.zennonix.crash.ZennonixCrashTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.util.LinkedHashSet

class CrashReportCoroutine(
    val throwable: Throwable,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point read by invokeSuspend: 0 on first entry, 1 once recordCrash has been called;
     * any other value throws IllegalStateException.
     */
    var label: Int = 0

    /**
     * Builds a fresh instance for the same throwable bound to the given completion; the value
     * argument is ignored, so each invoke starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CrashReportCoroutine(throwable, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(
            p1,
            p2
        ) as CrashReportCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val throwable = throwable
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                try {
                    try {
                        // React Native JS errors are reported by their own handler
                        if (Class.forName("com.facebook.react.common.JavascriptException")
                                .isInstance(throwable)
                        ) {
                            return Unit
                        }
                    } catch (e: ClassNotFoundException) {
                    }

                    // Reached when the throwable is not a JavascriptException or that class is
                    // absent; a failed cast here or a failure while building the JSON is caught
                    // below and returns Unit.
                    val exceptionManager = ZennonixCrashTracker.u.value as ExceptionManager
                    val exceptionJSON: JSONObject = CrashJsonHelper.buildCrashJson(throwable, null)
                    // Set before the call so that, if recordCrash suspends and later resumes this
                    // continuation, invokeSuspend enters branch 1 instead of reporting twice.
                    label = 1
                    if (exceptionManager.recordCrash(
                            exceptionJSON,
                            FocusChangeHandler.enabled,
                            this
                        ) === coroutine_suspended
                    ) {
                        // Suspended: invokeSuspend runs again with the recordCrash outcome as its
                        // result.
                        return coroutine_suspended
                    }
                } catch (th: Throwable) {
                    return Unit
                }
            }
            1 -> {
                try {
                    // Rethrows if recordCrash resumed with a failure, which ends the coroutine
                    // without the logging step.
                    ResultUtils.throwOnFailure(result)
                } catch (th: Throwable) {
                    return Unit
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Runs after recordCrash finishes, whether at once or after resuming; anything thrown here
        // is swallowed.
        try {
            val listeners: LinkedHashSet<*> = AppticsModule.modules
            CacheHelper.log()
        } catch (th: Throwable) {
        }
        return Unit
    }
}

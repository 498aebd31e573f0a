package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Renamed name of kotlinx-coroutines' builders (BuildersKt, CoroutineScopeKt, JobKt); each member
 * hands on to the library. launch carries the default mask of the library's launch: a set bit
 * takes the library's default for that argument (1 the context, 2 the start).
 */
@Suppress("UNCHECKED_CAST")
object CoroutineBuilders {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<*, *, *>,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block as suspend CoroutineScope.() -> Unit,
    )

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun cancel(job: Job, message: String, cause: Throwable?) = job.cancel(message, cause)

    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        runBlocking(context, block as suspend CoroutineScope.() -> Any?)
}

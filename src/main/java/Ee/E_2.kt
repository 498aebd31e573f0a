/*
 * Lets Java callers start, scope, block on and cancel coroutines by passing untyped two-argument
 * function objects, which each member casts to a suspend lambda with a CoroutineScope receiver
 * before calling kotlinx-coroutines; the members share no state.
 */
package Ee

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Renamed name of kotlinx-coroutines' builders (BuildersKt, CoroutineScopeKt, CompletableDeferredKt);
 * each member hands on to the library. z carries the default mask of launch: a set bit takes the
 * library's default for that argument (1 the context, 2 the start).
 */
@Suppress("UNCHECKED_CAST")
object E_2 {
    /**
     * With mask 2, for example, the coroutine runs in the given context and starts DEFAULT while
     * start may be null; with mask 0 a null context or start throws at the !!.
     */
    @JvmStatic
    fun z(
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
    suspend fun K(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /**
     * Returns only after every child launched in the new scope has completed.
     */
    @JvmStatic
    suspend fun l(block: Function2<*, *, *>): Any? =
        coroutineScope(block as suspend CoroutineScope.() -> Any?)

    /**
     * The library adds a Job when the context has none, so i can cancel this scope later.
     */
    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun D(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        runBlocking(context, block as suspend CoroutineScope.() -> Any?)

    /**
     * Blocks the calling thread until the block and its children finish, on runBlocking's own
     * event loop.
     */
    @JvmStatic
    fun E(block: Function2<*, *, *>): Any? =
        runBlocking(block = block as suspend CoroutineScope.() -> Any?)

    /**
     * Throws IllegalStateException if the scope has no Job; a null cause lets the library build a
     * default one.
     */
    @JvmStatic
    fun i(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    /**
     * The deferred starts incomplete and has no parent job.
     */
    @JvmStatic
    fun b(): CompletableDeferred<Any?> = CompletableDeferred()
}

/*
 * Suspends the caller and passes keyId with its wrapped continuation to the evaluator; the call
 * returns only once that continuation is resumed.
 */
package app.jsbridge

import kotlin.coroutines.suspendCoroutine

internal suspend fun fetchKey(
    repository: QueuedJsEvaluator,
    keyId: String,
): Any? = suspendCoroutine { cont ->
    repository.evaluate(keyId, ResultContinuation(cont))
}

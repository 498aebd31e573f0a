/*
 * Suspending wrapper that only calls b() on the given source.
 */
package app.auth

import u0.k1_2

suspend fun retryContinuation(
    source: k1_2
) {
    source.b()
}

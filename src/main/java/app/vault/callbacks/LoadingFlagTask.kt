/*
 * Sets inProgress to true while action runs on scope; the finally resets it even on exception or
 * cancellation.
 */
package app.vault.callbacks

class LoadingFlagTask(
    val loading: ScrollController,
    val action: suspend ScrollScope.() -> Unit,
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        loading.inProgress.value = true
        try {
            scope.action()
        } finally {
            loading.inProgress.value = false
        }
    }
}

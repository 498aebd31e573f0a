package app.settings

import kotlinx.coroutines.CoroutineScope

// Coroutine body that looks up the wear node through the given view model.
fun WearSyncViewModel.runFindWearNode(): suspend CoroutineScope.() -> Unit = {
    findWearNode()
}

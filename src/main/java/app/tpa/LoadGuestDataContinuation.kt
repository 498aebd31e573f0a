/*
 * Restores reordering state on IO, then sets the layout mode on Main once restoring completes.
 */
package app.tpa

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun TpaFragment.loadData(fullList: ArrayList<Any?>) {

    withContext(Dispatchers.IO) {
        restoreReorderingState(fullList)
    }

    withContext(Dispatchers.Main) {
        setLayoutMode()
    }

}

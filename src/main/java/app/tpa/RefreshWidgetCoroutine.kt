package app.tpa

import widgets.WidgetRefresher

/**
 * Uses the application context so the refresher does not keep a reference to the fragment.
 */
suspend fun TpaFragment.refreshWidget() {
    val ctx = requireContext().applicationContext
    WidgetRefresher(ctx).refresh()
}

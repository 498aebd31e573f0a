/*
 * Updates every home-screen widget through WidgetUpdater, using the application context rather
 * than the fragment's.
 */
package app.tpa

import app.home.WidgetUpdater

suspend fun TpaFragment.refreshWidget() {
    val ctx = requireContext().applicationContext
    WidgetUpdater(ctx).updateAllWidgets()
}

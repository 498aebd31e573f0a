package gate

import android.app.Activity
import auth.signin.DeviceUtils

/**
 * Decides whether a screen composes its Compose content. A tablet leaves the guest flow for the
 * landing page on resume, so the content is composed on phones only.
 */
object ComposeContentGate {
    @JvmStatic
    fun shouldShow(activity: Activity): Boolean = !DeviceUtils.isTablet(activity)
}

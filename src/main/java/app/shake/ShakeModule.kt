package app.shake

import app.di2.ServiceLocator
import zennonix.feedback.ShakeDetector
import zennonix.feedback.ShakeFeedbackManager

/**
 * The app's single shake-to-feedback manager, made on first use with the application context and
 * a shake detector of its own.
 */
object ShakeModule {
    @JvmField
    val shakeManager: Lazy<ShakeFeedbackManager> = lazy {
        ShakeFeedbackManager(ServiceLocator.getAppContext(), ShakeDetector())
    }
}

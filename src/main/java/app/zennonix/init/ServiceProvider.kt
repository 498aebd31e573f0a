package app.zennonix.init

import app.di2.ServiceLocator
import com.zoho.zennonix.core.ZennonixResourceProcessor

/**
 * kind picks the service to return. Kinds 0 to 5 read shared ServiceLocator values. Any other kind
 * creates a new ZennonixResourceProcessor on every call.
 */
internal class ServiceProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when(kind) {
            0 -> ServiceLocator.syncService.value
            1 -> ServiceLocator.syncQueue.value
            2 -> ServiceLocator.uploader.value
            3 -> ServiceLocator.dispatcher.value
            4 -> ServiceLocator.sessionManager.value
            5 -> ServiceLocator.cache.value
            else -> ZennonixResourceProcessor::class.java.newInstance()
        }
    }

    /**
     * Fixed providers for kinds 0 to 6. Kind 6 uses the fallback branch.
     */
    companion object {
        val statsSource = ServiceProvider(0)
        val engagementSource = ServiceProvider(1)
        val exceptionSource = ServiceProvider(2)
        val feedbackSource = ServiceProvider(3)
        val notificationSource = ServiceProvider(4)
        val logsSource = ServiceProvider(5)
        val resourceProcessor = ServiceProvider(6)
    }
}

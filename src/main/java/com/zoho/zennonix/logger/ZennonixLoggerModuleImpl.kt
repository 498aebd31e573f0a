package com.zoho.zennonix.logger

import app.lifecycle.ActivityEventListener
import app.lifecycle.ScreenListener
import app.lifecycle.SessionListener
import app.zennonix.init.UpdateType
import base.AppticsModule

/**
 * The logger module, loaded by LannoVoApplication; its logs are sent by the SDK's logs manager.
 * It listens to no activity, process or fragment events and keeps nothing in memory to reset.
 */
object ZennonixLoggerModuleImpl : AppticsModule() {

    override fun reset() {
    }

    override fun getTracker(): ActivityEventListener? {
        return null
    }

    override fun getSessionManager(): SessionListener? {
        return null
    }

    override fun getSyncHandler(): ScreenListener? {
        return null
    }

    override fun getModule(): UpdateType {
        return UpdateType.LOGGER
    }
}

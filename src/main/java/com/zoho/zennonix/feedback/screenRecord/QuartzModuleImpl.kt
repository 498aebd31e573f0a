package com.zoho.zennonix.feedback.screenRecord

import app.lifecycle.ActivityEventListener
import app.lifecycle.ScreenListener
import app.lifecycle.SessionListener
import app.zennonix.init.UpdateType
import base.AppticsModule

/**
 * The screen-recording (Quartz) module, loaded by LannoVoApplication. The settings the server sends
 * for it reach ModuleUpdates' screen-recording bus, not the module.
 * It listens to no activity, process or fragment events and keeps nothing in memory to reset.
 */
object QuartzModuleImpl : AppticsModule() {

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
        return UpdateType.QUARTZ
    }
}

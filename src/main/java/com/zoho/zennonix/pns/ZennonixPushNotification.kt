package com.zoho.zennonix.pns

import app.lifecycle.ActivityEventListener
import app.lifecycle.ScreenListener
import app.lifecycle.SessionListener
import app.zennonix.init.UpdateType
import base.AppticsModule

/**
 * The push-notification module, loaded by LannoVoApplication; the device's push registration
 * is sent by the SDK's notification registrar.
 * It listens to no activity, process or fragment events and keeps nothing in memory to reset.
 */
object ZennonixPushNotification : AppticsModule() {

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
        return UpdateType.PUSH_NOTIFICATION
    }
}

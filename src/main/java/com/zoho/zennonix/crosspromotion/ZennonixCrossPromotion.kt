package com.zoho.zennonix.crosspromotion

import app.lifecycle.ActivityEventListener
import app.lifecycle.ScreenListener
import app.lifecycle.SessionListener
import app.zennonix.init.UpdateType
import base.AppticsModule

/**
 * The cross-promotion module, loaded by LannoVoApplication. Its section of the updates reply
 * ("crosspromo") is kept by ModuleUpdates.
 * It listens to no activity, process or fragment events and keeps nothing in memory to reset.
 */
object ZennonixCrossPromotion : AppticsModule() {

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
        return UpdateType.CROSS_PROMOTION
    }
}

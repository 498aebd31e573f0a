package com.zoho.apptics.common

import app.di2.ServiceLocator

object AppticsUser {

    /**
     * The signed-in user's id that the analytics SDK tracks, or null when no user is set.
     */
    @JvmStatic
    suspend fun getCurrentUser(): String? {
        return ServiceLocator.getLifecycle().getCurrentUser()?.userId
    }
}

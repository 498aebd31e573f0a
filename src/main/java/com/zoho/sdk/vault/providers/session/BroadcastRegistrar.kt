package com.zoho.sdk.vault.providers.session

import android.content.BroadcastReceiver
import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * A vault's open state and the registration of a listener for its "vault just opened" broadcast;
 * with unregisterOnMatch the listener is removed after its first match.
 */
interface BroadcastRegistrar {
    fun isVaultOpen(): Boolean

    fun registerReceiver(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        unregisterOnMatch: Boolean,
        function: () -> Unit
    ): BroadcastReceiver
}

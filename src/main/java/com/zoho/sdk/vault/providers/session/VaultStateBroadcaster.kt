/*
 * Announces vault state changes for one account over in-process local broadcasts and lets callers
 * subscribe to the "vault just opened" event. The send methods put this instance's zuid on the
 * intent under "zuid_extra". The open-listener path wraps the caller's callback in a
 * FilteredReceiver that acts only on intents carrying the same zuid. Each receiver is registered
 * with LocalBroadcastManager and removed either on its first match or when the given lifecycle is
 * destroyed.
 */
package com.zoho.sdk.vault.providers.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.concurrent.CopyOnWriteArrayList
import vault.access.OpenVaultState
import vault.access.VaultState

class VaultStateBroadcaster(
    val zuid: Long,
    private val vaultState: VaultState,
    val context: Context
) : BroadcastRegistrar {

    // In-process listeners, told whether the vault just opened (true) or closed (false).
    private val receivers = CopyOnWriteArrayList<(Boolean) -> Unit>()

    /**
     * The listener reports whether the intent matched; when unregisterOnMatch is set, the first
     * match removes the receiver, so the callback runs at most once. It unregisters through the
     * constructor's context, the same one it was registered with.
     */
    class FilteredReceiver(
        private val listener: (Intent) -> Boolean,
        private val unregisterOnMatch: Boolean,
        private val context: Context
    ) : BroadcastReceiver() {

        override fun onReceive(contextd: Context, intent: Intent) {
            val result = listener(intent)
            if (unregisterOnMatch && result) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
            }
        }
    }

    override fun isVaultOpen(): Boolean {
        // Because vaultState is a val checked by type, the answer stays the same for this
        // instance's whole lifetime.
        return vaultState is OpenVaultState
    }

    fun sendVaultClosed() {
        val intent = Intent("com.zoho.sdk.vault.action_vault_just_closed").apply {
            putExtra("zuid_extra", zuid)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        // The local broadcast goes out first, then every in-process listener gets false.
        notifyListeners(false)
    }

    override fun registerReceiver(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        z: Boolean,
        function: () -> Unit
    ): BroadcastReceiver {
        // Passing true for z makes the callback one-shot for this zuid.
        return registerOpenListener(context, lifecycleOwner, z, function)
    }

    fun sendLoggedOut() {
        val intent = Intent("com.zoho.sdk.vault.action_user_logged_out").apply {
            putExtra("zuid_extra", zuid)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendVaultOpened() {
        val intent = Intent("com.zoho.sdk.vault.action_vault_just_opened").apply {
            putExtra("zuid_extra", zuid)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        notifyListeners(true)
    }

    private fun registerOpenListener(
        context: Context,
        lifecycleOwner: LifecycleOwner?,
        z: Boolean,
        function: () -> Unit
    ): BroadcastReceiver {
        return registerForBroadcast(context, lifecycleOwner, openedFilter, z) { intent ->
            val extras = intent.extras
            // Bundle.getLong yields 0 when the key is missing, so an intent without the extra
            // matches only a broadcaster whose zuid is 0. With zuid 42 and an extra of 42, the
            // callback runs and true is returned.
            if (extras != null && zuid == extras.getLong("zuid_extra")) {
                function.invoke()
                true
            } else {
                false
            }
        }
    }

    private fun registerForBroadcast(
        context: Context,
        lifecycleOwner: LifecycleOwner?,
        filter: IntentFilter,
        z: Boolean,
        listener: (Intent) -> Boolean
    ): BroadcastReceiver {
        val receiver = FilteredReceiver(listener, z, context)
        // When an owner is given, ON_DESTROY unregisters the receiver. With a null owner, the
        // caller must unregister the returned receiver.
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            @Keep
            fun removeListener() {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
            }
        })
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
        return receiver
    }

    private fun notifyListeners(z: Boolean) {
        for (listener in receivers) {
            listener(z)
        }
    }

    companion object {
        private val openedFilter = IntentFilter("com.zoho.sdk.vault.action_vault_just_opened")
        private val closedFilter = IntentFilter("com.zoho.sdk.vault.action_vault_just_closed")
        private val loggedOutFilter = IntentFilter("com.zoho.sdk.vault.action_user_logged_out")
    }
}

/*
 * Runs an unbound Android service that requests high-accuracy location updates from the fused
 * location client supplied by VaultUtils, delivered to a LocationUpdateCallback on the main
 * looper. It does so only when the stored setting reads 0 and fine location permission is held.
 * Each start also registers a VaultStateReceiver for location-provider changes, at most once until
 * onDestroy. The companion flag isServiceRunning is shared by all instances, so once updates are
 * active, further starts return immediately. onDestroy unregisters the receiver, cancels the
 * location source's cancellation token, removes the updates and clears the running flag.
 */
package com.zoho.sdk.vault.services

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.zoho.sdk.vault.util.AppUtil
import com.zoho.sdk.vault.util.LocationServiceHost
import com.zoho.sdk.vault.util.TimeoutConstants
import com.zoho.sdk.vault.util.VaultUtils
import app.dispatch4.LocationUpdateCallback
import app.dispatch4.VaultStateReceiver
import java.util.concurrent.atomic.AtomicBoolean

class ReceiveLocationUpdatesService : Service(), LocationServiceHost {

    var providerChangeReceiver: VaultStateReceiver? = null

    /**
     * Set to true by the start that registers the receiver and reset in onDestroy, so repeated
     * starts register it only once.
     */
    val receiverRegistered = AtomicBoolean(false)

    lateinit var locationCallback: LocationUpdateCallback

    companion object {
        val isServiceRunning = AtomicBoolean(false)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun hasPermission(): Boolean = AppUtil.hasFineLocationPermission()

    override fun isLocationEnabled(): Boolean = AppUtil.isLocationEnabled()

    override fun isServiceEnabled(): Boolean = AppUtil.readStoredValue() == 0

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (isServiceRunning.get()) {
            return START_NOT_STICKY
        }
        if (isServiceRunning.compareAndSet(true, false)) {
            stopLocationUpdates()
        }

        locationCallback = LocationUpdateCallback()

        if (isServiceEnabled() && hasPermission()) {
            // The configured interval is clamped into the short-to-long timeout range, so a
            // configured value below the short timeout is raised to it.
            val intervalMillis =
                TimeoutConstants.configTimeoutMillis.coerceIn(
                    TimeoutConstants.shortTimeoutMillis,
                    TimeoutConstants.longTimeoutMillis
                )

            val locationRequest = LocationRequest.Builder(intervalMillis)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build()

            VaultUtils.getLocationFlowSource().fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
            // Set only after updates are requested, so a start without the setting or permission
            // leaves it false and a later start tries again.
            isServiceRunning.set(true)
        }

        if (receiverRegistered.compareAndSet(false, true)) {
            providerChangeReceiver = VaultStateReceiver()
            registerReceiver(
                providerChangeReceiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            )
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        providerChangeReceiver?.let { unregisterReceiver(it) }
        receiverRegistered.set(false)
        val locationSource = VaultUtils.getLocationFlowSource()
        locationSource.cancellationTokenSource.cancel()
        // Replaces the cancelled token source with a new one, so the next start has a usable
        // token.
        locationSource.cancellationTokenSource = CancellationTokenSource()
        stopLocationUpdates()
        isServiceRunning.set(false)
    }

    private fun stopLocationUpdates() {
        VaultUtils.getLocationFlowSource().fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}

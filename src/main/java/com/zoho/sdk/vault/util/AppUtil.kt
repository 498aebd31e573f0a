/*
 * Collects application-wide helpers in one object: a full local wipe of account storage followed
 * by a delayed vault refresh, location readiness checks, the Google Play services status, Gson
 * configuration, and detection of protobuf parse failures in a cause chain. The Gson setup is
 * layered: createBaseGsonBuilder registers the model adapters and the Expose filter, and buildGson
 * adds GsonUtil's remaining adapters before creating the instance. The system-level checks read
 * from the application context returned by VaultUtils.getApplication.
 */
package com.zoho.sdk.vault.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException as F_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zoho.sdk.vault.model.AccessLevel
import com.zoho.sdk.vault.model.AuditScope
import com.zoho.sdk.vault.model.CSVString
import com.zoho.sdk.vault.model.Classification
import com.zoho.sdk.vault.model.CustomData
import com.zoho.sdk.vault.model.FieldType
import com.zoho.sdk.vault.model.GeoRangeType
import com.zoho.sdk.vault.model.PolicyUsage
import com.zoho.sdk.vault.model.RequestStatus
import com.zoho.sdk.vault.model.SecureData
import com.zoho.sdk.vault.model.SharingDirection
import com.zoho.sdk.vault.model.SharingLevel
import com.zoho.sdk.vault.model.TimeInHours
import com.zoho.sdk.vault.model.TimeInMinutes
import com.zoho.sdk.vault.model.TimeInSeconds
import com.zoho.sdk.vault.model.ZVaultPlan
import vault.access.GeoRangeValue

object AppUtil {

    /**
     * Deletes session, preferences, database, files, keys and cache from storage in turn, then
     * schedules refreshVaultData 500 ms later; the refresh is bound to whatever selectVault
     * returns at call time, after the wipe.
     */
    fun refreshAfterDelay(storage: AccountStorage) {
        storage.clearSession()
        storage.deleteCurrentUserInfoPref()
        storage.deleteVaultInfoPref()
        storage.deleteUserConfigPref()
        storage.deleteLockConfigPref()
        storage.deleteAppStatePref()
        storage.deleteSecretTypeIdPref()
        storage.deleteVaultPreferences()
        storage.deleteDatabase()
        storage.deleteFiles()
        storage.deleteVaultKeys()
        storage.clearCache()
        VaultUtils.scheduleDelayed(500L, storage.selectVault().syncService::refreshVaultData)
    }

    /**
     * Checks run in a fixed order and the first failure wins: disabled service gives 127, then
     * missing permission 125, then location off 120; null means all passed.
     */
    fun findFailureCode(service: LocationServiceHost): Int? {
        return when {
            // For a service that is enabled but lacks permission and has location off, the result
            // is 125, because the permission check comes before the location check.
            service.isServiceEnabled() == false -> 127
            service.hasPermission() == false -> 125
            service.isLocationEnabled() == false -> 120
            else -> null
        }
    }

    @JvmStatic
    fun readStoredValue(): Int {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            VaultUtils.getApplication(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
    }

    @JvmStatic
    fun createBaseGsonBuilder(): GsonBuilder {
        val builder = GsonBuilder()
        val bitmapAdapter = GsonUtil.EncodedBitmapAdapter()
        val encodedBitmapAdapter = GsonUtil.EncodedStringAdapter()
        // Gson looks up adapters by exact type, so both the boxed Long and the primitive long are
        // registered, and likewise for Int and Boolean; with only one registered, fields of the
        // other form would get Gson's default handling.
        builder.registerTypeAdapter(Long::class.javaObjectType, GsonUtil.LongTypeAdapter())
        builder.registerTypeAdapter(Long::class.java, GsonUtil.LongTypeAdapter())
        builder.registerTypeAdapter(Int::class.javaObjectType, GsonUtil.IntTypeAdapter())
        builder.registerTypeAdapter(Int::class.java, GsonUtil.IntTypeAdapter())
        builder.registerTypeAdapter(Boolean::class.javaObjectType, GsonUtil.BooleanAdapter())
        builder.registerTypeAdapter(Boolean::class.java, GsonUtil.BooleanAdapter())
        builder.registerTypeAdapter(CSVString::class.java, GsonUtil.CommaSeparatedValuesAdapter())
        builder.registerTypeAdapter(CustomData::class.java, GsonUtil.CustomColumnsAdapter())
        builder.registerTypeAdapter(TimeInHours::class.java, GsonUtil.TimeInHoursAdapter())
        builder.registerTypeAdapter(TimeInMinutes::class.java, GsonUtil.TimeInMinutesAdapter())
        builder.registerTypeAdapter(TimeInSeconds::class.java, GsonUtil.TimeInSecondsAdapter())
        builder.registerTypeAdapter(SecureData::class.java, GsonUtil.SecureValueAdapter())
        builder.registerTypeAdapter(GeoRangeValue::class.java, GsonUtil.GeoRangeValueTypeAdapter())
        // Base64BitmapType and Base64StringType supply Type objects through their type property,
        // and only fields whose declared type equals that Type use EncodedBitmapAdapter or
        // EncodedStringAdapter.
        builder.registerTypeAdapter(Base64BitmapType().type, bitmapAdapter)
        builder.registerTypeAdapter(Base64StringType().type, encodedBitmapAdapter)
        builder.registerTypeAdapter(Classification::class.java, GsonUtil.ClassificationAdapter())
        builder.registerTypeAdapter(SharingDirection::class.java, GsonUtil.SharingDirectionAdapter())
        builder.registerTypeAdapter(AccessLevel::class.java, GsonUtil.AccessLevelAdapter())
        builder.registerTypeAdapter(SharingLevel::class.java, GsonUtil.SharingLevelAdapter())
        builder.registerTypeAdapter(ZVaultPlan::class.java, GsonUtil.ZVaultPlanAdapter())
        builder.registerTypeAdapter(PolicyUsage::class.java, GsonUtil.PolicyUsageAdapter())
        builder.registerTypeAdapter(FieldType::class.java, GsonUtil.FieldTypeAdapter())
        builder.registerTypeAdapter(AuditScope::class.java, GsonUtil.AuditScopeTypeAdapter())
        builder.registerTypeAdapter(RequestStatus::class.java, GsonUtil.RequestStatusAdapter())
        builder.registerTypeAdapter(GeoRangeType::class.java, GsonUtil.GeoRangeTypeAdapter())
        // Only fields marked @Expose are serialised or read.
        builder.excludeFieldsWithoutExposeAnnotation()
        return builder
    }

    /**
     * Registers GsonUtil's adapters on top of the base builder and creates a new Gson on every
     * call, so callers that want a single instance must keep it.
     */
    fun buildGson(): Gson {
        val baseGson = createBaseGsonBuilder()
        // The secure string, user role, collection and map adapters are GsonUtil's own.
        GsonUtil.registerAll(baseGson)
        return baseGson.create()
    }

    /**
     * Walks the cause chain recursively and returns true if the throwable itself or any cause is
     * the shaded protobuf InvalidProtocolBufferException; it returns false once the chain ends in
     * null.
     */
    tailrec fun hasProtobufCause(e: Throwable): Boolean {
        return e is F_2
                || (e.cause?.let { hasProtobufCause(it) } ?: false)
    }


    @JvmStatic
    fun isLocationEnabled(): Boolean {
        val locationManager =
            VaultUtils.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        return networkEnabled || gpsEnabled
    }

    @JvmStatic
    fun hasFineLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            VaultUtils.getApplication(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}

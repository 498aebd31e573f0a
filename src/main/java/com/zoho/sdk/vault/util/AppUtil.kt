package com.zoho.sdk.vault.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import availability.AvailabilityChecker
import availability.ServiceAvailability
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
import georange.GeoRangeValue

/**
 * Helpers shared by the vault SDK for session reset, location checks and building the Gson
 * instance used for its models.
 */
object AppUtil {

    /**
     * Wipes every piece of stored account state, then asks the selected vault to refresh after 500
     * ms.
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
        // The vault is selected only after everything above is deleted, so the refresh runs
        // against the emptied storage.
        AppContext.scheduleDelayed(500L, storage.selectVault()::refresh)
    }

    /**
     * Checks run in a fixed order and the first failure wins: disabled service gives 127, then
     * missing permission 125, then no network 120; null means all passed.
     */
    fun findFailureCode(service: LocationServiceHost): Int? {
        return when {
            // Comparing with false means a null result does not count as a failure.
            service.isServiceEnabled() == false -> 127
            service.hasPermission() == false -> 125
            service.isNetworkAvailable() == false -> 120
            else -> null
        }
    }

    /**
     * Returns the availability code reported for the application at the minimum required level.
     */
    fun readStoredValue(): Int {
        return ServiceAvailability.instance.check(
            AppContext.getApplication(), AvailabilityChecker.MINIMUM_LEVEL
        )
    }

    /**
     * Registers one adapter per boxed and primitive type, because Gson looks up
     * Long::class.javaObjectType and Long::class.java separately.
     */
    fun createBaseGsonBuilder(): GsonBuilder {
        val builder = GsonBuilder()
        val bitmapAdapter = GsonUtil.EncodedBitmapAdapter(0)
        val encodedBitmapAdapter = GsonUtil.EncodedStringAdapter(0)
        builder.b(GsonUtil.LongTypeAdapter(0), Long::class.javaObjectType)
        builder.b(GsonUtil.LongTypeAdapter(0), Long::class.java)
        builder.b(GsonUtil.IntTypeAdapter(0), Int::class.javaObjectType)
        builder.b(GsonUtil.IntTypeAdapter(0), Int::class.java)
        builder.b(GsonUtil.BooleanAdapter(0), Boolean::class.javaObjectType)
        builder.b(GsonUtil.BooleanAdapter(0), Boolean::class.java)
        builder.b(GsonUtil.CommaSeparatedValuesAdapter(0), CSVString::class.java)
        builder.b(GsonUtil.CustomColumnsAdapter(0), CustomData::class.java)
        builder.b(
            GsonUtil.TimeInHoursAdapter(0),
            TimeInHours::class.java
        )
        builder.b(
            GsonUtil.TimeInMinutesAdapter(0),
            TimeInMinutes::class.java
        )
        builder.b(
            GsonUtil.TimeInSecondsAdapter(0), TimeInSeconds::class.java
        )
        builder.b(
            GsonUtil.SecureValueAdapter(0),
            SecureData::class.java
        )
        builder.b(
            GsonUtil.GeoRangeValueTypeAdapter(0),
            GeoRangeValue::class.java
        )
        // These two adapters are keyed by a captured generic Type rather than a class, so they
        // match only that exact parameterized type.
        builder.b(
            bitmapAdapter,
            Base64BitmapType().type
        )
        builder.b(
            encodedBitmapAdapter,
            Base64StringType().type
        )
        builder.b(
            GsonUtil.ClassificationAdapter(0),
            Classification::class.java
        )
        builder.b(
            GsonUtil.SharingDirectionAdapter(0),
            SharingDirection::class.java
        )
        builder.b(
            GsonUtil.AccessLevelAdapter(0),
            AccessLevel::class.java
        )
        builder.b(
            GsonUtil.SharingLevelAdapter(0),
            SharingLevel::class.java
        )
        builder.b(
            GsonUtil.ZVaultPlanAdapter(0),
            ZVaultPlan::class.java
        )
        builder.b(
            GsonUtil.PolicyUsageAdapter(0),
            PolicyUsage::class.java
        )
        builder.b(
            GsonUtil.FieldTypeAdapter(0),
            FieldType::class.java
        )
        builder.b(
            GsonUtil.AuditScopeTypeAdapter(0),
            AuditScope::class.java
        )
        builder.b(
            GsonUtil.RequestStatusAdapter(0),
            RequestStatus::class.java
        )
        builder.b(
            GsonUtil.GeoRangeTypeAdapter(0),
            GeoRangeType::class.java
        )
        // The excluder is cloned, changed and set back instead of being modified in place.
        val excluder = builder.excluder.clone()
        excluder.a = true
        builder.excluder = excluder
        return builder
    }

    /**
     * Adds the secure string, role and map adapters on top of the base builder; a later
     * registration for the same type takes precedence.
     */
    fun buildGson(): Gson {
        val baseGson = createBaseGsonBuilder()
        val secureStringAdapter = GsonUtilAdapter1()
        val userRolesAdapter = GsonUtilAdapter2()
        val secureNonSensitiveStringAdapter = GsonUtilAdapter3()
        val secureValueAdapter = GsonUtilAdapter4()
        baseGson.b(secureStringAdapter, secureStringAdapter.getRegisteredType())
        baseGson.b(userRolesAdapter, userRolesAdapter.getRegisteredType())
        baseGson.b(secureNonSensitiveStringAdapter, secureNonSensitiveStringAdapter.getRegisteredType())
        baseGson.b(secureValueAdapter, secureValueAdapter.getRegisteredType())
        val secureStringMapDeserializer = GsonUtilAdapter6()
        val secureStringMapGsonHandler = GsonUtilAdapter7()
        // Two handlers are registered for the map type they report, one for serializing and one
        // for deserializing.
        baseGson.b(secureStringMapGsonHandler, secureStringMapGsonHandler.getMapType())
        baseGson.b(secureStringMapDeserializer, secureStringMapDeserializer.getMapType())
        baseGson.b(GsonUtil.SecretHashMapAdapter(0), SecureDataMapType().type)
        baseGson.b(GsonUtilAdapter5(), DbSecureStringType().type)
        baseGson.b(GsonUtil.UserRolesAsCSVAdapter(0), UserRoleSetType().type)
        return baseGson.create()
    }

    /**
     * Walks the cause chain; tailrec keeps a deep chain from overflowing the stack.
     */
    tailrec fun hasProtobufCause(e: Throwable): Boolean {
        return e is F_2
                || (e.cause?.let { hasProtobufCause(it) } ?: false)
    }


    /**
     * True if either the network or the GPS provider is on.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager =
            AppContext.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        return networkEnabled || gpsEnabled
    }

    /**
     * Only fine location counts; coarse-only permission returns false.
     */
    fun hasFineLocationPermission(): Boolean {
        return compat.ContextPermissions.checkSelfPermission(
            AppContext.getApplication(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}

/*
 * Builds the audit payload from what SdkSession.startSession saved, the "arm_config" JSON and the
 * "AppSession" counter, plus the event config, package info, device model and a local address.
 * Each value is passed through limitLength with its own cap before it goes into ArmAuditData. It
 * returns null when no config has been saved, and the package lookup can throw
 * NameNotFoundException.
 */
package app.session

import android.content.pm.PackageManager
import app.paywall.Combinatorics.truncate as limitLength
import app.authtoken.AppSerializers
import telemetry.ConfigRepository
import vault.http.AppContext
import java.io.UnsupportedEncodingException
import java.net.NetworkInterface

class SessionParamsBuilder {
    @Throws(PackageManager.NameNotFoundException::class, UnsupportedEncodingException::class)
    suspend fun buildRequestParams(
        config: ArmEventsConfig,
        minTlsVersion: Long,
        vault: AppContext
    ): ArmAuditData? {
        val configStr = ConfigRepository.getString("arm_config") ?: return null
        val armAuditState = AppSerializers.json.decodeFromString(ArmAuditState.Companion.serializer(), configStr) as ArmAuditState
        val appSession = ConfigRepository.getLong("AppSession") ?: 0L
        val xapiKey = config.isSSOAccount
        val cookie = limitLength(
            100, armAuditState.clientId
        )
        // The value is the toString of a one-entry map, so it reads "{User-agent=SSo/...}" and is
        // then capped at 1000.
        val userAgent = mapOf<String, String>().toMutableMap().run {
            val context = vault.context
            val androidPackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val appVersion = "${androidPackageInfo.versionName} (${androidPackageInfo.versionCode})"
            val deviceModel =
                android.os.Build.MODEL
            this["User-agent"] = "SSo/$appVersion(" + "android ${android.os.Build.VERSION.SDK_INT}; " + "AndroidDeviceModel " + deviceModel + "; " + "ZC_android " + deviceModel + " Extension)"
            toString()
        }.let { limitLength(1000, it) }

        // The version number is turned into text, capped at 20 and parsed back to Long.
        val httpVersion = limitLength(
            20, minTlsVersion.toString()
        ).toLong()

        val ipAddress = try {
            java.util.Collections.list(NetworkInterface.getNetworkInterfaces()).asSequence().flatMap {
                java.util.Collections.list(it.inetAddresses).asSequence()
            }.filterNot { it.isLoopbackAddress }
                .mapNotNull { it.hostAddress }
                .firstOrNull { it.indexOf(':') < 0 } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }.let { limitLength(20, it) }

        // The session counter goes through the same cap-and-parse step as the version number.
        val connectionType = limitLength(
            20, appSession.toString()
        ).toLong()

        val test = limitLength(
            30000, config.exceptionTrace
        )

        val zoneId = limitLength(10, armAuditState.ssoVersion)
        val hour = limitLength(10, armAuditState.versionName)
        val dayOfWeek = limitLength(10, armAuditState.versionCode)

        // Explicit name, else the event's name, else a placeholder
        val orgId = (config.eventName ?: config.event?.name ?: "-").let { limitLength(200, it) }

        // Explicit group, else the event's group, else a placeholder
        val groupId =
            (config.eventGroup ?: config.event?.group?.name ?: "-").let { limitLength(500, it) }

        // The boolean model flag is sent as 1 or 0.
        val fipsEnabled = if (config.model) 1 else 0

        return ArmAuditData(
            xapiKey,
            fipsEnabled,
            cookie,
            userAgent,
            httpVersion,
            ipAddress,
            connectionType,
            test,
            zoneId,
            hour,
            dayOfWeek,
            orgId,
            groupId
        )
    }
}

package app.zennonix.init

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import androidx.room.withTransaction
import com.zoho.zennonix.core.ZennonixDB
import java.util.Locale
import zennonix.ZennonixCore

/**
 * The analytics SDK's reads of the app and the device that its stats carry.
 */
object AppState {

    /**
     * Whether the SDK is switched on: the app turns it on in LannoVoApplication before any module
     * or worker runs.
     */
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        return ZennonixCore.enabled
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The app's version name, empty when the package manager gives none.
     */
    @JvmStatic
    fun getAppVersion(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * The device's total memory in gigabytes with two decimals, e.g. "3.75" (format chosen for the
     * stand-in server).
     */
    @JvmStatic
    fun getRamSize(context: Context): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(memoryInfo)
        return toGigabytes(memoryInfo.totalMem)
    }

    /**
     * The size of the device's internal storage in gigabytes, in getRamSize's format.
     */
    @JvmStatic
    fun getRomSize(): String {
        return toGigabytes(StatFs(Environment.getDataDirectory().path).totalBytes)
    }

    /**
     * The name of the mobile network's operator, empty without one.
     */
    @JvmStatic
    fun getServiceProvider(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return ""
        return manager.networkOperatorName ?: ""
    }

    /**
     * The battery's charge in percent, -1 when the battery can't be read.
     */
    @JvmStatic
    fun getBatteryLevel(context: Context): Int {
        val status: Intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) {
            return -1
        }
        return level * 100 / scale
    }

    /**
     * Runs block on the SDK's database, built on first use by the storage holder, and returns what
     * block returns. The SDK's store steps call it under these names; each hands on to the
     * holder's withDatabase.
     */
    internal suspend fun <T> withDatabase(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase(block)
    }

    internal suspend fun <T> runInDatabase(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase(block)
    }

    internal suspend fun <T> runOnDatabase(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase(block)
    }

    internal suspend fun <T> useDatabase(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase(block)
    }

    /**
     * The same inside one Room transaction, so block's reads and writes commit together.
     */
    internal suspend fun <T> withTransaction(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase { db -> db.withTransaction { block(db) } }
    }

    internal suspend fun <T> runInTransaction(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase { db -> db.withTransaction { block(db) } }
    }

    internal suspend fun <T> runTransaction(database: ZennonixDatabase, block: suspend (ZennonixDB) -> T): T {
        return database.withDatabase { db -> db.withTransaction { block(db) } }
    }

    private fun toGigabytes(bytes: Long): String {
        return String.format(Locale.ENGLISH, "%.2f", bytes / (1024.0 * 1024.0 * 1024.0))
    }
}

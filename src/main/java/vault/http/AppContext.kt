package vault.http

import android.content.Context

/**
 * The application context the audit session reads, with the app's version as the audit records
 * carry it (versionCode as text).
 */
class AppContext(val context: Context) {
    private val packageInfo by lazy { context.packageManager.getPackageInfo(context.packageName, 0) }

    val versionName: String
        get() = packageInfo.versionName ?: ""

    @Suppress("DEPRECATION")
    val versionCode: String
        get() = packageInfo.versionCode.toString()
}

/*
 * Builds one of two values for an auto-lock alarm scheduler when invoked, chosen by kind. Kind 0
 * returns the system alarm service cast to AlarmManager. Any other kind returns a broadcast
 * PendingIntent aimed at AutoLockAlarmReceiver that carries the scheduler's store id under
 * "zuid_extra". Nothing is cached here, so each call builds a new value.
 */
package app.autolock

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.sdk.vault.providers.session.AutoLockAlarmReceiver

class AutoLockLazyInit(private val scheduler: AlarmAutoLockTimer, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val systemService = scheduler.context.getSystemService("alarm")
                systemService as AlarmManager
            }

            else -> {
                val appContext: LannoVoApplication = scheduler.context
                val intent = Intent(appContext, AutoLockAlarmReceiver::class.java)
                intent.putExtra("zuid_extra", scheduler.store.id)
                val pendingIntent = PendingIntent.getBroadcast(
                    scheduler.context,
                    434,
                    intent,
                    201326592
                )
                pendingIntent
            }
        }
    }
}

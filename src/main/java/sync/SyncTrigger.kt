package sync

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide

/**
 * Drops the images Glide keeps in memory for the app, among them the icons the vault screens read
 * from a vault's files, so the icons of a vault whose data is being cleared are not shown again
 * from memory. Glide allows this on the main thread only; from another thread it is posted there.
 */
class SyncTrigger(private val source: Context) : () -> Unit {
    override fun invoke() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(source).clearMemory()
        } else {
            Handler(Looper.getMainLooper()).post { Glide.get(source).clearMemory() }
        }
    }
}

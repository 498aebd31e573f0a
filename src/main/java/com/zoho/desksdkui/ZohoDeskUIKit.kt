/*
 * Helpers for the kit: flushUserData clears Glide's disk and memory caches and the files in the
 * attachments cache folder, and getInstanceFromParent looks up an object of a given type on the
 * host.
 */
package com.zoho.desksdkui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

fun flushUserData(context: Context) {
    try {
        // Glide requires disk cache clearing off the main thread, so it runs on an IO scheduler.
        Observable.just(context).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe {
            Glide.get(context).clearDiskCache()
        }
        Glide.get(context).clearMemory()
        // listFiles returns null when the folder is missing, so that case returns early.
        if (File(context.cacheDir, attachmentsFolder).listFiles() == null)
            return
        File(context.cacheDir, attachmentsFolder).listFiles().forEach {
            it.delete()
        }
    } catch (e: Exception) {
    }
}

val attachmentsFolder = "ZohoAttachments"

/**
 * Returns the activity if it is a T, else the parent fragment if it is a T, else null.
 */
inline fun <reified T> Fragment.getInstanceFromParent(): T? =
    (requireActivity() as? T
        ?: parentFragment as? T
            as? T)

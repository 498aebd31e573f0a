package com.zoho.accounts.lannovo.v2.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import app.auth.flow.AppShortcuts
import app.auth.flow.ShortcutFactory
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity

/**
 * The app's launcher shortcuts for the kind of user on the device: one who has set up MFA, one
 * signed in without it, and a guest. Every shortcut opens AppLockActivity with its from_shortcut
 * number.
 */
class ShortcutHelper {

    /**
     * The helper, or null below API 25, where there are no launcher shortcuts.
     */
    fun build(): ShortcutHelper? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) this else null
    }

    fun clearShortcuts(context: Context) {
        context.getSystemService(ShortcutManager::class.java)?.removeAllDynamicShortcuts()
    }

    /**
     * The base shortcuts with the devices panel.
     */
    fun addMfaShortcuts(context: Context) {
        AppShortcuts.updateDynamicShortcuts(context, -1)
    }

    /**
     * The base shortcuts only.
     */
    fun addLoginShortcuts(context: Context) {
        AppShortcuts.updateDynamicShortcuts(context, 0)
    }

    /**
     * A guest has only the authenticator's codes.
     */
    fun addGuestShortcuts(context: Context) {
        val intent = Intent("android.intent.action.MAIN", Uri.EMPTY, context, AppLockActivity::class.java)
            .putExtra("from_shortcut", 1)
        val shortcut = ShortcutFactory.otpAuthGuestUserPanelShortcut(context)
            .setShortLabel(context.getString(2131952738))
            .setLongLabel(context.getString(2131951906))
            .setIcon(Icon.createWithResource(context, 2131231597))
            .setIntent(intent)
            .build()
        ShortcutFactory.setDynamicShortcutList(context.getSystemService(ShortcutManager::class.java), arrayListOf(shortcut))
    }
}

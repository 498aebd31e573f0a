/*
 * Builds a context wrapper whose resources use the locale set on ZennonixModule, or wraps the
 * passed context unchanged when no locale is set.
 */
package com.zoho.zennonix.core

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList

class LocaleContextWrapper(context: Context) : ContextWrapper(context) {
    companion object {
        @Suppress("DEPRECATION")
        fun wrap(context: Context) : ContextWrapper {
            var context = context
            val locale = ZennonixModule.locale

            if (locale != null) {
                val configuration = context.resources.configuration
                // From API 24 the locale list also becomes the process default and a new
                // configuration context is created; older versions instead update the existing
                // resources' configuration in place.
                if (Build.VERSION.SDK_INT >= 24) {
                    val localeList = LocaleList(locale)
                    LocaleList.setDefault(localeList)
                    configuration.setLocales(localeList)
                    context = context.createConfigurationContext(configuration)
                } else {
                    configuration.locale = locale
                    context.resources.updateConfiguration(configuration,context.resources.displayMetrics)
                }
            }

            return LocaleContextWrapper(context)
        }
    }

}

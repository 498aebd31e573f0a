package com.zoho.accounts.lannovo.v2.ui.widgets

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * The home-screen entry of the authenticator widget: the launcher's app-widget broadcasts for it
 * arrive here and are drawn by [AuthenticatorWidget].
 */
class AuthenticatorWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = AuthenticatorWidget
}

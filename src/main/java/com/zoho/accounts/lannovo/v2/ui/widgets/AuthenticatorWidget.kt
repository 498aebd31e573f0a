/*
 * Draws the home-screen widget with Glance. provideGlance reads the widget's Preferences state,
 * picks dark or default colours, and passes that state to contentDark. contentDark shows either
 * the stored widget secrets as a list or a count badge, depending on a flag in the shared
 * preferences file.
 */
package com.zoho.accounts.lannovo.v2.ui.widgets

import android.content.Context
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import androidx.compose.runtime.currentComposer
import app.home.WidgetComposablesKt
import widget.WidgetColors
import widget.WidgetThemeKey

@Keep
object AuthenticatorWidget : GlanceAppWidget() {

    /**
     * Widget state is a Preferences store, which is what currentState<Preferences>() in
     * provideGlance reads back.
     */
    override var stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition


    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val prefs      = currentState<Preferences>()

            // Falls back to the stored theme preference when the widget state has none
            val isDarkMode = prefs[WidgetThemeKey.THEME] ?: context
                .getSharedPreferences(
                    "com.zoho.myzoho.prefs",
                    Context.MODE_PRIVATE
                )
                .getBoolean("widget_theme_pref", true)

            // Dark mode uses the fixed dark palette; otherwise the theme's default colours apply.
            val colors = if (isDarkMode) {
                WidgetColors.dark
            } else {
                GlanceTheme.colors
            }
            GlanceTheme(
                colors = colors,
                content = {
                    contentDark(prefs,context,isDarkMode)
                }
            )
        }
    }

    @Composable
    private
    fun contentDark(prefs: Preferences,context: Context,isDarkMode:Boolean) {

        // A state without a stored count shows 0 on the badge.
        val count = prefs[WidgetThemeKey.COUNT]?:0

        // The database must already be initialised; if it is still null, the !! throws before
        // anything is drawn.
        val dao = LannoVoDbHelper.database!!.tpaSecretsDao()
        val accounts = dao.getWidgetSecrets()
        val currentApp = context
            .getSharedPreferences(
                "com.zoho.myzoho.prefs",
                Context.MODE_PRIVATE
            )
        if (currentApp.getBoolean(
                "is_widget_enabled",
                false)

        ) {
            // The list gets the inverse of isDarkMode, so with the default dark theme it receives
            // false.
            WidgetComposablesKt.AccountList(accounts, !isDarkMode, currentComposer, 0)
        } else {
            WidgetComposablesKt.CountBadge(count, currentComposer, 0)
        }


    }
}

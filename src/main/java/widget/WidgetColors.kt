/*
 * Builds the widget's Glance colour providers in two steps. The six fixed colours below feed a
 * Material light scheme and a Material dark scheme. Every role of the published providers is then
 * read back from both schemes as a day and night pair. A role the app never sets, such as
 * onPrimary, still gets Material's default for each mode.
 */
package widget

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.glance.color.ColorProvider
import androidx.glance.color.ColorProviders
import androidx.glance.color.colorProviders

/**
 * The app's own widget palette. Its light and dark schemes carry the same widget colors (white
 * primary, grey secondary and tertiary, dark containers); the dark scheme's other roles are
 * Material's dark defaults. Each Glance role pairs the light and the dark value, and the widget
 * background is the secondary container.
 */
object WidgetColors {
    /**
     * Only these six values reach the scheme builders; every other role in both schemes comes from
     * the builders' defaults.
     */
    private val primary = Color(0xFFFFFFFF)
    /**
     * Secondary is also passed as tertiary, so the tertiary role matches secondary in both modes.
     */
    private val secondary = Color(0xFF838383)
    private val primaryContainer = Color(0xFF2E2E2E)
    private val onPrimaryContainer = Color(0xFFFFFFFF)
    private val secondaryContainer = Color(0xFF222222)
    private val inversePrimary = Color(0xFF0C9F77)

    /**
     * Roles not named here, such as onPrimary, background, surface and error, take
     * lightColorScheme's defaults.
     */
    private val light: ColorScheme = lightColorScheme(
        primary = primary,
        primaryContainer = primaryContainer,
        onPrimaryContainer = onPrimaryContainer,
        inversePrimary = inversePrimary,
        secondary = secondary,
        secondaryContainer = secondaryContainer,
        tertiary = secondary,
    )

    /**
     * Night gets the same arguments as light, so any difference between the two schemes lies only
     * in the roles left to each builder's defaults.
     */
    private val night: ColorScheme = darkColorScheme(
        primary = primary,
        primaryContainer = primaryContainer,
        onPrimaryContainer = onPrimaryContainer,
        inversePrimary = inversePrimary,
        secondary = secondary,
        secondaryContainer = secondaryContainer,
        tertiary = secondary,
    )

    /**
     * Each ColorProvider(day, night) takes the light scheme's value first and the night scheme's
     * value second, and Glance picks one by the system's night mode when the widget is drawn. For
     * example, primary gives the same colour either way, while onPrimary gives the light default
     * by day and the dark default by night.
     */
    val dark: ColorProviders = colorProviders(
        primary = ColorProvider(light.primary, night.primary),
        onPrimary = ColorProvider(light.onPrimary, night.onPrimary),
        primaryContainer = ColorProvider(light.primaryContainer, night.primaryContainer),
        onPrimaryContainer = ColorProvider(light.onPrimaryContainer, night.onPrimaryContainer),
        secondary = ColorProvider(light.secondary, night.secondary),
        onSecondary = ColorProvider(light.onSecondary, night.onSecondary),
        secondaryContainer = ColorProvider(light.secondaryContainer, night.secondaryContainer),
        onSecondaryContainer = ColorProvider(light.onSecondaryContainer, night.onSecondaryContainer),
        tertiary = ColorProvider(light.tertiary, night.tertiary),
        onTertiary = ColorProvider(light.onTertiary, night.onTertiary),
        tertiaryContainer = ColorProvider(light.tertiaryContainer, night.tertiaryContainer),
        onTertiaryContainer = ColorProvider(light.onTertiaryContainer, night.onTertiaryContainer),
        error = ColorProvider(light.error, night.error),
        errorContainer = ColorProvider(light.errorContainer, night.errorContainer),
        onError = ColorProvider(light.onError, night.onError),
        onErrorContainer = ColorProvider(light.onErrorContainer, night.onErrorContainer),
        background = ColorProvider(light.background, night.background),
        onBackground = ColorProvider(light.onBackground, night.onBackground),
        surface = ColorProvider(light.surface, night.surface),
        onSurface = ColorProvider(light.onSurface, night.onSurface),
        surfaceVariant = ColorProvider(light.surfaceVariant, night.surfaceVariant),
        onSurfaceVariant = ColorProvider(light.onSurfaceVariant, night.onSurfaceVariant),
        outline = ColorProvider(light.outline, night.outline),
        inverseOnSurface = ColorProvider(light.inverseOnSurface, night.inverseOnSurface),
        inverseSurface = ColorProvider(light.inverseSurface, night.inverseSurface),
        inversePrimary = ColorProvider(light.inversePrimary, night.inversePrimary),
        widgetBackground = ColorProvider(light.secondaryContainer, night.secondaryContainer),
    )
}

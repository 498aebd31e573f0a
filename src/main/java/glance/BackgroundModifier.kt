package glance

import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.unit.ColorProvider

/**
 * Renamed name of Glance's background(colorProvider) modifier; it is that modifier (every member handed
 * on to GlanceModifier.background(color)), so a caller can then() it onto a chain. In Kotlin because
 * Glance's own BackgroundModifier is internal.
 */
class BackgroundModifier(color: ColorProvider) : GlanceModifier by GlanceModifier.background(color)

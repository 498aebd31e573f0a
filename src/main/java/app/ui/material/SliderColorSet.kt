package app.ui.material

/**
 * The ten colours of a material Slider (SliderDefaults.colors), packed, in its order; Sliders
 * hands them on to SliderDefaults.colors.
 */
class SliderColorSet(
    @JvmField val thumbColor: Long,
    @JvmField val disabledThumbColor: Long,
    @JvmField val activeTrackColor: Long,
    @JvmField val inactiveTrackColor: Long,
    @JvmField val disabledActiveTrackColor: Long,
    @JvmField val disabledInactiveTrackColor: Long,
    @JvmField val activeTickColor: Long,
    @JvmField val inactiveTickColor: Long,
    @JvmField val disabledActiveTickColor: Long,
    @JvmField val disabledInactiveTickColor: Long,
)

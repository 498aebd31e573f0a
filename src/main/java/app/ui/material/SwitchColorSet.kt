package app.ui.material

/**
 * The eight colours of a material Switch, packed, the track colours already at their alpha (as
 * SwitchDefaults.colors makes them); Switches hands them on to SwitchDefaults.colors.
 */
class SwitchColorSet(
    @JvmField val checkedThumbColor: Long,
    @JvmField val checkedTrackColor: Long,
    @JvmField val uncheckedThumbColor: Long,
    @JvmField val uncheckedTrackColor: Long,
    @JvmField val disabledCheckedThumbColor: Long,
    @JvmField val disabledCheckedTrackColor: Long,
    @JvmField val disabledUncheckedThumbColor: Long,
    @JvmField val disabledUncheckedTrackColor: Long,
)

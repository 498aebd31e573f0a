package zennonix.device

/**
 * The screen's orientation as the SDK reports it; value is the number sent with each stat, Android's
 * own Configuration.ORIENTATION_* numbers (chosen for the stand-in server).
 */
enum class DeviceOrientation(val value: Int) {
    UNDEFINED(0),
    PORTRAIT(1),
    LANDSCAPE(2)
}

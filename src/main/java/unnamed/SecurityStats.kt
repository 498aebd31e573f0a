package unnamed

/**
 * The account's year-in-review counts that pick the badge shown at the end of the wrapped screens:
 * how many pro items and cyber items the user has, and whether a game saver is among them.
 */
class SecurityStats(
    val proCount: Int = 0,
    val cyberCount: Int = 0,
    val gameSaver: Boolean = false,
) {
    fun hasGameSaver(): Boolean = gameSaver

    /** Nothing to show: no pro item, no cyber item and no game saver. */
    val isEmpty: Boolean
        get() = proCount == 0 && cyberCount == 0 && !gameSaver
}

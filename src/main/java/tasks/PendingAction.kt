package tasks

/**
 * A step posted to a handler or queue to run later; kind tells the posting sites apart.
 */
class PendingAction(
    @JvmField val action: Function0<*>,
    @JvmField val kind: Int
) : Runnable {
    fun perform() {
        action.invoke()
    }

    override fun run() = perform()
}

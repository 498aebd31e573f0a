package app.flow

/**
 * The timeout a debounced flow waits after each value before passing it on: the same
 * [timeoutMillis] for every value.
 */
class DebounceTimeout(private val timeoutMillis: Int) : (Any?) -> Long {
    override fun invoke(value: Any?): Long = timeoutMillis.toLong()
}

package app.vault.callbacks

class DrainLoopTask(
    val producer: CountResultHandler,
) {
    // Yields each value from the producer until it returns null.
    suspend fun SequenceScope<Any>.run() {
        while (true) {
            // A null result ends the sequence and is never yielded.
            val next = producer.invoke() ?: break
            yield(next)
        }
    }
}

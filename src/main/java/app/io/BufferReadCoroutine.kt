/*
 * Processes one buffer borrowed from the pool, then returns it to the pool even when processing
 * throws.
 */
package app.io

internal suspend fun BufferProcessor.readBuffer() {
    val buffer = bufferPool.borrow()
    try {
        processBuffer(buffer)
    }
    finally {
        bufferPool.recycle(buffer)
    }
}

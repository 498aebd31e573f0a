/*
 * Renders a throwable and its cause chain as stack-trace text for crash records. Each throwable
 * adds a class-and-message header, prefixed by Caused by after the first, followed by one
 * tab-indented frame line per element.
 */
package com.zoho.zennonix.crash

import android.annotation.SuppressLint
import java.io.ByteArrayOutputStream

internal object StackTrace {

    const val MAX_STACK_TRACE_LENGTH = 200000
    /**
     * Caps the chain at ten throwables, counting the top one, so a cyclic or very deep cause chain
     * still ends.
     */
    private const val CAUSE_DEPTH = 10

    @SuppressLint("DefaultLocale")
    fun Throwable.processThrowable():String {
        val stackTraceNotifier = this
        val buffer = ByteArrayOutputStream()

        var ex: Throwable? = stackTraceNotifier
        var depth = 1

        fun StackTraceElement.format(): String {
            val classPath = "$className($fileName:$lineNumber)"
            return "\n\tat $classPath"
        }

        while (ex != null && depth <= CAUSE_DEPTH) {
            val causedBy = if (depth > 1) {
                "\nCaused by: "
            } else ""

            // Anonymous and local classes have no canonical name and print as empty; a null
            // message prints as the word null.
            val exceptionInfo = "$causedBy${ex.javaClass.canonicalName ?: ""}: ${ex.message}"
            buffer.write(exceptionInfo.toByteArray())

            ex.stackTrace.forEach { element ->
                buffer.write(element.format().toByteArray())
            }

            depth++
            ex = ex.cause
        }

        return String(buffer.toByteArray())
    }
}

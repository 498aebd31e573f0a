package com.zoho.apptics.feedback.data

/**
 * One line of the feedback screens' logs or diagnostics list; a header line names a diagnostics
 * section.
 */
data class LogData(val log: String, val isHeader: Boolean)

package compat

/** The shrunk build's name of androidx.core.content.ContextCompat. */
typealias ContextUtils = androidx.core.content.ContextCompat

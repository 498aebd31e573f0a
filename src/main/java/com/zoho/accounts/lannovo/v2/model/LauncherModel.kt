/*
 * Immutable value for one app entry: its name, a long and a short description, a type code and two
 * icon strings.
 */
package com.zoho.accounts.lannovo.v2.model

data class LauncherModel(
    val appName: String,
    val appDescriptionBig: String,
    val appDescriptionSmall: String,
    val type: Int,
    val smallIcon: String,
    val bigIcon: String

)

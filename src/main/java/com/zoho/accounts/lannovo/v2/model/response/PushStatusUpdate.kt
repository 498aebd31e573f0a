/*
 * Wraps the single href link that a push verification reply carries.
 */
package com.zoho.accounts.lannovo.v2.model.response

data class PushStatusUpdate (
    val href: String,
)

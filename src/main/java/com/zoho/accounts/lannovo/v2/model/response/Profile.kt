/*
 * Holds a user's basic profile fields, and every property can be reassigned.
 */
package com.zoho.accounts.lannovo.v2.model.response

data class Profile (
    var firstName: String,
    var country: String,
    var displayName: String,
    var timeZone: String,
    var language: String,
    var gender: Int
)

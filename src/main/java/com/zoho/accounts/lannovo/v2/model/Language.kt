/*
 * Language entry with an optional display name and a required code.
 */
package com.zoho.accounts.lannovo.v2.model

data class Language(val DISPLAY_NAME: String?, val CODE: String)

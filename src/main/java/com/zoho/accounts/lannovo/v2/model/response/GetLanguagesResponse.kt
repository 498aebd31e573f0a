/*
 * Gson reads the JSON key "LANGUAGE" into a list of Language entries, keeping the key's upper
 * case.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.Language

data class GetLanguagesResponse(@SerializedName("LANGUAGE")val language: List<Language>): CommonResponse()

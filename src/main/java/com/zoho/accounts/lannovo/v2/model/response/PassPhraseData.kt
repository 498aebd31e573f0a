/*
 * Response model holding a single link string in its href field.
 */
package com.zoho.accounts.lannovo.v2.model.response

data class PassPhraseData(val href:String)

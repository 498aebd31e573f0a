/*
 * Pairs a secret string with an href string; neither may be null.
 */
package com.zoho.accounts.lannovo.v2.model

data class PassPhraseData (val secret:String , val href:String )

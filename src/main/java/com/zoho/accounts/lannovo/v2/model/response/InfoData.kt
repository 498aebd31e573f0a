/*
 * Holds an index and a count, with enc_provider optional at construction.
 */
package com.zoho.accounts.lannovo.v2.model.response

data class InfoData(val index: Int, val count: Int, val enc_provider: String = "")

/*
 * Pairs one TPASecrets with its TPAModified record as one value.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.zoho.accounts.lannovo.v2.model.db.TPAModified

data class TpaWithModifiedData(val TpaSecret:TPASecrets,val modifiedData:TPAModified)

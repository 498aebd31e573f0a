/*
 * Extension functions on HashMap<String, Any> that fill request parameter maps. Each add function
 * writes fixed keys and replaces any value already under them. getFeatureFlags and
 * skipPlainTextConversion instead move an entry from the receiver map into a separate headerParam
 * map, so a caller can fill one map and then split those entries out.
 */
package com.zoho.desk.provider.utils

import com.zoho.desk.core.ZDeskSdk
import java.util.ArrayList
import java.util.HashMap

private const val AUTHORIZATION = "Authorization"
private const val ORG_ID = "orgId"
private const val DEPARTMENT_ID = "departmentId"
private const val FROM = "from"
private const val LIMIT = "limit"
private const val ATTACHMENT_IDS = "attachmentIds"
private const val SKIP_PLAIN_TEXT_CONVERSION = "skipPlainTextConversion"
private const val STATUS = "status"
private const val ACCOUNT_ID = "accountId"
private const val VIEW_ID = "viewId"
private const val OWNER_ID = "ownerId"
private const val MODULE = "module"
private const val SEARCH_STRING = "searchStr"
private const val FEATURE_FLAG = "featureFlags"

/**
 * The lookup uses FEATURE_FLAGS from the constants file while the write uses the local
 * FEATURE_FLAG; both hold "featureFlags", so the key name is unchanged. Removing the entry
 * afterwards leaves it only in headerParam.
 */
internal fun HashMap<String, Any>.getFeatureFlags(headerParam: HashMap<String, Any>) {
    if (this.containsKey(FEATURE_FLAGS)) {
        headerParam[FEATURE_FLAG] = this[FEATURE_FLAGS] ?: ""
        this.remove(FEATURE_FLAGS)
    }
}

internal fun HashMap<String, Any>.skipPlainTextConversion(headerParam: HashMap<String, Any>) {
    // Same move as getFeatureFlags, with a literal key equal to SKIP_PLAIN_TEXT_CONVERSION; a key
    // mapped to null copies an empty string instead.
    if (this.containsKey("skipPlainTextConversion")) {
        headerParam[SKIP_PLAIN_TEXT_CONVERSION] = this[SKIP_PLAIN_TEXT_CONVERSION] ?: ""
        this.remove(SKIP_PLAIN_TEXT_CONVERSION)
    }
}

/**
 * The token is stored exactly as passed, so any scheme prefix must already be part of it; the
 * User-Agent value comes from the ZDeskSdk singleton.
 */
internal fun HashMap<String, Any>.addAuthorization(oAuthToken: String) {
    this[AUTHORIZATION] = oAuthToken
    this["User-Agent"] =  ZDeskSdk.getInstance().userAgent
}
internal fun HashMap<String, Any>.addHeaderParams(oAuthToken: String, orgId: String) {
    this[AUTHORIZATION] = oAuthToken
    this[ORG_ID] = orgId
    this["User-Agent"] =  ZDeskSdk.getInstance().userAgent
}

internal fun HashMap<String, Any>.addDepartment(departmentId: String) {
    this[DEPARTMENT_ID] = departmentId
}

internal fun HashMap<String, Any>.addFrom(from: Int) {
    this[FROM] = from
}

internal fun HashMap<String, Any>.addLimit(limit: Int) {
    this[LIMIT] = limit
}

internal fun HashMap<String, Any>.addAttachments(attachmentList: ArrayList<String>) {
    this[ATTACHMENT_IDS] = attachmentList
}

internal fun HashMap<String, Any>.addStatus(status: String) {
    this[STATUS] = status
}
internal fun HashMap<String, Any>.addAccount(accountId: String) {
    this[ACCOUNT_ID] = accountId
}
internal fun HashMap<String, Any>.addView(viewId: String) {
    this[VIEW_ID] = viewId
}

internal fun HashMap<String, Any>.addOwnerId(ownerId: String) {
    this[OWNER_ID] = ownerId
}

internal fun HashMap<String, Any>.addModule(module: String) {
    this[MODULE] = module
}

internal fun HashMap<String, Any>.addSearchString(module: String) {
    this[SEARCH_STRING] = module
}

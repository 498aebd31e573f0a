/*
 * Moves authenticator secrets between the local TPASecrets and TPAGroup records and other shapes.
 * One Gson reply holds a page of tpsecret entries. Extension functions map TPASecrets to watch,
 * export and reset-passphrase summary models, and rebuild TPASecrets from exported entries. The
 * getJsonFormat overloads build sync payloads. A nonzero created_time sends the whole record.
 * Otherwise only the fields whose modification time is nonzero are sent. Secrets are wrapped by
 * getJsonSecret and AES-GCM encrypted with the current user's passphraseSecret.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.AuthCodeInfo as TpSecret
import com.google.gson.JsonObject
import com.zoho.accounts.lannovo.sharedmodule.AuthenticatorForWatch
import com.zoho.accounts.lannovo.v2.model.ResetPassphraseSummaryModel
import com.zoho.accounts.lannovo.v2.model.db.GroupModified
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt
import org.json.JSONObject

/**
 * One page of secrets; hasMore says whether the server holds further pages.
 */
data class AuthenticatorResponse(
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("tpsecret")
    val tpSecret: List<TpSecret>
) : CommonResponse()


/**
 * Gives every entry the same state, 0 by default, and renames durations to period, appLogo to logo
 * and appId to id.
 */
fun List<TPASecrets>.asWatchModel(state: Int = 0) = map {
    AuthenticatorForWatch(
        secret = it.appSecret,
        appName = it.appName,
        label = it.label,
        period = it.durations,
        digits = it.digits,
        logo = it.appLogo,
        zuid = it.zuid,
        iconPath = it.iconPath,
        state = state,
        algorithm = it.algorithm,
        index = it.index,
        id = it.appId
    )
}

/**
 * Same mapping as the list version, but the caller must pass state.
 */
fun TPASecrets.asWatchModel(state: Int) = with(this) {
    AuthenticatorForWatch(
        secret = appSecret,
        appName = appName,
        label = label,
        period = durations,
        digits = digits,
        logo = appLogo,
        zuid = zuid,
        iconPath = iconPath,
        state = state,
        algorithm = algorithm,
        index = index,
        id = appId
    )
}

/**
 * The mapping is positional, so it must follow the AuthenticatorExports parameter order; zuid,
 * algorithm, index and appId are left out of the export.
 */
fun List<TPASecrets>.asExportModel() = map {
    AuthenticatorExports(it.appSecret,it.appName,it.label,it.durations,it.digits,it.appLogo,it.iconPath)
}

/**
 * Each new entry gets the previous entry's appId as head, starting from "-1", so the imported
 * entries form a chain.
 */
fun List<AuthenticatorExports>.asImportModel(zuid:String, groupId: String): List<TPASecrets> {
    var head = "-1"
    var tell = System.currentTimeMillis()
    var index = 100
    // For three entries starting at time T, the first arguments are T, T+1 and T+2, and the
    // indexes are 100, 99 and 98.
    return map {
        val iconPath = it.iconPath ?: ""
        // Durations come from the exported entry; cloudSync is 1 (a new account) and the
        // algorithm keeps its default.
        TPASecrets(tell.toString(), head, groupId, it.appName, it.logo, it.period, it.label, it.secret, 1, zuid, index, iconPath, it.digits).also {tpa ->
            head = tpa.appId
            index--
            tell++
        }
    }
}

fun TPASecrets.toResetPassphraseSummaryModel(isLocallyAvailable: Int) = ResetPassphraseSummaryModel(label, appName, isLocallyAvailable)

/**
 * Unlike the single-entry version, availability defaults to 1.
 */
fun List<TPASecrets>.toResetPassphraseSummaryModel(availability: Int = 1) = map {
    ResetPassphraseSummaryModel(it.label, it.appName, availability)
}

/**
 * app_id and state are always sent, and is_head only for the first entry; app_details is built
 * alongside and attached at the end.
 */
fun getJsonFormat(modifiedTime: TPAModified, tpaSecrets: TPASecrets, isFirst: Boolean): JsonObject {
    val credObject = JsonObject()
    val appDetailsObject = JsonObject()
    credObject.addProperty("app_id", tpaSecrets.appId)
    credObject.addProperty("state", modifiedTime.sync)
    if (isFirst)
        credObject.addProperty("is_head", true)
    // A created entry returns the full record at once, with created_time as its only timestamp;
    // the per-field times below are skipped.
    if (modifiedTime.created_time != 0.toLong()) {
        credObject.addProperty("app_name", tpaSecrets.appName)
        credObject.addProperty("app_logo", tpaSecrets.appLogo)
        credObject.addProperty("durations", tpaSecrets.durations)
        credObject.addProperty("label", tpaSecrets.label)
        val user = MyZohoUtil().getCurrentUser()
        // The user is read on each call; the secret is JSON-wrapped before encryption.
        credObject.addProperty("app_secret", AESCrypt().encryptAES(getJsonSecret(tpaSecrets.appSecret), user.passphraseSecret, "GCM"))
        credObject.addProperty("next_id", tpaSecrets.nextId)
        appDetailsObject.addProperty("created_time", modifiedTime.created_time)
        appDetailsObject.addProperty("app_logo_name", tpaSecrets.iconPath)
        // Only the algorithm name after its first four characters is sent.
        appDetailsObject.addProperty("algorithm", tpaSecrets.algorithm.drop(4))
        credObject.add("app_details", appDetailsObject)
        return credObject
    }

    // Each changed field goes on the top-level object, and its time goes in app_details.
    if (modifiedTime.app_name_time != 0.toLong()) {
        credObject.addProperty("app_name", tpaSecrets.appName)
        appDetailsObject.addProperty("app_name_time", modifiedTime.app_name_time)
    }
    if (modifiedTime.label_time != 0.toLong()) {
        credObject.addProperty("label", tpaSecrets.label)
        appDetailsObject.addProperty("label_time", modifiedTime.label_time)
    }
    if (modifiedTime.next_id_time != 0.toLong()) {
        credObject.addProperty("next_id", tpaSecrets.nextId)
        appDetailsObject.addProperty("next_id_time", modifiedTime.next_id_time)
    }
    if (modifiedTime.app_logo_time != 0.toLong()) {
        appDetailsObject.addProperty("app_logo_time", modifiedTime.app_logo_time)
        appDetailsObject.addProperty("app_logo_name", tpaSecrets.iconPath)
        credObject.addProperty("app_logo", tpaSecrets.appLogo)
    }
    if (modifiedTime.app_secret_time != 0.toLong()) {
        val user = MyZohoUtil().getCurrentUser()
        appDetailsObject.addProperty("app_secret_time", modifiedTime.app_secret_time)
        credObject.addProperty("app_secret", AESCrypt().encryptAES(getJsonSecret(tpaSecrets.appSecret), user.passphraseSecret, "GCM"))
    }



    // If no time is nonzero, app_details is still attached, empty.
    credObject.add("app_details", appDetailsObject)


    return credObject
}

/**
 * group_id is always sent.
 */
fun getJsonFormat(modifiedTime: GroupModified?, group: TPAGroup, isFirst: Boolean): JsonObject {

    val credObject = JsonObject()
    credObject.addProperty("group_id", group.serverGroupId)

    // With no modification record, only a first group also gets is_head and an empty
    // group_details; any other group sends group_id alone.
    if (modifiedTime != null)
    {
        val appDetailsObject = JsonObject()
        if (isFirst)
            credObject.addProperty("is_head", true)
        credObject.addProperty("state", modifiedTime.sync)
        // A created group returns group_name and next_id at once, skipping the per-field times.
        if (modifiedTime.created_time != 0.toLong()) {
            credObject.addProperty("group_name", group.groupName)

            credObject.addProperty("next_id", group.nextId)
            appDetailsObject.addProperty("created_time", modifiedTime.created_time)

            credObject.add("group_details", appDetailsObject)
            return credObject
        }
        if (modifiedTime.group_name_time != 0.toLong()) {
            credObject.addProperty("group_name", group.groupName)
            appDetailsObject.addProperty("group_name_time", modifiedTime.group_name_time)
        }

        if (modifiedTime.next_id_time != 0.toLong()) {
            credObject.addProperty("next_id", group.nextId)
            appDetailsObject.addProperty("next_id_time", modifiedTime.next_id_time)
        }
        credObject.add("group_details", appDetailsObject)
    }else if(isFirst){
        val appDetailsObject = JsonObject()
        credObject.addProperty("is_head", true)
        credObject.add("group_details", appDetailsObject)
    }


    return credObject
}

/**
 * Gives the raw secret as {"secret": value}, with org.json handling the escaping.
 */
fun getJsonSecret(secret: String): String {
    return JSONObject().put("secret", secret).toString()
}

/*
 * Extension functions turn a list of AuthenticatorExternal entries into three other models: export
 * records, reset-passphrase summaries and chained TPASecrets entries. Each one walks the list in
 * order and returns a new list of the same size.
 */
@file:JvmName("AuthenticatorExternalKt")

package com.zoho.accounts.lannovo.v2.model

import com.zoho.accounts.lannovo.v2.model.response.AuthenticatorExports
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

fun List<AuthenticatorExternal>.asExportModel(): List<AuthenticatorExports> {
    val exports = ArrayList<AuthenticatorExports>()

    this.forEach {
        val export = AuthenticatorExports(
            secret = it.secret,
            appName = it.issuer,
            label = it.email,
            period = it.period,
            digits = it.digits
        )

        exports.add(export)
    }

    return exports
}

fun List<AuthenticatorExternal>.toResetPassphraseSummaryModel(): List<ResetPassphraseSummaryModel> {
    val models = ArrayList<ResetPassphraseSummaryModel>()

    this.forEach {
        // A null tpaCode gives 2, and a tpaCode that is not numeric makes toInt throw
        // NumberFormatException.
        val model = ResetPassphraseSummaryModel(
            email = it.email,
            issuer = it.issuer,
            locallyAvailable = it.tpaCode?.toInt() ?: 2
        )

        models.add(model)
    }

    return models
}

fun List<AuthenticatorExternal>.toGroupModel(zuid: String): List<TPASecrets> {
    // Positions count down from 100, so the first entry gets 100, the second 99, and so on, while
    // timestamps count up by one from the current time.
    var position = 100
    var timeStamp = System.currentTimeMillis()
    val groupModels = ArrayList<TPASecrets>()
    // The first entry has no predecessor, so it gets "-1" as its previous app id.
    var prevGroupAppId = "-1"

    this.forEach {
        // Each entry is chained to the app id of the one created before it
        val groupModel = TPASecrets(
            timeStamp.toString(),
            prevGroupAppId,
            zuid + "100001",
            it.issuer,
            0,
            30000,
            it.email,
            it.secret,
            1,
            zuid,
            position
        )

        position -= 1
        timeStamp++
        prevGroupAppId = groupModel.appId
        groupModels.add(groupModel)
    }

    return groupModels
}

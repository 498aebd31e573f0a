/*
 * Holds the details of one session: ids, creation time, app, device, OS, location, date, IP info,
 * a type code and primary/current flags.
 */
package com.zoho.accounts.lannovo.v2.model

import app.model2.IpInfo as IPInfo

data class ActiveSessions(
    var createdTime: String?,
    var sessionId: String,
    var clientId: String?,
    var appName: String?,
    var deviceName: String?,
    var os: String?,
    var location: String?,
    var date: String?,
    var ipInfo: IPInfo,
    var type: Int,
    var isPrimary: Boolean,
    var isCurrent: Boolean?
)

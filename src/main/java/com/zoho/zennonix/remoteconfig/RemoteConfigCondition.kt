package com.zoho.zennonix.remoteconfig

/**
 * One remote-config condition as the server's all_condition list gives it: its id and name, the
 * parameter it applies to, and its criteria (a criterion key such as "appversion" or
 * "countries" with the values that fulfil it).
 */
class RemoteConfigCondition(
    val conditionID: String,
    val conditionName: String
) {
    var paramUsed: String? = null

    var criterion: HashMap<String, ArrayList<String>>? = HashMap()
}

package com.zoho.zennonix.remoteconfig

/**
 * One remote-config parameter as the server's all_parameter list gives it: its id, name and
 * default value, and the value it takes under each condition (keyed by condition id).
 */
class RemoteConfigParam(
    val paramID: String,
    val paramName: String,
    val defaultValue: String
) {
    val conditionsAndValues = HashMap<String, String>()
}

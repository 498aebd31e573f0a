package remoteconfig

/**
 * One remote-config condition RemoteConfigStore reads from the server's all_condition list: its
 * id and name and its criteria (a criterion key such as "appversion" or "countries" with the
 * values that fulfil it).
 */
internal class ConfigCondition {
    var id: String? = null

    var name: String? = null

    var criteria: HashMap<String, ArrayList<String>>? = null
}

package remoteconfig

/**
 * One remote-config parameter RemoteConfigStore reads from the server's all_parameter list: its
 * id, name and default value, and the value it takes under each condition (keyed by condition id).
 */
internal class ConfigParameter {
    var id: String? = null

    var name: String? = null

    var defaultValue: String = ""

    var conditionValues: HashMap<String, String> = HashMap()
}

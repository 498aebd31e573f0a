/*
 * Converts the JSON replies to the audit config and send requests to Kotlin objects and back,
 * using hand-written serializers. Each serializer handles the whole reply as one JsonObject
 * through a JSON decoder or encoder, so the casts throw when any other format is used. Config
 * replies are read leniently: missing or mistyped meta fields fall back to 0, false or an empty
 * string, and an absent meta or error object leaves that property null. Send replies keep the raw
 * object as it arrived.
 */
package audit.sender

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The answer to the audit config request (/mobile/v2/getConfigs): the send thresholds and the
 * audit host in meta, or an error with its code (e.g. INVALID_OAUTHTOKEN).
 */
class ConfigResponse(val meta: Meta?, val error: Error?) {
    /**
     * sendLogsTimeMinutes: the send interval in minutes; sendLogsCount: the stored logs that
     * trigger a send; domainName: the first host label later sends go to.
     */
    class Meta(val sendLogsTimeMinutes: Int, val sendLogsCount: Int, val skipAudit: Boolean, val domainName: String)

    class Error(val code: String?)

    companion object {
        /**
         * Gives callers the same serializer() entry point that a generated serializable class
         * would have.
         */
        fun serializer(): KSerializer<ConfigResponse> = ConfigResponseSerializer
    }
}

internal object ConfigResponseSerializer : KSerializer<ConfigResponse> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): ConfigResponse {
        val root = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // A meta key that is absent or not an object gives null meta. A field such as
        // "sendLogsCount":"x" becomes 0, but a field that holds an object or array makes
        // jsonPrimitive throw instead of defaulting.
        val meta = (root["meta"] as? JsonObject)?.let {
            ConfigResponse.Meta(
                it["sendLogsTimeMinutes"]?.jsonPrimitive?.intOrNull ?: 0,
                it["sendLogsCount"]?.jsonPrimitive?.intOrNull ?: 0,
                it["skipAudit"]?.jsonPrimitive?.booleanOrNull ?: false,
                it["domainName"]?.jsonPrimitive?.contentOrNull ?: ""
            )
        }
        // A missing or null code leaves Error.code null, while the Error object itself still
        // exists.
        val error = (root["error"] as? JsonObject)?.let { ConfigResponse.Error(it["code"]?.jsonPrimitive?.contentOrNull) }
        return ConfigResponse(meta, error)
    }

    override fun serialize(encoder: Encoder, value: ConfigResponse) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            // A null meta or error is left out rather than written as null, so reading the output
            // back gives null again.
            value.meta?.let {
                put("meta", buildJsonObject {
                    put("sendLogsTimeMinutes", it.sendLogsTimeMinutes)
                    put("sendLogsCount", it.sendLogsCount)
                    put("skipAudit", it.skipAudit)
                    put("domainName", it.domainName)
                })
            }
            // A null code is written as JSON null, which contentOrNull reads back as null.
            value.error?.let { put("error", buildJsonObject { put("code", it.code) }) }
        })
    }
}

/**
 * The answer to a send of audit logs (/mobile/v2/agent/sendmessage); only its status is read.
 */
class SendMessageResponse(val body: JsonObject) {
    companion object {
        fun serializer(): KSerializer<SendMessageResponse> = SendMessageResponseSerializer
    }
}

internal object SendMessageResponseSerializer : KSerializer<SendMessageResponse> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    /**
     * A reply whose root is not a JSON object throws here.
     */
    override fun deserialize(decoder: Decoder): SendMessageResponse =
        SendMessageResponse((decoder as JsonDecoder).decodeJsonElement().jsonObject)

    override fun serialize(encoder: Encoder, value: SendMessageResponse) {
        (encoder as JsonEncoder).encodeJsonElement(value.body)
    }
}

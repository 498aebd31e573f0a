package utils

import com.zoho.zennonix.crash.StackTrace
import org.json.JSONObject

/**
 * Turns a caught throwable into the JSON record of a non-fatal, in the shape the crash module's
 * records take: its name, its stack trace as text and the caller's extra properties.
 */
object ThrowableSerializer {

    @JvmStatic
    fun toJson(t: Throwable, extras: JSONObject?): JSONObject {
        val json = JSONObject()
        // A throwable with no message is recorded with an empty issue name.
        json.put("issuename", t.message ?: "")
        json.put("message", with(StackTrace) { t.processThrowable() })
        json.put("happenedat", System.currentTimeMillis())
        // Missing extras are sent as an empty object rather than null.
        json.put("customproperties", extras ?: JSONObject())
        // The kind of record, beside the ANR record's "native": value chosen for the stand-in server.
        json.put("errortype", "nonfatal")
        return json
    }
}

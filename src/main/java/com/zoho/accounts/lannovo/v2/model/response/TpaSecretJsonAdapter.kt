/*
 * Converts a Gson JSON array of objects into an ArrayList of TPASecrets, adding one entry per
 * element in order. The optional app_details value is a string of nested JSON, parsed separately
 * with org.json to set iconPath, algorithm and digits. These fall back to an empty string, SHA1
 * and 6 when app_details or one of its keys is absent. A null element gives an empty list, while a
 * non-array input or a non-object item throws IllegalStateException.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import org.json.JSONObject
import java.lang.reflect.Type

class TpaSecretJsonAdapter : JsonDeserializer<Any> {
    override fun deserialize(element: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        if (element == null) return arrayListOf<TPASecrets>()
        if (element !is JsonArray) throw IllegalStateException("Not a JSON Array: $element")

        val tpaSystemData = ArrayList<TPASecrets>()

        for (childElement in element) {
            if (childElement !is JsonObject) {
                throw IllegalStateException("Not a JSON Object: $childElement")
            }

            // These keys are read without a has check, so each one must be present in every
            // object.
            val tpaSecrets = TPASecrets(childElement["app_id"].getAsString(), childElement["next_id"].getAsString())
            tpaSecrets.appLogo = childElement["app_logo"].getAsInt()
            tpaSecrets.appName = childElement["app_name"].getAsString()
            val durations = childElement["durations"].getAsInt()
            // Durations below 1 fall back to 30.
            tpaSecrets.durations = if (durations < 1) 30 else durations
            tpaSecrets.label = childElement["label"].getAsString()
            tpaSecrets.appSecret = childElement["app_secret"].getAsString()

            if (childElement.has("app_details")) {
                // app_details holds JSON text rather than an object, so it is parsed a second
                // time; invalid text throws JSONException.
                val jsonObject = JSONObject(childElement["app_details"].getAsString())

                // The logo name is kept only when appLogo is nonzero, so appLogo 0 gives an empty
                // iconPath even if app_logo_name exists.
                tpaSecrets.iconPath = if (tpaSecrets.appLogo != 0 && jsonObject.has("app_logo_name"))
                    jsonObject.getString("app_logo_name") else ""

                tpaSecrets.algorithm = if (jsonObject.has("algorithm"))
                    algorithmOf(jsonObject.getString("algorithm")) else "SHA1"

                tpaSecrets.digits = if (jsonObject.has("digits"))
                    jsonObject.getInt("digits") else 6
            } else {
                tpaSecrets.iconPath = ""
                tpaSecrets.algorithm = "SHA1"
                tpaSecrets.digits = 6
            }

            tpaSystemData.add(tpaSecrets)
        }
        return tpaSystemData
    }

    /**
     * Maps the raw JSON `algorithm` value to one of the supported names, ignoring case.
     * Blank or unrecognised values fall back to SHA1.
     */
    private fun algorithmOf(value: String): String {
        if (value.isBlank() || value.equals("SHA1", ignoreCase = true)) return "SHA1"
        // For example "sha512" returns "SHA512", while "MD5" returns "SHA1".
        return listOf("SHA256", "SHA512", "SHA224", "SHA384")
            .firstOrNull { value.equals(it, ignoreCase = true) }
            ?: "SHA1"
    }
}

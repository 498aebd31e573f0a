/*
 * Turns an otpauth-migration export URI into a list of TPASecrets, plus the batch fields of the
 * decoded MigrationPayload. The String overload only parses the URI and delegates to the Uri
 * overload. That overload Base64-decodes the data parameter, parses it as a protobuf payload and
 * converts each supported entry. Entries that are dropped leave no record apart from the total
 * count.
 */
package com.zoho.accounts.lannovo.v2.utils.auth

import android.net.Uri
import android.util.Base64
import com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload
import com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.Algorithm.ALGORITHM_SHA256
import com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.Algorithm.ALGORITHM_SHA512
import com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.DigitCount.DIGIT_COUNT_EIGHT
import com.zoho.accounts.lannovo.GoogleAuthProto.MigrationPayload.OtpType.OTP_TYPE_HOTP
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import java.util.regex.Pattern
import org.apache.commons.codec.binary.Base32

class TotpExportParser {

    fun parseGoogleExportUri(uriString: String, groupId: String, zuid:String): GoogleAuthImportData? {
        val uri = Uri.parse(uriString)
        return parseGoogleExportUri(uri, groupId, zuid)
    }

    fun parseGoogleExportUri(uri: Uri, groupId: String, zuid:String): GoogleAuthImportData? {
        // A scheme, host or missing data parameter that does not match yields null, but malformed
        // Base64 or protobuf bytes throw instead.
        if (uri.scheme != "otpauth-migration") return null
        if (uri.host != "offline") return null
        val content = uri.getQueryParameter("data") ?: return null
        val buf = Base64.decode(content, Base64.NO_WRAP)
        val payload = MigrationPayload.parseFrom(buf)
        val tpaList = mutableListOf<TPASecrets>()
        val currentTime = System.currentTimeMillis()
        // each secret is created with the id of the last accepted one
        var previousId = "-1"
        for ((index, otpParameters) in payload.otpParametersList.withIndex()) {
            // Ids come from the loop index, so skipped entries leave gaps: with a time of 1000,
            // kept entries at index 0 and 2 get "1000" and "1002".
            val id = (index+currentTime).toString()
            val tpa = TPASecrets(id, previousId)
            tpa.digits = when (otpParameters.digits) {
                DIGIT_COUNT_EIGHT -> 8
                else -> 6
            }
            val base32 = Base32()
            // The raw secret bytes are re-encoded as padded Base32, so a 20-byte secret becomes 32
            // characters.
            val secret = base32.encodeAsString(otpParameters.secret.toByteArray())
            // Only time-based, 6-digit entries with a Base32 secret of at most 150 characters are
            // kept; the rest are skipped and do not advance previousId.
            if (otpParameters.type != OTP_TYPE_HOTP &&
                tpa.digits == 6 && secret.length <= 150) {
                tpa.groupId = groupId
                tpa.durations = 30000
                tpa.cloudSync = 1
                tpa.zuid = zuid
                tpa.appSecret = secret
                tpa.appName = otpParameters.issuer ?: ""
                tpa.label = otpParameters.name ?: ""
                // a label of the form "issuer:account" overrides the issuer
                val n = tpa.label.indexOf(':')
                if (n != -1) {
                    // Only the first colon splits, so "Acme:alice" gives appName "Acme" and label
                    // "alice".
                    tpa.appName = tpa.label.substring(0, n)
                    tpa.label = tpa.label.substring(n+1)
                }
                // without an issuer, take the name in parentheses from the label
                if (tpa.appName.isBlank()) {
                    val pattern = Pattern.compile("\\((.*?)\\)")
                    var matcher = pattern.matcher(tpa.label)
                    // The last parenthesised group wins, and every group is then stripped: "alice
                    // (Acme) (Work)" gives appName "Work".
                    while (matcher.find()) {
                        tpa.appName = matcher.group(1)
                    }
                    matcher = pattern.matcher(tpa.label)
                    tpa.label = matcher.replaceAll("")
                }
                // Characters outside the allowed class, such as '#', parentheses or emoji, are
                // removed before the 200-character cap is applied.
                tpa.label = tpa.label.replace(Regex("[^\\p{Alnum}_+-.\$@?,:'/!|& ]*"), "")
                tpa.appName = tpa.appName.replace(Regex("[^\\p{Alnum}_+-.\$@?,:'/!|& ]*"), "")
                if (tpa.label.length > 200) {
                    tpa.label = tpa.label.substring(0, 200)
                }
                if (tpa.appName.length > 200) {
                    tpa.appName = tpa.appName.substring(0, 200)
                }

                // Any other algorithm value falls back to HmacSHA1.
                tpa.algorithm = when (otpParameters.algorithm) {
                    ALGORITHM_SHA256 -> "HmacSHA256"
                    ALGORITHM_SHA512 -> "HmacSHA512"
                    else -> "HmacSHA1"
                }
                tpaList.add(tpa)
                previousId = id
            }
        }
        return GoogleAuthImportData(
            tpaList = tpaList,
            batchId = payload.batchId,
            batchSize = payload.batchSize,
            batchIndex = payload.batchIndex,
            total = payload.otpParametersCount
        )
    }

    data class GoogleAuthImportData (
        val tpaList: List<TPASecrets>,
        val batchId: Int,
        val batchSize: Int,
        val batchIndex: Int,
        val total: Int
    )

}

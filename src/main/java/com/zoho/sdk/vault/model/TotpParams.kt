/*
 * Holds the settings of a time-based one-time password entry (label, Base32 secret, issuer, hash
 * algorithm, digit count and period) and derives from them a display label, a validity check and
 * an otpauth URL. The URL is built with OkHttp's HttpUrl on an https scheme, and the prefix is
 * then swapped for otpauth, because that builder accepts only http or https. Parcelable support
 * writes the six fields and reads them back in the same fixed order.
 */
package com.zoho.sdk.vault.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zoho.sdk.vault.util.TotpUtil
import okhttp3.HttpUrl
import vault.access.ExtractorDefaults

@Keep
data class TotpParams(
    var label: String = "",
    var secretInBase32: String,
    var issuer: String? = null,
    var algorithm: TotpUtil.Algorithm = TotpUtil.Algorithm.SHA1,
    var digits: Int = 6,
    var period: Int = 30
) : Parcelable {

    /**
     * If label is blank, this falls back to the issuer, or to "" when that is blank too. Otherwise
     * the label is split on ':' and only the first two parts are used: "Acme:bob" with no issuer
     * gives "Acme (bob)", and "a:b:c" gives "a (b)".
     */
    val customisedLabel: String
        get() {

            if (label.isNullOrBlank()) {
                return issuer.takeIf { !issuer.isNullOrBlank() } ?: ""
            }
            val parts = label.split(":")
            val x = parts[0]
            val y = parts.getOrNull(1)
            return when {
                // A differing issuer is shown with the whole label
                !issuer.isNullOrBlank() && issuer != x -> "$issuer ($label)"
                y != null -> "$x ($y)"
                else -> x
            }

        }

    fun getUserName(userNameExtractor: (String) -> String = ExtractorDefaults.USER_NAME): String {
        return userNameExtractor(label)
    }

    fun getLabelSansUserName(
        extractor: (String) -> String = ExtractorDefaults.LABEL_SANS_USER_NAME
    ): String {
        return extractor(label)
    }

    /**
     * A secret passes only if every character is uppercase Base32 and there are at least
     * MIN_KEY_LENGTH (16) of them. Lowercase letters or '=' padding fail, and an empty secret
     * fails on length.
     */
    fun isValid(): Boolean {
        return invalidSecretKeyCharacters == null && secretInBase32.length >= Companion.MIN_KEY_LENGTH
    }

    /**
     * Returns null when every character is in A–Z or 2–7. Otherwise it returns the distinct
     * offending characters, so "abc1" gives {a, b, c, 1}.
     */
    val invalidSecretKeyCharacters: Set<Char>?
        get() {
            val invalidCharacters = secretInBase32.toCharArray().toHashSet()
            val validCharacters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray().toSet()
            invalidCharacters.removeAll(validCharacters)
            return if (invalidCharacters.isEmpty()) null else invalidCharacters
        }

    /**
     * Caps digits at MAX_DIGITS, so 12 becomes 10. Values below MIN_DIGITS and the period are left
     * untouched.
     */
    fun coerceWithinVaultLimits() {
        this.digits = if (digits > Companion.MAX_DIGITS) {
            Companion.MAX_DIGITS
        } else {
            this.digits
        }
    }

    val totpUrl: String
        get() {
            // The label is added as one path segment, so HttpUrl percent-encodes characters such
            // as spaces.
            val totpUrlHttps = HttpUrl.Builder().scheme(Companion.HTTPS_PROTOCOL)
                .host(Companion.TOTP_HOST)
                .addPathSegment(label)
                .addQueryParameter(Companion.TOTP_SECRET_PARAM, secretInBase32)
                .addQueryParameter(
                    Companion.TOTP_ALGORITHM_PARAM,
                    algorithm.toString()
                )
                .addQueryParameter(
                    Companion.TOTP_DIGIT_PARAM,
                    digits.toString()
                )
                .addQueryParameter(
                    Companion.TOTP_PERIOD_PARAM,
                    period.toString()
                )
            // The issuer is appended only when it is non-null, so an empty issuer still yields
            // "issuer=".
            issuer?.let { totpUrlHttps.addQueryParameter(Companion.TOTP_ISSUER_PARAM, it) }
            return totpUrlHttps.build().toString()
                .replace(TOTP_URL_HTTPS_PROXY_STARTS_WITH, TOTP_URL_STARTS_WITH)
        }

    override fun describeContents(): Int = 0

    /**
     * This write order must match the read order in CREATOR.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(label)
            writeString(secretInBase32)
            writeString(issuer)
            writeString(algorithm.name)
            writeInt(digits)
            writeInt(period)
        }
    }

    companion object {

        const val TOTP_HOST = "totp"
        const val TOTP_PROTOCOL = "otpauth"
        const val TOTP_SECRET_PARAM = "secret"
        const val TOTP_PERIOD_PARAM = "period"
        const val TOTP_ISSUER_PARAM = "issuer"
        const val TOTP_ALGORITHM_PARAM = "algorithm"
        const val TOTP_DIGIT_PARAM = "digits"
        private const val HTTPS_PROTOCOL = "https"
        private const val TOTP_URL_HTTPS_PROXY_STARTS_WITH = "$HTTPS_PROTOCOL://$TOTP_HOST"
        const val TOTP_URL_STARTS_WITH = "$TOTP_PROTOCOL://$TOTP_HOST"
        /**
         * Within this class, only MAX_DIGITS and MIN_KEY_LENGTH are applied.
         */
        const val MIN_PERIOD = 1
        const val MAX_PERIOD = 360
        const val MIN_DIGITS = 6
        const val MAX_DIGITS = 10
        const val MIN_KEY_LENGTH = 16

        @JvmField
        val CREATOR: Parcelable.Creator<TotpParams> = object : Parcelable.Creator<TotpParams> {
            override fun createFromParcel(parcel: Parcel): TotpParams {
                // The non-null assertions mean a parcel with a null label, secret or algorithm
                // throws here; only issuer may be null. valueOf restores the algorithm from the
                // name written earlier.
                return TotpParams(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    TotpUtil.Algorithm.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TotpParams?> = arrayOfNulls(size)
        }
    }
}

package com.zoho.accounts.lannovo.v2.utils.auth

import java.nio.ByteBuffer
import java.security.Key
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.crypto.Mac

/**
 * Time-based one-time passwords (RFC 6238): an HMAC over the number of whole periods since the
 * epoch, truncated to the given number of digits. By default a 30 second period, 6 digits and
 * HmacSHA1, the settings authenticator apps assume when a link names none.
 */
class TotpGenerator(
    period: Long = 30,
    unit: TimeUnit = TimeUnit.SECONDS,
    private val passwordLength: Int = 6,
    private val algorithm: String = "HmacSHA1"
) {
    private val periodMillis: Long = unit.toMillis(period)

    // 10^digits: the code is the truncated value modulo this.
    private val modDivisor: Int = (1..passwordLength).fold(1) { acc, _ -> acc * 10 }

    /**
     * The Mac algorithm name the key is used with.
     */
    fun getAlgorithm(): String = algorithm

    /**
     * The code for the period that holds the given time, zero-padded to the password length, so 6
     * digits and a value of 42 give "000042".
     */
    fun generateOneTimePassword(key: Key, timestamp: Date): String {
        val counter = timestamp.time / periodMillis
        val mac = Mac.getInstance(algorithm)
        mac.init(key)
        // The counter is the 8-byte big-endian message the HMAC is run over.
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(0, counter).array())
        // Dynamic truncation: the low nibble of the last byte is the offset of 4 bytes read as a
        // big-endian int with the sign bit cleared.
        val offset = hash[hash.size - 1].toInt() and 0x0F
        val binary = ((hash[offset].toInt() and 0x7F) shl 24) or
                ((hash[offset + 1].toInt() and 0xFF) shl 16) or
                ((hash[offset + 2].toInt() and 0xFF) shl 8) or
                (hash[offset + 3].toInt() and 0xFF)
        return (binary % modDivisor).toString().padStart(passwordLength, '0')
    }
}

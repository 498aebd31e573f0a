package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.utils.auth.TotpGenerator
import javax.crypto.SecretKey

/**
 * An authenticator's decoded secret as the key of its generator's Mac algorithm.
 */
class TotpSecretKey(private val generator: TotpGenerator, private val key: ByteArray) : SecretKey {

    override fun getAlgorithm(): String = generator.getAlgorithm()

    override fun getEncoded(): ByteArray = key

    override fun getFormat(): String = "RAW"
}

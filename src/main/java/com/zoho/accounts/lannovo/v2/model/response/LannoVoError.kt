/*
 * Error model pairing a string code with a string message.
 */
package com.zoho.accounts.lannovo.v2.model.response

class LannoVoError {

    val code: String = ""

    val message: String = ""
}

/*
 * Single-method click callback; as a fun interface it can be given as a lambda.
 */
package com.zoho.accounts.lannovo.v2.listener

fun interface LannoVoOnClickListener {
    fun onClicked()
}

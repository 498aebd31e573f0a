/*
 * Lets an object report an integer position to whoever holds it.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

interface ParentAdapterPosition {
    fun getPosition(): Int
}

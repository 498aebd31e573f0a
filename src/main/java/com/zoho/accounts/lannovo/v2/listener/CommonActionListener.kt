package com.zoho.accounts.lannovo.v2.listener

/**
 * General callback from action button in fragments
 */
interface CommonActionListener {
    /**
     * The action Int is defined by the fragment sending it.
     */
    fun doAction(action: Int)

}

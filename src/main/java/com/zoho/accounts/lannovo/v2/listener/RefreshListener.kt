/*
 * Asks for a refresh and names the fragment, which may be null.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.utils.Constants

interface RefreshListener {
    fun refresh(fragment: Constants.FragmentName?)
}

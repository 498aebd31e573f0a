/*
 * Delivers the fetched Profile list, or a failure message.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.response.Profile

interface GetUserDataListener {
    fun onSuccess( userList : List<Profile> )

    fun onFailure(message: String)
}

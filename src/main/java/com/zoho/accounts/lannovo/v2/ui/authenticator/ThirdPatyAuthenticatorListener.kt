/*
 * Callback contract for inserting a secret into a group and for refreshing the screen chosen by a
 * fragment name.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.utils.Constants

interface ThirdPatyAuthenticatorListener {
    fun insertAuthenticator(tpaSecrets: TPASecrets, group: TPAGroup)
    fun refresh(fragment: Constants.FragmentName)
}

/*
 * Callbacks for taps and long presses on TPA secret entries, with their positions;
 * onGroupCollapsed is optional and empty by default.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

interface AuthClickListener {
    fun onAuthClick(tpaSecrets: TPASecrets, totpCode: String)
    fun onAuthLongPressed(tpaSecrets: TPASecrets, tpaPosition: Int, groupPosition: Int)

    fun onGroupCollapsed(groupId: String, isExpanded: Boolean) {}
}

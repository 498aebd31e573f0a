/*
 * Reports a clicked session with its clicked state and its list position.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.ActiveSessions

interface SessionListItemClickListener {
    fun onClick(session: ActiveSessions, isClicked: Boolean, position: Int)
}

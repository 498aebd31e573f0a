package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.ActiveSessions

/**
 * Give callback for session logout from session list
 * @see com.zoho.accounts.lannovo.v2.model.ActiveSessions
 */
interface SessionLogoutClickListener {
    /**
     * Passes the session to log out.
     */
    fun onClick(session: ActiveSessions)
}

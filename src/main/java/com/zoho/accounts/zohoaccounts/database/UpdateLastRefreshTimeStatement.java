package com.zoho.accounts.zohoaccounts.database;

import D3.S_2;
import D3.h0_2;

class UpdateLastRefreshTimeStatement extends h0_2 {
    @Override
    public final String h() {
        // Changes only the time; if no row matches the ZUID and reason, nothing is updated and no
        // row is created.
        return "UPDATE TokenRefreshInfo SET lastTokenRefreshTime=? Where ZUID =? AND tokenRefreshReason=?";
    }

    public UpdateLastRefreshTimeStatement(S_2 s_2) {
        super(s_2);
    }
}

package com.zoho.accounts.zohoaccounts.database;

import D3.S_2;
import D3.h0_2;

class DeleteByZuidAndReasonStatement extends h0_2 {
    @Override
    public final String h() {
        // Removes only the row for one reason, leaving other reasons for the same ZUID in place.
        return "DELETE FROM TokenRefreshInfo WHERE ZUID = ? AND tokenRefreshReason = ?";
    }

    public DeleteByZuidAndReasonStatement(S_2 s_2) {
        super(s_2);
    }
}

package com.zoho.accounts.zohoaccounts.database;

import D3.S_2;
import D3.h0_2;

class DeleteByZuidStatement extends h0_2 {
    @Override
    public final String h() {
        // Removes every reason row for the ZUID in one statement.
        return "DELETE FROM TokenRefreshInfo WHERE ZUID = ?";
    }

    public DeleteByZuidStatement(S_2 s_2) {
        super(s_2);
    }
}

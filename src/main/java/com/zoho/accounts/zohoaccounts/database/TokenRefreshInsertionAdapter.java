/*
 * Maps a TokenRefreshInfo onto an INSERT OR REPLACE statement, so writing a row that clashes on a
 * uniqueness constraint replaces the old row instead of failing.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import D3.j;

import R3.i;

import com.zoho.accounts.zohoaccounts.TokenRefreshInfo;

class TokenRefreshInsertionAdapter extends j {
    @Override
    public final String h() {
        return "INSERT OR REPLACE INTO `TokenRefreshInfo` (`ZUID`,`tokenRefreshReason`,`lastTokenRefreshTime`) VALUES (?,?,?)";
    }

    public TokenRefreshInsertionAdapter(RoomDatabase s_2) {
        super(s_2);
    }

    @Override
    public final void w(i iVar, Object obj) {
        // Placeholders follow the column list in h: 1 is zuid, 2 is tokenRefreshReason, 3 is
        // lastTokenRefreshTime; each null string takes its own branch.
        TokenRefreshInfo tokenRefreshInfo = (TokenRefreshInfo) obj;
        String str = tokenRefreshInfo.zuid;
        if (str == null) {
            iVar.o(1);
        } else {
            iVar.e(1, str);
        }
        String str2 = tokenRefreshInfo.tokenRefreshReason;
        if (str2 == null) {
            iVar.o(2);
        } else {
            iVar.e(2, str2);
        }
        iVar.j(3, tokenRefreshInfo.lastTokenRefreshTime);
    }
}

package com.zoho.accounts.lannovo.v2.database;

import app.db.InsertionAdapter;
import app.paywall.RoomQueryHelper;
import androidx.room.RoomDatabase;

import java.util.List;

public final class ExternalAuthenticatorDao {
    public final InsertionAdapter adapter;
    public final RoomDatabase database;

    public ExternalAuthenticatorDao(RoomDatabase database) {
        this.database = database;
        this.adapter = new InsertionAdapter(3);
    }

    /**
     * Runs the zuid and sync query blocking on the database; the result is a list of
     * AuthenticatorExternal.
     */
    public final List getExternalAuthenticators(int sync, String zuid) {
        return (List) RoomQueryHelper.performBlocking(this.database, true, false, new ExternalAuthenticatorAction(zuid, sync));
    }

    /**
     * The queued external authenticators of one kind (their sync code: 2 to add to the user's
     * secrets, 3 to add or update, 4 to delete) for the zuid, as the TPA migration reads them.
     */
    public final List queryByTypeAndZuid(int type, String zuid) {
        return getExternalAuthenticators(type, zuid);
    }
}

package com.zoho.accounts.lannovo.v2.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.model.db.UserNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lannovo.db database: what a DAO writes is read back after the database is closed and opened again, and a
 * database kept from an earlier version is migrated to one the DAOs work on.
 */
@RunWith(RobolectricTestRunner.class)
public class LannoVoDbHelperTest {

    @Test
    public void aStoredUserIsReadBackAfterTheDatabaseIsReopened() {
        ZohoUser user = new ZohoUser();
        user.zuid = "20002";
        user.firstName = "Grace";
        user.lastName = "Hopper";
        user.isPrimary = true;
        LannoVoDbHelper.updateUser(user);

        LannoVoDbHelper.reloadDatabase();

        ZohoUser read = LannoVoDbHelper.findUserByZuid("20002");
        assertNotNull(read);
        assertEquals("Grace", read.firstName);
        assertEquals("Hopper", read.lastName);
        assertTrue(read.isPrimary);
    }

    @Test
    public void aDatabaseKeptFromVersion31OpensAndKeepsTheNotificationHistory() {
        LannoVoDbHelper.reloadDatabase();
        String path = LannoVoDbHelper.database.getOpenHelper().getWritableDatabase().getPath();
        LannoVoDbHelper.database.close();
        // The file as version 31 left it: the history table gone (step 19), no vault flag yet (step 22 adds it).
        SQLiteDatabase file = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        file.execSQL("DROP TABLE UserNotification");
        file.execSQL("ALTER TABLE ZohoUser DROP COLUMN isVaultEnabled");
        file.setVersion(31);
        file.close();

        LannoVoDbHelper.reloadDatabase();

        LannoVoDBHandler.INSTANCE.insertUserNotification(new UserNotification(1, false, "20002", null, "India", "Pixel",
                "Chennai", "Chrome", "ALERT_PUSH", null, null, "1700000000000", null, "New sign-in to your account", 0));
        assertEquals(1, LannoVoDBHandler.INSTANCE.getAllUserNotification("20002").size());
    }
}

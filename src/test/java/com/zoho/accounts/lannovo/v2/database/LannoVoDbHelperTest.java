package com.zoho.accounts.lannovo.v2.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.model.db.UserNotification;
import com.zoho.accounts.zohoaccounts.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The lannovo.db database: what a DAO writes is read back after the database is closed and opened again, and a
 * database kept from an earlier version is migrated to one the DAOs work on; so is the sign-in SDK's iamoauthlib.db.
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

    @Test
    public void theSignInDatabaseKeptFromVersion1OpensWithItsUserAndToken() {
        Context context = RuntimeEnvironment.getApplication();
        context.deleteDatabase("iamoauthlib.db");
        // The file as version 1 left it: APPUSER with its PHOTO column, the tokens without their foreign key.
        SQLiteDatabase file = context.openOrCreateDatabase("iamoauthlib.db", 0, null);
        file.execSQL("CREATE TABLE APPUSER (ZUID TEXT NOT NULL, EMAIL TEXT, DISPLAYNAME TEXT, ONEAUTHLOGGEDIN INTEGER NOT NULL,"
                + " LOCATION TEXT, PHOTO BLOB, CURR_SCOPES TEXT, BASE_URL TEXT, PRIMARY KEY(ZUID))");
        file.execSQL("CREATE TABLE IAMOAuthTokens (ZUID TEXT, token TEXT NOT NULL, scopes TEXT, expiry INTEGER NOT NULL, type TEXT, PRIMARY KEY(token))");
        file.execSQL("INSERT INTO APPUSER VALUES ('10001', 'ada@example.com', 'Ada', 1, 'us', NULL, 'profile.READ', 'https://accounts.example.com')");
        file.execSQL("INSERT INTO IAMOAuthTokens VALUES ('10001', 'rt-10001', 'profile.READ', 0, 'RT')");
        file.setVersion(1);
        file.close();

        DBHelper.initDatabase(context);

        assertEquals("ada@example.com", DBHelper.getUser("10001").email);
        assertEquals("rt-10001", DBHelper.getToken("10001", "RT").getToken());
    }
}

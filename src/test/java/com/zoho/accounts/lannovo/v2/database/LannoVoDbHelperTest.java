package com.zoho.accounts.lannovo.v2.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lannovo.db database: what a DAO writes is read back after the database is closed and opened again. */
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
}

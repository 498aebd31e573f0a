/*
 * Stores one pending authenticator change with LannoVoDbHelper.saveTpaApp and reads it back by app
 * id with findAppByAppId, checking that the modified-duration timestamp and the advance-options
 * flag survive the round trip.
 */
package com.zoho.accounts.lannovo.v2.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zoho.accounts.lannovo.v2.model.db.TPAModified;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pending authenticator change is read back from the TPAModified table with every column it was stored with. */
@RunWith(RobolectricTestRunner.class)
public class TPAModifiedDaoTest {

    @Test
    public void aPendingChangeIsReadBackWithItsDurationAndAdvanceOptions() {
        TPAModified change = new TPAModified("30003", "edit", "20002100001", 0L, 0L, 0L, 0L, 0L, 0L, "20002");
        // Non-zero and true values are set, so the assertions below can tell a stored value from a
        // zero or false default.
        change.setApp_duration_modified(1700000000000L);
        change.setApp_advance_options_modified(true);
        LannoVoDbHelper.saveTpaApp(change);

        TPAModified read = LannoVoDbHelper.findAppByAppId("30003");
        assertEquals(1700000000000L, read.getApp_duration_modified());
        assertTrue(read.getApp_advance_options_modified());
    }
}

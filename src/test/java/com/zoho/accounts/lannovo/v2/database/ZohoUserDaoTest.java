/*
 * Stores two users with only their zuid set and checks that getOtherUsers puts the given zuid at
 * the head of its list.
 */
package com.zoho.accounts.lannovo.v2.database;

import static org.junit.Assert.assertEquals;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account lists read from the ZohoUser table. */
@RunWith(RobolectricTestRunner.class)
public class ZohoUserDaoTest {

    @Test
    public void theAccountListStartsWithTheGivenUser() {
        for (String zuid : new String[] {"20001", "20002"}) {
            ZohoUser user = new ZohoUser();
            user.zuid = zuid;
            LannoVoDbHelper.updateUser(user);
        }

        // 20002 was stored second, so finding it at index 0 shows the list is not in plain
        // insertion order.
        assertEquals("20002", LannoVoDbHelper.getOtherUsers("20002").get(0).zuid);
    }
}

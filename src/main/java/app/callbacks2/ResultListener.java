/*
 * Single callback that hands one ZohoUser to the implementer through onResult.
 */
package app.callbacks2;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

public interface ResultListener {
    public void onResult(ZohoUser user);
}

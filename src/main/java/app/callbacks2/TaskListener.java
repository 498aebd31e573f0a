/*
 * Hands back a ZohoUser through onResponse2, with a separate no-argument cancel.
 */
package app.callbacks2;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

public interface TaskListener {
    void onResponse2(ZohoUser user);
    void cancel();
}

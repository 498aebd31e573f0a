/*
 * Holds one ApiClient so it can be passed to WearableDispatcher in a set.
 */
package wearable;

import com.zoho.accounts.lannovo.v2.network.ApiClient;

public final class ServiceHolder {
   public final ApiClient client;

   public ServiceHolder(ApiClient client) {
      this.client = client;
   }
}

package app.callbacks2;

import app.core.BundleExtras;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;

/**
 * Callback that receives the authenticator folder chosen in a list.
 */
public interface DataListener {
    void onData(TPAGroup data);
}

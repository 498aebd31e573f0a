package app.callbacks2;

import account.BundleExtras;

/**
 * Callback that receives a BundleExtras payload.
 */
public interface DataListener {
    void onData(BundleExtras data);
}

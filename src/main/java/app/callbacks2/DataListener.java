package app.callbacks2;

import app.core.BundleExtras;

/**
 * Callback that receives a BundleExtras payload.
 */
public interface DataListener {
    void onData(BundleExtras data);
}

package referrer;

import com.android.installreferrer.api.InstallReferrerStateListener;

import app.dispatch5.MultiTypeHandler;

/**
 * Hands the install referrer client's setup result on to the org creation's handler
 * (MultiTypeHandler kind 21). A lost connection to the Play Store counts as a failed setup, so the
 * org is still created, without referrer details.
 */
public final class ReferrerStepListener implements InstallReferrerStateListener {
    public final MultiTypeHandler handler;
    public boolean finished;

    public ReferrerStepListener(MultiTypeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (!this.finished) {
            this.finished = true;
            this.handler.handleReferrerStep(responseCode);
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // SERVICE_DISCONNECTED (-1) when the connection drops before the setup finished.
        onInstallReferrerSetupFinished(-1);
    }
}

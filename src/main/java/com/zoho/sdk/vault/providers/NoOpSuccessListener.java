/*
 * LockState whose onSuccess does nothing, for callers that need a listener but have no follow-up
 * work.
 */
package com.zoho.sdk.vault.providers;

import app.vault.LockState;

public final class NoOpSuccessListener implements LockState {
    @Override // app.vault.LockState
    public final void onSuccess() {
    }
}

/*
 * Handles the reply to a network request in one of two ways, chosen by kind2 and fixed at
 * construction. With kind 0 it follows an audit upload. On failure it hands the recorder and the
 * failed AuditOperation to AuditLogLambda on the cached thread pool. On success it runs
 * OfflineAuditSync kind 1, which uploads any offline audits still queued. With any other kind,
 * errors go to an ErrorHandler target and results call onSuccess on a LockState payload, so target
 * and payload2 must be passed with the types that the kind expects.
 */
package com.zoho.sdk.vault.providers;

import errors.VaultError;
import app.security.AuditRecorder;
import app.vault.ErrorHandler;
import app.vault.LockState;
import com.google.gson.JsonElement;
import com.zoho.sdk.vault.db.AuditOperation;
import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultUtils;
import kotlin.jvm.internal.Intrinsics;
import vault.network.VaultRequestHandler;

public final class AuditSyncCallback extends VaultRequestHandler {
    /**
     * Picks the branch in both delivery methods: 0 is the audit path, and every other value is the
     * handler path.
     */
    public final int kind2;
    /**
     * Holds an AuditOperation when kind2 is 0 and a LockState otherwise. It is cast without
     * checks, so a mismatch fails with ClassCastException.
     */
    public final Object payload2;
    public final Object target;

    public AuditSyncCallback(Object target, Object payload, VaultContext sessionStore, int i) {
        super(sessionStore);
        this.kind2 = i;
        this.target = target;
        this.payload2 = payload;
    }

    @Override // vault.network.VaultRequestHandler
    public void deliverError(VaultError vaultResponseException) {
        Object obj = this.target;
        int i = this.kind2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vaultResponseException, "vaultResponseException");
        switch (i) {
            case 0:
                ActivityFinder activityFinder = VaultUtils.appCache;
                AuditOperation auditOperation = (AuditOperation) this.payload2;
                AuditRecorder auditRecorder = (AuditRecorder) obj;
                // Moves the work off the callback thread onto the cached pool. The failed
                // operation travels with the recorder.
                VaultUtils.runOnCachedPool(new AuditLogLambda(auditRecorder, auditOperation, 0));
                return;
            default:
                ((ErrorHandler) obj).onError(vaultResponseException);
                return;
        }
    }

    @Override // vault.network.VaultRequestHandler
    public void deliverResult(Object obj) {
        int i = this.kind2;
        switch (i) {
            case 0:
                JsonElement result = (JsonElement) obj;
                AuditRecorder auditRecorder = (AuditRecorder) this.target;
                auditRecorder.getClass();
                // Kind 1 reads every row of offline_audits_table and uploads it when any exist. An
                // upload succeeding here is what triggers that flush.
                VaultUtils.runOnCachedPool(new OfflineAuditSync(auditRecorder, 1));
                return;
            default:
                JsonElement jsonObject = (JsonElement) obj;
                ((LockState) this.payload2).onSuccess();
                return;
        }
    }
}

package com.zoho.sdk.vault.providers;

import app.security.AuditRecorder;
import com.zoho.sdk.vault.db.AuditOperation;
import com.zoho.sdk.vault.db.VaultDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Background task that keeps an audit operation that could not be sent in the offline audit table,
 * where OfflineAuditSync later reads and uploads it. Kind 0 follows a failed upload
 * (AuditSyncCallback), kind 1 an audit recorded while offline (AuditRecorder.recordAudit); both
 * store the operation the same way.
 */
public final class AuditLogLambda extends Lambda implements Function0 {
    public final int kind;
    public final AuditRecorder recorder;
    public final AuditOperation operation;

    public AuditLogLambda(AuditRecorder recorder, AuditOperation operation, int i) {
        super(0);
        this.kind = i;
        this.recorder = recorder;
        this.operation = operation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((VaultDatabase) this.recorder.database).offlineAuditDao().insertAuditOperation(this.operation);
        return Unit.INSTANCE;
    }
}

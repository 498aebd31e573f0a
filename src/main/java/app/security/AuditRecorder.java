/*
 * Records user and secret audit events and runs three batch database operations. recordUserAudit
 * and recordSecretAudit work out the target, scope, description and field type. recordAudit then
 * builds a timestamped AuditOperation. It either posts the operation as JSON through the vault API
 * when the app state preference reports online, or passes it to a background task. Some fields are
 * cast to different types by different methods, so an instance only serves the methods whose casts
 * match what it holds.
 */
package app.security;

import app.zennonix.stats.EntityInsertAdapter;
import app.zennonix.stats.MultiTableDeleteUpdateAdapter;
import app.db.query.Strings;
import app.paywall.CollectionOverflowThrower;
import app.secretview.SecretViewKt;
import app.text.TextJoiner;
import app.vault.VaultUserInfo;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.sdk.vault.db.AuditOperation;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.AuditBody;
import com.zoho.sdk.vault.model.AuditScope;
import com.zoho.sdk.vault.model.AuditType;
import com.zoho.sdk.vault.model.FieldType;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.providers.AuditLogLambda;
import com.zoho.sdk.vault.providers.AuditSyncCallback;
import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.rest.VaultApi;
import com.zoho.sdk.vault.util.VaultUtils;

import kotlin.jvm.internal.Intrinsics;

import vault.access.AccountSession;
import vault.access.FieldProps;
import vault.access.SecretIdentity;
import app.autolock.AutoLockManager;

import java.util.Date;
import java.util.List;

public final class AuditRecorder implements SecretLoader {
    public Object database;
    public Object vaultApi;
    /**
     * An AccountSession for recordUserAudit, an EntityInsertAdapter for fetchItems.
     */
    public Object info;
    public Object logger;
    /**
     * A VaultContext for recordAudit, a MultiTableDeleteUpdateAdapter for clearItems.
     */
    public Object vaultContext;

    public void recordAudit(AuditType auditType, long targetId, String targetName, AuditScope scope, String description, String fieldType) {
        // Each audit first notifies the auto-lock manager with a tag such as "Audit
        // SECRET_VIEWED".
        String s = Strings.concat("Audit ", auditType.name());
        ((AutoLockManager) logger).notifyUserActiveIfInForeground(s, false);
        // Timestamped now, so an operation handled offline keeps the moment it happened.
        AuditOperation operation = new AuditOperation(targetId, targetName, auditType, description, fieldType, scope, new Date().getTime());
        VaultContext context = (VaultContext) this.vaultContext;
        if (context.vaultManager.getAppStatePref().isAppOnline()) {
            String auditString = SecretViewKt.toJsonString(new AuditBody(CollectionOverflowThrower.mutableListOf(new AuditOperation[]{operation})));
            VaultApi api = (VaultApi) this.vaultApi;
            // The request is sent asynchronously, with AuditSyncCallback handling the result; the
            // return keeps the offline branch from also running.
            api.audit(auditString).enqueue(new AuditSyncCallback(this, operation, context, 0));
            return;
        }
        // Offline: the operation is handed to a background task instead of being sent now
        VaultUtils.runInBackground(new AuditLogLambda(this, operation, 1));
    }

    /**
     * Targets the signed-in account itself under SCOPE_USERS, with no description or field type.
     */
    public void recordUserAudit(AuditType auditType) {
        AuditScope scope;
        Intrinsics.checkNotNullParameter(auditType, "auditType");
        scope = AuditScope.SCOPE_USERS;
        VaultUserInfo user = (AccountSession) info;
        recordAudit(auditType, user.getUserId(), user.getUserName(), scope, null, null);
    }

    public void recordSecretAudit(AuditType auditType, SecureData secureData) {
        String description;
        String fieldType;
        AuditScope scopeSecrets;
        Intrinsics.checkNotNullParameter(auditType, "auditType");
        Intrinsics.checkNotNullParameter(secureData, "secureData");
        // A view of non-sensitive data records nothing. A sensitive view of a field labelled "PIN"
        // gives "PIN Viewed", a copy gives "PIN Copied to Clipboard", and every other type gets a
        // null description.
        if (auditType != AuditType.SECRET_VIEWED && auditType != AuditType.COPIED_TO_CLIPBOARD && auditType != AuditType.AUTOFILL && auditType != AuditType.AUTOFILL_SUBMIT) {
            description = null;
        } else {
            description = null;
            if (auditType == AuditType.SECRET_VIEWED) {
                if (!SecretViewKt.isSensitive(secureData)) {
                    return;
                } else {
                    description = TextJoiner.withSuffix(((FieldProps) secureData.requireFieldProps$library_release()).label, " Viewed");
                }
            } else if (auditType == AuditType.COPIED_TO_CLIPBOARD) {
                description = TextJoiner.withSuffix(((FieldProps) secureData.requireFieldProps$library_release()).label, " Copied to Clipboard");
            }
        }
        // Only views and copies carry a field type: "Password Field" for PASSWORD fields,
        // otherwise "Text Field".
        if ((auditType == AuditType.COPIED_TO_CLIPBOARD || auditType == AuditType.SECRET_VIEWED) && ((FieldProps) secureData.requireFieldProps$library_release()).fieldType == FieldType.PASSWORD) {
            fieldType = "Password Field";
        } else if (auditType == AuditType.COPIED_TO_CLIPBOARD || auditType == AuditType.SECRET_VIEWED) {
            fieldType = "Text Field";
        } else {
            fieldType = null;
        }
        scopeSecrets = AuditScope.SCOPE_SECRETS;
        recordAudit(auditType, ((SecretIdentity) secureData.requireSecretProps$library_release()).secretId,
                ((SecretIdentity) secureData.requireSecretProps$library_release()).secretName, scopeSecrets, description, fieldType);
    }

    /**
     * Deletes the file_info_table rows whose secretId is listed and returns how many went; three
     * ids give "IN (?,?,?)".
     */
    public int deleteFileInfos(List fileInfoIds) {
        RoomDatabase db = (VaultDatabase_Impl) this.database;
        // Room's guard against running this blocking call from inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM file_info_table WHERE secretId IN (");
        StringUtil.appendPlaceholders(builder, fileInfoIds.size());
        SupportSQLiteStatement statement = db.compileStatement(builder.append(")").toString());
        // Parameters are numbered from 1 in list order; a null id binds NULL, which an IN test
        // never matches.
        int index = 1;
        for (Long id : (List<Long>) fileInfoIds) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        // If the update throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls it back.
        db.beginTransaction();
        int deleted;
        try {
            deleted = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return deleted;
    }

    /**
     * Inserts the list in one transaction through the adapter held in info and returns the row ids
     * it reports.
     */
    @Override
    public List fetchItems(List inputList) {
        RoomDatabase db = (VaultDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        List ids;
        try {
            ids = ((EntityInsertAdapter) info).insertAndReturnIdsList(inputList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ids;
    }

    /**
     * Passes the deletions to the adapter held in vaultContext in one transaction, so a failure
     * rolls all of them back.
     */
    @Override
    public void clearItems(List deletions) {
        RoomDatabase db = (VaultDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((MultiTableDeleteUpdateAdapter) vaultContext).handleMultiple(deletions);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

/*
 * Reads and writes attachment rows for feedback entries through Room, and separately resumes a
 * scanned sign-in after a biometric prompt ends. In the DAO role every helper is bound to one
 * ZennonixDB_Impl: authService inserts lists, zuidValue and tokenValue are the adapters that
 * delete() and update() pass an entity to, and secretValue and userRecord hold one-parameter
 * statements. In this role each write opens and closes its own transaction. In the callback role
 * database holds the LandingPageActivity, authService an AccountSessionHelper, tokenValue,
 * secretValue and zuidValue strings, and userRecord an optional ZohoUser. Every callback path
 * first strips both scan extras from the activity's intent.
 */
package app.network;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;



import app.zennonix.stats.EntityInsertAdapter;
import app.zennonix.stats.MaintenanceStatement;
import app.zennonix.stats.MultiTableDeleteUpdateAdapter;
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;
import app.auth.flow.AccountSessionHelper;
import app.landing.PushRecoveryCallback;
import app.landing.ResultHandler;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import android.database.Cursor;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.ArrayList;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// Serves either as the attachment DAO (database constructor) or as the landing page's
// biometric callback (no-arg constructor, fields filled in afterwards).
public final class AttachmentDao implements BiometricCallback {
    public Object authService;
    public Object database;
    public Object secretValue;
    public Object tokenValue;
    public Object userRecord;
    public Object zuidValue;

    /**
     * The adapters and statements are created once here, so every method on this instance reuses
     * the same objects instead of rebuilding them per call.
     */
    public AttachmentDao(ZennonixDB_Impl zennonixDB) {
        this.database = zennonixDB;
        this.authService = new EntityInsertAdapter(zennonixDB, 3);
        this.zuidValue = new MultiTableDeleteUpdateAdapter(zennonixDB, 3);
        this.tokenValue = new MultiTableDeleteUpdateAdapter(zennonixDB, 4);
        this.secretValue = new MaintenanceStatement(zennonixDB, 9);
        this.userRecord = new MaintenanceStatement(zennonixDB, 10);
    }

    /**
     * Runs secretValue's statement with rowId bound to its only placeholder; SaveFeedbackCoroutine
     * calls this with a feedback's rowId right after storing that feedback.
     */
    public void deleteByFeedbackPrimaryKey(int rowId) {
        ZennonixDB_Impl zennonixDB = (ZennonixDB_Impl) this.database;
        // Room's check throws when called on the main thread unless the database allows
        // main-thread queries, so callers must run on a background thread.
        zennonixDB.assertNotMainThread();
        SharedSQLiteStatement statement = (MaintenanceStatement) this.secretValue;
        // The statement object is shared by all calls; acquire hands it out, and the release in
        // the finally returns it even if executeUpdateDelete throws.
        androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindLong(1, (long) rowId);
        zennonixDB.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Success is marked only after the statement has run, so an exception ends the
            // transaction unmarked and the change is rolled back.
            zennonixDB.setTransactionSuccessful();
        } finally {
            zennonixDB.endTransaction();
            statement.release(stmt);
        }
    }

    /**
     * Builds one entity per attachment row of the given feedback; with no matching rows the result
     * is an empty list, never null.
     */
    public ArrayList<AttachmentEntity> getAttachments(int feedbackId) {
        TreeMap queryStatementPool = RoomSQLiteQuery.queryPool;
        // The query comes from Room's shared pool, sized for one argument; the finally releases it
        // back after the cursor is closed.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * FROM AttachmentEntity WHERE feedbackRowId = ?", 1);
        stmt.bindLong(1, (long) feedbackId);
        ZennonixDB_Impl zennonixDB = (ZennonixDB_Impl) this.database;
        zennonixDB.assertNotMainThread();

        Cursor c = DBUtil.query(zennonixDB, stmt, false);
        try {
            // Column positions are resolved by name once, before the loop; a missing column throws
            // before any row is read.
            int feedbackRowIdCol = CursorUtil.getColumnIndexOrThrow(c, "feedbackRowId");
            int rowIdCol = CursorUtil.getColumnIndexOrThrow(c, "rowId");
            int fileUriCol = CursorUtil.getColumnIndexOrThrow(c, "fileUri");
            int isLogFileCol = CursorUtil.getColumnIndexOrThrow(c, "isLogFile");
            int isDiagnosticsCol = CursorUtil.getColumnIndexOrThrow(c, "isDiagnosticsFile");
            int isImageFileCol = CursorUtil.getColumnIndexOrThrow(c, "isImageFile");
            int syncFailedCol = CursorUtil.getColumnIndexOrThrow(c, "syncFailedCounter");

            // The list is presized to the row count, so three matching rows allocate room for
            // exactly three entities.
            ArrayList<AttachmentEntity> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // feedbackRowId is final and can only be set through the constructor; every other
                // column is assigned afterwards.
                AttachmentEntity entity = new AttachmentEntity(c.getInt(feedbackRowIdCol));
                entity.rowId = c.getInt(rowIdCol);

                // A NULL fileUri column becomes null here and then makes checkNotNullParameter
                // throw, so each row must carry a text URI.
                String fileUri = c.isNull(fileUriCol) ? null : c.getString(fileUriCol);
                Intrinsics.checkNotNullParameter(fileUri, "<set-?>");
                entity.fileUri = fileUri;

                // Flags are stored as integers: any nonzero value reads as true, so 1 or 2 give
                // true and 0 gives false.
                entity.isLogFile = c.getInt(isLogFileCol) != 0;
                entity.isDiagnosticsFile = c.getInt(isDiagnosticsCol) != 0;
                entity.isImageFile = c.getInt(isImageFileCol) != 0;
                entity.syncFailedCounter = c.getInt(syncFailedCol);

                result.add(entity);
            }
            return result;
        } finally {
            c.close();
            stmt.release();
        }
    }

    /**
     * Stores the attachments of one feedback entry, all in one transaction.
     */
    public void insertAll(java.util.List<AttachmentEntity> attachments) {
        ZennonixDB_Impl zennonixDB = (ZennonixDB_Impl) this.database;
        zennonixDB.assertNotMainThread();
        zennonixDB.beginTransaction();
        try {
            ((EntityInsertAdapter) this.authService).insert(attachments);
            // If insert throws for any item this line is skipped and endTransaction discards the
            // rows already written, so a list is stored whole or not at all.
            zennonixDB.setTransactionSuccessful();
        } finally {
            zennonixDB.endTransaction();
        }
    }

    /**
     * Removes an attachment once it is sent (zuidValue: the delete by rowId).
     */
    public void delete(AttachmentEntity attachment) {
        ZennonixDB_Impl zennonixDB = (ZennonixDB_Impl) this.database;
        zennonixDB.assertNotMainThread();
        zennonixDB.beginTransaction();
        try {
            ((MultiTableDeleteUpdateAdapter) this.zuidValue).handle(attachment);
            // delete() and update() follow the same shape as insertAll: one transaction per call,
            // rolled back if handle throws.
            zennonixDB.setTransactionSuccessful();
        } finally {
            zennonixDB.endTransaction();
        }
    }

    /**
     * Writes an attachment back, e.g. its failure count (tokenValue: the update by rowId).
     */
    public void update(AttachmentEntity attachment) {
        ZennonixDB_Impl zennonixDB = (ZennonixDB_Impl) this.database;
        zennonixDB.assertNotMainThread();
        zennonixDB.beginTransaction();
        try {
            ((MultiTableDeleteUpdateAdapter) this.tokenValue).handle(attachment);
            zennonixDB.setTransactionSuccessful();
        } finally {
            zennonixDB.endTransaction();
        }
    }

    /**
     * Callback role only: database must hold a LandingPageActivity and authService an
     * AccountSessionHelper, or these casts throw ClassCastException.
     */
    public void onScanSuccess() {
        LandingPageActivity activity = (LandingPageActivity) this.database;
        // Both scan extras are removed before the push goes out, so the intent no longer carries
        // the consumed scan whatever the push result.
        activity.getIntent().removeExtra("scan_type");
        activity.getIntent().removeExtra("qr_scanned_data");

        AccountSessionHelper sessionHelper = (AccountSessionHelper) this.authService;
        String tpa = (String) this.tokenValue;
        // tpa and secret go through Intrinsics.checkNotNull, but zuidValue is cast and passed without that
        // check.
        Intrinsics.checkNotNull(tpa);

        String secret = (String) this.secretValue;
        Intrinsics.checkNotNull(secret);

        // The landing page's ResultHandler receives the push outcome in this path.
        ResultHandler callback = new ResultHandler(activity, 1);
        sessionHelper.sendGeneralPush(activity, (String) this.zuidValue, tpa, secret, callback, false);
    }

    /**
     * Same steps as onScanSuccess; only the callback handed to sendGeneralPush differs.
     */
    public void onScanSuccessWithRecovery() {
        LandingPageActivity activity = (LandingPageActivity) this.database;
        activity.getIntent().removeExtra("scan_type");
        activity.getIntent().removeExtra("qr_scanned_data");

        AccountSessionHelper sessionHelper = (AccountSessionHelper) this.authService;
        String tpa = (String) this.tokenValue;
        Intrinsics.checkNotNull(tpa);

        String secret = (String) this.secretValue;
        Intrinsics.checkNotNull(secret);

        // userRecord is cast to ZohoUser and captured by the recovery callback;
        // onAuthenticationSuccess reaches this method only when it is non-null.
        PushRecoveryCallback callback = new PushRecoveryCallback(0, activity, (ZohoUser) this.userRecord);
        sessionHelper.sendGeneralPush(activity, (String) this.zuidValue, tpa, secret, callback, false);
    }

    /**
     * The prompt verified the user: the scanned sign-in's push goes out, to the recovery callback
     * when a user record was given (onScanSuccessWithRecovery), else to the landing page's result
     * handler (onScanSuccess).
     */
    @Override
    public void onAuthenticationSuccess() {
        if (this.userRecord != null) {
            onScanSuccessWithRecovery();
        } else {
            onScanSuccess();
        }
    }

    /**
     * A failed prompt clears the same two extras but sends no push.
     */
    @Override
    public void onAuthenticationFailed() {
        LandingPageActivity activity = (LandingPageActivity) this.database;
        activity.getIntent().removeExtra("scan_type");
        activity.getIntent().removeExtra("qr_scanned_data");
    }

    /**
     * Callback-role constructor: every field starts null and must be assigned by the caller; a
     * userRecord left null sends success through onScanSuccess.
     */
    public AttachmentDao() {
    }
}

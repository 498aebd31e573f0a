/*
 * One class backs several unrelated roles: its five untyped fields take a different meaning in
 * each constructor, and every method casts them to the types its own constructor stored, so a
 * method may only be called on an instance built by the matching constructor, or the cast throws
 * ClassCastException. The Room form reads password policies and wraps entry inserts and writes in
 * one database transaction. The SharedPreferences form, built by restoreQueue, rebuilds a
 * comma-separated queue of strings. The location form publishes geo-range events through a
 * callback holder, and the export form passes a typed passphrase on to the import dialogs.
 */
package app.security;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

import events.EventRelay;

import app.export.EncryptedJsonExportBody;

import kotlin.jvm.functions.Function3;

import app.lannovo.ui.ImportDialogs;

import app.callbacks2.ErrorListener;

import app.dispatch5.CallbackHolder;

import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.preference.UserConfigPref;
import com.zoho.sdk.vault.providers.GeoRangeState;
import com.zoho.sdk.vault.util.AppUtil;
import com.zoho.sdk.vault.util.LocationServiceHost;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;


public final class PasswordPolicyStore implements SecretLoader, ErrorListener, LocationServiceHost {
    /**
     * Holds the Room database, the SharedPreferences, the user config or the export body,
     * depending on the constructor used.
     */
    public final Object database;
    /**
     * Holds an EntryDao, the preference key, the CallbackHolder or the LifecycleOwner, depending
     * on the constructor used.
     */
    public final Object keyName;
    /**
     * Holds an EntryDao, the "," separator, the PassphraseViewModel, or the fragment or activity
     * hosting the export.
     */
    public final Object separator;
    /**
     * Holds an EntryWriter, the restored ArrayDeque, the AtomicBoolean that suppresses events, or
     * the ImportDialogs.
     */
    public final Object queue;
    /**
     * Not final, and left null by the location constructor; otherwise it holds the DaoFactory2,
     * the scheduled executor or the export save function.
     */
    public Object executor;

    /**
     * Location form: the AtomicBoolean starts false, so enqueueEvent publishes until something
     * sets it. Only locationConfig is null-checked; the other two arguments are stored unchecked.
     */
    public PasswordPolicyStore(UserConfigPref locationConfig, CallbackHolder stateChangeCallback, PassphraseViewModel executor) {
        Intrinsics.checkNotNullParameter(locationConfig, "locationConfig");
        this.database = locationConfig;
        this.keyName = stateChangeCallback;
        this.separator = executor;
        this.queue = new AtomicBoolean(false);
    }

    /**
     * Builds a SharedPreferences-form store and fills its queue from the string saved under
     * "topic_operation_queue". Example: a stored "a,,b," splits with limit -1 into a, empty, b,
     * empty; the empty pieces are skipped, leaving a then b in order. A missing key yields "" and
     * an empty queue, and a stored value with no comma, such as "a", is not loaded because the
     * contains check fails.
     */
    public static PasswordPolicyStore restoreQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
        PasswordPolicyStore store = new PasswordPolicyStore(sharedPreferences, executor);
        // The clear and the refill both happen under the deque's own lock, so a thread that
        // synchronizes on the deque sees either the old contents or the complete new ones.
        synchronized (((ArrayDeque) store.queue)) {
            ((ArrayDeque) store.queue).clear();
            String queueString = ((SharedPreferences) store.database).getString((String) store.keyName, "");
            if (!TextUtils.isEmpty(queueString) && queueString.contains((String) store.separator)) {
                for (String e : queueString.split((String) store.separator, -1)) {
                    if (!TextUtils.isEmpty(e)) {
                        ((ArrayDeque) store.queue).add(e);
                    }
                }
            }
        }
        return store;
    }

    @Override
    public boolean hasPermission() {
        // Delegates to AppUtil and ignores every field, so it works on an instance from any
        // constructor.
        return AppUtil.hasFineLocationPermission();
    }

    /**
     * Returns the first row flagged isDefault = 1 as a PasswordPolicy, or null when no row
     * matches. If several rows are flagged, whichever the cursor yields first wins, because the
     * SQL sets no order.
     */
    public PasswordPolicy getDefaultPasswordPolicy() {
        PasswordPolicy passwordPolicy;
        String sql = "SELECT * FROM password_policy_table WHERE isDefault = 1";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 0);
        VaultDatabase_Impl db = (VaultDatabase_Impl) this.database;
        // Room check that throws instead of running this blocking read inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false);
        try {
            // All fourteen column indexes are resolved before any row is read, so a table missing
            // any one column throws IllegalArgumentException even when no row matches.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "passwordPolicyId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "isDefault");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isEnabled");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "minimumLength");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "maximumLength");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "numberOfSpecialCharacters");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isEnforceStartWithAlphabet");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isEnforceMixedCase");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isEnforceNumeric");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isEnforceSpecialCharacters");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "charactersNotAllowed");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "policyDescription");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "policyName");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "passwordAge");
            if (query.moveToFirst()) {
                PasswordPolicy passwordPolicy2 = new PasswordPolicy();
                passwordPolicy2.setId(query.getLong(columnIndexOrThrow));
                // Booleans are stored as integers: any nonzero value, not just 1, reads as true.
                passwordPolicy2.setDefault(query.getInt(columnIndexOrThrow2) != 0);
                passwordPolicy2.setEnabled(query.getInt(columnIndexOrThrow3) != 0);
                passwordPolicy2.setMinimumLength(query.getInt(columnIndexOrThrow4));
                passwordPolicy2.setMaximumLength(query.getInt(columnIndexOrThrow5));
                passwordPolicy2.setNumberOfSpecialCharacters(query.getInt(columnIndexOrThrow6));
                // z starts true and is cleared only when the column holds 0, which gives the same
                // nonzero-is-true rule as the flags above it.
                boolean z = true;
                passwordPolicy2.setEnforceStartWithAlphabet(query.getInt(columnIndexOrThrow7) != 0);
                passwordPolicy2.setEnforceMixedCase(query.getInt(columnIndexOrThrow8) != 0);
                passwordPolicy2.setEnforceNumeric(query.getInt(columnIndexOrThrow9) != 0);
                if (query.getInt(columnIndexOrThrow10) == 0) {
                    z = false;
                }
                passwordPolicy2.setEnforceSpecialCharacters(z);
                // These three text columns may hold null, so isNull is checked first and null is
                // passed through instead of being read as a string.
                passwordPolicy2.setCharactersNotAllowed(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                passwordPolicy2.setDescription(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                passwordPolicy2.setName(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                passwordPolicy2.setPasswordAge(query.getInt(columnIndexOrThrow14));
                passwordPolicy = passwordPolicy2;
            } else {
                passwordPolicy = null;
            }
            return passwordPolicy;
        } finally {
            // The cursor is closed, then the query object goes back to Room's shared pool; the
            // finally block does both even if mapping throws, and acquire must not be used after
            // release.
            query.close();
            acquire.release();
        }
    }

    @Override
    public boolean isLocationEnabled() {
        return AppUtil.isLocationEnabled();
    }

    @Override
    public boolean isServiceEnabled() {
        // Reports the service as enabled only when the stored value is exactly 0; any other value
        // counts as disabled.
        return AppUtil.readStoredValue() == 0;
    }

    @Override
    public void onMessage(String folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        // The export store: the passphrase typed for an encrypted JSON export opens and imports it.
        if (this.database instanceof EncryptedJsonExportBody) {
            // Accepts the host from either export constructor; requireActivity throws
            // IllegalStateException if the fragment is not attached to an activity when the
            // passphrase arrives.
            androidx.fragment.app.FragmentActivity host = this.separator instanceof Fragment
                    ? ((Fragment) this.separator).requireActivity() : (androidx.fragment.app.FragmentActivity) this.separator;
            ((app.lannovo.ui.ImportDialogs) this.queue).importEncryptedExport((EncryptedJsonExportBody) this.database, folder,
                    (androidx.lifecycle.LifecycleOwner) this.keyName, host,
                    (kotlin.jvm.functions.Function3) this.executor);
        }
    }

    /**
     * Uses the same column mapping and cleanup as getDefaultPasswordPolicy, but selects by id; it
     * returns null when no row has that id.
     */
    public PasswordPolicy getPasswordPolicyById(long j) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM password_policy_table WHERE passwordPolicyId = ?", 1);
        // SQLite arguments are 1-based, so index 1 fills the single ? placeholder.
        acquire.bindLong(1, j);
        VaultDatabase_Impl db = (VaultDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "passwordPolicyId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "isDefault");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isEnabled");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "minimumLength");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "maximumLength");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "numberOfSpecialCharacters");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isEnforceStartWithAlphabet");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isEnforceMixedCase");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isEnforceNumeric");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isEnforceSpecialCharacters");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "charactersNotAllowed");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "policyDescription");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "policyName");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "passwordAge");
            // Starts as null so the no-row path returns it unchanged.
            PasswordPolicy passwordPolicy = null;
            if (query.moveToFirst()) {
                PasswordPolicy passwordPolicy2 = new PasswordPolicy();
                passwordPolicy2.setId(query.getLong(columnIndexOrThrow));
                passwordPolicy2.setDefault(query.getInt(columnIndexOrThrow2) != 0);
                passwordPolicy2.setEnabled(query.getInt(columnIndexOrThrow3) != 0);
                passwordPolicy2.setMinimumLength(query.getInt(columnIndexOrThrow4));
                passwordPolicy2.setMaximumLength(query.getInt(columnIndexOrThrow5));
                passwordPolicy2.setNumberOfSpecialCharacters(query.getInt(columnIndexOrThrow6));
                boolean z = true;
                passwordPolicy2.setEnforceStartWithAlphabet(query.getInt(columnIndexOrThrow7) != 0);
                passwordPolicy2.setEnforceMixedCase(query.getInt(columnIndexOrThrow8) != 0);
                passwordPolicy2.setEnforceNumeric(query.getInt(columnIndexOrThrow9) != 0);
                if (query.getInt(columnIndexOrThrow10) == 0) {
                    z = false;
                }
                passwordPolicy2.setEnforceSpecialCharacters(z);
                passwordPolicy2.setCharactersNotAllowed(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                passwordPolicy2.setDescription(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                passwordPolicy2.setName(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                passwordPolicy2.setPasswordAge(query.getInt(columnIndexOrThrow14));
                passwordPolicy = passwordPolicy2;
            }
            return passwordPolicy;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List fetchItems(List updates) {
        final VaultDatabase_Impl __db = (VaultDatabase_Impl) this.database;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List _tmpResult = ((EntryDao) this.separator).insertItems(updates);
            __db.setTransactionSuccessful();
            return _tmpResult;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Publishes a GeoRangeState with the given code and the current wall-clock time in
     * milliseconds through the holder's EventRelay, with null as the first argument. Nothing is
     * published while the AtomicBoolean reads true.
     */
    public void enqueueEvent(int i) {
        if (!((AtomicBoolean) this.queue).get()) {
            CallbackHolder holder = (CallbackHolder) this.keyName;
            GeoRangeState geoRangeState = new GeoRangeState(i, System.currentTimeMillis());
            EventRelay relay = (EventRelay) holder.target;
            relay.publish(null, geoRangeState);
        }
    }

    @Override
    public void clearItems(final List entities) {
        final VaultDatabase_Impl __db = (VaultDatabase_Impl) this.database;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            ((EntryWriter) this.queue).writeEntries(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Room form: keyName and separator get EntryDao instances and queue gets an EntryWriter, all
     * built on this same database, so the DAO work in fetchItems and clearItems runs inside the
     * transaction opened here.
     */
    public PasswordPolicyStore(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
        this.keyName = new EntryDao(vaultDatabase_Impl, 7);
        this.separator = new EntryDao(vaultDatabase_Impl, 8);
        new EntryWriter(vaultDatabase_Impl, 12);
        this.queue = new EntryWriter(vaultDatabase_Impl, 13);
        this.executor = new DaoFactory2(vaultDatabase_Impl, 22);
    }

    /**
     * SharedPreferences form used by restoreQueue. The deque is created empty here and filled
     * there, and the key and separator are fixed constants.
     */
    public PasswordPolicyStore(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.queue = new ArrayDeque();
        this.database = sharedPreferences;
        this.keyName = "topic_operation_queue";
        this.separator = ",";
        this.executor = scheduledThreadPoolExecutor;
    }

    /**
     * Export form with a fragment host. onMessage turns the fragment into its activity only when a
     * passphrase arrives, so the fragment must still be attached at that point.
     */
    public PasswordPolicyStore(EncryptedJsonExportBody encryptedJsonExportBody, LifecycleOwner lifecycleOwner, Fragment fragment, ImportDialogs readResultHost, Function3 exportSaveFunction) {
        this.database = encryptedJsonExportBody;
        this.keyName = lifecycleOwner;
        this.separator = fragment;
        this.queue = readResultHost;
        this.executor = exportSaveFunction;
    }

    /** The export store as ShowEditDialogCoroutine builds it, with the host activity in place of a fragment. */
    public PasswordPolicyStore(EncryptedJsonExportBody encryptedJsonExportBody, LifecycleOwner lifecycleOwner, androidx.fragment.app.FragmentActivity activity, ImportDialogs readResultHost, Function3 exportSaveFunction) {
        this.database = encryptedJsonExportBody;
        this.keyName = lifecycleOwner;
        this.separator = activity;
        this.queue = readResultHost;
        this.executor = exportSaveFunction;
    }
}

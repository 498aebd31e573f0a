/*
 * Implements UserConfigDao by storing and reading UserConfig rows in an SQLite table named
 * UserConfig through Room. The constructor builds one insertion adapter and three reusable write
 * statements, all bound to the same RoomDatabase. Each write method acquires its statement, binds
 * its arguments, runs it inside a transaction and releases the statement afterwards. The two read
 * methods bind a pooled query, walk the cursor column by column and rebuild UserConfig objects,
 * turning SQL NULL into Java null and stored integers into booleans. Every public method first
 * asserts that it is not being called from inside a suspending transaction, since each runs
 * synchronously on the calling thread.
 */
package com.zoho.accounts.lannovo.v2.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.lannovo.v2.model.db.UserConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserConfigDao_Impl implements UserConfigDao {
  // Database that owns the connection and the transactions; every statement and query in this
  // class runs against it.
  private final RoomDatabase __db;

  // Writes UserConfig entities with the INSERT OR REPLACE statement below, binding the 13 fields
  // of each object in column order.
  private final EntityInsertionAdapter<UserConfig> __insertionAdapterOfUserConfig;

  // Reusable compiled statement that empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable compiled statement that deletes by zuid; its single placeholder is bound again on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserConfig;

  // Reusable compiled statement that overwrites newFcmToken; its single placeholder is bound again
  // on every call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNewFcmToken;

  // Only wires each statement holder to the same database; the SQL text is supplied later through
  // createQuery.
  public UserConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserConfig = new EntityInsertionAdapter<UserConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a key or unique constraint
        // is replaced rather than rejected, so insert also works as an overwrite. The 13
        // placeholders must stay in the same order as the binds below.
        return "INSERT OR REPLACE INTO `UserConfig` (`zuid`,`passphrase`,`enc_salt`,`rec_salt`,`private_key`,`public_key`,`passphraseEnabledTime`,`aesProperties`,`logsEnabled`,`fcmToken`,`newFcmToken`,`syncTime`,`ssoEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserConfig value) {
        // Each nullable String column binds SQL NULL when its getter returns null and the text
        // otherwise; placeholder indices start at 1, not 0.
        if (value.getZuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZuid());
        }
        if (value.getPassphrase() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassphrase());
        }
        if (value.getEnc_salt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnc_salt());
        }
        if (value.getRec_salt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRec_salt());
        }
        if (value.getPrivate_key() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrivate_key());
        }
        if (value.getPublic_key() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublic_key());
        }
        if (value.getPassphraseEnabledTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPassphraseEnabledTime());
        }
        if (value.getAesProperties() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAesProperties());
        }
        final int _tmp;
        // logsEnabled is a primitive boolean, so it has no null case and is stored as 1 for true
        // and 0 for false.
        _tmp = value.getLogsEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getFcmToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFcmToken());
        }
        if (value.getNewFcmToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNewFcmToken());
        }
        // syncTime is a boxed Long and is unboxed only after the null check, so a null value
        // becomes SQL NULL instead of throwing.
        if (value.getSyncTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSyncTime());
        }
        final Integer _tmp_1;
        // ssoEnabled is a nullable Boolean kept three-way: null is stored as SQL NULL, true as 1
        // and false as 0, so a reader can tell unset apart from false.
        if (value.getSsoEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSsoEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row.
        final String _query = "DELETE FROM UserConfig";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserConfig WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNewFcmToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so the same token is written to the newFcmToken of every row,
        // whatever its zuid.
        final String _query = "UPDATE UserConfig SET newFcmToken=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserConfig... userConfig) {
    // Room's check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs array go in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
    // array just commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserConfig.insert(userConfig);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and must be released in the finally
    // block so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded here; callers get no feedback.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteUserConfig(final String userZuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserConfig.acquire();
    int _argIndex = 1;
    if (userZuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userZuid);
    }
    __db.beginTransaction();
    try {
      // The return happens inside try, so the finally block still ends the transaction and
      // releases the statement before the value reaches the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement stays held until its transaction has
      // finished.
      __preparedStmtOfDeleteUserConfig.release(_stmt);
    }
  }

  @Override
  public void updateNewFcmToken(final String fcmToken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNewFcmToken.acquire();
    int _argIndex = 1;
    if (fcmToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fcmToken);
    }
    __db.beginTransaction();
    try {
      // The number of updated rows is not reported back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNewFcmToken.release(_stmt);
    }
  }

  @Override
  public List<UserConfig> getAll() {
    final String _sql = "SELECT * FROM UserConfig";
    // Takes a pooled query object that declares zero bound arguments; release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned instead of a copied one, and null means the query gets
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. getColumnIndexOrThrow fails
      // at once if the table lacks any of the 13 columns, rather than reading a wrong column
      // later.
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfPassphrase = CursorUtil.getColumnIndexOrThrow(_cursor, "passphrase");
      final int _cursorIndexOfEncSalt = CursorUtil.getColumnIndexOrThrow(_cursor, "enc_salt");
      final int _cursorIndexOfRecSalt = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_salt");
      final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private_key");
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
      final int _cursorIndexOfPassphraseEnabledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "passphraseEnabledTime");
      final int _cursorIndexOfAesProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "aesProperties");
      final int _cursorIndexOfLogsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "logsEnabled");
      final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
      final int _cursorIndexOfNewFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "newFcmToken");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfSsoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoEnabled");
      // Presized to the row count so the list does not grow while filling; an empty table yields
      // an empty list, never null.
      final List<UserConfig> _result = new ArrayList<UserConfig>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserConfig _item;
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpPassphrase;
        if (_cursor.isNull(_cursorIndexOfPassphrase)) {
          _tmpPassphrase = null;
        } else {
          _tmpPassphrase = _cursor.getString(_cursorIndexOfPassphrase);
        }
        final String _tmpEnc_salt;
        if (_cursor.isNull(_cursorIndexOfEncSalt)) {
          _tmpEnc_salt = null;
        } else {
          _tmpEnc_salt = _cursor.getString(_cursorIndexOfEncSalt);
        }
        final String _tmpRec_salt;
        if (_cursor.isNull(_cursorIndexOfRecSalt)) {
          _tmpRec_salt = null;
        } else {
          _tmpRec_salt = _cursor.getString(_cursorIndexOfRecSalt);
        }
        final String _tmpPrivate_key;
        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
          _tmpPrivate_key = null;
        } else {
          _tmpPrivate_key = _cursor.getString(_cursorIndexOfPrivateKey);
        }
        final String _tmpPublic_key;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _tmpPublic_key = null;
        } else {
          _tmpPublic_key = _cursor.getString(_cursorIndexOfPublicKey);
        }
        final String _tmpPassphraseEnabledTime;
        if (_cursor.isNull(_cursorIndexOfPassphraseEnabledTime)) {
          _tmpPassphraseEnabledTime = null;
        } else {
          _tmpPassphraseEnabledTime = _cursor.getString(_cursorIndexOfPassphraseEnabledTime);
        }
        final String _tmpAesProperties;
        if (_cursor.isNull(_cursorIndexOfAesProperties)) {
          _tmpAesProperties = null;
        } else {
          _tmpAesProperties = _cursor.getString(_cursorIndexOfAesProperties);
        }
        final boolean _tmpLogsEnabled;
        final int _tmp;
        // logsEnabled is read with no null check, and any nonzero value counts as true: 1 gives
        // true, 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfLogsEnabled);
        _tmpLogsEnabled = _tmp != 0;
        final String _tmpFcmToken;
        if (_cursor.isNull(_cursorIndexOfFcmToken)) {
          _tmpFcmToken = null;
        } else {
          _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
        }
        final String _tmpNewFcmToken;
        if (_cursor.isNull(_cursorIndexOfNewFcmToken)) {
          _tmpNewFcmToken = null;
        } else {
          _tmpNewFcmToken = _cursor.getString(_cursorIndexOfNewFcmToken);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        final Boolean _tmpSsoEnabled;
        final Integer _tmp_1;
        // Reverses the three-way ssoEnabled mapping from bind: NULL gives null, 0 gives false and
        // any other integer gives true.
        if (_cursor.isNull(_cursorIndexOfSsoEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSsoEnabled);
        }
        if (_tmp_1 == null) {
          _tmpSsoEnabled = null;
        } else {
          _tmpSsoEnabled = _tmp_1 != 0;
        }
        // Arguments follow the UserConfig constructor's parameter order. Most are Strings, so
        // swapping two of them would still compile but would put values into the wrong fields.
        _item = new UserConfig(_tmpZuid,_tmpPassphrase,_tmpEnc_salt,_tmpRec_salt,_tmpPrivate_key,_tmpPublic_key,_tmpPassphraseEnabledTime,_tmpAesProperties,_tmpLogsEnabled,_tmpFcmToken,_tmpNewFcmToken,_tmpSyncTime,_tmpSsoEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserConfig getUserConfig(final String userZuid) {
    final String _sql = "SELECT * FROM UserConfig WHERE zuid = ?";
    // The 1 declares one bound argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userZuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userZuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfPassphrase = CursorUtil.getColumnIndexOrThrow(_cursor, "passphrase");
      final int _cursorIndexOfEncSalt = CursorUtil.getColumnIndexOrThrow(_cursor, "enc_salt");
      final int _cursorIndexOfRecSalt = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_salt");
      final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private_key");
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
      final int _cursorIndexOfPassphraseEnabledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "passphraseEnabledTime");
      final int _cursorIndexOfAesProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "aesProperties");
      final int _cursorIndexOfLogsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "logsEnabled");
      final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
      final int _cursorIndexOfNewFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "newFcmToken");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfSsoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoEnabled");
      final UserConfig _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpPassphrase;
        if (_cursor.isNull(_cursorIndexOfPassphrase)) {
          _tmpPassphrase = null;
        } else {
          _tmpPassphrase = _cursor.getString(_cursorIndexOfPassphrase);
        }
        final String _tmpEnc_salt;
        if (_cursor.isNull(_cursorIndexOfEncSalt)) {
          _tmpEnc_salt = null;
        } else {
          _tmpEnc_salt = _cursor.getString(_cursorIndexOfEncSalt);
        }
        final String _tmpRec_salt;
        if (_cursor.isNull(_cursorIndexOfRecSalt)) {
          _tmpRec_salt = null;
        } else {
          _tmpRec_salt = _cursor.getString(_cursorIndexOfRecSalt);
        }
        final String _tmpPrivate_key;
        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
          _tmpPrivate_key = null;
        } else {
          _tmpPrivate_key = _cursor.getString(_cursorIndexOfPrivateKey);
        }
        final String _tmpPublic_key;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _tmpPublic_key = null;
        } else {
          _tmpPublic_key = _cursor.getString(_cursorIndexOfPublicKey);
        }
        final String _tmpPassphraseEnabledTime;
        if (_cursor.isNull(_cursorIndexOfPassphraseEnabledTime)) {
          _tmpPassphraseEnabledTime = null;
        } else {
          _tmpPassphraseEnabledTime = _cursor.getString(_cursorIndexOfPassphraseEnabledTime);
        }
        final String _tmpAesProperties;
        if (_cursor.isNull(_cursorIndexOfAesProperties)) {
          _tmpAesProperties = null;
        } else {
          _tmpAesProperties = _cursor.getString(_cursorIndexOfAesProperties);
        }
        final boolean _tmpLogsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLogsEnabled);
        _tmpLogsEnabled = _tmp != 0;
        final String _tmpFcmToken;
        if (_cursor.isNull(_cursorIndexOfFcmToken)) {
          _tmpFcmToken = null;
        } else {
          _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
        }
        final String _tmpNewFcmToken;
        if (_cursor.isNull(_cursorIndexOfNewFcmToken)) {
          _tmpNewFcmToken = null;
        } else {
          _tmpNewFcmToken = _cursor.getString(_cursorIndexOfNewFcmToken);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        final Boolean _tmpSsoEnabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSsoEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSsoEnabled);
        }
        if (_tmp_1 == null) {
          _tmpSsoEnabled = null;
        } else {
          _tmpSsoEnabled = _tmp_1 != 0;
        }
        _result = new UserConfig(_tmpZuid,_tmpPassphrase,_tmpEnc_salt,_tmpRec_salt,_tmpPrivate_key,_tmpPublic_key,_tmpPassphraseEnabledTime,_tmpAesProperties,_tmpLogsEnabled,_tmpFcmToken,_tmpNewFcmToken,_tmpSyncTime,_tmpSsoEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, since the boolean and Long conversions are
  // written inline in bind and in the read loops.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

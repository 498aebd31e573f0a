/*
 * Reads rows of the APPUSER table into UserTable objects and writes them back, all through the one
 * AppDatabase_Impl handed to the constructor. Write methods run a reusable adapter or shared
 * statement between beginTransaction and endTransaction, marking success only after the statement
 * returns. Read methods acquire a RoomSQLiteQuery, bind their arguments, query through
 * RoomQueryHelper and copy each column into a new UserTable field by field, closing the cursor and
 * releasing the query in a finally block. Every method calls database.assertNotMainThread() before
 * it touches a cursor or a transaction. The five read methods share the same column mapping and
 * differ only in their WHERE clauses, ordering, and whether they return one row or all of them.
 */
package com.zoho.accounts.zohoaccounts.database;


import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.paywall.CursorColumns;
import app.paywall.RoomQueryHelper;
import app.paywall.Base64Encoder;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.zoho.accounts.zohoaccounts.UserTable;

import java.util.ArrayList;

/**
 * Keeps no state beyond the final fields set in the constructor, so every call works only through
 * the shared database and the statements built from it.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * The database every query, statement and transaction in this class runs against; the adapters
   * and shared statements are built from this same instance.
   */
  public final AppDatabase_Impl database;

  /**
   * Typed as an insertion adapter and used only by insert(), which passes it the whole UserTable;
   * the SQL it runs is defined in the adapter class, not here.
   */
  public final androidx.room.EntityInsertionAdapter updateAdapter;

  /**
   * Used only by updateUser(); its handle call receives the whole UserTable, so the adapter, not
   * this class, decides which columns are bound and how the row is matched.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter insertionAdapter;

  /**
   * Shared statement used by deleteByZuid(); it takes one argument, the zuid, at index 1, and each
   * call acquires it and releases it again.
   */
  public final SharedSQLiteStatement deleteStatement;

  /**
   * Shared statement used by update(); it takes the status at index 1 and the zuid at index 2, so
   * binding order must follow those indexes.
   */
  public final SharedSQLiteStatement updateStatement;

  /**
   * Builds the adapters and shared statements once, from the same database, so each later call
   * reuses them rather than creating new ones.
   */
  public UserDao_Impl(AppDatabase_Impl database) {
    this.database = database;
    this.updateAdapter = new UserDaoImplClosure(database);
    this.insertionAdapter = new UserDaoImplClosure2(database);
    this.deleteStatement = new UserDaoImplClosure3(database);
    new UserDaoImplClosure4(database);
    this.updateStatement = new UserDaoImplClosure5(database);
  }

  @Override
  public void updateUser(final UserTable user) {
    // The thread check runs before the transaction is opened, so a rejected call never leaves a
    // transaction behind.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // updateAdapter holds the INSERT OR REPLACE statement, insertionAdapter the UPDATE one.
      insertionAdapter.handle(user);
      // Reached only when handle returns normally; if it throws, control jumps to finally and
      // endTransaction ends a transaction that was never marked successful, so nothing is
      // committed.
      database.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always ended, whether handle succeeded or threw.
      database.endTransaction();
    }
  }

  @Override
  public void insert(final UserTable userTable) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // The row goes through the insertion-typed adapter, the one write path here that adds a row
      // rather than handling one already stored; any conflict policy lives in that adapter's own
      // SQL.
      updateAdapter.insert(userTable);
      database.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path; without the success mark set above, a failed insert
      // leaves the table unchanged.
      database.endTransaction();
    }
  }

  @Override
  public void deleteByZuid(final String zuid) {
    database.assertNotMainThread();
    // Binding happens before the transaction begins; only executeUpdateDelete runs inside it.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    // A null zuid is bound with bindNull instead of being passed to bindString, so index 1 always
    // holds a value when the statement runs.
    if (zuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, zuid);
    }
    database.beginTransaction();
    try {
      // The count of affected rows that executeUpdateDelete returns is dropped, so a zuid that
      // matches nothing finishes without error and the caller cannot tell it apart from a real
      // delete.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after the transaction ends and inside finally, so the shared statement is handed
      // back on success and on failure alike and the next call can acquire it.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void update(final String zuid, final String status) {
    database.assertNotMainThread();
    // The shared statement is acquired first; its two arguments are bound next, in the placeholder
    // order of its SQL, which is the reverse of this method's parameter order.
    final SupportSQLiteStatement _stmt = updateStatement.acquire();
    // Status goes to index 1 and zuid to index 2: update("a1", "0") binds "0" at 1 and "a1" at 2;
    // swapping them would place each value in the other's spot in the SQL.
    if (status == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, status);
    }
    if (zuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, zuid);
    }
    database.beginTransaction();
    try {
      // As in deleteByZuid, the affected-row count is ignored, so an unknown zuid leaves the table
      // unchanged without any signal to the caller.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Returned in finally after endTransaction, on both normal and exceptional exits.
      updateStatement.release(_stmt);
    }
  }

  @Override
  public UserTable getByZuid(final String zuid) {
    // Requires STATUS = 1 and SIGNED_IN = 1 as well as the zuid; a row with STATUS 1 but SIGNED_IN
    // 0 yields null here, though getUser would return it.
    final String _sql = "SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1 AND SIGNED_IN = 1";
    // The 1 passed to acquire is the argument count, one per ? in _sql; it has to change whenever
    // placeholders are added or removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, zuid);
    database.assertNotMainThread();
    // The cursor returned here is owned by this method and is closed in the finally block below,
    // together with the query.
    final Cursor _cursor = RoomQueryHelper.query(database, _statement, false);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping stays
      // right whatever order SELECT * returns the columns in.
      final int _cursorIndexOfZUID = CursorColumns.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEMAIL = CursorColumns.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfONEAUTHLOGGEDIN = CursorColumns.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLOCATION = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfENHANCEDVERSION = CursorColumns.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfINFOUPDATEDTIME = CursorColumns.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCURRSCOPES = CursorColumns.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBASEURL = CursorColumns.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSIGNEDIN = CursorColumns.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfSTATUS = CursorColumns.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAPPLOCKSTATUS = CursorColumns.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWITHBIOMETRICCONFIGURED = CursorColumns.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASETUPCOMPLETED = CursorColumns.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLOCALE = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGENDER = CursorColumns.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFIRSTNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLASTNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTIMEZONE = CursorColumns.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfPROFILEUPDATEDTIME = CursorColumns.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLOCATIONMETA = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      final UserTable _result;
      // moveToFirst is false when no row matches, giving null; if several rows match, only the
      // first is mapped and the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = new UserTable();
        // Each text column is checked with isNull first, so a SQL NULL becomes a Java null on the
        // field.
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _result.zuid = null;
        } else {
          _result.zuid = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _result.displayName = null;
        } else {
          _result.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        // Integer columns are read with getInt directly, with no isNull check, straight into the
        // int fields.
        _result.lannoVoLoggedIn = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN);
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _result.location = null;
        } else {
          _result.location = _cursor.getString(_cursorIndexOfLOCATION);
        }
        _result.enhancedVersion = _cursor.getInt(_cursorIndexOfENHANCEDVERSION);
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _result.infoUpdatedTime = null;
        } else {
          _result.infoUpdatedTime = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          _result.currScopes = null;
        } else {
          _result.currScopes = _cursor.getString(_cursorIndexOfCURRSCOPES);
        }
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          _result.baseUrl = null;
        } else {
          _result.baseUrl = _cursor.getString(_cursorIndexOfBASEURL);
        }
        _result.signedIn = _cursor.getInt(_cursorIndexOfSIGNEDIN);
        _result.status = _cursor.getInt(_cursorIndexOfSTATUS);
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          _result.appLockStatus = null;
        } else {
          _result.appLockStatus = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMFAWITHBIOMETRICCONFIGURED);
        // The flag is stored as an integer and turned into a boolean by comparing with zero: 0
        // gives false, while 1 or any other nonzero value such as 2 gives true.
        _result.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASETUPCOMPLETED);
        _result.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          _result.locale = null;
        } else {
          _result.locale = _cursor.getString(_cursorIndexOfLOCALE);
        }
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          _result.gender = null;
        } else {
          _result.gender = _cursor.getString(_cursorIndexOfGENDER);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _result.firstName = null;
        } else {
          _result.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _result.lastName = null;
        } else {
          _result.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          _result.timeZone = null;
        } else {
          _result.timeZone = _cursor.getString(_cursorIndexOfTIMEZONE);
        }
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          _result.profileUpdatedTime = null;
        } else {
          _result.profileUpdatedTime = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          _result.locationMeta = null;
        } else {
          _result.locationMeta = _cursor.getString(_cursorIndexOfLOCATIONMETA);
        }
      } else {
        // No matching row yields null rather than an empty object, so callers must check before
        // using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Runs after the return value is computed or when mapping throws; the cursor is closed
      // before the query object is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserTable getUser(final String zuid) {
    // Filters only on zuid and STATUS = 1, so unlike getByZuid it also returns rows whose
    // SIGNED_IN is 0.
    final String _sql = "SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null zuid is bound as NULL; since ZUID = NULL is never true in SQL, getUser(null) finds no
    // row and returns null.
    if (zuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zuid);
    }
    database.assertNotMainThread();
    // Same query path as getByZuid; only the SQL text and the null handling of the argument
    // differ.
    final Cursor _cursor = RoomQueryHelper.query(database, _statement, false);
    try {
      final int _cursorIndexOfZUID = CursorColumns.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEMAIL = CursorColumns.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfONEAUTHLOGGEDIN = CursorColumns.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLOCATION = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfENHANCEDVERSION = CursorColumns.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfINFOUPDATEDTIME = CursorColumns.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCURRSCOPES = CursorColumns.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBASEURL = CursorColumns.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSIGNEDIN = CursorColumns.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfSTATUS = CursorColumns.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAPPLOCKSTATUS = CursorColumns.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWITHBIOMETRICCONFIGURED = CursorColumns.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASETUPCOMPLETED = CursorColumns.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLOCALE = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGENDER = CursorColumns.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFIRSTNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLASTNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTIMEZONE = CursorColumns.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfPROFILEUPDATEDTIME = CursorColumns.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLOCATIONMETA = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      final UserTable _result;
      if (_cursor.moveToFirst()) {
        // The field-by-field copy below is the same in all five read methods; a column added to or
        // removed from UserTable has to be changed in each copy.
        _result = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _result.zuid = null;
        } else {
          _result.zuid = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _result.displayName = null;
        } else {
          _result.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        // The ONEAUTHLOGGEDIN column feeds the lannoVoLoggedIn field; queries filter and sort on
        // the column name, not on the field.
        _result.lannoVoLoggedIn = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN);
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _result.location = null;
        } else {
          _result.location = _cursor.getString(_cursorIndexOfLOCATION);
        }
        _result.enhancedVersion = _cursor.getInt(_cursorIndexOfENHANCEDVERSION);
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _result.infoUpdatedTime = null;
        } else {
          _result.infoUpdatedTime = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          _result.currScopes = null;
        } else {
          _result.currScopes = _cursor.getString(_cursorIndexOfCURRSCOPES);
        }
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          _result.baseUrl = null;
        } else {
          _result.baseUrl = _cursor.getString(_cursorIndexOfBASEURL);
        }
        _result.signedIn = _cursor.getInt(_cursorIndexOfSIGNEDIN);
        _result.status = _cursor.getInt(_cursorIndexOfSTATUS);
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          _result.appLockStatus = null;
        } else {
          _result.appLockStatus = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMFAWITHBIOMETRICCONFIGURED);
        // Any nonzero stored value counts as true, as in getByZuid.
        _result.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASETUPCOMPLETED);
        _result.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          _result.locale = null;
        } else {
          _result.locale = _cursor.getString(_cursorIndexOfLOCALE);
        }
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          _result.gender = null;
        } else {
          _result.gender = _cursor.getString(_cursorIndexOfGENDER);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _result.firstName = null;
        } else {
          _result.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _result.lastName = null;
        } else {
          _result.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          _result.timeZone = null;
        } else {
          _result.timeZone = _cursor.getString(_cursorIndexOfTIMEZONE);
        }
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          _result.profileUpdatedTime = null;
        } else {
          _result.profileUpdatedTime = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          _result.locationMeta = null;
        } else {
          _result.locationMeta = _cursor.getString(_cursorIndexOfLOCATIONMETA);
        }
      } else {
        // No STATUS = 1 row for this zuid, or a null zuid, ends here with null.
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released on every exit, including when a column lookup fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<UserTable> getAll() {
    // Returns every row with STATUS = 1, sorted by ONEAUTHLOGGEDIN from high to low: rows holding
    // 1 come before rows holding 0, and rows with equal values come in no order fixed by the
    // query.
    final String _sql = "SELECT * FROM APPUSER WHERE STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC ";
    // No placeholders in _sql, so the argument count is 0 and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotMainThread();
    final Cursor _cursor = RoomQueryHelper.query(database, _statement, false);
    try {
      final int _cursorIndexOfZUID = CursorColumns.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEMAIL = CursorColumns.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfONEAUTHLOGGEDIN = CursorColumns.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLOCATION = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfENHANCEDVERSION = CursorColumns.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfINFOUPDATEDTIME = CursorColumns.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCURRSCOPES = CursorColumns.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBASEURL = CursorColumns.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSIGNEDIN = CursorColumns.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfSTATUS = CursorColumns.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAPPLOCKSTATUS = CursorColumns.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWITHBIOMETRICCONFIGURED = CursorColumns.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASETUPCOMPLETED = CursorColumns.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLOCALE = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGENDER = CursorColumns.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFIRSTNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLASTNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTIMEZONE = CursorColumns.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfPROFILEUPDATEDTIME = CursorColumns.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLOCATIONMETA = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      // The list is pre-sized from the cursor's row count; with no matching rows the loop never
      // runs and an empty list, not null, is returned.
      final ArrayList<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in the
      // order the query produced.
      while (_cursor.moveToNext()) {
        final UserTable _item;
        _item = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _item.zuid = null;
        } else {
          _item.zuid = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _item.displayName = null;
        } else {
          _item.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        // Copied as a plain int, keeping whatever value the sort above used.
        _item.lannoVoLoggedIn = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN);
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _item.location = null;
        } else {
          _item.location = _cursor.getString(_cursorIndexOfLOCATION);
        }
        _item.enhancedVersion = _cursor.getInt(_cursorIndexOfENHANCEDVERSION);
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _item.infoUpdatedTime = null;
        } else {
          _item.infoUpdatedTime = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          _item.currScopes = null;
        } else {
          _item.currScopes = _cursor.getString(_cursorIndexOfCURRSCOPES);
        }
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          _item.baseUrl = null;
        } else {
          _item.baseUrl = _cursor.getString(_cursorIndexOfBASEURL);
        }
        _item.signedIn = _cursor.getInt(_cursorIndexOfSIGNEDIN);
        _item.status = _cursor.getInt(_cursorIndexOfSTATUS);
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          _item.appLockStatus = null;
        } else {
          _item.appLockStatus = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMFAWITHBIOMETRICCONFIGURED);
        // Nonzero becomes true, zero false.
        _item.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASETUPCOMPLETED);
        _item.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          _item.locale = null;
        } else {
          _item.locale = _cursor.getString(_cursorIndexOfLOCALE);
        }
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(_cursorIndexOfGENDER);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _item.firstName = null;
        } else {
          _item.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _item.lastName = null;
        } else {
          _item.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          _item.timeZone = null;
        } else {
          _item.timeZone = _cursor.getString(_cursorIndexOfTIMEZONE);
        }
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          _item.profileUpdatedTime = null;
        } else {
          _item.profileUpdatedTime = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          _item.locationMeta = null;
        } else {
          _item.locationMeta = _cursor.getString(_cursorIndexOfLOCATIONMETA);
        }
        // Rows are appended in cursor order, so the list keeps the ONEAUTHLOGGEDIN ordering of the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a row throws partway through
      // the list.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<UserTable> getByZuids(final ArrayList zuids) {
    // Despite taking a list of zuids, the query keeps rows whose ZUID is NOT in that list, and
    // also requires ONEAUTHLOGGEDIN = 1 and STATUS = 1; with ["a"] and qualifying rows a, b and c,
    // the result holds b and c.
    StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1 AND ZUID NOT IN (");
    // zuids must not be null: size() is called before anything else, so a null list throws a
    // NullPointerException before any query is built.
    final int _inputSize = zuids.size();
    // Fills the space between the parentheses for _inputSize arguments; the number of parameters
    // written there has to equal the number of values bound below.
    Base64Encoder.appendPlaceholders(_inputSize, _stringBuilder);
    // Closes the list and appends the collation clause as the final text of the SQL.
    _stringBuilder.append(") COLLATE NOCASE");
    final String _sql = _stringBuilder.toString();
    // One argument per list element and no others: three zuids give an argument count of 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The list is raw and cast without a check, so a non-String element surfaces only here, as a
    // ClassCastException during iteration.
    for (String _item : (ArrayList<String>) zuids) {
      // A null element is bound as NULL; under SQL three-valued logic a NULL inside NOT IN makes
      // the test unknown for every row not equal to another element, so such a call returns an
      // empty list.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Arguments are 1-based: the element at list position i is bound at index i + 1, in list
      // order.
      _argIndex++;
    }
    database.assertNotMainThread();
    // The query runs only after every element is bound, so the statement always holds _argCount
    // values.
    final Cursor _cursor = RoomQueryHelper.query(database, _statement, false);
    try {
      final int _cursorIndexOfZUID = CursorColumns.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEMAIL = CursorColumns.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfONEAUTHLOGGEDIN = CursorColumns.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLOCATION = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfENHANCEDVERSION = CursorColumns.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfINFOUPDATEDTIME = CursorColumns.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCURRSCOPES = CursorColumns.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBASEURL = CursorColumns.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSIGNEDIN = CursorColumns.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfSTATUS = CursorColumns.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAPPLOCKSTATUS = CursorColumns.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWITHBIOMETRICCONFIGURED = CursorColumns.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASETUPCOMPLETED = CursorColumns.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLOCALE = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGENDER = CursorColumns.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFIRSTNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLASTNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTIMEZONE = CursorColumns.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfPROFILEUPDATEDTIME = CursorColumns.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLOCATIONMETA = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      // Pre-sized from the row count, so an empty result gives an empty list rather than null.
      final ArrayList<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      // Rows are read in cursor order; the SQL has no ORDER BY, so that order is not fixed by the
      // query.
      while (_cursor.moveToNext()) {
        final UserTable _item_1;
        _item_1 = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _item_1.zuid = null;
        } else {
          _item_1.zuid = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _item_1.email = null;
        } else {
          _item_1.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _item_1.displayName = null;
        } else {
          _item_1.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        // Always 1 in this result, because the WHERE clause keeps only rows with ONEAUTHLOGGEDIN =
        // 1.
        _item_1.lannoVoLoggedIn = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN);
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _item_1.location = null;
        } else {
          _item_1.location = _cursor.getString(_cursorIndexOfLOCATION);
        }
        _item_1.enhancedVersion = _cursor.getInt(_cursorIndexOfENHANCEDVERSION);
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _item_1.infoUpdatedTime = null;
        } else {
          _item_1.infoUpdatedTime = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          _item_1.currScopes = null;
        } else {
          _item_1.currScopes = _cursor.getString(_cursorIndexOfCURRSCOPES);
        }
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          _item_1.baseUrl = null;
        } else {
          _item_1.baseUrl = _cursor.getString(_cursorIndexOfBASEURL);
        }
        _item_1.signedIn = _cursor.getInt(_cursorIndexOfSIGNEDIN);
        // Always 1 here as well, since STATUS = 1 is part of the filter.
        _item_1.status = _cursor.getInt(_cursorIndexOfSTATUS);
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          _item_1.appLockStatus = null;
        } else {
          _item_1.appLockStatus = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMFAWITHBIOMETRICCONFIGURED);
        // Zero gives false, any other value true.
        _item_1.mfaWithBiometricConfigured = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMFASETUPCOMPLETED);
        _item_1.mfaSetupCompleted = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          _item_1.locale = null;
        } else {
          _item_1.locale = _cursor.getString(_cursorIndexOfLOCALE);
        }
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          _item_1.gender = null;
        } else {
          _item_1.gender = _cursor.getString(_cursorIndexOfGENDER);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _item_1.firstName = null;
        } else {
          _item_1.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _item_1.lastName = null;
        } else {
          _item_1.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          _item_1.timeZone = null;
        } else {
          _item_1.timeZone = _cursor.getString(_cursorIndexOfTIMEZONE);
        }
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          _item_1.profileUpdatedTime = null;
        } else {
          _item_1.profileUpdatedTime = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          _item_1.locationMeta = null;
        } else {
          _item_1.locationMeta = _cursor.getString(_cursorIndexOfLOCATIONMETA);
        }
        // Each row yields a new UserTable; nothing is reused between iterations.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cleanup runs on every path, including a failure while binding has already finished and
      // mapping has begun.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<UserTable> getUsers() {
    // Filters only on ONEAUTHLOGGEDIN = 1 with no STATUS check, so unlike getAll and getByZuids it
    // also returns rows whose STATUS is not 1, and with no ORDER BY the order is not fixed by the
    // query.
    final String _sql = "SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1";
    // No placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotMainThread();
    final Cursor _cursor = RoomQueryHelper.query(database, _statement, false);
    try {
      final int _cursorIndexOfZUID = CursorColumns.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEMAIL = CursorColumns.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfONEAUTHLOGGEDIN = CursorColumns.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLOCATION = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfENHANCEDVERSION = CursorColumns.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfINFOUPDATEDTIME = CursorColumns.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCURRSCOPES = CursorColumns.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBASEURL = CursorColumns.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSIGNEDIN = CursorColumns.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfSTATUS = CursorColumns.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAPPLOCKSTATUS = CursorColumns.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWITHBIOMETRICCONFIGURED = CursorColumns.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASETUPCOMPLETED = CursorColumns.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLOCALE = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGENDER = CursorColumns.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFIRSTNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLASTNAME = CursorColumns.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTIMEZONE = CursorColumns.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfPROFILEUPDATEDTIME = CursorColumns.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLOCATIONMETA = CursorColumns.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      // An empty list, never null, comes back when no row has ONEAUTHLOGGEDIN = 1.
      final ArrayList<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      // Each matching row is visited once and mapped into its own UserTable.
      while (_cursor.moveToNext()) {
        final UserTable _item;
        _item = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _item.zuid = null;
        } else {
          _item.zuid = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _item.displayName = null;
        } else {
          _item.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        // Always 1 in this result, given the WHERE clause.
        _item.lannoVoLoggedIn = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN);
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _item.location = null;
        } else {
          _item.location = _cursor.getString(_cursorIndexOfLOCATION);
        }
        _item.enhancedVersion = _cursor.getInt(_cursorIndexOfENHANCEDVERSION);
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _item.infoUpdatedTime = null;
        } else {
          _item.infoUpdatedTime = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          _item.currScopes = null;
        } else {
          _item.currScopes = _cursor.getString(_cursorIndexOfCURRSCOPES);
        }
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          _item.baseUrl = null;
        } else {
          _item.baseUrl = _cursor.getString(_cursorIndexOfBASEURL);
        }
        _item.signedIn = _cursor.getInt(_cursorIndexOfSIGNEDIN);
        // Unlike the other list queries, this value can be anything the table holds, since STATUS
        // is not filtered here.
        _item.status = _cursor.getInt(_cursorIndexOfSTATUS);
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          _item.appLockStatus = null;
        } else {
          _item.appLockStatus = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMFAWITHBIOMETRICCONFIGURED);
        // Nonzero becomes true, zero false.
        _item.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASETUPCOMPLETED);
        _item.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          _item.locale = null;
        } else {
          _item.locale = _cursor.getString(_cursorIndexOfLOCALE);
        }
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(_cursorIndexOfGENDER);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _item.firstName = null;
        } else {
          _item.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _item.lastName = null;
        } else {
          _item.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          _item.timeZone = null;
        } else {
          _item.timeZone = _cursor.getString(_cursorIndexOfTIMEZONE);
        }
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          _item.profileUpdatedTime = null;
        } else {
          _item.profileUpdatedTime = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          _item.locationMeta = null;
        } else {
          _item.locationMeta = _cursor.getString(_cursorIndexOfLOCATIONMETA);
        }
        // Appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released on every exit, matching the other read methods.
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Tells Room how to create, drop, open and check the single Contact table at schema version 1, and
 * hands out one shared ContactDAO. Room calls the open delegate's methods itself while opening a
 * connection. The CREATE TABLE statement, the expected columns in onValidateSchema and the Contact
 * entity must all describe the same layout, or opening fails validation.
 */
package com.zoho.zia.search.autosuggest.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Room's implementation of ZiaAutoSuggestDB: the Contact table at version 1 and its DAO, built at
 * most once, by double-checked locking on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZiaAutoSuggestDB_Impl extends ZiaAutoSuggestDB {
  // Volatile so that a DAO published inside the synchronized block is seen fully built by threads
  // that read it without taking the lock.
  private volatile ContactDAO _contactDAO;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Passed as both the identity hash and the legacy one. Room compares it with the hash stored
    // in room_master_table to notice a schema that differs from the entity.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "9d760c72d32522a8c9485bf1cea2d5b9", "9d760c72d32522a8c9485bf1cea2d5b9") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // email is the primary key and the only NOT NULL column, matching the @NonNull @PrimaryKey
        // field of Contact. IF NOT EXISTS makes a repeated call harmless.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Contact` (`email` TEXT NOT NULL, `fullName` TEXT, `nickName` TEXT, `zuid` TEXT, `photoURl` TEXT, PRIMARY KEY(`email`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, so writing the hash again never duplicates
        // it.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d760c72d32522a8c9485bf1cea2d5b9')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // Only Contact is dropped; room_master_table stays in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Contact`");
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Starts change tracking on each opened connection; without this, observers of Contact
        // would not hear of writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
        // Column arguments are name, type, not-null and primary-key position. Only email is
        // not-null, at key position 1; the others are nullable with 0, meaning they are not part
        // of the key.
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(5);
        _columnsContact.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("zuid", new TableInfo.Column("zuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("photoURl", new TableInfo.Column("photoURl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
        // Reads the table as it is on disk. The comparison fails on any difference in columns,
        // keys or indices, for example a device whose Contact table has no photoURl column.
        final TableInfo _existingContact = TableInfo.read(connection, "Contact");
        if (!_infoContact.equals(_existingContact)) {
          // Opening is rejected with both layouts in the message, so the mismatch can be read from
          // the error.
          return new RoomOpenDelegate.ValidationResult(false, "Contact(com.zoho.zia.search.autosuggest.model.Contact).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so Contact is tracked only by its own name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Contact");
  }

  @Override
  public void clearAllTables() {
    // The false says there are no foreign keys, so Room need not turn foreign-key checks off while
    // it clears Contact.
    super.performClear(false, "Contact");
  }

  @Override
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
    // ContactDAO needs no type converters, so its list stays empty.
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ContactDAO.class), new ArrayList<KClass<?>>());
    return _typeConvertersMap;
  }

  @Override
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    // Version 1 has no auto-migrations, so this set and the migration list below are both empty.
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> createAutoMigrations(final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ContactDAO contactDAO() {
    // Skips the lock once the DAO exists. The second check inside the lock handles a race: if
    // threads A and B both see null, A builds the DAO, and B then finds it set and returns A's.
    if (_contactDAO != null) {
      return _contactDAO;
    } else {
      synchronized(this) {
        if(_contactDAO == null) {
          _contactDAO = new ContactDAO_Impl(this);
        }
        return _contactDAO;
      }
    }
  }
}

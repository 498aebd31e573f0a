/*
 * Implements the Room hooks for VaultDatabase. It builds the SQLite open helper, registers the
 * tables whose changes are observed, wipes every table in one transaction, and tells Room which
 * type converters and auto-migrations to expect. The rest hands out the database's access objects.
 * Each one is created lazily on first request and then cached in a volatile field for the life of
 * this database instance. All getters lock on the instance itself, so threads asking for the same
 * object receive one shared instance. The invalidation table list and the list cleared by
 * clearAllTables hold the same 38 names in the same order, so a new table must be added to both.
 */
package com.zoho.sdk.vault.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.security.HpkeValidator;
import app.security.VaultUrlFactory;
import app.security.FeatureChecks;
import app.security.SecretFileSync;
import app.security.EntryDao;
import app.security.AttributeHolder;
import app.security.ActionHandler;
import app.security.OfflineAuditDao;
import app.security.ClipboardCopier;
import app.security.PasskeyDao;
import app.security.StreamDecryptor;
import app.security.SessionHolder;
import app.security.PasswordPolicyStore;
import app.security.WalletDao;
import com.zoho.sdk.vault.db.ApiRetrofitHolder;
import app.security.PassphraseComponent;
import app.security.PassphraseChallenge;
import app.security.SecretVaultRepository;
import app.security.ChallengeDialogHandler;
import app.security.ActivityAction;
import app.security.SecretDataConverterProvider;
import app.security.ChamberHierarchyDao;
import app.security.ChamberSecretMappingDao;
import app.security.PassphraseViewModel;
import app.security.SecretFieldDao;
import app.security.SecretSaveSource;
import app.security.DataFetchCallback;
import app.security.CacheSyncBlock;
import app.security.Analytics;
import app.security.VaultTask;
import app.security.CustomColumnAdapter;
import app.security.CustomColumnFieldDao;
import app.security.VaultEnumConverters;
import app.security.AuditRecorder;
import app.security.TaskAdapter;
import app.security.VaultManager;
import app.security.EntryWriter;
import app.security.FieldNode;
import app.security.CacheDao;
import app.security.HistoricDataConverterProvider;
import app.security.SecretContentRenderer;
import app.security.AbstractVaultDataSource;
import app.security.FileInfoDao;
import app.status.ExpandStatusDao;
import app.security.ClickListener;
import app.security.KeysetWrapper;
import app.security.CurrentFilterFreshChambersDao;

import app.zennonix.stats.EntityInsertAdapter;
import app.zennonix.stats.MultiTableDeleteUpdateAdapter;
import app.zennonix.ZennonixUpdateAdapter;

import app.schema.SchemaCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of VaultDatabase that supplies Room's abstract hooks plus one getter per
 * accessor. Because it is final, added behaviour belongs in VaultDatabase or in the objects it
 * hands out, not in a further subclass.
 */
public final class VaultDatabase_Impl extends VaultDatabase {
  /**
   * Each cached field stays null until its getter first runs and is never reset afterwards. The
   * field is volatile so that the getter's unlocked first read sees either null or a fully
   * constructed object, never a half-built one.
   */
  public volatile VaultTask vaultTask;

  public volatile DataFetchCallback dataFetchCallback;

  public volatile SecretDataConverterProvider secretDataConverterProvider;

  public volatile HistoricDataConverterProvider historicDataConverterProvider;

  public volatile CustomColumnFieldDao customColumnFieldDao;

  public volatile AuditRecorder auditRecorder;

  public volatile PasskeyDao passkeyDao;

  public volatile SecretVaultRepository secretVaultRepository;

  public volatile SessionHolder sessionHolder;

  public volatile StreamDecryptor streamDecryptor;

  public volatile FieldNode fieldNode;

  public volatile Analytics analytics;

  public volatile PassphraseChallenge passphraseChallenge;

  public volatile ChallengeDialogHandler challengeDialogHandler;

  public volatile ApiRetrofitHolder apiRetrofitHolder;

  public volatile WalletDao walletDao;

  public volatile AttributeHolder attributeHolder;

  public volatile ActivityAction activityAction;

  public volatile CacheSyncBlock cacheSyncBlock;

  /**
   * The field and getter are named passphraseViewModel, but the object held is a SecretFieldDao,
   * so callers work with that type.
   */
  public volatile SecretFieldDao passphraseViewModel;

  public volatile PassphraseComponent passphraseComponent;

  public volatile TaskAdapter taskAdapter;

  public volatile ChamberHierarchyDao chamberHierarchyDao;

  public volatile ChamberSecretMappingDao chamberSecretMappingDao;

  public volatile FileInfoDao fileInfoDao;

  public volatile VaultManager vaultManager;

  public volatile PasswordPolicyStore passwordPolicyStore;

  public volatile OfflineAuditDao offlineAuditDao;

  public volatile ClipboardCopier clipboardCopier;

  public volatile ActionHandler actionHandler;

  public volatile ExpandStatusDao expandStatusDao;

  /**
   * Named like a DAO but holds a ClickListener; getExpandStatusForSearchDao returns this same
   * cached object.
   */
  public volatile ClickListener expandStatusForSearchDao;

  public volatile CurrentFilterFreshChambersDao currentFilterFreshChambersDao;

  /**
   * Named recentlyUsedDao but holds a KeysetWrapper; getRecentlyUsedDao returns it.
   */
  public volatile KeysetWrapper recentlyUsedDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // SchemaCallback(this) is the delegate that RoomOpenHelper calls to create, validate and
    // migrate the schema. The two strings are the schema identity hashes that Room compares with
    // the one stored in the database file when it opens, so they must change together with the
    // schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new SchemaCallback(this), "925767df95a817bbbea5accaba4534e5", "d4d589242aa699929ce2b82a1bd0d902");
    // Context and name come straight from the builder's DatabaseConfiguration; in Room a null name
    // means an in-memory database. The two trailing flags are both passed as false.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    // The factory also comes from the configuration, so the builder decides which SQLite
    // implementation backs the helper. Creating the helper does not open the file; that happens on
    // the first getReadableDatabase or getWritableDatabase call.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables or views to translate, so each name below is
    // tracked as a table of its own.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of queries on any of these 38 tables are told when a write touches them. A table
    // missing here would never trigger a refresh, so this list must stay in step with the deletes
    // in clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "secrets_table","fresh_secrets_entry","current_filter_fresh_secrets_entry","search_fresh_secrets_entry","secret_url_table","secret_data_table","historic_secret_data_table","custom_column_field_table","file_info_table","secret_tags_table","chamber_table","fresh_chambers_entry","search_fresh_chambers_entry","current_filter_fresh_chambers_entry","chambers_expand_status_entry","chambers_expand_status_for_search_entry","chamber_secret_mapping","chamber_fresh_secrets_entry","chamber_hierarchy_table","recently_used_secrets_entry","most_used_secrets_entry","password_policy_table","secret_type_table","secret_type_fields_table","websites_table","web_urls_table","access_requests_table","fresh_access_requests_entry","current_filter_fresh_access_requests_entry","offline_favourites_table","offline_audits_table","user_table","user_role_entry_table","user_group_table","generated_password_history","password_name_cache","password_description_cache","passkey_table");
  }

  @Override
  public final void clearAllTables() {
    // Room throws IllegalStateException here when called on the main thread, unless the builder
    // allowed main-thread queries.
    super.assertNotMainThread();
    // Fetching the writable database opens the file if no earlier call has done so.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through super rather than _db so Room can do its own bookkeeping
      // around it. That lets observers of the cleared tables be notified once the transaction
      // ends.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With checks deferred, the order of the deletes does not matter for constraints. It mirrors
      // the invalidation list so the two are easy to compare.
      _db.execSQL("DELETE FROM `secrets_table`");
      _db.execSQL("DELETE FROM `fresh_secrets_entry`");
      _db.execSQL("DELETE FROM `current_filter_fresh_secrets_entry`");
      _db.execSQL("DELETE FROM `search_fresh_secrets_entry`");
      _db.execSQL("DELETE FROM `secret_url_table`");
      _db.execSQL("DELETE FROM `secret_data_table`");
      _db.execSQL("DELETE FROM `historic_secret_data_table`");
      _db.execSQL("DELETE FROM `custom_column_field_table`");
      _db.execSQL("DELETE FROM `file_info_table`");
      _db.execSQL("DELETE FROM `secret_tags_table`");
      _db.execSQL("DELETE FROM `chamber_table`");
      _db.execSQL("DELETE FROM `fresh_chambers_entry`");
      _db.execSQL("DELETE FROM `search_fresh_chambers_entry`");
      _db.execSQL("DELETE FROM `current_filter_fresh_chambers_entry`");
      _db.execSQL("DELETE FROM `chambers_expand_status_entry`");
      _db.execSQL("DELETE FROM `chambers_expand_status_for_search_entry`");
      _db.execSQL("DELETE FROM `chamber_secret_mapping`");
      _db.execSQL("DELETE FROM `chamber_fresh_secrets_entry`");
      _db.execSQL("DELETE FROM `chamber_hierarchy_table`");
      _db.execSQL("DELETE FROM `recently_used_secrets_entry`");
      _db.execSQL("DELETE FROM `most_used_secrets_entry`");
      _db.execSQL("DELETE FROM `password_policy_table`");
      _db.execSQL("DELETE FROM `secret_type_table`");
      _db.execSQL("DELETE FROM `secret_type_fields_table`");
      _db.execSQL("DELETE FROM `websites_table`");
      _db.execSQL("DELETE FROM `web_urls_table`");
      _db.execSQL("DELETE FROM `access_requests_table`");
      _db.execSQL("DELETE FROM `fresh_access_requests_entry`");
      _db.execSQL("DELETE FROM `current_filter_fresh_access_requests_entry`");
      _db.execSQL("DELETE FROM `offline_favourites_table`");
      _db.execSQL("DELETE FROM `offline_audits_table`");
      _db.execSQL("DELETE FROM `user_table`");
      _db.execSQL("DELETE FROM `user_role_entry_table`");
      _db.execSQL("DELETE FROM `user_group_table`");
      _db.execSQL("DELETE FROM `generated_password_history`");
      _db.execSQL("DELETE FROM `password_name_cache`");
      _db.execSQL("DELETE FROM `password_description_cache`");
      _db.execSQL("DELETE FROM `passkey_table`");
      // Reached only if all 38 deletes succeed. Any exception skips it, and endTransaction then
      // rolls back, leaving every table as it was before the call.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not, so the transaction is never left open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If clearAllTables was called from within a
      // caller's transaction, endTransaction above only closed the inner level, so this check
      // skips VACUUM instead of throwing.
      if (!_db.inTransaction()) {
        // Rebuilds the database file, releasing the pages freed by the deletes so the file
        // shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room reads this map when the database is built to check that every converter each listed
    // class needs has been supplied. An empty list means that class needs none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VaultTask.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DataFetchCallback.class, Collections.<Class<?>>emptyList());
    // For example, SecretDataConverterProvider needs one converter, CacheDao. CustomColumnFieldDao
    // below needs two: VaultEnumConverters and CacheDao.
    _typeConvertersMap.put(SecretDataConverterProvider.class, Arrays.<Class<?>>asList(CacheDao.class));
    _typeConvertersMap.put(HistoricDataConverterProvider.class, Arrays.<Class<?>>asList(CacheDao.class));
    _typeConvertersMap.put(CustomColumnFieldDao.class, Arrays.<Class<?>>asList(VaultEnumConverters.class, CacheDao.class));
    _typeConvertersMap.put(AuditRecorder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PasskeyDao.class, Arrays.<Class<?>>asList(CacheDao.class));
    _typeConvertersMap.put(SecretVaultRepository.class, Arrays.<Class<?>>asList(VaultEnumConverters.class, CacheDao.class));
    _typeConvertersMap.put(SessionHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StreamDecryptor.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FieldNode.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(Analytics.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PassphraseChallenge.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChallengeDialogHandler.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ApiRetrofitHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WalletDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AttributeHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ActivityAction.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CacheSyncBlock.class, Arrays.<Class<?>>asList(VaultEnumConverters.class));
    _typeConvertersMap.put(SecretFieldDao.class, Arrays.<Class<?>>asList(VaultEnumConverters.class));
    _typeConvertersMap.put(PassphraseComponent.class, Arrays.<Class<?>>asList(VaultEnumConverters.class));
    _typeConvertersMap.put(TaskAdapter.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChamberHierarchyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChamberSecretMappingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FileInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VaultManager.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PasswordPolicyStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OfflineAuditDao.class, Arrays.<Class<?>>asList(VaultEnumConverters.class));
    _typeConvertersMap.put(ClipboardCopier.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ActionHandler.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SecretFileSync.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SecretContentRenderer.class, Arrays.<Class<?>>asList(VaultEnumConverters.class));
    _typeConvertersMap.put(ExpandStatusDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SecretSaveSource.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VaultUrlFactory.class, Arrays.<Class<?>>asList(VaultEnumConverters.class));
    _typeConvertersMap.put(FeatureChecks.class, Arrays.<Class<?>>asList(VaultEnumConverters.class));
    _typeConvertersMap.put(HpkeValidator.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AbstractVaultDataSource.class, Arrays.<Class<?>>asList(CacheDao.class));
    return _typeConvertersMap;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so any schema upgrade between versions depends on the Migration
    // objects or fallback settings given to the builder.
    return new ArrayList<Migration>();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set, so the builder does not have to be given any AutoMigrationSpec instance.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final VaultTask getVaultTask() {
    // Fast path: once the object exists, each call returns it without taking a lock.
    if (vaultTask != null) {
      return vaultTask;
    } else {
      // The lock is the database instance, shared with every other getter, so first-time creation
      // of different objects is serialised too.
      synchronized(this) {
        // Second check inside the lock. If two threads both saw null above, the one that enters
        // second finds the object the first one made and returns that same instance.
        if(vaultTask == null) {
          vaultTask = new VaultTask(this);
        }
        return vaultTask;
      }
    }
  }

  @Override
  public final DataFetchCallback getDataFetchCallback() {
    if (dataFetchCallback != null) {
      return dataFetchCallback;
    } else {
      synchronized(this) {
        if(dataFetchCallback == null) {
          // Same double-checked creation as getVaultTask; the new object receives this database
          // instance.
          dataFetchCallback = new DataFetchCallback(this);
        }
        return dataFetchCallback;
      }
    }
  }

  @Override
  public final SecretDataConverterProvider getSecretDataConverterProvider() {
    if (secretDataConverterProvider != null) {
      return secretDataConverterProvider;
    } else {
      synchronized(this) {
        if(secretDataConverterProvider == null) {
          // Created once with this database; Room expects the CacheDao converter for this class to
          // be available, per the converter map.
          secretDataConverterProvider = new SecretDataConverterProvider(this);
        }
        return secretDataConverterProvider;
      }
    }
  }

  @Override
  public final HistoricDataConverterProvider getHistoricDataConverterProvider() {
    if (historicDataConverterProvider != null) {
      return historicDataConverterProvider;
    } else {
      synchronized(this) {
        if(historicDataConverterProvider == null) {
          // Follows the same pattern, and CacheDao is likewise listed as its required converter.
          historicDataConverterProvider = new HistoricDataConverterProvider(this);
        }
        return historicDataConverterProvider;
      }
    }
  }

  @Override
  public final CustomColumnFieldDao getCustomColumnFieldDao() {
    if (customColumnFieldDao != null) {
      return customColumnFieldDao;
    } else {
      synchronized(this) {
        if(customColumnFieldDao == null) {
          // the DAO's adapters are wired here rather than in its constructor
          CustomColumnFieldDao dao = new CustomColumnFieldDao(0);
          // Every field of dao is set before the volatile field is written below, so a thread
          // taking the unlocked fast path never sees a dao with missing adapters.
          dao.database = this;
          dao.columnAdapter = new CustomColumnAdapter(dao, this, 0);
          dao.secondColumnAdapter = new CustomColumnAdapter(dao, this, 1);
          dao.deleteUpdateAdapter = new MultiTableDeleteUpdateAdapter(this, 23);
          dao.updateAdapter = new ZennonixUpdateAdapter(dao, this, 2);
          // Publishing happens last, after the four adapters are wired; moving this line earlier
          // would let other threads see a partly built object.
          customColumnFieldDao = dao;
        }
        return customColumnFieldDao;
      }
    }
  }

  @Override
  public final AuditRecorder getAuditRecorder() {
    if (auditRecorder != null) {
      return auditRecorder;
    } else {
      synchronized(this) {
        if(auditRecorder == null) {
          // Built with a no-argument constructor and filled in field by field, so all wiring
          // happens here before the object is published.
          AuditRecorder recorder = new AuditRecorder();
          recorder.database = this;
          recorder.vaultApi = new EntityInsertAdapter(this, 21);
          recorder.info = new EntityInsertAdapter(this, 22);
          recorder.logger = new MultiTableDeleteUpdateAdapter(this, 24);
          recorder.vaultContext = new MultiTableDeleteUpdateAdapter(this, 25);
          // Assigned only after database and the four adapters are set, for the same visibility
          // reason as in getCustomColumnFieldDao.
          auditRecorder = recorder;
        }
        return auditRecorder;
      }
    }
  }

  @Override
  public final PasskeyDao getPasskeyDao() {
    if (passkeyDao != null) {
      return passkeyDao;
    } else {
      synchronized(this) {
        if(passkeyDao == null) {
          // Created with this database; CacheDao is its required converter.
          passkeyDao = new PasskeyDao(this);
        }
        return passkeyDao;
      }
    }
  }

  @Override
  public final SecretVaultRepository getSecretVaultRepository() {
    if (secretVaultRepository != null) {
      return secretVaultRepository;
    } else {
      synchronized(this) {
        if(secretVaultRepository == null) {
          // Needs both VaultEnumConverters and CacheDao, according to the converter map.
          secretVaultRepository = new SecretVaultRepository(this);
        }
        return secretVaultRepository;
      }
    }
  }

  @Override
  public final SessionHolder getSessionHolder() {
    if (sessionHolder != null) {
      return sessionHolder;
    } else {
      synchronized(this) {
        if(sessionHolder == null) {
          // Configured through setters rather than constructor arguments; the holder stays local
          // until every setter has run.
          SessionHolder holder = new SessionHolder();
          holder.setStore(this);
          // created but never stored
          new EntryDao(this, 5);
          holder.setFactory(new EntryDao(this, 6));
          holder.setContext(new EntryWriter(this, 10));
          holder.setExtras(new EntryWriter(this, 11));
          // Published only after setStore, setFactory, setContext and setExtras have all been
          // called.
          sessionHolder = holder;
        }
        return sessionHolder;
      }
    }
  }

  @Override
  public final StreamDecryptor getStreamDecryptor() {
    if (streamDecryptor != null) {
      return streamDecryptor;
    } else {
      synchronized(this) {
        if(streamDecryptor == null) {
          // Built field by field like AuditRecorder; the cached field is written only once all of
          // its fields are set.
          StreamDecryptor decryptor = new StreamDecryptor();
          decryptor.secretKey = this;
          // created but never stored
          new EntryDao(this, 3);
          decryptor.cipher = new EntryDao(this, 4);
          decryptor.nonce = new EntryWriter(this, 8);
          decryptor.params = new EntryWriter(this, 9);
          // Assigned after secretKey, cipher, nonce and params are filled in, so readers on the
          // fast path see the complete object.
          streamDecryptor = decryptor;
        }
        return streamDecryptor;
      }
    }
  }

  @Override
  public final FieldNode getFieldNode() {
    if (fieldNode != null) {
      return fieldNode;
    } else {
      synchronized(this) {
        if(fieldNode == null) {
          // Single construction under the lock; later calls return the cached instance.
          fieldNode = new FieldNode(this);
        }
        return fieldNode;
      }
    }
  }

  @Override
  public final Analytics getAnalytics() {
    if (analytics != null) {
      return analytics;
    } else {
      synchronized(this) {
        if(analytics == null) {
          // Same lazy pattern; no type converters are required for this class.
          analytics = new Analytics(this);
        }
        return analytics;
      }
    }
  }

  @Override
  public final PassphraseChallenge getPassphraseChallenge() {
    if (passphraseChallenge != null) {
      return passphraseChallenge;
    } else {
      synchronized(this) {
        if(passphraseChallenge == null) {
          // Created at most once per database instance under the shared lock.
          passphraseChallenge = new PassphraseChallenge(this);
        }
        return passphraseChallenge;
      }
    }
  }

  @Override
  public final ChallengeDialogHandler getChallengeDialogHandler() {
    if (challengeDialogHandler != null) {
      return challengeDialogHandler;
    } else {
      synchronized(this) {
        if(challengeDialogHandler == null) {
          // Same lazy, locked creation as the other getters.
          challengeDialogHandler = new ChallengeDialogHandler(this);
        }
        return challengeDialogHandler;
      }
    }
  }

  @Override
  public final ApiRetrofitHolder getApiRetrofitHolder() {
    if (apiRetrofitHolder != null) {
      return apiRetrofitHolder;
    } else {
      synchronized(this) {
        if(apiRetrofitHolder == null) {
          // Cached like the rest; the class is declared in this package rather than the app
          // packages imported above.
          apiRetrofitHolder = new ApiRetrofitHolder(this);
        }
        return apiRetrofitHolder;
      }
    }
  }

  @Override
  public final WalletDao getWalletDao() {
    if (walletDao != null) {
      return walletDao;
    } else {
      synchronized(this) {
        if(walletDao == null) {
          // Created once with this database; no converters are required for it.
          walletDao = new WalletDao(this);
        }
        return walletDao;
      }
    }
  }

  @Override
  public final AttributeHolder getAttributeHolder() {
    if (attributeHolder != null) {
      return attributeHolder;
    } else {
      synchronized(this) {
        if(attributeHolder == null) {
          // Created lazily under the shared lock and cached thereafter.
          attributeHolder = new AttributeHolder(this);
        }
        return attributeHolder;
      }
    }
  }

  @Override
  public final ActivityAction getActivityAction() {
    if (activityAction != null) {
      return activityAction;
    } else {
      synchronized(this) {
        if(activityAction == null) {
          // Same double-checked creation; repeated calls return one instance.
          activityAction = new ActivityAction(this);
        }
        return activityAction;
      }
    }
  }

  @Override
  public final CacheSyncBlock getCacheSyncBlock() {
    if (cacheSyncBlock != null) {
      return cacheSyncBlock;
    } else {
      synchronized(this) {
        if(cacheSyncBlock == null) {
          // Lazily created; its required converter is VaultEnumConverters.
          cacheSyncBlock = new CacheSyncBlock(this);
        }
        return cacheSyncBlock;
      }
    }
  }

  @Override
  public final SecretFieldDao getPassphraseViewModel() {
    if (passphraseViewModel != null) {
      return passphraseViewModel;
    } else {
      synchronized(this) {
        if(passphraseViewModel == null) {
          passphraseViewModel = new SecretFieldDao(this);
        }
        return passphraseViewModel;
      }
    }
  }

  @Override
  public final PassphraseComponent getPassphraseComponent() {
    if (passphraseComponent != null) {
      return passphraseComponent;
    } else {
      synchronized(this) {
        if(passphraseComponent == null) {
          // Created once; VaultEnumConverters is listed as its required converter.
          passphraseComponent = new PassphraseComponent(this);
        }
        return passphraseComponent;
      }
    }
  }

  @Override
  public final TaskAdapter getTaskAdapter() {
    if (taskAdapter != null) {
      return taskAdapter;
    } else {
      synchronized(this) {
        if(taskAdapter == null) {
          // Same lazy creation pattern with the shared lock.
          taskAdapter = new TaskAdapter(this);
        }
        return taskAdapter;
      }
    }
  }

  @Override
  public final ChamberHierarchyDao getChamberHierarchyDao() {
    if (chamberHierarchyDao != null) {
      return chamberHierarchyDao;
    } else {
      synchronized(this) {
        if(chamberHierarchyDao == null) {
          // Created with this database on first request and cached.
          chamberHierarchyDao = new ChamberHierarchyDao(this);
        }
        return chamberHierarchyDao;
      }
    }
  }

  @Override
  public final ChamberSecretMappingDao getChamberSecretMappingDao() {
    if (chamberSecretMappingDao != null) {
      return chamberSecretMappingDao;
    } else {
      synchronized(this) {
        if(chamberSecretMappingDao == null) {
          // Cached after first creation; no converters are required for it.
          chamberSecretMappingDao = new ChamberSecretMappingDao(this);
        }
        return chamberSecretMappingDao;
      }
    }
  }

  @Override
  public final FileInfoDao getFileInfoDao() {
    if (fileInfoDao != null) {
      return fileInfoDao;
    } else {
      synchronized(this) {
        if(fileInfoDao == null) {
          // Same double-checked pattern as the other getters.
          fileInfoDao = new FileInfoDao(this);
        }
        return fileInfoDao;
      }
    }
  }

  @Override
  public final VaultManager getVaultManager() {
    if (vaultManager != null) {
      return vaultManager;
    } else {
      synchronized(this) {
        if(vaultManager == null) {
          // Created once under the lock; later calls take the fast path.
          vaultManager = new VaultManager(this);
        }
        return vaultManager;
      }
    }
  }

  @Override
  public final PasswordPolicyStore getPasswordPolicyStore() {
    if (passwordPolicyStore != null) {
      return passwordPolicyStore;
    } else {
      synchronized(this) {
        if(passwordPolicyStore == null) {
          // Lazily built with this database and cached.
          passwordPolicyStore = new PasswordPolicyStore(this);
        }
        return passwordPolicyStore;
      }
    }
  }

  @Override
  public final OfflineAuditDao getOfflineAuditDao() {
    if (offlineAuditDao != null) {
      return offlineAuditDao;
    } else {
      synchronized(this) {
        if(offlineAuditDao == null) {
          // Requires VaultEnumConverters, per the converter map; created once and cached.
          offlineAuditDao = new OfflineAuditDao(this);
        }
        return offlineAuditDao;
      }
    }
  }

  @Override
  public final ClipboardCopier getClipboardCopier() {
    if (clipboardCopier != null) {
      return clipboardCopier;
    } else {
      synchronized(this) {
        if(clipboardCopier == null) {
          // Same lazy, locked creation.
          clipboardCopier = new ClipboardCopier(this);
        }
        return clipboardCopier;
      }
    }
  }

  @Override
  public final ActionHandler getActionHandler() {
    if (actionHandler != null) {
      return actionHandler;
    } else {
      synchronized(this) {
        if(actionHandler == null) {
          // Created on first request and reused afterwards.
          actionHandler = new ActionHandler(this);
        }
        return actionHandler;
      }
    }
  }

  @Override
  public final ExpandStatusDao getExpandStatusDao() {
    if (expandStatusDao != null) {
      return expandStatusDao;
    } else {
      synchronized(this) {
        if(expandStatusDao == null) {
          // Created with this database and cached; its package differs from the other accessors.
          expandStatusDao = new ExpandStatusDao(this);
        }
        return expandStatusDao;
      }
    }
  }

  @Override
  public final ClickListener getExpandStatusForSearchDao() {
    if (expandStatusForSearchDao != null) {
      return expandStatusForSearchDao;
    } else {
      synchronized(this) {
        if(expandStatusForSearchDao == null) {
          // Constructs a ClickListener, not a DAO class; the same object is returned on every
          // later call.
          expandStatusForSearchDao = new ClickListener(this);
        }
        return expandStatusForSearchDao;
      }
    }
  }

  @Override
  public final CurrentFilterFreshChambersDao getCurrentFilterFreshChambersDao() {
    if (currentFilterFreshChambersDao != null) {
      return currentFilterFreshChambersDao;
    } else {
      synchronized(this) {
        if(currentFilterFreshChambersDao == null) {
          // Created lazily with this database under the shared lock.
          currentFilterFreshChambersDao = new CurrentFilterFreshChambersDao(this);
        }
        return currentFilterFreshChambersDao;
      }
    }
  }

  @Override
  public final KeysetWrapper getRecentlyUsedDao() {
    if (recentlyUsedDao != null) {
      return recentlyUsedDao;
    } else {
      synchronized(this) {
        if(recentlyUsedDao == null) {
          // Holds a KeysetWrapper built with this database; created once, then returned from the
          // fast path.
          recentlyUsedDao = new KeysetWrapper(this);
        }
        return recentlyUsedDao;
      }
    }
  }
}

/*
 * Turns the rows of a prepared vault query into model objects, with the branch fixed by an integer
 * given at construction. The single-secret branch runs inside a transaction. It scans the cursor
 * once to gather relation keys and has the repository fill one set per key for ten related tables.
 * It then rewinds and builds one Secret plus those sets from the first row. The list branches map
 * each row of a four-column result by position into a small record, sending text columns through
 * the repository's secure-data converter. The repository supplies the database, the relation
 * loaders and the converters for every branch.
 */
package app.security;

import androidx.room.RoomSQLiteQuery;
import androidx.collection.LongSparseArray;

import android.database.Cursor;

import com.zoho.sdk.vault.db.EncryptedPasswordDescription;
import com.zoho.sdk.vault.db.EncryptedPasswordName;
import com.zoho.sdk.vault.db.EncryptedPasswordTags;
import com.zoho.sdk.vault.db.EncryptedPasswordUrl;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretDatum;
import com.zoho.sdk.vault.db.SecretWithColumnInfoInternal;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.OwnerDetail;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.model.SharingLevel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Runs one of six read queries over the vault database, chosen by queryKind: 0 loads a single
 * secret with all its related rows, 1 lists SecretDatum rows, 2 to 4 list encrypted password
 * names, urls and descriptions, and any other value lists encrypted tags. The query object is
 * shared with the caller; kinds 2 and up call query.release() after their cursor closes, while kinds 0
 * and 1 leave that call to finalize.
 */
public final class SecretQueryCallable implements Callable {
    /**
     * Repository the branches read from: its database runs the query, its load methods fill the
     * relation sets, and its converters turn stored strings into secure-data, passkey and enum
     * values.
     */
    public final SecretVaultRepository dao;

    /**
     * Bound query run by whichever branch is chosen; the caller must prepare its SQL so the
     * columns match what that branch reads, by name for kind 0 and by position for the others.
     */
    public final RoomSQLiteQuery query;

    /**
     * Selects the branch in both call and finalize; set once in the constructor and never changed,
     * so one instance always runs the same kind of read.
     */
    public final int queryKind;

    /**
     * Accepts any integer without checks; a value outside 0 to 4 runs the tag-list branch.
     */
    public SecretQueryCallable(SecretVaultRepository dao, RoomSQLiteQuery query, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * The result type depends on the kind: a SecretWithColumnInfoInternal or null for kind 0, and
     * an ArrayList of the matching record type for every other kind, empty when the cursor has no
     * rows.
     */
    @Override
    public Object call() {
      switch (queryKind) {
        case 0:
          Secret _tmpSecret;
          final SecretWithColumnInfoInternal _result;
          int _cursorIndexOfSecretId;
          int _cursorIndexOfClassification;
          int _cursorIndexOfIsShareable;
          int _cursorIndexOfSharingDirection;
          int _cursorIndexOfSharingLevel;
          int _cursorIndexOfIsAccessControlConfiguredForSecret;
          int _cursorIndexOfIsPARRestrictedAccessForMe;
          int _cursorIndexOfRequestStatus;
          int _cursorIndexOfOwnerId;
          int _cursorIndexOfSecretTypeId;
          int _cursorIndexOfLogoIdentifier;
          int _cursorIndexOfIsAutoLogin;
          int _cursorIndexOfIsAutoSubmit;
          int _cursorIndexOfIsFavourite;
          int _cursorIndexOfCreationTimeDate;
          int _cursorIndexOfLastModifiedTime;
          int _cursorIndexOfPolicyId;
          int _cursorIndexOfCheckOutTimeOutInMinutes;
          int _cursorIndexOfAccessRequestId;
          int _cursorIndexOfPasskeyDump;
          int _cursorIndexOfTotp;
          int _cursorIndexOfIsTrashed;
          int _cursorIndexOfSecretNote;
          int _cursorIndexOfCheckOutAccessValidityDate;
          int _cursorIndexOfEncryptedSecretName;
          int _cursorIndexOfEncryptedSecretDescription;
          int _cursorIndexOfEncryptedUrls;
          int _cursorIndexOfEncryptedTags;
          int _cursorIndexOfOwnerEmailId;
          int _cursorIndexOfOwnerName;
          LongSparseArray _collectionPasswordNames;
          LongSparseArray _collectionPasswordDescriptions;
          LongSparseArray _collectionSecretUrls;
          LongSparseArray _collectionSecretTags;
          LongSparseArray _collectionSecretFields;
          LongSparseArray _collectionSecretData;
          LongSparseArray _collectionHistoricSecretData;
          LongSparseArray _collectionCustomColumnFields;
          LongSparseArray _collectionFileInfos;
          LongSparseArray _collectionPasskey;
          ((VaultDatabase_Impl)dao.database).beginTransaction();
          try {
            // The inner try closes the cursor before the outer finally ends the transaction, so
            // the cursor is never left open on a finished transaction.
            final Cursor _cursor = DBUtil.query((VaultDatabase_Impl)dao.database, query, true);
            try {
              // Each lookup throws if the result lacks that column name, so the query must select
              // all thirty named columns or the read fails before any row is touched.
              _cursorIndexOfSecretId = CursorUtil.getColumnIndexOrThrow(_cursor, "secretId");
              _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
              // The shareable flag is read from the column named isShared, not from a column
              // matching the field's name.
              _cursorIndexOfIsShareable = CursorUtil.getColumnIndexOrThrow(_cursor, "isShared");
              _cursorIndexOfSharingDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingDirection");
              _cursorIndexOfSharingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingLevel");
              _cursorIndexOfIsAccessControlConfiguredForSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccessControlConfiguredForSecret");
              _cursorIndexOfIsPARRestrictedAccessForMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isPARRestrictedAccessForMe");
              _cursorIndexOfRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "requestStatus");
              _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
              _cursorIndexOfSecretTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "secretTypeId");
              _cursorIndexOfLogoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "logoIdentifier");
              _cursorIndexOfIsAutoLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoLogin");
              _cursorIndexOfIsAutoSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoSubmit");
              _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
              _cursorIndexOfCreationTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeDate");
              _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
              _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
              _cursorIndexOfCheckOutTimeOutInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "checkOutTimeOutInMinutes");
              _cursorIndexOfAccessRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessRequestId");
              _cursorIndexOfPasskeyDump = CursorUtil.getColumnIndexOrThrow(_cursor, "passkeyDump");
              _cursorIndexOfTotp = CursorUtil.getColumnIndexOrThrow(_cursor, "totp");
              _cursorIndexOfIsTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrashed");
              _cursorIndexOfSecretNote = CursorUtil.getColumnIndexOrThrow(_cursor, "secretNote");
              _cursorIndexOfCheckOutAccessValidityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkOutAccessValidityDate");
              _cursorIndexOfEncryptedSecretName = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedSecretName");
              _cursorIndexOfEncryptedSecretDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedSecretDescription");
              _cursorIndexOfEncryptedUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedUrls");
              _cursorIndexOfEncryptedTags = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedTags");
              _cursorIndexOfOwnerEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerEmailId");
              _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
              // Ten maps from a long key to a HashSet, one per related table; the sets created
              // here are the same objects later attached to the result.
              _collectionPasswordNames = new LongSparseArray();
              _collectionPasswordDescriptions = new LongSparseArray();
              _collectionSecretUrls = new LongSparseArray();
              _collectionSecretTags = new LongSparseArray();
              _collectionSecretFields = new LongSparseArray();
              _collectionSecretData = new LongSparseArray();
              _collectionHistoricSecretData = new LongSparseArray();
              _collectionCustomColumnFields = new LongSparseArray();
              _collectionFileInfos = new LongSparseArray();
              _collectionPasskey = new LongSparseArray();
              // Collect the keys of all related rows first so each relation is loaded in one pass
              while (_cursor.moveToNext()) {
                // Every relation except secret fields is keyed by secretId. The containsKey checks
                // keep one set per distinct key, so two rows that both carry secretId 7 share a
                // single entry rather than the second overwriting the first.
                final long _tmpKey = _cursor.getLong(_cursorIndexOfSecretId);
                if (!_collectionPasswordNames.containsKey(_tmpKey)) {
                  _collectionPasswordNames.put(_tmpKey, new HashSet<>());
                }
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSecretId);
                if (!_collectionPasswordDescriptions.containsKey(_tmpKey_1)) {
                  _collectionPasswordDescriptions.put(_tmpKey_1, new HashSet<>());
                }
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSecretId);
                if (!_collectionSecretUrls.containsKey(_tmpKey_2)) {
                  _collectionSecretUrls.put(_tmpKey_2, new HashSet<>());
                }
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfSecretId);
                if (!_collectionSecretTags.containsKey(_tmpKey_3)) {
                  _collectionSecretTags.put(_tmpKey_3, new HashSet<>());
                }
                // Secret fields are keyed by secretTypeId, not secretId, so secrets of the same
                // type would share one field set; this key is read again from the same column when
                // the result is built.
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfSecretTypeId);
                if (!_collectionSecretFields.containsKey(_tmpKey_4)) {
                  _collectionSecretFields.put(_tmpKey_4, new HashSet<>());
                }
                final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfSecretId);
                if (!_collectionSecretData.containsKey(_tmpKey_5)) {
                  _collectionSecretData.put(_tmpKey_5, new HashSet<>());
                }
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfSecretId);
                if (!_collectionHistoricSecretData.containsKey(_tmpKey_6)) {
                  _collectionHistoricSecretData.put(_tmpKey_6, new HashSet<>());
                }
                final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfSecretId);
                if (!_collectionCustomColumnFields.containsKey(_tmpKey_7)) {
                  _collectionCustomColumnFields.put(_tmpKey_7, new HashSet<>());
                }
                final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfSecretId);
                if (!_collectionFileInfos.containsKey(_tmpKey_8)) {
                  _collectionFileInfos.put(_tmpKey_8, new HashSet<>());
                }
                final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfSecretId);
                if (!_collectionPasskey.containsKey(_tmpKey_9)) {
                  _collectionPasskey.put(_tmpKey_9, new HashSet<>());
                }
              }
              // Rewinds the cursor after the key scan; the moveToFirst below reads the first row
              // whatever position this leaves.
              _cursor.moveToPosition(-1);
              // Each loader receives a map whose keys are every id gathered in the scan and whose
              // values are the empty sets created there; the result is built from these same sets,
              // so the loaders must fill them in place for any related rows to appear.
              dao.loadPasswordNames(_collectionPasswordNames);
              dao.loadPasswordDescriptions(_collectionPasswordDescriptions);
              dao.loadSecretUrls(_collectionSecretUrls);
              dao.loadSecretTags(_collectionSecretTags);
              dao.loadSecretTypeFields(_collectionSecretFields);
              dao.loadSecretData(_collectionSecretData);
              dao.loadHistoricSecretData(_collectionHistoricSecretData);
              dao.loadCustomColumnFields(_collectionCustomColumnFields);
              dao.loadFileInfos(_collectionFileInfos);
              dao.loadPasskeys(_collectionPasskey);
              // Only the first row becomes a result, although relations were loaded for the keys
              // of every row; a cursor with no rows yields null.
              if (_cursor.moveToFirst()) {
                final OwnerDetail _tmpOwnerDetail;
                // An OwnerDetail is built when at least one of the two owner columns is non-null,
                // with the null one passed as null; only when both are null does the secret get no
                // owner detail.
                if (!(_cursor.isNull(_cursorIndexOfOwnerEmailId) && _cursor.isNull(_cursorIndexOfOwnerName))) {
                  final String _tmpOwnerEmailId;
                  if (_cursor.isNull(_cursorIndexOfOwnerEmailId)) {
                    _tmpOwnerEmailId = null;
                  } else {
                    _tmpOwnerEmailId = _cursor.getString(_cursorIndexOfOwnerEmailId);
                  }
                  final String _tmpOwnerName;
                  if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                    _tmpOwnerName = null;
                  } else {
                    _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                  }
                  _tmpOwnerDetail = new OwnerDetail(_tmpOwnerEmailId,_tmpOwnerName);
                } else {
                  _tmpOwnerDetail = null;
                }
                _tmpSecret = new Secret();
                final long _tmpSecretId;
                _tmpSecretId = _cursor.getLong(_cursorIndexOfSecretId);
                _tmpSecret.setSecretId(_tmpSecretId);
                final String _tmpClassification;
                if (_cursor.isNull(_cursorIndexOfClassification)) {
                  _tmpClassification = null;
                } else {
                  _tmpClassification = _cursor.getString(_cursorIndexOfClassification);
                }
                // The value returned here is not used; calling getClass on it throws a
                // NullPointerException when getSecretCache returns null, which stops the read
                // before the converter runs.
                dao.getSecretCache().getClass();
                // A NULL classification column reaches the converter as a null string; the
                // converter decides what that maps to.
                _tmpSecret.setClassification(VaultEnumConverters.classificationOf(_tmpClassification));
                final boolean _tmpIsShareable;
                // Integer flags become booleans by comparing with zero, so any non-zero value, for
                // example 2, reads as true.
                _tmpIsShareable = _cursor.getInt(_cursorIndexOfIsShareable) != 0;
                _tmpSecret.setShareable(_tmpIsShareable);
                final String _tmpSharingDirection;
                if (_cursor.isNull(_cursorIndexOfSharingDirection)) {
                  _tmpSharingDirection = null;
                } else {
                  _tmpSharingDirection = _cursor.getString(_cursorIndexOfSharingDirection);
                }
                dao.getSecretCache().getClass();
                _tmpSecret.setSharingDirection(VaultEnumConverters.sharingDirectionOf(_tmpSharingDirection));
                final int _tmp;
                // The sharing level is stored as an integer code rather than a name, so it is
                // matched against each constant's getCode value.
                _tmp = _cursor.getInt(_cursorIndexOfSharingLevel);
                dao.getSecretCache().getClass();
                // Map the stored code back to its SharingLevel; an unknown code fails the null check
                SharingLevel _tmpSharingLevel = null;
                for (SharingLevel level : SharingLevel.values()) {
                  if (level.getCode() == _tmp) {
                    _tmpSharingLevel = level;
                    break;
                  }
                }
                // Throws when no constant matched. The exception leaves through the finally blocks
                // before setTransactionSuccessful is reached, so the transaction ends without
                // being marked successful.
                Intrinsics.checkNotNull(_tmpSharingLevel);
                _tmpSecret.setSharingLevel(_tmpSharingLevel);
                final boolean _tmpIsAccessControlConfiguredForSecret;
                _tmpIsAccessControlConfiguredForSecret = _cursor.getInt(_cursorIndexOfIsAccessControlConfiguredForSecret) != 0;
                _tmpSecret.setAccessControlConfiguredForSecret(_tmpIsAccessControlConfiguredForSecret);
                final boolean _tmpIsPARRestrictedAccessForMe;
                _tmpIsPARRestrictedAccessForMe = _cursor.getInt(_cursorIndexOfIsPARRestrictedAccessForMe) != 0;
                _tmpSecret.setPARRestrictedAccessForMe(_tmpIsPARRestrictedAccessForMe);
                final int _tmp_1;
                // The request status is stored as an integer code and decoded the same way as the
                // sharing level.
                _tmp_1 = _cursor.getInt(_cursorIndexOfRequestStatus);
                dao.getSecretCache().getClass();
                // Map the stored code back to its RequestStatus; an unknown code fails the null check
                RequestStatus _tmpRequestStatus = null;
                for (RequestStatus status : RequestStatus.values()) {
                  if (status.getCode() == _tmp_1) {
                    _tmpRequestStatus = status;
                    break;
                  }
                }
                Intrinsics.checkNotNull(_tmpRequestStatus);
                _tmpSecret.setRequestStatus(_tmpRequestStatus);
                final long _tmpOwnerId;
                _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
                _tmpSecret.setOwnerId(_tmpOwnerId);
                final long _tmpSecretTypeId;
                _tmpSecretTypeId = _cursor.getLong(_cursorIndexOfSecretTypeId);
                _tmpSecret.setSecretTypeId(_tmpSecretTypeId);
                final String _tmpLogoIdentifier;
                if (_cursor.isNull(_cursorIndexOfLogoIdentifier)) {
                  _tmpLogoIdentifier = null;
                } else {
                  _tmpLogoIdentifier = _cursor.getString(_cursorIndexOfLogoIdentifier);
                }
                _tmpSecret.setLogoIdentifier(_tmpLogoIdentifier);
                final boolean _tmpIsAutoLogin;
                _tmpIsAutoLogin = _cursor.getInt(_cursorIndexOfIsAutoLogin) != 0;
                _tmpSecret.setAutoLogin(_tmpIsAutoLogin);
                final boolean _tmpIsAutoSubmit;
                _tmpIsAutoSubmit = _cursor.getInt(_cursorIndexOfIsAutoSubmit) != 0;
                _tmpSecret.setAutoSubmit(_tmpIsAutoSubmit);
                final boolean _tmpIsFavourite;
                _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                _tmpSecret.setFavourite(_tmpIsFavourite);
                // Nullable columns such as creation time, policy id and access request id are read
                // into boxed Long values, so NULL stays null. Last modified time and owner id are
                // read as primitives with no null check.
                final Long _tmpCreationTimeDate;
                if (_cursor.isNull(_cursorIndexOfCreationTimeDate)) {
                  _tmpCreationTimeDate = null;
                } else {
                  _tmpCreationTimeDate = _cursor.getLong(_cursorIndexOfCreationTimeDate);
                }
                _tmpSecret.setCreationTimeDate(_tmpCreationTimeDate);
                final long _tmpLastModifiedTime;
                _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
                _tmpSecret.setLastModifiedTime(_tmpLastModifiedTime);
                final Long _tmpPolicyId;
                if (_cursor.isNull(_cursorIndexOfPolicyId)) {
                  _tmpPolicyId = null;
                } else {
                  _tmpPolicyId = _cursor.getLong(_cursorIndexOfPolicyId);
                }
                _tmpSecret.setPolicyId(_tmpPolicyId);
                final Long _tmpCheckOutTimeOutInMinutes;
                if (_cursor.isNull(_cursorIndexOfCheckOutTimeOutInMinutes)) {
                  _tmpCheckOutTimeOutInMinutes = null;
                } else {
                  _tmpCheckOutTimeOutInMinutes = _cursor.getLong(_cursorIndexOfCheckOutTimeOutInMinutes);
                }
                dao.getSecretCache().getClass();
                // The stored minutes value, possibly null, is handed to the converter rather than
                // stored as a raw number.
                _tmpSecret.setCheckOutTimeOutInMinutes(VaultEnumConverters.timeInMinutesOf(_tmpCheckOutTimeOutInMinutes));
                final Long _tmpAccessRequestId;
                if (_cursor.isNull(_cursorIndexOfAccessRequestId)) {
                  _tmpAccessRequestId = null;
                } else {
                  _tmpAccessRequestId = _cursor.getLong(_cursorIndexOfAccessRequestId);
                }
                _tmpSecret.setAccessRequestId(_tmpAccessRequestId);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPasskeyDump)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfPasskeyDump);
                }
                // The raw passkeyDump text, or null, is converted through the secure-data
                // decryptor and kept as encrypted passkey data on the secret.
                _tmpSecret.setEncryptedPasskeyData(dao.getSecureDataDecryptor().toPasskeyData(_tmp_2));
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfTotp)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfTotp);
                }
                final SecureData _tmpSecureTotpUrl;
                // The TOTP text, the note, the name, the description and the tags each become one
                // SecureData through the same converter, and a NULL column is passed in as null.
                _tmpSecureTotpUrl = dao.getSecureDataDecryptor().toSecureData(_tmp_3);
                _tmpSecret.setSecureTotpUrl(_tmpSecureTotpUrl);
                final boolean _tmpIsTrashed;
                _tmpIsTrashed = _cursor.getInt(_cursorIndexOfIsTrashed) != 0;
                _tmpSecret.setTrashed(_tmpIsTrashed);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSecretNote)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfSecretNote);
                }
                final SecureData _tmpSecretNote;
                _tmpSecretNote = dao.getSecureDataDecryptor().toSecureData(_tmp_4);
                _tmpSecret.setSecretNote(_tmpSecretNote);
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCheckOutAccessValidityDate)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getLong(_cursorIndexOfCheckOutAccessValidityDate);
                }
                dao.getSecretCache().getClass();
                final Date _tmpCheckOutAccessValidityDate;
                // The stored number is taken as milliseconds since the epoch, so 1000 becomes a
                // Date one second after it; NULL gives no date.
                if (_tmp_5 == null) {
                  _tmpCheckOutAccessValidityDate = null;
                } else {
                  _tmpCheckOutAccessValidityDate = new Date(_tmp_5.longValue());
                }
                _tmpSecret.setCheckOutAccessValidityDate(_tmpCheckOutAccessValidityDate);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfEncryptedSecretName)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfEncryptedSecretName);
                }
                final SecureData _tmpEncryptedSecretName;
                _tmpEncryptedSecretName = dao.getSecureDataDecryptor().toSecureData(_tmp_6);
                _tmpSecret.setEncryptedSecretName(_tmpEncryptedSecretName);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfEncryptedSecretDescription)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfEncryptedSecretDescription);
                }
                final SecureData _tmpEncryptedDescription;
                _tmpEncryptedDescription = dao.getSecureDataDecryptor().toSecureData(_tmp_7);
                _tmpSecret.setEncryptedDescription(_tmpEncryptedDescription);
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfEncryptedUrls)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfEncryptedUrls);
                }
                final ArrayList<SecureData> _tmpEncryptedUrls;
                // URLs differ from the other encrypted text columns: the one stored string
                // converts to a list of SecureData, not a single value.
                _tmpEncryptedUrls = dao.getSecureDataDecryptor().toSecureDataList(_tmp_8);
                _tmpSecret.setEncryptedUrls(_tmpEncryptedUrls);
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfEncryptedTags)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfEncryptedTags);
                }
                final SecureData _tmpEncryptedTags;
                _tmpEncryptedTags = dao.getSecureDataDecryptor().toSecureData(_tmp_9);
                _tmpSecret.setEncryptedTags(_tmpEncryptedTags);
                _tmpSecret.setOwnerDetail(_tmpOwnerDetail);
                // Each lookup finds the set created during the scan, because the first row's keys
                // were among those gathered; secret fields again use secretTypeId as the key.
                final HashSet _tmpPasswordNamesCollection_1;
                final long _tmpKey_10 = _cursor.getLong(_cursorIndexOfSecretId);
                _tmpPasswordNamesCollection_1 = (HashSet) _collectionPasswordNames.get(_tmpKey_10);
                final HashSet _tmpPasswordDescriptionsCollection_1;
                final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfSecretId);
                _tmpPasswordDescriptionsCollection_1 = (HashSet) _collectionPasswordDescriptions.get(_tmpKey_11);
                final HashSet _tmpSecretUrlsCollection_1;
                final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfSecretId);
                _tmpSecretUrlsCollection_1 = (HashSet) _collectionSecretUrls.get(_tmpKey_12);
                final HashSet _tmpSecretTagsCollection_1;
                final long _tmpKey_13 = _cursor.getLong(_cursorIndexOfSecretId);
                _tmpSecretTagsCollection_1 = (HashSet) _collectionSecretTags.get(_tmpKey_13);
                final HashSet _tmpSecretFieldsCollection_1;
                final long _tmpKey_14 = _cursor.getLong(_cursorIndexOfSecretTypeId);
                _tmpSecretFieldsCollection_1 = (HashSet) _collectionSecretFields.get(_tmpKey_14);
                final HashSet _tmpSecretDataCollection_1;
                final long _tmpKey_15 = _cursor.getLong(_cursorIndexOfSecretId);
                _tmpSecretDataCollection_1 = (HashSet) _collectionSecretData.get(_tmpKey_15);
                final HashSet _tmpHistoricSecretDataCollection_1;
                final long _tmpKey_16 = _cursor.getLong(_cursorIndexOfSecretId);
                _tmpHistoricSecretDataCollection_1 = (HashSet) _collectionHistoricSecretData.get(_tmpKey_16);
                final HashSet _tmpCustomColumnFieldsCollection_1;
                final long _tmpKey_17 = _cursor.getLong(_cursorIndexOfSecretId);
                _tmpCustomColumnFieldsCollection_1 = (HashSet) _collectionCustomColumnFields.get(_tmpKey_17);
                final HashSet _tmpFileInfosCollection_1;
                final long _tmpKey_18 = _cursor.getLong(_cursorIndexOfSecretId);
                _tmpFileInfosCollection_1 = (HashSet) _collectionFileInfos.get(_tmpKey_18);
                final HashSet _tmpPasskeyCollection_1;
                final long _tmpKey_19 = _cursor.getLong(_cursorIndexOfSecretId);
                _tmpPasskeyCollection_1 = (HashSet) _collectionPasskey.get(_tmpKey_19);
                // The result wraps the Secret and takes the filled sets directly, so it holds the
                // loaders' output without copying it.
                _result = new SecretWithColumnInfoInternal(_tmpSecret);
                _result._passwordNameCache = _tmpPasswordNamesCollection_1;
                _result._passwordDescriptionCache = _tmpPasswordDescriptionsCollection_1;
                _result._secretUrls = _tmpSecretUrlsCollection_1;
                _result._secretTags = _tmpSecretTagsCollection_1;
                _result._secretFields = _tmpSecretFieldsCollection_1;
                _result._secretData = _tmpSecretDataCollection_1;
                _result.historicSecretData = _tmpHistoricSecretDataCollection_1;
                _result._customColumnFields = _tmpCustomColumnFieldsCollection_1;
                _result._fileInfos = _tmpFileInfosCollection_1;
                _result._passkey = _tmpPasskeyCollection_1;
              } else {
                // An empty cursor still falls through to setTransactionSuccessful and returns null
                // rather than throwing.
                _result = null;
              }
              ((VaultDatabase_Impl)dao.database).setTransactionSuccessful();
              // The return value is held while both finally blocks run, closing the cursor first
              // and ending the transaction second.
              return _result;
            } finally {
              _cursor.close();
            }
          } finally {
            ((VaultDatabase_Impl)dao.database).endTransaction();
          }
        case 1:
          // Reads without a transaction; each row maps by column position, so the query must
          // select id, a plain string, an encrypted string and a second long in that order.
          final Cursor _cursor_1 = DBUtil.query((VaultDatabase_Impl)dao.database, query, false);
          final ArrayList<SecretDatum> _result_1;
          try {
            // Sized from the cursor's row count so the list holds every row without growing.
            _result_1 = new ArrayList<>(_cursor_1.getCount());
            while (_cursor_1.moveToNext()) {
              final long _item_2;
              _item_2 = _cursor_1.getLong(0);
              final String _item_3;
              if (_cursor_1.isNull(1)) {
                _item_3 = null;
              } else {
                // Column 1 stays a plain string, while column 2 is sent through the secure-data
                // converter.
                _item_3 = _cursor_1.getString(1);
              }
              final String _tmp_10;
              if (_cursor_1.isNull(2)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor_1.getString(2);
              }
              final SecureData _item_4;
              _item_4 = dao.getSecureDataDecryptor().toSecureData(_tmp_10);
              final long _item_5;
              _item_5 = _cursor_1.getLong(3);
              final SecretDatum _item_1 = new SecretDatum(_item_2,_item_3,_item_4,_item_5);
              _result_1.add(_item_1);
            }
          } finally {
            // Only the cursor is closed here; for this kind the query is left unreleased and can
            // be run again through the same object.
            _cursor_1.close();
          }
          return _result_1;
        case 2:
          // Same four-column positional layout as the other lists: a long id, an encrypted text
          // column, an integer flag and a trailing long.
          final Cursor _cursor_2 = DBUtil.query((VaultDatabase_Impl)dao.database, query, false);
          final ArrayList<EncryptedPasswordName> _result_2;
          try {
            _result_2 = new ArrayList<>(_cursor_2.getCount());
            while (_cursor_2.moveToNext()) {
              final long _item;
              _item = _cursor_2.getLong(0);
              final String _tmp_11;
              if (_cursor_2.isNull(1)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor_2.getString(1);
              }
              final SecureData _item_6;
              _item_6 = dao.getSecureDataDecryptor().toSecureData(_tmp_11);
              final boolean _item_7;
              // The flag column is compared with zero, so any non-zero value reads as true.
              _item_7 = _cursor_2.getInt(2) != 0;
              final long _item_8;
              _item_8 = _cursor_2.getLong(3);
              final EncryptedPasswordName _item_2 = new EncryptedPasswordName(_item,_item_6,_item_7,_item_8);
              _result_2.add(_item_2);
            }
          } finally {
            _cursor_2.close();
            // Runs after the cursor closes, even when a row throws; once released, the query must
            // not be run again through this object.
            query.release();
          }
          return _result_2;
        case 3:
          // Same layout as the name list, except that column 1 holds several URLs in one string.
          final Cursor _cursor_3 = DBUtil.query((VaultDatabase_Impl)dao.database, query, false);
          final ArrayList<EncryptedPasswordUrl> _result_3;
          try {
            _result_3 = new ArrayList<>(_cursor_3.getCount());
            while (_cursor_3.moveToNext()) {
              final long _item_9;
              _item_9 = _cursor_3.getLong(0);
              final String _tmp_12;
              if (_cursor_3.isNull(1)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor_3.getString(1);
              }
              final ArrayList<SecureData> _item_10;
              // One stored string becomes a list of SecureData per row, so each record carries all
              // of its URLs.
              _item_10 = dao.getSecureDataDecryptor().toSecureDataList(_tmp_12);
              final boolean _item_11;
              _item_11 = _cursor_3.getInt(2) != 0;
              final long _item_12;
              _item_12 = _cursor_3.getLong(3);
              final EncryptedPasswordUrl _item_3 = new EncryptedPasswordUrl(_item_9,_item_10,_item_11,_item_12);
              _result_3.add(_item_3);
            }
          } finally {
            _cursor_3.close();
            // Released after every read of this kind, as in the other list branches.
            query.release();
          }
          return _result_3;
        case 4:
          // Description rows use the same positional layout and single-value conversion as the
          // name rows.
          final Cursor _cursor_4 = DBUtil.query((VaultDatabase_Impl)dao.database, query, false);
          final ArrayList<EncryptedPasswordDescription> _result_4;
          try {
            _result_4 = new ArrayList<>(_cursor_4.getCount());
            while (_cursor_4.moveToNext()) {
              final long _item_13;
              _item_13 = _cursor_4.getLong(0);
              final String _tmp_13;
              if (_cursor_4.isNull(1)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor_4.getString(1);
              }
              final SecureData _item_14;
              _item_14 = dao.getSecureDataDecryptor().toSecureData(_tmp_13);
              final boolean _item_15;
              _item_15 = _cursor_4.getInt(2) != 0;
              final long _item_16;
              _item_16 = _cursor_4.getLong(3);
              final EncryptedPasswordDescription _item_4 = new EncryptedPasswordDescription(_item_13,_item_14,_item_15,_item_16);
              _result_4.add(_item_4);
            }
          } finally {
            _cursor_4.close();
            // Released after the cursor closes, whether or not reading succeeded.
            query.release();
          }
          return _result_4;
        // Handles kind 5 and every other value not matched above, including negative ones, by
        // reading tag rows.
        default:
          final Cursor _cursor_5 = DBUtil.query((VaultDatabase_Impl)dao.database, query, false);
          final ArrayList<EncryptedPasswordTags> _result_5;
          try {
            _result_5 = new ArrayList<>(_cursor_5.getCount());
            while (_cursor_5.moveToNext()) {
              final long _item_17;
              _item_17 = _cursor_5.getLong(0);
              final String _tmp_14;
              if (_cursor_5.isNull(1)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor_5.getString(1);
              }
              final SecureData _item_18;
              // Tags convert to a single SecureData per row, unlike URLs, which convert to a list.
              _item_18 = dao.getSecureDataDecryptor().toSecureData(_tmp_14);
              final boolean _item_19;
              _item_19 = _cursor_5.getInt(2) != 0;
              final long _item_20;
              _item_20 = _cursor_5.getLong(3);
              final EncryptedPasswordTags _item_5 = new EncryptedPasswordTags(_item_17,_item_18,_item_19,_item_20);
              _result_5.add(_item_5);
            }
          } finally {
            _cursor_5.close();
            // Released after the cursor closes, as in the other list branches.
            query.release();
          }
          return _result_5;
      }
    }

    @Override
    public void finalize() throws Throwable {
      switch (queryKind) {
        case 0:
          query.release();
          return;
        case 1:
          query.release();
          return;
        default:
          super.finalize();
          return;
      }
    }
  }

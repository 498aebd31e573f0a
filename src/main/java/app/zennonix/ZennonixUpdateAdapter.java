/*
 * Supplies Room with the UPDATE statement and its parameter binding for one of eight tables,
 * chosen by kind: 0 JWT records, 1 chambers, 2 custom column fields, 3 historic secret data, 4
 * passkeys, 5 secrets, 6 secret data, and any other value secret type fields. createQuery gives
 * the SQL, and bind fills its placeholders from an entity of the matching class, first the SET
 * columns in order and then the WHERE key columns again. Converters reached through cache turn
 * enums, secure data, lists and dates into strings or numbers. kind, cache and the entity passed
 * to bind must match, or the casts in bind throw ClassCastException.
 */
package app.zennonix;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.StringListConverter;
import app.security.ChamberDao;
import app.security.CustomColumnFieldDao;
import app.security.HistoricDataConverterProvider;
import app.security.PasskeyDao;
import app.security.SecretVaultRepository;
import app.security.SecretDataConverterProvider;
import app.security.SecretFieldDao;
import app.security.VaultEnumConverters;

import com.zoho.sdk.vault.db.Chamber;
import com.zoho.sdk.vault.db.CustomColumnField;
import com.zoho.sdk.vault.db.HistoricSecretDatum;
import com.zoho.sdk.vault.db.Passkey;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretDatum;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.model.Classification;
import com.zoho.sdk.vault.model.OwnerDetail;
import com.zoho.sdk.vault.model.TimeInMinutes;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

// One update adapter shared by several tables; kind selects the table.
public final class ZennonixUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   /**
    * Fixed at construction; 0 to 6 name specific tables, and every other value, including
    * negatives, falls to the secret type fields table in both createQuery and bind.
    */
   public final int kind;
   // the DAO owning this adapter; its type depends on kind
   public final Object cache;

   /**
    * The database goes to Room's base adapter, which compiles the SQL from createQuery and reuses
    * that statement for later updates.
    */
   public ZennonixUpdateAdapter(Object cache, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.cache = cache;
   }

   /**
    * Each query sets every column, key included, and finds the row by its key in WHERE, so bind
    * must supply the key twice. Case 0 uses OR ABORT, so a constraint violation raises an error,
    * while the other tables use OR IGNORE, which skips the offending row without an error.
    */
   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            // Keyed by mappedDeviceId alone; eight placeholders, the last repeating the key.
            return "UPDATE OR ABORT `ZennonixJwtInfo` SET `mappedDeviceId` = ?,`authToken` = ?,`fetchedTimeInMillis` = ?,`isAnonymous` = ?,`anonymousIdTime` = ?,`mappedIdForRefresh` = ?,`mappedUserIds` = ? WHERE `mappedDeviceId` = ?";
         case 1:
            return "UPDATE OR IGNORE `chamber_table` SET `chamberId` = ?,`name` = ?,`description` = ?,`chamberOwnerId` = ?,`isNotSharable` = ?,`isShared` = ?,`accessLevel` = ?,`sharingDirection` = ?,`secretCount` = ?,`sortName` = ?,`nestedName` = ?,`nestedChamberId` = ?,`chamberLevel` = ?,`isHaveSubChamber` = ?,`parentChamberId` = ? WHERE `chamberId` = ?";
         case 2:
            // Rows are keyed by the pair secretId and id, so both are bound after the seven SET
            // values, making nine placeholders.
            return "UPDATE OR IGNORE `custom_column_field_table` SET `id` = ?,`secretId` = ?,`columnIndex` = ?,`label` = ?,`fieldType` = ?,`secureValue` = ?,`lastModifiedTime` = ? WHERE `secretId` = ? AND `id` = ?";
         case 3:
            // Keyed by fieldHistoryId and timestamp together; eight placeholders.
            return "UPDATE OR IGNORE `historic_secret_data_table` SET `fieldHistoryId` = ?,`fieldName` = ?,`secretId` = ?,`timestamp` = ?,`secureValue` = ?,`lastModifiedTime` = ? WHERE `fieldHistoryId` = ? AND `timestamp` = ?";
         case 4:
            // Keyed by secretId alone; ten SET values plus the key make eleven placeholders.
            return "UPDATE OR IGNORE `passkey_table` SET `secretId` = ?,`lastModifiedTime` = ?,`credId` = ?,`algorithm` = ?,`uid` = ?,`rpid` = ?,`username` = ?,`secureCredPrivateKey` = ?,`passkeyCreationTime` = ?,`lastUsedTimeMs` = ? WHERE `secretId` = ?";
         case 5:
            // Thirty SET columns plus the secretId key make 31 placeholders, which case 5 of bind
            // fills in this same order.
            return "UPDATE OR IGNORE `secrets_table` SET `secretId` = ?,`classification` = ?,`isShared` = ?,`sharingDirection` = ?,`sharingLevel` = ?,`isAccessControlConfiguredForSecret` = ?,`isPARRestrictedAccessForMe` = ?,`requestStatus` = ?,`ownerId` = ?,`secretTypeId` = ?,`logoIdentifier` = ?,`isAutoLogin` = ?,`isAutoSubmit` = ?,`isFavourite` = ?,`creationTimeDate` = ?,`lastModifiedTime` = ?,`policyId` = ?,`checkOutTimeOutInMinutes` = ?,`accessRequestId` = ?,`passkeyDump` = ?,`totp` = ?,`isTrashed` = ?,`secretNote` = ?,`checkOutAccessValidityDate` = ?,`encryptedSecretName` = ?,`encryptedSecretDescription` = ?,`encryptedUrls` = ?,`encryptedTags` = ?,`ownerEmailId` = ?,`ownerName` = ? WHERE `secretId` = ?";
         case 6:
            // Keyed by secretId and fieldName together; six placeholders.
            return "UPDATE OR IGNORE `secret_data_table` SET `secretId` = ?,`fieldName` = ?,`secureValue` = ?,`lastModifiedTime` = ? WHERE `secretId` = ? AND `fieldName` = ?";
         default:
            // Keyed by secretTypeId and fieldIndex together; ten placeholders.
            return "UPDATE OR IGNORE `secret_type_fields_table` SET `secretTypeId` = ?,`fieldIndex` = ?,`fieldName` = ?,`label` = ?,`fieldType` = ?,`isDeleted` = ?,`isPii` = ?,`isMandatory` = ? WHERE `secretTypeId` = ? AND `fieldIndex` = ?";
      }
   }

   /**
    * Indexes are the 1-based parameter positions of the query that createQuery returns for the
    * same kind. Nullable values are tested first and sent to bindNull, because the bindString and
    * bindLong calls are only given non-null values.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch (this.kind) {
         case 0: {
            ZennonixJwtInfo info = (ZennonixJwtInfo) entity;
            if (info.mappedDeviceId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, info.mappedDeviceId);
            }

            if (info.authToken == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, info.authToken);
            }

            // Booleans are stored as integers, so a true isAnonymous binds 1 and false binds 0.
            statement.bindLong(3, info.fetchedTimeInMillis);
            statement.bindLong(4, info.isAnonymous ? 1L : 0L);
            // anonymousIdTime and mappedIdForRefresh are written to the row although equals and
            // hashCode ignore them.
            statement.bindLong(5, info.anonymousIdTime);

            if (info.mappedIdForRefresh == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, info.mappedIdForRefresh);
            }
            Object converters = ((MigrationController) this.cache).cache;
            // The user id list is turned into one string column by StringListConverter; a null
            // result stores NULL.
            String userIds = StringListConverter.fromList(info.mappedUserIds);
            if (userIds == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, userIds);
            }
            // Parameter 8 is the WHERE key. It is the entity's current mappedDeviceId, so the row
            // updated is the one already stored under that id.
            if (info.mappedDeviceId == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, info.mappedDeviceId);
            }
            return;
         }
         case 1: {
            Chamber chamber = (Chamber) entity;
            // chamberId is both the first SET value and, at parameter 16, the WHERE key.
            statement.bindLong(1, chamber.getChamberId());
            if (chamber.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, chamber.getName());
            }
            if (chamber.getDescription() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, chamber.getDescription());
            }
            statement.bindLong(4, chamber.getOwnerId());
            statement.bindLong(5, chamber.isNotSharable() ? 1L : 0L);
            statement.bindLong(6, chamber.isShared() ? 1L : 0L);
            ChamberDao chamberDao = (ChamberDao) this.cache;
            // Enums are stored as codes from VaultEnumConverters, access level as an integer and
            // sharing direction as a string; a null code stores NULL.
            Integer accessLevel = VaultEnumConverters.accessLevelCode(chamber.getAccessLevel());
            if (accessLevel == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, accessLevel.intValue());
            }
            String sharingDirection = VaultEnumConverters.sharingDirectionCode(chamber.getSharingDirection());
            if (sharingDirection == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, sharingDirection);
            }
            statement.bindLong(9, chamber.getSecretCount());
            if (chamber.getSortName() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, chamber.getSortName());
            }
            if (chamber.getNestedName() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, chamber.getNestedName());
            }
            if (chamber.getNestedChamberId() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, chamber.getNestedChamberId());
            }
            // chamberLevel and parentChamberId are nullable numbers, so unlike chamberId these
            // columns may hold NULL.
            if (chamber.getChamberLevel() == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, chamber.getChamberLevel().intValue());
            }
            statement.bindLong(14, chamber.isHaveSubChamber() ? 1L : 0L);
            if (chamber.getParentChamberId() == null) {
               statement.bindNull(15);
            } else {
               statement.bindLong(15, chamber.getParentChamberId());
            }
            // WHERE key, the same chamberId bound at parameter 1.
            statement.bindLong(16, chamber.getChamberId());
            return;
         }
         case 2: {
            CustomColumnField field = (CustomColumnField) entity;
            if (field.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, field.getId());
            }
            statement.bindLong(2, field.getSecretId());
            statement.bindLong(3, field.getColumnIndex());
            if (field.getLabel() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, field.getLabel());
            }
            CustomColumnFieldDao fieldDao = (CustomColumnFieldDao) this.cache;
            String fieldType = VaultEnumConverters.fieldTypeCode(field.getFieldType());
            if (fieldType == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, fieldType);
            }
            // The DAO's converter turns the secure data into a string before binding; a null
            // result stores NULL.
            String secureValue = fieldDao.secureDataConverter().secureDataToString(field.getSecureData());
            if (secureValue == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, secureValue);
            }
            statement.bindLong(7, field.getLastModifiedTime());
            // Parameters 8 and 9 repeat secretId and id for the two-column key. Because SQL NULL
            // never equals NULL, a null id matches no row.
            statement.bindLong(8, field.getSecretId());
            if (field.getId() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, field.getId());
            }
            return;
         }
         case 3: {
            HistoricSecretDatum datum = (HistoricSecretDatum) entity;
            statement.bindLong(1, datum.getFieldHistoryId());
            if (datum.getFieldName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, datum.getFieldName());
            }
            statement.bindLong(3, datum.getSecretId());
            statement.bindLong(4, datum.getTimeStamp());
            // Here cache is read as a HistoricDataConverterProvider to reach the secure data
            // converter.
            String secureValue = ((HistoricDataConverterProvider) this.cache).secureDataConverter().secureDataToString(datum.getSecureData());
            if (secureValue == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, secureValue);
            }
            statement.bindLong(6, datum.getLastModifiedTime());
            // Parameters 7 and 8 repeat the key, so the row matched is the one whose stored
            // fieldHistoryId and timestamp equal the entity's current values.
            statement.bindLong(7, datum.getFieldHistoryId());
            statement.bindLong(8, datum.getTimeStamp());
            return;
         }
         case 4: {
            Passkey passkey = (Passkey) entity;
            statement.bindLong(1, passkey.getSecretId());
            statement.bindLong(2, passkey.getLastModifiedTime());
            if (passkey.getCredId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, passkey.getCredId());
            }
            statement.bindLong(4, passkey.getAlgorithm());
            if (passkey.getUid() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, passkey.getUid());
            }
            if (passkey.getRpId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, passkey.getRpId());
            }
            if (passkey.getUsername() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, passkey.getUsername());
            }
            // The credential private key is turned into a string by the PasskeyDao converter and
            // fills column 8.
            String privateKey = ((PasskeyDao) this.cache).secureDataConverter().secureDataToString(passkey.getSecureCredPrivateKey());
            if (privateKey == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, privateKey);
            }
            statement.bindLong(9, passkey.getPasskeyCreationTime());
            statement.bindLong(10, passkey.getLastUsedTimeMs());
            // WHERE key, the same secretId bound at parameter 1.
            statement.bindLong(11, passkey.getSecretId());
            return;
         }
         case 5: {
            Secret secret = (Secret) entity;
            statement.bindLong(1, secret.getSecretId());
            SecretVaultRepository secretDao = (SecretVaultRepository) this.cache;
            Classification classification = secret.getClassification();
            // A null classification throws here, before any of its code is read.
            Intrinsics.checkNotNullParameter(classification, "classification");
            String code = classification.getCode();
            if (code == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, code);
            }
            // The isShared column receives isShareable().
            statement.bindLong(3, secret.isShareable() ? 1L : 0L);
            String sharingDirection = secretDao.enumConverters().fromSharingDirection(secret.getSharingDirection());
            if (sharingDirection == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, sharingDirection);
            }
            // Sharing level and request status go through the repository's enum converters and are
            // bound straight as numbers, with no NULL case.
            statement.bindLong(5, secretDao.enumConverters().fromSharingLevel(secret.getSharingLevel()));
            statement.bindLong(6, secret.isAccessControlConfiguredForSecret() ? 1L : 0L);
            statement.bindLong(7, secret.isPARRestrictedAccessForMe() ? 1L : 0L);
            statement.bindLong(8, secretDao.enumConverters().fromRequestStatus(secret.getRequestStatus()));
            statement.bindLong(9, secret.getOwnerId());
            statement.bindLong(10, secret.getSecretTypeId());
            if (secret.getLogoIdentifier() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, secret.getLogoIdentifier());
            }
            statement.bindLong(12, secret.isAutoLogin() ? 1L : 0L);
            statement.bindLong(13, secret.isAutoSubmit() ? 1L : 0L);
            statement.bindLong(14, secret.isFavourite() ? 1L : 0L);
            // creationTimeDate, policyId and accessRequestId are nullable; null stores NULL, and
            // any other value is bound as an integer.
            if (secret.getCreationTimeDate() == null) {
               statement.bindNull(15);
            } else {
               statement.bindLong(15, secret.getCreationTimeDate());
            }
            statement.bindLong(16, secret.getLastModifiedTime());
            if (secret.getPolicyId() == null) {
               statement.bindNull(17);
            } else {
               statement.bindLong(17, secret.getPolicyId());
            }
            // The timeout is stored as whatever getTimeInMilliseconds returns, not as a minute
            // count. A missing TimeInMinutes and a null millisecond value both end as NULL.
            TimeInMinutes checkOutTimeOutInMinutes = secret.getCheckOutTimeOutInMinutes();
            Long checkOutTimeOut;
            if (checkOutTimeOutInMinutes != null) {
               checkOutTimeOut = checkOutTimeOutInMinutes.getTimeInMilliseconds();
            } else {
               checkOutTimeOut = null;
            }
            if (checkOutTimeOut == null) {
               statement.bindNull(18);
            } else {
               statement.bindLong(18, checkOutTimeOut);
            }
            if (secret.getAccessRequestId() == null) {
               statement.bindNull(19);
            } else {
               statement.bindLong(19, secret.getAccessRequestId());
            }
            // Passkey data and URLs use their own converter methods; the TOTP URL, note, name,
            // description and tags all go through secureDataToString.
            String passkeyDump = secretDao.secureDataConverter().passkeyDataToString(secret.getEncryptedPasskeyData());
            if (passkeyDump == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, passkeyDump);
            }
            String totp = secretDao.secureDataConverter().secureDataToString(secret.getSecureTotpUrl());
            if (totp == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, totp);
            }
            statement.bindLong(22, secret.isTrashed() ? 1L : 0L);
            String secretNote = secretDao.secureDataConverter().secureDataToString(secret.getSecretNote());
            if (secretNote == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, secretNote);
            }
            // The validity date is stored as epoch milliseconds from Date.getTime, so a Date one
            // second after the epoch binds 1000; no date stores NULL.
            Date checkOutAccessValidityDate = secret.getCheckOutAccessValidityDate();
            Long checkOutAccessValidity = null;
            if (checkOutAccessValidityDate != null) {
               checkOutAccessValidity = checkOutAccessValidityDate.getTime();
            }
            if (checkOutAccessValidity == null) {
               statement.bindNull(24);
            } else {
               statement.bindLong(24, checkOutAccessValidity);
            }
            String secretName = secretDao.secureDataConverter().secureDataToString(secret.getEncryptedSecretName());
            if (secretName == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, secretName);
            }
            String description = secretDao.secureDataConverter().secureDataToString(secret.getEncryptedDescription());
            if (description == null) {
               statement.bindNull(26);
            } else {
               statement.bindString(26, description);
            }
            String urls = secretDao.secureDataConverter().urlsToString(secret.getEncryptedUrls());
            if (urls == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, urls);
            }
            String tags = secretDao.secureDataConverter().secureDataToString(secret.getEncryptedTags());
            if (tags == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, tags);
            }
            // Owner email and name come from the nested OwnerDetail. With no OwnerDetail both
            // columns are set to NULL, so the update clears any values already stored.
            OwnerDetail ownerDetail = secret.getOwnerDetail();
            if (ownerDetail != null) {
               if (ownerDetail.getEmailId() == null) {
                  statement.bindNull(29);
               } else {
                  statement.bindString(29, ownerDetail.getEmailId());
               }
               if (ownerDetail.getUsername() == null) {
                  statement.bindNull(30);
               } else {
                  statement.bindString(30, ownerDetail.getUsername());
               }
            } else {
               statement.bindNull(29);
               statement.bindNull(30);
            }
            // WHERE key, the same secretId bound at parameter 1.
            statement.bindLong(31, secret.getSecretId());
            return;
         }
         case 6: {
            SecretDatum datum = (SecretDatum) entity;
            statement.bindLong(1, datum.getSecretId());
            if (datum.getFieldName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, datum.getFieldName());
            }
            // Here cache is read as a SecretDataConverterProvider for the secure value string.
            String secureValue = ((SecretDataConverterProvider) this.cache).secureDataConverter().secureDataToString(datum.getSecureData());
            if (secureValue == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, secureValue);
            }
            statement.bindLong(4, datum.getLastModifiedTime());
            // Parameters 5 and 6 repeat secretId and fieldName for the two-column key.
            statement.bindLong(5, datum.getSecretId());
            if (datum.getFieldName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, datum.getFieldName());
            }
            return;
         }
         default: {
            SecretField field = (SecretField) entity;
            statement.bindLong(1, field.getSecretTypeId());
            statement.bindLong(2, field.getFieldIndex());
            if (field.getFieldName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, field.getFieldName());
            }
            if (field.getLabel() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, field.getLabel());
            }
            // The field type code comes from SecretFieldDao's enum converters, reached through its
            // static enumConvertersOf.
            String fieldType = SecretFieldDao.enumConvertersOf((SecretFieldDao) this.cache).fromFieldType(field.getFieldType());
            if (fieldType == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, fieldType);
            }
            // The three flags are stored as 1 or 0.
            statement.bindLong(6, field.isDeleted() ? 1L : 0L);
            statement.bindLong(7, field.isPii() ? 1L : 0L);
            statement.bindLong(8, field.isMandatory() ? 1L : 0L);
            // Parameters 9 and 10 repeat secretTypeId and fieldIndex for the two-column key.
            statement.bindLong(9, field.getSecretTypeId());
            statement.bindLong(10, field.getFieldIndex());
            return;
         }
      }
   }
}

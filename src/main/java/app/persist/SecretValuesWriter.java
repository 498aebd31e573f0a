/*
 * Replaces the stored rows of a batch of secrets with the re-encrypted rows given to the
 * constructor. invoke deletes the batch's data, history, custom-field and file rows by secretId.
 * It then inserts the supplied rows for those four tables and updates each secret's own row. The
 * deletes must run before the inserts, or rows just inserted would be removed again.
 */
package app.persist;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.security.CacheDao;

import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.HistoricSecretDatum;
import com.zoho.sdk.vault.db.SecretDatum;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.model.ReEncryptedSecretValues;
import com.zoho.sdk.vault.providers.SecretRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes the re-encrypted values of a batch of secrets (a folder's new key, DispatchLambda kind
 * 21), run inside one transaction: the secrets' field values, value history, custom fields and
 * files are replaced by the re-encrypted rows, and each secret's row takes its new shared flag,
 * note, TOTP url and encrypted name, description, urls and tags. Every value is a bound parameter.
 */
public final class SecretValuesWriter implements Function0<Unit> {
    /**
     * Only rows whose secretId is listed here are deleted. Rows in the other lists carrying other
     * ids are still inserted or replaced.
     */
    public final List<Long> secretIds;
    public final SecretRepository repository;
    public final List<ReEncryptedSecretValues> secretValues;
    public final List<SecretDatum> secretData;
    public final List<HistoricSecretDatum> historyEntries;
    /**
     * Raw list handed as a whole to the custom-field DAO's insertion adapter.
     */
    public final List customFields;
    public final List<FileInfo> fileInfos;

    public SecretValuesWriter(List secretIds, SecretRepository repository, List secretValues, List secretData, List historyEntries, List customFields, List fileInfos) {
        this.secretIds = secretIds;
        this.repository = repository;
        this.secretValues = secretValues;
        this.secretData = secretData;
        this.historyEntries = historyEntries;
        this.customFields = customFields;
        this.fileInfos = fileInfos;
    }

    @Override
    public final Unit invoke() {
        // Both the raw writable database and the Room type converter come from the repository's
        // database, so all writes share one connection.
        VaultDatabase database = (VaultDatabase) this.repository.databaseHolder.database;
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Serialises secure data and encrypts the text columns before they are bound.
        CacheDao converter = ((RoomDatabase) database).getTypeConverter(CacheDao.class);
        // An empty batch returns here, so none of the supplied rows are written either.
        if (this.secretIds.isEmpty()) {
            return Unit.INSTANCE;
        }
        // The batch's old rows go first, so values the re-encryption dropped do not stay behind.
        StringBuilder ids = new StringBuilder();
        // One placeholder per id, so three ids give "?,?,?".
        for (int i = 0; i < this.secretIds.size(); i++) {
            ids.append(i == 0 ? "?" : ",?");
        }
        // The array keeps the list's order, matching each placeholder to its id. The same array is
        // reused by all four deletes.
        Object[] idArgs = this.secretIds.toArray();
        db.execSQL("DELETE FROM `secret_data_table` WHERE `secretId` IN (" + ids + ")", idArgs);
        db.execSQL("DELETE FROM `historic_secret_data_table` WHERE `secretId` IN (" + ids + ")", idArgs);
        db.execSQL("DELETE FROM `custom_column_field_table` WHERE `secretId` IN (" + ids + ")", idArgs);
        db.execSQL("DELETE FROM `file_info_table` WHERE `secretId` IN (" + ids + ")", idArgs);

        // INSERT OR REPLACE lets two entries with the same key end with the later one stored.
        for (SecretDatum datum : this.secretData) {
            db.execSQL("INSERT OR REPLACE INTO `secret_data_table` (`secretId`,`fieldName`,`secureValue`,`lastModifiedTime`) VALUES (?,?,?,?)",
                    new Object[]{datum.getSecretId(), datum.getFieldName(), converter.secureDataToString(datum.getSecureData()), datum.getLastModifiedTime()});
        }
        for (HistoricSecretDatum entry : this.historyEntries) {
            db.execSQL("INSERT OR REPLACE INTO `historic_secret_data_table` (`fieldHistoryId`,`fieldName`,`secretId`,`timestamp`,`secureValue`,`lastModifiedTime`) VALUES (?,?,?,?,?,?)",
                    new Object[]{entry.getFieldHistoryId(), entry.getFieldName(), entry.getSecretId(), entry.getTimeStamp(), converter.secureDataToString(entry.getSecureData()), entry.getLastModifiedTime()});
        }
        // Custom fields go through the DAO's own insert adapter (INSERT OR REPLACE).
        ((EntityInsertionAdapter) database.getCustomColumnFieldDao().columnAdapter).insert(this.customFields);
        for (FileInfo file : this.fileInfos) {
            db.execSQL("INSERT OR REPLACE INTO `file_info_table` (`secretId`,`fileId`,`fileName`,`fileSize`,`expiryDate`,`fieldName`,`lastModifiedTime`) VALUES (?,?,?,?,?,?,?)",
                    new Object[]{file.getSecretId(), file.getFileId(), file.getFileName(), file.getFileSize(), file.getExpiryDate(), file.getFieldName(), file.getLastModifiedTime()});
        }
        // An UPDATE with no matching secretId changes nothing and raises no error. isShared is
        // stored as 1 or 0.
        for (ReEncryptedSecretValues values : this.secretValues) {
            db.execSQL("UPDATE `secrets_table` SET `isShared` = ?, `secretNote` = ?, `totp` = ?, `encryptedSecretName` = ?, `encryptedSecretDescription` = ?, `encryptedUrls` = ?, `encryptedTags` = ? WHERE `secretId` = ?",
                    new Object[]{values.isShareable() ? 1 : 0, converter.encryptText(values.getSecretNote()), converter.encryptText(values.getSecureTotpUrl()),
                            converter.encryptText(values.getEncryptedSecretName()), converter.encryptText(values.getEncryptedDescription()),
                            converter.encryptUrls(values.getEncryptedUrls()), converter.encryptText(values.getEncryptedTags()), values.getSecretId()});
        }
        return Unit.INSTANCE;
    }
}

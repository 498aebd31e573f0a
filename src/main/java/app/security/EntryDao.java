package app.security;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.sdk.vault.db.FavoritesOperation;
import com.zoho.sdk.vault.db.MostUsedSecretsEntry;
import com.zoho.sdk.vault.db.PasswordDescriptionCache;
import com.zoho.sdk.vault.db.PasswordNameCache;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.RecentlyUsedSecretsEntry;
import com.zoho.sdk.vault.db.SearchFreshSecretsEntry;
import com.zoho.sdk.vault.db.SecretType;
import com.zoho.sdk.vault.db.SecretUrl;
import com.zoho.sdk.vault.db.Website;

import java.util.Collection;
import java.util.List;

/**
 * One Room insert adapter for the vault tables that need no type converter, continuing the
 * numbering of EntityInsertAdapter: kind picks both the SQL and the binding, so the two switches
 * must stay in step. Kind 0 ignores a clashing most-used entry; from 1, odd kinds replace an
 * existing row and even kinds ignore the new one.
 */
public final class EntryDao extends EntityInsertionAdapter<Object> {
    public final int kind;

    /**
     * kind must be fixed here, because createQuery and bind both read it and must agree for the
     * adapter's whole life.
     */
    public EntryDao(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Kind 11 (search fresh secrets, replace) is the search fresh DAO's; kinds 12 to 16 (its ignore,
     * secret tags, secret types) are built by no DAO and have no branch; every kind above 19 is the
     * websites_table ignore.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 15:
                // The secret types' rows (dao.SecretsDao, whose insert adapter this kind is).
                return "INSERT OR REPLACE INTO `secret_type_table` (`secretTypeId`,`name`,`isEnabled`,`isInternal`) VALUES (?,?,?,?)";
            case 0:
                return "INSERT OR IGNORE INTO `most_used_secrets_entry` (`secretId`,`usageRank`) VALUES (?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `offline_favourites_table` (`secretId`,`isFavourite`) VALUES (?,?)";
            case 2:
                return "INSERT OR IGNORE INTO `offline_favourites_table` (`secretId`,`isFavourite`) VALUES (?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `password_description_cache` (`secretId`,`description`,`lastModifiedTime`) VALUES (?,?,?)";
            case 4:
                return "INSERT OR IGNORE INTO `password_description_cache` (`secretId`,`description`,`lastModifiedTime`) VALUES (?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `password_name_cache` (`secretId`,`secretName`,`lastModifiedTime`) VALUES (?,?,?)";
            case 6:
                return "INSERT OR IGNORE INTO `password_name_cache` (`secretId`,`secretName`,`lastModifiedTime`) VALUES (?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `password_policy_table` (`passwordPolicyId`,`isDefault`,`isEnabled`,`minimumLength`,`maximumLength`,`numberOfSpecialCharacters`,`isEnforceStartWithAlphabet`,`isEnforceMixedCase`,`isEnforceNumeric`,`isEnforceSpecialCharacters`,`charactersNotAllowed`,`policyDescription`,`policyName`,`passwordAge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR IGNORE INTO `password_policy_table` (`passwordPolicyId`,`isDefault`,`isEnabled`,`minimumLength`,`maximumLength`,`numberOfSpecialCharacters`,`isEnforceStartWithAlphabet`,`isEnforceMixedCase`,`isEnforceNumeric`,`isEnforceSpecialCharacters`,`charactersNotAllowed`,`policyDescription`,`policyName`,`passwordAge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `recently_used_secrets_entry` (`secretId`,`lastUsedTimeStamp`) VALUES (?,?)";
            case 10:
                // An ignored insert returns row id -1, which tells the caller to update instead.
                return "INSERT OR IGNORE INTO `recently_used_secrets_entry` (`secretId`,`lastUsedTimeStamp`) VALUES (?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `search_fresh_secrets_entry` (`secretId`) VALUES (?)";
            case 17:
                return "INSERT OR REPLACE INTO `secret_url_table` (`secretId`,`urlIndex`,`rootUrl`,`url`,`lastModifiedTime`) VALUES (?,?,?,?,?)";
            case 18:
                return "INSERT OR IGNORE INTO `secret_url_table` (`secretId`,`urlIndex`,`rootUrl`,`url`,`lastModifiedTime`) VALUES (?,?,?,?,?)";
            case 19:
                return "INSERT OR REPLACE INTO `websites_table` (`websiteId`,`name`,`description`,`logoUrl`,`loginUrl`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `websites_table` (`websiteId`,`name`,`description`,`logoUrl`,`loginUrl`) VALUES (?,?,?,?,?)";
        }
    }

    /**
     * Fills the placeholders of the statement from createQuery; each index here must match the
     * column order of that SQL string. The replace and ignore kinds of one table bind alike.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 15:
                SecretType secretType = (SecretType) obj;
                statement.bindLong(1, secretType.getId());
                statement.bindString(2, secretType.getName());
                // Booleans are stored as 1 or 0.
                statement.bindLong(3, secretType.isEnabled() ? 1L : 0L);
                statement.bindLong(4, secretType.isInternal() ? 1L : 0L);
                break;
            case 0:
                MostUsedSecretsEntry mostUsedSecretsEntry = (MostUsedSecretsEntry) obj;
                statement.bindLong(1, mostUsedSecretsEntry.getSecretId());
                statement.bindLong(2, mostUsedSecretsEntry.getUsageRank());
                break;
            case 1:
            case 2:
                FavoritesOperation favoritesOperation = (FavoritesOperation) obj;
                statement.bindLong(1, favoritesOperation.getSecretId());
                // Booleans are stored as 1 or 0.
                statement.bindLong(2, favoritesOperation.isFavourite() ? 1L : 0L);
                break;
            case 3:
            case 4:
                PasswordDescriptionCache descriptionCache = (PasswordDescriptionCache) obj;
                statement.bindLong(1, descriptionCache.getSecretId());
                if (descriptionCache.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, descriptionCache.getDescription());
                }
                statement.bindLong(3, descriptionCache.getLastModifiedTime());
                break;
            case 5:
            case 6:
                PasswordNameCache nameCache = (PasswordNameCache) obj;
                statement.bindLong(1, nameCache.getSecretId());
                if (nameCache.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, nameCache.getName());
                }
                statement.bindLong(3, nameCache.getLastModifiedTime());
                break;
            case 7:
            case 8:
                PasswordPolicy passwordPolicy = (PasswordPolicy) obj;
                statement.bindLong(1, passwordPolicy.getId());
                statement.bindLong(2, passwordPolicy.isDefault() ? 1L : 0L);
                statement.bindLong(3, passwordPolicy.isEnabled() ? 1L : 0L);
                statement.bindLong(4, passwordPolicy.getMinimumLength());
                statement.bindLong(5, passwordPolicy.getMaximumLength());
                statement.bindLong(6, passwordPolicy.getNumberOfSpecialCharacters());
                statement.bindLong(7, passwordPolicy.isEnforceStartWithAlphabet() ? 1L : 0L);
                statement.bindLong(8, passwordPolicy.isEnforceMixedCase() ? 1L : 0L);
                statement.bindLong(9, passwordPolicy.isEnforceNumeric() ? 1L : 0L);
                statement.bindLong(10, passwordPolicy.isEnforceSpecialCharacters() ? 1L : 0L);
                if (passwordPolicy.getCharactersNotAllowed() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, passwordPolicy.getCharactersNotAllowed());
                }
                if (passwordPolicy.getDescription() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, passwordPolicy.getDescription());
                }
                if (passwordPolicy.getName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, passwordPolicy.getName());
                }
                statement.bindLong(14, passwordPolicy.getPasswordAge());
                break;
            case 9:
            case 10:
                RecentlyUsedSecretsEntry recentlyUsedSecretsEntry = (RecentlyUsedSecretsEntry) obj;
                statement.bindLong(1, recentlyUsedSecretsEntry.getSecretId());
                statement.bindLong(2, recentlyUsedSecretsEntry.getLastUsedTimeStamp());
                break;
            case 11:
                SearchFreshSecretsEntry searchFreshSecretsEntry = (SearchFreshSecretsEntry) obj;
                statement.bindLong(1, searchFreshSecretsEntry.getSecretId());
                break;
            case 17:
            case 18:
                SecretUrl secretUrl = (SecretUrl) obj;
                statement.bindLong(1, secretUrl.getSecretId());
                statement.bindLong(2, secretUrl.getIndex());
                if (secretUrl.getRootUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, secretUrl.getRootUrl());
                }
                if (secretUrl.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, secretUrl.getUrl());
                }
                statement.bindLong(5, secretUrl.getLastModifiedTime());
                break;
            default:
                Website website = (Website) obj;
                if (website.getWebsiteId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, website.getWebsiteId());
                }
                if (website.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, website.getName());
                }
                if (website.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, website.getDescription());
                }
                if (website.getLogoUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, website.getLogoUrl());
                }
                if (website.getLoginUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, website.getLoginUrl());
                }
                break;
        }
    }

    /**
     * The DAOs' Kotlin callers hand their list as List<*>, which Room's Collection<T> overload does
     * not take; this one hands it on.
     */
    public final List<Long> insertAndReturnIdsList(List<?> items) {
        return super.insertAndReturnIdsList((Collection<?>) items);
    }

    /** The DAOs' insert of a list that returns each row id (-1 where an ignore kind skipped it). */
    public final List<Long> insertItems(List<?> items) {
        return insertAndReturnIdsList(items);
    }

    /** Same as insertItems, under the name the most-used DAO calls. */
    public final List<Long> loadItems(List<?> items) {
        return insertAndReturnIdsList(items);
    }

    /** Same as insertItems, under the name the recently-used DAO calls. */
    public final List<Long> queryByIds(List<?> items) {
        return insertAndReturnIdsList(items);
    }

    /** Inserts every item in one statement loop, returning no ids. */
    public final void insertAll(Iterable<?> items) {
        insert(items);
    }
}

/*
 * Maps a kind number to one DELETE or UPDATE OR IGNORE statement over a vault table and binds an
 * entity's fields into it. Room's EntityDeletionOrUpdateAdapter compiles createQuery's string and
 * calls bind once per entity from handle or handleMultiple. Every public list method funnels into
 * handleMultiple and returns the summed count of rows that changed. Delete kinds bind only the
 * row's key. Update kinds bind every column and then the key again for the WHERE clause, so the
 * key itself is never moved.
 */
package app.security;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.sdk.vault.db.FavoritesOperation;
import com.zoho.sdk.vault.db.FreshSecretsEntry;
import com.zoho.sdk.vault.db.MostUsedSecretsEntry;
import com.zoho.sdk.vault.db.Passkey;
import com.zoho.sdk.vault.db.PasswordDescriptionCache;
import com.zoho.sdk.vault.db.PasswordNameCache;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.RecentlyUsedSecretsEntry;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretUrl;
import com.zoho.sdk.vault.db.Website;

import java.util.List;

/**
 * One Room delete/update adapter for the vault tables, continuing the numbering of
 * MultiTableDeleteUpdateAdapter: kind picks both the SQL and the binding, so the two switches must
 * stay in step. Each table's delete comes first, then its update where the table has one here.
 */
public final class EntryWriter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * A number with no case, such as 2 or 16, lands in both default branches: it gets the
     * websites_table update, and bind then casts its entity to Website.
     */
    public final int kind;

    /**
     * The kind is fixed at construction; a number above 27 falls through to the websites_table
     * update in both switches.
     */
    public EntryWriter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Kinds 2, 16, 17 and 19 to 24 are built by no DAO and have no branch.
     */
    @Override
    public final String createQuery() {
        // The count of ? in each string must equal the highest index bind fills for that kind. For
        // example, kind 13 has fourteen SET columns plus the WHERE key, fifteen in all.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `fresh_secrets_entry` WHERE `secretId` = ?";
            case 1:
                // fresh_secrets_entry holds only the key, so this update rewrites secretId with
                // the value it already has. OR IGNORE makes a constraint clash skip the row
                // instead of raising an error.
                return "UPDATE OR IGNORE `fresh_secrets_entry` SET `secretId` = ? WHERE `secretId` = ?";
            case 3:
                return "DELETE FROM `most_used_secrets_entry` WHERE `secretId` = ?";
            case 4:
                // Three placeholders: the two SET values, then the key again for WHERE.
                return "UPDATE OR IGNORE `most_used_secrets_entry` SET `secretId` = ?,`usageRank` = ? WHERE `secretId` = ?";
            case 5:
                return "DELETE FROM `offline_favourites_table` WHERE `secretId` = ?";
            case 6:
                return "UPDATE OR IGNORE `offline_favourites_table` SET `secretId` = ?,`isFavourite` = ? WHERE `secretId` = ?";
            case 7:
                // The update of passkey_table is ZennonixUpdateAdapter's, which needs the DAO.
                return "DELETE FROM `passkey_table` WHERE `secretId` = ?";
            case 8:
                return "DELETE FROM `password_description_cache` WHERE `secretId` = ?";
            case 9:
                return "UPDATE OR IGNORE `password_description_cache` SET `secretId` = ?,`description` = ?,`lastModifiedTime` = ? WHERE `secretId` = ?";
            case 10:
                return "DELETE FROM `password_name_cache` WHERE `secretId` = ?";
            case 11:
                return "UPDATE OR IGNORE `password_name_cache` SET `secretId` = ?,`secretName` = ?,`lastModifiedTime` = ? WHERE `secretId` = ?";
            case 12:
                return "DELETE FROM `password_policy_table` WHERE `passwordPolicyId` = ?";
            case 13:
                // The WHERE key here is passwordPolicyId, which bind takes from the policy's
                // getId.
                return "UPDATE OR IGNORE `password_policy_table` SET `passwordPolicyId` = ?,`isDefault` = ?,`isEnabled` = ?,`minimumLength` = ?,`maximumLength` = ?,`numberOfSpecialCharacters` = ?,`isEnforceStartWithAlphabet` = ?,`isEnforceMixedCase` = ?,`isEnforceNumeric` = ?,`isEnforceSpecialCharacters` = ?,`charactersNotAllowed` = ?,`policyDescription` = ?,`policyName` = ?,`passwordAge` = ? WHERE `passwordPolicyId` = ?";
            case 14:
                return "DELETE FROM `recently_used_secrets_entry` WHERE `secretId` = ?";
            case 15:
                return "UPDATE OR IGNORE `recently_used_secrets_entry` SET `secretId` = ?,`lastUsedTimeStamp` = ? WHERE `secretId` = ?";
            case 18:
                // The update of secrets_table is ZennonixUpdateAdapter's, which needs the DAO.
                return "DELETE FROM `secrets_table` WHERE `secretId` = ?";
            case 25:
                // The key is composite, so both parts are bound, secretId first and urlIndex
                // second, in that order.
                return "DELETE FROM `secret_url_table` WHERE `secretId` = ? AND `urlIndex` = ?";
            case 26:
                // Seven placeholders: five SET values, then secretId and urlIndex again for the
                // WHERE clause.
                return "UPDATE OR IGNORE `secret_url_table` SET `secretId` = ?,`urlIndex` = ?,`rootUrl` = ?,`url` = ?,`lastModifiedTime` = ? WHERE `secretId` = ? AND `urlIndex` = ?";
            case 27:
                // The key is text. A Website with a null id binds NULL, and `websiteId` = NULL
                // matches no row in SQL, so such a delete changes nothing.
                return "DELETE FROM `websites_table` WHERE `websiteId` = ?";
            default:
                // Six placeholders: the five columns, then websiteId again for WHERE.
                return "UPDATE OR IGNORE `websites_table` SET `websiteId` = ?,`name` = ?,`description` = ?,`logoUrl` = ?,`loginUrl` = ? WHERE `websiteId` = ?";
        }
    }

    /**
     * Binds in the order of createQuery's SQL, numbering from 1; an update binds every SET column
     * and then the key again for its WHERE clause.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Each case must mirror the string createQuery returns for the same kind. An index left
        // unbound or bound twice puts the wrong value into a column or key.
        switch (this.kind) {
            case 0:
                statement.bindLong(1, ((FreshSecretsEntry) entity).getSecretId());
                break;
            case 1:
                FreshSecretsEntry freshSecretsEntry = (FreshSecretsEntry) entity;
                statement.bindLong(1, freshSecretsEntry.getSecretId());
                // The same id fills the SET value and the WHERE key, so the row keeps its key and
                // the update only touches the row whose key it already has.
                statement.bindLong(2, freshSecretsEntry.getSecretId());
                break;
            case 3:
                statement.bindLong(1, ((MostUsedSecretsEntry) entity).getSecretId());
                break;
            case 4:
                MostUsedSecretsEntry mostUsedSecretsEntry = (MostUsedSecretsEntry) entity;
                statement.bindLong(1, mostUsedSecretsEntry.getSecretId());
                statement.bindLong(2, mostUsedSecretsEntry.getUsageRank());
                // Index 3 is the WHERE key; the rank at index 2 is the only value that can
                // actually change.
                statement.bindLong(3, mostUsedSecretsEntry.getSecretId());
                break;
            case 5:
                statement.bindLong(1, ((FavoritesOperation) entity).getSecretId());
                break;
            case 6:
                FavoritesOperation favoritesOperation = (FavoritesOperation) entity;
                statement.bindLong(1, favoritesOperation.getSecretId());
                // The flag is stored as 1 for true and 0 for false, matching how the insert
                // adapters store it.
                statement.bindLong(2, favoritesOperation.isFavourite() ? 1L : 0L);
                statement.bindLong(3, favoritesOperation.getSecretId());
                break;
            case 7:
                // A passkey row is found by its secretId alone.
                statement.bindLong(1, ((Passkey) entity).getSecretId());
                break;
            case 8:
                statement.bindLong(1, ((PasswordDescriptionCache) entity).getSecretId());
                break;
            case 9:
                PasswordDescriptionCache descriptionCache = (PasswordDescriptionCache) entity;
                statement.bindLong(1, descriptionCache.getSecretId());
                // A null description is written as NULL rather than an empty string.
                if (descriptionCache.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, descriptionCache.getDescription());
                }
                statement.bindLong(3, descriptionCache.getLastModifiedTime());
                // Index 4 repeats the key for the WHERE clause after the three SET values.
                statement.bindLong(4, descriptionCache.getSecretId());
                break;
            case 10:
                statement.bindLong(1, ((PasswordNameCache) entity).getSecretId());
                break;
            case 11:
                PasswordNameCache nameCache = (PasswordNameCache) entity;
                statement.bindLong(1, nameCache.getSecretId());
                if (nameCache.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, nameCache.getName());
                }
                statement.bindLong(3, nameCache.getLastModifiedTime());
                statement.bindLong(4, nameCache.getSecretId());
                break;
            case 12:
                // The policy's getId feeds the passwordPolicyId key column.
                statement.bindLong(1, ((PasswordPolicy) entity).getId());
                break;
            case 13:
                PasswordPolicy passwordPolicy = (PasswordPolicy) entity;
                statement.bindLong(1, passwordPolicy.getId());
                // Each boolean policy flag becomes 1 or 0, at indexes 2, 3 and 7 to 10.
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
                // The three text columns at 11 to 13 may each be NULL; the numeric ones never are.
                if (passwordPolicy.getName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, passwordPolicy.getName());
                }
                statement.bindLong(14, passwordPolicy.getPasswordAge());
                // Index 15 is the WHERE key, after passwordAge at 14.
                statement.bindLong(15, passwordPolicy.getId());
                break;
            case 14:
                statement.bindLong(1, ((RecentlyUsedSecretsEntry) entity).getSecretId());
                break;
            case 15:
                RecentlyUsedSecretsEntry recentlyUsedSecretsEntry = (RecentlyUsedSecretsEntry) entity;
                statement.bindLong(1, recentlyUsedSecretsEntry.getSecretId());
                statement.bindLong(2, recentlyUsedSecretsEntry.getLastUsedTimeStamp());
                statement.bindLong(3, recentlyUsedSecretsEntry.getSecretId());
                break;
            case 18:
                // A secrets_table row is deleted by its secretId alone.
                statement.bindLong(1, ((Secret) entity).getSecretId());
                break;
            case 25:
                SecretUrl secretUrl = (SecretUrl) entity;
                statement.bindLong(1, secretUrl.getSecretId());
                // The order follows WHERE `secretId` = ? AND `urlIndex` = ?. Swapping the two
                // would target the row whose id equals this URL's index.
                statement.bindLong(2, secretUrl.getIndex());
                break;
            case 26:
                SecretUrl secretUrl2 = (SecretUrl) entity;
                statement.bindLong(1, secretUrl2.getSecretId());
                statement.bindLong(2, secretUrl2.getIndex());
                if (secretUrl2.getRootUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, secretUrl2.getRootUrl());
                }
                if (secretUrl2.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, secretUrl2.getUrl());
                }
                // lastModifiedTime fills the last SET slot; indexes 6 and 7 then repeat the
                // composite key.
                statement.bindLong(5, secretUrl2.getLastModifiedTime());
                statement.bindLong(6, secretUrl2.getSecretId());
                statement.bindLong(7, secretUrl2.getIndex());
                break;
            case 27:
                Website website = (Website) entity;
                // A null id binds NULL, which matches no row, so this kind returns 0 for it.
                if (website.getWebsiteId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, website.getWebsiteId());
                }
                break;
            default:
                Website website2 = (Website) entity;
                if (website2.getWebsiteId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, website2.getWebsiteId());
                }
                if (website2.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, website2.getName());
                }
                if (website2.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, website2.getDescription());
                }
                if (website2.getLogoUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, website2.getLogoUrl());
                }
                if (website2.getLoginUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, website2.getLoginUrl());
                }
                // The id is bound a second time, at index 6, for WHERE. With a null id, the NULL
                // comparison matches nothing and the update changes no row.
                if (website2.getWebsiteId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, website2.getWebsiteId());
                }
                break;
        }
    }

    /**
     * The DAOs' Kotlin callers hand their list as List<*>, which Room's Iterable<T> overload does
     * not take; this one hands it on.
     */
    public final int handleMultiple(List<?> entities) {
        // Room runs the statement once per entity and adds up the rows each run changed. An empty
        // list runs nothing and returns 0.
        return super.handleMultiple((Iterable<?>) entities);
    }

    /** Runs this kind's statement once for each entity, under the name the DAOs' callers use. */
    public final int writeEntries(List<?> entities) {
        // The result is the total number of rows deleted or updated. Entities whose key matches no
        // row, or whose update OR IGNORE skipped, add 0.
        return handleMultiple(entities);
    }

    /** Same as writeEntries, under the name the most-used DAO calls. */
    public final int delete(List<?> entities) {
        // The int result lets the caller see how many of the given entries were really removed.
        return handleMultiple(entities);
    }

    /** Same as writeEntries, under the name the fresh-secrets and recently-used DAOs call. */
    public final int deleteAll(List<?> entities) {
        // For a delete kind, two entries with the same key count once, because the second finds no
        // row left.
        return handleMultiple(entities);
    }

    /** Runs this kind's statement for one entity. */
    public final int update(Object entity) {
        // Returns 1 when the keyed row was changed, and 0 when no row has that key or the update
        // was ignored.
        return handle(entity);
    }
}

/*
 * Stores secrets sent by the server in the local Room database, and builds the SQL that reads
 * their ids back for a list filter. createQueryParams turns a SecretAttributes filter into a
 * SecretAttributesInDb, buildSecretQuery turns that into a query over secrets_table and its cache,
 * URL, passkey and entry tables, and queryLocalSecretIds runs it. saveSecrets normalises a batch,
 * writes logos, and then writes all derived rows in one transaction. The fresh, chamber, most-used
 * and recently-used entry rows it writes are the tables the query joins for online, chamber and
 * usage filters. The remaining methods delete secret folders, push favourites to the REST API and
 * expose the context objects held in the fields.
 */
package com.zoho.sdk.vault.providers;


import app.util.SecretHistoryUtils;

import app.autolock.AutoLockManager;

import app.security.AuditRecorder;
import app.security.CacheDao;
import app.security.ClipboardCopier;
import app.security.CompanionHelper;
import app.security.KeysetWrapper;
import app.security.SecretVaultRepository;
import app.security.VaultEnumConverters;

import app.secretview.SecretViewKt;
import app.secretview.TextTransform;

import app.vault.ErrorHandler;
import app.vault.LockState;

import vision.mlkit.SharingChecks;

import vault.access.AccountSession;

import app.sync.SvgDecoder;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import com.zoho.sdk.vault.db.ChamberFreshSecretsEntry;
import com.zoho.sdk.vault.db.ChamberSecretMapping;
import com.zoho.sdk.vault.db.CurrentFilterFreshSecretsEntry;
import com.zoho.sdk.vault.db.CustomColumnField;
import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.FreshSecretsEntry;
import com.zoho.sdk.vault.db.MostUsedSecretsEntry;
import com.zoho.sdk.vault.db.PasswordDescriptionCache;
import com.zoho.sdk.vault.db.PasswordNameCache;
import com.zoho.sdk.vault.db.RecentlyUsedSecretsEntry;
import com.zoho.sdk.vault.db.SearchFreshSecretsEntry;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretDatum;
import com.zoho.sdk.vault.db.SecretFieldHistoricValues;
import com.zoho.sdk.vault.db.SecretTag;
import com.zoho.sdk.vault.db.SecretUrl;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.AccessLevel;
import com.zoho.sdk.vault.model.Base64Encoded;
import com.zoho.sdk.vault.model.CSVString;
import com.zoho.sdk.vault.model.Classification;
import com.zoho.sdk.vault.model.CustomData;
import com.zoho.sdk.vault.model.FavouritesBody;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.model.SecretFilter;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.model.SharingDirection;
import com.zoho.sdk.vault.model.SharingLevel;
import com.zoho.sdk.vault.model.TimeInSeconds;
import com.zoho.sdk.vault.preference.AppStatePref;
import com.zoho.sdk.vault.preference.DbStatePref;
import com.zoho.sdk.vault.rest.VaultApi;
import com.zoho.sdk.vault.util.AppUtil;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class SecretRepository {
    /**
     * Gives access to the REST API (vaultApi) used by updateFavourites and to the vault context
     * that getSyncStore casts to VaultContext.
     */
    public final AuditRecorder apiHolder;
    public final ClipboardCopier cacheDao;
    /**
     * Holds the VaultDatabase and the DbStatePref used by the query and save paths; both are read
     * by casting its untyped fields.
     */
    public final SvgDecoder databaseHolder;
    /**
     * Supplies the fileProvider through which saveSecrets and deleteCachedFiles reach the
     * per-secret folders on disk.
     */
    public final VaultApiContext fileStore;
    public final WebsiteIconFetcher preferenceStore;
    public final AccountSession accountSession;
    public final AppStatePref appState;
    public final SecretVaultRepository secretDao;

    public SecretRepository(AppStatePref appState, AccountSession accountSession, VaultEnumConverters vaultEnumConverters, VaultApiContext vaultApiContext, SecretVaultRepository secretVaultRepository, WebsiteIconFetcher appStatePref, AuditRecorder auditRecorder, ClipboardCopier cacheDao, SvgDecoder svgDecoder) {
        this.appState = appState;
        this.accountSession = accountSession;
        this.fileStore = vaultApiContext;
        this.secretDao = secretVaultRepository;
        this.preferenceStore = appStatePref;
        this.apiHolder = auditRecorder;
        this.cacheDao = cacheDao;
        this.databaseHolder = svgDecoder;
        Pattern.compile("(http(?:s?)://)(?:(?:([-\\w]*)((?:\\.(?:[-\\w]*)){2,}/))|(?:([-\\w]*)(\\.(?:[-\\w]*)/)))");
    }

    /**
     * Packs both callbacks and the block into a DispatcherCallBlock and hands it, with the default
     * coroutine dispatcher and the caller's continuation, to the call whose result is returned.
     */
    public static final Object executeOnDispatcher(SecretRepository secretRepository, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 callback2, kotlin.jvm.functions.Function4 block, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        return Ee.E_2.K(kotlinx.coroutines.Dispatchers.getDefault(), new DispatcherCallBlock(secretRepository, callback, callback2, block, null), continuation);
    }

    /**
     * Saves a single secret with no filter context, so its fresh rows go to the current-filter
     * table. Bit 4 of the mask switches on description and URL normalisation: a mask of 4 or 6
     * sets it, while 0 or 2 leaves it off. z2 is always true, z3 false, and no extra chambers are
     * passed.
     */
    public static void processSecret(SecretRepository secretRepository, Secret secret, int i) {
        boolean z = (i & 4) != 0;
        secretRepository.saveSecrets(CollectionsKt.arrayListOf(new Secret[]{secret}), null, z, true, false, null);
    }

    /**
     * Stores one secret the server sent back, under the name its savers call (SecretUpdateAction
     * for a new secret, SecretSaveAction for an edited one): processSecret's default-mask bridge.
     */
    public static void saveSecret(SecretRepository secretRepository, Secret secret, int i) {
        processSecret(secretRepository, secret, i);
    }

    /**
     * The vault's API context (the REST API, crypto context and file store), as SecretUpdateTask
     * reads it (components.api).
     */
    public final VaultApiContext getComponents() {
        return this.fileStore;
    }

    /**
     * Reaches the session key store through the auto-lock manager that getSyncStore returns.
     */
    public final VaultKeyStore getLocalState() {
        return getSyncStore().getSessionStore();
    }

    public final AutoLockManager getSyncStore() {
        // Requires apiHolder.vaultContext to hold a VaultContext; any other object fails the cast.
        return ((VaultContext) this.apiHolder.vaultContext).vaultManager;
    }

    /**
     * For each secret id, removes both folders that getSecretDir returns, one for each value of
     * its boolean flag, along with everything inside them. Missing folders are skipped and an
     * empty list does nothing.
     */
    public final void deleteCachedFiles(List list) {
        VaultFileStore fileProvider = this.fileStore.fileProvider;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            long longValue = ((Number) it.next()).longValue();
            File secretDir = fileProvider.getSecretDir(longValue, true);
            if (secretDir.exists()) {
                FilesKt.deleteRecursively(secretDir);
            }
            File secretDir2 = fileProvider.getSecretDir(longValue, false);
            if (secretDir2.exists()) {
                FilesKt.deleteRecursively(secretDir2);
            }
        }
    }

    /**
     * Keeps three parallel lists: WHERE fragments (arrayList2), their bound arguments (arrayList3)
     * and FROM/JOIN pieces (arrayList4). The fragments are joined with AND in list order and the
     * arguments are bound by position, so every fragment must add its arguments right after it, in
     * the order of its placeholders. Reordering one without the other binds values to the wrong
     * columns.
     */
    public final SupportSQLiteQueryBuilder buildSecretQuery(SecretAttributesInDb secretAttributesInDb) {
        Iterable arrayList;
        StringBuilder whereClause = new StringBuilder();
        boolean z = secretAttributesInDb.isSearch;
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add("secrets_table st ");
        // Each cache join also matches lastModifiedTime, so only the cached name or description
        // for the secret's current version is joined; older rows yield NULL.
        arrayList4.add("LEFT JOIN password_name_cache pnc ON st.secretId = pnc.secretId AND st.lastModifiedTime = pnc.lastModifiedTime ");
        arrayList4.add("LEFT JOIN password_description_cache pdc ON st.secretId = pdc.secretId AND st.lastModifiedTime = pdc.lastModifiedTime ");
        // LEFT JOIN keeps secrets without a passkey, with pkt.credId NULL; the hasPasskey
        // conditions below rely on that NULL.
        arrayList4.add("LEFT JOIN passkey_table pkt ON st.secretId = pkt.secretId AND pkt.lastModifiedTime = st.lastModifiedTime ");
        boolean z2 = secretAttributesInDb.isTrashed;
        // The trash condition is added unconditionally, so the argument list is never empty and a
        // selection is always applied.
        arrayList2.add("isTrashed = ? ");
        arrayList3.add(Integer.valueOf(z2 ? 1 : 0));
        if (secretAttributesInDb.isFavourite) {
            arrayList2.add("isFavourite = ? ");
            arrayList3.add(1);
        }
        Classification classification = secretAttributesInDb.classification;
        if (classification != null) {
            arrayList2.add("classification = ? ");
            arrayList3.add(classification.getCode());
        }
        Number l = secretAttributesInDb.secretTypeId;
        if (l != null) {
            long longValue = l.longValue();
            arrayList2.add("secretTypeId = ? ");
            arrayList3.add(Long.valueOf(longValue));
        }
        String str = secretAttributesInDb.searchSecretName;
        // A null search name enters this branch, but so far only the URL and rpId conditions can
        // apply to it. A blank but non-null name goes to the else branch, which keeps only rows
        // whose secretName equals the empty string.
        if (str == null || !StringsKt.isBlank(str)) {
            ArrayList arrayList5 = new ArrayList();
            String str2 = secretAttributesInDb.searchSecretName;
            if (str2 != null && !StringsKt.isBlank(str2)) {
                CharSequence charSequence = secretAttributesInDb.searchSecretName;
                Pattern compile = Pattern.compile("\\s+");
                Matcher matcher = compile.matcher(charSequence);
                // Split the search text on whitespace; every non-blank word becomes a LIKE term
                if (matcher.find()) {
                    ArrayList arrayList6 = new ArrayList(10);
                    int i = 0;
                    do {
                        arrayList6.add(charSequence.subSequence(i, matcher.start()).toString());
                        i = matcher.end();
                    } while (matcher.find());
                    arrayList6.add(charSequence.subSequence(i, charSequence.length()).toString());
                    arrayList = arrayList6;
                } else {
                    arrayList = CollectionsKt.listOf(charSequence.toString());
                }
                ArrayList arrayList7 = new ArrayList();
                for (Object obj : arrayList) {
                    String str3 = (String) obj;
                    // Drops the empty pieces the split yields for leading or trailing whitespace.
                    // For example, " bank  mail" becomes "bank" and "mail", giving two ORed LIKE
                    // terms bound to "%bank%" and "%mail%".
                    if (str3.length() > 0 && StringsKt.trim(str3).toString().length() > 0) {
                        arrayList7.add(obj);
                    }
                }
                Object[] array = arrayList7.toArray(new String[0]);
                StringBuilder sb = new StringBuilder("( ");
                int length = array.length;
                for (int i2 = 0; i2 < length; i2++) {
                    Object obj2 = array[i2];
                    if (i2 != 0) {
                        sb.append("OR ");
                    }
                    sb.append("secretName LIKE ? COLLATE NOCASE ");
                    if (Intrinsics.areEqual(obj2, "")) {
                        arrayList3.add("");
                    } else {
                        arrayList3.add("%" + obj2 + "%");
                    }
                }
                sb.append(") ");
                String sb2 = sb.toString();
                arrayList5.add(sb2);
            }
            URL url = secretAttributesInDb.searchUrl;
            if (url != null) {
                ArrayList arrayList8 = new ArrayList();
                ArrayList arrayList9 = new ArrayList();
                URL url2 = secretAttributesInDb.searchUrl;
                if (url2 != null) {
                    secretAttributesInDb.isMatchSubdomain = true;
                    // The search URL is reduced to its origin and re-parsed; only its protocol and
                    // authority feed the patterns below.
                    URL parseUrl = SecretViewKt.parseUrl(SecretViewKt.getSiteOrigin(url2));
                    String protocol = parseUrl.getProtocol();
                    String authority = parseUrl.getAuthority();
                    String u = (protocol + "://%." + authority + "/");
                    String u2 = (protocol + "://" + authority + "/");
                    arrayList9.add("(sut.rootUrl LIKE ? COLLATE NOCASE OR sut.rootUrl LIKE ? COLLATE NOCASE) ");
                    arrayList8.add(u);
                    arrayList8.add(u2);
                }
                if (!arrayList9.isEmpty()) {
                    StringBuilder sb3 = new StringBuilder();
                    kotlin.collections.CollectionsKt.joinTo(arrayList9, sb3, "OR ", "(", ") ", -1, "...", TextTransform.APPEND_SPACE);
                    String sb4 = sb3.toString();
                    // Builds a DISTINCT subquery of secret ids whose stored URL row belongs to the
                    // secret's current version. The outer query then filters with st.secretId IN
                    // (…), and the two URL patterns are appended to the arguments after any name
                    // terms.
                    String buildQueryString = SQLiteQueryBuilder.buildQueryString(true, "secret_url_table sut INNER JOIN secrets_table st ON st.secretId = sut.secretId AND st.lastModifiedTime = sut.lastModifiedTime ", new String[]{"sut.secretId"}, sb4, null, null, null, null);
                    arrayList5.add("st.secretId IN (" + buildQueryString + ") ");
                    arrayList3.addAll(arrayList8);
                }
            }
            // The name group and the URL subquery are ORed, so a secret matching either passes. An
            // rpId joins that OR group when one exists; otherwise it stands alone as a further AND
            // condition.
            if (!arrayList5.isEmpty()) {
                String str4 = secretAttributesInDb.rpId;
                if (str4 != null) {
                    arrayList5.add("pkt.rpid is ? ");
                    arrayList3.add(str4);
                }
                StringBuilder sb5 = new StringBuilder();
                kotlin.collections.CollectionsKt.joinTo(arrayList5, sb5, "OR ", "(", ") ", -1, "...", TextTransform.APPEND_SPACE);
                arrayList2.add(sb5.toString());
            } else {
                String str5 = secretAttributesInDb.rpId;
                if (str5 != null) {
                    arrayList2.add("pkt.rpid is ? ");
                    arrayList3.add(str5);
                }
            }
        } else {
            arrayList2.add("secretName = ? ");
            arrayList3.add("");
        }
        // hasPasskey FALSE keeps only secrets without a passkey row. Otherwise, a non-empty
        // credentialIds list restricts to those credential ids, with an empty list treated like
        // null. Failing that, TRUE requires any passkey, and null adds nothing.
        if (Intrinsics.areEqual(secretAttributesInDb.hasPasskey, Boolean.FALSE)) {
            arrayList2.add("pkt.credId IS NULL ");
        } else {
            Collection collection = secretAttributesInDb.credentialIds;
            if (collection == null || (collection = collection.isEmpty() ? null : collection) == null) {
                if (Intrinsics.areEqual(secretAttributesInDb.hasPasskey, Boolean.TRUE)) {
                    arrayList2.add("pkt.credId IS NOT NULL ");
                }
            } else {
                // Each credential id becomes its own bound argument, added in the same order as
                // the joined placeholder list.
                arrayList2.add("pkt.credId in (" + kotlin.collections.CollectionsKt.joinToString(collection, ",", "", "", -1, "...", FieldExtractor.placeholder) + ")");
                arrayList3.addAll(collection);
            }
        }
        Number l2 = secretAttributesInDb.ownerId;
        if (l2 != null) {
            long longValue2 = l2.longValue();
            arrayList2.add("ownerId = ? ");
            arrayList3.add(Long.valueOf(longValue2));
        }
        // ALL_SHARED accepts either sharing direction. The single-direction filters are only
        // consulted when that flag is off.
        if (secretAttributesInDb.filterAllSharedSecrets) {
            arrayList2.add("(sharingDirection =? OR sharingDirection = ?) ");
            arrayList3.add(VaultEnumConverters.sharingDirectionCode(SharingDirection.SHARED_TO_ME));
            arrayList3.add(VaultEnumConverters.sharingDirectionCode(SharingDirection.SHARED_BY_ME));
        } else {
            SharingDirection sharingDirection = secretAttributesInDb.sharingDirection;
            if (sharingDirection != null) {
                if (sharingDirection == SharingDirection.SHARED_TO_ME) {
                    // Shared-to-me also accepts rows marked shared-by-me whose owner is someone
                    // else; IS NOT, unlike !=, also returns true when ownerId is NULL.
                    arrayList2.add("(sharingDirection =? OR (sharingDirection =? AND  ownerId IS NOT ?)) ");
                    arrayList3.add(VaultEnumConverters.sharingDirectionCode(SharingDirection.SHARED_TO_ME));
                    arrayList3.add(VaultEnumConverters.sharingDirectionCode(SharingDirection.SHARED_BY_ME));
                    arrayList3.add(Long.valueOf(currentUserId()));
                } else if (sharingDirection == SharingDirection.SHARED_BY_ME) {
                    arrayList2.add("(sharingDirection = ?) ");
                    arrayList3.add(VaultEnumConverters.sharingDirectionCode(SharingDirection.SHARED_BY_ME));
                }
            }
        }
        AccessLevel accessLevel = secretAttributesInDb.minAccessLevel;
        // A null minimum level maps to -1 and adds no condition. In each numbered case the owner
        // always passes, and each later case accepts one more sharing level: MANAGE only, then
        // MODIFY, then VIEW, then AUTOLOGIN.
        switch (accessLevel == null ? -1 : FilterAccessSwitchMap.$SwitchMap$com$zoho$sdk$vault$model$AccessLevel[accessLevel.ordinal()]) {
            case 1:
                arrayList2.add("(ownerId = ? OR sharingLevel = ?) ");
                arrayList3.add(Long.valueOf(currentUserId()));
                arrayList3.add(Integer.valueOf(VaultEnumConverters.sharingLevelCode(SharingLevel.S2U_MANAGE)));
                break;
            case 2:
                arrayList2.add("(ownerId = ? OR (sharingLevel = ? OR sharingLevel = ?)) ");
                arrayList3.add(Long.valueOf(currentUserId()));
                arrayList3.add(Integer.valueOf(VaultEnumConverters.sharingLevelCode(SharingLevel.S2U_MODIFY)));
                arrayList3.add(Integer.valueOf(VaultEnumConverters.sharingLevelCode(SharingLevel.S2U_MANAGE)));
                break;
            case 3:
                arrayList2.add("(ownerId = ? OR (sharingLevel = ? OR sharingLevel = ? OR sharingLevel = ?)) ");
                arrayList3.add(Long.valueOf(currentUserId()));
                arrayList3.add(Integer.valueOf(VaultEnumConverters.sharingLevelCode(SharingLevel.S2U_MODIFY)));
                arrayList3.add(Integer.valueOf(VaultEnumConverters.sharingLevelCode(SharingLevel.S2U_MANAGE)));
                arrayList3.add(Integer.valueOf(VaultEnumConverters.sharingLevelCode(SharingLevel.S2U_VIEW)));
                break;
            case 4:
                arrayList2.add("(ownerId = ? OR (sharingLevel = ? OR sharingLevel = ? OR sharingLevel = ? OR sharingLevel = ?)) ");
                arrayList3.add(Long.valueOf(currentUserId()));
                arrayList3.add(Integer.valueOf(VaultEnumConverters.sharingLevelCode(SharingLevel.S2U_MODIFY)));
                arrayList3.add(Integer.valueOf(VaultEnumConverters.sharingLevelCode(SharingLevel.S2U_MANAGE)));
                arrayList3.add(Integer.valueOf(VaultEnumConverters.sharingLevelCode(SharingLevel.S2U_VIEW)));
                arrayList3.add(Integer.valueOf(VaultEnumConverters.sharingLevelCode(SharingLevel.S2U_AUTOLOGIN)));
                break;
        }
        if (secretAttributesInDb.isRequireCheckedOutIfAccessControlEnabled) {
            // Passes the owner, rows where restricted access does not apply to this user (flag 0),
            // or rows whose request status is checked out.
            arrayList2.add("(ownerId =? OR (isPARRestrictedAccessForMe =? OR requestStatus =?)) ");
            arrayList3.add(Long.valueOf(currentUserId()));
            arrayList3.add(0);
            arrayList3.add(Integer.valueOf(VaultEnumConverters.requestStatusCode(RequestStatus.CHECK_OUT)));
        }
        StringBuilder sb6 = new StringBuilder();
        // The entry tables joined here are the ones saveSecrets fills, so an online list shows
        // only secrets written by a fetch. A search or chamber query joins its own entry tables;
        // any other query joins the current-filter table.
        if (secretAttributesInDb.isOnline) {
            arrayList4.add("INNER JOIN fresh_secrets_entry fse ON st.secretId = fse.secretId ");
            if (secretAttributesInDb.isFilterMappedFreshFetch) {
                if (z || secretAttributesInDb.chamberId != null) {
                    if (z) {
                        arrayList4.add("INNER JOIN search_fresh_secrets_entry sfse ON st.secretId = sfse.secretId ");
                    }
                    if (secretAttributesInDb.chamberId != null) {
                        arrayList4.add("INNER JOIN chamber_fresh_secrets_entry cfse ON st.secretId = cfse.secretId ");
                    }
                } else {
                    arrayList4.add("INNER JOIN current_filter_fresh_secrets_entry cffse ON st.secretId = cffse.secretId ");
                }
            }
        }
        Long l3 = secretAttributesInDb.chamberId;
        if (l3 != null) {
            arrayList4.add("INNER JOIN chamber_secret_mapping csm ON st.secretId = csm.secretId ");
            arrayList2.add("csm.chamberId = ? ");
            // The chamber id is bound as its decimal string, not as a number.
            arrayList3.add(String.valueOf(l3.longValue()));
        }
        // These inner joins limit results to secrets that have a usage entry and make the muse and
        // ruse columns available to the orderBy that createQueryParams sets for these filters.
        if (secretAttributesInDb.isMostUsed) {
            arrayList4.add("INNER JOIN most_used_secrets_entry muse ON st.secretId = muse.secretId ");
        }
        if (secretAttributesInDb.isRecentlyUsed) {
            arrayList4.add("INNER JOIN recently_used_secrets_entry ruse ON st.secretId = ruse.secretId ");
        }
        Iterator it = arrayList4.iterator();
        while (it.hasNext()) {
            sb6.append((String) it.next());
        }
        String sb7 = sb6.toString();
        SupportSQLiteQueryBuilder g_2Var = SupportSQLiteQueryBuilder.builder(sb7);
        int size = arrayList2.size();
        for (int i3 = 0; i3 < size; i3++) {
            if (i3 != 0) {
                whereClause.append("AND ");
            }
            whereClause.append((String) arrayList2.get(i3));
        }
        String sb8 = whereClause.toString();
        if (!arrayList3.isEmpty()) {
            Object[] array2 = arrayList3.toArray();
            g_2Var.selection(sb8, array2);
        }
        // The sort column comes straight from SecretAttributesInDb.orderBy, so its text becomes
        // part of the SQL; the default is secretName COLLATE NOCASE ascending.
        if (secretAttributesInDb.isAscending) {
            g_2Var.orderBy(secretAttributesInDb.orderBy.concat(" ASC"));
        } else {
            g_2Var.orderBy(secretAttributesInDb.orderBy.concat(" DESC"));
        }
        g_2Var.columns(new String[]{"st.secretId"});
        Integer num = secretAttributesInDb.limit;
        // A null or negative limit leaves the query unbounded; a limit of 20, for example, becomes
        // the clause text "20".
        if (num != null && num.intValue() >= 0) {
            String valueOf = String.valueOf(secretAttributesInDb.limit);
            boolean matches = Pattern.compile("\\s*\\d+\\s*(,\\s*\\d+\\s*)?").matcher(valueOf).matches();
            if (valueOf.length() != 0 && !matches) {
                throw new IllegalArgumentException("invalid LIMIT clauses:".concat(valueOf).toString());
            }
            g_2Var.limit(valueOf);
        }
        return g_2Var;
    }

    /**
     * Resets every field to its default and then copies the request values. The secret filter
     * switch sets at most one extra dimension, and the usage and recently-added filters also
     * override the sort column and direction. z is stored as isFilterMappedFreshFetch, and num is
     * stored as the row limit.
     */
    public final SecretAttributesInDb createQueryParams(SecretAttributes secretAttributes, boolean z, Integer num) {
        SecretAttributesInDb secretAttributesInDb = new SecretAttributesInDb();
        secretAttributesInDb.isSearch = false;
        secretAttributesInDb.searchSecretName = null;
        secretAttributesInDb.searchUrl = null;
        secretAttributesInDb.hasPasskey = null;
        secretAttributesInDb.rpId = null;
        secretAttributesInDb.isMatchSubdomain = false;
        secretAttributesInDb.isFavourite = false;
        secretAttributesInDb.isMostUsed = false;
        secretAttributesInDb.isRecentlyUsed = false;
        secretAttributesInDb.isRequireCheckedOutIfAccessControlEnabled = false;
        secretAttributesInDb.classification = null;
        secretAttributesInDb.filterAllSharedSecrets = false;
        secretAttributesInDb.sharingDirection = null;
        secretAttributesInDb.minAccessLevel = null;
        secretAttributesInDb.ownerId = null;
        secretAttributesInDb.orderBy = "secretName COLLATE NOCASE";
        secretAttributesInDb.isAscending = true;
        secretAttributesInDb.isOnline = true;
        secretAttributesInDb.isFilterMappedFreshFetch = true;
        secretAttributesInDb.isTrashed = false;
        secretAttributesInDb.secretTypeId = null;
        secretAttributesInDb.chamberId = null;
        secretAttributesInDb.credentialIds = null;
        secretAttributesInDb.limit = null;
        secretAttributesInDb.isSearch = secretAttributes.isSearch();
        secretAttributesInDb.searchSecretName = secretAttributes.getSearchString();
        secretAttributesInDb.searchUrl = secretAttributes.getSearchUrl();
        secretAttributesInDb.rpId = secretAttributes.getRpId();
        secretAttributesInDb.credentialIds = secretAttributes.getCredentialIds();
        secretAttributesInDb.secretTypeId = secretAttributes.getSecretTypeId();
        secretAttributesInDb.chamberId = secretAttributes.getChamberId();
        secretAttributesInDb.isOnline = secretAttributes.isOnline();
        secretAttributesInDb.isFilterMappedFreshFetch = z;
        secretAttributesInDb.limit = num;
        secretAttributesInDb.minAccessLevel = secretAttributes.getMinAccessLevelFilter();
        secretAttributesInDb.isRequireCheckedOutIfAccessControlEnabled = secretAttributes.isRequireCheckedOutIfAccessControlEnabled();
        switch (secretAttributes.getSecretFilter()) {
            case ALL_SHARED:
                secretAttributesInDb.filterAllSharedSecrets = true;
                break;
            case PASSKEY:
                secretAttributesInDb.hasPasskey = Boolean.TRUE;
                break;
            case SHARED_BY_ME:
                secretAttributesInDb.sharingDirection = SharingDirection.SHARED_BY_ME;
                break;
            case SHARED_TO_ME:
                secretAttributesInDb.sharingDirection = SharingDirection.SHARED_TO_ME;
                break;
            case FAVOURITE:
                secretAttributesInDb.isFavourite = true;
                break;
            case PERSONAL:
                secretAttributesInDb.classification = Classification.PERSONAL;
                break;
            case ENTERPRISE:
                secretAttributesInDb.classification = Classification.ENTERPRISE;
                break;
            case OWNED_BY_ME:
                // OWNED_BY_ME pins ownerId to the signed-in account's user id, which
                // buildSecretQuery then matches exactly.
                secretAttributesInDb.ownerId = currentUserId();
                break;
            case RECENTLY_ADDED:
                secretAttributesInDb.orderBy = "creationTimeDate";
                secretAttributesInDb.isAscending = false;
                break;
            case RECENTLY_USED:
                secretAttributesInDb.isRecentlyUsed = true;
                secretAttributesInDb.orderBy = "ruse.lastUsedTimeStamp";
                secretAttributesInDb.isAscending = true;
                break;
            case MOST_USED:
                secretAttributesInDb.isMostUsed = true;
                secretAttributesInDb.orderBy = "muse.usageRank";
                secretAttributesInDb.isAscending = true;
                break;
            case TRASHED:
                secretAttributesInDb.isTrashed = true;
                break;
            default:
                break;
        }
        return secretAttributesInDb;
    }

    /**
     * Reads the user id from the account session; the sharing and access conditions bind it as a
     * Long.
     */
    public final long currentUserId() {
        return this.accountSession.account.getUserId();
    }

    /**
     * Runs the built query as a DISTINCT select of st.secretId through Room and returns the ids in
     * query order. A NULL id comes back as a null element, and the cursor is closed even if
     * reading fails.
     */
    public final ArrayList queryLocalSecretIds(SecretAttributes secretAttributes, boolean z, Integer num) {
        SupportSQLiteQueryBuilder buildSecretQuery = buildSecretQuery(createQueryParams(secretAttributes, z, num));
        buildSecretQuery.distinct();
        buildSecretQuery.columns(new String[]{"st.secretId"});
        SecretVaultRepository secretVaultRepository = ((VaultDatabase) this.databaseHolder.database).secretVaultRepository();
        SupportSQLiteQuery query = buildSecretQuery.create();
        androidx.room.RoomDatabase databaseRoot = (VaultDatabase_Impl) secretVaultRepository.database;
        databaseRoot.assertNotSuspendingTransaction();
        Cursor g = DBUtil.query(databaseRoot, query, false);
        try {
            ArrayList arrayList = new ArrayList(g.getCount());
            while (g.moveToNext()) {
                arrayList.add(g.isNull(0) ? null : Long.valueOf(g.getLong(0)));
            }
            return arrayList;
        } finally {
            g.close();
        }
    }

    /**
     * Parameters: list holds the server secrets; secretAttributes is the filter they were fetched
     * for and may be null; z turns on description and URL normalisation and forces name cache
     * rows; z2 and z3 are passed on to CacheSyncTask; collection holds extra chamber ids that also
     * receive every secret. All derived rows are built in memory first and written in one
     * transaction near the end.
     */
    public final void saveSecrets(List list, SecretAttributes secretAttributes, boolean z, boolean z2, boolean z3, Collection collection) {
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : list) {
            if (((Secret) obj).getTimeRemainingInSeconds() != null) {
                arrayList2.add(obj);
            }
        }
        for (Secret secret : (ArrayList<Secret>) arrayList2) {
            if (secret.getTimeRemainingInSeconds() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                TimeInSeconds timeRemainingInSeconds = secret.getTimeRemainingInSeconds();
                // Calendar field 13 is Calendar.SECOND, so 300 seconds remaining sets the checkout
                // validity to now plus five minutes. The seconds value is cast to int before it is
                // added.
                calendar.add(13, (int) timeRemainingInSeconds.getValue());
                secret.setCheckOutAccessValidityDate(calendar.getTime());
            }
        }
        if (z) {
            Iterator it = list.iterator();
            secrets:
            while (it.hasNext()) {
                Secret secret2 = (Secret) it.next();
                SecureData encryptedDescription = secret2.getEncryptedDescription();
                String secretDescription;
                // An encrypted description with data wins: the plain description is set to null.
                // Without one, the plain description is kept, with null turned into an empty
                // string, and the encrypted field is cleared.
                if (encryptedDescription == null || (encryptedDescription.getEncryptedData()) == null || encryptedDescription.getEncryptedData().length() <= 0) {
                    secretDescription = secret2.getSecretDescription();
                    if (secretDescription == null) {
                        secretDescription = "";
                    }
                } else {
                    secretDescription = null;
                }
                secret2.setSecretDescription(secretDescription);
                SecureData encryptedDescription2 = secret2.getEncryptedDescription();
                if (encryptedDescription2 == null || (encryptedDescription2.getEncryptedData()) == null || encryptedDescription2.getEncryptedData().length() <= 0) {
                    encryptedDescription2 = null;
                }
                secret2.setEncryptedDescription(encryptedDescription2);
                ArrayList<SecureData> encryptedUrls = secret2.getEncryptedUrls();
                if (encryptedUrls != null && !encryptedUrls.isEmpty()) {
                    Iterator<SecureData> it2 = encryptedUrls.iterator();
                    while (it2.hasNext()) {
                        // A single encrypted URL with data keeps the encrypted list; in that case
                        // an empty plain URL list is replaced by null.
                        if (it2.next().getEncryptedData().length() > 0) {
                            Collection urls = secret2.getUrls();
                            if (urls == null || urls.isEmpty()) {
                                secret2.setUrls(null);
                            }
                            continue secrets;
                        }
                    }
                }
                // No encrypted URL carries data
                secret2.setEncryptedUrls(null);
            }
        }
        VaultFileStore vaultFileStore = this.fileStore.fileProvider;
        ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            arrayList3.add(Long.valueOf(((Secret) it3.next()).getSecretId()));
        }
        // Removes the secrets' user files before the logos below are written to disk again.
        vaultFileStore.deleteUserFiles(arrayList3);
        ArrayList arrayList4 = new ArrayList();
        for (Object obj2 : list) {
            Secret secret3 = (Secret) obj2;
            if (secret3.getUserDefinedLogo() != null) {
                Base64Encoded<String> userDefinedLogo = secret3.getUserDefinedLogo();
                // Logos whose encoded value is the literal "undefined" are neither saved nor given
                // an identifier.
                if (!Intrinsics.areEqual(userDefinedLogo.getEncodedValue(), "undefined")) {
                    arrayList4.add(obj2);
                }
            }
        }
        Iterator it4 = arrayList4.iterator();
        while (it4.hasNext()) {
            Secret secret4 = (Secret) it4.next();
            Base64Encoded<String> userDefinedLogo2 = secret4.getUserDefinedLogo();
            // The image is stored under the hash code of its encoded text, and the same value
            // becomes the logo identifier, so identical logo data always maps to the same name.
            vaultFileStore.saveImage(secret4.getSecretId(), String.valueOf(userDefinedLogo2.getEncodedValue().hashCode()), userDefinedLogo2, false);
            secret4.setLogoIdentifier(String.valueOf(userDefinedLogo2.getEncodedValue().hashCode()));
        }
        // Runs before the sharing check below, which reads isShareable on each secret.
        SecretHistoryUtils.markShareable(list);
        AccountSession accountSession = this.accountSession;
        if (!SharingChecks.isSharingEnabled(accountSession)) {
            // A batch holding any shareable secret is handed over to EnterpriseSecretInserter
            Iterator it5 = list.iterator();
            while (it5.hasNext()) {
                if (((Secret) it5.next()).isShareable()) {
                    // The inserter receives every argument of this call, and the return skips all
                    // remaining steps here for the whole batch.
                    Ee.E_2.E(new EnterpriseSecretInserter(this, list, secretAttributes, z, z2, z3, collection, null));
                    return;
                }
            }
        }
        // Marks the batch as a complete list: either pagination is off, or the page holds fewer
        // than 100 secrets. For example, 99 secrets give true and 100 give false. A null
        // secretAttributes always gives false.
        boolean z5 = secretAttributes != null && (secretAttributes.isNoPagination() || list.size() < 100);
        Long chamberId = secretAttributes != null ? secretAttributes.getChamberId() : null;
        // Three-state flag handed to CacheSyncTask: null if never set, TRUE or FALSE otherwise.
        // The loop below stops changing it once it is FALSE.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        SecretFilter secretFilter = secretAttributes != null ? secretAttributes.getSecretFilter() : null;
        boolean z6 = secretAttributes != null && secretAttributes.isSearch();
        ArrayList arrayList5 = new ArrayList();
        ArrayList arrayList6 = new ArrayList();
        ArrayList arrayList7 = new ArrayList();
        ArrayList arrayList8 = new ArrayList();
        ArrayList arrayList9 = new ArrayList();
        Iterator it9 = list.iterator();
        while (it9.hasNext()) {
            arrayList5.add(new FreshSecretsEntry(((Secret) it9.next()).getSecretId()));
        }
        // Mirrors the joins in buildSecretQuery: search and chamber fetches get their own entry
        // rows, and any other fetch fills the current-filter table. Every fetch also gets plain
        // fresh entries.
        if (z6 || chamberId != null) {
            if (z6) {
                Iterator it10 = list.iterator();
                while (it10.hasNext()) {
                    arrayList6.add(new SearchFreshSecretsEntry(((Secret) it10.next()).getSecretId()));
                }
            }
            if (chamberId != null) {
                Iterator it11 = list.iterator();
                while (it11.hasNext()) {
                    arrayList8.add(new ChamberFreshSecretsEntry(((Secret) it11.next()).getSecretId()));
                }
                Iterator it12 = list.iterator();
                while (it12.hasNext()) {
                    arrayList7.add(new ChamberSecretMapping(chamberId.longValue(), ((Secret) it12.next()).getSecretId()));
                }
            }
        } else {
            Iterator it13 = list.iterator();
            while (it13.hasNext()) {
                arrayList9.add(new CurrentFilterFreshSecretsEntry(((Secret) it13.next()).getSecretId()));
            }
        }
        // Each extra chamber receives a mapping for every secret and another full set of chamber
        // fresh entries, so two chambers yield duplicate entry rows for each secret.
        if (collection != null) {
            Iterator it14 = collection.iterator();
            while (it14.hasNext()) {
                long jLongValue = ((Number) it14.next()).longValue();
                Iterator it15 = list.iterator();
                while (it15.hasNext()) {
                    arrayList8.add(new ChamberFreshSecretsEntry(((Secret) it15.next()).getSecretId()));
                }
                Iterator it16 = list.iterator();
                while (it16.hasNext()) {
                    arrayList7.add(new ChamberSecretMapping(jLongValue, ((Secret) it16.next()).getSecretId()));
                }
            }
        }
        ArrayList arrayList10 = new ArrayList();
        ArrayList arrayList11 = new ArrayList();
        if (secretFilter == SecretFilter.MOST_USED) {
            // Ranks start at the current time and rise by one per secret, so ascending usageRank
            // keeps the server's order: three secrets at time t get t, t+1 and t+2.
            long jCurrentTimeMillis = System.currentTimeMillis();
            Iterator it17 = list.iterator();
            while (it17.hasNext()) {
                arrayList10.add(new MostUsedSecretsEntry(((Secret) it17.next()).getSecretId(), jCurrentTimeMillis));
                jCurrentTimeMillis++;
            }
        }
        SvgDecoder svgDecoder2 = this.databaseHolder;
        VaultDatabase vaultDatabase = (VaultDatabase) svgDecoder2.database;
        if (secretFilter == SecretFilter.RECENTLY_USED) {
            KeysetWrapper recentlyUsedDao = vaultDatabase.getRecentlyUsedDao();
            TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
            androidx.room.RoomSQLiteQuery queryStatementA = RoomSQLiteQuery.acquire("SELECT MAX(lastUsedTimeStamp) FROM recently_used_secrets_entry", 0);
            androidx.room.RoomDatabase databaseRoot = (VaultDatabase_Impl) recentlyUsedDao.payload;
            databaseRoot.assertNotSuspendingTransaction();
            Cursor cursorG = DBUtil.query(databaseRoot, queryStatementA, false);
            try {
                // An empty table or a NULL maximum falls back to the current time.
                Long l = (cursorG.moveToFirst() && !cursorG.isNull(0)) ? Long.valueOf(cursorG.getLong(0)) : null;
                cursorG.close();
                queryStatementA.release();
                // Continue the usage timestamps after the latest stored one
                long jLongValue2 = l != null ? l.longValue() : System.currentTimeMillis();
                Iterator it18 = list.iterator();
                while (it18.hasNext()) {
                    arrayList11.add(new RecentlyUsedSecretsEntry(((Secret) it18.next()).getSecretId(), jLongValue2));
                    jLongValue2++;
                }
            } catch (Throwable th) {
                cursorG.close();
                queryStatementA.release();
                throw th;
            }
        }
        ArrayList arrayList12 = new ArrayList();
        ArrayList arrayList13 = new ArrayList();
        ArrayList arrayList14 = new ArrayList();
        ArrayList arrayList15 = new ArrayList();
        ArrayList arrayList16 = new ArrayList();
        ArrayList arrayList17 = new ArrayList();
        ArrayList arrayList18 = new ArrayList();
        ArrayList arrayList19 = new ArrayList();
        Iterator it19 = list.iterator();
        while (it19.hasNext()) {
            Secret secret6 = (Secret) it19.next();
            // Prepares each secret's column data with the account's zuid before any row is built
            // from it.
            CompanionHelper.prepareColumnInfo(secret6, accountSession.account.getZuid(), false);
            // Empty names are cached only when z is set.
            if (secret6.getName().length() > 0 || z) {
                arrayList17.add(new PasswordNameCache(secret6.getSecretId(), secret6.getName(), secret6.getLastModifiedTime()));
            }
            if (secret6.getSecretDescription() != null) {
                arrayList18.add(new PasswordDescriptionCache(secret6.getSecretId(), secret6.getSecretDescription(), secret6.getLastModifiedTime()));
            }
            Iterable urls2 = secret6.getUrls();
            if (urls2 != null) {
                int i = 0;
                for (Object obj3 : urls2) {
                    int i2 = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String str = (String) obj3;
                    String origin = SecretViewKt.originOf(str);
                    // The stored rootUrl is the URL's origin, or the raw string when originOf
                    // returns null; the index keeps the URL order. buildSecretQuery's URL patterns
                    // match against this column.
                    arrayList13.add(new SecretUrl(secret6.getSecretId(), i, origin == null ? str : origin, str, secret6.getLastModifiedTime()));
                    i = i2;
                }
            }
            CSVString tags = secret6.getTags();
            if (tags != null) {
                Iterable<String> value = tags.getValue();
                if (value != null) {
                    for (String str2 : value) {
                        arrayList12.add(new SecretTag(secret6.getSecretId(), str2, secret6.getLastModifiedTime()));
                    }
                }
            }
            Iterator it20 = secret6.getSecretHash().keySet().iterator();
            while (it20.hasNext()) {
                String str3 = (String) it20.next();
                SecureData secureData = secret6.getSecretHash().get(str3);
                // Writes one data row for each key in the secret hash, keeping the SecureData
                // value as received.
                arrayList19.add(new SecretDatum(secret6.getSecretId(), str3, secureData, secret6.getLastModifiedTime()));
            }
            ArrayList<SecretFieldHistoricValues> secretHistory = secret6.getSecretHistory();
            if (secretHistory != null) {
                // Adds this secret's history rows to arrayList15, stamped with the secret's
                // lastModifiedTime.
                SecretHistoryUtils.flattenHistory(secretHistory, secret6.getLastModifiedTime(), arrayList15);
            }
            CustomData customData = secret6.getCustomData();
            if (customData != null) {
                Iterable fields = customData.getFields();
                if (fields != null) {
                    int i3 = 0;
                    for (Object obj4 : fields) {
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        CustomColumnField customColumnField = (CustomColumnField) obj4;
                        // Custom fields and file records are updated in place with the owning id,
                        // version and, for fields, their position, and are then queued for
                        // writing.
                        customColumnField.setSecretId(secret6.getSecretId());
                        customColumnField.setLastModifiedTime(secret6.getLastModifiedTime());
                        customColumnField.setColumnIndex(i3);
                        arrayList16.add(customColumnField);
                        i3 = i4;
                    }
                }
            }
            Iterable filesInfo = secret6.getFilesInfo();
            if (filesInfo != null) {
                Iterator it21 = filesInfo.iterator();
                while (it21.hasNext()) {
                    FileInfo fileInfo = (FileInfo) it21.next();
                    fileInfo.setSecretId(secret6.getSecretId());
                    fileInfo.setLastModifiedTime(secret6.getLastModifiedTime());
                    arrayList14.add(fileInfo);
                }
            }
            // Only runs for chamber fetches, where secretAttributes is non-null. A personal secret
            // sets FALSE, which then sticks. An enterprise secret sets TRUE only in a complete,
            // non-search page. A personal secret met first therefore fixes the result at FALSE for
            // the rest of the batch.
            if (chamberId != null && !Intrinsics.areEqual(objectRef.element, Boolean.FALSE)
                    && (secret6.getClassification() == Classification.PERSONAL || !secretAttributes.isSearch() && z5)) {
                objectRef.element = Boolean.valueOf(secret6.getClassification() == Classification.ENTERPRISE);
            }
        }
        // All row lists go to CacheSyncTask inside a single Room transaction, so the batch's
        // inserts commit or roll back together.
        vaultDatabase.runInTransaction(new app.tasks.CollectionSizer(new CacheSyncTask(z3, z6, chamberId, this, list, arrayList5, arrayList6, arrayList8, arrayList7, arrayList9, arrayList10, arrayList11, arrayList17, arrayList18, arrayList13, arrayList12, arrayList19, arrayList15, arrayList16, arrayList14, z2, secretAttributes, objectRef), 1));
        // Records the passkey fetch time only for the passkey filter, and only when z2 is false or
        // pagination is off; a null secretAttributes skips this.
        if ((secretAttributes != null ? secretAttributes.getSecretFilter() : null) == SecretFilter.PASSKEY && (!z2 || secretAttributes.isNoPagination())) {
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            ((DbStatePref) svgDecoder2.dbStatePref).setPasskeysFetchTime(jCurrentTimeMillis2);
        }
        // Starts OpenVaultRefresher on the default dispatcher once the transaction has run.
        Ee.E_2.z(Ee.E_2.c(kotlinx.coroutines.Dispatchers.getDefault()), null, null, new OpenVaultRefresher(this, null), 3);
        ArrayList arrayList20 = new ArrayList();
        for (Object obj5 : list) {
            Secret secret7 = (Secret) obj5;
            // Secrets the user cannot access, or can only use with one-click access, have their
            // cached folders deleted.
            if (!SecretViewKt.isAccessibleToMe(secret7) || SecretViewKt.accessLevelOf(secret7) == AccessLevel.ONE_CLICK) {
                arrayList20.add(obj5);
            }
        }
        ArrayList arrayList21 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList20, 10));
        Iterator it22 = arrayList20.iterator();
        while (it22.hasNext()) {
            Secret secret8 = (Secret) it22.next();
            arrayList21.add(Long.valueOf(secret8.getSecretId()));
        }
        deleteCachedFiles(arrayList21);
        vaultFileStore.deleteSecretFiles(list);
    }

    /**
     * An empty list reports success at once, with no request. Otherwise the ids are copied into a
     * FavouritesBody, serialised with the app's base Gson setup and sent asynchronously;
     * AuditSyncCallback then reports to lockState or errorHandler.
     */
    public final void updateFavourites(ArrayList arrayList, LockState lockState, ErrorHandler errorHandler) {
        if (arrayList.isEmpty()) {
            lockState.onSuccess();
            return;
        }
        FavouritesBody favouritesBody = new FavouritesBody(new ArrayList(arrayList));
        String strJ = AppUtil.createBaseGsonBuilder().create().toJson(favouritesBody);
        AuditRecorder auditRecorder = this.apiHolder;
        ((VaultApi) auditRecorder.vaultApi).updateFavourites(strJ).enqueue(new AuditSyncCallback(errorHandler, lockState, (VaultContext) auditRecorder.vaultContext, 1));
    }
}

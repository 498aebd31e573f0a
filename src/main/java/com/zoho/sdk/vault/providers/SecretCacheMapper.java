/*
 * Provides four shared four-argument functions, each turning one decrypted value into cache rows
 * appended to the list it receives. The arguments are the target list, the encrypted record, the
 * decrypted string and a number. Each row copies the record's secretId and lastModifiedTime.
 * caseIndex picks the mapping: description rows, URL rows with an origin and position, name rows,
 * or one tag row per comma-separated value.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.db.EncryptedPasswordDescription;
import com.zoho.sdk.vault.db.EncryptedPasswordName;
import com.zoho.sdk.vault.db.EncryptedPasswordTags;
import com.zoho.sdk.vault.db.EncryptedPasswordUrl;
import com.zoho.sdk.vault.db.PasswordDescriptionCache;
import com.zoho.sdk.vault.db.PasswordNameCache;
import com.zoho.sdk.vault.db.SecretTag;
import com.zoho.sdk.vault.db.SecretUrl;
import com.zoho.sdk.vault.model.CSVString;

import java.util.ArrayList;
import app.secretview.SecretViewKt;
import com.zoho.sdk.vault.model.CSVString;
import kotlin.jvm.internal.Intrinsics;

public final class SecretCacheMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    /**
     * The first constructor argument is the arity passed to Lambda, and the second picks the
     * branch in invoke.
     */
    public static final SecretCacheMapper descriptionMapper = new SecretCacheMapper(4, 0);
    public static final SecretCacheMapper urlMapper = new SecretCacheMapper(4, 1);
    public static final SecretCacheMapper nameMapper = new SecretCacheMapper(4, 2);
    public static final SecretCacheMapper tagsMapper = new SecretCacheMapper(4, 3);
    public final int caseIndex;

    public SecretCacheMapper(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0:
                ArrayList<PasswordDescriptionCache> arrayList = (ArrayList) obj;
                EncryptedPasswordDescription encryptedPasswordDescription = (EncryptedPasswordDescription) obj2;
                String str = (String) obj3;
                ((Number) obj4).intValue();
                // These checks throw if the list, record or decrypted text is null, before
                // anything is appended.
                Intrinsics.checkNotNullParameter(arrayList, "list");
                Intrinsics.checkNotNullParameter(encryptedPasswordDescription, "toCache");
                Intrinsics.checkNotNullParameter(str, "decryptedData");
                arrayList.add(new PasswordDescriptionCache(encryptedPasswordDescription.getSecretId(), str, encryptedPasswordDescription.getLastModifiedTime()));
                return kotlin.Unit.INSTANCE;
            case 1:
                ArrayList<SecretUrl> arrayList2 = (ArrayList) obj;
                EncryptedPasswordUrl encryptedPasswordUrl = (EncryptedPasswordUrl) obj2;
                String str2 = (String) obj3;
                // In the URL branch the fourth argument is used: it is stored as the row's
                // position.
                int index = ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(arrayList2, "list");
                Intrinsics.checkNotNullParameter(encryptedPasswordUrl, "toCache");
                Intrinsics.checkNotNullParameter(str2, "decryptedData");
                long secretId = encryptedPasswordUrl.getSecretId();
                String origin = SecretViewKt.originOf(str2);
                // When originOf gives null, the full decrypted URL is used in both URL columns, so
                // the row never gets a null url.
                String url = origin == null ? str2 : origin;
                arrayList2.add(new SecretUrl(secretId, index, url, str2, encryptedPasswordUrl.getLastModifiedTime()));
                return kotlin.Unit.INSTANCE;
            case 2:
                ArrayList<PasswordNameCache> arrayList3 = (ArrayList) obj;
                EncryptedPasswordName encryptedPasswordName = (EncryptedPasswordName) obj2;
                String str3 = (String) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(arrayList3, "list");
                Intrinsics.checkNotNullParameter(encryptedPasswordName, "toCache");
                Intrinsics.checkNotNullParameter(str3, "decryptedData");
                arrayList3.add(new PasswordNameCache(encryptedPasswordName.getSecretId(), str3, encryptedPasswordName.getLastModifiedTime()));
                return kotlin.Unit.INSTANCE;
            default:
                ArrayList arrayList4 = (ArrayList) obj;
                EncryptedPasswordTags encryptedPasswordTags = (EncryptedPasswordTags) obj2;
                String str4 = (String) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(arrayList4, "list");
                Intrinsics.checkNotNullParameter(encryptedPasswordTags, "toCache");
                Intrinsics.checkNotNullParameter(str4, "decryptedData");
                CSVString.Companion.getClass();
                // Each value of the parsed CSVString becomes its own SecretTag. If parsing yields
                // no values, nothing is appended.
                Iterable value = CSVString.fromString(str4).getValue();
                ArrayList arrayList5 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
                for (String tag : (Iterable<String>) value) {
                    arrayList5.add(new SecretTag(encryptedPasswordTags.getSecretId(), tag, encryptedPasswordTags.getLastModifiedTime()));
                }
                // Tags are mapped into a separate list first and then appended to the target list
                // in one call.
                arrayList4.addAll(arrayList5);
                return kotlin.Unit.INSTANCE;
        }
    }
}

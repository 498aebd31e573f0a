/*
 * Bundles ten single-argument functions into one class. Each static instance carries a kind
 * number, and invoke switches on it. Kinds 0 and 1 pull a field out of a response, and kind 2
 * clamps password-policy lengths and wraps the policy as a success. Kinds 3 to 7 turn tag,
 * description, URL, name and tag records into a string or a list of encrypted strings. Kind 8 maps
 * any non-null string to "?". Kind 9 keeps only websites whose id is numeric. The instances are
 * shared singletons that hold no mutable state.
 */
package com.zoho.sdk.vault.providers;

import app.dispatch4.TaskRunner;
import com.zoho.sdk.vault.db.EncryptedPasswordDescription;
import com.zoho.sdk.vault.db.EncryptedPasswordName;
import com.zoho.sdk.vault.db.EncryptedPasswordTags;
import com.zoho.sdk.vault.db.EncryptedPasswordUrl;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.SecretTag;
import com.zoho.sdk.vault.db.Website;
import com.zoho.sdk.vault.model.AddChamberResponse;
import com.zoho.sdk.vault.model.CaptchaDigestResponse;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FieldExtractor extends Lambda implements Function1 {
    /**
     * Fixed per instance, from 0 to 9. Any value outside 0 to 8 falls into the website filter.
     */
    public final int kind;
    public static final FieldExtractor tagName = new FieldExtractor(1, 3);
    public static final FieldExtractor encryptedDescription = new FieldExtractor(1, 4);
    public static final FieldExtractor encryptedUrls = new FieldExtractor(1, 5);
    public static final FieldExtractor encryptedSecretName = new FieldExtractor(1, 6);
    public static final FieldExtractor encryptedTags = new FieldExtractor(1, 7);
    public static final FieldExtractor placeholder = new FieldExtractor(1, 8);
    public static final FieldExtractor websitesWithId = new FieldExtractor(1, 9);
    public static final FieldExtractor addedChamber = new FieldExtractor(1, 0);
    public static final FieldExtractor digest = new FieldExtractor(1, 1);
    public static final FieldExtractor policyResult = new FieldExtractor(1, 2);

    public FieldExtractor(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Returned by the URL and tag cases when nothing is present, instead of null.
        EmptyList emptyList = EmptyList.INSTANCE;
        switch (this.kind) {
            case 0:
                AddChamberResponse addChamberResponse = (AddChamberResponse) obj;
                // A null response throws rather than yielding a null chamber.
                Intrinsics.checkNotNull(addChamberResponse);
                return addChamberResponse.getAddedChamber();
            case 1:
                CaptchaDigestResponse captchaDigestResponse = (CaptchaDigestResponse) obj;
                Intrinsics.checkNotNull(captchaDigestResponse);
                return captchaDigestResponse.getDigest();
            case 2:
                PasswordPolicy policy = (PasswordPolicy) obj;
                Intrinsics.checkNotNullParameter(policy, "policy");
                // Example: a minimum of 6 becomes 8, a minimum of 12 stays 12, and the maximum is
                // set to 100 in every case. The same policy object is mutated in place.
                if (policy.getMinimumLength() < 8) {
                    policy.setMinimumLength(8);
                }
                policy.setMaximumLength(100);
                // The second constructor argument is null here.
                return new ApiSuccessResponse(policy, null);
            case 3:
                SecretTag tag = (SecretTag) obj;
                Intrinsics.checkNotNullParameter(tag, "it");
                return tag.getTagName();
            case 4:
                EncryptedPasswordDescription description = (EncryptedPasswordDescription) obj;
                Intrinsics.checkNotNullParameter(description, "it");
                // Throws if the description has no encrypted payload. The result is a list with
                // one element.
                SecureData encryptedDescription = description.getEncryptedDescription();
                Intrinsics.checkNotNull(encryptedDescription);
                return kotlin.collections.CollectionsKt.listOf(encryptedDescription.getEncryptedData());
            case 5:
                EncryptedPasswordUrl url = (EncryptedPasswordUrl) obj;
                Intrinsics.checkNotNullParameter(url, "it");
                Iterable encryptedUrls = url.getEncryptedUrls();
                if (encryptedUrls != null) {
                    // Pre-sizes the list to the collection's size, or to 10 when the iterable is
                    // not a Collection.
                    List secureDataList = new ArrayList(CollectionsKt.collectionSizeOrDefault(encryptedUrls, 10));
                    Iterator iterator = encryptedUrls.iterator();
                    while (iterator.hasNext()) {
                        // Keeps the iteration order of the encrypted URLs. Each element must be a
                        // SecureData, or the cast fails.
                        secureDataList.add(((SecureData) iterator.next()).getEncryptedData());
                    }
                    return secureDataList;
                }
                // A record with null URLs maps to an empty list rather than null.
                return emptyList;
            case 6:
                EncryptedPasswordName name = (EncryptedPasswordName) obj;
                Intrinsics.checkNotNullParameter(name, "it");
                SecureData encryptedSecretName = name.getEncryptedSecretName();
                Intrinsics.checkNotNull(encryptedSecretName);
                // Like the description case, a missing encrypted name throws, and a present one
                // yields a one-element list.
                return kotlin.collections.CollectionsKt.listOf(encryptedSecretName.getEncryptedData());
            case 7:
                EncryptedPasswordTags tags = (EncryptedPasswordTags) obj;
                Intrinsics.checkNotNullParameter(tags, "it");
                SecureData encryptedTags = tags.getEncryptedTags();
                // Either a missing SecureData or missing data inside it leads to the empty list,
                // so this case never throws on absent tags.
                String encryptedData = encryptedTags != null ? encryptedTags.getEncryptedData() : null;
                return encryptedData != null ? kotlin.collections.CollectionsKt.listOf(encryptedData) : emptyList;
            case 8:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // The input is checked for null but otherwise ignored, so the output is the same
                // for every string.
                return "?";
            default:
                List websites = (List) obj;
                Intrinsics.checkNotNullParameter(websites, "it");
                ArrayList filter = new ArrayList();
                for (Object website : websites) {
                    // Keeps only ids that parse as a Long. For example, "123" is kept and "12a" is
                    // dropped, and the input order is preserved.
                    if (kotlin.text.StringsKt.toLongOrNull(((Website) website).getWebsiteId()) != null) {
                        filter.add(website);
                    }
                }
                return filter;
        }
    }
}

/*
 * Cancelable task with two unrelated jobs, chosen by the constructor used. Kind 0 reconciles a
 * Secret with its SecureData holders. For the name, description, URLs and tags, a decrypted value
 * overwrites the plain field and marks the secret for syncing; otherwise the plain value is copied
 * into the holder's decrypted slot. It then schedules a sync if needed, resolves file names for
 * file columns, trims text, and reports the secret and the sync flag to the callback. Kind 1
 * closes the vault through an AutoLockManager when a close was requested, then runs an optional
 * completion callback.
 */
package app.secretview;


import app.autolock.AutoLockManager;
import app.focus.FocusCallbackLambda;
import app.vault.Cancelable;
import com.zoho.sdk.vault.model.CSVString;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.text.TextUtils;

import com.zoho.sdk.vault.db.CustomColumnField;
import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.db.SecretWithColumnInfoInternal;
import com.zoho.sdk.vault.model.CSVString;
import com.zoho.sdk.vault.model.CustomData;
import com.zoho.sdk.vault.model.FieldType;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.util.VaultUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SecretTask implements Cancelable {
    public final int kind;
    public final Object target;
    public final Object secondary;
    public final Serializable payload;
    public final Object extra;

    /**
     * The callback must be a Kotlin Lambda or the cast throws ClassCastException; the four object
     * fields take the types this constructor gives them.
     */
    public SecretTask(Secret secret, SecretWithColumnInfoInternal withColumnInfo, kotlin.jvm.functions.Function2 callback, int flags, SecretRepository secretProvider) {
        this.kind = 0;
        this.target = secret;
        this.secondary = withColumnInfo;
        this.payload = (Lambda) callback;
        this.extra = secretProvider;
    }

    /**
     * Kind 1 stores the close comment as payload and the code as extra; onDone and code may be
     * null.
     */
    public SecretTask(AutoLockManager manager, Function0 onDone, String comment, Integer code) {
        this.kind = 1;
        this.target = manager;
        this.secondary = onDone;
        this.payload = comment;
        this.extra = code;
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0: {
                Secret toDecrypt = (Secret) target;
                SecretWithColumnInfoInternal withColumnInfo = (SecretWithColumnInfoInternal) secondary;
                // withColumnInfo must be non-null, and so must secretProvider below, or the Kotlin
                // checks throw.
                Intrinsics.checkNotNullParameter(withColumnInfo, "$this_decrypt");
                Lambda callback = (Lambda) payload;
                SecretRepository secretProvider = (SecretRepository) extra;
                Intrinsics.checkNotNullParameter(secretProvider, "$secretProvider");
                SecureData securedName = toDecrypt.getEncryptedSecretName();
                boolean syncNeeded = false;

                Unit nameResult = null;
                String decrypted;
                // A decrypted name wins over the plain name and sets syncNeeded. nameResult stays
                // null only when there is no holder or the holder has no decrypted value.
                if (securedName != null && (decrypted = securedName.getDecryptedData$library_release()) != null) {
                    toDecrypt.setName(decrypted);
                    nameResult = Unit.INSTANCE;
                    syncNeeded = true;
                }
                // Reverse direction: the plain name is stored as the decrypted value, so the
                // holder does not stay empty.
                if (nameResult == null) {
                    SecureData secureNameBack = toDecrypt.getEncryptedSecretName();
                    if (secureNameBack != null) {
                        secureNameBack.setDecryptedData$library_release(toDecrypt.getName());
                    }
                }

                SecureData encDesc = toDecrypt.getEncryptedDescription();
                String decryptedDesc;
                // The description follows the same rule, except that an empty plain description is
                // treated as absent and never copied into the holder.
                if (encDesc != null && (decryptedDesc = encDesc.getDecryptedData$library_release()) != null) {
                    toDecrypt.setSecretDescription(decryptedDesc);
                    syncNeeded = true;
                } else {
                    String existingDesc = toDecrypt.getSecretDescription();
                    if (existingDesc != null) {
                        if (TextUtils.isEmpty(existingDesc)) {
                            existingDesc = null;
                        }
                        if (existingDesc != null) {
                            SecureData encDescChk = toDecrypt.getEncryptedDescription();
                            if (encDescChk != null) {
                                encDescChk.setDecryptedData$library_release(existingDesc);
                            }
                        }
                    }
                }

                // Only non-null decrypted URLs are kept. If none remain, the URLs count as
                // undecrypted; for example, two holders that both lack decrypted data leave the
                // plain URLs unchanged.
                Iterable encUrls = toDecrypt.getEncryptedUrls();
                boolean urlDecrypted = false;
                if (encUrls != null) {
                    ArrayList collectedUrls = new ArrayList();
                    for (SecureData ud2 : (Iterable<SecureData>) encUrls) {
                        String value = ud2.getDecryptedData$library_release();
                        if (value != null) {
                            collectedUrls.add(value);
                        }
                    }
                    ArrayList collectedList = collectedUrls.isEmpty() ? null : collectedUrls;
                    if (collectedList != null) {
                        // A copy of the collected URLs replaces the plain list.
                        toDecrypt.setUrls(new ArrayList<>(collectedList));
                        syncNeeded = true;
                        urlDecrypted = true;
                    }
                }
                // The fallback pairs holders and plain URLs by position. With three holders and
                // two plain URLs, holders 0 and 1 receive them and holder 2 is left as it is.
                if (!urlDecrypted) {
                    ArrayList<String> existingUrls = toDecrypt.getUrls();
                    if (existingUrls != null) {
                        Iterable encUrlsInner = toDecrypt.getEncryptedUrls();
                        if (encUrlsInner != null) {
                            int index = 0;
                            for (Object secureUrl : encUrlsInner) {
                                int currentIndex = index + 1;
                                // Guard from the index counter; it throws once the index has
                                // wrapped below zero.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                SecureData sd = (SecureData) secureUrl;
                                String plainUrl = (String) CollectionsKt.getOrNull(existingUrls, index);
                                if (plainUrl != null) {
                                    sd.setDecryptedData$library_release(plainUrl);
                                }
                                index = currentIndex;
                            }
                        }
                    }
                }

                SecureData encTags = toDecrypt.getEncryptedTags();
                String tagsValue = null;
                boolean tagsChanged = false;
                // Tags count as changed when their decrypted text is non-empty. They also count as
                // changed when the text is empty but the secret still has tags, so an empty
                // decrypted value replaces existing tags too.
                if (encTags != null) {
                    tagsValue = encTags.getDecryptedData$library_release();
                    if (tagsValue != null) {
                        if (tagsValue.length() > 0) {
                            tagsChanged = true;
                        } else {
                            CSVString tagHolder = toDecrypt.getTags();
                            if (tagHolder != null) {
                                Collection container = tagHolder.getValue();
                                if (container != null && !container.isEmpty()) {
                                    tagsChanged = true;
                                }
                            }
                        }
                    }
                }
                if (tagsChanged && tagsValue != null) {
                    CSVString.Companion factory = CSVString.Companion;
                    factory.getClass();
                    CSVString fromFactory = CSVString.fromString(tagsValue);
                    toDecrypt.setTags(fromFactory);
                    // Decrypted tags always mark the secret for syncing.
                    syncNeeded = true;
                } else {
                    // Otherwise the plain tags' string form is written into the holder. This also
                    // covers an empty decrypted value when the secret has no tags.
                    CSVString tagObj = toDecrypt.getTags();
                    if (tagObj != null) {
                        String tagsString = tagObj.toString();
                        if (tagsString != null) {
                            SecureData enc = toDecrypt.getEncryptedTags();
                            if (enc != null) {
                                enc.setDecryptedData$library_release(tagsString);
                            }
                        }
                    }
                }
                toDecrypt.hashCode();
                // The sync goes to FocusCallbackLambda of kind 18 on VaultUtils' cached pool, with
                // the repository and this same Secret object.
                if (syncNeeded) {
                    VaultUtils.runOnCachedPool(new FocusCallbackLambda(18, secretProvider, toDecrypt));
                }

                // For each FILE column, the first FileInfo whose field name equals the column's
                // decrypted value supplies the file name, and that FileInfo also takes this
                // secret's id. Without a match, the column's file name is set to null.
                CustomData custom = toDecrypt.getCustomData();
                if (custom != null) {
                    Iterable fields = custom.getFields();
                    if (fields != null) {
                        ArrayList fileFields = new ArrayList();
                        for (Object item : fields) {
                            if (((CustomColumnField) item).getFieldType() == FieldType.FILE) {
                                fileFields.add(item);
                            }
                        }
                        for (CustomColumnField fileColumn : (Iterable<CustomColumnField>) fileFields) {
                            Iterable fiList = toDecrypt.getFilesInfo();
                            FileInfo located = null;
                            if (fiList != null) {
                                Iterator it = fiList.iterator();
                                while (it.hasNext()) {
                                    FileInfo candidate = (FileInfo) it.next();
                                    // Each FILE column's SecureData is dereferenced directly, so
                                    // it must be non-null.
                                    if (Intrinsics.areEqual(candidate.getFieldName(), fileColumn.getSecureData().getDecryptedData$library_release())) {
                                        located = candidate;
                                        break;
                                    }
                                }
                            }
                            if (located != null) {
                                located.setSecretId(toDecrypt.getSecretId());
                            }
                            fileColumn.setFileName(located != null ? located.getFileName() : null);
                        }
                    }
                }
                // Leading and trailing whitespace is removed from the name and, when present, the
                // description; the name must be non-null for the trim.
                toDecrypt.setName(StringsKt.trim(toDecrypt.getName()).toString());
                String trimmedDesc = toDecrypt.getSecretDescription();
                toDecrypt.setSecretDescription(trimmedDesc != null ? StringsKt.trim(trimmedDesc).toString() : null);
                // Only TEXT fields are trimmed. A field without SecureData is skipped, and a null
                // decrypted value stays null.
                Iterable fieldsAll = toDecrypt.getSecretFields();
                if (fieldsAll != null) {
                    ArrayList textFields = new ArrayList();
                    for (Object field : fieldsAll) {
                        if (((SecretField) field).getFieldType() == FieldType.TEXT) {
                            textFields.add(field);
                        }
                    }
                    for (SecretField tf : (Iterable<SecretField>) textFields) {
                        SecureData innerSd = tf.getSecureData();
                        if (innerSd == null) {
                            continue;
                        }
                        SecureData secureData2 = tf.getSecureData();
                        String inner2 = secureData2 != null ? secureData2.getDecryptedData$library_release() : null;
                        String textResult = inner2 != null ? StringsKt.trim(inner2).toString() : null;
                        innerSd.setDecryptedData$library_release(textResult);
                    }
                }
                ((kotlin.jvm.functions.Function2) callback).invoke(toDecrypt, syncNeeded);
                return;
            }
            default: {
                AutoLockManager secretTimer = (AutoLockManager) target;
                Intrinsics.checkNotNullParameter(secretTimer, "this$0");
                String comment = (String) payload;
                Intrinsics.checkNotNullParameter(comment, "$comment");

                // A pending close request is served once: the vault is closed with the comment and
                // code, and the request is cleared so a later run does not close again. onDone
                // runs in both branches when it is present.
                boolean closeVault = secretTimer.getSessionStore().lockState.closeRequested.get();
                Function0 onDone = (Function0) secondary;
                if (!closeVault) {
                    if (onDone != null) {
                        onDone.invoke();
                    }
                } else {
                    secretTimer.closeVault(comment, (Integer) extra, true);
                    secretTimer.getSessionStore().lockState.closeRequested.set(false);
                    if (onDone != null) {
                        onDone.invoke();
                    }
                }
                return;
            }
        }
    }
}

/*
 * Acts as a value consumer with two branches chosen by caseIndex. Case 0 receives an encrypted
 * string for one FileData, writes it and sets the shared flag, and passes the whole list to a
 * FileDataCacheAction once that FileData is the list's last entry. Any other index receives a
 * Secret and either decrypts its password field through SecretViewKt.decrypt or reports a failure.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.model.AccessLevel;
import com.zoho.sdk.vault.model.FileData;
import com.zoho.sdk.vault.model.SecureData;

import app.vault.ValueConsumer;
import com.zoho.sdk.vault.util.VaultUtils;
import errors.VaultError;
import app.secretview.SecretViewKt;
import handlers.FailureListener;
import handlers.PasswordDecryptedCallback;
import listeners.PasswordListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class SecretCallback implements ValueConsumer {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    public SecretCallback(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                String str = (String) obj;
                FileData fileData = (FileData) this.first;
                ArrayList list = (ArrayList) this.second;
                Intrinsics.checkNotNullParameter(list, "$fileData");
                FileDataCacheAction fileDataCacheAction = (FileDataCacheAction) this.third;
                Intrinsics.checkNotNull(str);
                // The FileData is changed in place, so the list passed on later carries the new
                // encrypted file and shared flag.
                fileData.setEncryptedFile(str);
                fileData.setShared(true);
                // The whole list is passed on once its last entry has been updated.
                if (list.indexOf(fileData) == list.size() - 1) {
                    fileDataCacheAction.invoke(list);
                    return;
                }
                return;
            default:
                Secret secret = (Secret) obj;
                SecretRepository secretRepository = (SecretRepository) this.first;
                Intrinsics.checkNotNullParameter(secretRepository, "$secretProvider");
                FailureListener failureListener = (FailureListener) this.second;
                PasswordListener passwordListener = (PasswordListener) this.third;
                Intrinsics.checkNotNull(secret);
                if (SecretViewKt.accessLevelOf(secret) != AccessLevel.ONE_CLICK) {
                    Iterable secretFields = secret.getSecretFields();
                    // A Secret with null secretFields fails here.
                    Intrinsics.checkNotNull(secretFields);
                    Iterator iterator = secretFields.iterator();
                    SecretField field;
                    // This is a linear search for the first field named exactly "password". If no
                    // field matches, NoSuchElementException is thrown and no listener is called.
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        field = (SecretField) iterator.next();
                    } while (!Intrinsics.areEqual(field.getFieldName(), "password"));
                    SecureData secureData = field.getSecureData();
                    Intrinsics.checkNotNull(secureData);
                    // The result goes to a case-3 PasswordDecryptedCallback holding the secret and
                    // passwordListener. failureListener is not passed on, so it is used only in
                    // the one-click branch.
                    SecretViewKt.decrypt(secureData, secretRepository, new PasswordDecryptedCallback(3, secret, passwordListener));
                } else {
                    // One-click access does not allow the password to be read.
                    String string = VaultUtils.getApplication().getString(2131953757);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    failureListener.onFailure(new VaultError(string));
                }
                return;
        }
    }
}

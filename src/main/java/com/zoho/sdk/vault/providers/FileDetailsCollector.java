/*
 * Consumes a string value for one FileData in one of two modes, chosen by the constructor. Variant
 * 0 encrypts the value with the vault key from a VaultKeyStore and passes the cipher result to a
 * SecretCallback that carries the FileData, the shared list and a FileDataCacheAction. Variant 1
 * records the value as a FileDataNoIsShared entry in a shared list and hands that list to a
 * ShareSecretFilesFunction once the consumer for the last FileData fires.
 */
package com.zoho.sdk.vault.providers;

import vault.access.UserKeyHolder;
import app.autolock.VaultLockState;
import app.jsbridge.CipherOperator;
import app.vault2.ShareSecretFilesFunction;
import app.vault.ValueConsumer;

import com.zoho.sdk.vault.model.FileData;
import com.zoho.sdk.vault.model.FileDetails;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FileDetailsCollector implements ValueConsumer {
    public final int variant;
    /**
     * Holds the VaultKeyStore in variant 0 and the full FileData list in variant 1; accept casts
     * it according to the variant.
     */
    public final Object fileDataList;
    public final FileData fileData;
    /**
     * A list shared across consumers: passed on to SecretCallback in variant 0 and appended to in
     * variant 1.
     */
    public final ArrayList fileDetails;
    public final kotlin.jvm.internal.Lambda completionCallback;

    public FileDetailsCollector(VaultKeyStore vaultKeyStore, FileData data, ArrayList details, FileDataCacheAction fileDataCacheAction) {
        this.variant = 0;
        this.fileDataList = vaultKeyStore;
        this.fileData = data;
        this.fileDetails = details;
        this.completionCallback = fileDataCacheAction;
    }

    public FileDetailsCollector(ArrayList details, FileData data, ArrayList dataList, ShareSecretFilesFunction shareSecretFilesFunction) {
        this.variant = 1;
        this.fileDetails = details;
        this.fileData = data;
        this.fileDataList = dataList;
        this.completionCallback = shareSecretFilesFunction;
    }

    @Override // app.vault.ValueConsumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                String result = (String) obj;
                VaultKeyStore vaultKeyStore = (VaultKeyStore) this.fileDataList;
                FileData data = this.fileData;
                ArrayList dataList = this.fileDetails;
                Intrinsics.checkNotNullParameter(dataList, "$fileData");
                FileDataCacheAction fileDataCacheAction = (FileDataCacheAction) this.completionCallback;
                // A null value throws here instead of being encrypted.
                Intrinsics.checkNotNull(result);
                SecretCallback callback = new SecretCallback(data, dataList, fileDataCacheAction, 0);
                CipherOperator cipherOperator = vaultKeyStore.vaultRepository;
                VaultLockState vaultKey = vaultKeyStore.keyCache;
                Intrinsics.checkNotNullParameter(vaultKey, "vaultKey");
                // resolveKey receives the key cache and true; the cipher result reaches
                // fileDataCacheAction only through callback, never through this method's return.
                cipherOperator.encrypt(result, UserKeyHolder.resolveKey(vaultKey, true), true, callback);
                return;
            default:
                String value = (String) obj;
                ArrayList details = this.fileDetails;
                FileData current = this.fileData;
                ArrayList allFileData = (ArrayList) this.fileDataList;
                ShareSecretFilesFunction shareSecretFileDataFunc = (ShareSecretFilesFunction) this.completionCallback;
                String fileName = current.getFileName();
                String fieldName = current.getFieldName();
                long fileSize = current.getFileSize();
                long fileId = current.getFileId();
                Intrinsics.checkNotNull(value);
                details.add(new FileDetails.FileDataNoIsShared(value, fileId, fileName, fieldName, fileSize));
                // Completion depends on position: with three FileData entries, only the consumer
                // whose FileData sits at index 2 (found by equals, first match) invokes the
                // function, passing the shared details list.
                if (allFileData.indexOf(current) == allFileData.size() - 1) {
                    shareSecretFileDataFunc.invoke(details);
                    return;
                }
                return;
        }
    }
}

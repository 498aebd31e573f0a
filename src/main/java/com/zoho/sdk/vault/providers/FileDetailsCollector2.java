/*
 * Collects FileData from one or more FileDetails responses into the shared files list. Once that
 * list reaches the size of expectedFiles, it starts one decryption per file through the file
 * store's key store. Every decryption gets a FileUploadCallback that shares the same result list,
 * the full file list, the cache flag and the completion function. Errors go straight to
 * errorCallback.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.model.FileData;
import com.zoho.sdk.vault.model.FileDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import errors.VaultError;
import app.vault2.ShareSecretFilesFunction;
import app.vault2.ShowErrorFunction;
import vault.access.UserKeyHolder;
import vault.network.VaultRequestHandler;
import kotlin.jvm.internal.Intrinsics;

public final class FileDetailsCollector2 extends VaultRequestHandler {
    public final ShowErrorFunction errorCallback;
    public final ArrayList files;
    public final ArrayList expectedFiles;
    public final VaultApiContext context;
    public final boolean shouldCache;
    public final ShareSecretFilesFunction completion;

    public FileDetailsCollector2(ShowErrorFunction showErrorFunction, ArrayList arrayList, ArrayList arrayList2, VaultApiContext vaultApiContext, boolean z, ShareSecretFilesFunction shareSecretFilesFunction, VaultContext vaultContext) {
        super(vaultContext);
        this.errorCallback = showErrorFunction;
        this.files = arrayList;
        this.expectedFiles = arrayList2;
        this.context = vaultApiContext;
        this.shouldCache = z;
        this.completion = shareSecretFilesFunction;
    }

    @Override
    public final void deliverError(VaultError vaultResponseException) {
        Intrinsics.checkNotNullParameter(vaultResponseException, "vaultResponseException");
        this.errorCallback.invoke(vaultResponseException);
    }

    @Override
    public final void deliverResult(Object result) {
        FileDetails fileDetails = (FileDetails) result;
        // A null result is dropped: neither the error callback nor the completion is called.
        if (fileDetails != null) {
            List<FileData> fileDetailsList = fileDetails.getFiles();
            ArrayList arrayList = this.files;
            // files lives across calls and accumulates. For example, with 3 expected files
            // delivered as 2 and then 1, the first call returns early and the second starts
            // decryption.
            arrayList.addAll(fileDetailsList);
            // Decryption starts only once the details of every expected file have arrived.
            if (!(arrayList.size() == this.expectedFiles.size())) {
                return;
            }
            VaultApiContext vaultApiContext = this.context;
            VaultFileStore vaultFileStore = vaultApiContext.fileProvider;
            ShareSecretFilesFunction shareSecretFilesFunction = this.completion;
            boolean shouldCache = this.shouldCache;
            // One fresh result list is created per batch and handed to every FileUploadCallback,
            // so all of them write into the same collection.
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                ArrayList arrayList3 = arrayList;
                if (hasNext) {
                    FileData fileData = (FileData) it.next();
                    String encryptedFile = fileData.getEncryptedFile();
                    VaultKeyStore vaultKeyStore = vaultFileStore.keyStore;
                    boolean shared = fileData.isShared();
                    // Each file is decrypted with the key that resolveKey picks from the key cache
                    // for that file's shared flag.
                    vaultKeyStore.vaultRepository.decrypt(encryptedFile, UserKeyHolder.resolveKey(vaultKeyStore.keyCache, shared), true, new FileUploadCallback(vaultFileStore, shouldCache, arrayList2, fileData, arrayList3, shareSecretFilesFunction));
                    arrayList = arrayList3;
                } else {
                    return;
                }
            }
        }
    }
}

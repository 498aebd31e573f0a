/*
 * Handles the ApiResponse for a file-details request. On success it takes the first FileData and
 * decrypts its encrypted file with the key chosen by its shared flag. The decrypted result goes to
 * a FileDecryptCallback, which is given a case-0 FileContentCallback that posts the content to
 * liveData with the original response's message. An error response is posted to liveData at once,
 * and any other response type posts nothing.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.model.FileData;
import com.zoho.sdk.vault.model.FileDetails;
import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;

import app.jsbridge.CipherOperator;
import vault.access.UserKeyHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;

public final class FileDetailsResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final VaultApiContext context;
    public final long secretId;
    public final long chamberId;
    public final MediatorLiveData liveData;

    public FileDetailsResponseHandler(VaultApiContext vaultApiContext, long j, long j2, MediatorLiveData q) {
        super(1);
        this.context = vaultApiContext;
        this.secretId = j;
        this.chamberId = j2;
        this.liveData = q;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        boolean z = apiResponse instanceof ApiSuccessResponse;
        MediatorLiveData q = this.liveData;
        if (z) {
            VaultApiContext vaultApiContext = this.context;
            VaultFileStore vaultFileStore = vaultApiContext.fileProvider;
            Intrinsics.checkNotNull(apiResponse);
            ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) apiResponse;
            // The callback captures liveData and this success response, so the eventual post can
            // reuse the response's message.
            FileContentCallback fileContentCallback = new FileContentCallback(0, q, apiResponse);
            Intrinsics.checkNotNullParameter(apiSuccessResponse, "apiResponse");
            Object data = apiSuccessResponse.getData();
            Intrinsics.checkNotNull(data);
            // Only the first file is used, and an empty file list throws IndexOutOfBoundsException
            // here.
            FileData fileData = (FileData) ((FileDetails) data).getFiles().get(0);
            String encryptedFile = fileData.getEncryptedFile();
            boolean shared = fileData.isShared();
            VaultKeyStore vaultKeyStore = vaultFileStore.keyStore;
            CipherOperator vaultRepository = vaultKeyStore.vaultRepository;
            // secretId and chamberId reach the decryption path only through this callback.
            FileDecryptCallback decryptCallback = new FileDecryptCallback(fileData, vaultFileStore, this.secretId, this.chamberId, fileContentCallback);
            vaultRepository.decrypt(encryptedFile, UserKeyHolder.resolveKey(vaultKeyStore.keyCache, shared), true, decryptCallback);
        } else if (apiResponse instanceof ApiErrorResponse) {
            ApiResponse.Companion companion = ApiResponse.Companion;
            Intrinsics.checkNotNull(apiResponse);
            // The error path posts at once, with no decryption step.
            q.postValue(companion.apiErrorResponse((ApiErrorResponse) apiResponse));
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Acts as a value consumer whose accept branch is picked by caseIndex, while first and second hold
 * the objects that branch casts back to its own types. Case 0 posts decrypted FileContent to a
 * MediatorLiveData as a success that reuses the message of an earlier success response. Case 1
 * resumes a ResumeCallback with a passphrase and OpenVaultDetails. Case 2 turns a data-URL string
 * into FileContent named after a FileData and posts it. Any other index stores decrypted text on a
 * SecureData and cancels an optional Cancelable. The second constructor always builds case 2.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.model.FileContent;
import com.zoho.sdk.vault.model.FileData;
import com.zoho.sdk.vault.model.OpenVaultDetails;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;

import app.vault.Cancelable;
import app.vault.ValueConsumer;
import app.dispatch5.ResumeCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;

public final class FileContentCallback implements ValueConsumer {
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public FileContentCallback(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void accept(Object obj) {
        // The casts in each branch throw ClassCastException when first, second or the accepted
        // value does not match that branch's types, because the constructor stores them without
        // checking.
        switch (this.caseIndex) {
            case 0:
                FileContent content = (FileContent) obj;
                androidx.lifecycle.MutableLiveData q = (MediatorLiveData) this.first;
                Intrinsics.checkNotNullParameter(q, "$fileLiveData");
                // second must be an ApiSuccessResponse here. The posted response carries the
                // decrypted content together with that earlier response's message.
                q.postValue(ApiResponse.Companion.createSuccess(content, ((ApiSuccessResponse) (ApiResponse) this.second).getMessage()));
                return;
            case 1:
                String passphrase = (String) obj;
                ResumeCallback validityCallback = (ResumeCallback) this.first;
                Intrinsics.checkNotNullParameter(validityCallback, "$passphraseValidityCallback");
                validityCallback.resumeWithVault(passphrase, (OpenVaultDetails) this.second);
                return;
            case 2:
                String str = (String) obj;
                androidx.lifecycle.MutableLiveData q2 = (androidx.lifecycle.MutableLiveData) this.second;
                // A null string fails this check before parsing starts.
                Intrinsics.checkNotNull(str);
                FileContent fileContent = VaultFileStore.parseDataUrl(str, ((FileData) this.first).getFileName());
                // Unlike case 0, this branch attaches no message to the success response.
                q2.postValue(ApiResponse.Companion.createSuccess(fileContent, null));
                return;
            default:
                String str2 = (String) obj;
                SecureData secureData = (SecureData) this.first;
                Intrinsics.checkNotNullParameter(secureData, "$this_decrypt");
                secureData.setDecryptedData$library_release(str2);
                Cancelable cancelable = (Cancelable) this.second;
                // second may be null. In that case only the decrypted data is stored and nothing
                // is cancelled.
                if (cancelable != null) {
                    cancelable.cancel();
                    return;
                }
                return;
        }
    }

    /**
     * vaultFileStore is not kept. Only fileData (as first) and the LiveData (as second) are
     * stored, and the index is fixed at 2.
     */
    public FileContentCallback(VaultFileStore vaultFileStore, FileData fileData, androidx.lifecycle.MutableLiveData s2) {
        this.caseIndex = 2;
        this.first = fileData;
        this.second = s2;
    }
}

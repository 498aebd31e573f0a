package com.zoho.sdk.vault.providers;

import app.vault.ValueConsumer;

import com.zoho.sdk.vault.model.FileContent;
import com.zoho.sdk.vault.model.FileData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives a secret's file decrypted from a file-details response (FileDetailsResponseHandler): a
 * data URL. The content is kept in the secret's folder, encrypted under the vault's master key, so
 * the file opens later without a request, and is then handed on to the waiting callback.
 */
public final class FileDecryptCallback implements ValueConsumer {
    public final FileData fileData;
    public final VaultFileStore fileStore;
    public final long secretId;
    public final long chamberId;
    public final ValueConsumer onContent;

    public FileDecryptCallback(FileData fileData, VaultFileStore fileStore, long secretId, long chamberId, ValueConsumer onContent) {
        this.fileData = fileData;
        this.fileStore = fileStore;
        this.secretId = secretId;
        this.chamberId = chamberId;
        this.onContent = onContent;
    }

    @Override
    public final void accept(Object obj) {
        String dataUrl = (String) obj;
        Intrinsics.checkNotNull(dataUrl);
        FileContent content = VaultFileStore.parseDataUrl(dataUrl, this.fileData.getFileName());
        VaultFileStore store = this.fileStore;
        store.writeEncrypted(store.findSecretFile(this.secretId, this.fileData.getFileId()), content.getByteArray());
        this.onContent.accept(content);
    }
}

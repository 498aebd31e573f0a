package com.zoho.sdk.vault.providers;

import app.vault.ValueConsumer;
import app.vault2.ShareSecretFilesFunction;

import com.zoho.sdk.vault.model.FileData;

import java.util.ArrayList;

import vault.access.UserKeyHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives one file of a secret whose sharing changes, decrypted with its old key
 * (FileDetailsCollector2), and encrypts it again under the key of the new state (the org key when
 * the secret becomes shareable). FileDetailsCollector then adds the re-encrypted file to the shared
 * output list and hands the list on to the share call after the last file.
 */
public final class FileUploadCallback implements ValueConsumer {
    public final VaultFileStore fileStore;
    public final boolean shareable;
    public final ArrayList reEncryptedFiles;
    public final FileData fileData;
    public final ArrayList allFiles;
    public final ShareSecretFilesFunction completion;

    public FileUploadCallback(VaultFileStore fileStore, boolean shareable, ArrayList reEncryptedFiles, FileData fileData, ArrayList allFiles, ShareSecretFilesFunction completion) {
        this.fileStore = fileStore;
        this.shareable = shareable;
        this.reEncryptedFiles = reEncryptedFiles;
        this.fileData = fileData;
        this.allFiles = allFiles;
        this.completion = completion;
    }

    @Override
    public final void accept(Object obj) {
        String decryptedFile = (String) obj;
        Intrinsics.checkNotNull(decryptedFile);
        VaultKeyStore keyStore = this.fileStore.keyStore;
        keyStore.vaultRepository.encrypt(decryptedFile, UserKeyHolder.resolveKey(keyStore.keyCache, this.shareable), true,
                new FileDetailsCollector(this.reEncryptedFiles, this.fileData, this.allFiles, this.completion));
    }
}

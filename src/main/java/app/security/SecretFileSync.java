/*
 * Persists a secret's new attachments and cleans up their local files. writeAttachments walks the
 * secret's stored file entries, pairs each with the newly attached file of the same field name,
 * and writes a JSON FileData record for it, encrypted through the vault file store.
 * deleteRemovedFiles works from the same new-file list on the holder and deletes each local path
 * it records.
 */
package app.security;

import kotlin.text.Charsets;
import app.secretview.SecretViewKt;
import app.vault.SecretHolder;
import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.model.FileData;
import com.zoho.sdk.vault.model.NewFileInfo;
import com.zoho.sdk.vault.providers.VaultFileStore;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class SecretFileSync implements SecretLoader {

    public static void writeAttachments(SecretHolder secretHolder, Secret secret) {
        Iterable filesInfo = secret.getFilesInfo();
        // A secret with no file list writes nothing.
        if (filesInfo != null) {
            // Read once, outside the loop, so every record written in this call carries the same
            // shareable flag.
            boolean isShareable = secret.isShareable();
            VaultFileStore vaultFileStore = secretHolder.getProvider();
            Iterable newFilesInfo = secretHolder.getSecret().getNewFilesInfo();

            Iterator it = filesInfo.iterator();
            while (true) {
                if (it.hasNext()) {
                    FileInfo fileInfo = (FileInfo) it.next();

                    // Find the newly attached file with the same field name
                    NewFileInfo obj;
                    // Linear search per stored file: the first new entry with an equal field name
                    // wins, and Intrinsics.areEqual also counts two null names as equal.
                    Iterator it2 = newFilesInfo.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = (NewFileInfo) it2.next();
                        if (Intrinsics.areEqual(obj.getFieldName(), fileInfo.getFieldName())) {
                            break;
                        }
                    }

                    NewFileInfo newFileInfo = obj;
                    // Stored files with no matching new attachment are skipped and their records
                    // left as they are.
                    if (newFileInfo != null) {
                        // The record combines the new file's encrypted content with the stored
                        // entry's id, name, field name and size.
                        String jsonString = SecretViewKt.toJsonString(new FileData(newFileInfo.getEncryptedFile(), fileInfo.getFileId(), isShareable, fileInfo.getFileName(), fileInfo.getFieldName(), fileInfo.getFileSize()));
                        File findSecretFile = vaultFileStore.findSecretFile(fileInfo.getSecretId(), fileInfo.getFileId());

                        // The JSON is encoded as UTF-8 and written encrypted to the file found for
                        // this secret id and file id.
                        byte[] bytes = jsonString.getBytes(Charsets.UTF_8);
                        vaultFileStore.writeEncrypted(findSecretFile, bytes);
                    }
                } else {

                    return;
                }
            }
        }
    }

    public static void deleteRemovedFiles(SecretHolder secretHolder) {
        Iterable newFilesInfo = secretHolder.getSecret().getNewFilesInfo();

        // Paths are collected first and deleted afterwards, skipping entries whose path is null.
        ArrayList arrayList = new ArrayList();
        Iterator it = newFilesInfo.iterator();
        while (it.hasNext()) {

            String filePath = ((NewFileInfo) it.next()).getFilePath();
            if (filePath != null) {
                arrayList.add(filePath);
            }
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {

            // File.delete returns false on failure; the result is ignored, so a missing or locked
            // file does not stop the loop.
            new File((String) it2.next()).delete();
        }
    }
}

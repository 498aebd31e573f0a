/*
 * Provides callbacks over a SecretDraftViewModel, picked by switchId. Case 0 saves the draft
 * through the repository with the value 62, writes its attachments and deletes the temp_dir under
 * the file store's root. Unlike SecretSaveAction, it does not prune other stored files. Case 1
 * takes the enterprise toggle and sets the draft's classification and shareable flag. Any other
 * switchId copies a chosen password policy's id onto the draft. Cases 1 and the default change the
 * Secret held in secretToAdd in place without posting it, so observers of secretToAdd are not
 * notified by them.
 */
package app.vault2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.security.SecretFileSync;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.model.Classification;
import com.zoho.sdk.vault.providers.SecretRepository;
import vision.mlkit.SharingChecks;
import vault.access.PathProvider;
import kotlin.io.FilesKt;
import storage.FileCleaner;
import kotlin.Unit;

import androidx.lifecycle.LiveData;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class SecretUpdateAction extends Lambda implements Function1 {
    public final int switchId;
    public final SecretDraftViewModel viewModel;

    public SecretUpdateAction(SecretDraftViewModel viewModel, int i) {
        super(1);
        this.switchId = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switchId;
        SecretDraftViewModel viewModel = this.viewModel;
        switch (i) {
            case 0: {
                Secret secret = (Secret) obj;
                SecretRepository secretRepository = viewModel.secretProvider;
                Intrinsics.checkNotNull(secret);
                // Attachments are written only after the repository save.
                SecretRepository.saveSecret(secretRepository, secret, 62);
                viewModel.getClass();
                SecretFileSync.writeAttachments(viewModel, secret);
                PathProvider pathProvider = viewModel.getProvider().pathProvider;
                File file = new File(pathProvider.getRootDir(), "temp_dir");
                FileCleaner.clean(file);
                FilesKt.deleteRecursively(file);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean it = (Boolean) obj;
                LiveData secretToAdd = viewModel.secretToAdd;
                if (secretToAdd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secretToAdd");
                    throw null;
                }
                Secret secret2 = (Secret) secretToAdd.getValue();
                // With no draft posted yet, the toggle is ignored; a null Boolean with a draft
                // present throws.
                if (secret2 != null) {
                    Intrinsics.checkNotNull(it);
                    secret2.setClassification(it ? Classification.ENTERPRISE : Classification.PERSONAL);
                    // A draft is shareable only when it is enterprise and sharing is enabled for
                    // the session. For example, false gives PERSONAL and not shareable whatever
                    // the sharing setting is.
                    secret2.setShareable(it && SharingChecks.isSharingEnabled(viewModel.secretProvider.accountSession));
                }
                return Unit.INSTANCE;
            }
            default: {
                PasswordPolicy passwordPolicy = (PasswordPolicy) obj;
                LiveData secretToAdd = viewModel.secretToAdd;
                if (secretToAdd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secretToAdd");
                    throw null;
                }
                Secret secret3 = (Secret) secretToAdd.getValue();
                if (secret3 != null) {
                    // Ignored while no draft has been posted; otherwise the draft keeps the id of
                    // the last policy passed in.
                    secret3.setPolicyId(passwordPolicy.getId());
                }
                return Unit.INSTANCE;
            }
        }
    }
}

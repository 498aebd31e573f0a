/*
 * Provides callbacks for SecretEditViewModel, one per switchId. Case 0 stores an edited secret
 * through the repository with the value 126 and then writes its attachments. It then deletes the
 * temp_dir under the file store's root and drops stored files that the secret's attachments no
 * longer list. Any other switchId posts an ApiResponse to the view model's errorLiveData.
 */
package app.vault2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.paywall.CollectionOverflowThrower;
import storage.FileCleaner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import app.security.SecretFileSync;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.rest.ApiResponse;
import vault.access.PathProvider;
import kotlin.Unit;
import kotlin.io.FilesKt;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class SecretSaveAction extends Lambda implements Function1 {
    public final int switchId;
    public final SecretEditViewModel viewModel;

    public SecretSaveAction(SecretEditViewModel secretEditViewModel, int i) {
        super(1);
        this.switchId = i;
        this.viewModel = secretEditViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Object it = obj;
        int i = this.switchId;
        SecretEditViewModel viewModel = this.viewModel;
        switch (i) {
            case 0: {
                Secret secret = (Secret) it;
                SecretRepository secretRepository = viewModel.secretProvider;
                Intrinsics.checkNotNull(secret);
                // The secret is saved before its attachments are written, and temp_dir is removed
                // only after the attachments have been written.
                SecretRepository.saveSecret(secretRepository, secret, 126);
                viewModel.getClass();
                SecretFileSync.writeAttachments(viewModel, secret);
                PathProvider pathProvider = viewModel.getProvider().pathProvider;
                // FileCleaner.clean runs before deleteRecursively removes temp_dir itself, which
                // is rebuilt from the provider's root each time.
                File file = new File(pathProvider.getRootDir(), "temp_dir");
                FileCleaner.clean(file);
                FilesKt.deleteRecursively(file);
                // After saving, the files in the secret's folder that its attachments no longer
                // list are removed from the file store; the ones just written stay.
                viewModel.getProvider().deleteSecretFiles(CollectionOverflowThrower.attachmentsOf(secret));
                return Unit.INSTANCE;
            }
            default: {
                ApiResponse apiResponse = (ApiResponse) it;
                MediatorLiveData errorLiveData = viewModel.errorLiveData;
                // Throws if errorLiveData is null. postValue lets this callback run off the main
                // thread.
                Intrinsics.checkNotNull(errorLiveData);
                errorLiveData.postValue(apiResponse);
                return Unit.INSTANCE;
            }
        }
    }
}

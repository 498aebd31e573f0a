/*
 * Takes the list of re-encrypted files, turns it into JSON and sends it with the secret's ID in an
 * asynchronous update request. SharingUpdateCallback then re-encrypts the secret on success or
 * posts the error.
 */
package app.vault2;

import app.security.AuditRecorder;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.rest.VaultApi;
import com.zoho.sdk.vault.util.AppUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

public final class ShareSecretFilesFunction extends Lambda implements Function1 {
    public final SecretEditViewModel viewModel;
    public final Secret secret;

    public ShareSecretFilesFunction(SecretEditViewModel secretEditViewModel, Secret secret) {
        super(1);
        this.viewModel = secretEditViewModel;
        this.secret = secret;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "reEncryptedFiles");
        // Gson serialises the whole list; an empty list gives "[]".
        String json = AppUtil.createBaseGsonBuilder().create().toJson(arrayList);
        SecretEditViewModel secretEditViewModel = this.viewModel;
        AuditRecorder auditRecorder = secretEditViewModel.secretProvider.apiHolder;
        Intrinsics.checkNotNull(json);
        Call call = ((VaultApi) auditRecorder.vaultApi).updateSecretFilesForSharing(secretEditViewModel.secretId, json);
        VaultContext vaultContext = (VaultContext) secretEditViewModel.secretProvider.apiHolder.vaultContext;
        // enqueue returns at once and the callback runs when the request finishes, so this
        // function returns Unit before the secret is re-encrypted.
        call.enqueue(new SharingUpdateCallback(secretEditViewModel, this.secret, vaultContext));
        return Unit.INSTANCE;
    }
}

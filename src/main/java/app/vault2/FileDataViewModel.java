/*
 * Loads one vault file, picked by owner and file ID, into a single MediatorLiveData that getFile
 * creates once and keeps. Online, it reads the local encrypted copy if there is one and falls back
 * to the server on any non-success; with no local copy it goes straight to the server. Offline, it
 * forwards whatever the local read gives, errors included. loadFromCache decrypts the stored file
 * into JSON FileData and then decrypts its inner content through the key store. loadFileFromServer
 * chains the file-details API LiveData through a handler into the target.
 */
package app.vault2;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.zoho.sdk.vault.R;
import com.zoho.sdk.vault.model.FileData;
import com.zoho.sdk.vault.model.FileDetails;
import com.zoho.sdk.vault.model.VaultResponse;
import com.zoho.sdk.vault.providers.FileContentCallback;
import com.zoho.sdk.vault.providers.VaultFileStore;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.VaultApi;
import com.zoho.sdk.vault.util.AppUtil;
import com.zoho.sdk.vault.util.VaultUtils;

import app.settings.FunctionObserver;
import kotlin.text.Charsets;
import vault.access.UserKeyHolder;
import errors.VaultError;
import app.secretview.ApiResultUtilsKt;
import app.secretview.TextTransform;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import kotlin.jvm.internal.Intrinsics;

public final class FileDataViewModel extends ViewModel {
    public final long fileId;
    public final com.zoho.sdk.vault.providers.VaultApiContext fileDataProvider;
    /**
     * Null until the first getFile call; after that every call returns this same instance, so the
     * load runs at most once per view model.
     */
    public MediatorLiveData cachedFile;
    public final long ownerId;

    public FileDataViewModel(long ownerId, long fileId, com.zoho.sdk.vault.providers.VaultApiContext vaultApiContext) {
        Intrinsics.checkNotNullParameter(vaultApiContext, "fileDataProvider");
        this.ownerId = ownerId;
        this.fileId = fileId;
        this.fileDataProvider = vaultApiContext;
    }

    /**
     * Static so that ConditionalResponseObserver can call it as its fallback, passing the view
     * model in. Data goes from getFileLive through the asLiveData mapping into a FunctionObserver
     * holding FileDetailsResponseHandler, which is given detailsLiveData to fill; a type-0
     * ResponseForwarder then copies each value into fileLiveData.
     */
    public static void loadFileFromServer(MediatorLiveData fileLiveData, FileDataViewModel fileDataViewModel) {
        ResponseForwarder responseForwarder = new ResponseForwarder(fileLiveData, 0);
        com.zoho.sdk.vault.providers.VaultApiContext vaultApiContext = fileDataViewModel.fileDataProvider;
        vaultApiContext.getClass();
        MediatorLiveData detailsLiveData = new MediatorLiveData();
        VaultApi vaultApi = vaultApiContext.vaultApi;
        long ownerId = fileDataViewModel.ownerId;
        long fileId = fileDataViewModel.fileId;
        LiveData<ApiResponse<VaultResponse<FileDetails>>> fileLive = vaultApi.getFileLive(ownerId, fileId);
        Intrinsics.checkNotNullParameter(fileLive, "<this>");
        MediatorLiveData source = ApiResultUtilsKt.asLiveData(fileLive, false, null, new app.secretview.OperationDetailsMapper(TextTransform.PASSTHROUGH), 3);
        com.zoho.sdk.vault.providers.FileDetailsResponseHandler handler = new com.zoho.sdk.vault.providers.FileDetailsResponseHandler(vaultApiContext, ownerId, fileId, detailsLiveData);
        detailsLiveData.addSource(source, new FunctionObserver(handler, 7));
        // MediatorLiveData sources are only active while the mediator has active observers, so
        // nothing reaches fileLiveData until it is observed.
        fileLiveData.addSource(detailsLiveData, responseForwarder);
    }

    public final MediatorLiveData getFile() {
        // The field is assigned before any load starts, so the loads below and any later call all
        // use the cached instance.
        if (this.cachedFile == null) {
            MediatorLiveData liveData = new MediatorLiveData();
            this.cachedFile = liveData;
            // With a local copy, ConditionalResponseObserver retries from the server on failure.
            // Offline, ResponseForwarder type 1 passes the cache result, success or error, on as
            // it is.
            if (VaultUtils.isOnline()) {
                File file = this.fileDataProvider.fileProvider.findSecretFile(this.ownerId, this.fileId);
                if (file.exists()) {
                    loadFromCache(liveData, new ConditionalResponseObserver(liveData, this));
                } else {
                    loadFileFromServer(liveData, this);
                }
            } else {
                loadFromCache(liveData, new ResponseForwarder(liveData, 1));
            }
        }
        MediatorLiveData result = this.cachedFile;
        Intrinsics.checkNotNull(result);
        return result;
    }

    public final void loadFromCache(MediatorLiveData liveData, Observer observer) {
        VaultFileStore fileStore = this.fileDataProvider.fileProvider;
        Context context = fileStore.pathProvider.context;
        // Gets either the decrypted content through FileContentCallback or an error from a catch
        // block. It is added as a source after the try, so errors set below reach the observer
        // too.
        MutableLiveData result = new MutableLiveData();
        File file = fileStore.findSecretFile(this.ownerId, this.fileId);
        try {
            // Lets the GeneralSecurityException handler below compile.
            if (false) {
                throw (GeneralSecurityException) null;
            }
            // The file is decrypted, decoded as text with Charsets.UTF_8 and parsed as JSON FileData
            // before the inner content is decrypted.
            FileData fileData = AppUtil.createBaseGsonBuilder().create().fromJson(new String(fileStore.readDecrypted(file), Charsets.UTF_8), FileData.class);
            String encryptedFile = fileData.getEncryptedFile();
            VaultKeyStore keyStore = fileStore.keyStore;
            boolean shared = fileData.isShared();
            FileContentCallback callback = new FileContentCallback(fileStore, fileData, result);
            // The key comes from the lock state and from whether the file is shared; the callback,
            // built with result, receives the decryption outcome.
            keyStore.vaultRepository.decrypt(encryptedFile, UserKeyHolder.resolveKey(keyStore.lockState, shared), true, callback);
        } catch (FileNotFoundException e) {
            ApiResponse.Companion companion = ApiResponse.Companion;
            String string = context.getString(R.string.login_page_loading_vault_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            result.setValue(companion.createError(new VaultError(string)));
        } catch (IOException e) {
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            ApiResponse.Companion companion2 = ApiResponse.Companion;
            String string2 = context.getString(R.string.vault_error_try_again_later);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            result.setValue(companion2.createError(new VaultError(string2)));
        } catch (GeneralSecurityException e) {
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            ApiResponse.Companion companion3 = ApiResponse.Companion;
            String string3 = context.getString(R.string.vault_error_try_again_later);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            result.setValue(companion3.createError(new VaultError(string3)));
        }
        liveData.addSource(result, observer);
    }
}

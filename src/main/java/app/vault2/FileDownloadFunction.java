/*
 * Handles a file-content response. On success it writes the bytes into the path provider's
 * directory, exposes the file through a FileProvider content URI and publishes a FileUriDetail; on
 * an error response it publishes that error. In both cases it first removes sourceData from
 * resultData, so one download yields one outcome. Null and any other response type are ignored.
 * Checked exceptions from file I/O pass on unwrapped through sneakyThrow.
 */
package app.vault2;



import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MediatorLiveData;

import com.zoho.sdk.vault.model.FileContent;
import com.zoho.sdk.vault.providers.VaultFileStore;
import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vault.access.PathProvider;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class FileDownloadFunction extends Lambda implements Function1 {
    public final MediatorLiveData resultData;
    public final MediatorLiveData sourceData;
    public final FileDataViewModel viewModel;
    public final android.content.Context context;

    public FileDownloadFunction(FileDataViewModel fileDataViewModel, android.content.Context context, MediatorLiveData resultData, MediatorLiveData sourceData) {
        super(1);
        this.viewModel = fileDataViewModel;
        this.context = context;
        this.resultData = resultData;
        this.sourceData = sourceData;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            FileContent fileContent;
            Unit unit = Unit.INSTANCE;
            ApiResponse apiResponse = (ApiResponse) obj;
            // A null value publishes nothing and leaves the source attached.
            if (apiResponse == null) {
                return unit;
            }
            boolean success = apiResponse instanceof ApiSuccessResponse;
            MediatorLiveData resultData = this.resultData;
            MediatorLiveData sourceData = this.sourceData;
            if (success) {
                ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) apiResponse;
                Object data = apiSuccessResponse.getData();
                // A success must carry FileContent; null data throws NullPointerException.
                Intrinsics.checkNotNull(data);
                fileContent = (FileContent) data;
                byte[] byteArray = fileContent.getByteArray();
                VaultFileStore vaultFileStore = this.viewModel.fileDataProvider.fileProvider;
                String fileName = fileContent.getFileName();
                android.content.Context context = this.context;
                Intrinsics.checkNotNullParameter(byteArray, "byteArray");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                PathProvider pathProvider = vaultFileStore.pathProvider;
                // mkdirs' result is not checked; if the directory can't be made, the
                // FileOutputStream below throws FileNotFoundException.
                pathProvider.getDirectory().mkdirs();
                // Keeps only the last path segment, e.g. "docs/report.pdf" becomes "report.pdf",
                // so the file is always written directly in the directory, replacing any file of
                // the same name.
                String safeName = new File(fileName).getName();
                File file = new File(pathProvider.getDirectory(), safeName);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // If the write fails, the stream is closed with the error attached and the error
                // is rethrown; after a successful write it is closed on the line after the try.
                try {
                    fileOutputStream.write(byteArray);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, e);
                    }
                }
                fileOutputStream.close();
                // Asks for the plain copy to be deleted when the virtual machine ends normally.
                file.deleteOnExit();
                // The authority is the package name plus a fixed suffix. It must match a
                // FileProvider whose paths cover this directory, or getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".openwithfileproviderfromacmevaultsdk", file);
                Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
                // Detached before publishing, so later emissions from sourceData can't overwrite
                // this result.
                resultData.removeSource(sourceData);
                ApiResponse.Companion companion = ApiResponse.Companion;
                // Lower-cased with the default locale, e.g. "Application/PDF" becomes
                // "application/pdf".
                String mimeType = fileContent.getMimeType().toLowerCase();
                Intrinsics.checkNotNullExpressionValue(mimeType, "toLowerCase(...)");
                String fileName2 = fileContent.getFileName();
                resultData.setValue(companion.createSuccess(new FileUriDetail(uri, mimeType, fileName2), apiSuccessResponse.getMessage()));
                return unit;
            } else if (!(apiResponse instanceof ApiErrorResponse)) {
                return unit;
            } else {
                resultData.removeSource(sourceData);
                resultData.setValue(ApiResponse.Companion.apiErrorResponse((ApiErrorResponse) apiResponse));
                return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

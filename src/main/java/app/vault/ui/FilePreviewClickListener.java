/*
 * Click handler for a FilePreviewActivity whose behaviour is picked by an int given at
 * construction. 0 starts loading and opening the view model's file, and any other value closes the
 * activity.
 */
package app.vault.ui;

import app.auth.ObserverAdapter;

import app.settings.FunctionObserver;

import android.view.View;


import com.zoho.accounts.lannovo.v2.ui.vault.base.FilePreviewActivity;

import app.vault2.FileDataViewModel;

import app.vault2.FileDownloadFunction;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;


public final class FilePreviewClickListener implements View.OnClickListener {
    public final int actionType;
    public final FilePreviewActivity activity;

    public FilePreviewClickListener(FilePreviewActivity filePreviewActivity, int i) {
        this.actionType = i;
        this.activity = filePreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilePreviewActivity activity = this.activity;
        switch (this.actionType) {
            case 0:
                FileDataViewModel fViewModel = activity.fileViewModel;
                // Kotlin lateinit check: clicking before the activity has set fileViewModel throws
                // UninitializedPropertyAccessException.
                if (fViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileViewModel");
                    throw null;
                }
                // Each click builds a fresh mediator that watches the view model's file through an
                // adapter around FileDownloadFunction.
                MediatorLiveData downloadingFile = new MediatorLiveData();
                androidx.lifecycle.MediatorLiveData viewFile = fViewModel.getFile();
                FileDownloadFunction downloadAndOpenFile = new FileDownloadFunction(fViewModel, activity, downloadingFile, viewFile);

                downloadingFile.addSource(viewFile, new ObserverAdapter(downloadAndOpenFile, 12));
                final FilePreviewResponseHandler responseHandler = new FilePreviewResponseHandler(activity, 1);

                // MediatorLiveData subscribes to its sources only while it has active observers.
                // The source added above therefore starts delivering once this activity-scoped
                // observer becomes active.
                downloadingFile.observe(activity, new FunctionObserver(responseHandler, 4));
                return;
            default:
                int state = FilePreviewActivity.DEFAULT_STATE;
                activity.finish();
                return;
        }
    }
}

package com.zoho.searchsdk.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zoho.searchsdk.ZohoOneSearchSDK;

/**
 * The background task ZohoOneSearchSDK.refreshWidgetData enqueues: it starts the widget data sync
 * when one is due (none in progress, and forced or late enough).
 */
public class WidgetDataSyncWorker extends Worker {

    public WidgetDataSyncWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        ZohoOneSearchSDK.checkAndSyncWidgetData();
        return ListenableWorker.Result.success();
    }
}

package com.zoho.searchsdk.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zoho.searchsdk.util.ZohoAppManager;

/**
 * Opens the store page of the service's app, to install or update it: the store app when there
 * is one, the store's web page otherwise.
 */
public class DownloadAppListner implements View.OnClickListener {

    private final Context context;
    private final String serviceName;

    public DownloadAppListner(Context context, String serviceName) {
        this.context = context;
        this.serviceName = serviceName;
    }

    @Override
    public void onClick(View view) {
        String appPackage = ZohoAppManager.getInstance(context).getAppPackageID(serviceName);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }
}

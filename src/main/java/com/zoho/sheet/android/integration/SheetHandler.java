/*
 * Public entry point to the package-private sheet API: an eagerly created singleton whose methods
 * forward their arguments unchanged to a SheetApiImpl, so callers never construct the
 * implementation themselves.
 */
package com.zoho.sheet.android.integration;

import android.app.Activity;
import android.content.Context;

public class SheetHandler {

    private static SheetHandler instance = new SheetHandler();
    /**
     * Typed as the interface, so the forwarding methods depend only on SheetApi's contract.
     */
    private SheetApi sheetApi = new SheetApiImpl();

    public static SheetHandler getInstance() {
        return instance;
    }

    public void openDocument(Activity activity, String resourceID, String documentType, String folderID, String zuid, String serviceType) {

        sheetApi.openDocument(activity, resourceID, documentType, folderID, zuid, serviceType);
    }

    public void createNewDocument(Activity activity, String folderID, String authzUserID, String serviceType) {

        sheetApi.createNewDocument(activity, folderID, authzUserID, serviceType);
    }

    public boolean isZohoSheetInstalled(Context context) {

        return sheetApi.isZohoSheetInstalled(context);
    }

    public void gotoPlayStoreListing(Context context) {

        sheetApi.gotoPlayStoreListing(context);
    }
}

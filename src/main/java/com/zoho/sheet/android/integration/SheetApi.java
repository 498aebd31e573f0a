/*
 * Declares how to open or create a spreadsheet in the separate sheet app, check whether it is
 * installed, and open its store listing.
 */
package com.zoho.sheet.android.integration;

import android.app.Activity;
import android.content.Context;

interface SheetApi {

    void openDocument(Activity activity, String resourceID, String documentType, String folderID, String zuid, String serviceType);

    void createNewDocument(Activity activity, String folderID, String authzUserID, String serviceType);

    boolean isZohoSheetInstalled(Context context);

    void gotoPlayStoreListing(Context context);

}

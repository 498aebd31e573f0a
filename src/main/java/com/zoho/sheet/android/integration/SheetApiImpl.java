/*
 * Launches the spreadsheet app through explicit intents: opening and creating both pack their IDs
 * into a nested Bundle, add the service type as a separate extra, and target the app's package.
 * Each launch needs Lollipop or later and the app installed; if either condition fails, the user
 * is sent to the store listing instead. Whether the app is present is detected through the package
 * manager's launch intent.
 */
package com.zoho.sheet.android.integration;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

class SheetApiImpl implements SheetApi {

    @Override
    public void openDocument(Activity activity, String resourceID, String documentType, String folderID, String zuid, String serviceType) {

        // FLAG_ACTIVITY_NEW_DOCUMENT exists only from Lollipop on, so older devices take the
        // store-listing branch even when the app is installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isZohoSheetInstalled(activity.getApplicationContext())) {
            Bundle spreadsheetProperties = new Bundle();
            spreadsheetProperties.putString(SheetApiConstants.KEY_RESID, resourceID);
            spreadsheetProperties.putString(SheetApiConstants.KEY_DOCUMENT_TYPE, documentType);
            spreadsheetProperties.putString(SheetApiConstants.KEY_FOLDER_ID, folderID);
            spreadsheetProperties.putString(SheetApiConstants.KEY_ZUID, zuid);

            Intent openSpreadSheetIntent = new Intent(SheetApiConstants.ACTION_OPEN_DOCUMENT);
            // Together these flags open the document in its own recents task, creating a new one
            // on every call rather than reusing an existing task.
            openSpreadSheetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            openSpreadSheetIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            openSpreadSheetIntent.putExtra(SheetApiConstants.KEY_SP_BUNDLE, spreadsheetProperties);
            openSpreadSheetIntent.putExtra(SheetApiConstants.KEY_SERVICE_TYPE, serviceType);
            // Restricting the intent to the app's package keeps any other app that declares the
            // same action from receiving it.
            openSpreadSheetIntent.setPackage(SheetApiConstants.ZOHO_SHEET_PACKAGE_NAME);
            activity.startActivity(openSpreadSheetIntent);
        } else {
            gotoPlayStoreListing(activity.getApplicationContext());
        }
    }

    @Override
    public void createNewDocument(Activity activity, String folderID, String authzUserID, String serviceType) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isZohoSheetInstalled(activity.getApplicationContext())) {
            Bundle spreadSheetProperties = new Bundle();
            // Only the folder and user go in the bundle; creation carries no resource ID or
            // document type.
            spreadSheetProperties.putString(SheetApiConstants.KEY_FOLDER_ID, folderID);
            spreadSheetProperties.putString(SheetApiConstants.KEY_ZUID, authzUserID);

            Intent createSpreadsheetIntent = new Intent(SheetApiConstants.ACTION_CREATE_DOCUMENT);

            createSpreadsheetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            createSpreadsheetIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            createSpreadsheetIntent.putExtra(SheetApiConstants.KEY_SP_BUNDLE, spreadSheetProperties);
            createSpreadsheetIntent.putExtra(SheetApiConstants.KEY_SERVICE_TYPE, serviceType);
            createSpreadsheetIntent.setPackage(SheetApiConstants.ZOHO_SHEET_PACKAGE_NAME);
            activity.startActivity(createSpreadsheetIntent);
        } else {
            gotoPlayStoreListing(activity.getApplicationContext());
        }
    }

    @Override
    public boolean isZohoSheetInstalled(Context context) {

        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity, so both cases count as not installed.
        return context.getPackageManager().getLaunchIntentForPackage(SheetApiConstants.ZOHO_SHEET_PACKAGE_NAME) != null;
    }

    @Override
    public void gotoPlayStoreListing(Context context) {

        Intent goToPlayIntent = new Intent(Intent.ACTION_VIEW);
        goToPlayIntent.setData(Uri.parse(SheetApiConstants.ZOHO_SHEET_PLAY_STORE_URL));
        // Callers pass an application context, which needs a new task to start an activity
        goToPlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(goToPlayIntent);
        } catch (ActivityNotFoundException e) {
            // No app on the device can show the store listing; nothing more to open.
        }
    }
}

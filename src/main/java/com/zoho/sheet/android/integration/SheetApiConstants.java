/*
 * Names the intent actions, extra keys, document-type values and package identifiers shared by the
 * sheet integration, so the sender and the receiving app agree on the same strings.
 */
package com.zoho.sheet.android.integration;

public interface SheetApiConstants {

    String KEY_RESID = "RESOURCE_ID";
    String KEY_ZUID = "Z_USERID";
    String KEY_FOLDER_ID = "FOLDER_ID";
    String KEY_SERVICE_TYPE = "SERVICE_TYPE";
    String KEY_DOCUMENT_TYPE = "DOCUMENT_TYPE";
    /**
     * Key of the Bundle that carries the resource, folder, user and document-type values inside
     * the intent.
     */
    String KEY_SP_BUNDLE = "SPREADSHEET_PROPERTIES_BUNDLE";

    String DOCUMENT_TYPE_NATIVE = "NATIVE";
    String DOCUMENT_TYPE_NON_NATIVE = "NON_NATIVE";

    String DOCS_INTENT_TYPE = "text/plain";

    String SERVICE_ZOHO_SEARCH = "SERVICE_ZOHO_SEARCH";

    String ACTION_OPEN_DOCUMENT = "com.zoho.sheet.android.OPEN_DOCUMENT";
    String ACTION_CREATE_DOCUMENT = "com.zoho.sheet.android.NEW_DOCUMENT";

    String ZOHO_SHEET_PLAY_STORE_URL = "market://details?id=com.zoho.sheet.android";
    String ZOHO_SHEET_PACKAGE_NAME = "com.zoho.sheet.android";
}

/*
 * Three fixed string labels: two contain spaces and one is in snake case, and matching is by exact
 * text.
 */
package com.zoho.searchsdk.constants;

@SuppressWarnings("WeakerAccess")
public class Tags {
    public static final String CONTACTS_SYNC = "Contacts Sync";
    public static final String WIDGET_DATA_SYNC = "Widget Data Sync";
    public static final String SERVICE_SETTINGS_FRAGEMENT = "service_settings";
}

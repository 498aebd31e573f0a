/*
 * Builds three lookup maps keyed by service name strings, filled once in a static initializer when
 * the class is first loaded. One map gives each name a display string from Android resources, one
 * gives names a number, and the third maps those numbers back to names. The initializer needs the
 * application context from ZohoOneSearchSDK at load time, so the SDK must hold a usable context
 * before any code touches this class.
 */
package com.zoho.searchsdk.constants;

import android.content.Context;

import com.zoho.search.android.client.constants.ZSClientServiceNameConstants;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;

import java.util.HashMap;

@SuppressWarnings({"WeakerAccess","unused"})
public class ServiceNameConstants extends ZSClientServiceNameConstants {

    public static final String SERVICE_NAME_KEY = "ServiceName";
    public static final String RADAR = "radar";
    public static HashMap<String, String> serviceNameVsDisplayName;
    public static HashMap<String, Integer> serviceNameVsID;
    public static HashMap<Integer, String> idVsServiceName;

    // Read during class initialization. If getString then fails, initialization fails and the
    // class stays unusable for the rest of the process.
    private static Context context = ZohoOneSearchSDK.getApplicationContext();

    static {
        // HashMap does not keep insertion order, so iterating any of these maps will not follow
        // the order in which entries are added below.
        serviceNameVsDisplayName = new HashMap<>();
        serviceNameVsID = new HashMap<>();
        idVsServiceName = new HashMap<>();

        // Display strings are resolved once here, in the context's locale at that moment, and a
        // later locale change leaves them as stored. This map has 23 names, including discussions,
        // writer, sheet, show and radar, which have no number in the two maps below.
        serviceNameVsDisplayName.put("all", context.getString(R.string.searchsdk_service_name_all));
        serviceNameVsDisplayName.put("crm", context.getString(R.string.searchsdk_service_name_crm));
        serviceNameVsDisplayName.put("mails", context.getString(R.string.searchsdk_service_name_mail));
        serviceNameVsDisplayName.put("cliq", context.getString(R.string.searchsdk_service_name_chat));
        serviceNameVsDisplayName.put("personalContacts", context.getString(R.string.searchsdk_service_name_contacts));
        serviceNameVsDisplayName.put("connect", context.getString(R.string.searchsdk_service_name_connect));
        serviceNameVsDisplayName.put("wiki", context.getString(R.string.searchsdk_service_name_wiki));
        serviceNameVsDisplayName.put("documents", context.getString(R.string.searchsdk_service_name_docs));
        serviceNameVsDisplayName.put("discussions", context.getString(R.string.searchsdk_service_name_discussions));
        serviceNameVsDisplayName.put("support", context.getString(R.string.searchsdk_service_name_desk));
        serviceNameVsDisplayName.put("people", context.getString(R.string.searchsdk_service_name_people));
        serviceNameVsDisplayName.put("writer", context.getString(R.string.searchsdk_service_name_writer));
        serviceNameVsDisplayName.put("sheet", context.getString(R.string.searchsdk_service_name_sheet));
        serviceNameVsDisplayName.put("show", context.getString(R.string.searchsdk_service_name_show));
        serviceNameVsDisplayName.put("website", context.getString(R.string.searchsdk_service_name_website));
        serviceNameVsDisplayName.put("creator", context.getString(R.string.searchsdk_service_name_creator));
        serviceNameVsDisplayName.put("reports", context.getString(R.string.searchsdk_service_name_reports));
        serviceNameVsDisplayName.put(ServiceNameConstants.RADAR, context.getString(R.string.searchsdk_service_name_radar));
        serviceNameVsDisplayName.put("books", context.getString(R.string.searchsdk_service_name_books));
        serviceNameVsDisplayName.put("invoice", context.getString(R.string.searchsdk_service_name_invoice));
        serviceNameVsDisplayName.put("campaigns", context.getString(R.string.searchsdk_service_name_campaigns));
        serviceNameVsDisplayName.put("connector", context.getString(R.string.searchsdk_service_name_connector));
        serviceNameVsDisplayName.put("workdrive", context.getString(R.string.searchsdk_service_name_workdrive));

        // Numbers run from 0 to 17 with no gaps. A name without an entry, such as "writer", gives
        // null from get, and unboxing that null into an int throws NullPointerException.
        serviceNameVsID.put("all", 0);
        serviceNameVsID.put("people", 1);
        serviceNameVsID.put("personalContacts", 2);
        serviceNameVsID.put("mails", 3);
        serviceNameVsID.put("cliq", 4);
        serviceNameVsID.put("connect", 5);
        serviceNameVsID.put("documents", 6);
        serviceNameVsID.put("crm", 7);
        serviceNameVsID.put("support", 8);
        serviceNameVsID.put("creator", 9);
        serviceNameVsID.put("reports", 10);
        serviceNameVsID.put("wiki", 11);
        serviceNameVsID.put("website", 12);
        serviceNameVsID.put("campaigns", 13);
        serviceNameVsID.put("books", 14);
        serviceNameVsID.put("invoice", 15);
        serviceNameVsID.put("connector", 16);
        serviceNameVsID.put("workdrive", 17);

        // Exact inverse of serviceNameVsID: for example, "crm" maps to 7 and 7 maps back to "crm".
        // Adding or renumbering a service means editing both maps the same way, or the round trip
        // breaks.
        idVsServiceName.put(0, "all");
        idVsServiceName.put(1, "people");
        idVsServiceName.put(2, "personalContacts");
        idVsServiceName.put(3, "mails");
        idVsServiceName.put(4, "cliq");
        idVsServiceName.put(5, "connect");
        idVsServiceName.put(6, "documents");
        idVsServiceName.put(7, "crm");
        idVsServiceName.put(8, "support");
        idVsServiceName.put(9, "creator");
        idVsServiceName.put(10, "reports");
        idVsServiceName.put(11, "wiki");
        idVsServiceName.put(12, "website");
        idVsServiceName.put(13, "campaigns");
        idVsServiceName.put(14, "books");
        idVsServiceName.put(15, "invoice");
        idVsServiceName.put(16, "connector");
        idVsServiceName.put(17, "workdrive");
    }
}

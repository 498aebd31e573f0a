/*
 * Builds request and deep-link URLs for the SDK's server calls. Server bases are read from string
 * resources and passed through getTransformedURl, and the other methods append fixed paths and
 * query parameters to those bases.
 */
package com.zoho.searchsdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.zoho.search.android.client.util.URLUtil;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.viewmodel.search.BooksResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectorResultViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class URLGenerators {

    /**
     * Initialized once when the class first loads; if the application context is null then,
     * context.getResources() throws and class initialization fails.
     */
    private static Context context = ZohoOneSearchSDK.getApplicationContext();
    private static Resources resources = context.getResources();
    

    /**
     * Example: zuid "123" gives the contacts server base +
     * "/file/download?fs=thumb&t=user&API=true&ID=123"; zuid is appended as given, without
     * encoding.
     */
    public static String getContactsImageURL(String zuid) {
        StringBuilder sb = new StringBuilder();
        sb.append(getContactsServerURL());
        sb.append(getContactsPhotoAPIPath());
        sb.append("?fs=thumb");
        sb.append("&t=user");
        sb.append("&API=true");
        sb.append("&ID=");
        sb.append(zuid);
        return sb.toString();
    }

    public static String getSearchServerURL() {
        return ZohoOneSearchSDK.getTransformedURl(resources.getString(R.string.searchsdk_search_server_url));
    }

    public static String getCliqServerURL() {
        return ZohoOneSearchSDK.getTransformedURl(resources.getString(R.string.searchsdk_cliq_intent_url));
    }

    public static String getContactsServerURL() {
        return ZohoOneSearchSDK.getTransformedURl(resources.getString(R.string.searchsdk_contacts_server_url));
    }
    public static String getDocsServerURL() {
        return ZohoOneSearchSDK.getTransformedURl(resources.getString(R.string.searchsdk_docs_intent_url));
    }

    public static String getCalloutApiUrl() {
        return getSearchServerURL()+"/api/v1/callout";
    }

    public static String getConnectServerURL() {
        return ZohoOneSearchSDK.getTransformedURl(resources.getString(R.string.searchsdk_connect_server_url));
    }

    /**
     * The base comes from URLUtil.getSearchServerURL, not this class's transformed
     * getSearchServerURL. Each parameter string starts with "&", which works because the fixed
     * path already opens the query with "?action=getFile".
     */
    public static String getConnectorPDFCalloutURL(ConnectorResultViewModel resultViewModel,String token) {
        String serverUrl = URLUtil.getSearchServerURL();
        String appIDQuery = "&app_id=" + token;
        String objectIDQuery = "&object_id="+ resultViewModel.getObjectId();
        String dsIDQuery = "&ds_id="+ resultViewModel.getConnetorId();

        return serverUrl + "/esearch/preview?action=getFile" +appIDQuery+objectIDQuery+"&field_name=pdfsource"+dsIDQuery;
    }

    /**
     * Example: start 0, limit 20, query "a b", personal true gives search base +
     * "/api/v1/widgetdata/servicedata?action=fetchPersonalContacts&start=0&limit=20&query=a+b"; a
     * null query leaves out the query parameter.
     */
    public static String getContactsFetchURL(int start, int limit, String query, boolean personal) {
        StringBuilder sb = new StringBuilder();
        sb.append(getSearchServerURL());
        sb.append("/api/v1");
        sb.append("/widgetdata/servicedata");
        sb.append("?action=");
        if(personal) {
            sb.append("fetchPersonalContacts");
        } else {
            sb.append("fetchOrgContacts");
        }
        sb.append("&start=");
        sb.append(start);
        sb.append("&limit=");
        sb.append(limit);
        if (query != null) {
            // The query is form-encoded as UTF-8, which every Java platform supports, so the catch
            // is not expected to run.
            try {
                sb.append("&query=");
                sb.append(URLEncoder.encode(query, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Maps three module names to their route names and keeps any other as is, then picks one of
     * two fixed hosts by whether product equals "books". Example: module "estimates", entity ID
     * "42" and orgID "7" give host + "/switch?organization_id=7&redirect_url=/app#/quotes/42". A
     * null product or module throws NullPointerException.
     */
    public static String getBookCallOutURL(String product,BooksResultViewModel booksResultViewModel,String orgID){

        String temp = booksResultViewModel.getModule();
        switch (temp){
            case "estimates":
                temp = "quotes";
                break;
            case "customerpayments":
                temp = "paymentsreceived";
                break;
            case "recurring_invoices":
                temp = "recurringinvoices";
                break;
            default:
                temp = booksResultViewModel.getModule();
                break;
        }
        String serverURL = product.equals("books") ? "https://books.zoho.com" : "https://invoice.zoho.com";
        serverURL = ZohoOneSearchSDK.getTransformedURl(serverURL);
        String fillURL = "/switch?organization_id="+orgID+"&redirect_url=/app#/" + temp +"/"+booksResultViewModel.getEntityID();

        return serverURL + fillURL;
    }

    public static Uri getFeedBackURLForConnectorNoResults(){
       return Uri.parse("https://zfrmz.com/A6xNgHXmAJCjGSst94IN");
    }

    public static String getContactsPhotoAPIPath() {
        return "/file/download";
    }
}

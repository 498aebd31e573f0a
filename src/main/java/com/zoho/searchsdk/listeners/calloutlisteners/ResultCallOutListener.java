/*
 * Opens a search result in the service's own app when clicked, after checking that the app is
 * installed and recent enough, and shows an install or update prompt otherwise. handleRedirection
 * logs the event and starts from the view model's deep-link URI. Per service, it then either swaps
 * in a URI built by a helper or launches the app directly. A non-null URI is then started as an
 * ACTION_VIEW intent restricted to the service's package. Some helpers read per-portal metadata
 * cached in SearchResultsHolder, so portalID must match the portal the result came from.
 */
package com.zoho.searchsdk.listeners.calloutlisteners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.search.android.client.model.search.metadata.BooksMetaData;
import com.zoho.search.android.client.model.search.metadata.ConnectMetaData;
import com.zoho.search.android.client.model.search.results.ConnectResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.DownloadAppListner;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.util.ZohoAppManager;
import com.zoho.searchsdk.viewmodel.search.BooksResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ChatResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.DocsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.sheet.android.integration.SheetHandler;

public class ResultCallOutListener implements View.OnClickListener {

    private Context context;
    private ResultViewModel resultViewModel;
    private String service_name;
    /**
     * Dismissed after the click when set; null for the constructors that take no dialog.
     */
    private BottomSheetDialog dialog;
    private String portalID;
    private ActionContext actionContext;

    public ResultCallOutListener(Context context, ResultViewModel resultViewModel, String service_name, String portalID, ActionContext actionContext) {
        this.context = context;
        this.resultViewModel = resultViewModel;
        this.service_name = service_name;
        this.portalID = portalID;
        this.dialog = null;
        this.actionContext = actionContext;
    }

    public ResultCallOutListener(Context context, ResultViewModel resultViewModel, String service_name, String portalID, BottomSheetDialog dialog, ActionContext actionContext) {
        this.context = context;
        this.resultViewModel = resultViewModel;
        this.service_name = service_name;
        this.portalID = portalID;
        this.dialog = dialog;
        this.actionContext = actionContext;
    }

    /**
     * Takes the service name from the view model; portalID, dialog and actionContext stay null.
     */
    public ResultCallOutListener(Context context, ResultViewModel resultViewModel) {
        this.context = context;
        this.resultViewModel = resultViewModel;
        service_name = resultViewModel.getServiceName();
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed after the redirection attempt, whatever its outcome.
        handleRedirection(view);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void handleRedirection(View v) {
        if (ZohoAppManager.getInstance(context).isAppInstalled(service_name)) {
            if (ZohoAppManager.getInstance(context).minVerReqInstalled(service_name)) {
                // The open is logged before launching, so it is recorded even if no activity
                // handles the intent.
                EventTracker.openSearchResultInOtherApp(service_name, actionContext);
                try {
                    Uri calloutURI = resultViewModel.getDeepLinkingURI();
                    // Services without a case use the view model's deep-link URI unchanged.
                    switch (service_name) {

                        case "radar":
                            calloutURI = radarCallOut();
                            break;

                        case "show":
                            showCallout();
                            break;

                        case "sheet":
                            DocsResultViewModel resultViewModel = (DocsResultViewModel) this.resultViewModel;
                            // The context must be an Activity for the document handler's cast.
                            SheetHandler.getInstance().openDocument((Activity) context, resultViewModel.getEntityID(), "NATIVE", null, ZohoOneSearchSDK.getCurrentUserZuid(), "SERVICE_ZOHO_SEARCH");
                            break;

                        case "cliq":
                            chatCallout();
                            break;

                        case "books":
                        case "invoice":
                            // Both services go through one builder, which gets the service name
                            // and reads the metadata cached under it.
                            calloutURI = booksCallOut(service_name);
                            break;

                        case "connect":
                            calloutURI = connectCallOut();
                            break;
                    }
                    // A null URI, as returned by connectCallOut when no metadata is cached, starts
                    // nothing here.
                    if (calloutURI != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, calloutURI);
                        // NEW_TASK lets the launch work from a context that is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Pinning the package sends the URI only to the service's own app rather
                        // than to any app handling the scheme.
                        intent.setPackage(ZohoAppManager.getInstance(context).getAppPackageID(service_name));
                        context.startActivity(intent);
                    }

                } catch (ActivityNotFoundException e) {
                    // Reached when any launch in the try block, including those inside the helper
                    // methods, finds no handling activity.
                    StatusBarUtils.displayStatusWithDismiss(v,
                            context.getString(R.string.searchsdk_error_no_preview_available));
                }
            } else {
                // Installed but below the minimum version: the prompt offers an update through the
                // download listener.
                StatusBarUtils.displayStatusWithAction(v,
                        ZOSUtil.getUpdateMsg(service_name),
                        context.getString(R.string.searchsdk_update_now_action),
                        new DownloadAppListner(context, service_name));
            }
        } else {
            // Not installed: the prompt offers a download.
            StatusBarUtils.displayStatusWithAction(v,
                    ZOSUtil.getDownloadMsg(service_name),
                    context.getString(R.string.searchsdk_quick_actions_download_app),
                    new DownloadAppListner(context, service_name));
        }

    }

    /**
     * Builds a deep link with portalID under orgId and the result's entity ID under ticketId, e.g.
     * ?orgId=P&ticketId=T; the result must be a DeskResultViewModel.
     */
    private Uri radarCallOut() {
        DeskResultViewModel deskResultViewModel = (DeskResultViewModel) this.resultViewModel;
        String orgID = "orgId=" + portalID;
        String ticketID = "&ticketId=" + deskResultViewModel.getEntityID();
        Uri calloutURI = Uri.parse("zohodeskradar://?"
                + orgID + ticketID);
        return calloutURI;
    }

    /**
     * Launches directly through an implicit intent action carrying the entity ID as resourceId,
     * and returns nothing, so the caller's URI stays as it was set before the switch.
     */
    private void showCallout() throws ActivityNotFoundException {
        DocsResultViewModel docsResultViewModel = (DocsResultViewModel) this.resultViewModel;
        Intent showDoc = new Intent("com.zoho.show.app");
        showDoc.putExtra("resourceId", docsResultViewModel.getEntityID());
        showDoc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(showDoc);
    }

    /**
     * Opens the chat app's scheme with the entity ID as pushchid; msgtime is added only for a
     * positive message time, so a time of 0 sends no msgtime extra.
     */
    private void chatCallout() throws ActivityNotFoundException {
        ChatResultViewModel chatResultViewModel = (ChatResultViewModel) this.resultViewModel;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("zohocliq://"));
        Bundle bundle = new Bundle();
        bundle.putString("pushchid", chatResultViewModel.getEntityID());
        long timeInMillSec = chatResultViewModel.getMessageTimeinMillSec();
        if (timeInMillSec > 0L) {
            bundle.putLong("msgtime", timeInMillSec);
        }
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reads the org ID from the metadata cached for this service and portal; the result must be a
     * BooksResultViewModel.
     */
    private Uri booksCallOut(String service_name) throws ActivityNotFoundException {
        BooksMetaData booksMetaData =
                (BooksMetaData) SearchResultsHolder.getInstance().getMetaData(service_name, portalID);
        String deepLinkURL = URLGenerators.getBookCallOutURL(service_name,
                ((BooksResultViewModel) resultViewModel),
                booksMetaData.getOrgID());
        return Uri.parse(deepLinkURL);
    }

    private Uri connectCallOut() throws ActivityNotFoundException {
        ConnectResultViewModel resultViewModel = (ConnectResultViewModel) this.resultViewModel;
        ConnectMetaData metaData = (ConnectMetaData) SearchResultsHolder.getInstance().getMetaData("connect", portalID);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("zohoconnect://");
        if (resultViewModel.getPostType() == ConnectResult.PostType.FEEDS) {
            stringBuilder.append("sid");
        } else {
            stringBuilder.append("bid");
        }
        stringBuilder.append("/" + resultViewModel.getEntityID());
        // No link is built when no Connect metadata is cached for this portal.
        if (metaData == null) {
            return null;
        }
        stringBuilder.append("/" + metaData.getNetworkId());
        // The result URL is encoded, so its own query characters stay inside the url parameter.
        stringBuilder.append("?url=" + Uri.encode(resultViewModel.getUrl()));

        return Uri.parse(stringBuilder.toString());
    }
}

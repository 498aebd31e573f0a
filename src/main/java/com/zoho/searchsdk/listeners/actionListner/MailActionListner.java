/*
 * Click handler that opens one cached mail search result in the installed mail app, or prompts to
 * install or update that app. It first checks that the app is installed and meets the minimum
 * version. It then reads the result at the stored portal and position from SearchResultsHolder and
 * launches an ACTION_VIEW intent. That intent's URI carries the current user's ID, the account,
 * message and folder IDs, and the requested action.
 */
package com.zoho.searchsdk.listeners.actionListner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.DownloadAppListner;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.util.ZohoAppManager;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;

public class MailActionListner implements View.OnClickListener {

    private int position;
    private Context context;
    private String portalID;
    private SearchResultsHolder searchResultsHolder;
    private String service_name;
    private String action;

    public MailActionListner(Context context, String portalID, int position, String action) {
        this.context = context;
        this.position = position;
        this.portalID = portalID;
        this.action = action;
        searchResultsHolder = SearchResultsHolder.getInstance();
        // Fixed key used both for the app checks and for the result lookup in the holder.
        service_name = "mails";
    }

    @Override
    public void onClick(View view) {
        handleRedirection(view);
    }

    public void handleRedirection(View v) {
        if (ZohoAppManager.getInstance(context).isAppInstalled(service_name)) {
            if (ZohoAppManager.getInstance(context).minVerReqInstalled(service_name)) {
                // The result cached under this service, portal and position must be a
                // MailResultViewModel, or the cast throws.
                MailResultViewModel mailResultViewModel = (MailResultViewModel) searchResultsHolder.getResult(service_name, portalID, position);
                String zuidQuery = "zuId=" + ZohoOneSearchSDK.getCurrentUserZuid();
                String accID = "&accId=" + mailResultViewModel.getAccountID();
                String messageID = "&messageId=" + mailResultViewModel.getEntityID();
                String folderID = "&folderId=" + mailResultViewModel.getFolderId();
                String action = "&action=" + this.action;
                // Builds a query such as ?zuId=U&accId=A&messageId=M&folderId=F&action=X on the
                // mail app's scheme, with each value concatenated as it is.
                Uri zohoMailCallout = Uri.parse("zohomail://?"
                        + zuidQuery + accID + messageID + folderID + action);
                Intent zohoMail = new Intent(Intent.ACTION_VIEW, zohoMailCallout);
                context.startActivity(zohoMail);

            } else {
                // Installed but older than the minimum version: the prompt's action goes through
                // the download listener to update the app.
                StatusBarUtils.displayStatusWithAction(v,
                        ZOSUtil.getUpdateMsg(service_name),
                        context.getString(R.string.searchsdk_update_now_action),
                        new DownloadAppListner(context, service_name));
            }
        } else {
            // Not installed: the same listener is offered with the download wording.
            StatusBarUtils.displayStatusWithAction(v,
                    ZOSUtil.getDownloadMsg(service_name),
                    context.getString(R.string.searchsdk_quick_actions_download_app),
                    new DownloadAppListner(context, service_name));
        }

    }
}

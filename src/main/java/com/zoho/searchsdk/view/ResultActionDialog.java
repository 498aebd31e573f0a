/*
 * Shows a bottom sheet that lists the quick actions QuickActionAdapter builds for one result view
 * model. It runs the chosen action through an inline listener that switches on its action ID. Each
 * branch hands off to a helper for sharing, adding a contact, copying, chatting, opening the
 * parent or "radar" app, calling, mailing or following a mail deep link. Actions bound to an app
 * check installation and minimum version through ZohoAppManager first. Every click ends by
 * cancelling the sheet.
 */
package com.zoho.searchsdk.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.actions.ContactActionObject;
import com.zoho.searchsdk.actions.QuickActionAdapter;
import com.zoho.searchsdk.actions.ResultActionObject;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.listeners.DownloadAppListner;
import com.zoho.searchsdk.listeners.actionListner.ActionClickListener;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.util.ZohoAppManager;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

public class ResultActionDialog {

    private BottomSheetDialog bottomSheetDialog;
    private String serviceName, portalID;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    private Context context;
    private ResultViewModel resultViewModel;
    private ZOSTextView title;

    /**
     * The portal ID and service name are read from the model here, so resultViewModel must be
     * non-null at construction.
     */
    public ResultActionDialog(Context context, ResultViewModel resultViewModel) {
        this.resultViewModel = resultViewModel;
        portalID = resultViewModel.getPortalID();
        this.serviceName = resultViewModel.getServiceName();
        this.context = context;
        bottomSheetDialog = new BottomSheetDialog(context);
        inflater = LayoutInflater.from(context);
    }

    public void showDialog() {
        if (resultViewModel != null) {
            View sheetView = inflater.inflate(R.layout.searchsdk_action_dialog, null);
            bottomSheetDialog.setContentView(sheetView);

            recyclerView = sheetView.findViewById(R.id.action_recycler_view);
            title = sheetView.findViewById(R.id.title);
            title.checkAndSetText(resultViewModel.getTitle());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // The list's size does not depend on adapter contents, which lets RecyclerView skip
            // relayout when items change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(new QuickActionAdapter(context, resultViewModel, new ActionClickListener() {
                @Override
                public void onActionClickListener(ResultActionObject action) {
                    // An ID with no matching case does nothing except close the sheet below.
                    switch (action.getActionID()) {
                        case 212:
                            ResultActionUtil.showShareSheet(context, action.getNeededResource());
                            break;
                        case 213:
                            Object actionObject = action.getActionObject();
                            // If the action object is not a ContactActionObject, the click only
                            // closes the sheet.
                            if (actionObject instanceof ContactActionObject) {
                                ResultActionUtil.addContact(context, (ContactActionObject) actionObject);
                            }
                            break;
                        case 210:
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The clip gets an empty label; only the needed resource text is
                            // copied.
                            ClipData clip = ClipData.newPlainText("", action.getNeededResource());
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(context, R.string.searchsdk_link_copy_msg, Toast.LENGTH_LONG).show();
                            break;
                        case 206:
                            // The chat event is tracked whether the "cliq" app opens or the store
                            // redirect runs.
                            if (ZohoAppManager.getInstance(context).isAppInstalled("cliq")) {
                                DeepLinkingUtil.openChatForZUID(context, action.getNeededResource());
                            } else {
                                DeepLinkingUtil.redirectToPlayStore(context, "cliq");
                            }
                            EventTracker.startChat(ActionContext.QuickAction);
                            break;
                        case 207:
                            // Same install and minimum-version ladder as the parent-app rows; an
                            // outdated app gets an update prompt anchored on the recycler view.
                            if (ZohoAppManager.getInstance(context).isAppInstalled(serviceName)) {
                                if (ZohoAppManager.getInstance(context).minVerReqInstalled(serviceName)) {
                                    DeepLinkingUtil.handleRedirectionToParentApp(context, resultViewModel);
                                } else {
                                    StatusBarUtils.displayStatusWithAction(recyclerView, ZOSUtil.getUpdateMsg(serviceName), context.getString(R.string.searchsdk_update_now_action), new DownloadAppListner(context, serviceName));
                                }
                            } else {
                                DeepLinkingUtil.redirectToPlayStore(context, serviceName);
                            }
                            break;
                        case 211:
                            if (ZohoAppManager.getInstance(context).isAppInstalled("radar")) {
                                if (ZohoAppManager.getInstance(context).minVerReqInstalled("radar")) {
                                    // This case casts the model to DeskResultViewModel, and a null
                                    // URI does nothing.
                                    Uri uri = ((DeskResultViewModel) resultViewModel).getDeepLinkingURIForRadarApp();
                                    if (uri != null) {
                                        // Opens the link in the Radar app only, or its store page
                                        // when no Radar activity takes it.
                                        DeepLinkingUtil.handleRedirection(context, "radar", uri);
                                    }
                                } else {
                                    StatusBarUtils.displayStatusWithAction(recyclerView, ZOSUtil.getUpdateMsg("radar"), context.getString(R.string.searchsdk_update_now_action), new DownloadAppListner(context, "radar"));
                                }
                            } else {
                                DeepLinkingUtil.redirectToPlayStore(context, "radar");
                            }
                            break;
                        case 205:
                            // The context is cast to Activity, so this dialog must be built with
                            // an Activity for the call action.
                            IntentActionHandler.startCallIntent(context, (Activity) context, resultViewModel.getMobileNumber());
                            EventTracker.makeCall(ActionContext.QuickAction);
                            break;
                        case 201:
                            // The result title is passed as the third argument, and the last two
                            // arguments are null.
                            IntentActionHandler.startSendMailIntent(context, resultViewModel.getEmailID(), resultViewModel.getTitle(), null, null);
                            EventTracker.sendMail(ActionContext.QuickAction);
                            break;
                        case 202:
                        case 203:
                        case 204:
                            // This local variable shadows the field and casts it to
                            // MailResultViewModel; the needed resource picks which deep link is
                            // built.
                            MailResultViewModel resultViewModel = (MailResultViewModel)ResultActionDialog.this.resultViewModel;
                            DeepLinkingUtil.handleRedirection(context, serviceName, resultViewModel.getDeepLinkingURIForActions(action.getNeededResource()));
                            break;
                    }
                    // cancel runs any cancel listener on the dialog before dismissing it, after
                    // every branch including unmatched IDs.
                    bottomSheetDialog.cancel();
                }
            }));
            bottomSheetDialog.show();
        }
    }
}

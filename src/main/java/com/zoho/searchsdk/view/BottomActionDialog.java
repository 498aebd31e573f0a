/*
 * Builds and shows a bottom sheet of quick-action rows for one cached search result, found by
 * service name, portal and position. showDialog inflates the sheet, binds its menu container,
 * fills it through setActions and then shows it. setActions picks rows by service name. For rows
 * tied to a parent app, it asks ZohoAppManager whether the app is installed and new enough, and
 * adds an open, update or install row to match. Every row is inflated from the same menu layout
 * and appended to action_menu_layout. The click listeners receive mBottomSheetDialog so they can
 * close the sheet.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.listeners.DownloadAppListner;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZohoAppManager;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;

public class BottomActionDialog {
    private BottomSheetDialog mBottomSheetDialog;
    private LinearLayout action_menu_layout;
    private String serviceName, portal;
    private LayoutInflater inflater;

    /**
     * Index of the result inside SearchResultsHolder; it is always used together with serviceName
     * and portal to fetch that result again.
     */
    private int position;
    private SearchResultsHolder searchResultsHolder;
    private Context context;

    /**
     * The constructor only stores its inputs and creates the dialog; no views exist until
     * showDialog runs.
     */
    BottomActionDialog(Context context, String serviceName, String portal, int position) {
        this.serviceName = serviceName;
        this.portal = portal;
        mBottomSheetDialog = new BottomSheetDialog(context);
        inflater = LayoutInflater.from(context);
        searchResultsHolder = SearchResultsHolder.getInstance();
        this.context = context;
        this.position = position;
    }

    void showDialog() {
            View sheetView = inflater.inflate(R.layout.searchsdk_bottom_action_dialog, null);
            action_menu_layout = sheetView.findViewById(R.id.bottom_menu_layout);
            ImageView close = sheetView.findViewById(R.id.close_quick_actions);
            // setActions writes into action_menu_layout, so it must come after that field is
            // assigned from the inflated sheet.
            setActions();
            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBottomSheetDialog.dismiss();
                }
            });
    }

    private void setActions() {
        // Clearing first means a repeated showDialog call rebuilds the rows instead of stacking a
        // second copy.
        action_menu_layout.removeAllViews();

        String module_id;
        // A null serviceName makes this String switch throw NullPointerException.
        switch (serviceName) {
            // These services get only the parent-app row, which is open, update or install
            // depending on the installed app.
            case "cliq":
            case "show":
            case "writer":
            case "documents":
            case "sheet":
            case "reports":
            case "creator":
                parentAppHandleAction();
                break;
            // For "support", module_id "1" gives three rows: open here, the parent-app row and a
            // "radar" row. Module_id "3" gives the first two rows. Any other module_id gives only
            // the open-here row.
            case "support":
                addOpenInThisAppMenu();
                // The cached result must be a DeskResultViewModel, and getModule_id must not
                // return null, because equals is called on it.
                DeskResultViewModel model = (DeskResultViewModel) searchResultsHolder.getResult(serviceName, portal, position);
                module_id = model.getModule_id();
                if(module_id.equals("1") || module_id.equals("3"))
                {
                    if (isAppInstalled()) {
                        if (isMinVersionInstalled()) {
                            openInParentAppAction();
                        } else {
                            addupDateAppAction();
                        }
                    } else {
                        addInstallAppAction(R.drawable.searchsdk_service_desk_colored);
                    }
                }
                if(module_id.equals("1"))
                {
                    if (isAppInstalled("radar")) {
                        if (isMinVersionInstalled("radar")) {
                            // This label is a fixed literal and is not built from a string
                            // resource like the other labels.
                            openInParentAppAction("Open in Radar for Zoho Desk ", "radar");
                        } else
                        {
                            addupDateAppAction("radar");
                        }
                    } else {
                        addInstallAppAction(R.drawable.searchsdk_radar_logo, "radar");
                    }
                }
                break;
            // These services get the open-here row first, then the parent-app row.
            case "mails":
            case "campaigns":
            case "crm":
            case "people":
            case "connect":
                addOpenInThisAppMenu();
                parentAppHandleAction();
                break;
            case "wiki":
            case "personalContacts":
            case "website":
                addOpenInThisAppMenu();
                break;
            // An unlisted service leaves the menu empty, so the sheet shows only its close button.
            default:
                break;
        }
    }

    /**
     * Three-way choice: installed and new enough opens the app, installed but too old offers an
     * update, and not installed offers an install.
     */
    private void parentAppHandleAction() {
        if (isAppInstalled()) {
            if (isMinVersionInstalled()) {
                openInParentAppAction();
            } else {
                addupDateAppAction();
            }
        } else {
            // The app is not installed, so there is no app logo to load; the service's bundled
            // icon from ZOSServiceUtil is used instead.
            addInstallAppAction( ZOSServiceUtil.getIconResID(serviceName));
        }
    }

    /**
     * Label is the localized prefix, a space, then the display name mapped from serviceName.
     */
    private String openInParentAppMessageBuilder() {
        return context.getString(R.string.searchsdk_quick_actions_open_parent_app)
                + " " + ServiceNameConstants.serviceNameVsDisplayName.get(serviceName);
    }

    /**
     * The no-argument builders forward the field serviceName to their overloads.
     */
    private String installAppMessageBuilder() {
        return installAppMessageBuilder(serviceName);
    }

    private String installAppMessageBuilder(String serviceName) {
        return context.getString(R.string.searchsdk_quick_actions_install_app) + " " + ServiceNameConstants.serviceNameVsDisplayName.get(serviceName);
    }

    private String updateAppMessageBuilder() {
        return updateAppMessageBuilder(serviceName);
    }

    private String updateAppMessageBuilder(String serviceName) {
        return context.getString(R.string.searchsdk_update_message) + " " + ServiceNameConstants.serviceNameVsDisplayName.get(serviceName);
    }

    /**
     * The row shows the installed app's logo, and its listener gets the cached result plus the
     * QuickAction context.
     */
    private void openInParentAppAction() {
        addMenu(openInParentAppMessageBuilder()).setOnClickListener(new ResultCallOutListener(context, searchResultsHolder.getResult(serviceName, portal, position), serviceName, portal, mBottomSheetDialog, ActionContext.QuickAction));
    }

    private void openInParentAppAction(String msg, String serviceName) {
        // The result is looked up under the field this.serviceName, while the parameter
        // serviceName goes to the listener and picks the logo.
        addMenu(msg, serviceName).setOnClickListener(new ResultCallOutListener(context, searchResultsHolder.getResult(this.serviceName, portal, position), serviceName, portal, mBottomSheetDialog, ActionContext.QuickAction));
    }

    /**
     * This row uses the host logo from ZohoOneSearchSDK, and its listener gets the position rather
     * than the result object.
     */
    private void addOpenInThisAppMenu() {
        addMenu(ZohoOneSearchSDK.getAppLogoResourceId(), context.getString(R.string.searchsdk_quick_actions_open_in_same_app)).setOnClickListener(new SDKCalloutListener(context, position, serviceName, portal, mBottomSheetDialog));
    }

    private void addInstallAppAction(int iconResID) {
        addInstallAppAction(iconResID, serviceName);
    }

    private void addInstallAppAction(int iconResID, String serviceName) {
        // Install and update rows share DownloadAppListner, keyed by the service that needs
        // installing.
        addMenu(iconResID, installAppMessageBuilder(serviceName)).setOnClickListener(new DownloadAppListner(context, serviceName));
    }

    private void addupDateAppAction() {
        addupDateAppAction(serviceName);
    }

    private void addupDateAppAction(String serviceName) {
        // An update row means the app is installed, so addMenu(String, String) can load that app's
        // own logo.
        addMenu(updateAppMessageBuilder(serviceName), serviceName).setOnClickListener(new DownloadAppListner(context, serviceName));
    }

    /**
     * Inflated with a null parent and then added to the menu, so each row takes the container's
     * default layout params.
     */
    private View addMenu(int id, String name) {
        View actionItem = inflater.inflate(R.layout.searchsdk_bottom_menu, null);
        TextView textView = actionItem.findViewById(R.id.text);
        textView.setText(name);
        ImageView img = actionItem.findViewById(R.id.image);
        img.setImageResource(id);
        action_menu_layout.addView(actionItem);
        return actionItem;
    }

    private View addMenu(String name) {
        View actionItem = inflater.inflate(R.layout.searchsdk_bottom_menu, null);
        TextView textView = actionItem.findViewById(R.id.text);
        textView.setText(name);
        ImageView img = actionItem.findViewById(R.id.image);
        // If no logo is found, the image keeps whatever the row layout defines.
        Drawable drawable = ZohoAppManager.getInstance(context).getAppLogo(serviceName);
        if (drawable != null) {
            img.setImageDrawable(drawable);
        }
        action_menu_layout.addView(actionItem);
        return actionItem;
    }

   /**
    * Same as addMenu(String) except that the logo comes from the given service name instead of the
    * field.
    */
   private View addMenu(String msg, String additional_serviceName) {
        View actionItem = inflater.inflate(R.layout.searchsdk_bottom_menu, null);
        TextView textView = actionItem.findViewById(R.id.text);
        textView.setText(msg);
        ImageView img = actionItem.findViewById(R.id.image);
        Drawable drawable = ZohoAppManager.getInstance(context).getAppLogo(additional_serviceName);
        if (drawable != null) {
            img.setImageDrawable(drawable);
        }
        action_menu_layout.addView(actionItem);
        return actionItem;
    }

    /**
     * The no-argument checks use the field serviceName; the overloads check any named service.
     */
    private boolean isAppInstalled() {
        return ZohoAppManager.getInstance(context).isAppInstalled(serviceName);
    }

    private boolean isAppInstalled(String serviceName) {
        return ZohoAppManager.getInstance(context).isAppInstalled(serviceName);
    }

    private boolean isMinVersionInstalled() {
        return ZohoAppManager.getInstance(context).minVerReqInstalled(serviceName);
    }

    private boolean isMinVersionInstalled(String serviceName) {
        return ZohoAppManager.getInstance(context).minVerReqInstalled(serviceName);
    }

}

package com.zoho.searchsdk.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

/**
 * Opens a result, a chat or a store page in the Zoho app it belongs to.
 */
public class DeepLinkingUtil {

    /**
     * Opens the link in the service's app only.
     */
    public static void handleRedirection(Context context, String serviceName, Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(ZohoAppManager.getInstance(context).getAppPackageID(serviceName));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            redirectToPlayStore(context, serviceName);
        }
    }

    /**
     * Opens the result in the app of its service.
     */
    public static void handleRedirectionToParentApp(Context context, ResultViewModel resultViewModel) {
        handleRedirection(context, resultViewModel.getServiceName(), resultViewModel.getDeepLinkingURI());
    }

    /**
     * Opens a chat with the user in Cliq.
     */
    public static void openChatForZUID(Context context, String zuid) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(ZohoAppManager.getInstance(context).getAppPackageID("cliq"));
        if (intent == null) {
            redirectToPlayStore(context, "cliq");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("zuid", zuid);
        bundle.putString("addgroup", "");
        intent.putExtras(bundle);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the store page of the service's app: the store app when there is one, the store's
     * web page otherwise.
     */
    public static void redirectToPlayStore(Context context, String serviceName) {
        String appPackage = ZohoAppManager.getInstance(context).getAppPackageID(serviceName);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

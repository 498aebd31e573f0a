package com.zoho.search.android.client.util;

import android.net.Uri;

import com.zoho.search.android.client.util.URLUtil;
import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.constants.APIPathConstants;

/**
 * The search server's download link of a mail's attachment, built the way the mail callout's
 * request names the mail (its account and message) plus the attachment's index and file name.
 */
public class AttachmentURLGenerator {

    public static Uri createDownloadURL(long accountID, String messageID, String fileName, String attachmentIndex) {
        return Uri.parse(URLUtil.getSearchServerURL() + APIPathConstants.CALLOUT_ATTACHMENT_API).buildUpon()
                .appendQueryParameter("appPackage", ZSClientSDK.getAppPackageName())
                .appendQueryParameter("appPlatform", "Android")
                .appendQueryParameter("searchType", "mails")
                .appendQueryParameter("msgId", messageID)
                .appendQueryParameter("accId", String.valueOf(accountID))
                .appendQueryParameter("attachIndex", attachmentIndex)
                .appendQueryParameter("fileName", fileName)
                .build();
    }
}

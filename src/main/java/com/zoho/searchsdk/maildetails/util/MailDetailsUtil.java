/*
 * Static helpers for showing mail in a WebView. They build light and dark HTML page shells with an
 * empty content container, open links in an external app, and rewrite image URL paths. They also
 * join a JSON array into a comma list and read the system font scale as a percentage. Each
 * template is built once and cached in a static field, so the font file name passed on the first
 * call stays in effect for the whole process.
 */
package com.zoho.searchsdk.maildetails.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class MailDetailsUtil {

    /**
     * Cached light template, built by the first getDetailHtml call and returned unchanged after
     * that, with no synchronization.
     */
    private static String mailDetailHtml;

    /**
     * Cached dark template, filled in the same way by getDetailHtmlForDark.
     */
    private static String mailDetailHtmlDark;

    /**
     * Joins the array's elements with commas: ["a","b",3] gives "a,b,3". Nested arrays or objects
     * are written as JSON text. A null input returns null. Input that is not a JSON array, and the
     * empty array "[]", come back unchanged.
     */
    public static String convertImgArraytoString(String imgarraystring) {
        if (imgarraystring == null) {
            return null;
        } else {
            try {
                JSONArray array = new JSONArray(imgarraystring);
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < array.length(); i++) {
                    // An element's toString is appended as is, so a JSON null becomes the text
                    // "null".
                    str.append(array.get(i).toString());
                    str.append(",");
                }
                String returnString = str.toString();
                // Drops the trailing comma. If the whole result is a single comma, from [""], the
                // length test fails and the raw input is returned instead.
                if (returnString.length() > 1) {
                    return returnString.substring(0, returnString.length() - 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return imgarraystring;
    }

    public static void overrideUrlLoading(Context context, String url) {
        // The URL is handed to whichever app handles ACTION_VIEW. If no app can, the exception is
        // printed and the call does nothing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached page when one exists, so fontFileName takes effect only on the first
     * call; later calls get the font chosen first.
     */
    public static String getDetailHtml(String fontFileName) {
        if(!TextUtils.isEmpty(mailDetailHtml)) {
            return mailDetailHtml;
        }
        // The @font-face rule registers the asset font under the family "sans-serif-light". The
        // "html *" rule then forces that family and 16px on every element with !important, which
        // overrides the mail's own fonts. The body holds the content div "mailcontentid", a hidden
        // "..." toggle and a "blockcontent" div. The toggle's showOrHideBlockContent handler has
        // to come from the asset script loaded in head, because the page has no inline script.
        mailDetailHtml = new StringBuilder(1024)
                .append("<!DOCTYPE html>")
                .append("<html>")
                .append("<head id=\"headId\">")
                .append("<meta name=\"viewport\" content=\"user-scalable=yes, width=1, initial-scale=1\">")
                .append("<meta http-equiv=\"Content-Type\" content=\"text/html charset=utf-8\">")
                .append("<style type=\"text/css\">")
                .append("::selection { background: #acd6f7; }")
                .append("@font-face {").append("font-family: ").append("sans-serif-light").append(";")
                .append("src: url('file:///android_asset/fonts/").append(fontFileName).append("');}")
                .append("a:link { text-decoration: none; color: rgb(32, 132, 243) ; word-wrap: break-word !important;}")
                .append("blockquote { border-left: 1px solid #BFBFBF !important; padding-left: 6px; margin-left: 10px; }")
                .append("div { display: block; word-wrap: break-word !important; visibility: visible; font-family: ").append("sans-serif-light").append("; }")
                .append(".dotoption { width: 150px !important; color: #404040; vertical-align: middle; text-align: left; font-size: 36px !important; }")
                .append("img {max-width: 100%; height: auto !important;}")
                .append("font, span, p, body, head, div, table, pre {line-height: normal !important; white-space: normal !important;}")
                .append("html * {  font-family: ").append("sans-serif-light").append(" !important; font-size: 16px !important; }")
                .append("</style>")
                .append("<script src=\"file:///android_asset/zmaildetailscript.js\"></script>")
                .append("</head>")
                .append("<body style='visibility: visible; display: block; direction: ltr; position: relative; margin: 0; padding: 0;'>")
                .append("<div id='mailcontentid'")
                .append("style='display: block; position: relative; background-color: white; padding: 0px; marign-top: 1px'")
                .append("class=\"content\"></div>")
                .append("<div id=\"msgviewoption\"")
                .append("style='color: ").append("#669900").append(";display:none;'")
                .append("class=\"dotoption\" onclick=\"showOrHideBlockContent()\">...</div>")
                .append("<div id=\"blockcontent\"")
                .append("style='display: block;'>")
                .append("</div>")
                .append("</br>")
                .append("</body>")
                .append("</html>")
                .toString();
        return mailDetailHtml;
    }

    /**
     * Follows the same caching rule as the light version. It differs in using viewport
     * width=device-width and in forcing dark colors.
     */
    public static String getDetailHtmlForDark(String fontFileName) {
        if (!TextUtils.isEmpty(mailDetailHtmlDark)) {
            return mailDetailHtmlDark;
        }
        // Background #0F0F0F and text #CFCACA are set with !important on body, html and most text
        // and table elements. Under CSS cascade rules the !important div rule beats the content
        // div's inline white background, which is not !important.
        mailDetailHtmlDark = new StringBuilder(1024)
                .append("<!DOCTYPE html>")
                .append("<html>")
                .append("<head id=\"headId\">")
                .append("<meta name=\"viewport\" content=\"user-scalable=yes, width=device-width\">")
                .append("<meta http-equiv=\"Content-Type\" content=\"text/html charset=utf-8\">")
                .append("<style type=\"text/css\">")
                .append("body{background-color:#0F0F0F; color:#CFCACA;}")
                .append(new StringBuilder().append("html{background-color:").append("#0F0F0F").append(" !important; color:").append("#CFCACA").append(" !important;}").toString())
                .append(new StringBuilder().append("tr{background-color: ").append("#0F0F0F").append(" !important; color:").append("#CFCACA").append(" !important;}").toString())
                .append("td{background-color:#0F0F0F !important; color:#CFCACA !important;}")
                .append("a:link {text-decoration: none; color: rgb(32, 132, 243); color:rgb(230, 130, 88); word-wrap: break-word !important;}")
                .append("li{color:#FFFFFF !important;}")
                .append(new StringBuilder().append("div{background-color:").append("#0F0F0F").append(" !important; color:").append("#CFCACA").append(" !important;}").toString())
                .append(new StringBuilder().append("pre{background-color:").append("#0F0F0F").append(" !important; color:").append("#CFCACA").append(" !important;}").toString())
                .append("p{background-color:#0F0F0F !important; color:#CFCACA !important;}")
                .append(new StringBuilder().append("blockquote{background-color:").append("#0F0F0F").append(" !important; color:").append("#CFCACA").append(" !important;}").toString())
                .append("ul{background-color:#0F0F0F !important; color:#CFCACA !important;}")
                .append(new StringBuilder().append("span{background-color:").append("#0F0F0F").append(" !important; color:").append("#CFCACA").append(" !important;}").toString())
                .append(new StringBuilder().append("tbody{background-color:").append("#0F0F0F").append(" !important; color:").append("#CFCACA").append(" !important;}").toString())
                .append(new StringBuilder().append("table{background-color:").append("#0F0F0F").append(" !important; color:").append("#CFCACA").append(" !important;}").toString())
                .append(new StringBuilder().append("font{background-color:").append("#0F0F0F").append(" !important; color:").append("#CFCACA").append(" !important;}").toString())
                .append("img {max-width: 100%; height: auto !important;}")
                .append(".imgLoading {\n" + "  width: auto !important;\n" + "  height: auto !important;\n" + "}")
                .append("@font-face {")
                .append("font-family: ").append("sans-serif-light").append(";")
                .append("src: url('file:///android_asset/fonts/").append(fontFileName).append("');}")
                .append("blockquote { border-left: 1px solid #BFBFBF !important; padding-left: 6px; margin-left: 10px; }")
                .append("div { display: block; word-wrap: break-word !important; visibility: visible; font-family: ").append("sans-serif-light").append("; }")
                .append(".dotoption { width: 150px !important; color: #404040; vertical-align: middle; text-align: left; font-size: 36px !important; }")
                .append("font, span, p, body, head, div, table, pre {line-height: normal !important; white-space: normal !important;}")
                .append("html * {  font-family: ").append("sans-serif-light").append(" !important; font-size: 16px !important; }")
                .append("</style>")
                .append("<script src=\"file:///android_asset/zmaildetailscript.js\"></script>")
                .append("</head>")
                .append("<body style='visibility: visible; display: block; direction: ltr; position: relative; margin: 0; padding: 0;'>")
                .append("<div id='mailcontentid'")
                .append("style='display: block; position: relative; background-color: white; padding: 0px; marign-top: 1px'")
                .append("class=\"content\"></div>")
                .append("<div id=\"msgviewoption\"")
                .append("style='color: ").append("#669900").append(";display:none;'")
                .append("class=\"dotoption\" onclick=\"showOrHideBlockContent()\">...</div>")
                .append("<div id=\"blockcontent\"")
                .append("style='display: block;'>")
                .append("</div>")
                .append("</br>")
                .append("</body>")
                .append("</html>")
                .toString();
        return mailDetailHtmlDark;
    }

    /**
     * Rewrites every occurrence under both the /mail/ and /zm/ prefixes, so
     * ".../mail/ImageDisplay?f=1" becomes ".../mail/ImageDisplayForMobile?f=1". The pattern
     * includes "?", so an already rewritten path does not match again and a second call changes
     * nothing. A null html throws NullPointerException.
     */
    public static String replaceImageDisplay(String html, String zuid) {
        return html.replace("/mail/ImageDisplay?", "/mail/ImageDisplayForMobile?").replace("/zm/ImageDisplay?", "/zm/ImageDisplayForMobile?");
    }

    /**
     * Uses the same substring rewrite for signature images: "/zm/ImageSignature?x" becomes
     * "/zm/ImageSignatureForAPI?x", and repeated calls stay stable.
     */
    public static String replaceImageSignature(String html, String zuid) {
        return html.replace("/mail/ImageSignature?", "/mail/ImageSignatureForAPI?").replace("/zm/ImageSignature?", "/zm/ImageSignatureForAPI?");
    }

    // Currently does nothing beyond reading the SDK level.
    public static void enableWebContentDebugging() {
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Returns the system font scale as an integer percentage, so 1.0 gives 100, and the cast
     * truncates 1.155 to 115. If the setting is missing or context is null, the exception is
     * swallowed and scale stays 0.
     */
    public static int getSystemFontSize(Context context) {
        float scale = 0;
        try {
            scale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE);
        } catch (Settings.SettingNotFoundException | NullPointerException e) {
        }
        // A zero or negative scale, including the fallback value, becomes 1, so the method returns
        // 100.
        if (scale <= 0) {
            scale = 1;
        }
        return (int) (scale * 100);
    }
}

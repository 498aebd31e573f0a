/*
 * Prepares wiki HTML for display: one method wraps a body fragment in a full HTML document with a
 * fixed viewport and stylesheet, and the other rewrites relative image sources to absolute ones on
 * a fixed wiki host.
 */
package com.zoho.searchsdk.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WikiContentUtil {

    /**
     * The data goes verbatim inside the wikicontent div, so it must already be HTML, and a null
     * argument becomes the text "null". The stylesheet forces one font family at 16px on every
     * element, wraps long links and text, and scales images to at most the page width.
     */
    public static String getFinalHTMLContent(String data) {

        StringBuilder finalPostContent = new StringBuilder(1024);
        finalPostContent.append("<!DOCTYPE html>");
        finalPostContent.append("<html>");
        finalPostContent.append("<head id=\"headId\">");
        finalPostContent.append("<meta name=\"viewport\" content=\"user-scalable=yes, width=1, initial-scale=1\">");
        finalPostContent.append("<meta http-equiv=\"Content-Type\" content=\"text/html charset=utf-8\">");
        finalPostContent.append("<style type=\"text/css\">");
        finalPostContent.append("@font-face {");
        finalPostContent.append("font-family: ");
        finalPostContent.append("sans-serif-light");
        finalPostContent.append(";");
        // The font-face rule points the family name at a font file in the app's android_asset
        // folder.
        finalPostContent.append("src: url('file:///android_asset/fonts/");
        finalPostContent.append("Roboto-Regular.ttf");
        finalPostContent.append("');}");
        finalPostContent.append("a:link { text-decoration: none; color: rgb(32, 132, 243) ; word-wrap: break-word !important;}");
        finalPostContent.append("blockquote { border-left: 1px solid #BFBFBF !important; padding-left: 6px; margin-left: 10px; }");
        finalPostContent.append("div { display: block; word-wrap: break-word !important; visibility: visible; font-family: ");
        finalPostContent.append("sans-serif-light");
        finalPostContent.append("; }");
        finalPostContent.append(".dotoption { width: 150px !important; color: #404040; vertical-align: middle; text-align: left; font-size: 36px !important; }");
        finalPostContent.append("img {max-width: 100%; height: auto !important;}");
        finalPostContent.append("font, span, p, body, head, div, table, pre {line-height: normal !important; white-space: normal !important;}");
        finalPostContent.append("html * {  font-family: ").append("sans-serif-light").append(" !important; font-size: 16px !important; }");
        finalPostContent.append("</style>");
        finalPostContent.append("</head>");
        finalPostContent.append("<body style='visibility: visible; display: block; direction: ltr; position: relative; margin: 0; padding: 0;'>");
        finalPostContent.append("<div id=\"wikicontent\">");
        finalPostContent.append(data);
        finalPostContent.append("</div>");
        finalPostContent.append("</body>");
        finalPostContent.append("</html>");
        return finalPostContent.toString();
    }

    /**
     * Checks the first quoted src of each img tag; a src that contains no "http" is prefixed with
     * the wiki host, and every other tag is kept unchanged. A null html throws when the matcher is
     * created.
     */
    public static String returnValidImgSrc(String html) {
        String wikiUrl = "https://zohosearch.wiki.zoho.com";
        // Captures the first quoted src value of each img tag; the replacement below rewrites
        // that capture group in place.
        Pattern p = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
        Matcher m = p.matcher(html);
        String pcloudUrl = html;
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String img = m.group();
            // The path is the captured src value, without the surrounding quotes.
            String imageurl = m.group(1);
            // Relative image sources are prefixed with the wiki host
            if(!(imageurl.contains("http") || imageurl.contains("https")))
            img = img.substring(0, m.start(1) - m.start()) + wikiUrl + imageurl + img.substring(m.end(1) - m.start());
            // quoteReplacement stops any "$" or "\" in the tag from being read as a group
            // reference or an escape.
            m.appendReplacement(sb, Matcher.quoteReplacement(img));
        }
        // Copies the text after the last match; with no img tags, the output equals the input.
        m.appendTail(sb);
        pcloudUrl = sb.toString();
        // pcloudUrl holds the rewritten text and is never null, so this returns it.
        return pcloudUrl != null ? pcloudUrl : html;
    }
}

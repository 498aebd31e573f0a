/*
 * Builds a complete HTML page around callout content: a viewport meta tag, the shared base style,
 * then the light or dark theme style, then the content in the body. The wiki and connect methods
 * share the same two theme styles.
 */
package com.zoho.searchsdk.util;

/**
 * Wraps the HTML of a wiki or connect callout in a page styled for the callout's web view, in
 * the light or the dark theme.
 */
public class CalloutCSSUtil {

    /**
     * Keeps media and tables within the page width and wraps preformatted text instead of letting
     * it run off the side.
     */
    private static final String BASE_CSS = "body{margin:0;padding:8px;font-family:sans-serif;font-size:14px;line-height:1.5;word-wrap:break-word;}"
            + "img,video,iframe,table{max-width:100%;height:auto;}"
            + "pre,code{white-space:pre-wrap;}";

    private static final String LIGHT_CSS = "body{background-color:#FFFFFF;color:#333333;}a{color:#0A74DA;}";

    private static final String DARK_CSS = "body{background-color:#121212;color:#E0E0E0;}a{color:#6CB4FF;}"
            + "table,td,th{border-color:#444444;}";

    /**
     * The theme style comes after the base one, so for the same property its rule wins; null
     * content gives an empty body, and the content is inserted as HTML without escaping.
     */
    private static String wrap(String content, String css) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>"
                + BASE_CSS + css + "</style></head><body>" + (content == null ? "" : content) + "</body></html>";
    }

    public static String applyCSSToWikiCallOut(String content) {
        return wrap(content, LIGHT_CSS);
    }

    public static String applyDarkModeCSSToWikiCallout(String content) {
        return wrap(content, DARK_CSS);
    }

    public static String applyCSSToConnectCallout(String content) {
        return wrap(content, LIGHT_CSS);
    }

    public static String applyDarkModeCSSToConnectCallout(String content) {
        return wrap(content, DARK_CSS);
    }
}

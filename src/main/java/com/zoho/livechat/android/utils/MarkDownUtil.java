/*
 * Turns chat message text into styled text in place on a SpannableStringBuilder: each marked part
 * is found by a regular expression, the marks are cut out and spans are set over what remains.
 * applyMarkDown runs its passes in a fixed order: bold, italic, strike, code, quotes, then links.
 * Each later pass sees the text as the earlier ones left it, while the builder shifts the spans
 * already set as text is replaced. Rule lines are handled separately: isLineBreak decides whether
 * a whole message is one, and matchAndReplaceLine swaps each one for a given line.
 */
package com.zoho.livechat.android.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.QuoteSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The markdown of chat messages: *bold*, _italic_, ~strike~, `code`, "> " quotes, links, and
 * rule lines of three or more dashes.
 */
public class MarkDownUtil {

    /**
     * Multiline mode lets ^ and $ match at every line, so "a\n ---\nb" holds one rule line; spaces
     * and tabs around the dashes are allowed.
     */
    private static final Pattern RULE = Pattern.compile("(?m)^[ \\t]*-{3,}[ \\t]*$");

    /**
     * A pair must sit on one line with at least one non-star between, so "**" alone stays as
     * typed.
     */
    private static final Pattern BOLD = Pattern.compile("\\*([^*\\n]+)\\*");
    /**
     * The underscores must not touch word characters, so "my_var_name" is left alone while "_hi_
     * there" becomes "hi there" in italic.
     */
    private static final Pattern ITALIC = Pattern.compile("(?<![\\w])_([^_\\n]+)_(?![\\w])");
    private static final Pattern STRIKE = Pattern.compile("~([^~\\n]+)~");
    private static final Pattern CODE = Pattern.compile("`([^`\\n]+)`");
    /**
     * Takes the whole line after a leading ">" and one optional space.
     */
    private static final Pattern QUOTE = Pattern.compile("(?m)^> ?(.*)$");

    /**
     * True when the whole text is one rule line, shown as a separator rather than a bubble.
     */
    public static boolean isLineBreak(String text) {
        // Because matches needs the whole text, and the pattern cannot cross a newline, only a
        // single rule line passes.
        return text != null && RULE.matcher(text.trim()).matches();
    }

    /**
     * Each rule line replaced by the given line.
     */
    public static SpannableStringBuilder matchAndReplaceLine(SpannableStringBuilder builder, String line) {
        Matcher matcher = RULE.matcher(builder);
        int searchFrom = 0;
        while (matcher.find(searchFrom)) {
            int start = matcher.start();
            int end = matcher.end();
            builder.replace(start, end, line);
            // Searching resumes after the inserted line, so its own text is never matched again.
            searchFrom = start + line.length();
            // A fresh matcher is made because the builder's text has just changed under the old
            // one.
            matcher = RULE.matcher(builder);
        }
        return builder;
    }

    /**
     * Styles the marked parts (dropping the marks) and colours the links. In a one line preview
     * (singleLine) quotes are not drawn.
     */
    public static SpannableStringBuilder applyMarkDown(Context context, SpannableStringBuilder builder, int linkColor, int blockQuoteColor, int preTextColor, boolean singleLine) {
        style(builder, BOLD, new Object[]{new StyleSpan(Typeface.BOLD)});
        style(builder, ITALIC, new Object[]{new StyleSpan(Typeface.ITALIC)});
        style(builder, STRIKE, new Object[]{new StrikethroughSpan()});
        style(builder, CODE, new Object[]{new TypefaceSpan("monospace"), new ForegroundColorSpan(preTextColor)});
        // Quotes are drawn only when a non-zero colour is given and the text is not a one-line
        // preview.
        if (!singleLine && blockQuoteColor != 0) {
            style(builder, QUOTE, new Object[]{new QuoteSpan(blockQuoteColor)});
        }
        // Links are found after the marks are cut out, so a link inside bold or code marks is
        // linked as well.
        Matcher links = Patterns.WEB_URL.matcher(builder);
        while (links.find()) {
            String url = links.group();
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            builder.setSpan(new URLSpan(url), links.start(), links.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(linkColor), links.start(), links.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Replaces each match by its group 1 and sets fresh copies of the spans over it.
     */
    private static void style(SpannableStringBuilder builder, Pattern pattern, Object[] spans) {
        Matcher matcher = pattern.matcher(builder);
        int searchFrom = 0;
        // For "*hi* there" the match covers 0 to 4; the text becomes "hi there", bold is set over
        // 0 to 2, and the search resumes at 2.
        while (matcher.find(searchFrom)) {
            String inner = matcher.group(1);
            int start = matcher.start();
            builder.replace(start, matcher.end(), inner);
            for (Object span : spans) {
                // Each match needs its own span object, since setting an already attached span
                // again only moves it.
                builder.setSpan(copy(span), start, start + inner.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            searchFrom = start + inner.length();
            matcher = pattern.matcher(builder);
        }
    }

    private static Object copy(Object span) {
        if (span instanceof StyleSpan) {
            return new StyleSpan(((StyleSpan) span).getStyle());
        } else if (span instanceof StrikethroughSpan) {
            return new StrikethroughSpan();
        } else if (span instanceof TypefaceSpan) {
            return new TypefaceSpan(((TypefaceSpan) span).getFamily());
        } else if (span instanceof ForegroundColorSpan) {
            return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        } else if (span instanceof QuoteSpan) {
            return new QuoteSpan(((QuoteSpan) span).getColor());
        } else if (span instanceof BackgroundColorSpan) {
            return new BackgroundColorSpan(((BackgroundColorSpan) span).getBackgroundColor());
        }
        // Any other span type is returned as is, so setting it at a second match would move it
        // rather than add another.
        return span;
    }
}

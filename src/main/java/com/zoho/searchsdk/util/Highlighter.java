/*
 * Marks words of a query inside a TextView's text: search results get a background colour when the
 * current user's highlight preference is on, and auto-suggestions get bold type. Both lower-case
 * the source without changing its length, split the query on whitespace and look for each word's
 * first plain occurrence. Search results also fall back to a wildcard pattern that can mark every
 * match. Each span is added to a Spannable rebuilt from the view's current text, so spans from
 * earlier words carry over, and the view's text must match source.
 */
package com.zoho.searchsdk.util;

import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.data.ZOSPrefManager;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class Highlighter {
    private static final String LOG_TAG = "Highlighter";

    public static void highlightSearchResults(final String source, final String textToHighlight, final TextView tv) {
        if (source != null && textToHighlight != null) {
            ZOSPrefManager zosPrefManager = new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());
            // The preference is read for the current user on every call, so toggling it takes
            // effect on the next highlight.
            boolean highlightSwitchStatus = zosPrefManager.getHighlightSwitchStatus(ZohoOneSearchSDK.getCurrentUserZuid());
            if (highlightSwitchStatus) {
                // Offsets found in this lower-cased copy, which keeps source's length, are applied
                // to tv's text, so they assume tv shows the same text as source.
                String sourceInLowerCase = toLowerCaseKeepingLength(source);
                // Words are lower-cased with the same default locale as the source; a query with
                // leading whitespace produces an empty first word.
                String[] separateWords = textToHighlight.toLowerCase(Locale.getDefault()).split("\\s+");
                for (String word : separateWords) {
                    word = word.trim();
                    int start = 0;
                    int end = 0;
                    if (sourceInLowerCase.contains(word)) {
                        // Only the first plain occurrence is marked; later ones are left alone.
                        start = sourceInLowerCase.indexOf(word);
                        end = start + word.length();

                        // newSpannable copies the spans already on the view's text, so each word's
                        // span adds to earlier ones instead of replacing them.
                        Spannable spannable = Spannable.Factory.getInstance().newSpannable(tv.getText());
                        BackgroundColorSpan yellowSpan = new BackgroundColorSpan(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_results_bg_highlight_color));
                        spannable.setSpan(yellowSpan,
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv.setText(spannable);
                    } else {
                        //regex
                        try {
                            // Reached when the word is not a plain substring, such as one
                            // containing * or ?; the pattern is matched against the lower-cased
                            // source.
                            Pattern p = Pattern.compile(convertWildcardToRegex(word));
                            Matcher m = p.matcher(sourceInLowerCase);

                            while(m.find()) {
                                start = m.start();
                                end = m.end();
                                String matchedWord = m.group();
                                String[] matchedWords = matchedWord.split("\\s+");
                                // A "*" can match across spaces, so only the first word of such a
                                // match is marked. Example: "re*t" becomes \bre.*t\b, which
                                // greedily matches all of "report test"; split gives two pieces
                                // and end becomes start + 6, marking "report".
                                if(matchedWords.length > 1) {
                                    end = start + matchedWords[0].length();
                                }
                                Spannable spannable = Spannable.Factory.getInstance().newSpannable(tv.getText());
                                BackgroundColorSpan yellowSpan = new BackgroundColorSpan(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_results_bg_highlight_color));
                                spannable.setSpan(yellowSpan,
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv.setText(spannable);
                            }
                        } catch (PatternSyntaxException e) {
                            // A pattern that fails to compile skips only this word; the remaining
                            // words are still processed.
                            ZOSLogger.w(LOG_TAG, "Search keyword highlighting failed", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Bolds the first occurrence of each non-empty query word and returns true if at least one was
     * found. There is no null check here, so source and textToHighlight must be non-null, and no
     * highlight preference is consulted.
     */
    public static boolean highlightAutoSuggestions(final String source, final String textToHighlight, final TextView tv) {
        boolean matchFound = false;
        String sourceInLowerCase = toLowerCaseKeepingLength(source);
        String[] separateWords = textToHighlight.toLowerCase(Locale.getDefault()).split("\\s+");
        for (String word : separateWords) {
            word = word.trim();
            int start = 0;
            int end = 0;
            // The isEmpty check skips the empty word that split yields for leading whitespace,
            // which would otherwise match at index 0.
            if (!word.isEmpty() && sourceInLowerCase.contains(word)) {
                start = sourceInLowerCase.indexOf(word);
                end = start + word.length();

                Spannable spannable = Spannable.Factory.getInstance().newSpannable(tv.getText());
                StyleSpan style = new StyleSpan(android.graphics.Typeface.BOLD);
                spannable.setSpan(style,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(spannable);
                matchFound = true;
            }
        }
        return matchFound;
    }

    private static String toLowerCaseKeepingLength(String text) {
        String lower = text.toLowerCase(Locale.getDefault());
        if (lower.length() == text.length()) {
            return lower;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /**
     * Turns * into .* and ? into a single-character wildcard, escapes the listed regex
     * metacharacters, and wraps the result in word boundaries. Example: "fo?.txt" becomes
     * \bfo.\.txt\b.
     */
    private static String convertWildcardToRegex(String wildcard) {
        StringBuffer s = new StringBuffer(wildcard.length());
        for (int i = 0, is = wildcard.length(); i < is; i++) {
            char c = wildcard.charAt(i);
            switch (c) {
                case '*':
                    s.append(".*");
                    break;
                case '?':
                    s.append(".");
                    break;
                // escape special regexp-characters
                case '(':
                case ')':
                case '[':
                case ']':
                case '$':
                case '^':
                case '.':
                case '{':
                case '}':
                case '|':
                case '\\':
                    s.append("\\");
                    s.append(c);
                    break;
                default:
                    s.append(c);
                    break;
            }
        }
        return ("\\b" + s.toString() + "\\b");
    }
}

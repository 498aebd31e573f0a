/*
 * Decodes HTML character references in one left-to-right pass and copies every other character as
 * it is. The named references come from a fixed table filled once when the class loads.
 */
package com.zoho.search.android.client.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the HTML character references in the search server's text back into the characters they
 * stand for: the numeric ones (&#39; &#x27;) and the common named ones. Unknown references stay as
 * they are.
 */
public class HTMLUtils {

    private static final Map<String, String> NAMED_REFERENCES = new HashMap<>();

    static {
        NAMED_REFERENCES.put("amp", "&");
        NAMED_REFERENCES.put("lt", "<");
        NAMED_REFERENCES.put("gt", ">");
        NAMED_REFERENCES.put("quot", "\"");
        NAMED_REFERENCES.put("apos", "'");
        NAMED_REFERENCES.put("nbsp", "\u00A0");
        NAMED_REFERENCES.put("copy", "\u00A9");
        NAMED_REFERENCES.put("reg", "\u00AE");
        NAMED_REFERENCES.put("trade", "\u2122");
        NAMED_REFERENCES.put("hellip", "\u2026");
        NAMED_REFERENCES.put("ndash", "\u2013");
        NAMED_REFERENCES.put("mdash", "\u2014");
        NAMED_REFERENCES.put("lsquo", "\u2018");
        NAMED_REFERENCES.put("rsquo", "\u2019");
        NAMED_REFERENCES.put("ldquo", "\u201C");
        NAMED_REFERENCES.put("rdquo", "\u201D");
    }

    public static String htmlUnescape(String input) {
        // Null, and text without an ampersand, are returned as the same object, which skips the
        // copy.
        if (input == null || input.indexOf('&') < 0) {
            return input;
        }
        StringBuilder output = new StringBuilder(input.length());
        int index = 0;
        while (index < input.length()) {
            char c = input.charAt(index);
            // The candidate reference runs from this ampersand to the next semicolon, and the text
            // between them may contain anything, including another ampersand.
            int end = c == '&' ? input.indexOf(';', index + 1) : -1;
            // Needs at least one and at most 11 characters between & and ;. So "&a &amp;" first
            // tries the unknown reference "a &amp", keeps that & as a literal, and then decodes
            // &amp; to &.
            if (end > index + 1 && end - index <= 12) {
                String reference = input.substring(index + 1, end);
                String replacement = null;
                if (reference.charAt(0) == '#') {
                    try {
                        // "#x27" is parsed as hex 0x27 and "#39" as decimal 39, and both give an
                        // apostrophe. "#x", or a number that is not a valid code point, throws and
                        // leaves the text unchanged.
                        int codePoint = (reference.length() > 1 && (reference.charAt(1) == 'x' || reference.charAt(1) == 'X'))
                                ? Integer.parseInt(reference.substring(2), 16)
                                : Integer.parseInt(reference.substring(1));
                        replacement = new String(Character.toChars(codePoint));
                    } catch (IllegalArgumentException e) {
                        replacement = null;
                    }
                } else {
                    replacement = NAMED_REFERENCES.get(reference);
                }
                if (replacement != null) {
                    output.append(replacement);
                    index = end + 1;
                    continue;
                }
            }
            output.append(c);
            index++;
        }
        return output.toString();
    }
}

/*
 * One shared, lazily built instance holds a table of text smileys in insertion order.
 * addSmileySpans copies the given text into a builder and replaces every occurrence of each smiley
 * with its emoji, handling one smiley at a time.
 */
package com.zoho.livechat.android.parser;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows the text smileys of a message (":)", ":(" ...) as their emoji.
 */
public class SmileyParser {

    private static SmileyParser instance;

    private final LinkedHashMap<String, String> smileys = new LinkedHashMap<>();

    private SmileyParser() {
        smileys.put(":-)", "\uD83D\uDE42");
        smileys.put(":)", "\uD83D\uDE42");
        smileys.put(":-(", "\uD83D\uDE41");
        smileys.put(":(", "\uD83D\uDE41");
        smileys.put(":-D", "\uD83D\uDE03");
        smileys.put(":D", "\uD83D\uDE03");
        smileys.put(";-)", "\uD83D\uDE09");
        smileys.put(";)", "\uD83D\uDE09");
        smileys.put(":-P", "\uD83D\uDE1B");
        smileys.put(":P", "\uD83D\uDE1B");
        smileys.put(":'(", "\uD83D\uDE22");
        smileys.put(":-O", "\uD83D\uDE2E");
        // Keys match case-sensitively, so ":p" or ":d" stay as typed.
        smileys.put("<3", "\u2764\uFE0F");
    }

    public static synchronized SmileyParser getInstance() {
        if (instance == null) {
            instance = new SmileyParser();
        }
        return instance;
    }

    public Spannable addSmileySpans(CharSequence text) {
        // Null becomes empty text; the builder keeps any spans on the input.
        SpannableStringBuilder builder = new SpannableStringBuilder(text != null ? text : "");
        for (Map.Entry<String, String> smiley : smileys.entrySet()) {
            int index = builder.toString().indexOf(smiley.getKey());
            while (index >= 0) {
                builder.replace(index, index + smiley.getKey().length(), smiley.getValue());
                // The search resumes after the inserted emoji, so text just put in is never
                // rescanned. For example, "a:)b:)" gets two replacements.
                index = builder.toString().indexOf(smiley.getKey(), index + smiley.getValue().length());
            }
        }
        return builder;
    }
}

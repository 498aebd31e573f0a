package com.zoho.livechat.android.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The length rules a bot's input card can set: "number_N" (N digits) and "string_N" (N
 * characters), where N is a length or a range "min-max". Group 1 is N.
 */
public class CustomPatterns {

    public static final String NUMBER_N = "^number_?(\\d+(?:\\s*-\\s*\\d+)?)$";

    public static final String STRING_N = "^string_?(\\d+(?:\\s*-\\s*\\d+)?)$";

    private final Pattern pattern;

    private Matcher matcher;

    public CustomPatterns(String regex) {
        this.pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
    }

    public boolean matches(String input) {
        matcher = pattern.matcher(input != null ? input.trim() : "");
        return matcher.matches();
    }

    /**
     * A group of the last matched input.
     */
    public String getGroup(int group) {
        return matcher != null ? matcher.group(group) : null;
    }
}

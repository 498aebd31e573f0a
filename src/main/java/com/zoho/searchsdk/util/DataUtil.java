package com.zoho.searchsdk.util;

/**
 * Checks on values read from search results, filters and stored data.
 */
public class DataUtil {

    /**
     * A value is valid when it is present and holds some text.
     */
    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * A value is valid and not null when it holds some text other than the word "null" that the
     * server sends for an empty field.
     */
    public static boolean isValidAndNotNull(String value) {
        return isValid(value) && !value.trim().equalsIgnoreCase("null");
    }
}

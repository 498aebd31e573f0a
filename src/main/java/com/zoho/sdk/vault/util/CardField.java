/*
 * Lists card form field kinds; CARD_NUMBER, CVV and VALID_THRU carry a snake_case field name,
 * while TEXT_INPUT and VIEW_ONLY_TEXT carry null, so getFieldName can return null.
 */
package com.zoho.sdk.vault.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardField {
    CARD_NUMBER("card_number"),
    CVV("cvv"),
    VALID_THRU("valid_thru"),
    TEXT_INPUT(null),
    VIEW_ONLY_TEXT(null);

    private final String fieldName;

    private static final EnumEntries $entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $entries;
    }

    private CardField(String fieldName2) {
        this.fieldName = fieldName2;
    }

    public final String getFieldName() {
        return this.fieldName;
    }
}

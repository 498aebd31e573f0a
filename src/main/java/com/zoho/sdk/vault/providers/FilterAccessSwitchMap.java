package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.model.AccessLevel;
import com.zoho.sdk.vault.model.SecretFilter;

/**
 * Holds two lookup tables that map the ordinal of a SecretFilter or AccessLevel constant to a case
 * number. The tables are numbered 1 to 13 and 1 to 4, each in its own sequence. Both are filled
 * once during static initialisation, and switch statements can index them with an ordinal.
 */
public abstract class FilterAccessSwitchMap {
    public static final int[] $SwitchMap$com$zoho$sdk$vault$model$SecretFilter;
    public static final int[] $SwitchMap$com$zoho$sdk$vault$model$AccessLevel;

    static {
        // The array length is the number of SecretFilter constants at runtime. Any slot not
        // assigned below stays 0, a value no case number uses.
        int[] filterMapping = new int[SecretFilter.values().length];
        // Each store is guarded separately: if a constant is missing at runtime, NoSuchFieldError
        // is swallowed, only that slot stays 0, and the remaining entries still fill. For example,
        // TRASHED maps to 13 wherever its ordinal falls.
        try {
            filterMapping[SecretFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterMapping[SecretFilter.ALL_SHARED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterMapping[SecretFilter.PASSKEY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            filterMapping[SecretFilter.SHARED_BY_ME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            filterMapping[SecretFilter.SHARED_TO_ME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            filterMapping[SecretFilter.FAVOURITE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            filterMapping[SecretFilter.PERSONAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            filterMapping[SecretFilter.ENTERPRISE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            filterMapping[SecretFilter.OWNED_BY_ME.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            filterMapping[SecretFilter.RECENTLY_ADDED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            filterMapping[SecretFilter.RECENTLY_USED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            filterMapping[SecretFilter.MOST_USED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            filterMapping[SecretFilter.TRASHED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zoho$sdk$vault$model$SecretFilter = filterMapping;
        // The AccessLevel table follows the same scheme, with its own numbering starting again at
        // 1.
        int[] accessMapping = new int[AccessLevel.values().length];
        try {
            accessMapping[AccessLevel.MANAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            accessMapping[AccessLevel.MODIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            accessMapping[AccessLevel.VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            accessMapping[AccessLevel.ONE_CLICK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zoho$sdk$vault$model$AccessLevel = accessMapping;
    }
}

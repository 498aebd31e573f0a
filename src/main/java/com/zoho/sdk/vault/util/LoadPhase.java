/*
 * Lists three phases, INITIAL, BEFORE and AFTER, with ordinals 0 to 2.
 */
package com.zoho.sdk.vault.util;

public enum LoadPhase {
    INITIAL,
    BEFORE,
    AFTER,
}

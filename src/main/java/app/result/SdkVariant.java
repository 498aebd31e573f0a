/*
 * Lists the SDK variants, with NONE last; getEntries returns a list built once from values().
 */
package app.result;

import kotlin.enums.EnumEntriesKt;

public enum SdkVariant {
    NATIVE_CP,
    SSO_KIT,
    CORE_SDK,
    CLIENT_PORTAL,
    WEB_CORE,
    NONE,;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}

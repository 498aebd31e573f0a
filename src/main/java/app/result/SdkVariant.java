package app.result;

import L6.D6_2;

/**
 * Kinds of SDK a call may come from; NONE stands for no specific variant.
 */
public enum SdkVariant {
    NATIVE_CP,
    SSO_KIT,
    CORE_SDK,
    CLIENT_PORTAL,
    WEB_CORE,
    NONE,;

    /**
     * Built once from values() in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = D6_2.d(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}

/*
 * Names six OAuth steps as enum constants, exposed in declaration order through an entries list
 * built once at class initialization.
 */
package app.oauth;

import kotlin.enums.EnumEntriesKt;

public enum OAuthAction {
    TRIGGER_PUSH,
    GET_REFRESH_TOKEN,
    GET_ACCESS_TOKEN,
    GET_USER_INFO,
    REGISTER_DEVICE,
    LAUNCH_SYNC;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the same shared list on every call.
     */
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}

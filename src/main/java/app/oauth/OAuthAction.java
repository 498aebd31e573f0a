package app.oauth;

import L6.D6_2;

public enum OAuthAction {
    TRIGGER_PUSH,
    GET_REFRESH_TOKEN,
    GET_ACCESS_TOKEN,
    GET_USER_INFO,
    REGISTER_DEVICE,
    LAUNCH_SYNC;

    /**
     * Built once from values(), so getEntries() returns the same shared instance every call.
     */
    private static final kotlin.enums.EnumEntries entries = D6_2.d(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}

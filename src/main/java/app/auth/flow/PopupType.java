/*
 * Nine popup kinds with NONE last; $ENTRIES is built once from values(), and getEntries returns
 * that same list on every call.
 */
package app.auth.flow;

import kotlin.enums.EnumEntriesKt;

/**
 * Kinds of popup dialogs.
 */
public enum PopupType {
    RATING_DIALOG,
    VAULT_ONBOARDING,
    SIGN_IN_POPUP,
    RESET_PASSWORD_POPUP,
    GENERAL_POPUP,
    RE_AUTH_POPUP,
    DENY_POPUP,
    WRAPPED,
    NONE;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}

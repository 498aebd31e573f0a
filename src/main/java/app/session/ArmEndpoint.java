/*
 * Lists three endpoint kinds, each carrying the URL prefix returned by getUrlPrefix; getEntries
 * exposes the constants as one cached EnumEntries list.
 */
package app.session;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ArmEndpoint {
    ARM("arm"),
    PRE_ARM("prearm"),
    PRE_ARM2("prearm2");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String urlPrefix;

    ArmEndpoint(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getUrlPrefix() {
        return this.urlPrefix;
    }
}

package app.translation;

import kotlin.enums.EnumEntries;
import app.support.EnumEntryFactory;

public enum TranslationDisplayMode {
    SHOW_ORIGINAL,
    SHOW_TRANSLATED;

    /**
     * Built once from values() when the class loads, so entries keep declaration order.
     */
    private static final EnumEntries entries = EnumEntryFactory.create(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

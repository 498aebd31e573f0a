package app.translation;

import kotlin.enums.EnumEntries;
import app.support.EnumEntryFactory;

public enum ViewEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR;

    /**
     * Created once at class initialisation, in declaration order.
     */
    private static final EnumEntries entries = EnumEntryFactory.create(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

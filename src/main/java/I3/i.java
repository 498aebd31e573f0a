package I3;

import androidx.room.util.TableInfo;

/**
 * Renamed name for Room's TableInfo.Column, with the shrunk build's argument order: primary-key
 * position, where it was declared, name, type, default value, not-null.
 */
public final class i {
    public final TableInfo.Column column;

    public i(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue,
            boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue,
                createdFrom);
    }
}

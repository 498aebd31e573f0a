package I3;

import androidx.room.util.TableInfo;

import java.util.List;

/** Renamed name for Room's TableInfo.ForeignKey; the constructor hands on to it. */
public final class j {
    public final TableInfo.ForeignKey foreignKey;

    public j(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
            List<String> referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames,
                referenceColumnNames);
    }
}

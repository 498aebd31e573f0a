package I3;

import androidx.room.util.TableInfo;

import P3.c_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Renamed name for Room's TableInfo: the table a schema expects (built from the renamed column,
 * foreign-key and index classes) or, through a, the one found in the database. equals, hashCode
 * and toString hand on to TableInfo's.
 */
public final class l_2 {
    public final TableInfo tableInfo;

    public l_2(String name, Map<String, i> columns, Set<j> foreignKeys, Set<k_2> indices) {
        Map<String, TableInfo.Column> tableColumns = new HashMap<>();
        for (Map.Entry<String, i> entry : columns.entrySet()) {
            tableColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> tableForeignKeys = new HashSet<>();
        for (j foreignKey : foreignKeys) {
            tableForeignKeys.add(foreignKey.foreignKey);
        }
        Set<TableInfo.Index> tableIndices = new HashSet<>();
        for (k_2 index : indices) {
            tableIndices.add(index.index);
        }
        this.tableInfo = new TableInfo(name, tableColumns, tableForeignKeys, tableIndices);
    }

    private l_2(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public static l_2 a(c_2 db, String tableName) {
        return new l_2(TableInfo.read(db.db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && tableInfo.equals(((l_2) other).tableInfo);
    }

    @Override
    public int hashCode() {
        return tableInfo.hashCode();
    }

    @Override
    public String toString() {
        return tableInfo.toString();
    }
}

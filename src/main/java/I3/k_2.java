package I3;

import androidx.room.util.TableInfo;

import java.util.List;

/** Renamed name for Room's TableInfo.Index; the constructor hands on to it. */
public final class k_2 {
    public final TableInfo.Index index;

    public k_2(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }
}

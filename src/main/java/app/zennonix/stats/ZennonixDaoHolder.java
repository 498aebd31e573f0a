package app.zennonix.stats;

import com.zoho.zennonix.core.ZennonixDB_Impl;

public final class ZennonixDaoHolder {
    public final EntityInsertAdapter insertAdapter;
    public final ZennonixDB_Impl database;
    public final MultiTableDeleteUpdateAdapter updateOrDeleteAdapter;

    /**
     * Only variant 0 of each adapter is kept; the three maintenance statements are constructed but
     * no reference to them is stored.
     */
    public ZennonixDaoHolder(ZennonixDB_Impl zennonixDB_Impl) {
        this.database = zennonixDB_Impl;
        this.insertAdapter = new EntityInsertAdapter(zennonixDB_Impl, 0);
        this.updateOrDeleteAdapter = new MultiTableDeleteUpdateAdapter(zennonixDB_Impl, 0);
        new MaintenanceStatement(zennonixDB_Impl, 0);
        new MaintenanceStatement(zennonixDB_Impl, 1);
        new MaintenanceStatement(zennonixDB_Impl, 2);
    }
}

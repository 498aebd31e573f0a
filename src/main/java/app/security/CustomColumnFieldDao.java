package app.security;

/**
 * The vault database's DAO of custom_column_field_table (VaultDatabase.customColumnFieldDao).
 * VaultDatabase_Impl fills in the database and the adapters before it hands the DAO out.
 */
public final class CustomColumnFieldDao {
    public final int kind;
    public Object database;
    public Object columnAdapter;
    public Object secondColumnAdapter;
    public Object deleteUpdateAdapter;
    public Object updateAdapter;
    public Object converters;
    public Object secureConverters;

    public CustomColumnFieldDao(int kind) {
        this.kind = kind;
    }

    /**
     * Looked up once from the database's converters, then kept.
     */
    public synchronized VaultEnumConverters enumConverters() {
        if (this.converters == null) {
            this.converters = ((androidx.room.RoomDatabase) this.database).getTypeConverter(VaultEnumConverters.class);
        }
        return (VaultEnumConverters) this.converters;
    }

    /**
     * The converter of the secure-data columns (CacheDao), looked up once from the database's
     * converters, then kept.
     */
    public synchronized CacheDao secureDataConverter() {
        if (this.secureConverters == null) {
            this.secureConverters = ((androidx.room.RoomDatabase) this.database).getTypeConverter(CacheDao.class);
        }
        return (CacheDao) this.secureConverters;
    }
}

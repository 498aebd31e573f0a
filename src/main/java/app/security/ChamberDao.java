package app.security;

/**
 * The chamber_table DAO under the name its Java callers give it (VaultDatabase.chamberDao, the
 * chamber insert adapter's DAO); PassphraseComponent, which VaultDatabase_Impl builds, is it.
 */
public abstract class ChamberDao {
    public final Object database;
    // The chamber purge's statements (ChamberRepository.deleteHierarchyEntries, deleteStaleEntries,
    // deleteChamberEntries with the chamber DAO): DaoFactory2 kinds 24, 26 and 28.
    public final Object hierarchyStatement;
    public final Object staleStatement;
    public final Object chamberStatement;

    protected ChamberDao(Object database) {
        this.database = database;
        this.hierarchyStatement = new DaoFactory2((androidx.room.RoomDatabase) database, 24);
        this.staleStatement = new DaoFactory2((androidx.room.RoomDatabase) database, 26);
        this.chamberStatement = new DaoFactory2((androidx.room.RoomDatabase) database, 28);
    }

    public abstract VaultEnumConverters getTypeConverters();

    /** The type converters the DAO binds the chamber enums through. */
    public final VaultEnumConverters getConverters() {
        return getTypeConverters();
    }

    public final VaultEnumConverters enumConverters() {
        return getTypeConverters();
    }
}

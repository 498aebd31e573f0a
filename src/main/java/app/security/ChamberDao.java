package app.security;

/**
 * The chamber_table DAO under the name its Java callers give it (VaultDatabase.chamberDao, the
 * chamber insert adapter's DAO); PassphraseComponent, which VaultDatabase_Impl builds, is it.
 */
public abstract class ChamberDao {
    public final Object database;

    protected ChamberDao(Object database) {
        this.database = database;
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

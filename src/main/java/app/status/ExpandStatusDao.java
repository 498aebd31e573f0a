package app.status;

/**
 * The DAO type of the vault database's chambers_expand_status_entry table, as VaultDatabase_Impl
 * names it in its map of required type converters (it needs none). Its rows are written through
 * EntityInsertAdapter kinds 13 and 14 and MultiTableDeleteUpdateAdapter kinds 15 and 16.
 */
public abstract class ExpandStatusDao {
}

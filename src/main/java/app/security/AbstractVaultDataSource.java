package app.security;

/**
 * A DAO type of the vault database, as VaultDatabase_Impl names it in its map of required type
 * converters: it needs the secure-data converter (CacheDao).
 */
public abstract class AbstractVaultDataSource implements SecretLoader {
}

package app.security;

/**
 * A DAO type of the vault database, as VaultDatabase_Impl names it in its map of required type
 * converters (it needs none).
 */
public abstract class SecretSaveSource implements SecretLoader {
}

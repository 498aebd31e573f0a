package app.security;

/**
 * An item of the vault's lists (a secret or a chamber): its id and its type, besides its owner
 * and whether it may be shared.
 */
public interface IModelBaseMutable extends OwnedItem {

    long getId();

    SecretType2 getType();
}

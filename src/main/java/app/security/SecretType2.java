package app.security;

/**
 * What a listed item is: a secret or a chamber (folder).
 */
public enum SecretType2 {
    SECRET,
    CHAMBER
}

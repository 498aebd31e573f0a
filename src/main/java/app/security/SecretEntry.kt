package app.security

/**
 * A clicked row of a secret list; DispatchingClickListener action 11 hands its secret id (null for
 * a row not saved yet) to the list's click callback.
 */
class SecretEntry(val secretId: Long?)

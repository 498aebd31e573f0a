package app.injection;

/**
 * Qualifier used for dependency keys that have no explicit qualifier.
 */
public @interface DefaultQualifier {
}

package app.security;

/**
 * Holds no state or behaviour.
 */
public final class EmptyMarker {}

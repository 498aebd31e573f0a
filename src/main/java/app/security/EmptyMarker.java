/*
 * Declares an empty marker interface with no members.
 */
package app.security;

public interface EmptyMarker {
}

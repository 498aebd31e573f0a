/*
 * Declares a marker-style callback interface with no methods.
 */
package app.maps;

public interface Listener {
}

/*
 * Declares an empty interface that implementing types can use as a tag.
 */
package app.maps;

public interface Marker {
}

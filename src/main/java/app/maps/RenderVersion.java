/*
 * Enum with two constants choosing a legacy or the latest rendering.
 */
package app.maps;

public enum RenderVersion {
    LEGACY,
    LATEST
}

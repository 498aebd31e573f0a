/*
 * Provides a single shared RetainMarker instance that carries no state.
 */
package app.retain;

public final class NoOpHolder implements RetainMarker {
   public static final NoOpHolder INSTANCE = new NoOpHolder();
}

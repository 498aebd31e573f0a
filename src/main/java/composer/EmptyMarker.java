package composer;

/** The empty slot of the composer's slot table (Composer.Companion.Empty), as ComposableScopeImpl hands it back. */
public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }
}

package composer;

/** The shrunk build's name of Composer.Companion: EMPTY is what ComposableScopeImpl.rememberedValue gives for an empty slot. */
public final class ComposableScopes {
    public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;

    private ComposableScopes() {
    }
}

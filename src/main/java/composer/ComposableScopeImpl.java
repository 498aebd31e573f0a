package composer;

import androidx.compose.runtime.Composer;

/**
 * The shrunk build's name of the Compose runtime's composer as the widget's row lambdas use it
 * (app.home.WidgetRowContent, WidgetTitleRow); each member hands on to androidx.compose.runtime's
 * Composer. The slot table's empty marker comes back as ComposableScopes.EMPTY.
 */
public final class ComposableScopeImpl {
    public final Composer composer;

    private ComposableScopeImpl(Composer composer) {
        this.composer = composer;
    }

    /** The composer a composable lambda is invoked with. */
    public static ComposableScopeImpl of(Object composer) {
        return new ComposableScopeImpl((Composer) composer);
    }

    public void startReplaceGroup(int key) {
        composer.startReplaceGroup(key);
    }

    /** Ends the replace group started last (the library's end(false)). */
    public void endGroup(boolean isNode) {
        composer.endReplaceGroup();
    }

    public Object consume(ScopeLocal local) {
        return local.read(composer);
    }

    public Object rememberedValue() {
        Object value = composer.rememberedValue();
        return value == Composer.Companion.getEmpty() ? ComposableScopes.EMPTY : value;
    }

    public void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    public boolean changedObject(Object value) {
        return composer.changed(value);
    }
}

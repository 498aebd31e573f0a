package composer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function1;

/**
 * A composition local as the widget's row lambdas read it (widgetui.WidgetLocals): its current
 * value, handed through map where the caller reads it under another type.
 */
public final class ScopeLocal {
    public final CompositionLocal local;
    public final Function1 map;

    public ScopeLocal(CompositionLocal local, Function1 map) {
        this.local = local;
        this.map = map;
    }

    public Object read(Composer composer) {
        Object value = local.getCurrent(composer, 0);
        return map != null ? map.invoke(value) : value;
    }
}

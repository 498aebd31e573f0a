package widgetui;

import androidx.glance.CompositionLocalsKt;
import androidx.glance.color.ColorProviders;

import composer.ScopeLocal;

import palette.ColorSet;

/**
 * Glance's composition locals as the widget's rows read them: CONTEXT is LocalContext, THEME the
 * GlanceTheme colours (LocalColors) seen as a ColorSet.
 */
public final class WidgetLocals {
    public static final ScopeLocal CONTEXT = new ScopeLocal(CompositionLocalsKt.getLocalContext(), null);
    public static final ScopeLocal THEME = new ScopeLocal(CompositionLocalsKt.getLocalColors(),
            colors -> new ColorSet((ColorProviders) colors));

    private WidgetLocals() {
    }
}

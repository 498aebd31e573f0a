package app.util;

import composer.ComposableScopeImpl;

import lambdas.Lambda0;

import widgetui.WidgetModifier;
import androidx.glance.action.ActionKt;

/** Glance's clickable(onClick) under another shrunk name; hands on to ActionKt. */
public final class ClickableModifiers {
    private ClickableModifiers() {
    }

    public static WidgetModifier clickable(WidgetModifier modifier, Lambda0 onClick, ComposableScopeImpl composer) {
        return new WidgetModifier(ActionKt.clickable(modifier.modifier, onClick, composer.composer, 0));
    }
}

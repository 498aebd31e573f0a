package app.util;

import composer.ComposableScopeImpl;

import lambdas.Lambda0;

import widgetui.WidgetModifier;

/** Glance's clickable(onClick) under another shrunk name; hands on to ClickableModifier. */
public final class ClickableModifiers {
    private ClickableModifiers() {
    }

    public static WidgetModifier clickable(WidgetModifier modifier, Lambda0 onClick, ComposableScopeImpl composer) {
        return new WidgetModifier(ClickableModifier.clickable(modifier.modifier, onClick, composer.composer));
    }
}

/*
 * Passes a box layout call through to Boxes.box, taking the inner modifier and composer out of
 * their wrappers.
 */
package boxes;

import composer.ComposableScopeImpl;

import container.Boxes;

import kotlin.jvm.functions.Function2;

import widgetui.WidgetModifier;

/** Glance's Box under another shrunk name; hands on to container.Boxes. */
public final class ContainerLayout {
    private ContainerLayout() {
    }

    public static void container(WidgetModifier modifier, int horizontalAlignment, int verticalAlignment, Function2 content,
                                 ComposableScopeImpl composer, int changed, int defaults) {
        // The alignments, content and the changed and defaults flags go through unchanged.
        Boxes.box(modifier.modifier, horizontalAlignment, verticalAlignment, content, composer.composer, changed, defaults);
    }
}

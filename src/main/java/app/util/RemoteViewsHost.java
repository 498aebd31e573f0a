/*
 * Hands a RemoteViews to Glance's AndroidRemoteViews, passing on changed and unwrapping the
 * modifier and composer wrappers to the library objects they hold.
 */
package app.util;

import android.widget.RemoteViews;

import androidx.glance.appwidget.AndroidRemoteViewsKt;

import composer.ComposableScopeImpl;

import widgetui.WidgetModifier;

/** Glance's AndroidRemoteViews under the shrunk build's name. */
public final class RemoteViewsHost {
    /**
     * Private, since the class only holds a static forwarder.
     */
    private RemoteViewsHost() {
    }

    public static void host(RemoteViews remoteViews, WidgetModifier modifier, ComposableScopeImpl composer, int changed) {
        AndroidRemoteViewsKt.AndroidRemoteViews(remoteViews, modifier.modifier, composer.composer, changed, 0);
    }
}

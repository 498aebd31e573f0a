/*
 * Abstract callback type for font lookup results, plus two factories that build a LibraryVersion
 * component of type 1. One factory creates the value through a TaskDispatcher from a name and a
 * VersionExtractor and declares Context as required. The other wraps a fixed name and version in
 * an InstanceFactory.
 */
package app.paywall;

import android.content.Context;
import android.graphics.Typeface;

import app.core.TaskDispatcher;
import app.version.LibraryVersion;
import di.Component;
import di.ComponentBuilder;
import app.injection.Dependency;
import di.InstanceFactory;
import versioning.VersionExtractor;

public abstract class FontComponents {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean flag);

    public static Component createTypefaceComponentWithContext(String name, VersionExtractor extractor) {
        ComponentBuilder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        // The container has to provide a Context for this component before its factory can run.
        builder.add(Dependency.required(Context.class));
        builder.factory = new TaskDispatcher(15, name, extractor);
        return builder.build();
    }

    public static Component createTypefaceComponent(String name, String version) {
        // The version is fixed here, unlike the extractor-based variant, so no dependency is
        // declared.
        LibraryVersion libraryVersion = new LibraryVersion(name, version);
        ComponentBuilder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new InstanceFactory(libraryVersion, 0);
        return builder.build();
    }
}

/*
 * Builds, once at class load, the list SERVICES holding a single DefaultServiceProvider.
 */
package app.net.http;

import kotlin.sequences.SequencesKt;


import providers.DefaultServiceProvider;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceRegistry {

    public static final List SERVICES;

    static {
        Iterator iterator;
        // Any failure while constructing the provider is rethrown as a ServiceConfigurationError,
        // so loading the class fails rather than leaving SERVICES unset.
        try {
            iterator = Arrays.asList(new DefaultServiceProvider()).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        // The iterator is turned into a sequence and copied into a list, which gives exactly one
        // element.
        SERVICES = SequencesKt.toList(SequencesKt.asSequence(iterator));
    }
}

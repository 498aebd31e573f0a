/*
 * Groups three independent static helpers: converting a dimension resource into
 * density-independent units inside a composition, summing the element hash codes of a set, and
 * removing a collection's elements from a set. They share no state and can be called in any order;
 * only getDimen needs a live Composer to read composition locals from.
 */
package app.paywall;

import androidx.compose.runtime.Composer;
import android.content.res.Resources;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import com.google.common.collect.Multiset;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class DimenResources {
    public static final float getDimen(Composer composableScope, int resourceId) {
        CompositionLocal configLocal = CompositionLocalsKt.getLocalDensity();
        Composer composer = (Composer) composableScope;
        Density density = (Density) composer.consume(configLocal);
        Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
        float px = resources.getDimension(resourceId);
        // getDimension returns pixels, and dividing by the composition's density gives dp; for
        // example, 48 px at density 2.0 yields 24.
        return px / density.getDensity();
    }

    public static int setHashCode(Set set) {
        int hash = 0;
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Null elements add zero and int overflow wraps, so the sum is the same for any
            // iteration order, as the Set hashCode contract requires.
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    public static boolean removeAllFrom(Set logoCoroutine, Collection incoming) {
        // Forces a NullPointerException right away when incoming is null, before any branch runs.
        incoming.getClass();
        // A Multiset is reduced to its distinct elements, so each value is removed at most once.
        if (incoming instanceof Multiset) {
            incoming = ((Multiset) incoming).elementSet();
        }

        // When incoming is a set larger than the target, the loop walks the smaller target and
        // probes incoming with contains. Otherwise each incoming item is removed in turn. Either
        // way the result is true only if at least one element was removed.
        if (incoming instanceof Set && incoming.size() > logoCoroutine.size()) {
            Iterator iterator = logoCoroutine.iterator();
            Collection target = incoming;
            incoming.getClass();
            boolean modified = false;
            while (iterator.hasNext()) {
                if (target.contains(iterator.next())) {
                    iterator.remove();
                    modified = true;
                }
            }
            return modified;
        }

        boolean modified = false;
        for (Object item : incoming) {
            modified |= logoCoroutine.remove(item);
        }
        return modified;
    }
}

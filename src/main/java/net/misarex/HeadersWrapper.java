/*
 * Exposes immutable OkHttp Headers as a read-only HeadersMap. Lookups go through getValues, which
 * turns an empty result into null, so get yields the first value or null and contains is true when
 * at least one value exists.
 */
package net.misarex;

import app.db.query.SwitchLambda;

import app.util.CollectionsHelper;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import vault.network.HeadersMap;

import java.util.List;
import java.util.Set;

import okhttp3.Headers;
import kotlin.jvm.internal.Intrinsics;


public final class HeadersWrapper implements HeadersMap {
    public final Headers headers;

    public HeadersWrapper(Headers headers) {
        this.headers = headers;
    }

    /**
     * OkHttp matches header names case-insensitively; a name with no values returns null, never an
     * empty list.
     */
    public final List getValues(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        List<String> values = this.headers.values(name);
        if (!values.isEmpty()) {
            return values;
        }
        return null;
    }

    @Override
    public final Set getEntries() {
        return this.headers.toMultimap().entrySet();
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final String get(String name) {
        List list = getValues(name);
        if (list != null) {
            return (String) CollectionsKt.firstOrNull(list);
        }
        return null;
    }

    @Override
    public final void forEach(Function2 action) {
        // The action is cast to SwitchLambda, so any other Function2 throws ClassCastException
        // here.
        CollectionsHelper.forEachEntry(this, (SwitchLambda)action);
    }

    @Override
    public final boolean contains(String key) {
        return getValues(key) != null;
    }
}

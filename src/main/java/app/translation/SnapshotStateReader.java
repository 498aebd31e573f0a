/*
 * A one-argument function that casts its argument to StyleOwner and returns the entry stored under
 * StyleKeys.TEXT in that owner's style sheet values. INSTANCE is a shared instance with arity 1.
 */
package app.translation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.style.StyleKeys;
import app.style.StyleOwner;

public final class SnapshotStateReader extends Lambda implements Function1 {

    public static final SnapshotStateReader INSTANCE = new SnapshotStateReader(1);

    public SnapshotStateReader(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object owner) {
        return ((StyleOwner) owner).styleSheet().values.get(StyleKeys.TEXT);
    }
}

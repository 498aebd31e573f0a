/*
 * Holds one shared SessionCache, built once in the static initializer when the class first loads.
 */
package app.guestuser;

import app.dispatch6.TaggedFunction;
import app.vault.session.SessionCache;

public abstract class SharedConfig {
    public static final SessionCache cache;

    static {
        final TaggedFunction db = new TaggedFunction(15);
        cache = new SessionCache(db, false, -1920875520);
    }
}

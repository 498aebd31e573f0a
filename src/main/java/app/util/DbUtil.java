/*
 * A read-only set view. Membership is answered by a lookup in a PaywallKeyMap, while iteration and
 * copying into an array are passed to an ImmutableArray.
 */
package app.util;

import collect.PaywallKeyMap;

import java.util.Iterator;

public final class DbUtil extends ImmutableSetBase {
    public final transient PaywallKeyMap map;
    public final transient ImmutableArray list;

    public DbUtil(PaywallKeyMap map, ImmutableArray immutableArray) {
        this.map = map;
        this.list = immutableArray;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return this.list.copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key whose lookup yields null counts as absent, so a null value cannot mark membership.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        this.map.getClass();
        return 1;
    }
}

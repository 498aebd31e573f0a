/*
 * Wraps one mutable, untyped ArrayList that callers reach directly through items.
 */
package camera.holder;

import java.util.ArrayList;

public final class ListHolder {
    public final ArrayList items = new ArrayList();

    public ListHolder() {
    }
}

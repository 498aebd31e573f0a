package app.paywall;

import java.util.List;

/**
 * An unmodifiable copy of a list, as Coil keeps a request's transformations.
 */
public final class ImmutableLists {
    private ImmutableLists() {
    }

    public static List copyOf(List list) {
        return List.copyOf(list);
    }
}

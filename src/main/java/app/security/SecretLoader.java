/*
 * Declares two list operations: clearing the given items, and fetching a list for the given items.
 */
package app.security;

import java.util.List;

public interface SecretLoader {
    void clearItems(List items);
    java.util.List fetchItems(List items);
}

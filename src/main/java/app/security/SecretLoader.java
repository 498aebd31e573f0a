package app.security;

import java.util.List;

/**
 * A contract for loading a list of items and clearing them.
 */
public interface SecretLoader {
    void clearItems(List items);
    pd.b_2 fetchItems(List items);
}

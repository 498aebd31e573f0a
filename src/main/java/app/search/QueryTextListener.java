package app.search;

import androidx.appcompat.widget.SearchView;

/**
 * A search box's query listener under the app's own method names: a text change filters the
 * list, a submit is handed on as it is.
 */
public interface QueryTextListener extends SearchView.OnQueryTextListener {

    void filterCountries(String newText);

    void onQuerySubmit(String query);

    @Override
    default boolean onQueryTextChange(String newText) {
        filterCountries(newText);
        return true;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        onQuerySubmit(query);
        return false;
    }
}

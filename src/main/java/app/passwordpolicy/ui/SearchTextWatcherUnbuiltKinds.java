package app.passwordpolicy.ui;

import android.text.Editable;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.db.query.Strings;
import app.secretview.SecretViewKt;
import app.vault2.WebsitesViewModel;

/**
 * Kinds of SearchTextWatcher that no code in the app builds: kind 0, the website search of a
 * fragment (TrackingState, with emptyView, websiteList, clearButton and a WebsitesViewModel) that
 * the commit lacks; WebsiteListFragment watches its search field with a watcher of its own. They
 * stay out of the build (README).
 */
final class SearchTextWatcherUnbuiltKinds {
    Object invoke(int kind, final Editable editable) {
        switch (kind) {
            case 0: {
                showSearchResults(editable);
                return;
            }
        }
        return null;
    }

    private void showSearchResults(final Editable editable) {
        // The input is trimmed first, so whitespace-only text counts as blank and shows the empty
        // view.
        final String input = Strings.trim(String.valueOf(editable)).toString();
        if (!Strings.isBlank(input)) {
            SecretViewKt.applyVisibility(((TrackingState) target).getBinding().emptyView, Boolean.FALSE);
            SecretViewKt.applyVisibility((RecyclerView) ((TrackingState) target).getBinding().websiteList, Boolean.TRUE);
            ((ImageView) ((TrackingState) target).getBinding().clearButton).setVisibility(0);
            final WebsitesViewModel websitesViewModel = (WebsitesViewModel) ((TrackingState) target).viewModelLazy.getValue();
            // A query is pushed only for non-blank input. Clearing the text hides the results but
            // leaves the last query in place.
            websitesViewModel.queryInput.setValue(input);
        } else {
            SecretViewKt.applyVisibility(((TrackingState) target).getBinding().emptyView, Boolean.TRUE);
            SecretViewKt.applyVisibility((RecyclerView) ((TrackingState) target).getBinding().websiteList, Boolean.FALSE);
            ((ImageView) ((TrackingState) target).getBinding().clearButton).setVisibility(8);
        }
    }

}

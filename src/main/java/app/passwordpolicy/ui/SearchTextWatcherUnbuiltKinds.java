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

/*
 * More first-commit lines that were taken out of SearchTextWatcher with nothing in their place (kind 3 among
 * them, with the members and imports that went with them). No build needs them: they stand here unchanged, in
 * their order, each under the first-commit line range it came from.
 */
// SearchTextWatcher.java, first-commit line 4
import android.text.TextUtils;
// SearchTextWatcher.java, first-commit lines 6-9
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
// SearchTextWatcher.java, first-commit lines 114-116
            // Kinds 1 to 3 fall through into default. Both paths do nothing.
            case 3: {
            }
// SearchTextWatcher.java, first-commit lines 145-171
            case 3: {
                final SearchView searchView = (SearchView) target;
                // Stores the current text as the user query before the button states that depend
                // on it are refreshed.
                final boolean empty = TextUtils.isEmpty(searchView.mUserQuery = searchView.mSearchSrcTextView.getText());
                searchView.updateSubmitButton(!empty);
                int voiceVisibility = 8;
                // The voice button appears only when it is enabled, the view is expanded and the
                // query is empty. In that case the go button is hidden.
                if (searchView.mVoiceButtonEnabled && !searchView.mIconified && empty) {
                    searchView.mGoButton.setVisibility(8);
                    voiceVisibility = 0;
                }

                searchView.mVoiceButton.setVisibility(voiceVisibility);
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                // The listener fires only when the text really changed, which avoids duplicate
                // callbacks.
                if (searchView.mOnQueryChangeListener != null && !TextUtils.equals(s, searchView.mOldQueryText)) {
                    searchView.mOnQueryChangeListener.onQueryTextChange(s.toString());
                }

                // Records the text for the next comparison, whether or not a listener is set.
                searchView.mOldQueryText = s.toString();
                break;
            }

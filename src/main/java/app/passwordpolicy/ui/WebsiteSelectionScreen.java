package app.passwordpolicy.ui;

import androidx.fragment.app.Fragment;

import com.zoho.sdk.vault.db.Website;

/**
 * A screen that lets the user pick a website: it is told the chosen website together with the
 * parent id it was picked under (TaskDispatcher's error path passes a placeholder website).
 */
public abstract class WebsiteSelectionScreen extends Fragment {
    public abstract void onWebsiteSelected(Website website, long parentId);
}

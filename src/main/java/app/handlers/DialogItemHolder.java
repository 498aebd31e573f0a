package app.handlers;

import app.auth.flow.AccountSessionHelper;
import app.callbacks2.PairListener;
import app.sessions.SessionsAdapter;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

/**
 * The confirm dialog's answer for one list row; kind 29 is the sessions list's "remove account":
 * the positive button (onHide) signs the row's user out of this device, cancel does nothing.
 */
public final class DialogItemHolder implements PairListener {
    public final int kind;
    public final Object host;
    public final Object item;

    public DialogItemHolder(int kind, Object host, Object item) {
        this.kind = kind;
        this.host = host;
        this.item = item;
    }

    @Override
    public void onHide() {
        if (kind == 29) {
            SessionsAdapter adapter = (SessionsAdapter) host;
            AccountSessionHelper.logoutUser(adapter.getHost(), ((ZohoUser) item).getZuid());
        }
    }

    @Override
    public void onShow() {
    }
}

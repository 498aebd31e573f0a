package app.callbacks2;

import app.model2.UserAccount;

/**
 * Callback that receives a single user account once the operation completes.
 */
public interface ResultListener {
    public void onResult(UserAccount user);
}

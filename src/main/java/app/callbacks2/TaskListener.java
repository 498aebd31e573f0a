package app.callbacks2;

import app.model2.UserAccount;

/**
 * Listener that receives a user account response and can also be told to cancel.
 */
public interface TaskListener {
    void onResponse2(UserAccount user);
    void cancel();
}

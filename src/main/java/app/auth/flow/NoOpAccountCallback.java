/*
 * AccountManagerCallback whose run ignores the finished future, so its result is never read.
 */
package app.auth.flow;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;

public final class NoOpAccountCallback implements AccountManagerCallback {

    @Override
    public final void run(AccountManagerFuture future) {}

}

/*
 * Zero-argument task holding four captured objects whose roles depend on kind. Kind 4 submits an
 * ErrorCallback, built from the manager, error code, message and callback, to the manager's task
 * runner. Kind 5 wraps a SecretTask in a DispatchTask and enqueues it on the session store's vault
 * repository. Every other kind treats the slots as a list of secrets, a SecretSyncer, a results
 * list and a CountDownLatch, and starts field decryption for each secret.
 */
package app.ui.callbacks;

import app.autolock.AutoLockManager;
import app.dispatch.DispatchTask;
import app.errors.ErrorCallback;
import app.secretview.SecretTask;
import app.secretview.SecretViewKt;
import app.dispatch4.SecretSyncer;
import app.tasks.TaskRunner;

import com.zoho.sdk.vault.db.SecretWithColumnInfoInternal;
import com.zoho.sdk.vault.model.VaultErrorCode;
import com.zoho.sdk.vault.providers.ResultCallback;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.providers.VaultKeyStore;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import vault.access.KeyType;
import vault.access.UserKeyHolder;

public final class SecretActionRunner extends Lambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SecretActionRunner(Object first, Object second, Object third, Object fourth, int kind) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // Only 4 and 5 have their own cases, so kinds 0 to 3 and any other value run the
        // decryption loop in default.
        switch (this.kind) {
            case 4:
                {
                    AutoLockManager manager = (AutoLockManager) this.first;
                    TaskRunner runner = manager.taskRunner;
                    ResultCallback callback = (ResultCallback) this.fourth;
                    VaultErrorCode errorCode = (VaultErrorCode) this.second;
                    String message = (String) this.third;
                    // Nothing is reported on this thread; the ErrorCallback is only submitted to
                    // the runner.
                    runner.submit(new ErrorCallback(manager, errorCode, message, callback));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    AutoLockManager manager = (AutoLockManager) this.first;
                    VaultKeyStore sessionStore = manager.getSessionStore();
                    Function0 onDone = (Function0) this.second;
                    String name = (String) this.third;
                    Integer value = (Integer) this.fourth;
                    SecretTask task = new SecretTask(manager, onDone, name, value);
                    DispatchTask dispatchTask = new DispatchTask(1, sessionStore, task);
                    // The session store is read once and serves both as the DispatchTask's
                    // argument and as the owner of the queue it is enqueued on.
                    sessionStore.vaultRepository.enqueue(dispatchTask);
                    return Unit.INSTANCE;
                }
            default:
                // An empty list starts no decryption and returns at once. For each secret, the key
                // is resolved afresh from the repository's key cache, and the same results list
                // and latch go to every item's h0.V_2 callback.
                for (SecretWithColumnInfoInternal internal : (ArrayList<SecretWithColumnInfoInternal>) this.first) {
                    SecretRepository repository = ((SecretSyncer) this.second).provider;
                    String key = UserKeyHolder.resolveKey(repository.getLocalState().keyCache, true);
                    KeyType keyType = KeyType.ENTERPRISE_ORG_KEY;
                    ArrayList results = (ArrayList) this.third;
                    CountDownLatch latch = (CountDownLatch) this.fourth;
                    h0.V_2 onDecrypted = new h0.V_2(11, results, latch);
                    SecretViewKt.decryptSecretFields(internal, repository, false, true, new X.o_2(repository, key, keyType, onDecrypted, 1));
                }
                return Unit.INSTANCE;
        }
    }
}

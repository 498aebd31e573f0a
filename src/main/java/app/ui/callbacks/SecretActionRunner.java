package app.ui.callbacks;

import androidx.compose.ui.unit.LayoutDirection;
import Y.g0_2;
import Y.t0_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.H0_2;
import androidx.fragment.app.FragmentManager;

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
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import vault.access.KeyType;
import vault.access.UserKeyHolder;

/**
 * One lambda class serves several call sites; kind picks the branch in invoke, and the four slots
 * are cast to whatever that branch expects, so the argument order at each construction site must
 * match the cast order below.
 */
public final class SecretActionRunner extends Lambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SecretActionRunner(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        // super(0) declares arity zero, matching Function0, so the instance takes no arguments
        // when invoked.
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((O1.F_2) this.first).e((Function0) this.second, (O1.C_2) this.third, (LayoutDirection) this.fourth);
                return Unit.INSTANCE;
            case 1:
                {
                    // The animation is rebuilt only when the initial or target value actually
                    // changed; repeated calls with equal numbers leave the running state
                    // untouched.
                    Y.G_2 animationState = (Y.G_2) this.second;
                    Number currentInitial = animationState.a;
                    Number initial = (Number) this.first;
                    boolean equals = initial.equals(currentInitial);
                    Number target = (Number) this.third;
                    // Numbers are compared with equals, so an Integer 1 and a Float 1f count as
                    // different and force a rebuild.
                    if (!equals || !target.equals(animationState.d)) {
                        animationState.a = initial;
                        animationState.d = target;
                        Y.F_2 spec = (Y.F_2) this.fourth;
                        t0_2 converter = animationState.g;
                        animationState.x = new g0_2(spec, converter, initial, target, null);
                        Y.J_2 transition = animationState.M;
                        Boolean b = Boolean.TRUE;
                        // Setting the transition flag to true and clearing y while setting H marks
                        // the new animation as pending so it restarts from the fresh initial
                        // value.
                        transition.b.setValue(b);
                        animationState.y = false;
                        animationState.H = true;
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    FragmentManager.isLoggingEnabled(2);
                    androidx.fragment.app.p_2 effect = (androidx.fragment.app.p_2) this.first;
                    H0_2 transitionImpl = effect.f;
                    ViewGroup container = (ViewGroup) this.second;
                    Object transition = this.third;
                    // When the transition controller comes back null, r is set and no pending
                    // action is stored, leaving the ObjectRef in fourth unchanged for the caller
                    // to check.
                    if ((effect.q = transitionImpl.i(container, transition)) == null) {
                        FragmentManager.isLoggingEnabled(2);
                        effect.r = true;
                    } else {
                        androidx.fragment.app.o_2 pendingAction = new androidx.fragment.app.o_2(effect, transition, container);
                        ((Ref.ObjectRef) this.fourth).element = pendingAction;
                        if (FragmentManager.isLoggingEnabled(2)) {
                            Objects.toString(effect.d);
                            Objects.toString(effect.e);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // valueOf throws IllegalArgumentException if first is not an exact constant
                    // name, so callers must pass the enum name string.
                    b3.d_2 launchType = b3.d_2.valueOf((String) this.first);
                    int ordinal = launchType.ordinal();
                    Intent intent = (Intent) this.third;
                    Activity activity = (Activity) this.second;
                    // Ordinals 1 and 4 both broadcast; any ordinal past 4 does nothing.
                    switch (ordinal) {
                        case 0:
                            activity.startActivity(intent, (Bundle) this.fourth);
                            break;
                        case 1:
                        case 4:
                            activity.sendBroadcast(intent);
                            break;
                        case 2:
                            {
                                activity.startService(intent);
                                break;
                            }
                        case 3:
                            {
                                // From API 26 the launch goes through the helper instead of a
                                // plain startService; older devices fall back to startService.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    b3.f_2.a.a(activity, intent);
                                    break;
                                }
                                activity.startService(intent);
                                break;
                            }
                        default:
                            break;
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    AutoLockManager manager = (AutoLockManager) this.first;
                    TaskRunner runner = manager.taskRunner;
                    ResultCallback callback = (ResultCallback) this.fourth;
                    VaultErrorCode errorCode = (VaultErrorCode) this.second;
                    String message = (String) this.third;
                    // The error is reported through the manager's task runner rather than invoked
                    // inline, so the callback runs on whatever thread that runner uses.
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
                    // The task is queued on the session store's own queue, so it runs in that
                    // queue's order relative to other session work.
                    DispatchTask dispatchTask = new DispatchTask(1, sessionStore, task);
                    sessionStore.queue.enqueue(dispatchTask);
                    return Unit.INSTANCE;
                }
            default:
                // Each secret starts its own decryption; the shared latch in fourth lets the
                // caller wait until the callbacks finish, so its count must equal the list size or
                // the wait never ends or ends early.
                for (SecretWithColumnInfoInternal internal : (ArrayList<SecretWithColumnInfoInternal>) this.first) {
                    SecretRepository repository = ((SecretSyncer) this.second).repository;
                    // The user key is resolved again on every pass, so a key change during the
                    // loop is seen by later secrets.
                    String key = UserKeyHolder.resolveKey(repository.getSyncStore().getAccount().userKey, true);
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

/*
 * Runs one of many jobs chosen by an int kind, casting two shared fields, target and payload, to
 * whatever that kind needs. The kind comes from the constructor, and the switch body sends each
 * kind to its own code. Kinds 6 to 13 hand task and future results on to continuations, listeners
 * and completers, and kinds 8 and 12 chain a follow-up task through a CompletionBridge. Kind 3
 * drains a task queue in batches. Kinds 11, 21, 23 and 24 call the private helpers for listener
 * delivery, scanner release, service binding and response timeouts, while 26, 28 and the default
 * case handle Google API sign-in and connection failures.
 */
package app.tasks;

/*
 * First-commit lines that were taken out of TaskRunnable with nothing in their place (kinds 1, 2, 3, 6, 7, 8,
 * 9, 10, 11, 12, 13, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27 and 28 among them, with the members
 * and imports that went with them). No build needs them: they stand here unchanged, in their order, each under
 * the first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// TaskRunnable.java, first-commit lines 3-26
import work.WorkRequestBuilder;
import work.WorkTask;

import coroutines.ContinuationImpl;
import coroutines.CoroutineBuilders;
import coroutines.DiffCallback;

import scan.ScanOptions;

import cache.LabelCache;
import cache.ResultCache;

import app.paywall.AnalyticsEvent;
import app.paywall.ResultHelper;
import app.paywall.ScanConfig;
import app.paywall.ScanSession;
import app.paywall.ScannerType;

import app.core.ApiException;

import app.error.ErrorCodeException;

import app.model.DataRecord;
import app.model.MessageEvent;
// TaskRunnable.java, first-commit lines 31-36
import app.resources.VariantHolder;

import app.secret.SecretReference;
import app.secret.SecretSaveSource;

import async.CoroutineContextA;
// TaskRunnable.java, first-commit lines 45-123
import barcode.BarcodeScanner;
import barcode.ConfigFactory;

import app.security.ClipboardCopier;

import api.ActivityHost;
import api.ApiConnection;
import api.ClientKey;
import api.ClientRegistry;
import api.ConnectionHolder;
import api.ItemLambda;
import api.SecretDraftCallback;
import api.SecretDraftSource;
import api.SecretFieldSource;

import common.AccountAccessor;
import common.ArgumentChecks;
import common.CheckAccessStep;
import common.ClientVersion;
import common.DeviceDetails2;
import common.OptionsPanelBindingBase;

import playservices.AvailabilityChecker;
import playservices.Credential;
import playservices.PackageHelper;

import client.ConnectionClient;

import messaging.ConnectRunnable;
import messaging.PendingResponse;
import messaging.ServiceConnector;

import app.auth.LoginSyncHelper;

import values.ValueHolder;

import signin.SignInResult;

import observable.FailureResult;
import observable.FutureImpl;
import observable.FutureSource;

import futures.ResultCallback;
import futures.ResultExtractor;

import dispatch.Dispatchers;


import failures.IllegalStateFailure;

import taskcore.CompletionBridge;
import taskcore.Continuation;
import taskcore.ContinuationException;
import taskcore.FailureListener;
import taskcore.LifecycleObserver;
import taskcore.MainExecutor;
import taskcore.ResultListener;
import taskcore.TaskCallback;
import taskcore.TaskContinuation;
import taskcore.TaskImpl;
import taskcore.TaskSource;

import queue.QueueWorker;
import queue.TaskQueue;

import drag.DragHelper;

import views.TagStore;

import app.dispatch5.CallbackHolder;
import app.dispatch5.MultiHandler;

import androidx.recyclerview.widget.r_2;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
// TaskRunnable.java, first-commit lines 127-136
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
// TaskRunnable.java, first-commit lines 138-140
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
// TaskRunnable.java, first-commit lines 142-147
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
// TaskRunnable.java, first-commit lines 150-151
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;
// TaskRunnable.java, first-commit line 156
 * target is not final because case 3 replaces it with each task it polls.
// TaskRunnable.java, first-commit lines 177-184
    private final void deliverResult() {
        // The delegate is read and called while holding the bridge's lock, so the read and the
        // callback run under the same monitor as other code that synchronizes on it. A null
        // delegate means nothing is delivered, and the task's e() value is read only when a
        // listener is present.
        synchronized (((CompletionBridge) payload).lock) {
            ResultListener listener = (ResultListener) ((CompletionBridge) payload).delegate;
            if (listener != null) {
                listener.onResult(((Task) target).e());
            }
        }
    }
// TaskRunnable.java, first-commit lines 192-220
    private final void onScanFinished() {
        // Each call gives back one reference to the scanner. Only the call that brings the count
        // to zero tears it down, so with a count of 2 the first call leaves it at 1 and skips the
        // release block, and the second reaches 0 and releases.
        BarcodeScanner scanner = (BarcodeScanner) target;
        TaskSource source = (TaskSource) payload;
        int remaining = scanner.refCount.decrementAndGet();
        // A negative count means more releases than acquires, and the check rejects that.
        ArgumentChecks.check(remaining >= 0);
        if (remaining == 0) {
            // Release, the static released flag and the close-event logging are all done under the
            // scanner's monitor, so they happen together for the call that reached zero.
            synchronized (scanner) {
                scanner.resources.release();
                BarcodeScanner.released = true;
                ScanOptions options = new ScanOptions();
                // The close event records whether the scanner was the thick or thin kind, taken
                // from isThick.
                ScannerType type = scanner.isThick ? ScannerType.TYPE_THICK : ScannerType.TYPE_THIN;
                ScanSession session = scanner.session;
                options.type = type;
                ClipboardCopier copier = new ClipboardCopier();
                copier.lockConfig = ConfigFactory.create(scanner.appContext);
                options.config = new ScanConfig(copier);
                VariantHolder holder = new VariantHolder(options, 0);
                AnalyticsEvent event = AnalyticsEvent.ON_DEVICE_BARCODE_CLOSE;
                String sessionId = session.getSessionId();
                // The close analytics event is handed to SecretSaveSource as a WorkTask of kind 1,
                // carrying the session, the options holder and the session id.
                SecretSaveSource.INSTANCE.execute(new WorkTask(session, holder, event, sessionId, 1));
            }
            // started is cleared outside the lock, after teardown, so it does not read false
            // before the release work is done.
            scanner.started.set(false);
        }
        // Both caches are cleared and the source completed on every call, not just the one that
        // reached zero, so each waiter on the source is finished once its own reference is
        // dropped.
        ResultCache.entries.clear();
        LabelCache.entries.clear();
        source.setResult(null);
    }
// TaskRunnable.java, first-commit lines 227-244
    private final void onServiceConnected() {
        ServiceConnector connector = (ServiceConnector) target;
        IBinder binder = (IBinder) payload;
        // All connection state changes below happen under the connector's monitor.
        synchronized (connector) {
            // A null binder skips the setup and falls through to fail with "Null service
            // connection".
            if (binder != null) {
                try {
                    // Building the CallbackHolder may throw RemoteException. In that case the
                    // connector fails with that message and its state is left as it was.
                    connector.service = new CallbackHolder(binder);
                } catch (RemoteException e) {
                    connector.fail(e.getMessage());
                    return;
                }
                // The state is set to 2 only after the service holder was built, and then a
                // ConnectRunnable of kind 0 is queued on the connector's scheduled executor.
                connector.state = 2;
                ((ScheduledExecutorService) connector.config.executor).execute(new ConnectRunnable(connector, 0));
                return;
            }
            connector.fail("Null service connection");
        }
    }
// TaskRunnable.java, first-commit lines 250-263
    private final void onTimeout() {
        ServiceConnector connector = (ServiceConnector) target;
        // The key is the id the pending response was filed under in the connector's pending map.
        int key = ((PendingResponse) payload).id;
        synchronized (connector) {
            PendingResponse pending = (PendingResponse) connector.pending.get(key);
            // A missing entry means the response was already removed, for example by a reply
            // arriving before the timeout, so the timeout does nothing.
            if (pending == null) {
                return;
            }
            // The entry is removed before it is failed, so a late reply for the same id finds
            // nothing to complete.
            connector.pending.remove(key);
            pending.fail(new ApiException("Timed out waiting for response", null));
            // drain runs after the timed-out entry is gone, still under the connector's lock.
            connector.drain();
        }
    }
// TaskRunnable.java, first-commit lines 267-273
        // exportFlag is passed to registerReceiver only on API 33 and later. open is always true,
        // so the conditions that use it reduce to their other operand. accessor is set only in
        // case 28, and batch only counts tasks in case 3.
        int exportFlag = 2;
        boolean open = true;
        AccountAccessor accessor = null;
        int batch = 0;
// TaskRunnable.java, first-commit lines 302-373
            case 1: {
                // getUninterruptibly blocks until the target future finishes, ignoring interrupts.
                // A value goes to the callback's onResult and a failure's cause to onFailure, and
                // a null callback drops either one. Cancellation cancels the payload with false.
                // The finally block clears the payload's pending field on every path, including
                // cancellation and failure.
                try {
                    // the callee throws ExecutionException without declaring it
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    FocusChangeHandler handler = (FrameThread) payload;
                    // This waits on the calling thread, so this kind should only run once the
                    // future is done or on a thread that may block.
                    Object value = FutureUtils.getUninterruptibly((ExecutorFuture) target);
                    ResultCallback callback = handler.callback;
                    if (callback != null) {
                        callback.onResult(value);
                        return;
                    }
                    return;
                } catch (CancellationException e) {
                    ((FrameThread) payload).cancel(false);
                    return;
                } catch (ExecutionException e) {
                    FocusChangeHandler handler = (FrameThread) payload;
                    // The callback gets the cause the future failed with, not the
                    // ExecutionException wrapping it.
                    Throwable cause = e.getCause();
                    ResultCallback callback = handler.callback;
                    if (callback != null) {
                        callback.onFailure(cause);
                        return;
                    }
                    return;
                } finally {
                    ((FrameThread) payload).pending = null;
                }
            }
            /**
             * The payload continuation receives the target as the diff callback to dispatch.
             */
            case 2:
                ((ContinuationImpl) payload).dispatchDiff((DiffCallback) target);
                return;
            /**
             * Runs the current target, then polls the queue for the next task and runs that, until
             * the queue is empty. A task that throws is reported to reportUnhandled with the
             * default dispatcher, and the loop goes on to the next task.
             */
            case 3:
                try {
                    while (true) {
                        try {
                            ((Runnable) target).run();
                        } catch (Throwable throwable) {
                            CoroutineBuilders.reportUnhandled(throwable, Dispatchers.defaultDispatcher);
                        }
                        // A null poll means the queue has run dry, and this worker returns.
                        Runnable runnable = ((TaskQueue) payload).pollTask();
                        if (runnable == null) {
                            return;
                        }
                        // The polled task becomes the target, so the next pass of the loop runs
                        // it.
                        target = runnable;
                        // batch goes up once per polled task. The first target runs, then polls 1
                        // to 16 bring batch to 16, so 16 tasks have run when the 16th polled task
                        // is held back. If tryAcquire succeeds, this runnable is rescheduled with
                        // that task as its target and returns, letting other work use the
                        // executor. If it fails, batch stays at 16 or more and the check is tried
                        // again after every later poll.
                        if (++batch >= 16) {
                            TaskQueue queue = (TaskQueue) payload;
                            if (QueueWorker.tryAcquire(queue.executor, queue)) {
                                TaskQueue queue2 = (TaskQueue) payload;
                                QueueWorker.reschedule(queue2.executor, queue2, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // Only throwables from outside a task's run reach this handler, namely those
                    // from reporting, polling, tryAcquire or rescheduling. The queue's RUNNING
                    // counter is decremented under its lock before the throwable is rethrown, so
                    // the queue does not count this worker as still running.
                    TaskQueue queue = (TaskQueue) payload;
                    synchronized (queue.lock) {
                        TaskQueue.RUNNING.decrementAndGet(queue);
                    }
                    throw throwable;
                }
            // countDown runs last, so the waiting thread resumes only after the scale check and
// TaskRunnable.java, first-commit lines 388-541
            // A future holding a FailureResult resumes the continuation with null and reads no
            // value. Otherwise the value, or the ExecutionException's cause wrapped by
            // ResultHelper, resumes it. An ExecutionException without a cause throws
            // IllegalStateFailure instead.
            case 6: {
                FutureSource future = (FutureImpl) target;
                if (future.result instanceof FailureResult) {
                    ((ContinuationImpl) payload).resumeNull(null);
                    return;
                }
                try {
                    // the callee throws ExecutionException without declaring it
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    ((ContinuationImpl) payload).resumeWith(ResultExtractor.get(future));
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        IllegalStateFailure failure = new IllegalStateFailure();
                        // The stack trace is trimmed of frames from the Intrinsics class before
                        // the failure is thrown.
                        Intrinsics.sanitizeStackTrace(failure, Intrinsics.class.getName());
                        throw failure;
                    }
                    ((ContinuationImpl) payload).resumeWith(ResultHelper.wrap(cause));
                    return;
                }
            }
            case 7: {
                // When the target task's complete flag is set, the completer is cancelled and the
                // unwrapper is not run.
                if (((TaskImpl) (Task) target).complete) {
                    ((TaskContinuation) payload).completer.cancel();
                    return;
                }
                Object value;
                try {
                    // A ContinuationException whose cause is an Exception is unwrapped, and that
                    // cause becomes the completer's exception. Any other ContinuationException is
                    // set as it is, and other exceptions from unwrap go straight through. Only a
                    // clean return sets the result.
                    value = ((TaskContinuation) payload).unwrapper.unwrap((Task) target);
                } catch (ContinuationException ex) {
                    if (ex.getCause() instanceof Exception) {
                        ((TaskContinuation) payload).completer.setException((Exception) ex.getCause());
                        return;
                    } else {
                        ((TaskContinuation) payload).completer.setException(ex);
                        return;
                    }
                } catch (Exception e) {
                    ((TaskContinuation) payload).completer.setException(e);
                    return;
                }
                ((TaskContinuation) payload).completer.setResult(value);
                return;
            }
            case 8: {
                TaskContinuation continuation = (TaskContinuation) payload;
                Task task;
                try {
                    // Here the unwrapper returns a further Task rather than a value, and the
                    // continuation completes when that task does.
                    task = (Task) continuation.unwrapper.unwrap((Task) target);
                } catch (ContinuationException ex) {
                    if (ex.getCause() instanceof Exception) {
                        continuation.completer.setException((Exception) ex.getCause());
                        return;
                    } else {
                        continuation.completer.setException(ex);
                        return;
                    }
                } catch (Exception e) {
                    continuation.completer.setException(e);
                    return;
                }
                // A continuation that returns no task fails with a NullPointerException instead of
                // leaving the completer waiting forever.
                if (task == null) {
                    continuation.fail(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The continuation is registered on the returned task twice, through c and b with
                // the main executor. A CompletionBridge wrapping it is then pushed onto the task's
                // queue, and flush runs after the push so the queue processes the new entry.
                CoroutineContextA executor = MainExecutor.executor;
                task.c(executor, continuation);
                task.b(executor, continuation);
                TaskImpl taskImpl = (TaskImpl) task;
                CompletionBridge bridge = new CompletionBridge(executor, (TaskCallback) continuation);
                taskImpl.queue.push(bridge);
                taskImpl.flush();
                return;
            }
            case 9:
                /**
                 * The delegate is called under the bridge's lock. Unlike kinds 10 and 11, there is
                 * no null check, so this kind expects the delegate to be set.
                 */
                synchronized (((CompletionBridge) payload).lock) {
                    ((LifecycleObserver) ((CompletionBridge) payload).delegate).onComplete((Task) target);
                }
                return;
            case 10:
                synchronized (((CompletionBridge) payload).lock) {
                    FailureListener listener = (FailureListener) ((CompletionBridge) payload).delegate;
                    if (listener != null) {
                        // requireNonNull makes sure the listener is never given a null exception
                        // from the task's d().
                        Exception error = ((Task) target).d();
                        ArgumentChecks.requireNonNull(error);
                        listener.onFailure(error);
                    }
                }
                return;
            case 11:
                deliverResult();
                return;
            case 12: {
                CompletionBridge bridge = (CompletionBridge) payload;
                TaskImpl next;
                try {
                    // The bridge's lock field is what holds the Continuation here. It is applied
                    // to the target's result and returns the next task to follow.
                    next = ((Continuation) bridge.lock).apply(((Task) target).e());
                } catch (ContinuationException ex) {
                    if (ex.getCause() instanceof Exception) {
                        bridge.fail((Exception) ex.getCause());
                        return;
                    } else {
                        bridge.fail(ex);
                        return;
                    }
                } catch (CancellationException e) {
                    bridge.cancel();
                    return;
                } catch (Exception e) {
                    bridge.fail(e);
                    return;
                }
                // The bridge is attached to the next task the same way as in kind 8, through c, b
                // and a forwarding CompletionBridge pushed onto the queue before flush.
                CoroutineContextA executor = MainExecutor.executor;
                next.c(executor, bridge);
                next.b(executor, bridge);
                CompletionBridge forward = new CompletionBridge(executor, (TaskCallback) bridge);
                next.queue.push(forward);
                next.flush();
                return;
            }
            case 13: {
                TaskImpl taskImpl = (TaskImpl) target;
                try {
                    // The callable's value completes the task. An Exception becomes the task's
                    // exception directly.
                    taskImpl.setResult(((Callable) payload).call());
                    return;
                } catch (Exception error) {
                    taskImpl.setException(error);
                    return;
                } catch (Throwable t) {
                    // A Throwable that is not an Exception, such as an Error, is wrapped in a
                    // RuntimeException, because setException takes an Exception.
                    taskImpl.setException(new RuntimeException(t));
                    return;
                }
            }
// TaskRunnable.java, first-commit lines 550-881
            // The holder is closed whether or not the call throws. If close also fails during a
            // failure, its throwable is added to the first one as suppressed.
            case 15: {
                DataHolder holder = ((DataRecord) payload).holder;
                int x = holder.x;
                ParcelService parcel = (ParcelService) target;
                try {
                    parcel.service.getClass();
                } catch (Throwable throwable) {
                    if (holder != null) {
                        try {
                            holder.close();
                        } catch (Throwable t) {
                            throwable.addSuppressed(t);
                        }
                    }
                    throw throwable;
                }
                if (holder != null) {
                    holder.close();
                }
                return;
            }
            case 16: {
                // The finally block closes the holder whether the call returns or throws.
                DataHolder holder = (DataHolder) target;
                int x = holder.x;
                try {
                    ((ParcelService) payload).service.getClass();
                    return;
                } finally {
                    if (holder != null) {
                        holder.close();
                    }
                }
            }
            case 17:
                ((ParcelService) payload).service.dispatchMessage((MessageEvent) target);
                return;
            case 18: {
                androidx.recyclerview.widget.f_2 latch = (androidx.recyclerview.widget.f_2) payload;
                androidx.recyclerview.widget.h_2 differ = latch.r;
                // The result is applied only when field g matches between the payload and its r.
                // On a mismatch it is dropped without touching the list.
                if (differ.g == latch.g) {
                    // e takes the new list d, and f becomes an unmodifiable view of it, so callers
                    // reading f cannot change the list.
                    differ.f = Collections.unmodifiableList(differ.e = latch.d);
                    ((r_2) target).a(differ.a);
                    differ.a();
                    return;
                }
                return;
            }
            case 19: {
                ReferenceQueue queue = (ReferenceQueue) target;
                // The loop keeps running while the set is non-empty. queue.remove blocks until a
                // reference is enqueued, so the thread waits here between references.
                while (!((Set) payload).isEmpty()) {
                    try {
                        SecretReference ref = (SecretReference) queue.remove();
                        // remove returns true only for the first removal of a reference, so each
                        // reference is cleared at most once even if it is seen again.
                        if (ref.registry.remove(ref)) {
                            ref.clear();
                            ref.owner.getClass();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
            }
            case 20: {
                Callable callable = (Callable) target;
                TaskSource source = (TaskSource) payload;
                Object value;
                try {
                    value = callable.call();
                } catch (ErrorCodeException ex) {
                    source.setException(ex);
                    return;
                } catch (Exception e) {
                    source.setException(new ErrorCodeException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                source.setResult(value);
                return;
            }
            case 21:
                onScanFinished();
                return;
            case 22: {
                WorkRequestBuilder builder = (WorkRequestBuilder) target;
                // Sets the owner to the current thread and checks that it held none before,
                // because open is true. A second thread entering while the first still owns the
                // builder fails the check.
                ArgumentChecks.check(((Thread) ((AtomicReference) builder.owner).getAndSet(Thread.currentThread())) == null ? open : false);
                Runnable task = (Runnable) payload;
                try {
                    task.run();
                } catch (Throwable throwable) {
                    // On failure the owner is cleared and the builder released before the
                    // throwable is rethrown. A throwable from that cleanup is added to the first
                    // one as suppressed, so the original failure is not lost.
                    try {
                        ((AtomicReference) builder.owner).set(null);
                        builder.release();
                    } catch (Throwable t) {
                        throwable.addSuppressed(t);
                    }
                    throw throwable;
                }
                ((AtomicReference) builder.owner).set(null);
                builder.release();
                return;
            }
            case 23:
                onServiceConnected();
                return;
            case 24:
                onTimeout();
                return;
            case 25: {
                DragHelper helper = ((SwipeDismissBehavior) payload).a;
                // While the helper reports a drag in progress, this runnable posts itself again
                // for the view's next animation frame. It stops once the helper is null or no
                // longer dragging.
                if (helper != null && helper.isDragging()) {
                    WeakHashMap tagMap = TagStore.tagMap;
                    ((View) target).postOnAnimation(this);
                    return;
                }
                return;
            }
            case 26: {
                LoginSyncHelper helper = (LoginSyncHelper) payload;
                // The source field is looked up in the client registry by the helper's ClientKey
                // target. When no entry is found, the credential is dropped.
                SecretFieldSource field = (SecretFieldSource) ((ClientRegistry) helper.value).clients.get((ClientKey) helper.target);
                if (field != null) {
                    Credential credential = (Credential) target;
                    // A non-zero credential code is delivered to the field as it is. A zero code
                    // marks the helper pending and starts or continues the connection.
                    if (credential.code != 0) {
                        field.deliver(credential, null);
                    } else {
                        helper.isPending = true;
                        ConnectionClient client = (ConnectionClient) helper.source;
                        if (client.isConnected()) {
                            // isPending was set just above. A connected client reconnects with the
                            // stored token and its scope set, and nothing happens if no token is
                            // stored yet.
                            if (!helper.isPending) {
                                return;
                            }
                            AccountAccessor token = (AccountAccessor) helper.token;
                            if (token != null) {
                                client.connect(token, (Set) helper.dataHolder);
                                return;
                            }
                            return;
                        }
                        try {
                            // A client that is not connected connects with no accessor and its own
                            // scopes. A SecurityException is logged and delivered to the field as
                            // a Credential with code 10.
                            client.connect(null, client.getScopes());
                            return;
                        } catch (SecurityException e) {
                            client.log("Failed to get service from broker.");
                            field.deliver(new Credential(10), null);
                            return;
                        }
                    }
                }
                return;
            }
            case 27: {
                ValueHolder holder = (ValueHolder) target;
                ConnectionHolder connection = (ConnectionHolder) payload;
                Object value = holder.value;
                // A null value is reported as empty and is never delivered.
                if (value == null) {
                    connection.notifyEmpty();
                    return;
                }
                try {
                    connection.deliver(value);
                    return;
                } catch (RuntimeException e) {
                    // If delivery throws a RuntimeException, the connection is still told it is
                    // empty before the exception is rethrown.
                    connection.notifyEmpty();
                    throw e;
                }
            }
            case 28: {
                SignInResult result = (SignInResult) target;
                Credential status = result.status;
                SecretDraftCallback coordinator = (SecretDraftCallback) payload;
                // A status with a non-zero code is passed to loginSync as an event. Only a zero
                // code reads the response.
                if (!(status.code != 0 ? false : open)) {
                    coordinator.loginSync.dispatchEvent(status);
                } else {
                    OptionsPanelBindingBase response = result.response;
                    ArgumentChecks.requireNonNull(response);
                    Credential account = response.credential;
                    // A failed account resolve inside a successful sign-in is logged, passed on as
                    // an event, and finished here, because the early return skips the finish at
                    // the end of the case.
                    if (account.code != 0) {
                        String s = String.valueOf(account);
                        Exception e = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(s), e);
                        coordinator.loginSync.dispatchEvent(account);
                        coordinator.finisher.finish();
                        return;
                    }
                    LoginSyncHelper loginSync = coordinator.loginSync;
                    IBinder binder = response.binder;
                    if (binder != null) {
                        int version = ClientVersion.version;
                        // queryLocalInterface returns the accessor directly when the binder lives
                        // in this process. Otherwise CheckAccessStep wraps the binder under the
                        // same descriptor with kind 2.
                        IInterface iface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (iface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) iface;
                        } else {
                            accessor = new CheckAccessStep(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                    }
                    loginSync.getClass();
                    Set scopes;
                    // Without an accessor or scopes, loginSync gets a Credential with code 4.
                    // Otherwise both are stored on loginSync, and it connects at once only if a
                    // connection is already pending.
                    if (accessor == null || (scopes = coordinator.scopes) == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        loginSync.dispatchEvent(new Credential(4));
                    } else {
                        loginSync.token = accessor;
                        loginSync.dataHolder = scopes;
                        if (loginSync.isPending) {
                            ((ConnectionClient) loginSync.source).connect(accessor, scopes);
                        }
                    }
                }
                // The coordinator is finished after either branch above.
                coordinator.finisher.finish();
                return;
            }
            default: {
                // Nothing happens unless the connection is still active.
                if (((ApiConnection) payload).isActive) {
                    Credential result = ((ItemLambda) target).result;
                    // A failure that carries a PendingIntent is resolved by starting
                    // GoogleApiActivity for result with request code 1. The intent carries the
                    // PendingIntent, the failing client id and notify_manager set to false.
                    if ((result.code != 0 && result.pendingIntent != null ? 1 : 0) != 0) {
                        ApiConnection connection = (ApiConnection) payload;
                        Object host = connection.host;
                        Activity activity = connection.getActivity();
                        PendingIntent pending = result.pendingIntent;
                        ArgumentChecks.requireNonNull(pending);
                        int clientId = ((ItemLambda) target).errorCode;
                        int requestCode = GoogleApiActivity.d;
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", pending);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        ((ActivityHost) host).startActivityForResult(intent, 1);
                        return;
                    }
                    ApiConnection connection = (ApiConnection) payload;
                    Activity activity = connection.getActivity();
                    int code = result.code;
                    // Next, if the availability checker has a resolution for the code, it starts
                    // that resolution with the connection as its listener.
                    if (connection.checker.getErrorResolution(activity, null, code) != null) {
                        ApiConnection connection2 = (ApiConnection) payload;
                        Activity activity1 = connection2.getActivity();
                        Object host = connection2.host;
                        int code2 = result.code;
                        ApiConnection connection3 = (ApiConnection) payload;
                        connection2.checker.startResolution(activity1, (ActivityHost) host, code2, connection3);
                        return;
                    }
                    // Code 18 shows an indeterminate progress dialog with the matching error
                    // string and listens for PACKAGE_ADDED broadcasts on the package scheme. The
                    // dialog and the MultiHandler of kind 25 are tied to this runnable.
                    if (result.code == 18) {
                        ApiConnection connection2 = (ApiConnection) payload;
                        AvailabilityChecker checker = connection2.checker;
                        Activity activity1 = connection2.getActivity();
                        checker.getClass();
                        ProgressBar bar = new ProgressBar(activity1, null, android.R.attr.progressBarStyleLarge);
                        bar.setIndeterminate(true);
                        bar.setVisibility(0);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity1);
                        builder.setView(bar);
                        builder.setMessage(DeviceDetails2.getErrorString(activity1, 18));
                        builder.setPositiveButton("", null);
                        AlertDialog dialog = builder.create();
                        AvailabilityChecker.showUpdateDialog(activity1, dialog, "GooglePlayServicesUpdatingDialog", connection2);
                        ApiConnection connection3 = (ApiConnection) payload;
                        Context applicationContext = connection3.getActivity().getApplicationContext();
                        MultiHandler handler = new MultiHandler(25, this, dialog, false);
                        connection3.checker.getClass();
                        IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                        filter.addDataScheme("package");
                        SecretDraftSource receiver = new SecretDraftSource(handler);
                        int sdk = Build.VERSION.SDK_INT;
                        // On API 33 and later the receiver is registered with exportFlag as its
                        // flags argument. Earlier versions use the two-argument call.
                        if (sdk >= 33) {
                            applicationContext.registerReceiver(receiver, filter, sdk < 33 ? 0 : exportFlag);
                        } else {
                            applicationContext.registerReceiver(receiver, filter);
                        }
                        // The context is kept on the receiver so it can later unregister itself.
                        receiver.context = applicationContext;
                        // If isGooglePlayInstalled returns true, the dialog and receiver are left
                        // in place and the method returns. Otherwise the pending result is
                        // cleared, message 3 is sent to the holder's handler, and the dialog and
                        // receiver are removed.
                        if (PackageHelper.isGooglePlayInstalled(applicationContext)) {
                            return;
                        }
                        ApiConnection connection4 = (ApiConnection) payload;
                        connection4.pending.set(null);
                        Handler handler2 = connection4.holder.handler;
                        handler2.sendMessage(handler2.obtainMessage(3));
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Unregistering and clearing the context happen under the receiver's
                        // monitor, and a null context means it was already unregistered.
                        synchronized (receiver) {
                            Context ctx = receiver.context;
                            if (ctx != null) {
                                ctx.unregisterReceiver(receiver);
                            }
                            receiver.context = null;
                        }
                        return;
                    }
                    ApiConnection connection2 = (ApiConnection) payload;
                    int clientId = ((ItemLambda) target).errorCode;
                    // Any other code clears the pending result and reports the error with the
                    // failing client id.
                    connection2.pending.set(null);
                    connection2.holder.reportError(result, clientId);
                }
                return;
            }
// TaskRunnable.java, first-commit lines 905-927
    public TaskRunnable(FutureImpl future, ContinuationImpl continuation) {
        // Kind 6 needs a future to observe. A null future throws IllegalArgumentException with a
        // message naming futureToObserve, before target or payload is assigned.
        type = 6;
        if (future == null) {
            IllegalArgumentException error = new IllegalArgumentException(Intrinsics.createParameterIsNullExceptionMessage("futureToObserve"));
            Intrinsics.sanitizeStackTrace(error, Intrinsics.class.getName());
            throw error;
        }
        target = future;
        payload = continuation;
    }

    public TaskRunnable(SwipeDismissBehavior payload, View target, boolean flag) {
        // Kind 25 keeps the behavior as payload and the view as target, and the view is what the
        // case reposts on.
        type = 25;
        this.payload = payload;
        this.target = target;
    }

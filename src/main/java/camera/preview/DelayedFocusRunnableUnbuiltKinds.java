/*
 * Each case is one step chosen by kind, casting target and argument to the types that step needs
 * and finishing in one pass with no result. Most cases keep a lock, flag or state check in front
 * of the action, so the action is skipped or refused when that check fails. Some cases release
 * camera surfaces or camera listeners. Others finish a scheduled job, hand work on to the next
 * step, or fill a provider that may be set only once. The cases share no state with each other;
 * all they touch is the target and argument objects.
 */
package camera.preview;

/*
 * First-commit lines that were taken out of DelayedFocusRunnable with nothing in their place (kinds 0, 2, 5,
 * 6, 7, 8, 9, 14, 15, 16, 17, 20, 21, 22, 23, 24, 25, 26, 27 and 28 among them, with the members and imports
 * that went with them). No build needs them: they stand here unchanged, in their order, each under the first-
 * commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DelayedFocusRunnable.java, first-commit line 18
import android.app.job.JobParameters;
// DelayedFocusRunnable.java, first-commit lines 20-24
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.util.ArrayMap;
import android.view.Surface;
// DelayedFocusRunnable.java, first-commit lines 29-33
import androidx.camera.core.impl.C0_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.Y_2;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.u0_2;
// DelayedFocusRunnable.java, first-commit lines 64-75
import app.forms.InputForm;

import app.futurestate.BaseFuture;
import app.futurestate.CancelledState;
import app.futurestate.SettableResult;

import app.gate.RetryGate;

import app.handlers.ProviderHandler;

import app.inject.LazyCollection;
import app.inject.OneShotProvider;
// DelayedFocusRunnable.java, first-commit lines 79-81
import app.providers.ValueProvider;

import app.resolvers.SessionUpdateResolver;
// DelayedFocusRunnable.java, first-commit line 96
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
// DelayedFocusRunnable.java, first-commit lines 121-122
import java.util.HashSet;
import java.util.LinkedHashMap;
// DelayedFocusRunnable.java, first-commit lines 128-132
import app.tpa.ExecutionCallback;
import app.tpa.QuirksHolder;
import app.tpa.WorkProcessor;
import app.tpa.WorkRunner;
import app.tpa.WorkToken;
// DelayedFocusRunnable.java, first-commit lines 155-172
            case 0:
                /**
                 * Clears the view's pending request only when it is the very request passed as
                 * argument. If a newer request has already replaced it, the newer one is left
                 * alone.
                 */
                TextureViewImpl textureViewImpl = (TextureViewImpl)this.target;
                PreviewRequest surfaceRequest = textureViewImpl.surfaceRequest;
                if (surfaceRequest != null && surfaceRequest == (PreviewRequest)this.argument) {
                    textureViewImpl.surfaceRequest = null;
                    textureViewImpl.surfaceReleaseFuture = null;
                }
                /**
                 * The release listener runs at most once, because it is cleared right after it
                 * runs. A second call finds it null and does nothing.
                 */
                Releaser releaser = textureViewImpl.releaseListener;
                if (releaser != null) {
                    releaser.release();
                    textureViewImpl.releaseListener = null;
                    return;
                }
                return;
// DelayedFocusRunnable.java, first-commit lines 194-197
            case 2:
                /**
                 * Passing false to jobFinished tells the job scheduler that the job needs no
                 * reschedule.
                 */
                int i2 = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService)this.target).jobFinished((JobParameters)this.argument, false);
                return;
// DelayedFocusRunnable.java, first-commit lines 233-261
            case 5:
                ((S_2)((LiveDataBinding)this.target).liveData).j((X_2)this.argument);
                return;
            case 6:
                /**
                 * The observer acts only while its atomic flag reads true.
                 */
                final X_2 observer = (X_2)this.target;
                if (observer.a.get()) {
                    Y_2 update = (Y_2)this.argument;
                    update.getClass();
                    observer.b.a(update.a);
                    return;
                }
                return;
            case 7:
                OnBackPressedDispatcher._access$addObserverForBackInvoker((OnBackPressedDispatcher)this.target, (PolicyIdentityAction)this.argument);
                return;
            case 8:
                final Typeface typeface = (Typeface)this.argument;
                ((TypefaceCallback)this.target).onLoaded(typeface);
                return;
            case 9:
                /**
                 * The runnable is skipped once the gate is closed, so work queued before the close
                 * never runs after it.
                 */
                if (!((RetryGate)this.target).closed.get()) {
                    ((Runnable)this.argument).run();
                    return;
                }
                return;
// DelayedFocusRunnable.java, first-commit lines 368-410
            case 14:
                /**
                 * Because runNext sits in a finally block, the guard moves on to the next task
                 * even when this runnable throws. The exception still reaches the caller.
                 */
                final Runnable runnable = (Runnable)this.argument;
                ScopeGuard scopeGuard = (ScopeGuard)this.target;
                scopeGuard.getClass();
                try {
                    runnable.run();
                }
                finally {
                    scopeGuard.runNext();
                }
                return;
            case 15: {
                // Listeners are walked while holding the processor's lock, so none can be added or
                // removed during the loop. Each one is told false for this work id.
                final WorkProcessor processor = (WorkProcessor)this.target;
                final WorkId workId = (WorkId)this.argument;
                synchronized (processor.lock) {
                    for (final ExecutionCallback callback : (ArrayList<ExecutionCallback>)processor.listeners) {
                        callback.onExecuted(workId, false);
                    }
                }
                return;
            }
            case 16: {
                // Cancellation passes one way only: if the runner's own future has been cancelled,
                // the result future is cancelled with interruption. Otherwise the result is left
                // alone.
                final WorkRunner runner = (WorkRunner)this.target;
                final BaseFuture result = (SettableResult)this.argument;
                if (runner.resultFuture.value instanceof CancelledState) {
                    result.cancel(true);
                    return;
                }
                return;
            }
            case 17: {
                // The Intrinsics checks throw at once if the captured values are null, before stop
                // is called.
                final TokenCallback tokenCallback = (TokenCallback)this.target;
                Intrinsics.checkNotNullParameter(tokenCallback, "this$0");
                final WorkToken token = (WorkToken)this.argument;
                Intrinsics.checkNotNullParameter(token, "$token");
                ((QuirksHolder)tokenCallback.launcher).stop(token, 3);
                return;
            }
// DelayedFocusRunnable.java, first-commit lines 445-565
            case 20: {
                // The callback must leave both the set and the executor map, so the two stay in
                // step and no executor stays behind for a removed callback.
                final CaptureDispatcher dispatcher = ((CaptureController)this.target).sessionCallback;
                final HashSet callbacks = (HashSet)dispatcher.callbacks;
                final androidx.camera.core.impl.j callback = (androidx.camera.core.impl.j)this.argument;
                callbacks.remove(callback);
                ((ArrayMap)dispatcher.executors).remove(callback);
                return;
            }
            case 21: {
                final CaptureController captureController = (CaptureController)this.target;
                // The update number is taken before the future is built, so the resolver and the
                // result callback wait on that same update.
                final long t = captureController.nextUpdate();
                FutureChain.propagate(true, FutureFactory.getFuture(new SessionUpdateResolver(captureController, t)), (ResultCallback)this.argument, ParcelWriter.executor());
                return;
            }
            case 22: {
                // Listeners that return true are collected first and removed after the loop.
                // Removing them inside the loop would make the HashSet iterator throw
                // ConcurrentModificationException.
                final CaptureListenerSet captureListenerSet = (CaptureListenerSet)this.target;
                final HashSet set2 = new HashSet();
                final HashSet set3 = (HashSet)captureListenerSet.listeners;
                for (final CaptureListener captureListener : (HashSet<CaptureListener>)set3) {
                    if (captureListener.onCaptureResult((TotalCaptureResult)this.argument)) {
                        set2.add(captureListener);
                    }
                }
                // When no listener asked to be removed, the set is left as it is.
                if (!set2.isEmpty()) {
                    set3.removeAll(set2);
                    return;
                }
                return;
            }
            case 23: {
                ((Surface)this.target).release();
                ((SurfaceTexture)this.argument).release();
                return;
            }
            case 24: {
                // When there is no session info, the answer is false; it is not an error.
                final CameraHandle cameraHandle = (CameraHandle)this.target;
                final CameraInfoHolder infoHolder = cameraHandle.sessionInfo;
                final ResultCallback resultCallback = (ResultCallback)this.argument;
                if (infoHolder == null) {
                    resultCallback.set(Boolean.FALSE);
                    return;
                }
                // Otherwise the answer is whether the attach state lists this session's use case
                // id as attached.
                resultCallback.set(cameraHandle.attachState.isAttached(CameraHandle.useCaseId(infoHolder)));
                return;
            }
            case 25: {
                final CameraHandle cameraHandle = (CameraHandle)this.target;
                cameraHandle.getClass();
                // Marks the named use case inactive, logging the change first.
                final String s = (String)this.argument;
                cameraHandle.log("Use case " + s + " INACTIVE");
                final LinkedHashMap entries = (LinkedHashMap)cameraHandle.attachState.entries;
                // An unknown name changes nothing in the map, but updateState still runs.
                if (entries.containsKey(s)) {
                    final C0_2 obj = (C0_2)entries.get(s);
                    obj.f = false;
                    // The entry is dropped only when its other flag is also clear; an entry with
                    // that flag set stays in the map.
                    if (!obj.e) {
                        entries.remove(s);
                    }
                }
                // Runs after every case-25 call, so the handle's state is recomputed from the
                // updated map.
                cameraHandle.updateState();
                return;
            }
            case 26: {
                s0_2 surfaceNeedsReset = s0_2.SESSION_ERROR_SURFACE_NEEDS_RESET;
                ((androidx.camera.core.impl.r0)this.target).a((u0_2)this.argument, surfaceNeedsReset);
                return;
            }
            case 27: {
                // Every listener in the list is given the tracker's current state, in list order.
                final Iterable list = (List)this.target;
                Intrinsics.checkNotNullParameter(list, "$listenersList");
                final StateTracker tracker = (StateTracker)this.argument;
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                for (final StateListener listener : (Iterable<StateListener>)list) {
                    listener.onChanged(tracker.currentState);
                }
                return;
            }
            case 28: {
                final OneShotProvider provider = (OneShotProvider)this.target;
                final ValueProvider valueProvider = (ValueProvider)this.argument;
                // A provider can be filled once; a second call throws IllegalStateException before
                // anything changes.
                if (provider.delegate != OneShotProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler handler;
                // The pending handler is read and cleared in the same step that sets the delegate,
                // under the provider's lock, so no other caller can see one change without the
                // other.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = valueProvider;
                }
                // Calling getClass throws a NullPointerException if no handler was waiting.
                handler.getClass();
                return;
            }
            default: {
                // Works as a lazy collection. Before the values list exists, providers are queued
                // in pending; once it exists, each provider's value is fetched at once and added.
                // Both branches run under the collection's lock, so no provider falls between the
                // queue and the list.
                final LazyCollection lazyCollection = (LazyCollection)this.target;
                final ValueProvider valueProvider = (ValueProvider)this.argument;
                synchronized (lazyCollection) {
                    if (lazyCollection.values == null) {
                        lazyCollection.pending.add(valueProvider);
                    }
                    else {
                        lazyCollection.values.add(valueProvider.get());
                    }
                }
                return;
            }

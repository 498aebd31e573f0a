/*
 * Runs one deferred action chosen by an integer kind; the receiver and two operands come in as
 * untyped fields and are cast inside each branch. Kind 5 reads text from a shared mutable box,
 * hands it to a helper, then closes the dialog the controller holds, if there is one. The
 * remaining branches cover a range of actions: picking between two runnables by a flag, finishing
 * an intent with a task completion, setting up a preview surface, loading an emoji font, and
 * scheduling a transport event. They also end view transitions, report a finished work runner to
 * its listeners, register a camera callback with its executor, and start a camera focus and
 * metering run.
 */
package app.sessions;

import android.app.AlertDialog;
import android.app.Dialog;

import app.core.DialogController;

import kotlin.jvm.internal.Ref;

/**
 * Kinds of SwitchRunnable that no code in the app builds: kind 5, the passphrase boxes' submit
 * (built only by app.auth.flow.PassphraseTextWatcher, which nothing constructs and which stays out
 * of the build), handing the joined text to a library-internal RecyclerView helper. They stay out
 * of the build (README).
 */
final class SwitchRunnableUnbuiltKinds {
    /**
     * Selects the branch that run takes; any value without a case makes run do nothing.
     */
    public final int kind;
    /**
     * Its type depends on kind and is cast only when run executes, so a kind paired with the wrong
     * object fails there with a ClassCastException, not at construction.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * Stores the four values as given, with no checks; kind comes last in the parameter list but
     * is what decides how the other three are read.
     */
    SwitchRunnableUnbuiltKinds(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        switch (this.kind) {
            case 5:
                // The box is read when run executes, not when the object is built, so any text
                // written into the ref after construction is what gets passed on.
                String text = (String) ((Ref.ObjectRef) this.first).element;
                ((androidx.recyclerview.widget.b_2) this.target).c(text);
                // The controller's host may be null when no dialog is showing; the null check
                // avoids dismissing nothing.
                Dialog dialog = (AlertDialog) ((DialogController) this.second).host;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
}

/*
 * More first-commit lines that were taken out of SwitchRunnable with nothing in their place (kinds 1, 2, 3, 4,
 * 6, 7, 8, 9, 10, 11, 15, 16 and 17 among them, with the members and imports that went with them). No build
 * needs them: they stand here unchanged, in their order, each under the first-commit line range it came from.
 */
// SwitchRunnable.java, first-commit line 3
import cameracore.CaptureRequestBuilder;
// SwitchRunnable.java, first-commit lines 5-6
import cameracore.MeteringAction;
import cameracore.PreviewSurfaceRequest;
// SwitchRunnable.java, first-commit lines 30-41
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.ArrayMap;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
// SwitchRunnable.java, first-commit lines 44-51
import androidx.camera.core.impl.H_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.f0_2;
import androidx.fragment.app.M0_2;
import androidx.fragment.app.p_2;
import androidx.lifecycle.M_2;
import androidx.lifecycle.S_2;
// SwitchRunnable.java, first-commit lines 72-90
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import worklog.WorkLogger;

import work.WorkerRunner;

import camera2.EmptyCaptureCallback;
import camera2.FocusMeteringController;
import camera2.FocusTimeoutTask;
// SwitchRunnable.java, first-commit lines 107-116
    public SwitchRunnable(scheduling.EventScheduler scheduler, transport.TransportTarget transportTarget, callbacks.ScheduleCallback callback, transport.TransportEvent event) {
        // The kind is fixed at 8 here, so the receiver, transport target and event line up with
        // the casts in the case 8 branch.
        this.kind = 8;
        this.target = scheduler;
        this.first = transportTarget;
        this.second = event;
    }
// SwitchRunnable.java, first-commit lines 131-133
        // Stays true unless the work future in case 15 yields false; if get() is interrupted or
        // fails, the runner is still reported as succeeded.
        boolean succeeded = true;
// SwitchRunnable.java, first-commit lines 144-176
            case 1:
                /**
                 * The flag is read when the runnable runs, so exactly one of the two runnables
                 * executes, depending on its value at that moment.
                 */
                if (((camerautil.SwitchGate) this.target).enabled) {
                    ((Runnable) this.first).run();
                } else {
                    ((Runnable) this.second).run();
                }
                break;
            case 2:
                ((entries.EntryHandler) this.target).handle((EntryKey) this.first, (Map.Entry) this.second);
                break;
            case 3:
                /**
                 * Same choice as case 1, but driven by a different gate type.
                 */
                if (((cameratoggle.ToggleGate) this.target).enabled) {
                    ((Runnable) this.first).run();
                } else {
                    ((Runnable) this.second).run();
                }
                break;
            case 4:
                Intent intent = (Intent) this.first;
                final tasks.TaskCompletion completion = (tasks.TaskCompletion) this.second;
                final messaging.IntentHandlerService service = (messaging.IntentHandlerService) this.target;
                /**
                 * The getClass call throws a NullPointerException straight away if the service is
                 * null.
                 */
                service.getClass();
                try {
                    // The finally block sets the completion's result to null even when
                    // handleIntent throws, so anyone waiting on it is released; the exception
                    // still propagates after that.
                    service.handleIntent(intent);
                    break;
                } finally {
                    completion.setResult(null);
                }
// SwitchRunnable.java, first-commit lines 187-292
            case 6:
                preview.SurfaceCallback surfaceCallback = ((SurfaceViewHost) this.target).callback;
                /**
                 * A pending earlier request is cancelled before the new one is looked at.
                 */
                surfaceCallback.cancelPrevious();
                boolean needsInvalidate = surfaceCallback.needsInvalidate;
                PreviewSurfaceRequest surfaceRequest = (PreviewSurfaceRequest) this.first;
                /**
                 * A pending invalidation consumes this request: the flag is cleared, the request
                 * is marked invalidated and its invalidation completer gets null, and the request
                 * is not stored.
                 */
                if (needsInvalidate) {
                    surfaceCallback.needsInvalidate = false;
                    surfaceRequest.markInvalidated();
                    surfaceRequest.invalidationCompleter.set(null);
                } else {
                    surfaceCallback.request = surfaceRequest;
                    surfaceCallback.listener = (DispatchRunnable) this.second;
                    Size size = surfaceRequest.resolution;
                    surfaceCallback.targetSize = size;
                    // The surface-provided flag is reset so that the stored request waits for a
                    // surface matching targetSize.
                    surfaceCallback.surfaceProvided = false;
                    if (!surfaceCallback.tryComplete()) {
                        logging.CameraLog.debug("SurfaceViewImpl");
                        // If completion cannot happen yet, the holder is asked for a surface of
                        // exactly the requested resolution, for example 1280 by 720.
                        surfaceCallback.host.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                break;
            case 7:
                emoji.FontLoaderTask loaderTask = (emoji.FontLoaderTask) this.target;
                fonts.LoadCallback loadCallback = (fonts.LoadCallback) this.first;
                final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.second;
                loaderTask.getClass();
                try {
                    LoaderConfig loaderConfig = fonts.FontConfigs.create(loaderTask.context);
                    // A missing config is turned into an exception so it takes the same failure
                    // path as any error thrown while loading.
                    if (loaderConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) ((emojicompat.MetadataLoader) loaderConfig.loader);
                    // The executor is set under the loader's own lock, so other code that takes
                    // that lock sees a consistent value.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor;
                    }
                    ((emojicompat.MetadataLoader) loaderConfig.loader).load(new emojicompat.LoaderCallback(loadCallback, threadPoolExecutor));
                    break;
                } catch (Throwable th) {
                    // Every failure, including the missing-provider case, reaches the callback,
                    // and the executor is shut down so its threads do not linger.
                    loadCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    break;
                }
            case 8:
                transport.TransportTarget transportTarget = (transport.TransportTarget) this.first;
                String backendName = transportTarget.backendName;
                transport.TransportEvent event = (transport.TransportEvent) this.second;
                scheduling.EventScheduler scheduler = (scheduling.EventScheduler) this.target;
                scheduler.getClass();
                Logger logger = scheduling.EventScheduler.LOGGER;
                try {
                    // An unknown backend name gives null here, and the event is dropped after the
                    // warning below.
                    backends.Backend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        // Created but not thrown; the failure is only logged.
                        new IllegalArgumentException(message);
                    } else {
                        transport.TransportEvent decorated = ((cct.CctBackend) backend).decorate(event);
                        synchronization.SyncGuard guard = scheduler.guard;
                        // The decorated event, not the raw one, goes to the kind 7 dispatch, which
                        // runs inside the guard's critical section.
                        DispatchRunnable dispatch = new DispatchRunnable(scheduler, transportTarget, decorated, 7);
                        ((persistence.EventStore) guard).runCriticalSection(dispatch);
                    }
                    break;
                } catch (Exception e5) {
                    // Any exception during lookup, decoration or dispatch is logged with its
                    // message and not rethrown.
                    logger.warning("Error scheduling event " + e5.getMessage());
                    break;
                }
            case 9:
                M_2 liveData = (S_2) ((observable.LiveDataHolder) this.target).liveData;
                X_2 previous = (X_2) this.first;
                /**
                 * The first operand is optional; when it is null, only the call with the second
                 * operand runs.
                 */
                if (previous != null) {
                    liveData.j(previous);
                }
                liveData.f((X_2) this.second);
                break;
            case 10:
                ViewGroup container = (ViewGroup) this.target;
                /**
                 * Both parameter checks throw immediately on null, before any view is touched.
                 */
                Intrinsics.checkNotNullParameter(container, "$container");
                androidx.fragment.app.f_2 effect = (androidx.fragment.app.f_2) this.second;
                Intrinsics.checkNotNullParameter(effect, "this$0");
                /**
                 * Ends the transition that the container was keeping for the first operand's view.
                 */
                container.endViewTransition((View) this.first);
                effect.c.a.c(effect);
                break;
            case 11:
                M0_2 firstOperation = (M0_2) this.target;
                M0_2 secondOperation = (M0_2) this.first;
                p_2 transitionEffect = (p_2) this.second;
                /**
                 * Only the effect is null-checked; the two operations are read directly for their
                 * fields.
                 */
                Intrinsics.checkNotNullParameter(transitionEffect, "this$0");
                androidx.fragment.app.A0_2.a(firstOperation.c, secondOperation.c, transitionEffect.o, transitionEffect.n, false);
                break;
// SwitchRunnable.java, first-commit lines 379-536
            case 15:
                WorkerRunner runner = (WorkerRunner) this.second;
                work.WorkProcessor processor = (work.WorkProcessor) this.target;
                /**
                 * Throws a NullPointerException at this point if the processor is null.
                 */
                processor.getClass();
                try {
                    succeeded = ((Boolean) ((workfutures.ResultFuture) ((workfutures.SettableResultFuture) this.first)).get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                /**
                 * The runner removal and the listener calls happen under the processor's lock, so
                 * they do not interleave with other changes to the runner table.
                 */
                synchronized (processor.lock) {
                    workmodel.WorkKey workKey = WorkIds.generationalIdOf(runner.workSpec);
                    String workSpecId = workKey.workSpecId;
                    // Removal happens only if the registered runner for this id is this same
                    // runner, so a newer runner registered under that id is kept.
                    if (processor.findRunner(workSpecId) == runner) {
                        processor.removeRunner(workSpecId);
                    }
                    WorkLogger.get().getClass();
                    // Every listener receives the generational key and the result, even when this
                    // runner was no longer the registered one.
                    for (work.ExecutionListener listener : (ArrayList<work.ExecutionListener>) processor.listeners) {
                        listener.onExecuted(workKey, succeeded);
                    }
                }
                break;
            case 16:
                final preview.OperationCanceller operationCanceller = ((camera2.CameraController) this.target).sessionCallback;
                HashSet callbackSet = (HashSet) operationCanceller.callbacks;
                final androidx.camera.core.impl.j callbackKey = (androidx.camera.core.impl.j) this.second;
                /**
                 * The set entry and the executor mapping are added together, so each registered
                 * callback has an executor keyed by that same callback.
                 */
                callbackSet.add(callbackKey);
                ((ArrayMap) operationCanceller.executors).put(callbackKey, (Executor) this.first);
                break;
            case 17:
                FocusMeteringController controller = (FocusMeteringController) this.target;
                futures.Completer completer = (futures.Completer) this.first;
                MeteringAction action = (MeteringAction) this.second;
                /**
                 * An inactive camera fails the completer straight away, and none of the
                 * controller's state is changed.
                 */
                if (!controller.active) {
                    completer.setException(new cameracore.OperationCancelled("Camera is not active."));
                    break;
                } else {
                    Rect sensorRect = ((camera2.ZoomImpl) controller.cameraControl.zoomController.zoomImpl).getCropRegion();
                    Rational aspectRatio;
                    // Without a preview ratio, the crop region's shape is used instead; a 4000 by
                    // 3000 region gives 4000/3000, that is 4:3.
                    if (controller.previewAspectRatio != null) {
                        aspectRatio = controller.previewAspectRatio;
                    } else {
                        Rect sensorRect2 = ((camera2.ZoomImpl) controller.cameraControl.zoomController.zoomImpl).getCropRegion();
                        aspectRatio = new Rational(sensorRect2.width(), sensorRect2.height());
                    }
                    List afPoints = action.afPoints;
                    // A missing characteristic is treated as zero allowed regions; the trailing 1,
                    // 2 and 4 passed to meteringRegions select AF, AE and AWB respectively.
                    Integer maxAf = (Integer) controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    List list = controller.meteringRegions(afPoints, maxAf == null ? 0 : maxAf.intValue(), aspectRatio, sensorRect, 1);
                    List aePoints = action.aePoints;
                    Integer maxAe = (Integer) controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    List list2 = controller.meteringRegions(aePoints, maxAe == null ? 0 : maxAe.intValue(), aspectRatio, sensorRect, 2);
                    List awbPoints = action.awbPoints;
                    Integer maxAwb = (Integer) controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    List list3 = controller.meteringRegions(awbPoints, maxAwb == null ? 0 : maxAwb.intValue(), aspectRatio, sensorRect, 4);
                    // The request fails only when all three lists are empty; points for even one
                    // mode are enough to proceed.
                    if (list.isEmpty() && list2.isEmpty() && list3.isEmpty()) {
                        completer.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                        break;
                    } else {
                        camera2.FocusResultListener previousListener = controller.sessionListener;
                        ((HashSet) controller.cameraControl.captureCallbacks.callbacks).remove(previousListener);
                        futures.Completer runningCompleter = controller.runningCompleter;
                        // A run that is still pending is failed with a cancellation before the new
                        // completer takes its place, so each completer is settled exactly once.
                        if (runningCompleter != null) {
                            runningCompleter.setException(new cameracore.OperationCancelled("Cancelled by another startFocusAndMetering()"));
                            controller.runningCompleter = null;
                        }
                        ((HashSet) controller.cameraControl.captureCallbacks.callbacks).remove(null);
                        Future autoCancel = controller.autoCancelFuture;
                        if (autoCancel != null) {
                            autoCancel.cancel(true);
                            controller.autoCancelFuture = null;
                        }
                        controller.runningCompleter = completer;
                        MeteringRectangle[] emptyRects = FocusMeteringController.EMPTY_RECTANGLES;
                        // The shared empty array is passed as the template; toArray allocates a
                        // new array of the right size when the list is not empty.
                        MeteringRectangle[] afRectangles = (MeteringRectangle[]) list.toArray(emptyRects);
                        MeteringRectangle[] aeRectangles = (MeteringRectangle[]) list2.toArray(emptyRects);
                        MeteringRectangle[] awbRectangles = (MeteringRectangle[]) list3.toArray(emptyRects);
                        camera2.FocusResultListener currentListener = controller.sessionListener;
                        camera2.CameraController cameraControl = controller.cameraControl;
                        ((HashSet) cameraControl.captureCallbacks.callbacks).remove(currentListener);
                        Future autoCancel2 = controller.autoCancelFuture;
                        if (autoCancel2 != null) {
                            autoCancel2.cancel(true);
                            controller.autoCancelFuture = null;
                        }
                        // Both the timeout and the auto-cancel futures from any earlier run are
                        // cancelled, so neither can fire for the new run.
                        Future timeout = controller.timeoutFuture;
                        if (timeout != null) {
                            timeout.cancel(true);
                            controller.timeoutFuture = null;
                        }
                        controller.afRects = afRectangles;
                        controller.aeRects = aeRectangles;
                        controller.awbRects = awbRectangles;
                        long sessionUpdateId;
                        // Only when there are AF regions is focus marked as in progress; otherwise
                        // focus counts as completed immediately and only the session config is
                        // updated.
                        if (afRectangles.length > 0) {
                            controller.afInProgress = true;
                            controller.focusCompleted = false;
                            sessionUpdateId = cameraControl.updateSessionConfig();
                            // The trigger request is sent only while the controller is still
                            // active, reusing the repeating surface with the controller's
                            // template.
                            if (controller.active) {
                                CaptureRequestBuilder builder = new CaptureRequestBuilder();
                                builder.templateType = controller.template;
                                builder.useRepeatingSurface = true;
                                Z_2 options = Z_2.k();
                                CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AF_TRIGGER;
                                // In Camera2, the value 1 for CONTROL_AF_TRIGGER starts an
                                // autofocus scan; the AE mode is given high priority so it takes
                                // precedence over other options for that key.
                                Integer afTrigger = 1;
                                options.n(captureoptions.CaptureOptions.optionFor(key), afTrigger);
                                CaptureRequest.Key<Integer> aeKey = CaptureRequest.CONTROL_AE_MODE;
                                Integer aeMode = camera2.CameraController.supportedAeMode(controller.cameraControl.characteristics, 1);
                                H_2 priority = H_2.HIGH_PRIORITY_REQUIRED;
                                options.m(captureoptions.CaptureOptions.optionFor(aeKey), priority, aeMode);
                                builder.addImplementationOptions(new captureoptions.CaptureOptions(f0_2.c(options)));
                                builder.addCaptureCallback(new EmptyCaptureCallback());
                                controller.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()));
                            }
                        } else {
                            controller.afInProgress = false;
                            controller.focusCompleted = true;
                            sessionUpdateId = cameraControl.updateSessionConfig();
                        }
                        // The focus state is reset before the new listener is registered, so the
                        // listener starts from state 0 together with the session update id.
                        controller.focusState = 0;
                        // True only if supportedAfMode returns the requested mode 1 unchanged.
                        boolean afAutoMode = cameraControl.supportedAfMode(1) == 1;
                        cameraControl.addSessionListener(controller.sessionListener = new camera2.FocusResultListener(controller, afAutoMode, sessionUpdateId));
                        // Each run gets a new id, for example 3 becomes 4; timeout tasks carry the
                        // id, so tasks left over from an older run can be told apart.
                        long sessionId = controller.focusSessionId + 1L;
                        controller.focusSessionId = sessionId;
                        FocusTimeoutTask timeoutTask = new FocusTimeoutTask(controller, sessionId, 0);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        executors.CameraScheduler focusScheduler = controller.scheduler;
                        // Every run schedules a 5000 ms timeout task (type 0); the auto-cancel
                        // task (type 1) is scheduled only when the action's duration is positive,
                        // for example 3000 ms.
                        controller.timeoutFuture = focusScheduler.schedule(timeoutTask, 5000L, unit);
                        long autoCancelDuration = action.autoCancelDuration;
                        if (autoCancelDuration > 0L) {
                            controller.autoCancelFuture = focusScheduler.schedule(new FocusTimeoutTask(controller, sessionId, 1), autoCancelDuration, unit);
                        }
                        break;
                    }
                }

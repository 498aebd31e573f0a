package app.sessions;

import cameracore.CaptureRequestBuilder;
import app.core.DialogController;
import cameracore.MeteringAction;
import cameracore.PreviewSurfaceRequest;

import roomdb.DatabaseRoot;
import roomdb.LoaderConfig;
import roomdb.SharedStatement;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.messaging.DispatchRunnable;

import camerautil.EntryKey;

import workids.WorkIds;

import preview.SurfaceViewHost;

import sqlite.SqlStatement;

import emojicompat.FontMetadataLoader;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.TextView;

import androidx.camera.core.impl.H_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.f0_2;
import androidx.fragment.app.M0_2;
import androidx.fragment.app.p_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity;
import com.zoho.sdk.vault.db.ChamberFreshSecretsEntry;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.NewFolderInfo;
import com.zoho.sdk.vault.providers.ChamberRepository;
import com.zoho.sdk.vault.providers.ProviderDependencies;

import app.security.EntryDao;
import dao.PassphraseInsertAdapter;
import app.security.PassphraseViewModel;
import app.security.SecretQueryStatement;
import dao.SecretsDao;

import app.secretview.SecretViewKt;

import vault.access.SecretMode;

import java.util.ArrayList;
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

/**
 * One Runnable that carries a tagged action: kind selects the branch in run(), and target, first
 * and second hold that branch's arguments, so their runtime types must match what that branch
 * casts them to.
 */
public final class SwitchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object first;

    public final Object second;

    /**
     * Dedicated constructor for the transport scheduling branch; kind is fixed at 8, and the
     * callback argument is accepted but never stored.
     */
    public SwitchRunnable(scheduling.EventScheduler scheduler, transport.TransportTarget transportTarget, callbacks.ScheduleCallback callback, transport.TransportEvent event) {
        this.kind = 8;
        this.target = scheduler;
        this.first = transportTarget;
        this.second = event;
    }

    /**
     * General constructor. The caller must pair kind with objects of the types that the matching
     * case casts to, or run() throws ClassCastException.
     */
    public SwitchRunnable(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays true unless the work future in case 15 yields false; if get() is interrupted or
        // fails, the runner is still reported as succeeded.
        boolean succeeded = true;
        switch (this.kind) {
            case 0:
                int unusedState = ActiveSessionsActivity.sharedState;
                ActiveSessionsActivity activity = (ActiveSessionsActivity) this.target;
                // The fragment is shown only while the activity is alive and the fragment manager
                // reports false from O(), so the dialog is not committed after teardown.
                if (!activity.isFinishing() && !activity.getSupportFragmentManager().O()) {
                    ((coachmark.CoachMarkFragment) this.first).show((androidx.fragment.app.FragmentTransaction) this.second, "CoachMarkFragment");
                }
                break;
            case 1:
                // Both gate branches pick exactly one of two runnables, based on the enabled flag
                // read at run time rather than at construction.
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
                service.getClass();
                try {
                    service.handleIntent(intent);
                    // The finally block completes the task even when handleIntent throws, so a
                    // waiter on the completion is never left pending; the exception still
                    // propagates.
                    break;
                } finally {
                    completion.setResult(null);
                }
            case 5:
                String text = (String) ((Ref.ObjectRef) this.first).element;
                ((androidx.recyclerview.widget.b_2) this.target).c(text);
                // The host dialog may be null, in which case the text is still delivered and only
                // the dismiss is skipped.
                Dialog dialog = (AlertDialog) ((DialogController) this.second).host;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 6:
                preview.SurfaceCallback surfaceCallback = ((SurfaceViewHost) this.target).callback;
                // A pending surface request is cancelled first, so the new request below replaces
                // it rather than racing with it.
                surfaceCallback.cancelPrevious();
                boolean needsInvalidate = surfaceCallback.needsInvalidate;
                PreviewSurfaceRequest surfaceRequest = (PreviewSurfaceRequest) this.first;
                // When an invalidate is pending, the new request is consumed to mark invalidation
                // and complete it, and it is not installed as the active request.
                if (needsInvalidate) {
                    surfaceCallback.needsInvalidate = false;
                    surfaceRequest.markInvalidated();
                    surfaceRequest.invalidationCompleter.set(null);
                } else {
                    surfaceCallback.request = surfaceRequest;
                    surfaceCallback.listener = (DispatchRunnable) this.second;
                    Size size = surfaceRequest.resolution;
                    surfaceCallback.targetSize = size;
                    surfaceCallback.surfaceProvided = false;
                    // If the surface cannot be provided yet, the holder is resized to the
                    // requested resolution. Completion is then left to a later surface callback.
                    if (!surfaceCallback.tryComplete()) {
                        logging.CameraLog.debug("SurfaceViewImpl");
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
                    // A missing font provider becomes a thrown exception, so it reaches the same
                    // failure path as any load error.
                    if (loaderConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) ((emojicompat.MetadataLoader) loaderConfig.loader);
                    // The executor is handed over under the loader's lock, because the loader may
                    // read it from another thread.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor;
                    }
                    ((emojicompat.MetadataLoader) loaderConfig.loader).load(new emojicompat.LoaderCallback(loadCallback, threadPoolExecutor));
                    break;
                } catch (Throwable th) {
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
                    backends.Backend backend = scheduler.backendRegistry.get(backendName);
                    // An unregistered backend name only logs a warning; the event is dropped and
                    // no exception leaves run().
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        // Created but not thrown; the failure is only logged.
                        new IllegalArgumentException(message);
                    } else {
                        transport.TransportEvent decorated = ((cct.CctBackend) backend).decorate(event);
                        synchronization.SyncGuard guard = scheduler.guard;
                        DispatchRunnable dispatch = new DispatchRunnable(scheduler, transportTarget, decorated, 7);
                        ((persistence.EventStore) guard).runCriticalSection(dispatch);
                    }
                    break;
                } catch (Exception e5) {
                    logger.warning("Error scheduling event " + e5.getMessage());
                    break;
                }
            case 9:
                LiveData liveData = (MutableLiveData) ((observable.LiveDataHolder) this.target).liveData;
                X_2 previous = (X_2) this.first;
                // The previous observer is detached before the new one is attached, so there is
                // never more than one registered observer.
                if (previous != null) {
                    liveData.removeObserver(previous);
                }
                liveData.observeForever((X_2) this.second);
                break;
            case 10:
                ViewGroup container = (ViewGroup) this.target;
                Intrinsics.checkNotNullParameter(container, "$container");
                androidx.fragment.app.f_2 effect = (androidx.fragment.app.f_2) this.second;
                Intrinsics.checkNotNullParameter(effect, "this$0");
                // The view transition must end before the effect reports completion, or the
                // container could still hold the departing view.
                container.endViewTransition((View) this.first);
                effect.c.a.c(effect);
                break;
            case 11:
                M0_2 firstOperation = (M0_2) this.target;
                M0_2 secondOperation = (M0_2) this.first;
                p_2 transitionEffect = (p_2) this.second;
                Intrinsics.checkNotNullParameter(transitionEffect, "this$0");
                androidx.fragment.app.A0_2.a(firstOperation.c, secondOperation.c, transitionEffect.o, transitionEffect.n, false);
                break;
            case 12:
                ChamberRepository repository = (ChamberRepository) this.target;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                ArrayList folders = (ArrayList) this.first;
                NewFolderInfo info = (NewFolderInfo) this.second;
                dao.FolderDao folderDao = repository.getDatabase().getFolderDao();
                DatabaseRoot database = (VaultDatabase_Impl) folderDao.database;
                // Room-style DAOs reject main-thread access, so this branch must run on a
                // background executor.
                database.assertNotMainThread();
                // Folders are inserted in their own transaction, which is committed before the
                // fresh-secret markers are written. If the second insert fails, the folders stay
                // saved.
                database.beginTransaction();
                try {
                    ((adapters.FolderInsertAdapter) folderDao.insertAdapter).insert(folders);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                Iterable chamberSecretIds = info.getChamberSecretIds();
                ArrayList freshEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chamberSecretIds, 10));
                for (String secretId : (Iterable<String>) chamberSecretIds) {
                    // Each chamber secret id must be a decimal long; a non-numeric id throws
                    // NumberFormatException after the folders are already saved.
                    freshEntries.add(new ChamberFreshSecretsEntry(Long.parseLong(secretId)));
                }
                repository.getDatabase().getChamberFreshSecretsDao().insertAll(freshEntries);
                break;
            case 13:
                ProviderDependencies providerDependencies = (ProviderDependencies) this.target;
                ArrayList arrayList = (ArrayList) this.first;
                ArrayList checkedList = (ArrayList) this.second;
                VaultDatabase vaultDatabase = providerDependencies.database;
                SecretsDao secretsDao = vaultDatabase.getSecretsDao();
                DatabaseRoot database3 = (VaultDatabase_Impl) secretsDao.database;

                // The existing secrets are cleared before the new list is inserted, which makes
                // this a full replace. The three transactions are separate, so a failure part way
                // leaves the earlier steps committed.
                database3.assertNotMainThread();
                SharedStatement statement3 = (SecretQueryStatement) secretsDao.clearStatement;
                SqlStatement sqlStatement = statement3.acquire();
                try {
                    database3.beginTransaction();
                    try {
                        sqlStatement.executeUpdateDelete();
                        database3.setTransactionSuccessful();
                    } finally {
                        database3.endTransaction();
                    }
                } finally {
                    // The shared statement is released even if the delete fails, so later callers
                    // can acquire it again.
                    statement3.release(sqlStatement);
                }
                SecretsDao secretsDao2 = vaultDatabase.getSecretsDao();
                DatabaseRoot database5 = (VaultDatabase_Impl) secretsDao2.database;

                database5.assertNotMainThread();
                database5.beginTransaction();
                try {
                    ((EntryDao) secretsDao2.insertAdapter).insert(arrayList);
                    database5.setTransactionSuccessful();
                } finally {
                    database5.endTransaction();
                }
                PassphraseViewModel passphraseDao = vaultDatabase.getPassphraseDao();
                DatabaseRoot database7 = (VaultDatabase_Impl) passphraseDao.database;

                database7.assertNotMainThread();
                database7.beginTransaction();
                try {
                    ((PassphraseInsertAdapter) passphraseDao.insertAdapter).insert(checkedList);
                    database7.setTransactionSuccessful();
                } finally {
                    database7.endTransaction();
                }
                break;
            case 14:
                TextView textView = (TextView) this.target;
                SecretMode mode = (SecretMode) this.first;
                Intrinsics.checkNotNullParameter(mode, "$mode");
                SecretViewKt.applyMode(textView, mode);
                ((app.vault.Cancelable) this.second).cancel();
                break;
            case 15:
                WorkerRunner runner = (WorkerRunner) this.second;
                work.WorkProcessor processor = (work.WorkProcessor) this.target;
                processor.getClass();
                try {
                    succeeded = ((Boolean) ((workfutures.ResultFuture) ((workfutures.SettableResultFuture) this.first)).get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (processor.lock) {
                    workmodel.WorkKey workKey = WorkIds.generationalIdOf(runner.workSpec);
                    String workSpecId = workKey.workSpecId;
                    // The runner is removed only if it is still the one registered for this id, so
                    // a newer runner that was registered under the same id is not dropped.
                    if (processor.findRunner(workSpecId) == runner) {
                        processor.removeRunner(workSpecId);
                    }
                    WorkLogger.get().getClass();
                    // Listeners are notified while the processor lock is held, so they must not
                    // block or call back into the processor.
                    for (work.ExecutionListener listener : (ArrayList<work.ExecutionListener>) processor.listeners) {
                        listener.onExecuted(workKey, succeeded);
                    }
                }
                break;
            case 16:
                final preview.OperationCanceller operationCanceller = ((camera2.CameraController) this.target).sessionCallback;
                HashSet callbackSet = (HashSet) operationCanceller.callbacks;
                final androidx.camera.core.impl.j callbackKey = (androidx.camera.core.impl.j) this.second;
                // The callback and its executor are registered together, so every key in the set
                // has an executor entry in the map.
                callbackSet.add(callbackKey);
                ((ArrayMap) operationCanceller.executors).put(callbackKey, (Executor) this.first);
                break;
            case 17:
                FocusMeteringController controller = (FocusMeteringController) this.target;
                futures.Completer completer = (futures.Completer) this.first;
                MeteringAction action = (MeteringAction) this.second;
                // An inactive camera fails the request immediately with OperationCancelled and
                // leaves the controller state untouched.
                if (!controller.active) {
                    completer.setException(new cameracore.OperationCancelled("Camera is not active."));
                    break;
                } else {
                    Rect sensorRect = ((camera2.ZoomImpl) controller.cameraControl.zoomController.zoomImpl).getCropRegion();
                    Rational aspectRatio;
                    // The preview aspect ratio is preferred; otherwise the crop region's own ratio
                    // is used, for example 4000x3000 gives 4/3.
                    if (controller.previewAspectRatio != null) {
                        aspectRatio = controller.previewAspectRatio;
                    } else {
                        Rect sensorRect2 = ((camera2.ZoomImpl) controller.cameraControl.zoomController.zoomImpl).getCropRegion();
                        aspectRatio = new Rational(sensorRect2.width(), sensorRect2.height());
                    }
                    List afPoints = action.afPoints;
                    Integer maxAf = (Integer) controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    // A null maximum number of regions counts as 0, so the points for that mode
                    // are dropped. The last argument selects AF (1), AE (2) or AWB (4).
                    List list = controller.meteringRegions(afPoints, maxAf == null ? 0 : maxAf.intValue(), aspectRatio, sensorRect, 1);
                    List aePoints = action.aePoints;
                    Integer maxAe = (Integer) controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    List list2 = controller.meteringRegions(aePoints, maxAe == null ? 0 : maxAe.intValue(), aspectRatio, sensorRect, 2);
                    List awbPoints = action.awbPoints;
                    Integer maxAwb = (Integer) controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    List list3 = controller.meteringRegions(awbPoints, maxAwb == null ? 0 : maxAwb.intValue(), aspectRatio, sensorRect, 4);
                    // The request fails only if all three modes end up empty; one supported mode
                    // is enough to proceed.
                    if (list.isEmpty() && list2.isEmpty() && list3.isEmpty()) {
                        completer.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                        break;
                    } else {
                        camera2.FocusResultListener previousListener = controller.sessionListener;
                        ((HashSet) controller.cameraControl.captureCallbacks.callbacks).remove(previousListener);
                        // A running request is failed with OperationCancelled before the new
                        // completer takes its place, so each completer is settled exactly once.
                        futures.Completer runningCompleter = controller.runningCompleter;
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
                        // Timers left from the previous run are cancelled, so they cannot fire
                        // against this new session.
                        Future timeout = controller.timeoutFuture;
                        if (timeout != null) {
                            timeout.cancel(true);
                            controller.timeoutFuture = null;
                        }
                        controller.afRects = afRectangles;
                        controller.aeRects = aeRectangles;
                        controller.awbRects = awbRectangles;
                        long sessionUpdateId;
                        // An AF trigger is sent only when AF regions exist. Without them, focus is
                        // marked as already completed.
                        if (afRectangles.length > 0) {
                            controller.afInProgress = true;
                            controller.focusCompleted = false;
                            sessionUpdateId = cameraControl.updateSessionConfig();
                            if (controller.active) {
                                CaptureRequestBuilder builder = new CaptureRequestBuilder();
                                builder.templateType = controller.template;
                                builder.useRepeatingSurface = true;
                                Z_2 options = Z_2.k();
                                CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AF_TRIGGER;
                                Integer afTrigger = 1;
                                options.n(captureoptions.CaptureOptions.optionFor(key), afTrigger);
                                CaptureRequest.Key<Integer> aeKey = CaptureRequest.CONTROL_AE_MODE;
                                // The AE mode is requested as a required high-priority option
                                // alongside the AF trigger.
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
                        controller.focusState = 0;
                        boolean afAutoMode = cameraControl.supportedAfMode(1) == 1;
                        cameraControl.addSessionListener(controller.sessionListener = new camera2.FocusResultListener(controller, afAutoMode, sessionUpdateId));
                        // The session id increments, so timeout tasks scheduled for an earlier
                        // session can tell that they are stale.
                        long sessionId = controller.focusSessionId + 1L;
                        controller.focusSessionId = sessionId;
                        FocusTimeoutTask timeoutTask = new FocusTimeoutTask(controller, sessionId, 0);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        executors.CameraScheduler focusScheduler = controller.scheduler;
                        // The focus timeout is always 5000 ms. The auto-cancel timer is scheduled
                        // only for a positive duration.
                        controller.timeoutFuture = focusScheduler.schedule(timeoutTask, 5000L, unit);
                        long autoCancelDuration = action.autoCancelDuration;
                        if (autoCancelDuration > 0L) {
                            controller.autoCancelFuture = focusScheduler.schedule(new FocusTimeoutTask(controller, sessionId, 1), autoCancelDuration, unit);
                        }
                        break;
                    }
                }
            case 18:
                zoom.ZoomController zoomController = (zoom.ZoomController) this.target;
                futures.Completer zoomCompleter = (futures.Completer) this.first;
                zoomvalues.ZoomValue zoomValue = (zoomvalues.ZoomValue) this.second;
                // When the camera is inactive, the zoom is reset to 1.0 and published, and then
                // the request fails.
                if (!zoomController.active) {
                    zoomvalues.ZoomValue resetValue;
                    // Resetting the zoom and reading the value back happen under the zoom state's
                    // lock, so the published value matches the reset.
                    synchronized ((camera2.ZoomStateHolder) zoomController.zoomState) {
                        ((camera2.ZoomStateHolder) zoomController.zoomState).setZoom(1.0f);
                        resetValue = zoomvalues.ZoomValue.from((camera2.ZoomStateHolder) zoomController.zoomState);
                    }
                    zoomController.postZoomValue(resetValue);
                    zoomCompleter.setException(new cameracore.OperationCancelled("Camera is not active."));
                    break;
                } else {
                    ((camera2.ZoomImpl) zoomController.zoomImpl).setZoomRatio(zoomValue.ratio, zoomCompleter);
                    ((camera2.CameraController) zoomController.cameraControl).updateSessionConfig();
                    break;
                }
            case 19:
                ((sessioncallbacks.StateCallbackWrapper) this.target).delegate.onSurfacePrepared((CameraCaptureSession) this.first, (Surface) this.second);
                break;
            // Every kind not listed above, including values above 19, lands here, so it must carry
            // registry, entry and listener objects.
            default:
                callbacks.CallbackRegistry registry = (callbacks.CallbackRegistry) this.target;
                registry.getClass();
                camera2.CameraEntry cameraEntry = (camera2.CameraEntry) this.first;
                Objects.toString(cameraEntry);
                ((List) registry.listeners).remove((listeners.Listener) this.second);
                break;
        }
    }
}

package async;

/*
 * First-commit lines that were taken out of TaskRunner with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// TaskRunner.java, first-commit lines 3-5
import app.bridge.RetryConfig;
import app.core.DbHolder;
import app.core.MeteringPoint;
// TaskRunner.java, first-commit lines 9-10
import app.security.AttributeHolder;
import app.security.KeysetWrapper;
// TaskRunner.java, first-commit lines 12-33
import app.tasks.Analytics;
import app.tasks.TaskRunnable;
import app.verification2.CallbackAdapter;

import actionbar.PanelCallback;
import actionbar.PanelHolder;

import bindings.ActivityBindingInflater;
import bindings.AttachListener;
import bindings.CleanupReference;

import camera.CameraHolder;

import credentials.Credential;

import crop.view.DragMode;
import crop.view.HighlightView;
import crop.view.ThreadRunnable;

import diagnostics.DebugLogger;

import errors.ErrorSink;
// TaskRunner.java, first-commit lines 45-65
import scheduler.PendingTask;

import secret.SecretDraftCallback;
import secret.SecretFieldSource;

import selection.SelectionController;

import touch.TouchView;

import ui.AppLockSwitchListener;
import ui.sheet.SheetCallback;

import wearable.parcel.StartTask;

import widgets.PopupView;

import workers.DeviceDetails2;
import workers.PasswordlessFragment;

import android.graphics.Matrix;
import android.graphics.Paint;
// TaskRunner.java, first-commit lines 68-71
import android.graphics.RectF;
import android.os.Handler;
import android.view.Menu;
import android.view.MotionEvent;
// TaskRunner.java, first-commit lines 79-83
import com.bumptech.glide.n_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.soundcloud.android.crop.CropImageActivity;
import com.soundcloud.android.crop.CropImageView;
// TaskRunner.java, first-commit lines 88-90
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
// TaskRunner.java, first-commit lines 92-94
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
// TaskRunner.java, first-commit lines 111-118
    /**
     * The string is not kept. Type 29 matches no numbered case, so run() handles the request in
     * the default branch.
     */
    public TaskRunner(AsyncRequest asyncRequest, String str) {
        this.type = 29;
        this.target = asyncRequest;
    }
// TaskRunner.java, first-commit lines 194-318
            }  case 3:{
                ((Analytics) this.target).delegate = null;
                ((Analytics) this.target).callback = null;
                return;
            }  case 4:{
                ((TextInputLayout) this.target).g.H.performClick();
                ((TextInputLayout) this.target).g.H.jumpDrawablesToCurrentState();
                return;
            }  case 5:{
                ((SelectionController) this.target).select(0);
                return;
            }  case 6:{
                if (((AppLockSwitchListener) this.target).callback != null) {
                 ((AppLockSwitchListener) this.target).dispatch(((AppLockSwitchListener) this.target).state);
                }
                return;
            }  case 7:{
                synchronized (this) {
                 ((ActivityBindingInflater) this.target).pending = false;
                }
                // Unregisters every CleanupReference already enqueued; other reference types are
                // dropped.
                while (true) {
                 Reference reference = ActivityBindingInflater.referenceQueue.poll();
                 if (reference == null) {
                  break;
                 } else if (reference instanceof CleanupReference) {
                  ((CleanupReference) reference).unregister();
                 }
                }
                if (((ActivityBindingInflater) this.target).view.isAttachedToWindow()) {
                 ((ActivityBindingInflater) this.target).rebind();
                } else {
                 // Removing before adding keeps a single registration of the shared listener when
                 // this runs repeatedly while detached.
                 AttachListener attachListener = ActivityBindingInflater.attachListener;
                 ((ActivityBindingInflater) this.target).view.removeOnAttachStateChangeListener(attachListener);
                 ((ActivityBindingInflater) this.target).view.addOnAttachStateChangeListener(attachListener);
                }
                return;
            }  case 8:{
                // Waits until the latch handed to the posted task reaches zero. An interrupt
                // becomes an unchecked RuntimeException.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                CropImageActivity activity = (CropImageActivity) this.target;
                Handler handler = activity.d;
                handler.post(new TaskRunnable(4, this, countDownLatch, false));
                try {
                 countDownLatch.await();
                } catch (InterruptedException e) {
                 throw new RuntimeException(e);
                }
                RetryConfig retryConfig = new RetryConfig(activity, 22);
                // Posted to the same handler, so step 9 runs after everything already queued
                // there.
                handler.post(new TaskRunner(retryConfig, 9));
                return;
            }  case 9:{
                CropImageActivity activity = (CropImageActivity) ((RetryConfig) this.target).target;
                if (activity.Y != null) {
                 HighlightView highlightView = new HighlightView(activity.Z);
                 // q and p are the image width and height, as the Rect below shows. The box starts
                 // at four fifths of the shorter side and is shrunk on one axis to the g:r ratio
                 // when both are nonzero; otherwise it is square.
                 int q = activity.Y.q();
                 int p = activity.Y.p();
                 Rect rect = new Rect(0, 0, q, p);
                 int min = Math.min(q, p) * 4 / 5;
                 int i;
                 if (activity.g == 0 || activity.r == 0) {
                  i = min;
                 } else if (activity.g > activity.r) {
                  i = (activity.r * min) / activity.g;
                 } else {
                  i = min;
                  min = (activity.g * min) / activity.r;
                 }
                 // Here min is the box width and i its height. For q=1000, p=800, min starts at
                 // 640. With g=16, r=9 the box is 640x360 at (180, 220). With g=3, r=4 it is
                 // 480x640 at (260, 80). With either zero it is 640x640 at (180, 80). Integer
                 // division truncates.
                 int i2 = (q - min) / 2;
                 int i3 = (p - i) / 2;
                 RectF rectF = new RectF((float) i2, (float) i3, (float) (i2 + min), (float) (i3 + i));
                 Matrix unrotatedMatrix = activity.Z.getUnrotatedMatrix();
                 // The ratio is locked only when both g and r are nonzero, matching the branch
                 // that sized the box.
                 boolean maintainAspectRatio = activity.g != 0 && activity.r != 0;
                 highlightView.matrix = new Matrix(unrotatedMatrix);
                 highlightView.cropRect = rectF;
                 highlightView.imageRect = new RectF(rect);
                 highlightView.maintainAspectRatio = maintainAspectRatio;
                 highlightView.initialAspectRatio = highlightView.cropRect.width() / highlightView.cropRect.height();
                 highlightView.drawRect = highlightView.computeLayout();
                 highlightView.outsidePaint.setARGB(125, 50, 50, 50);
                 Paint outlinePaint = highlightView.outlinePaint;
                 outlinePaint.setStyle(Paint.Style.STROKE);
                 outlinePaint.setAntiAlias(true);
                 // Outline width is 2dp and handle radius 12dp, both scaled by display density.
                 highlightView.outlineWidth = 2.0F * highlightView.viewContext.getResources().getDisplayMetrics().density;
                 Paint handlePaint = highlightView.handlePaint;
                 handlePaint.setColor(highlightView.highlightColor);
                 handlePaint.setStyle(Paint.Style.FILL);
                 handlePaint.setAntiAlias(true);
                 highlightView.handleRadius = 12.0F * highlightView.viewContext.getResources().getDisplayMetrics().density;
                 highlightView.modifyMode = DragMode.None;
                 CropImageView imageView = activity.Z;
                 imageView.i0.add(highlightView);
                 imageView.invalidate();
                }
                activity.Z.invalidate();
                // The highlight becomes the active one only when there is exactly one; with none
                // or several, h0 is left unchanged.
                if (activity.Z.i0.size() == 1) {
                 activity.h0 = (HighlightView) activity.Z.i0.get(0);
                 activity.h0.dragging = true;
                }
                return;
            }  case 10:{
                ((ThreadRunnable) this.target).activity.dialogs.remove((ThreadRunnable) this.target);
                // Removed from the list first; dismissed only while the dialog still has a window.
                if (((ThreadRunnable) this.target).dialog.getWindow() != null) {
                 ((ThreadRunnable) this.target).dialog.dismiss();
                }
                return;
// TaskRunner.java, first-commit lines 350-383
            }  case 12:{
                WakeLockHolder wakeLock = (WakeLockHolder) this.target;
                // Releases under the lock. If the lock is still held afterwards, count is forced
                // to 1 and waiters are woken.
                synchronized (wakeLock.lock) {
                 if (wakeLock.isHeld()) {
                  String.valueOf(wakeLock.id).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                  wakeLock.release();
                  if (wakeLock.isHeld()) {
                   wakeLock.count = 1;
                   wakeLock.wakeWaiters();
                  }
                 }
                }
                return;
            }  case 13:{
                ((ViewPager) this.target).setScrollState(0);
                ((ViewPager) this.target).p();
                return;
            }  case 14:{
                Object obj;
                synchronized (((M_2) this.target).a) {
                 obj = ((M_2) this.target).f;
                 ((M_2) this.target).f = M_2.k;
                }
                ((M_2) this.target).l(obj);
                return;
            }  case 15:{
                ((PendingTask) this.target).scheduled = false;
                ((PendingTask) this.target).execute();
                return;
            }  case 16:{
                ((n_2) this.target).g.a(((n_2) this.target));
                return;
// TaskRunner.java, first-commit lines 388-519
                return;
            }  case 18:{
                ((ErrorSink) this.target).onFailure(new IOException("TIMEOUT"));
                return;
            }  case 19:{
                MenuBuilder menuBuilder;
                PanelHolder panelHolder = (PanelHolder) this.target;
                PanelCallback panelCallback = panelHolder.callback;
                Menu panelMenu = panelHolder.getPanelMenu();
                // Only a MenuBuilder can freeze updates; other Menu types are rebuilt without
                // freezing.
                if (panelMenu instanceof MenuBuilder) {
                 menuBuilder = (MenuBuilder) panelMenu;
                } else {
                 menuBuilder = null;
                }
                if (menuBuilder != null) {
                 menuBuilder.freezeUpdates();
                }
                // Unfreezing in finally keeps the menu from staying frozen if a callback throws.
                try {
                 panelMenu.clear();
                 // If creation fails, preparation is skipped. Either failure leaves the menu
                 // empty.
                 if (!panelCallback.onCreatePanelMenu(0, panelMenu) || !panelCallback.onPreparePanel(0, null, panelMenu)) {
                  panelMenu.clear();
                 }
                } finally {
                 if (menuBuilder != null) {
                  menuBuilder.unfreezeUpdates();
                 }
                }
                return;
            }  case 20:{
                ((SecretFieldSource) this.target).flush();
                return;
            }  case 21:{
                DebugLogger logger = ((SecretFieldSource) ((CallbackAdapter) this.target).target).logger;
                logger.log(logger.getClass().getName() + " disconnecting because it was signed out.");
                return;
            }  case 22:{
                SecretDraftCallback draftCallback = (SecretDraftCallback) this.target;
                draftCallback.dispatcher.dispatch(new Credential(4));
                return;
            }  case 23:{
                SheetCallback sheetCallback = (SheetCallback) this.target;
                // While a drag is active, the target state goes through setState() instead of
                // being applied to the behavior directly.
                sheetCallback.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetCallback.behavior;
                SelectionController dragController = bottomSheetBehavior.M;
                if (dragController != null && dragController.isActive()) {
                    sheetCallback.setState(sheetCallback.targetState);
                    return;
                } else if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.J(sheetCallback.targetState);
                    return;
                } else {
                    return;
                }
            }  case 24:{
                // Never returns. Each pass blocks in remove() until a holder is enqueued, then
                // removes that holder from the wrapper.
                while (true) {
                 try {
                  ((KeysetWrapper) this.target).removeReference((ReferenceHolder) ((ReferenceQueue) ((KeysetWrapper) this.target).extra).remove());
                 } catch (InterruptedException e2) {
                  Thread.currentThread().interrupt();
                 }
                }
            }  case 25:{
                ((PopupView) this.target).popup = null;
                ((PopupView) this.target).drawableStateChanged();
                return;
            }  case 26:{
                ((Toolbar) this.target).v();
                return;
            }  case 27:{
                ((TouchView) this.target).removeCallbacks(this);
                MotionEvent lastEvent = ((TouchView) this.target).lastEvent;
                if (lastEvent != null) {
                    boolean isMouse = lastEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;
                    int actionMasked = lastEvent.getActionMasked();
                    // Replays the last event unless the gesture ended. ACTION_UP ends any gesture,
                    // and ACTION_HOVER_EXIT also ends a mouse gesture. Hover events replay as
                    // HOVER_MOVE, all others as MOVE.
                    if (isMouse ? actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP : actionMasked != MotionEvent.ACTION_UP) {
                        int action = actionMasked != MotionEvent.ACTION_HOVER_MOVE && actionMasked != MotionEvent.ACTION_HOVER_ENTER ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_HOVER_MOVE;
                        ((TouchView) this.target).dispatchTouch(lastEvent, action, ((TouchView) this.target).lastPoint, false);
                    }
                }
                return;
            }  case 28:{
                DeviceDetails2 dataResult;
                try {
                    // Any Throwable from f() or j() is passed to k().
                    dataResult = ((Worker) this.target).f();
                    ((Worker) this.target).x.j(dataResult);
                } catch (Throwable localThrowable2) {
                    ((Worker) this.target).x.k(localThrowable2);
                }
                return;
            }  default:{
                AsyncRequest request = (AsyncRequest) this.target;
                try {
                // Blocks until the future completes. complete() runs in finally for every outcome,
                // and result is set only for a non-null value.
                DeviceDetails2 networkAdapterResult = (DeviceDetails2) request.future.get();
                if (null == networkAdapterResult) {
                    PasswordlessFragment instance = PasswordlessFragment.getInstance();
                    int tagId = AsyncRequest.TAG_ID;
                    String workerName = request.spec.name;
                    instance.getClass();
                } else {
                    PasswordlessFragment instance = PasswordlessFragment.getInstance();
                    int tagId = AsyncRequest.TAG_ID;
                    String workerName = request.spec.name;
                    networkAdapterResult.toString();
                    instance.getClass();
                    request.result = networkAdapterResult;
                }
                } catch (CancellationException e2) {
                    PasswordlessFragment instance = PasswordlessFragment.getInstance();
                    int tagId = AsyncRequest.TAG_ID;
                    instance.getClass();
                } catch (InterruptedException | ExecutionException e2) {
                    PasswordlessFragment instance = PasswordlessFragment.getInstance();
                    int tagId = AsyncRequest.TAG_ID;
                    instance.getClass();
                } finally {
                    request.complete();
                }

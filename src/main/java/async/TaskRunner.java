/*
 * Dispatches on type: 1 drains a SequentialExecutor's queue, 2 cancels an ExecutorFuture, 11 runs
 * a repeating autofocus step for a BarcodeScannerFragment, and 17 starts a VaultManager task for a
 * StageRunnable; other types do nothing. target is cast by type, so the two must be paired
 * correctly at construction.
 */
package async;

import app.databinding.PanelBinding2;
import app.ratelimit.ExecutorFuture;
import app.scanner.ui.BarcodeScannerFragment;
import app.security.VaultManager;

import logging.Logger;

import wearable.parcel.StageRunnable;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;

import com.zoho.accounts.lannovo.v2.utils.qr.graphicview.GraphicOverlay;
import com.zoho.sdk.vault.util.LoadPhase;
import com.zoho.sdk.vault.util.ResultCallback;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

// Runs one of several small posted tasks, selected by type.
public final class TaskRunner implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunner(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Runs queued tasks until the queue is empty; restores the interrupt flag if one was seen.
    public void drainQueue() {
        boolean hasSetRunning = false;
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                Runnable task;
                ArrayDeque<Runnable> queue = ((SequentialExecutor) this.target).queue;
                synchronized (queue) {
                    // Done once per drain: a second runner that finds RUNNING exits, and bumping
                    // runCount keeps execute from marking a started runner as QUEUED.
                    if (!hasSetRunning) {
                        SequentialExecutor executor = (SequentialExecutor) this.target;
                        if (executor.state == RunState.RUNNING) {
                            return;
                        }
                        executor.runCount += 1L;
                        executor.state = RunState.RUNNING;
                        hasSetRunning = true;
                    }
                    task = (Runnable) ((SequentialExecutor) this.target).queue.poll();
                    // Setting IDLE under the same lock as the empty poll means any later execute
                    // sees IDLE and submits a new runner, so no task is stranded.
                    if (task == null) {
                        ((SequentialExecutor) this.target).state = RunState.IDLE;
                        return;
                    }
                }
                // Clearing the interrupt flag before each task keeps one task's interrupt from
                // reaching the next; the flag is restored in finally.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    task.toString();
                    Logger.e("SequentialExecutor");
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 1:{
                try {
                 drainQueue();
                } catch (Error th) {
                 // Resetting to IDLE lets the next execute submit a fresh runner for any tasks
                 // still queued.
                 synchronized (((SequentialExecutor) this.target).queue) {
                  ((SequentialExecutor) this.target).state = RunState.IDLE;
                 }
                 throw th;
                }
                return;
            }  case 2:{
                ((ExecutorFuture) this.target).cancel(true);
                return;
            }  case 11:{
                BarcodeScannerFragment fragment = (BarcodeScannerFragment) this.target;
                if (fragment.cameraInfo != null && fragment.isAdded()) {
                 PanelBinding2 binding = fragment.binding;
                 float width = ((GraphicOverlay) binding.scrim).getWidth();
                 float height = ((GraphicOverlay) binding.scrim).getHeight();
                 Rect rect2 = fragment.overlayRect;
                 // Overlay rect center as a fraction of the overlay size, e.g. center (540, 960)
                 // in a 1080 by 1920 overlay gives (0.5, 0.5); a zero width or height yields
                 // infinity or NaN.
                 PointF pointF = new PointF(rect2.exactCenterX() / width, rect2.exactCenterY() / height);
                 // A 1.0 by 1.0 factory takes these normalized coordinates as they are.
                 MeteringPoint meteringPoint = new SurfaceOrientedMeteringPointFactory(1.0F, 1.0F).createPoint(pointF.x, pointF.y);
                 // Autofocus only, cancelled automatically after 4 seconds, before the next
                 // 8-second cycle.
                 FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF);
                 builder.setAutoCancelDuration(4L, TimeUnit.SECONDS);
                 FocusMeteringAction action = builder.build();
                 Camera cameraInfo = fragment.cameraInfo;
                 if (cameraInfo != null) {
                  CameraControl cameraControl = cameraInfo.getCameraControl();
                  if (cameraControl != null) {
                   cameraControl.startFocusAndMetering(action);
                  }
                 }
                }
                // Reposted even when the camera is missing or the fragment is detached, so the
                // cycle repeats every 8 seconds while this runnable stays on the handler.
                fragment.handler.postDelayed(this, 8000L);
                return;
            }  case 17:{
                StageRunnable startTask = (StageRunnable) this.target;
                ResultCallback callback = (ResultCallback) startTask.task;
                ((VaultManager) startTask.helper).startTask((LoadPhase) startTask.stageType, callback);
                return;
            }
        }
    }

}

package app.version;

import app.verification2.CallbackRunnable;
import app.tasks.PendingTask;
import app.tasks.TaskCallback;
import com.google.android.gms.tasks.TaskExecutors;

/** Kinds of VersionHolder that no code in the app builds: the ML Kit task queue (kind 29, a PendingTask) that only
 * CallbackAdapter's default for vision/mlkit's MobileVisionBase (outside the build) builds, with its addCallback.
 * They stay out of the build (README). */
final class VersionHolderUnbuiltKinds {
    Object invoke(int kind) {
        // Kind 27 leaves target null, 29 makes a new PendingTask, and any other kind makes an
        switch (kind) {
            case 29:
                this.target = new PendingTask();
                return;
        } // end of switch
        return null;
    }

    public void addCallback(TaskCallback callback) {
        // The listener runs on the main-thread executor, so callbacks may touch UI.
        CallbackRunnable runnable = new CallbackRunnable(callback, 26);
        java.util.concurrent.Executor executor = TaskExecutors.MAIN_THREAD;
        ((PendingTask) this.target).addListener(executor, runnable);
    }
}

/*
 * More first-commit lines that were taken out of VersionHolder with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from.
 */
// VersionHolder.java, first-commit lines 11-16
import app.clients.ContextClient;

import app.concurrent.FutureCompleter;
import app.concurrent.FutureResolver;

import app.context.ContextHolder;
// VersionHolder.java, first-commit lines 26-30
import app.futures.ListFuture;

import app.imaging.ImageSink;

import app.inject.InstanceProvider;
// VersionHolder.java, first-commit line 53
import app.runnables.CallbackRunnable;
// VersionHolder.java, first-commit lines 99-100
import android.graphics.Bitmap;
import android.media.Image;
// VersionHolder.java, first-commit line 110
import com.google.crypto.tink.shaded.protobuf.W_2;
// VersionHolder.java, first-commit line 138
import java.nio.ByteBuffer;
// VersionHolder.java, first-commit lines 214-238
    public ByteBuffer getBuffer2() {
        return ((Image.Plane) this.target).getBuffer();
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        ListFuture future = (ListFuture) this.target;
        // A future takes only one completer; a second call fails this check rather than replacing
        // the first.
        Checks.checkState("The result can only set once!", future.resultNotifier == null);
        future.resultNotifier = completer;
        // The returned string is only a description of the future.
        return "ListFuture[" + this + "]";
    }

    @Override
    public void onBitmapLoaded(ImageRequest request, Bitmap bitmap, Map map) {
        int size = BitmapSizes.byteCount(bitmap);
        ((ImageSink) this.target).deliver(request, bitmap, map, size);
    }

    @Override
    public ImageLoadResult getCachedResult(ImageRequest request) {
        return null;
    }
// VersionHolder.java, first-commit lines 431-433
    public int getPixelStride2() {
        return ((Image.Plane) this.target).getPixelStride();
    }
// VersionHolder.java, first-commit lines 448-450
    public int getRowStride2() {
        return ((Image.Plane) this.target).getRowStride();
    }
// VersionHolder.java, first-commit lines 522-527
    public void addCallback(TaskCallback callback) {
        // The listener runs on the main-thread executor, so callbacks may touch UI.
        CallbackRunnable runnable = new CallbackRunnable(callback, 26);
        HandlerExecutor executor = TaskExecutors.MAIN_THREAD;
        ((PendingTask) this.target).addListener(executor, runnable);
    }
// VersionHolder.java, first-commit lines 589-610
    @Override
    public Object get() {
        // Target must be an IndexedCallback whose own target is a ContextHolder; each call returns
        // a new ContextClient.
        Context context = ((ContextHolder) ((IndexedCallback) this.target).target).context;
        return new ContextClient(context);
    }

    /**
     * Builds fling physics for the given screen density; kind is set to 28.
     */
    public VersionHolder(ScreenDensity density) {
        this.kind = 28;
        float friction = ScrollDefaults.friction;
        FlingParams params = new FlingParams(0);
        params.friction = friction;
        float densityValue = density.getDensity();
        float decelerationRate = DecelerationDefaults.rate;
        // 386.0878 in/s² is standard gravity, scaled by screen density and 160 dpi
        params.physicalCoefficient = densityValue * 386.0878F * 160.0F * 0.84F;
        this.target = params;
    }

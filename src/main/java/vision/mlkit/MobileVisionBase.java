/*
 * Base for vision components that share a reference-counted ResourceManager. The constructor takes
 * a reference and schedules a no-op task for after the manager loads, with failures logged by
 * ModelPreloader. The lifecycle owner's ON_DESTROY also triggers close, which releases the task
 * queue and submits action 21 to the manager's queue on the same executor.
 */
package vision.mlkit;

import app.auth.flow.IndexedAction;

import logging.TagLogger;

import tasks.CompletionSource;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import preconditions.Checks;

import app.verification2.CallbackAdapter;
import app.version.VersionHolder;

import resources.ResourceManager;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {

  public static final TagLogger LOGGER =
      new TagLogger("MobileVisionBase", "");

  public final ResourceManager resourceManager;

  public final CallbackAdapter taskQueue;
  public final Executor executor;

  /**
   * This makes close run only once: getAndSet lets the first call through and returns at once on
   * every later call.
   */
  public final AtomicBoolean closed = new AtomicBoolean(false);

  public MobileVisionBase(ResourceManager resourceManager, Executor executor) {
    this.resourceManager = resourceManager;
    this.taskQueue = new CallbackAdapter(3);
    this.executor = executor;
    // The count is raised before anything is scheduled, and close checks that it is still
    // positive.
    resourceManager.refCount.incrementAndGet();
    resourceManager.runAfterLoad(
        executor,
        EmptyCallable.INSTANCE,
        (VersionHolder) taskQueue.holder)
        .addOnFailureListener(ModelPreloader.INSTANCE);
  }

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public synchronized void close() {
    if (closed.getAndSet(true)) {
      return;
    }
    taskQueue.release();
    final ResourceManager rm = this.resourceManager;
    final Executor ex = this.executor;
    // Throws if no reference is counted at close time.
    Checks.checkState(rm.refCount.get() > 0);
    CompletionSource source = new CompletionSource();
    rm.queue.submit(new IndexedAction(21, rm, source), ex);
  }
}

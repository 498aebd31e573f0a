/*
 * Always returns null; MobileVisionBase passes the shared INSTANCE to runAfterLoad as the work to
 * run once resources load.
 */
package vision.mlkit;

import logging.TagLogger;

import java.util.concurrent.Callable;

public final class EmptyCallable implements Callable {
  public static final EmptyCallable INSTANCE = new EmptyCallable();

  public EmptyCallable() {
  }

  @Override
  public final Object call() {
    TagLogger logger = MobileVisionBase.LOGGER;
    return null;
  }
}

/*
 * Serves two roles. As a failure listener it logs a preload failure at error level. As an instance
 * factory it returns a new ModelPreloader only when the component has no SharingChecks entries
 * registered.
 */
package vision.mlkit;

import errors.Failures;

import tasks.FailureListener;

import android.util.Log;

import app.security.PassphraseComponent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import components.ComponentKey;
import components.InstanceFactory;

public final class ModelPreloader implements FailureListener, InstanceFactory {
  public static final ModelPreloader INSTANCE = new ModelPreloader();
  public static final ModelPreloader LEGACY_INSTANCE = new ModelPreloader();

  public ModelPreloader() {
  }

  @Override
  public void onFailed(Exception exception) {
    // Level 6 is Log.ERROR. The message is skipped when the tag is not loggable at that level, and
    // the exception itself is never logged.
    if (Log.isLoggable(MobileVisionBase.LOGGER.tag, 6)) {
      MobileVisionBase.LOGGER.log("Error preloading model resource");
    }
  }

  @Override
  public Object create(PassphraseComponent component) {
    // An empty set gives a fresh instance, while one or more entries throw before any instance is
    // returned.
    Set sharingChecksComponent = component.getSet(ComponentKey.of(SharingChecks.class));
    ModelPreloader modelPreloader = new ModelPreloader();
    HashMap hashMap = new HashMap();
    HashMap hashMap2 = new HashMap();
    Iterator iterator = sharingChecksComponent.iterator();
    // Fail on the first registered entry.
    if (iterator.hasNext()) {
      throw Failures.unexpectedElement(iterator);
    }

    return modelPreloader;
  }
}

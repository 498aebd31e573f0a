/*
 * Creates Backend instances by name and caches them, so each name is created at most once after a
 * successful factory lookup. getOrCreateBackend is synchronized, so lookup, creation and cache
 * insertion happen as one step for concurrent callers.
 */
package transport;

import android.content.Context;

import app.dispatch3.TaskDispatcher;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
  public final HashMap backendCache;
  public final TaskDispatcher factoryLoader;
  public final CreationContext creationContext;

  public BackendRegistry(Context context, CreationContext creationContext) {
    // Factories are located by backend name through this dispatcher.
    TaskDispatcher factoryLoader = new TaskDispatcher(context, 11);
    this.backendCache = new HashMap<>();
    this.factoryLoader = factoryLoader;
    this.creationContext = creationContext;
  }

  public final synchronized Backend getOrCreateBackend(String backendName) {
    // containsKey is used instead of a null check, so a null returned by create is also cached and
    // returned.
    if (backendCache.containsKey(backendName)) {
      return (Backend) backendCache.get(backendName);
    }
    CctBackendFactory factory = factoryLoader.createBackendFactory(backendName);
    // No factory means null is returned and nothing is cached, so a later call looks the name up
    // again.
    if (factory == null) {
      return null;
    }
    CreationContext creationContext = this.creationContext;
    // The shared creation context is combined with the backend name into a per-backend context.
    Backend backend =
        factory.create(
            new BackendContext(
                creationContext.context,
                creationContext.transportFactory,
                creationContext.eventStoreFactory,
                backendName));
    // The entry is stored only after create returns, under the same lock.
    backendCache.put(backendName, backend);
    return backend;
  }
}

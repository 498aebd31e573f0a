/*
 * One Provider class serves two bindings, chosen by id. Both read the Android Context from the
 * InstanceHolder on every get() call.
 */
package transport;

import android.content.Context;

import app.callbacks.InstanceHolder;

import inject.Provider;

import support.SecretFieldSource;

import wiring.IndexedDependency;

/** Provides the creation context (id 0) or the application's package name (any other id). */
public final class BackendInjector implements Provider {
  public final int id;
  public final InstanceHolder appContextHolder;

  public BackendInjector(InstanceHolder appContextHolder, int id) {
    this.id = id;
    this.appContextHolder = appContextHolder;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0:
        {
          // A new CreationContext and new clock sources are built on each call; nothing is cached
          // here.
          Context context = (Context) appContextHolder.instance;
          // Both objects fill CreationContext's two Clock parameters.
          SecretFieldSource transportFactory = new SecretFieldSource(13);
          IndexedDependency eventStoreFactory = new IndexedDependency(13);
          return new CreationContext(context, transportFactory, eventStoreFactory);
        }
      default:
        {
          String packageName = ((Context) appContextHolder.instance).getPackageName();
          // getPackageName can return null, which is rejected here with a message matching the
          // injector's non-null @Provides rule.
          if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          return packageName;
        }
    }
  }
}

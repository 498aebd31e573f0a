package transport;

import android.content.Context;

import runtime.ContextDependency;

/**
 * Immutable bundle of the Android context and the two factories that every backend created by the
 * registry receives.
 */
public final class CreationContext {
  public final Context context;
  public final ContextDependency transportFactory;
  public final ContextDependency eventStoreFactory;

  public CreationContext(Context context, ContextDependency transportFactory, ContextDependency eventStoreFactory) {
    this.context = context;
    this.transportFactory = transportFactory;
    this.eventStoreFactory = eventStoreFactory;
  }
}

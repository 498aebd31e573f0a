/*
 * Immutable bundle of an Android Context and two Clock values. BackendInjector builds it, and
 * BackendRegistry copies its fields, plus a backend name, into a BackendContext for each new
 * backend.
 */
package transport;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class CreationContext {
  public final Context context;
  public final Clock transportFactory;
  public final Clock eventStoreFactory;

  public CreationContext(Context context, Clock transportFactory, Clock eventStoreFactory) {
    this.context = context;
    this.transportFactory = transportFactory;
    this.eventStoreFactory = eventStoreFactory;
  }
}

package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import registry.ComponentFactory;

/**
 * Loading this class registers bindings 1 through 5 for AppContext in ascending order, each with
 * the default scope, once per class loader.
 */
public final class ComponentRegistrar5 implements ComponentFactory {
   public static final ComponentRegistrar5 INSTANCE = new ComponentRegistrar5();

   static {
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(3, ScopeType.DEFAULT)));
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(4, ScopeType.DEFAULT)));
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(5, ScopeType.DEFAULT)));
   }

   @Override
   public final void register(Object value, Object target) {
      // Always throws; this factory exists only for its static registrations.
      throw HashUtils.unsupported(value);
   }
}

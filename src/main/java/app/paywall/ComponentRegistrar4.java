package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import registry.ComponentFactory;

/**
 * Loading this class registers bindings 1 through 4 for AppContext, each with the default scope,
 * exactly once per class loader.
 */
public final class ComponentRegistrar4 implements ComponentFactory {
   public static final ComponentRegistrar4 INSTANCE = new ComponentRegistrar4();

   static {
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(3, ScopeType.DEFAULT)));
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(4, ScopeType.DEFAULT)));
   }

   @Override
   public final void register(Object value, Object target) {
      // Always throws, so callers must not route registration through this factory.
      throw HashUtils.unsupported(value);
   }
}

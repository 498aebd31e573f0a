package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import registry.ComponentFactory;

/**
 * Loading this class registers bindings 1 through 3 for AppContext, in that order, with the
 * default scope.
 */
public final class ComponentRegistrar3 implements ComponentFactory {
   public static final ComponentRegistrar3 INSTANCE = new ComponentRegistrar3();

   static {
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(3, ScopeType.DEFAULT)));
   }

   @Override
   public final void register(Object value, Object target) {
      // Always throws; do not call register on it.
      throw HashUtils.unsupported(value);
   }
}

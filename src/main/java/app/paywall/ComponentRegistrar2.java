package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import registry.ComponentFactory;

/**
 * Loading this class registers bindings 1 and 2 for AppContext with the default scope.
 */
public final class ComponentRegistrar2 implements ComponentFactory {
   public static final ComponentRegistrar2 INSTANCE = new ComponentRegistrar2();

   static {
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
   }

   @Override
   public final void register(Object value, Object target) {
      // Always throws; registration is unsupported here.
      throw HashUtils.unsupported(value);
   }
}

package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import registry.ComponentFactory;

/**
 * Registers only binding 1 for AppContext when the class loads.
 */
public final class ComponentRegistrar1b implements ComponentFactory {
   public static final ComponentRegistrar1b INSTANCE = new ComponentRegistrar1b();

   static {
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
   }

   @Override
   public final void register(Object value, Object target) {
      // Always throws for any value.
      throw HashUtils.unsupported(value);
   }
}

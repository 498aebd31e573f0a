package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import registry.ComponentFactory;

/**
 * Loading this class registers bindings 1 and 2 for AppContext once, in that order, before
 * INSTANCE is usable.
 */
public final class ComponentRegistrar1 implements ComponentFactory {
   public static final ComponentRegistrar1 INSTANCE = new ComponentRegistrar1();

   static {
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
      HashCombiner.register(HashCombiner.binding(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
   }

   @Override
   public final void register(Object value, Object target) {
      // Registration through this factory is never supported; every call throws.
      throw HashUtils.unsupported(value);
   }
}

package app.util;

import app.core.HashCombiner;
import operation.Operation;
import app.paywall.HashUtils;

/**
 * Singleton Operation. Class loading registers three bindings once.
 */
public final class HandlerRegistryD implements Operation
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final HandlerRegistryD INSTANCE = new HandlerRegistryD();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers one binding per tag, from 1 to 3.
   static
   {
      // Same handler class and ServerError.DEFAULT for every tag.
      HashCombiner.register(HashCombiner.createBinding(
         FocusChangeHandler.class,
         new ClickHandler(1, ServerError.DEFAULT))
      );
      HashCombiner.register(HashCombiner.createBinding(
         FocusChangeHandler.class,
         new ClickHandler(2, ServerError.DEFAULT))
      );
      HashCombiner.register(HashCombiner.createBinding(
         FocusChangeHandler.class,
         new ClickHandler(3, ServerError.DEFAULT))
      );
   }

   // -------------------------------------------------------------------------------------------
   // Operation

   @Override
   public final void apply(Object target, Object schema)
   {
      // Never returns normally. It throws HashUtils.fail(target) and ignores schema.
      throw HashUtils.fail(target);
   }

   // -------------------------------------------------------------------------------------------

} // end class

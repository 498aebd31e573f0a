package app.util;

import app.core.HashCombiner;
import operation.Operation;
import app.paywall.HashUtils;

/**
 * Singleton Operation. Its static block registers five bindings once, when the class is first
 * used.
 */
public final class HandlerRegistryC implements Operation
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final HandlerRegistryC INSTANCE = new HandlerRegistryC();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers one binding per tag, from 1 to 5.
   static
   {
      // Each binding pairs FocusChangeHandler.class with a ClickHandler tag and
      // ServerError.DEFAULT.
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
      HashCombiner.register(HashCombiner.createBinding(
         FocusChangeHandler.class,
         new ClickHandler(4, ServerError.DEFAULT))
      );
      HashCombiner.register(HashCombiner.createBinding(
         FocusChangeHandler.class,
         new ClickHandler(5, ServerError.DEFAULT))
      );
   }

   // -------------------------------------------------------------------------------------------
   // Operation

   @Override
   public final void apply(Object target, Object schema)
   {
      // Never returns normally. It throws HashUtils.fail(target), and schema is unused.
      throw HashUtils.fail(target);
   }

   // -------------------------------------------------------------------------------------------

} // end class

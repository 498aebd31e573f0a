package app.util;

import app.core.HashCombiner;
import operation.Operation;
import app.paywall.HashUtils;

/**
 * Singleton Operation. The first use of the class, such as reading INSTANCE, runs the static block
 * once and registers six bindings.
 */
public final class HandlerRegistryB implements Operation
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final HandlerRegistryB INSTANCE = new HandlerRegistryB();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers one binding per tag, from 1 to 6.
   static
   {
      // Each binding pairs FocusChangeHandler.class with a ClickHandler that differs only by tag
      // and always uses ServerError.DEFAULT.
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
      HashCombiner.register(HashCombiner.createBinding(
         FocusChangeHandler.class,
         new ClickHandler(6, ServerError.DEFAULT))
      );
   }

   // -------------------------------------------------------------------------------------------
   // Operation

   @Override
   public final void apply(Object target, Object schema)
   {
      // Never returns normally. It throws HashUtils.fail(target), and schema is not read.
      throw HashUtils.fail(target);
   }

   // -------------------------------------------------------------------------------------------

} // end class

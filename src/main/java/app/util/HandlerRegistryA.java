package app.util;

import app.core.HashCombiner;
import operation.Operation;
import app.paywall.HashUtils;

/**
 * Singleton Operation. Loading this class, for example by reading INSTANCE, runs the static block
 * once and registers its seven bindings.
 */
public final class HandlerRegistryA implements Operation
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final HandlerRegistryA INSTANCE = new HandlerRegistryA();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers one binding per tag, from 1 to 7.
   static
   {
      // Every binding pairs FocusChangeHandler.class with a ClickHandler that differs only in its
      // tag. The error value is always ServerError.DEFAULT.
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
      HashCombiner.register(HashCombiner.createBinding(
         FocusChangeHandler.class,
         new ClickHandler(7, ServerError.DEFAULT))
      );
   }

   // -------------------------------------------------------------------------------------------
   // Operation

   @Override
   public final void apply(Object target, Object schema)
   {
      // Never returns normally. It throws whatever HashUtils.fail builds for the target, and
      // schema is ignored.
      throw HashUtils.fail(target);
   }

   // -------------------------------------------------------------------------------------------

} // end class

package app.util;

import app.core.HashCombiner;
import operation.Operation;
import app.paywall.HashUtils;

/**
 * Singleton Operation. Class initialization, triggered for example by reading INSTANCE, runs once
 * and registers six bindings.
 */
public final class SyntheticMarker implements Operation
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final SyntheticMarker INSTANCE = new SyntheticMarker();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers one binding per tag, from 1 to 6.
   static
   {
      // All six bindings use FocusChangeHandler.class and ServerError.DEFAULT. Only the
      // ClickHandler tag changes.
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
      // Never returns normally. It throws what HashUtils.fail produces for the target, and schema
      // is unused.
      throw HashUtils.fail(target);
   }

   // -------------------------------------------------------------------------------------------

} // end class

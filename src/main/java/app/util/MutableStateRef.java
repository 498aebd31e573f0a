package app.util;

import app.core.HashCombiner;
import operation.Operation;
import app.paywall.HashUtils;

/**
 * Singleton Operation. The first use of the class runs the static block once and registers four
 * bindings.
 */
public final class MutableStateRef implements Operation
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final MutableStateRef INSTANCE = new MutableStateRef();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers one binding per tag, from 1 to 4.
   static
   {
      // All four bindings share FocusChangeHandler.class and ServerError.DEFAULT. Only the tag
      // differs.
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

package app.util;

import app.core.HashCombiner;
import operation.Operation;
import app.paywall.HashUtils;

/**
 * Singleton Operation. Loading the class registers a single binding, once.
 */
public final class VerificationFragment implements Operation
{

   // -------------------------------------------------------------------------------------------
   // MEMBERS

   public static final VerificationFragment INSTANCE = new VerificationFragment();

   // -------------------------------------------------------------------------------------------
   // STATIC INITIALIZATION

   // Registers the binding for tag 1.
   static
   {
      // Pairs FocusChangeHandler.class with tag 1 and ServerError.DEFAULT.
      HashCombiner.register(HashCombiner.createBinding(
         FocusChangeHandler.class,
         new ClickHandler(1, ServerError.DEFAULT))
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

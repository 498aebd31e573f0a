/*
 * Holds the suspended state of FreshTokenGenerator.generateToken: each resumption stores the
 * delivered value in result, flags label as resumed, and re-enters generateToken with this same
 * object.
 */
package app.zennonix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenGeneratorContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FreshTokenGenerator generator;

   public TokenGeneratorContinuation(FreshTokenGenerator generator, ContinuationImpl completion) {
      super(completion);
      this.generator = generator;
   }

   @Override
   public final Object invokeSuspend(Object it) {
      this.result = it;
      // the sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      return FreshTokenGenerator.generateToken(this.generator, null, this);
   }
}

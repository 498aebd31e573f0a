/*
 * Coroutine body that sends zero counts and a zero timestamp to a three-argument reporter as soon
 * as it runs. create copies only the reporter into a new instance bound to the given completion.
 */
package app.export;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ReportZeroCountsLegacy extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function3 reporter;

   public ReportZeroCountsLegacy(Function3 reporter, Continuation continuation) {
      super(2, continuation);
      this.reporter = reporter;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new ReportZeroCountsLegacy(this.reporter, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ReportZeroCountsLegacy)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // No counters are captured, so the reporter always receives 0, 0 and 0L, with the timestamp
      // boxed as a Long.
      Integer first = new Integer(0);
      Integer second = new Integer(0);
      Long time = new Long(0L);
      this.reporter.invoke(first, second, time);
      return Unit.INSTANCE;
   }
}

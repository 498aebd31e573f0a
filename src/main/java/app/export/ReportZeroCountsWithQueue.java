/*
 * Coroutine body that calls a ReorderCallback with zero for both counts and for the timestamp.
 * create builds a new instance around the same target, and invoke runs it with no suspension
 * point.
 */
package app.export;

import kotlin.ResultKt;
import app.tpa.ReorderCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReportZeroCountsWithQueue extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ReorderCallback target;

   public ReportZeroCountsWithQueue(ReorderCallback target, Continuation continuation) {
      super(2, continuation);
      this.target = target;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new ReportZeroCountsWithQueue(this.target, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ReportZeroCountsWithQueue)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Unlike ReportCountsCoroutine, nothing is read from shared holders: the target always gets
      // 0, 0 and 0L.
      Integer first = new Integer(0);
      Integer second = new Integer(0);
      Long time = new Long(0L);
      this.target.invoke(first, second, time);
      return Unit.INSTANCE;
   }
}

/*
 * Coroutine body that hands two counters and a timestamp to a ReorderCallback. The counters are
 * shared Ref.IntRef holders, and create passes the same holders to each copy. Their values are
 * read only when invokeSuspend runs, not when the object is built.
 */
package app.export;

import kotlin.ResultKt;
import app.tpa.ReorderCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class ReportCountsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ReorderCallback target;
   public final Ref.IntRef countA;
   public final Ref.IntRef countB;
   public final long timestamp;

   public ReportCountsCoroutine(ReorderCallback target, Ref.IntRef countA, Ref.IntRef countB, long timestamp, Continuation continuation) {
      super(2, continuation);
      this.target = target;
      this.countA = countA;
      this.countB = countB;
      this.timestamp = timestamp;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new ReportCountsCoroutine(this.target, this.countA, this.countB, this.timestamp, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ReportCountsCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Example: if countA.element is 3 and countB.element is 1 at run time, target.invoke
      // receives 3, 1 and the timestamp boxed as a Long.
      Integer first = new Integer(this.countA.element);
      Integer second = new Integer(this.countB.element);
      Long time = new Long(this.timestamp);
      this.target.invoke(first, second, time);
      return Unit.INSTANCE;
   }
}

/*
 * Holds the state of the suspend method SdkSession.checkAuthorization across a suspension: two
 * actions, a mutex, an attribute map, a state object and several counters. When resumed, it calls
 * checkAuthorization again with itself as the continuation.
 */
package app.session;

import kotlin.jvm.functions.Function1;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class SaveContinuation extends ContinuationImpl {
  public Function1 firstAction;
  public Object state;
  public Object result;
  public int bits;
  public final SdkSession owner;
  public Function1 secondAction;
  public Mutex flow;
  public Map attributes;
  public int index;
  public int label;
  public int stateFlags;

  public SaveContinuation(SdkSession owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Here the top bit goes into bits, not label or stateFlags, before checkAuthorization is
    // called with three nulls and this continuation.
    this.bits |= Integer.MIN_VALUE;
    return owner.checkAuthorization(null, null, null, this);
  }
}

/*
 * Holds the state of the suspend method SdkSession.sendRequest across a suspension: an action, a
 * mutex, an attribute map and counters. When resumed, it re-enters sendRequest with itself.
 */
package app.session;

import kotlin.jvm.functions.Function1;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class MapContinuation extends ContinuationImpl {
  public Object result;
  public final SdkSession owner;
  public Function1 action;
  public int index;
  public Mutex flow;
  public Map attributes;
  public int stateFlags;

  public MapContinuation(SdkSession owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The top bit of stateFlags is set before sendRequest is called again with null arguments and
    // this continuation.
    this.stateFlags |= Integer.MIN_VALUE;
    return owner.sendRequest(null, null, this);
  }
}

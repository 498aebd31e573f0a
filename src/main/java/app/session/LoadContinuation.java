/*
 * Holds the state of the suspend method SdkSession.startSession across a suspension: the resume
 * result, a label, a flag, a start time and the config. When resumed, it re-enters startSession
 * with itself as the continuation.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public boolean done;
  public long startTime;
  public ArmAuditState config;
  public final SdkSession service;

  public LoadContinuation(SdkSession service, ContinuationImpl completion) {
    super(completion);
    this.service = service;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the top bit of label, then calls startSession with null arguments and this
    // continuation.
    this.label |= Integer.MIN_VALUE;
    return service.startSession(null, null, this);
  }
}

/*
 * States of SequentialExecutor's single drain runner, guarded by its queue lock.
 */
package async;

public enum RunState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}

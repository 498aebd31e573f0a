package app.security;

import com.zoho.sdk.vault.util.TaskStatus;

/**
 * What VaultManager keeps for one load stage: the task running now, the task that failed last (to
 * run again), the stage's state and its last error. A stage that never ran counts as a success.
 */
public final class StageState {
    public Object task;
    public Object run;
    public Object loadState = TaskStatus.SUCCESS;
    public Object error;
}

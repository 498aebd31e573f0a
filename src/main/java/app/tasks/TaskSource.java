package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Renamed name for Play services' TaskCompletionSource: its callers set the result or the failure
 * of the task they hand out. task is the source's task (getTask()).
 */
public class TaskSource<TResult> extends TaskCompletionSource<TResult> {
    public final Task<TResult> task = getTask();
}

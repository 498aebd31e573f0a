package app.adapters;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener of a Play services task that hands the task's result to a function; TaskRunner
 * builds it (kind 17) for the current-location request, whose location goes to the emitter.
 */
public final class ListenerAdapter implements OnSuccessListener {
    public final Object target;
    public final int kind;

    public ListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ((Function1) this.target).invoke(result);
    }
}

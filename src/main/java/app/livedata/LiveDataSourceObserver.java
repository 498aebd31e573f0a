package app.livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * The observer a MediatorLiveData source is added with: every value the source emits is handed on
 * to the given function. kind only tells apart the places that build one; all behave the same.
 */
public final class LiveDataSourceObserver implements Observer {
    public final Function1 function;
    public final int kind;

    public LiveDataSourceObserver(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}

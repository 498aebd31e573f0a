package androidx.lifecycle;

/** Renamed name for lifecycle's MediatorLiveData; each member hands on to it. */
public class Q<T> extends MediatorLiveData<T> {
    public Q() {
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void i(T value) {
        setValue(value);
    }

    public void l(T value) {
        postValue(value);
    }

    public <S> void m(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }

    public <S> void n(LiveData<S> toRemove) {
        removeSource(toRemove);
    }
}

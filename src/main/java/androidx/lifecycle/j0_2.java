package androidx.lifecycle;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** Renamed name for lifecycle's LifecycleOwnerKt, ViewModelKt and Transformations; each member hands on to them. */
public final class j0_2 {
    private j0_2() {
    }

    public static LifecycleCoroutineScope g(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static LiveData j(LiveData source, Function1 transform) {
        return Transformations.map(source, transform);
    }

    public static LiveData n(LiveData source, Function1 transform) {
        return Transformations.switchMap(source, transform);
    }
}

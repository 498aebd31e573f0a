/*
 * Creates the view model picked by kind from one stored Application: kind 0 gives a
 * WearSyncViewModel, 1 gives a BindingViewModel, and any other value gives a GroupViewModel.
 */
package app.settings;

import android.app.Application;

import app.auth2.BindingViewModel;
import app.tpa.GroupViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final int kind;
    public final Application holder;

    public ViewModelFactory(Application application, int i) {
        this.kind = i;
        this.holder = application;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final androidx.lifecycle.ViewModel create(Class cls) {
        // isAssignableFrom accepts the built class or any supertype of it, so asking for ViewModel
        // itself passes, while an unrelated class throws IllegalArgumentException.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                if (!cls.isAssignableFrom(WearSyncViewModel.class)) {
                    throw new IllegalArgumentException("error while creating viewmodel factory");
                }
                // Each call builds a new instance from the same Application; the factory keeps no
                // instances.
                Application application = this.holder;
                return new WearSyncViewModel(application);
            case 1:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                if (!cls.isAssignableFrom(BindingViewModel.class)) {
                    throw new IllegalArgumentException("error while creating viewmodel factory");
                }
                return new BindingViewModel(this.holder);
            default:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                if (!cls.isAssignableFrom(GroupViewModel.class)) {
                    throw new IllegalArgumentException("error while creating viewmodel factory");
                }
                Application application2 = this.holder;
                return new GroupViewModel(application2);
        }
    }
}

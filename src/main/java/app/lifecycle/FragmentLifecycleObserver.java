package app.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragments.FragmentCallbacks;
import kotlin.jvm.internal.Intrinsics;


/**
 * Forwards fragment start and stop to the manager's fragment listeners for screen tracking.
 */
public final class FragmentLifecycleObserver extends FragmentCallbacks {
    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        ZennonixLifecycleManager.dispatchFragmentEvent(FragmentEvent.ON_STOP, fragment);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        ZennonixLifecycleManager.dispatchFragmentEvent(FragmentEvent.ON_START, fragment);
    }
}

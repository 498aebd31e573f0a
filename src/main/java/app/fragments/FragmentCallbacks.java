package app.fragments;

import androidx.fragment.app.FragmentManager;

/** The shrunk build's name for AndroidX's FragmentManager.FragmentLifecycleCallbacks (its subclasses extend it under this name). */
public abstract class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
}

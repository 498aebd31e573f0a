/*
 * Packages a target object and an int argument as a Runnable whose action is picked by type. Each
 * case casts the target, so type and target must match or run throws ClassCastException. Cases 0
 * to 3 hand the argument to a single call on the target; the default case treats the target as a
 * set of callables and acts only when the argument is 5.
 */
package ui.sheet;

import android.view.View;

import androidx.camera.core.impl.L_2;
import androidx.camera.core.impl.j;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.function.IntConsumer;

import selection.ItemSelectListener;

import app.security.SecretQueryCallable;

// Runs one of several deferred actions on the target, chosen by type.
public final class DeferredRunnable implements Runnable {
    public final int type;
    public final Object target;
    /**
     * The int handed to the chosen action; in the default case it is compared with 5 instead.
     */
    public final int argument;

    public DeferredRunnable(Object object, int argument, int type) {
        this.type = type;
        this.target = object;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                    // The sheet view is read when the runnable runs, not when it was built; if it
                    // is gone by then, nothing happens.
                    View view = (View) sideSheetBehavior.p.get();
                    if (view != null) {
                        sideSheetBehavior.z(view, this.argument, false);
                    }
                    return;
                }
            case 1:
                ((ItemSelectListener) this.target).select(this.argument);
                return;
            case 2:
                ((IntConsumer) this.target).accept(this.argument);
                return;
            case 3:
                ((j) this.target).a(this.argument);
                return;
            default:
                {
                    // The target is a LinkedHashSet, so callables are visited in insertion order.
                    int argument = this.argument;
                    for (SecretQueryCallable secretQueryCallable : (LinkedHashSet<SecretQueryCallable>) this.target) {
                        // Only argument 5 closes anything; any other value walks the set without
                        // effect.
                        if (argument == 5) {
                            // Checking open state and surfaces under the callable's own lock keeps
                            // them from changing between the check and the loop, for code that
                            // takes the same lock.
                            synchronized (secretQueryCallable.lock) {
                                if (secretQueryCallable.isOpen() && secretQueryCallable.surfaces != null) {
                                    secretQueryCallable.log("Close DeferrableSurfaces for CameraDevice error.");
                                    for (L_2 surface : (ArrayList<L_2>) secretQueryCallable.surfaces) {
                                        surface.a();
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}

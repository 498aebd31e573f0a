/*
 * Registers the shake listener, or unregisters it from the sensor manager, as activity events
 * arrive, using the shared ShakeFeedbackManager. The branch is chosen from the event's raw
 * ordinal, so it depends on the declaration order of ActivityEvent.
 */
package zennonix.feedback;

import helpers.CacheHelper;
import android.app.Activity;
import android.hardware.SensorManager;

import app.lifecycle.ActivityEvent;
import app.lifecycle.ActivityEventListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes activity lifecycle events to register/unregister the shake listener.
 */
public final class ShakeLifecycleObserver implements ActivityEventListener {

    public final ShakeFeedbackManager shakeFeedbackManager;

    public ShakeLifecycleObserver(ShakeFeedbackManager shakeFeedbackManager) {
        Intrinsics.checkNotNullParameter(shakeFeedbackManager, "shakeFeedbackManager");
        this.shakeFeedbackManager = shakeFeedbackManager;
    }

    @Override
    public final void onEvent(ActivityEvent event, Activity activity) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(activity, "activity");
        int ordinal = event.ordinal();
        ShakeFeedbackManager shakeManager = this.shakeFeedbackManager;
        // Ordinal 0 registers, ordinal 1 unregisters when a sensor manager exists, and every other
        // event is ignored.
        switch (ordinal) {
            case 0:
                shakeManager.registerShakeListener();
                return;
            case 1: {
                SensorManager sm = shakeManager.sensorManager;
                // A null sensorManager skips the unregister call, but the log call still runs.
                if (sm != null) sm.unregisterListener(shakeManager.shakeListener);
                CacheHelper.log();
                return;
            }
            default:
                return;
        }
    }
}

/*
 * Passes each accepted value to one of five handlers, chosen by the integer type fixed at
 * construction, and casts both the value and the held target to the classes that handler expects.
 * Type 0 calls MainThreadUtils.checkMainThread. Type 1 works out a rotation for each output
 * surface in a map and posts an update task for each one through MainThreadUtils.runOnMain. Type 2
 * logs and notifies a release listener, type 3 forwards the result to a callback, and every other
 * type offers the value to an event channel.
 */
package app.core2;

import app.core.RotationInfo;
import app.core.SurfaceResult;

import app.vault.ValueConsumer;

import app.pipeline.ProcessingPipeline;

import app.camerautil.MainThreadUtils;

import app.camera.CameraLogger;
import app.camera.RotationMath;

import app.processing.OutputSurfaceConfig;

import app.output.SurfaceOutputNode;

import app.rotation.RotationUpdateTask;

import app.preview.SurfaceReleaseListener;

import app.flow.EventChannel;
import app.flow.EventSink;

import com.zoho.sdk.vault.util.ResultCallback;

import app.appupdates.UpdateEvent;

import java.util.Map;
import java.util.Set;

public final class ActionConsumer implements ValueConsumer {

    public final int type;

    public final Object target;

    public ActionConsumer(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // The target and the value must have the runtime classes the chosen case casts to, or the
        // cast throws ClassCastException.
        switch (this.type) {
            case 0: {
                CaptureBundle bundle = (CaptureBundle) obj;
                ((ProcessingPipeline) this.target).getClass();
                MainThreadUtils.checkMainThread();
                return;
            }
            case 1: {
                RotationInfo rotationInfo = (RotationInfo) obj;
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
                    // The surface's base rotation is taken from the incoming degrees, and the sign
                    // flips for mirrored surfaces: 90 minus a base of 270 gives -180, and
                    // mirroring turns it into 180 before within360 is applied.
                    int rotation = rotationInfo.rotationDegrees - ((OutputSurfaceConfig) entry.getKey()).baseRotation;
                    if (((OutputSurfaceConfig) entry.getKey()).mirroring) {
                        rotation = -rotation;
                    }
                    int normalized = RotationMath.within360(rotation);
                    SurfaceOutputNode value = (SurfaceOutputNode) entry.getValue();
                    value.getClass();
                    // Each map entry gets its own task on the main thread, so all surfaces receive
                    // the same incoming rotation, each adjusted for its own configuration.
                    MainThreadUtils.runOnMain(new RotationUpdateTask(value, normalized, -1, 2));
                }
                return;
            }
            case 2: {
                SurfaceResult result = (SurfaceResult) obj;
                CameraLogger.info("SurfaceViewImpl");
                SurfaceReleaseListener listener = (SurfaceReleaseListener) this.target;
                // A null listener is skipped, so only the log line is written.
                if (listener != null) {
                    listener.onSurfaceNotInUse();
                }
                return;
            }
            case 3:
                ((ResultCallback) this.target).onResult((SurfaceResult) obj);
                return;
            // This branch takes any type other than 0 to 3.
            default: {
                UpdateEvent event = (UpdateEvent) obj;
                ((EventChannel) (EventSink) this.target).offer(event);
                return;
            }
        }
    }
}

/*
 * Responds to a session error report from the camera layer by rebuilding or resetting the pipeline
 * of the object chosen by type. Types 0 to 2 rebuild their target's session, but only while it
 * still has a camera. Type 3 forwards the report to every listener in a list, and any other type
 * resets a metering-repeating use case. Types 0 and 1 follow the same order: clear the old
 * pipeline state, build a new session builder from the current config and attached spec, publish
 * it as a one-item list, then notify.
 */
package app.core;

import L6.g7;

import androidx.camera.core.impl.G0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

/**
 * Each branch casts target without checking, so type and target must match.
 */
public final class PipelineCallback implements androidx.camera.core.impl.r0 {
    public final int type;
    public final Object target;

    public PipelineCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void a(androidx.camera.core.impl.u0_2 sessionConfig, androidx.camera.core.impl.s0_2 sessionError) {
        switch (this.type) {
            case 0: {
                ServiceBinding serviceBinding = (ServiceBinding) this.target;
                // With no camera attached the error is ignored.
                if (serviceBinding.getCamera() != null) {
                    L6.g0_2.a();
                    androidx.camera.core.impl.q0_2 pendingSurface = serviceBinding.pendingSurface;
                    // Each pending resource is released and its field set to null, so a repeat
                    // call will not release it twice.
                    if (pendingSurface != null) {
                        pendingSurface.b();
                        serviceBinding.pendingSurface = null;
                    }
                    androidx.camera.core.impl.L_2 activeRequest = serviceBinding.activeRequest;
                    if (activeRequest != null) {
                        activeRequest.a();
                        serviceBinding.activeRequest = null;
                    }
                    serviceBinding.pipeline.clear();
                    serviceBinding.releasePipeline();
                    androidx.camera.core.impl.P_2 config = (androidx.camera.core.impl.P_2) serviceBinding.currentConfig;
                    androidx.camera.core.impl.g_2 spec = serviceBinding.attachedSpec;
                    // Throws NullPointerException if a camera is present but no spec is attached.
                    Objects.requireNonNull(spec);
                    // The new builder is stored on the target before build, so the target keeps
                    // the builder behind the config it publishes.
                    Object built = (serviceBinding.sessionBuilder = serviceBinding.createSessionBuilder(config, spec)).build();
                    ArrayList list = new ArrayList<>(1);
                    Objects.requireNonNull(built);
                    list.add(built);
                    serviceBinding.updateSessionConfig(Collections.unmodifiableList(list));
                    serviceBinding.notifyReset();
                }
                return;
            }
            case 1: {
                SecretQueryCallable secretQueryCallable = (SecretQueryCallable) this.target;
                if (secretQueryCallable.getCamera() != null) {
                    B.h_2 guard = secretQueryCallable.rebuildGuard;
                    guard.getClass();
                    L6.g0_2.a();
                    // The guard's r flag stays true for the whole rebuild and is cleared, followed
                    // by b(), only after notifyReset.
                    guard.r = true;
                    secretQueryCallable.clearPipeline(true);
                    String cameraId = secretQueryCallable.getCameraId();
                    androidx.camera.core.impl.Q config = (androidx.camera.core.impl.Q) secretQueryCallable.currentConfig;
                    androidx.camera.core.impl.g_2 spec = secretQueryCallable.attachedSpec;
                    Objects.requireNonNull(spec);
                    Object built = (secretQueryCallable.sessionBuilder = secretQueryCallable.createSessionBuilder(cameraId, config, spec)).build();
                    ArrayList list = new ArrayList<>(1);
                    Objects.requireNonNull(built);
                    list.add(built);
                    secretQueryCallable.updateSessionConfig(Collections.unmodifiableList(list));
                    secretQueryCallable.notifyReset();
                    B.h_2 guardAfter = secretQueryCallable.rebuildGuard;
                    guardAfter.getClass();
                    L6.g0_2.a();
                    guardAfter.r = false;
                    guardAfter.b();
                }
                return;
            }
            case 2: {
                ScrollbarLambda scrollbarLambda = (ScrollbarLambda) this.target;
                if (scrollbarLambda.getCamera() != null) {
                    scrollbarLambda.rebuildSession((androidx.camera.core.impl.g0_2) scrollbarLambda.currentConfig, scrollbarLambda.attachedSpec);
                    scrollbarLambda.notifyReset();
                }
                return;
            }
            case 3:
                // Each listener in the target's l list receives the same config and error, in list
                // order.
                for (androidx.camera.core.impl.r0 listener : (ArrayList<androidx.camera.core.impl.r0>) ((androidx.camera.core.impl.t0_2) this.target).l) {
                    listener.a(sessionConfig, sessionError);
                }
                return;
            default: {
                t.T_2 cameraImpl = (t.T_2) this.target;
                // b is recomputed from a() before the handle check, so it is refreshed even when e
                // is null.
                cameraImpl.b = cameraImpl.a();
                t.j handle = (t.j) cameraImpl.e;
                if (handle != null) {
                    t.s_2 session = handle.d;
                    session.getClass();
                    boolean attached;
                    try {
                        // Blocks on get() until the attached check finishes; interruption or
                        // failure is rethrown as an unchecked exception.
                        attached = (Boolean) g7.a(new t.j(session, 0)).d.get();
                    } catch (InterruptedException | ExecutionException ex) {
                        throw new RuntimeException("Unable to check if MeteringRepeating is attached.", ex);
                    }
                    // Only when the use case is attached is a reset task, built with its config
                    // and id, queued on the session's g executor.
                    if (attached) {
                        t.T_2 meteringRepeating = session.r0_2;
                        androidx.camera.core.impl.u0_2 repeatingConfig = (androidx.camera.core.impl.u0_2) meteringRepeating.b;
                        String useCaseId = t.s_2.w(meteringRepeating);
                        List list = Collections.singletonList(G0_2.METERING_REPEATING);
                        K.f_2 resetTask = new K.f_2(session, useCaseId, repeatingConfig, (t.S_2) meteringRepeating.c, null, list, 2);
                        session.g.execute(resetTask);
                    }
                }
                return;
            }
        }
    }
}

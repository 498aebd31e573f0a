package app.passwordpolicy.ui;

import app.dispatch2.DispatchKey;
import app.dispatch2.MapValue;
import app.dispatch2.MapWrapper;
import app.dispatch2.PendingCall;
import app.handler.ResponseHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds of PasswordStateSaver that no code in the app builds: mode 1 is Compose's
 * SaveableHolder.update (rememberSaveable internals, no public API) and its constructor. They
 * stay out of the build (README).
 */
final class PasswordStateSaverUnbuiltKinds {
    Object invoke(int kind) {
        switch (kind) {
            default: {
                final MapWrapper mapWrapper = (MapWrapper) source;
                // Set when the value or the key changed, so the pending call is renewed
                int changed = 0;
                // Reference comparison, so an equal but distinct MapValue still counts as a
                // change.
                if (mapWrapper.mapValue != mixedCaseState) {
                    mapWrapper.mapValue = (MapValue) mixedCaseState;
                    changed = 1;
                }
                if (!Intrinsics.areEqual(mapWrapper.key, numericState)) {
                    mapWrapper.key = (String) numericState;
                    changed |= 0x1;
                }

                // These fields are replaced every time, but they alone never trigger
                // re-registration.
                mapWrapper.dispatchKey = (DispatchKey) startState;
                mapWrapper.payload = excludedChars;
                mapWrapper.inputs = (Object[]) values;
                final PendingCall pendingCall = mapWrapper.pendingCall;
                // Only an already registered call is renewed. With no pending call, nothing is
                // registered here.
                if (pendingCall != null && changed != 0) {
                    ((ResponseHandler) pendingCall).removeItem();
                    mapWrapper.pendingCall = null;
                    mapWrapper.register();
                }

                return Unit.INSTANCE;
            }
        }
        return null;
    }

    public PasswordStateSaver(final MapWrapper source, final DispatchKey startState, final MapValue mixedCaseState,
                              final String numericState, final Object excludedChars, final Object[] values) {
        mode = 1;
        this.source = source;
        this.startState = startState;
        this.mixedCaseState = mixedCaseState;
        this.numericState = numericState;
        this.excludedChars = excludedChars;
        this.values = values;
    }

}

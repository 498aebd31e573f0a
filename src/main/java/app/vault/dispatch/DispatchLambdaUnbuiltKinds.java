/*
 * Runs one call chosen by a kind number: invoke casts the input and the two captured values to
 * what that kind needs, does the kind's work and returns Unit, a new object or null. The class
 * handles only kind 4, which turns a boolean result into an UnlockAttempt handed to E_2.z with the
 * feedback activity's lifecycle scope; every other kind returns null. The case blocks after it
 * keep the same shape: input is the call's argument, and firstCapture and secondCapture are values
 * held with the lambda.
 */
package app.vault.dispatch;

import Ee.E_2;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleCoroutineScope;
import app.feedback.UnlockAttempt;
import com.zoho.apptics.feedback.ui.ZennonixFeedbackActivity;
import kotlin.Unit;

/**
 * Kinds of DispatchLambda that no code in the app builds: kind 4, the feedback submission's
 * result (UnlockAttempt, app.feedback.SubmitResultLambda under another name), built only by
 * app.feedback.LoadAttachmentsLambda of the IZAFeedbackActivity copy of the feedback screen, which
 * stays out of the build and which nothing constructs. They stay out of the build (README).
 */
final class DispatchLambdaUnbuiltKinds {
    /**
     * No case checks types before casting, so captures passed in the wrong order or of the wrong
     * type throw ClassCastException at the first cast of that kind.
     */
    Object invoke(int kind, Object input, Object firstCapture, Object secondCapture) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 4:
                // Unboxing throws NullPointerException when input is null, before anything is
                // launched.
                boolean booleanValue = (Boolean) input;
                ZennonixFeedbackActivity feedbackActivity = (ZennonixFeedbackActivity) firstCapture;
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(feedbackActivity);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                kotlinx.coroutines.MainCoroutineDispatcher launchContext = kotlinx.coroutines.Dispatchers.getMain();
                kotlin.jvm.internal.Ref.ObjectRef objectRef = (kotlin.jvm.internal.Ref.ObjectRef) secondCapture;
                // The call gets the activity's lifecycle scope, the main dispatcher as context, a
                // null third argument and a new UnlockAttempt that carries the boolean, the
                // captured ObjectRef and the activity.
                E_2.z(lifecycleScope, launchContext, null, new UnlockAttempt(booleanValue, objectRef, feedbackActivity, null), 2);
                return unit;
        }
        // Case 4 returns Unit, so a null result here means the kind is not handled by this switch.
        return null;
    }
}

/*
 * More first-commit lines that were taken out of DispatchLambda with nothing in their place (kinds 0, 2, 3, 5,
 * 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 25 and 28 among them, with the members and imports that
 * went with them). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from.
 */
// DispatchLambda.java, first-commit lines 6-9
import Ee.B_2;
import Ee.D_2;
import Ee.E_2;
import Ee.P_2;
// DispatchLambda.java, first-commit lines 16-33
import M0.r_2;
import M0.y;

import N2.Z_2;

import O1.L_2;

import T0.M_2;
import T0.N_2;

import Y.G_2;
import Y.K_2;
import Y.i0_2;
import Y.k0_2;
import Y.m0_2;
import Y.n0_2;
import Y.o0_2;
import Y.w0_2;
// DispatchLambda.java, first-commit lines 36-37
import android.view.MotionEvent;
import android.view.View;
// DispatchLambda.java, first-commit lines 40-42
import androidx.lifecycle.S_2;
import androidx.lifecycle.z_2;
// DispatchLambda.java, first-commit lines 57-64
import app.vault.callbacks.A1_2;
import app.vault.callbacks.O_2;
import app.vault.callbacks.T_2;
import app.vault.callbacks.U0_2;
import app.vault.callbacks.X0_2;
import app.vault.callbacks.q0_2;

import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;
// DispatchLambda.java, first-commit lines 95-97
import e0.r0;

import g1.A_2;
// DispatchLambda.java, first-commit line 101
import java.util.Collection;
// DispatchLambda.java, first-commit lines 106-110
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import k1.b0_2;
import k1.c0_2;
// DispatchLambda.java, first-commit line 113
import kotlin.jvm.functions.Function0;
// DispatchLambda.java, first-commit lines 118-120
import m1.J_2;

import n2.W_2;
// DispatchLambda.java, first-commit line 124
import y0.I_2;
import androidx.lifecycle.LifecycleOwnerKt;
// DispatchLambda.java, first-commit line 138
        super(1);
// DispatchLambda.java, first-commit lines 148-307
            case 0:
                b0_2 placementScope = (b0_2) input;
                float absoluteValue = ((y) secondCapture).i0;
                c0_2 canvasScope = (c0_2) firstCapture;
                long packed = 0;
                b0_2.a(placementScope, canvasScope);
                canvasScope.g0(K1.j.c(packed & 4294967295L | packed << 32, canvasScope.x), absoluteValue, null);
                return unit;
            case 1:
                /**
                 * f is called on the input with the second capture as its argument, and only its
                 * result reaches the first capture's g0.
                 */
                r_2 modifier = ((r_2) input).f((r_2) secondCapture);
                ((J_2) firstCapture).g0(modifier);
                return unit;
            case 2:
                Throwable throwable = (Throwable) input;
                ((D4.f_2) firstCapture).invoke(throwable);
                app.security.I0_2 actor = (app.security.I0_2) secondCapture;
                ((Ge.j) actor.g).l(throwable, false);
                /**
                 * Drains what g() yields: each non-null item gets the cause through message.b.i0
                 * and the loop runs again, and the first null ends it. With two pending items,
                 * both are completed and the third call returns null.
                 */
                Unit drained;
                do {
                    Object pending = Ge.r_2.b(((Ge.j) actor.g).g());
                    if (pending != null) {
                        Z_2 message = (Z_2) pending;
                        // A null throwable still completes each pending item, with a
                        // CancellationException in its place.
                        Throwable cause = throwable == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : throwable;
                        message.b.i0(cause);
                        drained = unit;
                    } else {
                        drained = null;
                    }
                } while (drained != null);
                return unit;
            case 3:
                I_2 popupEffectScope = (I_2) input;
                O1.I_2 popupLayout = (O1.I_2) firstCapture;
                /**
                 * The position provider is set before p() runs, so p() works with the captured
                 * provider; a new O1.l_2 is returned.
                 */
                popupLayout.setPositionProvider((L_2) secondCapture);
                popupLayout.p();
                return new O1.l_2();
            case 4:
                boolean booleanValue = (Boolean) input;
                IZAFeedbackActivity feedbackActivity = (IZAFeedbackActivity) firstCapture;
                z_2 lifecycleScope = LifecycleOwnerKt.getLifecycleScope(feedbackActivity);
                Le.f_2 dispatcher = P_2.a;
                Fe.b_2 launchContext = Je.n_2.a;
                Cd.y objectRef = (Cd.y) secondCapture;
                /**
                 * Same call as kind 4 of the class above, but with the IZAFeedbackActivity and
                 * Cd.y captures.
                 */
                E_2.z(lifecycleScope, launchContext, null, new UnlockAttempt(booleanValue, objectRef, feedbackActivity, null), 2);
                return unit;
            case 5:
                b0_2 layerScope = (b0_2) input;
                Function1 layerBlock = ((T0.n_2) secondCapture).i0;
                /**
                 * Kinds 5 and 6 make the same b0_2.m call with zero offsets and a final 4, and
                 * differ only in which captured object gives the block.
                 */
                b0_2.m(layerScope, (c0_2) firstCapture, 0, 0, layerBlock, 4);
                return unit;
            case 6:
                b0_2 layerScope2 = (b0_2) input;
                D4.f_2 layerCallback = ((M_2) secondCapture).u0;
                b0_2.m(layerScope2, (c0_2) firstCapture, 0, 0, layerCallback, 4);
                return unit;
            case 7:
                /**
                 * The throwable is not read; kinds 7, 15 and 17 act only on their captures.
                 */
                Throwable completionCause = (Throwable) input;
                K2.g_2 observer = (K2.g_2) secondCapture;
                ((S_2) firstCapture).j(observer);
                return unit;
            case 8:
                I_2 interactionScope = (I_2) input;
                Y.J_2 interactionHolder = (Y.J_2) firstCapture;
                A0.e_2 interactions = interactionHolder.a;
                G_2 interaction = (G_2) secondCapture;
                /**
                 * The interaction is passed to b first and the holder's value is set to true
                 * after. Kinds 8, 10, 11, 12 and 25 return a K_2 whose first argument is 0, 1, 2,
                 * 3 and 4 in turn, along with the two objects involved.
                 */
                interactions.b(interaction);
                interactionHolder.b.setValue(Boolean.TRUE);
                return new K_2(0, interactionHolder, interaction);
            case 9:
                I_2 launchScope = (I_2) input;
                D_2 coroutineStart = D_2.UNDISPATCHED;
                o0_2 state = (o0_2) secondCapture;
                m0_2 block = new m0_2(state, null);
                /**
                 * The block is built around the captured state and passed with the start mode
                 * named UNDISPATCHED and a final 1.
                 */
                E_2.z((B_2) firstCapture, null, coroutineStart, block, 1);
                return new n0_2();
            case 10:
                I_2 addScope = (I_2) input;
                o0_2 parentState = (o0_2) firstCapture;
                K0.r_2 children = parentState.j;
                o0_2 childState = (o0_2) secondCapture;
                /**
                 * The child is added to the parent's list j before the K_2 is built; kind 12 does
                 * the same with list i, while kind 11 adds nothing.
                 */
                children.add(childState);
                return new K_2(1, parentState, childState);
            case 11:
                I_2 registerScope = (I_2) input;
                o0_2 ownerState = (o0_2) firstCapture;
                i0_2 registered = (i0_2) secondCapture;
                return new K_2(2, ownerState, registered);
            case 12:
                I_2 handlerScope = (I_2) input;
                o0_2 handlerOwner = (o0_2) firstCapture;
                K0.r_2 handlers = handlerOwner.i;
                k0_2 handler = (k0_2) secondCapture;
                handlers.add(handler);
                return new K_2(3, handlerOwner, handler);
            case 13:
                m1.L_2 behindScope = (m1.L_2) input;
                /**
                 * a() is called on the input before V0.d_2.C, which gets a zero float, a null and
                 * 60; kind 14 repeats this with a different first capture.
                 */
                behindScope.a();
                V0.d_2.C(behindScope, ((T0.E_2) firstCapture).f, (N_2) secondCapture, 0.0f, null, 60);
                return unit;
            case 14:
                m1.L_2 behindScope2 = (m1.L_2) input;
                behindScope2.a();
                V0.d_2.C(behindScope2, (T0.h_2) firstCapture, (N_2) secondCapture, 0.0f, null, 60);
                return unit;
            case 15:
                Throwable cancelCause = (Throwable) input;
                c0.i request = (c0.i) secondCapture;
                ((c0.j) firstCapture).b(request);
                return unit;
            case 16:
                long packedOffset = ((S0.a_2) input).a;
                ((Function0) firstCapture).invoke();
                a0.l_2 offsetValue = new a0.l_2(packedOffset);
                ((a0.n_2) secondCapture).a.setValue(offsetValue);
                return unit;
            case 17:
                Throwable disposeCause = (Throwable) input;
                ((A0.e_2) ((w0_2) firstCapture).d).k((b0.g_2) secondCapture);
                return unit;
            case 18:
                long delta = ((b0.s_2) input).a;
                T_2 scrollState = (T_2) secondCapture;
                /**
                 * When x0 is true the delta is scaled by -1, otherwise by 1. For Vertical the low
                 * 32 bits of the result are read as a float; for any other orientation the high 32
                 * bits are, as the shift by 32 followed by the int cast keeps only those.
                 */
                long scaled = S0.a_2.h(scrollState.x0 ? -1.0f : 1.0f, delta);
                q0_2 orientation = scrollState.t0;
                U4.w_2 spec = O_2.a;
                float axisValue = Float.intBitsToFloat((int) (orientation == q0_2.Vertical ? scaled & 4294967295L : scaled >> 32));
                ((q0.r_2) firstCapture).a(axisValue);
                return unit;
            case 19:
                long delta2 = ((b0.s_2) input).a;
                ((U0_2) firstCapture).a(1, ((X0_2) secondCapture).d == q0_2.Horizontal ? S0.a_2.a(0.0f, 1, delta2) : S0.a_2.a(0.0f, 2, delta2));
                return unit;
            case 20:
                ((Number) input).longValue();
                A1_2 accumulator = (A1_2) firstCapture;
                /**
                 * The pending amount is read and e reset to zero before the callback runs. With e
                 * at 3.5, the callback gets 3.5 and e is 0, so a second call in a row passes 0.
                 */
                float pendingDelta = accumulator.e;
                accumulator.e = 0.0f;
                ((Function1) secondCapture).invoke(Float.valueOf(pendingDelta));
                return unit;
// DispatchLambda.java, first-commit lines 625-645
            case 25:
                I_2 insetsScope = (I_2) input;
                r0 insetsHolder = (r0) firstCapture;
                int accessCount = insetsHolder.t;
                View view = (View) secondCapture;
                /**
                 * Only the first access (t of 0) sets the listener, asks for insets when the view
                 * is already attached and adds the attach-state listener; every access raises t,
                 * so a second access only counts.
                 */
                if (accessCount == 0) {
                    WeakHashMap viewCompatMap = W_2.a;
                    e0.I_2 insetsListener = insetsHolder.u;
                    n2.M_2.m(view, insetsListener);
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(insetsListener);
                    W_2.r(view, insetsListener);
                }
                insetsHolder.t++;
                return new K_2(4, insetsHolder, view);
// DispatchLambda.java, first-commit lines 786-824
            case 28:
                b0_2 placementScope2 = (b0_2) input;
                ArrayList placeables = (ArrayList) firstCapture;
                int size = placeables.size();
                /**
                 * Every item of the first capture is placed before any item of the second, so
                 * order within and across the two lists is kept.
                 */
                for (int placeableIndex = 0; placeableIndex < size; placeableIndex++) {
                    ((g0.n_2) placeables.get(placeableIndex)).b(placementScope2);
                }
                int size2 = ((Collection) secondCapture).size();
                for (int extraIndex = 0; extraIndex < size2; extraIndex++) {
                    ((g0.n_2) ((List) secondCapture).get(extraIndex)).b(placementScope2);
                }
                return unit;
            default:
                MotionEvent motionEvent = (MotionEvent) input;
                int actionMasked = motionEvent.getActionMasked();
                A_2 touchFilter = (A_2) secondCapture;
                /**
                 * Action 0 is MotionEvent.ACTION_DOWN; only on it does the handler's boolean
                 * choose Dispatching or NotDispatching for the first capture.
                 */
                if (actionMasked == 0) {
                    N1.d_2 touchHandler = touchFilter.a;
                    if (touchHandler == null) {
                        // A touch handler that was never set throws the uninitialized-property
                        // exception naming onTouchEvent instead of running.
                        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
                        throw null;
                    }
                    g1.y dispatchState = ((Boolean) touchHandler.invoke(motionEvent)).booleanValue() ? g1.y.Dispatching : g1.y.NotDispatching;
                    ((dc.Q) firstCapture).d = dispatchState;
                } else {
                    N1.d_2 touchHandler = touchFilter.a;
                    if (touchHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
                        throw null;
                    }
                    // On every other action the handler's result is dropped, so the state chosen
                    // at the last down stays in place.
                    touchHandler.invoke(motionEvent);
                }
                return unit;

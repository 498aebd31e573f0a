/*
 * Runs one of four actions chosen by a kind number, reading every argument from the fields first,
 * second, third and fourth by cast. Kind 0 hands second, third and fourth to e on first. Kind 1
 * overwrites a pair of values and rebuilds x only when either value changed. Kind 2 either flags
 * failure or stores a pending action in a holder. Kind 3 sends an Intent from an Activity in the
 * way a launch-type name selects. Each case returns Unit.INSTANCE.
 */
package app.ui.callbacks;

/*
 * First-commit lines that were taken out of SecretActionRunner with nothing in their place (kinds 0, 1, 2 and
 * 3 among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// SecretActionRunner.java, first-commit lines 3-13
import Y.g0_2;
import Y.t0_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.H0_2;
import androidx.fragment.app.m0_2;
// SecretActionRunner.java, first-commit line 30
import java.util.Objects;
// SecretActionRunner.java, first-commit line 36
import kotlin.jvm.internal.Ref;
// SecretActionRunner.java, first-commit lines 67-159
            case 0:
                ((O1.F_2) this.first).e((Function0) this.second, (O1.C_2) this.third, (K1.m_2) this.fourth);
                return Unit.INSTANCE;
            case 1:
                {
                    Y.G_2 animationState = (Y.G_2) this.second;
                    Number currentInitial = animationState.a;
                    Number initial = (Number) this.first;
                    // Number.equals also compares the boxed type, so an Integer 1 against a Long 1
                    // counts as changed and causes a rebuild.
                    boolean equals = initial.equals(currentInitial);
                    Number target = (Number) this.third;
                    if (!equals || !target.equals(animationState.d)) {
                        // Nothing is written unless first differs from a or third differs from d,
                        // so repeating the same pair leaves x, the flags and M untouched.
                        animationState.a = initial;
                        animationState.d = target;
                        Y.F_2 spec = (Y.F_2) this.fourth;
                        t0_2 converter = animationState.g;
                        // The new x is built from the fourth spec, the converter g and both new
                        // values, after a and d already hold them.
                        animationState.x = new g0_2(spec, converter, initial, target, null);
                        Y.J_2 transition = animationState.M;
                        Boolean b = Boolean.TRUE;
                        transition.b.setValue(b);
                        animationState.y = false;
                        animationState.H = true;
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    m0_2.K(2);
                    androidx.fragment.app.p_2 effect = (androidx.fragment.app.p_2) this.first;
                    H0_2 transitionImpl = effect.f;
                    ViewGroup container = (ViewGroup) this.second;
                    Object transition = this.third;
                    // The result of i is stored in q and tested in the same step; on null, r is
                    // set and the fourth holder is left as it was.
                    if ((effect.q = transitionImpl.i(container, transition)) == null) {
                        m0_2.K(2);
                        effect.r = true;
                    } else {
                        // The holder passed as fourth receives the new o_2, which the caller can
                        // read after this call returns.
                        androidx.fragment.app.o_2 pendingAction = new androidx.fragment.app.o_2(effect, transition, container);
                        ((Ref.ObjectRef) this.fourth).element = pendingAction;
                        if (m0_2.K(2)) {
                            Objects.toString(effect.d);
                            Objects.toString(effect.e);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // valueOf throws IllegalArgumentException for a name with no matching
                    // constant, before any intent is sent.
                    b3.d_2 launchType = b3.d_2.valueOf((String) this.first);
                    int ordinal = launchType.ordinal();
                    Intent intent = (Intent) this.third;
                    Activity activity = (Activity) this.second;
                    // Ordinal 0 starts an activity with fourth as its options Bundle. Ordinals 1
                    // and 4 broadcast. Ordinal 2 starts a service. Any ordinal above 4 does
                    // nothing.
                    switch (ordinal) {
                        case 0:
                            activity.startActivity(intent, (Bundle) this.fourth);
                            break;
                        case 1:
                        case 4:
                            activity.sendBroadcast(intent);
                            break;
                        case 2:
                            {
                                activity.startService(intent);
                                break;
                            }
                        case 3:
                            {
                                // On API 26 and above ordinal 3 goes through b3.f_2.a; below that
                                // it falls back to a plain startService.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    b3.f_2.a.a(activity, intent);
                                    break;
                                }
                                activity.startService(intent);
                                break;
                            }
                        default:
                            break;
                    }
                    return Unit.INSTANCE;
                }

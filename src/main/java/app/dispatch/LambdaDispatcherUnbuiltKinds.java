package app.dispatch;

/*
 * First-commit lines that were taken out of LambdaDispatcher with nothing in their place (kinds 0, 1, 2, 7, 8,
 * 9, 17, 18, 19, 20, 21 and 22 among them, with the members and imports that went with them). No build needs
 * them: they stand here unchanged, in their order, each under the first-commit line range it came from, and
 * stay out of the build (build/excludes.txt, README).
 */
// LambdaDispatcher.java, first-commit lines 9-11
import Ee.C0_2;

import Je.x_2;
// LambdaDispatcher.java, first-commit lines 25-30
import V.H_2;

import Z0.A_2;
import Z0.G_2;
import Z0.j;
import Z0.z_2;
// LambdaDispatcher.java, first-commit lines 34-36
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
// LambdaDispatcher.java, first-commit line 45
import java.util.Map;
// LambdaDispatcher.java, first-commit line 53
import rd.h_2;
// LambdaDispatcher.java, first-commit lines 58-59
import y0.m_2;
import y0.q_2;
// LambdaDispatcher.java, first-commit lines 75-103
            case 0: {
                CancellationSignal signal = (CancellationSignal) p1;
                Bd.a_2 callback = (Bd.a_2) p2;
                Intrinsics.checkNotNullParameter(callback, "f");
                // getClass is only a null check on the companion and has no other effect.
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // The callback runs only when a is false for the signal. Cases 0 to 2 are
                // identical.
                if (!x2.e_2.a(signal)) callback.invoke();
                return unit;
            }

            case 1: {
                CancellationSignal signal = (CancellationSignal) p1;
                Bd.a_2 callback = (Bd.a_2) p2;
                Intrinsics.checkNotNullParameter(callback, "f");
                CredentialProviderPlayServicesImpl.Companion.getClass();
                if (!x2.e_2.a(signal)) callback.invoke();
                return unit;
            }

            case 2: {
                CancellationSignal signal = (CancellationSignal) p1;
                Bd.a_2 callback = (Bd.a_2) p2;
                Intrinsics.checkNotNullParameter(callback, "f");
                CredentialProviderPlayServicesImpl.Companion.getClass();
                if (!x2.e_2.a(signal)) callback.invoke();
                return unit;
            }
// LambdaDispatcher.java, first-commit lines 185-202
            // Returns the accumulated flag unchanged; the element is only cast, so a wrong type
            // throws ClassCastException.
            case 7: {
                Boolean flag = (Boolean) p1;
                flag.booleanValue();
                rd.f_2 element = (rd.f_2) p2;

                // The booleanValue call only forces unboxing, so a null flag throws.
                return flag;
            }

            case 8: {
                return ((h_2) p1).F0((rd.f_2) p2);
            }

            case 9: {
                return ((h_2) p1).F0((rd.f_2) p2);
            }
// LambdaDispatcher.java, first-commit lines 376-493
                int iconDefault = SecretIconView.defaultValue;

                return Intrinsics.compare(first.e, second.e);
            }

            case 17: {
                int value = (Integer) p1;
                rd.f_2 element = (rd.f_2) p2;
                // A fold step that counts elements: starting from 0, three elements give 3.
                return value + 1;
            }

            case 18: {
                J0.a_2 scope = (J0.a_2) p1;
                J0.d_2 holder = (J0.d_2) p2;

                H_2 registries = holder.d;

                Object[] keys = registries.b;
                Object[] values = registries.c;
                long[] ctrl = registries.a;

                // With fewer than two control words, last is negative and the scan is skipped
                // entirely.
                int last = ctrl.length - 2;

                Map map = holder.a;

                // Store each registry's saved values; drop keys whose registry saved nothing.
                if (last >= 0) {
                    int i = 0;

                    loop:
                    while (true) {
                        long group = ctrl[i];

                        // Tests all eight control bytes of the group at once: the expression
                        // equals 0x8080808080808080 only when every byte is empty, so a fully
                        // empty group of eight slots is skipped without a per-slot loop.
                        if ((~group << 7 & group & 0x8080808080808080L)
                                != -9187201950435737472L) {

                            // On the final group (i == last) the shift yields 1 and limit is 7; on
                            // every earlier group it is 8. For example, with ctrl.length 3, last
                            // is 1, and group 1 scans only seven slots.
                            int limit = 8 - (~(i - last) >>> 31);

                            for (int j = 0; j < limit; j++) {
                                // A control byte below 128 has its top bit clear and marks an
                                // occupied slot; bytes with the top bit set are empty or deleted
                                // and are passed over.
                                if ((group & 0xFFL) < 128) {
                                    // Each long holds eight slots, so slot = i * 8 + j; group 3,
                                    // byte 5 maps to keys[29] and values[29].
                                    int slot = (i << 3) + j;
                                    Object key = keys[slot];

                                    Map value = ((J0.f_2) values[slot]).b();

                                    // An empty saved map removes the key, so a registry that no
                                    // longer holds anything leaves no stale entry in the holder's
                                    // map.
                                    if (value.isEmpty()) {
                                        map.remove(key);
                                    } else {
                                        map.put(key, value);
                                    }
                                }
                                group >>= 8;
                            }

                            // A short final group ends the scan, because no slot lies beyond it.
                            if (limit != 8) break loop;
                        }

                        if (i == last) break;
                        i++;
                    }
                }

                // The caller receives null rather than an empty map when no registry had anything
                // to save.
                return !map.isEmpty() ? map : null;
            }

            case 19: {
                // Identity step: returns the second argument unchanged and does not use the scope.
                J0.a_2 scope = (J0.a_2) p1;
                return p2;
            }

            case 20: {
                Object result = p1;
                rd.f_2 element = (rd.f_2) p2;

                // Only C0_2 elements count. A non-Integer accumulator counts as 1, and an
                // accumulator of 0 is replaced by the element itself. Otherwise the total grows by
                // one, for example 2 becomes 3.
                if (element instanceof C0_2) {
                    Integer count = null;
                    if (p1 instanceof Integer) {
                        count = (Integer) p1;
                    }

                    int total;
                    if (count != null) {
                        total = count;
                    } else {
                        total = 1;
                    }

                    if (total == 0) {
                        result = element;
                    } else {
                        total++;
                        result = total;
                    }
                }
// LambdaDispatcher.java, first-commit lines 495-531
                return result;
            }

            case 21: {
                C0_2 found = (C0_2) p1;
                rd.f_2 element = (rd.f_2) p2;

                // Keeps the first C0_2 seen, so later elements never replace it. The result is
                // null when no element matches.
                if (found != null) {
                    return found;
                }
                if (element instanceof C0_2) {
                    return (C0_2) element;
                }

                return null;
            }

            case 22: {
                x_2 args = (x_2) p1;
                rd.f_2 fn = (rd.f_2) p2;

                if (fn instanceof C0_2) {
                    C0_2 contextElement = (C0_2) fn;
                    // Saves the previous state returned by w0 at index d, then records the element
                    // at the same index in c, so the two arrays stay paired for a later restore.
                    // There is no bounds check, so the arrays must be sized for every C0_2
                    // element.
                    Object oldState = contextElement.w0(args.a);
                    int size = args.d;
                    args.b[size] = oldState;
                    args.d = size + 1;
                    args.c[size] = contextElement;
                }

                return args;
// LambdaDispatcher.java, first-commit line 565
                Cd.A_2 reflection = Cd.z_2.a;

/*
 * Pairs a constructor with switch branches keyed by kind, each casting the one target field to the
 * type its branch needs and returning a value, null or Unit.INSTANCE. The constructor sets kind to
 * 9, so an object built by it takes the case 9 branch. The branches share only kind and target;
 * most read fields of the target, and some build objects around them.
 */
package app.vault.dispatch2;

/*
 * First-commit lines that were taken out of DispatchFunction0 with nothing in their place (kinds 3, 5, 9, 14,
 * 15, 16, 17, 19, 26 and 28 among them, with the members and imports that went with them). No build needs
 * them: they stand here unchanged, in their order, each under the first-commit line range it came from, and
 * stay out of the build (build/excludes.txt, README).
 */
// DispatchFunction0.java, first-commit lines 13-17
import L6.W_2;

import T0.z_2;

import V.I_2;
// DispatchFunction0.java, first-commit line 23
import app.auth.flow.LambdaDispatcher;
// DispatchFunction0.java, first-commit lines 56-57
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
// DispatchFunction0.java, first-commit lines 60-62
import androidx.lifecycle.E_2;

import java.io.File;
// DispatchFunction0.java, first-commit line 64
import java.util.Arrays;
// DispatchFunction0.java, first-commit lines 79-85
    public DispatchFunction0(z_2 target, long value) {
        this.kind = 9;
        this.target = target;
    }
// DispatchFunction0.java, first-commit line 95
            Object result = null;
// DispatchFunction0.java, first-commit lines 104-105
                case 3:
                    return ((U_2) (((SharedSQLiteStatement) this.target).database)).e(((SharedSQLiteStatement) this.target).createQuery());
// DispatchFunction0.java, first-commit lines 109-112
                case 5:
                    /**
                     * The string is SQLite's well-known name for an in-memory database.
                     */
                    return ((n0.q_2) this.target).o(":memory:");
// DispatchFunction0.java, first-commit lines 125-126
                case 9:
                    return ((T0.p_2) (z_2) this.target).h;
// DispatchFunction0.java, first-commit lines 140-173
                case 14:
                    I1.b_2 positionHolder = (I1.b_2) this.target;
                    // 0x7FC000007FC00000 packs two NaN floats
                    if (((S0.d_2) positionHolder.c.getValue()).a != 9205357640488583168L) {
                        h0_2 offsetState = positionHolder.c;
                        if (!S0.d_2.e(((S0.d_2) offsetState.getValue()).a)) {
                            long packedOffset = ((S0.d_2) offsetState.getValue()).a;
                            result = positionHolder.a.h;
                        }
                    }
                    return result;
                case 15:
                    J0.j saver = ((J0.a_2) this.target).a;
                    Object savedValue = ((J0.a_2) this.target).r;
                    /**
                     * A null r stops here with an exception, so saver.b never receives a null
                     * value.
                     */
                    if (savedValue == null) {
                        throw new IllegalArgumentException("Value should be initialized");
                    }
                    return saver.b((J0.a_2) this.target, savedValue);
                case 16:
                    J3.f_2 stateController = ((J0.i) this.target).g;
                    if (stateController != null) {
                        // The bundle starts from an empty array, so it is empty unless
                        // stateController.b puts entries in it; an empty bundle is reported as
                        // null.
                        Bundle bundle = W_2.a(Arrays.copyOf(new nd.m_2[0], 0));
                        stateController.b(bundle);
                        return !bundle.isEmpty() ? bundle : null;
                    }
                    return null;
                case 17:
                    E_2 owner = (J3.g_2) this.target;
                    owner.getLifecycle().a(new J3.b_2(owner, 0));
                    return Unit.INSTANCE;
// DispatchFunction0.java, first-commit lines 177-241
                case 19:
                    K0.v_2 observer = (K0.v_2) this.target;
                    do {
                        // Holding observer.g while c is set means a call that finds c already true
                        // skips the scan instead of running it a second time.
                        synchronized (observer.g) {
                            if (!observer.c) {
                                observer.c = true;
                                try {
                                    A0.e_2 scopeMaps = observer.f;
                                    Object[] items = scopeMaps.a;
                                    int size = scopeMaps.g;
                                    for (int index = 0; index < size; index++) {
                                        K0.u_2 scopeMap = (K0.u_2) items[index];
                                        I_2 invalidated = scopeMap.g;
                                        Object[] elements = invalidated.b;
                                        long[] metadata = invalidated.a;
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long slot = metadata[group];
                                                // Each byte of slot is one entry's metadata; the
                                                // test keeps only bytes with the high bit set in the
                                                // masked value, and equality with the full mask
                                                // skips a group in which all eight bytes have it.
                                                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // For group below lastGroup, group - lastGroup is
                                                    // negative, its complement is non-negative and the
                                                    // shift gives 0, so bitCount is 8; at group ==
                                                    // lastGroup the complement is -1, the shift gives 1
                                                    // and bitCount is 7.
                                                    int bitCount = 8 - ((~(group - lastGroup)) >>> 31);
                                                    for (int bit = 0; bit < bitCount; bit++) {
                                                        // A byte below 128 marks a filled entry; for example
                                                        // group 2, bit 3 passes elements[19] to the map's
                                                        // callback.
                                                        if ((slot & 0xffL) < 128L) {
                                                            scopeMap.a.invoke(elements[(group << 3) + bit]);
                                                        }
                                                        slot >>= 8;
                                                    }
                                                    // Only the last group has fewer than 8 bytes, so a
                                                    // short pass means the scan is done.
                                                    if (bitCount != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // Called after each map's scan, also when the metadata has
                                        // no group to visit.
                                        invalidated.b();
                                    }
                                } finally {
                                    // Resetting c in finally keeps a throwing callback from
                                    // leaving every later scan skipped.
                                    observer.c = false;
                                }
                            }
                        }
                    } while (observer.b());
                    return Unit.INSTANCE;
// DispatchFunction0.java, first-commit lines 310-317
                case 26:
                    P3.i helperConfig = (P3.i) this.target;
                    /**
                     * With d non-null and r true the name becomes an absolute path under the
                     * no-backup directory, e.g. d "x.db" gives that directory's path plus "/x.db";
                     * otherwise d is passed as it is.
                     */
                    SQLiteOpenHelper helper = helperConfig.d != null && helperConfig.r ? new P3.h_2(helperConfig.a, new File(helperConfig.a.getNoBackupFilesDir(), helperConfig.d).getAbsolutePath(), new A6.i(28), helperConfig.g, helperConfig.x) : new P3.h_2(helperConfig.a, helperConfig.d, new A6.i(28), helperConfig.g, helperConfig.x);
                    /**
                     * The write-ahead logging flag comes from H and is set on the helper after it
                     * is built, in both branches.
                     */
                    helper.setWriteAheadLoggingEnabled(helperConfig.H);
                    return helper;
// DispatchFunction0.java, first-commit lines 320-325
                case 28:
                    Ze.d_2 serializer = (Ze.d_2) this.target;
                    /**
                     * The descriptor is named "kotlinx.serialization.Polymorphic" and wraps a
                     * LambdaDispatcher of kind 5 over the serializer.
                     */
                    return new bf.b_2(M6.Q3_2.c("kotlinx.serialization.Polymorphic", bf.c_2.b, new bf.g_2[0], new LambdaDispatcher(serializer, 5)), serializer.a);
                default:
                    ((androidx.lifecycle.j) this.target).m = null;
                    return Unit.INSTANCE;

/*
 * ThemeAdapter keeps one untyped field, target, and each method casts it to the type that method
 * needs, so a method only works on an instance whose target was built for it; otherwise the cast
 * throws ClassCastException. The int constructor sets target to a ConcurrentHashMap, a HashMap, an
 * SDK-dependent observer or a one-count CountDownLatch, and the spline constructor sets it to a
 * grid of CubicSegment rows. putAll and putValue fill the HashMap form, find reads the
 * ConcurrentHashMap form, and onFailure releases the latch. parsePathData is static and uses a
 * float array in self.target as a scratch buffer that it grows and replaces while reading SVG path
 * numbers.
 */
package app.maps;

/*
 * First-commit lines that were taken out of ThemeAdapter with nothing in their place (kinds 15, 26 and 28
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// ThemeAdapter.java, first-commit lines 3-22
import app.maps.path.AbsoluteLineToCommand;
import app.maps.path.ArcToCommand;
import app.maps.path.CubicToCommand;
import app.maps.path.HorizontalLineToCommand;
import app.maps.path.MoveToCommand;
import app.maps.path.NumberParser;
import app.maps.path.PathCloseCommand;
import app.maps.path.QuadToCommand;
import app.maps.path.RelativeArcToCommand;
import app.maps.path.RelativeCubicToCommand;
import app.maps.path.RelativeHorizontalLineToCommand;
import app.maps.path.RelativeLineToCommand;
import app.maps.path.RelativeMoveToCommand;
import app.maps.path.RelativeQuadToCommand;
import app.maps.path.RelativeSmoothCubicToCommand;
import app.maps.path.RelativeSmoothQuadToCommand;
import app.maps.path.RelativeVerticalLineToCommand;
import app.maps.path.SmoothCubicToCommand;
import app.maps.path.SmoothQuadToCommand;
import app.maps.path.VerticalLineToCommand;
// ThemeAdapter.java, first-commit lines 38-41
import common.TransportFactory;

import support.ContentInfoWrapper;
import support.CubicSegment;
// ThemeAdapter.java, first-commit line 46
import app.callbacks.ContextHolder;
// ThemeAdapter.java, first-commit line 90
import eventstore.EventStore;
// ThemeAdapter.java, first-commit line 94
import handles.SelectionMode;
// ThemeAdapter.java, first-commit lines 98-102
import inject.InstanceProvider;

import app.security.StreamDecryptor;

import keys.Key;
// ThemeAdapter.java, first-commit line 148
import android.os.Build;
// ThemeAdapter.java, first-commit line 150
import android.os.Parcel;
// ThemeAdapter.java, first-commit lines 153-154
import android.view.MenuItem;
import android.view.View;
// ThemeAdapter.java, first-commit line 161
import com.google.crypto.tink.shaded.protobuf.W_2;
// ThemeAdapter.java, first-commit lines 180-400
    // Parses SVG path data into path commands, using the float[] held in target as scratch space
    public static ArrayList parsePathData(ThemeAdapter self, String path) {
        // Commands are appended in the order their letters appear. A path that is empty or all
        // whitespace never enters the main loop and yields an empty list.
        ArrayList list = new ArrayList<>();
        // i3 and i2 bound the text left after trimming characters whose code is 32 or less, so
        // spaces, tabs and newlines at either end are ignored.
        int i2 = path.length();
        int i3 = 0;
        while (i3 < i2 && Intrinsics.compare((int) path.charAt(i3), 32) <= 0) {
            i3++;
        }
        while (i2 > i3 && Intrinsics.compare((int) path.charAt(i2 - 1), 32) <= 0) {
            i2--;
        }
        // i4 is how many floats the current command has stored in the scratch array. It is reset
        // to 0 for each command that takes numbers.
        int i4 = 0;
        while (i3 < i2) {
            int i5;
            char c;
            // Advance to the next command letter; 'e' belongs to number exponents
            while (true) {
                i5 = i3 + 1;
                c = path.charAt(i3);
                // OR-ing with ' ' (32) lowercases an ASCII letter. The product (i6-122)*(i6-97) is
                // at most 0 only when i6 lies between 'a' (97) and 'z' (122). For 'M' (77): 77|32
                // = 109, and (109-122)*(109-97) = -156, so the scan stops. For '5' (53):
                // (53-122)*(53-97) = 3036, so it is skipped.
                int i6 = c | ' ';
                if ((i6 - 122) * (i6 - 97) <= 0 && i6 != 101) {
                    break;
                }
                // When no letter is found before i2, c = 0 marks the end. The else branch then
                // sets i3 to i5, which ends the outer loop.
                if (i5 >= i2) {
                    c = 0;
                    break;
                }
                i3 = i5;
            }
            if (c != 0) {
                int c2 = c | ' ';
                // Only 'z'/'Z' skips number parsing. The switch below still runs for it and adds
                // one close command.
                if (c2 != 122) {
                    while (i5 < i2 && Intrinsics.compare((int) path.charAt(i5), 32) <= 0) {
                        i5++;
                    }
                    // i7 is 1 for 'A' and 'a' (97 after lowercasing), which enables the
                    // one-character reads for arc flags.
                    int i7 = c2 == 97 ? 1 : 0;
                    i4 = 0;
                    float val;
                    do {
                        long jParseNumber;
                        // The two arc flags may be written as single digits without separators
                        if (i7 != 0 && 3 <= i4 && i4 < 5) {
                            jParseNumber = NumberParser.parseNumber(path, i5, Math.min(i5 + 1, i2));
                        } else {
                            jParseNumber = NumberParser.parseNumber(path, i5, i2);
                        }
                        // The code reads parseNumber's long result as two halves: the next index
                        // in the high 32 bits and the float's bits in the low 32. A NaN value
                        // means no number was found at i5.
                        i5 = (int) (jParseNumber >>> 32);
                        val = Float.intBitsToFloat((int) (jParseNumber & 4294967295L));
                        if (!Float.isNaN(val)) {
                            float[] floatList = (float[]) self.target;
                            // The array grows right after a write when the next index reaches its
                            // length, so the following write always has room. Example: with length
                            // 8, writing index 7 gives i8 = 8, and target becomes a 16-float copy.
                            int i8 = i4 + 1;
                            floatList[i4] = val;
                            if (i8 >= floatList.length) {
                                self.target = new float[i8 * 2];
                                System.arraycopy(floatList, 0, self.target, 0, floatList.length);
                            }
                            i4 = i8;
                        }
                        // Whitespace and commas between numbers are skipped. The do-loop stops at
                        // the end of the text or at the first place no number parses, normally the
                        // next command letter.
                        while (i5 < i2 && (Intrinsics.compare((int) path.charAt(i5), 32) <= 0 || path.charAt(i5) == ',')) {
                            i5++;
                        }
                    } while (i5 < i2 && !Float.isNaN(val));
                }
                // fArr is read again here because the growth step may have replaced self.target
                // during parsing.
                float[] fArr = (float[]) self.target;
                switch (c) {
                    case 'A':
                        // Each case emits one command per complete group of that command's arity,
                        // read from index 0 upward. Leftover numbers that do not fill a group are
                        // dropped. For 'L' with 5 numbers, i15 = 3, so groups start at 0 and 2,
                        // and the fifth number is ignored.
                        int i9 = i4 - 7;
                        for (int i10 = 0; i10 <= i9; i10 += 7) {
                            // A flag is true for any nonzero value.
                            list.add(new ArcToCommand(fArr[i10], fArr[i10 + 1], fArr[i10 + 2], Float.compare(fArr[i10 + 3], 0.0f) != 0, Float.compare(fArr[i10 + 4], 0.0f) != 0, fArr[i10 + 5], fArr[i10 + 6]));
                        }
                        break;
                    case 'C':
                        int i11 = i4 - 6;
                        for (int i12 = 0; i12 <= i11; i12 += 6) {
                            list.add(new CubicToCommand(fArr[i12], fArr[i12 + 1], fArr[i12 + 2], fArr[i12 + 3], fArr[i12 + 4], fArr[i12 + 5]));
                        }
                        break;
                    case 'H':
                        int i13 = i4 - 1;
                        for (int i14 = 0; i14 <= i13; i14++) {
                            list.add(new HorizontalLineToCommand(fArr[i14]));
                        }
                        break;
                    case 'L':
                        int i15 = i4 - 2;
                        for (int i16 = 0; i16 <= i15; i16 += 2) {
                            list.add(new AbsoluteLineToCommand(fArr[i16], fArr[i16 + 1]));
                        }
                        break;
                    case 'M':
                        // The first pair of an 'M' becomes a move. Each later pair becomes an
                        // absolute line, and fewer than two numbers emits nothing.
                        int i17 = i4 - 2;
                        if (i17 >= 0) {
                            list.add(new MoveToCommand(fArr[0], fArr[1]));
                            for (int i18 = 2; i18 <= i17; i18 += 2) {
                                list.add(new AbsoluteLineToCommand(fArr[i18], fArr[i18 + 1]));
                            }
                        }
                        break;
                    case 'Q':
                        int i19 = i4 - 4;
                        for (int i20 = 0; i20 <= i19; i20 += 4) {
                            list.add(new QuadToCommand(fArr[i20], fArr[i20 + 1], fArr[i20 + 2], fArr[i20 + 3]));
                        }
                        break;
                    case 'S':
                        int i21 = i4 - 4;
                        for (int i22 = 0; i22 <= i21; i22 += 4) {
                            list.add(new SmoothCubicToCommand(fArr[i22], fArr[i22 + 1], fArr[i22 + 2], fArr[i22 + 3]));
                        }
                        break;
                    case 'T':
                        int i23 = i4 - 2;
                        for (int i24 = 0; i24 <= i23; i24 += 2) {
                            list.add(new SmoothQuadToCommand(fArr[i24], fArr[i24 + 1]));
                        }
                        break;
                    case 'V':
                        int i25 = i4 - 1;
                        for (int i26 = 0; i26 <= i25; i26++) {
                            list.add(new VerticalLineToCommand(fArr[i26]));
                        }
                        break;
                    case 'Z':
                    case 'z':
                        list.add(PathCloseCommand.INSTANCE);
                        break;
                    case 'a':
                        int i27 = i4 - 7;
                        for (int i28 = 0; i28 <= i27; i28 += 7) {
                            list.add(new RelativeArcToCommand(fArr[i28], fArr[i28 + 1], fArr[i28 + 2], Float.compare(fArr[i28 + 3], 0.0f) != 0, Float.compare(fArr[i28 + 4], 0.0f) != 0, fArr[i28 + 5], fArr[i28 + 6]));
                        }
                        break;
                    case 'c':
                        int i29 = i4 - 6;
                        for (int i30 = 0; i30 <= i29; i30 += 6) {
                            list.add(new RelativeCubicToCommand(fArr[i30], fArr[i30 + 1], fArr[i30 + 2], fArr[i30 + 3], fArr[i30 + 4], fArr[i30 + 5]));
                        }
                        break;
                    case 'h':
                        int i31 = i4 - 1;
                        for (int i32 = 0; i32 <= i31; i32++) {
                            list.add(new RelativeHorizontalLineToCommand(fArr[i32]));
                        }
                        break;
                    case 'l':
                        int i33 = i4 - 2;
                        for (int i34 = 0; i34 <= i33; i34 += 2) {
                            list.add(new RelativeLineToCommand(fArr[i34], fArr[i34 + 1]));
                        }
                        break;
                    case 'm':
                        // Same as 'M', but relative: the first pair is a relative move, and the
                        // remaining pairs are relative lines.
                        int i35 = i4 - 2;
                        if (i35 >= 0) {
                            list.add(new RelativeMoveToCommand(fArr[0], fArr[1]));
                            for (int i36 = 2; i36 <= i35; i36 += 2) {
                                list.add(new RelativeLineToCommand(fArr[i36], fArr[i36 + 1]));
                            }
                        }
                        break;
                    case 'q':
                        int i37 = i4 - 4;
                        for (int i38 = 0; i38 <= i37; i38 += 4) {
                            list.add(new RelativeQuadToCommand(fArr[i38], fArr[i38 + 1], fArr[i38 + 2], fArr[i38 + 3]));
                        }
                        break;
                    case 's':
                        int i39 = i4 - 4;
                        for (int i40 = 0; i40 <= i39; i40 += 4) {
                            list.add(new RelativeSmoothCubicToCommand(fArr[i40], fArr[i40 + 1], fArr[i40 + 2], fArr[i40 + 3]));
                        }
                        break;
                    case 't':
                        int i41 = i4 - 2;
                        for (int i42 = 0; i42 <= i41; i42 += 2) {
                            list.add(new RelativeSmoothQuadToCommand(fArr[i42], fArr[i42 + 1]));
                        }
                        break;
                    case 'v':
                        int i43 = i4 - 1;
                        for (int i44 = 0; i44 <= i43; i44++) {
                            list.add(new RelativeVerticalLineToCommand(fArr[i44]));
                        }
                        break;
                    default:
                        // Letters that pass the range check but have no case, such as 'b' or 'x',
                        // end the whole parse with this exception.
                        throw new IllegalArgumentException("Unknown command for: " + c);
                }
                // Scanning resumes at the first character after this command's numbers and
                // separators.
                i3 = i5;
            } else {
                i3 = i5;
            }
        }
        return list;
    }
// ThemeAdapter.java, first-commit lines 411-416
    public void putAll(HashMap hashMap) {
        // Keys are cast to String, and each value goes through putValue. If a value has an
        // unsupported type, the exception stops the loop, and entries already stored stay in the
        // map.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String str = (String) entry.getKey();
            putValue(entry.getValue(), str);
        }
    }
// ThemeAdapter.java, first-commit lines 442-469
    public void applyLayoutMode(TextSnapshot snapshot, long time, boolean fromKeyboard, ContextProvider service) {
        // The selection is resolved from the snapshot, time, keyboard flag and service. The mode
        // is Cursor when PackedRange.isCursor accepts the result and Selection otherwise, and
        // target must be a SelectionFlow.
        SelectionMode mode = PackedRange.isCursor(SelectionFlow.resolve((SelectionFlow) target, snapshot, time, fromKeyboard, false, service, false)) ? SelectionMode.Cursor : SelectionMode.Selection;
        ((SelectionFlow) target).setMode(mode);
    }

    @Override
    public void transactAndNotify(Object obj, Object obj2) {
        // Writes the interface token and then the Request held in target into a pooled Parcel. It
        // sends that Parcel with code 1, flags 1 and a null reply parcel, so no reply is read
        // back.
        try {
            com.google.android.gms.common.internal.a_2 client = (ServiceClient) obj;
            TaskSource taskSource = (TaskSource) obj2;
            BaseBinderProxy serviceProxy = (ServiceProxy) client.r();
            Parcel parcelObtain = Parcel.obtain();
            parcelObtain.writeInterfaceToken(serviceProxy.descriptor);
            ParcelWriter.writeRequest(parcelObtain, (Request) target);
            try {
                serviceProxy.remote.transact(1, parcelObtain, null, 1);
            } finally {
                // The Parcel is recycled in finally, so it returns to the pool even when transact
                // throws.
                parcelObtain.recycle();
            }
            // The task result is set only after transact returns without throwing.
            taskSource.setResult(null);
        } catch (Throwable th) {
            // Any throwable, checked ones included, leaves the method unchanged through
            // sneakyThrow, and the task result is not set.
            throw sneakyThrow(th);
        }
    }
// ThemeAdapter.java, first-commit lines 477-493
    @Override
    public void a(Object obj) {
        ((ValueConsumer) target).accept(obj);
    }

    @Override
    public boolean goBack(View v) {
        // The view must be a ViewPager2. The index computed is one less than its current item, and
        // the method returns true on every path, whether or not the pager in target is moved.
        int currentItem = ((ViewPager2) v).getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) ((StreamDecryptor) target).pager;
        if (viewPager2.o0) {
            viewPager2.b(currentItem);
        }
        return true;
    }

    @Override
// ThemeAdapter.java, first-commit line 498
    @Override
// ThemeAdapter.java, first-commit line 508
    @Override
// ThemeAdapter.java, first-commit lines 518-528
    @Override
    public void onMenuChanged(MenuBuilder menuBuilder) {
    }

    @Override
    public Object get() {
        // Each call builds a new EventStore from the Context in target's ContextHolder, with a
        // fixed store name and EventStore.DEFAULT_VERSION.
        Context context = (Context) ((ContextHolder) target).context;
        return new EventStore(context, "com.google.android.datatransport.events", Integer.valueOf(EventStore.DEFAULT_VERSION));
    }

    @Override
// ThemeAdapter.java, first-commit lines 580-593
    public FragmentRef getFragment(int position) {
        // Returns null for every position.
        return null;
    }

    @Override
    public void onError(Throwable th) {
        // Only a fixed message is logged, and the throwable itself is not passed to the logger.
        Logger.e("ObserverToConsumerAdapter");
    }

    public FragmentRef getFragmentAt(int position) {
        return null;
    }

    @Override
// ThemeAdapter.java, first-commit lines 622-635
    public Object find(DescriptorKey descriptorKey, Key key) {
        // A null descriptor throws at once. The lookup has two levels, descriptor to an inner map
        // and then key to value, and it returns null when either level has no entry.
        Intrinsics.checkNotNullParameter(descriptorKey, "descriptor");
        Map map = (Map) ((ConcurrentHashMap) target).get(descriptorKey);
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    /**
     * The latch from the default constructor case starts at 1. So the first failure releases every
     * waiter, and later calls change nothing.
     */
    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) target).countDown();
    }
// ThemeAdapter.java, first-commit lines 657-767
    public void putValue(Object obj, String str) {
        // A null value is stored as a null mapping rather than removed. Accepted types are
        // compared by exact class, so a Short, a Character or an Object[] reaches the throw at the
        // end.
        HashMap hashMap = (HashMap) this.target;
        if (obj == null) {
            hashMap.put(str, null);
            return;
        }
        Class<?> cls2 = obj.getClass();
        // Boxed scalars, String and their boxed arrays are stored as given. Primitive arrays are
        // copied into new boxed arrays, so int[]{1, 2} is stored as Integer[]{1, 2}, and later
        // writes to the caller's array do not show in the map.
        if (cls2 != Boolean.class && cls2 != Byte.class && cls2 != Integer.class && cls2 != Long.class && cls2 != Float.class && cls2 != Double.class && cls2 != String.class && cls2 != Boolean[].class && cls2 != Byte[].class && cls2 != Integer[].class && cls2 != Long[].class && cls2 != Float[].class && cls2 != Double[].class && cls2 != String[].class) {
            Class<?> cls3 = boolean[].class;
            if (cls2 == cls3) {
                boolean[] zArr = (boolean[]) obj;
                BundleHelper empty = BundleHelper.EMPTY;
                Boolean[] boolArr = new Boolean[zArr.length];
                for (int i = 0; i < zArr.length; i++) {
                    boolArr[i] = Boolean.valueOf(zArr[i]);
                }
                hashMap.put(str, boolArr);
                return;
            }
            if (cls2 == byte[].class) {
                byte[] bArr = (byte[]) obj;
                BundleHelper empty = BundleHelper.EMPTY;
                Byte[] bArr2 = new Byte[bArr.length];
                for (int i3 = 0; i3 < bArr.length; i3++) {
                    bArr2[i3] = Byte.valueOf(bArr[i3]);
                }
                hashMap.put(str, bArr2);
                return;
            }
            if (cls2 == int[].class) {
                int[] iArr = (int[]) obj;
                BundleHelper empty = BundleHelper.EMPTY;
                Integer[] numArr = new Integer[iArr.length];
                for (int i5 = 0; i5 < iArr.length; i5++) {
                    numArr[i5] = Integer.valueOf(iArr[i5]);
                }
                hashMap.put(str, numArr);
                return;
            }
            if (cls2 == long[].class) {
                long[] jArr = (long[]) obj;
                BundleHelper empty = BundleHelper.EMPTY;
                Long[] lArr = new Long[jArr.length];
                for (int i7 = 0; i7 < jArr.length; i7++) {
                    lArr[i7] = Long.valueOf(jArr[i7]);
                }
                hashMap.put(str, lArr);
                return;
            }
            if (cls2 == float[].class) {
                float[] fArr = (float[]) obj;
                BundleHelper empty = BundleHelper.EMPTY;
                Float[] fArr2 = new Float[fArr.length];
                for (int i9 = 0; i9 < fArr.length; i9++) {
                    fArr2[i9] = Float.valueOf(fArr[i9]);
                }
                hashMap.put(str, fArr2);
                return;
            }
            if (cls2 != double[].class) {
                // Only double[] is left at this point, so any other class is rejected with the key
                // and class in the message.
                throw new IllegalArgumentException("Key " + str + " has invalid type " + cls2);
            }
            double[] dArr = (double[]) obj;
            BundleHelper empty = BundleHelper.EMPTY;
            Double[] dArr2 = new Double[dArr.length];
            for (int i11 = 0; i11 < dArr.length; i11++) {
                dArr2[i11] = Double.valueOf(dArr[i11]);
            }
            hashMap.put(str, dArr2);
            return;
        }
        hashMap.put(str, obj);
    }

    @Override
    public TransportWrapper createTransport() {
        // Each call builds a new builder. Thick or thin display follows
        // ModuleChecks.isThickClient, and target must be the SettingsMode given to the RetryConfig
        // that TransportFactory wraps.
        TransportRequestBuilder transportRequestBuilder = new TransportRequestBuilder();
        transportRequestBuilder.type = ModuleChecks.isThickClient() ? DisplayType.TYPE_THICK : DisplayType.TYPE_THIN;
        RetryConfig retryConfig = new RetryConfig(21);
        retryConfig.settingsMode = (SettingsMode) target;
        transportRequestBuilder.transformer = new TransportFactory(retryConfig);
        return new TransportWrapper(transportRequestBuilder, 0);
    }

    public ThemeAdapter(int initialCapacity) {
        // The argument only selects what target holds and is never used as a size. For example, 26
        // gives an empty HashMap for putValue, and 7 falls to the default and gives the latch used
        // by onFailure.
        switch (initialCapacity) {
            case 15:
                target = new ConcurrentHashMap(16);
                break;
            case 26:
                target = new HashMap();
                break;
            case 28:
                // On SDK 26 and later the observer is ObserverApi26, and on earlier versions it is
                // ObserverLegacy. Both receive this adapter while its constructor is still
                // running.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new ObserverApi26(this);
                } else {
                    target = new ObserverLegacy(this);
                }
                break;
            default:
                target = new CountDownLatch(1);
                break;
        }
    }
// ThemeAdapter.java, first-commit lines 774-821
    public ThemeAdapter(int[] types, float[] xKnots, float[][] yKnots) {
        // Builds one row per interval between neighbouring x knots, so n knots give n - 1 rows.
        // types needs at least n - 1 entries, and yKnots needs n rows.
        CubicSegment[][] resultArray = new CubicSegment[xKnots.length - 1][];
        // arcDirection and type carry over between intervals. A types value outside 0 to 5 keeps
        // the previous interval's type. Values 0, 4 and 5 leave arcDirection as it was.
        int arcDirection = 1;
        int type = 1;
        for (int j = 0; j < resultArray.length; j++) {
            switch (types[j]) {
                case 0:
                    type = 3;
                    break;
                case 1:
                    arcDirection = 1;
                    type = arcDirection;
                    break;
                case 2:
                    arcDirection = 2;
                    type = arcDirection;
                    break;
                case 3:
                    // alternate from the previous arc direction
                    if (arcDirection != 1) {
                        arcDirection = 1;
                    } else {
                        arcDirection = 2;
                    }
                    type = arcDirection;
                    break;
                case 4:
                    type = 4;
                    break;
                case 5:
                    type = 5;
                    break;
            }
            float[] yValues = yKnots[j];
            float[] yValuesNext = yKnots[j + 1];
            float x0 = xKnots[j];
            float x1 = xKnots[j + 1];
            // Each segment takes a pair of y values, indexes 2k and 2k + 1, from this knot and the
            // same pair from the next knot. A row of 4 values gives 2 segments, built from pairs
            // (0, 1) and (2, 3).
            CubicSegment[] segments = new CubicSegment[(yValues.length / 2) + (yValues.length % 2)];
            for (int k = 0; k < segments.length; k++) {
                segments[k] = new CubicSegment(type, x0, x1, yValues[k * 2], yValues[(k * 2) + 1], yValuesNext[k * 2], yValuesNext[(k * 2) + 1]);
            }
            resultArray[j] = segments;
        }
        // target is assigned only after every row is built.
        target = resultArray;
    }
// ThemeAdapter.java, first-commit lines 830-834
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, not
        // wrapped. The RuntimeException return type lets callers write throw sneakyThrow(th), but
        // the method never returns normally.
        throw (T) e;
    }

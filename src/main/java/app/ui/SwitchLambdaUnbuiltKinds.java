package app.ui;

/*
 * First-commit lines that were taken out of SwitchLambda with nothing in their place (kinds 0, 1, 2, 3, 4, 5,
 * 7, 8, 9, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27 and 28 among them, with the
 * members and imports that went with them). No build needs them: they stand here unchanged, in their order,
 * each under the first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SwitchLambda.java, first-commit lines 36-58
import T0.B_2;
import T0.F_2;
import T0.G_2;
import T0.M_2;
import T0.q_2;
import T0.z_2;

import V.D_2;
import V.I_2;

import Y.k0_2;
import Y.r_2;
import Y.t0_2;
import Y.u0_2;

import Z.L_2;
import Z.Q0_2;
import Z.u_2;
import Z.w_2;
import Z.y;

import android.app.Application;
import android.content.Context;
import kotlin.collections.CollectionsKt;
// SwitchLambda.java, first-commit lines 99-110
    public SwitchLambda(Function1 callback) {
        super(1);
        this.kind = 20;
        this.receiver = (Lambda) callback;
    }

    public SwitchLambda(Bd.n_2 function) {
        super(1);
        this.kind = 19;
        t0_2 converter = u0_2.a;
        this.receiver = function;
    }
// SwitchLambda.java, first-commit lines 128-163
            case 0:
                ((g_2) target).X = true;
                return unit;
            case 1:
                ((J_2) target).c0((K1.c_2) obj);
                return unit;
            case 2:
                S0.b_2 rect = (S0.b_2) obj;
                t_2 modifierNode = (t_2) target;
                if (modifierNode.h0_3) {
                    E_2.z(modifierNode.w0(), null, null, new s_2(modifierNode, rect, null), 3);
                }
                return unit;
            case 3:
                Throwable cause = (Throwable) obj;
                N_2 store = (N_2) target;
                // Only a non-null cause is passed on; the close below runs in both cases.
                if (cause != null) {
                    store.h.M(new Y_2(cause));
                }
                // Checks initialisation so completing does not create the value just to close it.
                if (store.j.isInitialized()) {
                    ((V_2) store.j.getValue()).close();
                }
                return unit;
            case 4:
                x_2 cameraX = (x_2) obj;
                O.d_2 provider = O.d_2.g;
                Intrinsics.checkNotNullExpressionValue(cameraX, "cameraX");
                provider.d = cameraX;
                Context context = f0_2.a((Application) target);
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(context)");
                provider.e = context;
                return provider;
            case 5:
                return ((x_2) target).j;
// SwitchLambda.java, first-commit lines 169-201
            case 7:
                P0.f_2 dropNode = (P0.f_2) obj;
                // Detached nodes are skipped together with their subtree.
                if (!dropNode.a.h0_3) {
                    return F0_2.SkipSubtreeAndContinueTraversal;
                }
                P0.f_2 child = dropNode.j0;
                if (child != null) {
                    Q8.c_2 event = (Q8.c_2) target;
                    SwitchLambda visitor = new SwitchLambda(event, 7);
                    // The child is visited with the same kind first and its subtree is walked only
                    // when that visit asks to continue.
                    if (visitor.invoke(child) == F0_2.ContinueTraversal) {
                        m1.f_2.A(child, visitor);
                    }
                }
                // Clears both links after visiting so later traversals do not reach the old child
                // again.
                dropNode.j0 = null;
                dropNode.i0 = null;
                return F0_2.ContinueTraversal;
            case 8:
                ((y4.j) target).cancel(false);
                return unit;
            case 9:
                T0.J_2 layerScope = (T0.J_2) obj;
                o_2 layerParams = (o_2) target;
                layerScope.l(layerScope.b() * layerParams.a);
                layerScope.m(layerParams.b);
                layerScope.f(layerParams.c);
                layerScope.d(layerParams.d);
                layerScope.n(layerParams.e);
                return unit;
// SwitchLambda.java, first-commit lines 234-634
            case 11:
                for (Se.o_2 listener : (ArrayList<Se.o_2>) ((p_2) target).c) {
                    listener.a.i(obj, listener.b);
                }
                return unit;
            case 12:
                T0.J_2 graphicsScope = (T0.J_2) obj;
                M_2 layerModifier = (M_2) target;
                graphicsScope.i(layerModifier.i0);
                graphicsScope.k(layerModifier.j0);
                graphicsScope.c(layerModifier.k0);
                graphicsScope.r(0.0f);
                graphicsScope.l(layerModifier.l0);
                float rotationM = layerModifier.m0;
                // Rotation and strategy fields set a change bit only when the value differs, so
                // unchanged values are not flagged.
                if (graphicsScope.M != rotationM) {
                    graphicsScope.a |= 1024;
                    graphicsScope.M = rotationM;
                }
                float rotationN = layerModifier.n0;
                if (graphicsScope.Q != rotationN) {
                    graphicsScope.a |= 2048;
                    graphicsScope.Q = rotationN;
                }
                graphicsScope.q(layerModifier.o0);
                graphicsScope.m(layerModifier.p0);
                graphicsScope.f(layerModifier.q0);
                graphicsScope.h(null);
                graphicsScope.d(layerModifier.r0);
                graphicsScope.n(layerModifier.s0);
                int compositingStrategy = layerModifier.t0;
                if (graphicsScope.l0 != compositingStrategy) {
                    graphicsScope.a |= 524288;
                    graphicsScope.l0 = compositingStrategy;
                }
                return unit;
            case 13:
                // Prints "(this)" for a self reference so a collection containing itself does not
                // recurse when rendered.
                return obj == ((D_2) target) ? "(this)" : String.valueOf(obj);
            case 14:
                return obj == ((V.E_2) target) ? "(this)" : String.valueOf(obj);
            case 15:
                return obj == ((I_2) target) ? "(this)" : String.valueOf(obj);
            case 16:
                V0.d_2 contentScope = (V0.d_2) obj;
                W0.c_2 layerNode = (W0.c_2) target;
                T0.h_2 clipPath = layerNode.l;
                // Draws without clipping unless clipping is enabled, the flag at w is set and a
                // clip path exists.
                if (!layerNode.n || !layerNode.w || clipPath == null) {
                    layerNode.c(contentScope);
                    return unit;
                }
                H_2 clipContext = contentScope.b0();
                long clipSize = clipContext.D();
                // Saves canvas state before clipping so the restore in finally removes the clip.
                clipContext.p().e();
                try {
                    ((H_2) ((Q7.e_2) clipContext.d).d).p().n(clipPath);
                    layerNode.c(contentScope);
                    return unit;
                } finally {
                    Q9.a_2.B(clipContext, clipSize);
                }
            case 17:
                r_2 color = (r_2) obj;
                float lightness = color.b;
                // Clamps lightness and alpha to 0 to 1 and the two colour axes to -0.5 to 0.5
                // before conversion.
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f;
                }
                float axisA = color.c;
                if (axisA < -0.5f) {
                    axisA = -0.5f;
                }
                if (axisA > 0.5f) {
                    axisA = 0.5f;
                }
                float axisB = color.d;
                if (axisB < -0.5f) {
                    axisB = -0.5f;
                }
                if (axisB > 0.5f) {
                    axisB = 0.5f;
                }
                float alpha = color.a;
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                return new T0.s_2(T0.s_2.a(z_2.b(lightness, axisA, axisB, alpha, U0.d_2.x), (U0.c_2) target));
            case 18:
                ((T0.J_2) obj).c(((Number) ((k0_2) target).L.getValue()).floatValue());
                return unit;
            case 19:
                Y.l_2 animation = (Y.l_2) obj;
                Object animatedValue = animation.e.getValue();
                t0_2 converter = u0_2.a;
                Float velocity = ((Y.o_2) animation.f).a;
                ((Bd.n_2) target).i(animatedValue, velocity);
                return unit;
            case 20:
                // Converts any Number argument to Long before passing it on.
                return ((Function1) (Lambda) target).invoke(Long.valueOf(((Number) obj).longValue()));
            case 21:
                ((Y0.b_2) target).e((V0.d_2) obj);
                return unit;
            case 22:
                // Draws a border along the outline of the node's shape
                Q0.d_2 cacheScope = (Q0.d_2) obj;
                y border = (y) target;
                float borderWidth = border.l0;
                Q drawResult;
                // Draws a border only for a non-negative scaled width and a non-empty shape;
                // otherwise the empty result below is used.
                if (cacheScope.b() * borderWidth >= 0.0f && S0.d_2.c(cacheScope.a.e()) > 0.0f) {
                    float strokeWidthPx;
                    // A width equal to zero still draws a one-pixel hairline.
                    if (K1.Dp.b(border.l0, 0.0f)) {
                        strokeWidthPx = 1.0f;
                    } else {
                        // Scaled widths are rounded up to whole pixels, so 1.5 at density 2
                        // becomes 3.
                        strokeWidthPx = (float) Math.ceil(cacheScope.b() * border.l0);
                    }
                    float minDimension = S0.d_2.c(cacheScope.a.e());
                    // The stroke is capped at half the smaller side, rounded up, so a 3-pixel
                    // stroke on a 4-pixel tall shape becomes 2.
                    float min = Math.min(strokeWidthPx, (float) Math.ceil(minDimension / 2.0f));
                    float halfStroke = min / 2.0f;
                    // Packs the half-stroke into both halves of a long as x and y bit patterns,
                    // the inset for a stroke centred on the edge.
                    long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 4294967295L;
                    float insetWidth = Float.intBitsToFloat((int) (cacheScope.a.e() >> 32)) - min;
                    float insetHeight = Float.intBitsToFloat((int) (cacheScope.a.e() & 4294967295L)) - min;
                    // Packs width minus stroke into the high 32 bits and height minus stroke into
                    // the low bits.
                    long insetSize = Float.floatToRawIntBits(insetHeight) & 4294967295L | (long) Float.floatToRawIntBits(insetWidth) << 32;
                    // Doubled because the generic path stroke is centred on the outline and half
                    // of it is masked off later.
                    float strokeWidth = min * 2.0f;
                    // The stroke covers the whole shape, so it is drawn as a fill
                    boolean fillArea = strokeWidth > S0.d_2.c(cacheScope.a.e());
                    z_2 outline = border.n0.a(cacheScope.a.e(), cacheScope.a.getLayoutDirection(), cacheScope);
                    if (outline instanceof T0.E_2) {
                        T0.N_2 solidColor = border.m0;
                        T0.E_2 genericOutline = (T0.E_2) outline;
                        if (fillArea) {
                            drawResult = cacheScope.a(new M0.x_2(13, genericOutline, solidColor));
                        } else {
                            int bitmapConfig;
                            T0.l_2 colorFilter;
                            if (solidColor != null) {
                                colorFilter = new T0.l_2(5, T0.s_2.b(1.0f, solidColor.f));
                                bitmapConfig = 1;
                            } else {
                                bitmapConfig = 0;
                                colorFilter = null;
                            }
                            S0.b_2 pathBounds = genericOutline.f.d();
                            if (border.k0 == null) {
                                border.k0 = new u_2();
                            }
                            u_2 pathCache = border.k0;
                            Intrinsics.checkNotNull(pathCache);
                            T0.h_2 borderPath = pathCache.d;
                            if (borderPath == null) {
                                borderPath = T0.k_2.a();
                                pathCache.d = borderPath;
                            }
                            borderPath.f();
                            T0.h_2.b(borderPath, pathBounds);
                            borderPath.e(borderPath, genericOutline.f, 0);
                            Cd.y bitmapRef = new Cd.y();
                            // The bitmap covers the path bounds rounded up to whole pixels.
                            int boundsWidth = (int) (float) Math.ceil(pathBounds.c - pathBounds.a);
                            long bitmapSize = (int) (float) Math.ceil(pathBounds.d - pathBounds.b) & 4294967295L | (long) boundsWidth << 32;
                            u_2 bitmapCache = border.k0;
                            Intrinsics.checkNotNull(bitmapCache);
                            T0.f_2 imageBitmap = bitmapCache.a;
                            T0.b_2 imageCanvas = bitmapCache.b;
                            B_2 currentConfig;
                            if (imageBitmap != null) {
                                currentConfig = new B_2(imageBitmap.a());
                            } else {
                                currentConfig = null;
                            }
                            boolean compatible;
                            // A config of 0 on the cached bitmap is taken as compatible with any
                            // request; other configs must match exactly.
                            if (currentConfig == null || currentConfig.a != 0) {
                                B_2 requestedConfig;
                                if (imageBitmap != null) {
                                    requestedConfig = new B_2(imageBitmap.a());
                                } else {
                                    requestedConfig = null;
                                }
                                compatible = requestedConfig != null && bitmapConfig == requestedConfig.a;
                            } else {
                                compatible = true;
                            }
                            // The cached bitmap and canvas are reused unless missing, smaller than
                            // the current size, or of a different config.
                            if (imageBitmap == null || imageCanvas == null || Float.intBitsToFloat((int) (cacheScope.a.e() >> 32)) > imageBitmap.a.getWidth() || Float.intBitsToFloat((int) (cacheScope.a.e() & 4294967295L)) > imageBitmap.a.getHeight() || !compatible) {
                                imageBitmap = z_2.f((int) (bitmapSize >> 32), (int) (bitmapSize & 4294967295L), bitmapConfig);
                                bitmapCache.a = imageBitmap;
                                imageCanvas = z_2.a(imageBitmap);
                                bitmapCache.b = imageCanvas;
                            }
                            V0.b_2 bitmapScope = bitmapCache.c;
                            if (bitmapScope == null) {
                                bitmapScope = new V0.b_2();
                                bitmapCache.c = bitmapScope;
                            }
                            long drawSize = H5_2.b(bitmapSize);
                            m_2 layoutDirection = cacheScope.a.getLayoutDirection();
                            V0.a_2 drawParams = bitmapScope.a;
                            K1.c_2 previousDensity = drawParams.a;
                            m_2 previousLayoutDirection = drawParams.b;
                            q_2 previousCanvas = drawParams.c;
                            long previousSize = drawParams.d;
                            // The shared draw parameters are pointed at the bitmap canvas and
                            // restored below, so the surrounding draw sees its own values again.
                            drawParams.a = cacheScope;
                            drawParams.b = layoutDirection;
                            drawParams.c = imageCanvas;
                            drawParams.d = drawSize;
                            imageCanvas.e();
                            // Clears the bitmap before redrawing, since it may hold the border
                            // from a previous size.
                            V0.d_2.f0(0.0f, 58, T0.s_2.b, drawSize, bitmapScope);
                            // Moves the path so its bounds start at the bitmap origin.
                            float translateX = -pathBounds.a;
                            float translateY = -pathBounds.b;
                            H_2 drawContext = bitmapScope.d;
                            ((Q7.e_2) drawContext.d).w(translateX, translateY);
                            try {
                                V0.g_2 stroke = new V0.g_2(strokeWidth, 0.0f, 0, 0, 30);
                                V0.d_2.C(bitmapScope, genericOutline.f, solidColor, 0.0f, stroke, 52);
                                // Scales by one pixel over the size so the masking path slightly
                                // overlaps the stroke edge.
                                float scaleX = (Float.intBitsToFloat((int) (bitmapScope.e() >> 32)) + 1) / Float.intBitsToFloat((int) (bitmapScope.e() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (bitmapScope.e() & 4294967295L)) + 1) / Float.intBitsToFloat((int) (bitmapScope.e() & 4294967295L));
                                long center = bitmapScope.k0();
                                long savedSize = drawContext.D();
                                drawContext.p().e();
                                try {
                                    ((Q7.e_2) drawContext.d).o(scaleX, scaleY, center);
                                    // Draws the inverse-filled path over the stroke so only the
                                    // part inside the outline remains.
                                    V0.d_2.C(bitmapScope, borderPath, solidColor, 0.0f, null, 28);
                                } finally {
                                    // Restores state in finally so a failing draw does not leave
                                    // the scale applied.
                                    drawContext.p().r();
                                    drawContext.P(savedSize);
                                }
                            } finally {
                                ((Q7.e_2) drawContext.d).w(-translateX, -translateY);
                            }
                            imageCanvas.r();
                            drawParams.a = previousDensity;
                            drawParams.b = previousLayoutDirection;
                            drawParams.c = previousCanvas;
                            drawParams.d = previousSize;
                            // Lets the platform upload the bitmap before it is drawn.
                            imageBitmap.a.prepareToDraw();
                            bitmapRef.a = imageBitmap;
                            drawResult = cacheScope.a(new w_2(pathBounds, bitmapRef, bitmapSize, colorFilter, 0));
                        }
                    } else if (outline instanceof G_2) {
                        T0.N_2 solidColor = border.m0;
                        G_2 roundedOutline = (G_2) outline;
                        // A simple rounded rectangle is drawn directly; other corner shapes go
                        // through a cached path.
                        boolean simple = P7_2.b(roundedOutline.f);
                        S0.c_2 roundRect = roundedOutline.f;
                        if (simple) {
                            V0.g_2 roundedStroke = new V0.g_2(min, 0.0f, 0, 0, 30);
                            drawResult = cacheScope.a(new Z.x_2(fillArea, solidColor, roundRect.e, halfStroke, min, topLeft, insetSize, roundedStroke));
                        } else {
                            if (border.k0 == null) {
                                border.k0 = new u_2();
                            }
                            u_2 roundedCache = border.k0;
                            Intrinsics.checkNotNull(roundedCache);
                            T0.h_2 roundedPath = roundedCache.d;
                            if (roundedPath == null) {
                                roundedPath = T0.k_2.a();
                                roundedCache.d = roundedPath;
                            }
                            roundedPath.f();
                            T0.h_2.c(roundedPath, roundRect);
                            // Cuts the inner rounded rectangle out unless the stroke already fills
                            // the shape.
                            if (!fillArea) {
                                T0.h_2 innerPath = T0.k_2.a();
                                float innerRight = roundRect.b() - min;
                                float innerBottom = roundRect.a() - min;
                                // Each inner corner radius is reduced by the stroke width.
                                long topLeftRadius = Z.s_2.p(min, roundRect.e);
                                long topRightRadius = Z.s_2.p(min, roundRect.f);
                                long bottomLeftRadius = Z.s_2.p(min, roundRect.h);
                                long bottomRightRadius = Z.s_2.p(min, roundRect.g);
                                T0.h_2.c(innerPath, new S0.c_2(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                roundedPath.e(roundedPath, innerPath, 0);
                            }
                            drawResult = cacheScope.a(new M0.x_2(14, roundedPath, solidColor));
                        }
                    } else if (outline instanceof F_2) {
                        T0.N_2 solidColor = border.m0;
                        // When filling, the whole area from the origin is drawn; otherwise the
                        // inset stroke rectangle.
                        long rectTopLeft = fillArea ? 0L : topLeft;
                        long rectSize = fillArea ? cacheScope.a.e() : insetSize;
                        V0.c_2 style = fillArea ? V0.f_2.b : new V0.g_2(min, 0.0f, 0, 0, 30);
                        drawResult = cacheScope.a(new X.y(solidColor, rectTopLeft, rectSize, style, 1));
                    } else {
                        // Thrown for any outline type other than the three handled.
                        throw new v_2();
                    }
                } else {
                    drawResult = cacheScope.a(Z.v_2.d);
                }
                return drawResult;
            case 23:
                long offset = ((S0.a_2) obj).a;
                Z.k_2 clickNode = (Z.F_2) target;
                // The action runs only while the flag at o0 is set; the offset is unused.
                if (clickNode.o0) {
                    clickNode.p0.invoke();
                }
                return unit;
            case 24:
                long pressOffset = ((S0.a_2) obj).a;
                Z.k_2 pressNode = (L_2) target;
                if (pressNode.o0) {
                    pressNode.p0.invoke();
                }
                return unit;
            case 25:
                float floatValue = ((Number) obj).floatValue();
                Q0_2 scrollState = (Q0_2) target;
                // Adds the carried fractional remainder so small deltas accumulate across calls
                // instead of being lost to rounding.
                float absolute = scrollState.a.h() + floatValue + scrollState.e;
                // Keeps the position between 0 and the maximum; if the sum is outside that range
                // only the part that fits is applied.
                float clamped = i5_2.c(absolute, 0.0f, scrollState.d.h());
                boolean withinBounds = false;
                if (absolute == clamped) {
                    withinBounds = true;
                }
                e0_2 valueState = scrollState.a;
                // Consumed is measured against the stored value, so for a value of 10, remainder
                // 0.3 and delta 2.4 the clamped 12.7 gives 2.7 consumed.
                float consumed = clamped - valueState.h();
                int round = Math.round(consumed);
                // The state holds whole pixels only, so 2.7 is rounded to 3 and the stored value
                // becomes 13.
                valueState.i(valueState.h() + round);
                // Keeps what rounding lost, here 2.7 - 3 = -0.3, for the next call.
                scrollState.e = consumed - ((float) round);
                // When clamping cut the delta, only the consumed amount is reported so the caller
                // can pass on the rest.
                if (!withinBounds) {
                    return Float.valueOf(consumed);
                }
                // Inside the range the whole delta counts as used, including the part still held
                // as remainder.
                return Float.valueOf(floatValue);
            case 26:
                Z0.C_2 layerEvent = (Z0.C_2) obj;
                Z0.c_2 layerOwner = (Z0.c_2) target;
                layerOwner.g(layerEvent);
                // The receiver handles the event first, then the optional callback gets the same
                // event.
                Lambda callback = layerOwner.i;
                if (callback != null) {
                    ((Function1) callback).invoke(layerEvent);
                }
                return unit;
            case 27:
                ((Ge.o_2) (A_2) target).n(null);
                return unit;
            case 28:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                WeakHashMap weakHashMap = W_2.a;
                return CollectionsKt.contains((Iterable) (Collection) target, n2.M_2.f((View) entry.getValue()));
            default:
                g1.u_2 input = (g1.u_2) obj;
                return (Boolean) ((Function1) ((b0.M_2) target).l0).invoke(input);

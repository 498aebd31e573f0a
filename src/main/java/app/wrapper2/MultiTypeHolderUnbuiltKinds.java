/*
 * Members of one class that holds a kind code and an untyped payload. Each constructor stores a
 * kind and builds or stores the payload, and each method casts payload to the type its kind
 * stores, so a method only works on an instance made by the matching constructor. Kind 0 keeps an
 * array of D_2 read by get. Kind 9 keeps a class loader used to reach Consumer and register a
 * window-layout listener by reflection. Kind 20 keeps a ContentInfo read by the accessors and
 * toString. cancelRequests and resumeAllRequests drain an A0.e_2 like the one the switch's default
 * case builds.
 */
package app.wrapper2;

/*
 * First-commit lines that were taken out of MultiTypeHolder with nothing in their place (kinds 14, 21 and 23
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// MultiTypeHolder.java, first-commit line 24
import app.paywall.RangeCoercion;
// MultiTypeHolder.java, first-commit lines 49-50
import android.content.ClipData;
import android.content.ClipDescription;
// MultiTypeHolder.java, first-commit lines 55-56
import android.content.res.Resources;
import android.graphics.Rect;
// MultiTypeHolder.java, first-commit line 58
import android.os.Build;
// MultiTypeHolder.java, first-commit line 60
import android.os.Parcel;
// MultiTypeHolder.java, first-commit lines 62-66
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
// MultiTypeHolder.java, first-commit lines 71-73
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
// MultiTypeHolder.java, first-commit line 77
import java.util.List;
// MultiTypeHolder.java, first-commit lines 80-81
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
// MultiTypeHolder.java, first-commit lines 86-93
import Y.C_2;
import Y.D_2;
import Y.s_2;
import Y.t_2;

import app.vault.callbacks.G0_2;

import kotlin.Unit;
// MultiTypeHolder.java, first-commit lines 96-97
import n.i1;
import n.j1_2;
// MultiTypeHolder.java, first-commit lines 119-172
    public Class<?> loadConsumerClass() throws ClassNotFoundException {
        // Loads Consumer through the kind-9 payload loader on every call;
        // checkNotNullExpressionValue throws if loadClass gives null.
        Class<?> loadClass = ((ClassLoader) this.payload).loadClass("java.util.function.Consumer");
        Intrinsics.checkNotNullExpressionValue(loadClass, "loadClass(...)");
        return loadClass;
    }

    @Override
    public void g(m.k_2 menu) {
        h.G_2 g2 = (h.G_2) this.payload;
        // When g2.a.a.p() is true the menu is reported closed on panel 108; otherwise it is
        // reported opened only if onPreparePanel for panel 0 accepts it.
        if (g2.a.a.p()) {
            g2.b.onPanelClosed(108, menu);
        } else if (g2.b.onPreparePanel(0, null, menu)) {
            g2.b.onMenuOpened(108, menu);
        }
    }

    @Override
    public void F(Object clientObject, Object taskSource) {
        try {
            // Sends the request to the remote restore-credential service as a raw binder
            // transaction; any throwable, checked or not, leaves through sneakyThrow.
            d6.f_2 client = (d6.f_2) clientObject;
            X6.i completionSource = (X6.i) taskSource;
            c6.a_2 request = (c6.a_2) this.payload;
            d6.d_2 callback = new d6.d_2(completionSource);
            d6.a_2 service = (d6.a_2) ((d6.c_2) client.r());
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
            int i = C6.b_2.a;
            // A 1 before the parcelable marks it as present, the usual layout for a non-null
            // parcelable argument, and the callback binder that completes completionSource follows
            // it.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 4 with flags 0 blocks until the reply. readException rethrows
                // an error the service wrote into reply, and the finally recycles both parcels on
                // success or failure.
                service.c.transact(4, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
// MultiTypeHolder.java, first-commit lines 222-246
    public void cancelRequests(CancellationException cancellationException) {
        boolean z;
        A0.e_2 requests = (A0.e_2) this.payload;
        int i = requests.g;
        // Continuations are copied out first so that cancelling one cannot disturb the walk over
        // requests; with g = 2, for example, both entries are copied, then both cancelled.
        Ee.j[] continuations = new Ee.j[i];
        for (int i2 = 0; i2 < i; i2++) {
            continuations[i2] = ((b0.g_2) requests.a[i2]).b;
        }
        int length = continuations.length;
        for (int i3 = 0; i3 < length; i3++) {
            continuations[i3].a(cancellationException);
        }
        // Cancelling is expected to empty requests; a nonzero count afterwards is reported through
        // d0.a_2.c.
        if (requests.g != 0) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            d0.a_2.c("uncancelled requests present");
        }
    }
// MultiTypeHolder.java, first-commit lines 280-424
    @Override
    public X6.n_2 b(Object result) {
        List list = (List) result;
        return D2_2.e(list);
    }

    @Override
    public int d() {
        // The kind-20 accessors read the stored ContentInfo directly and fail on an instance of
        // another kind.
        return ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public ContentInfo j() {
        return (ContentInfo) this.payload;
    }

    @Override
    public ClipData a() {
        return ((ContentInfo) this.payload).getClip();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.payload).getSource();
    }

    // Fits the sub-decor below the status bar, keeps the status guard view in sync and consumes the top inset when the guard covers it.
    @Override
    public n2.z0_2 l(View view, n2.z0_2 insets) {
        // Kept to compare with newTop at the end, so the insets are rebuilt only when the top
        // inset was consumed.
        int originalTop = insets.d();
        h.y delegate = (h.y) this.payload;
        int newTop = insets.d();
        View view2 = delegate.p0;
        boolean showStatusGuard = false;
        if (view2 != null && (view2.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.p0.getLayoutParams();
            boolean layoutParamsChanged = false;
            if (delegate.p0.isShown()) {
                // The two rects are allocated once and reused across calls.
                if (delegate.W0 == null) {
                    delegate.W0 = new Rect();
                    delegate.X0 = new Rect();
                }
                Rect rect = delegate.W0;
                Rect rect2 = delegate.X0;
                // Rect.set takes left, top, right, bottom, so b, d, c and a of insets fill those
                // roles here.
                rect.set(insets.b(), insets.d(), insets.c(), insets.a());
                ViewGroup subDecor = delegate.u0;
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean lookedUp = j1_2.a;
                    i1.a(subDecor, rect, rect2);
                } else {
                    // The hidden View.computeFitSystemWindows is looked up once by reflection
                    if (!j1_2.a) {
                        // The flag is set before the lookup, so a missing method is not looked up
                        // again; j1_2.b then stays null and fitting is skipped.
                        j1_2.a = true;
                        try {
                            j1_2.b = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!j1_2.b.isAccessible()) {
                                j1_2.b.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                        }
                    }
                    Method fitMethod = j1_2.b;
                    if (fitMethod != null) {
                        // A failed call is ignored, leaving rect as it was set from insets.
                        try {
                            fitMethod.invoke(subDecor, rect, rect2);
                        } catch (Exception e) {
                        }
                    }
                }
                int insetTop = rect.top;
                int insetLeft = rect.left;
                int insetRight = rect.right;
                WeakHashMap weakHashMap = n2.W_2.a;
                n2.z0_2 rootInsets = n2.N_2.a(delegate.u0);
                // Without root insets the guard's side margins fall back to 0.
                int rootLeft = rootInsets == null ? 0 : rootInsets.b();
                int rootRight = rootInsets == null ? 0 : rootInsets.c();
                // Margins are written, and setLayoutParams is later called, only when one of them
                // differs.
                if (layoutParams.topMargin != insetTop || layoutParams.leftMargin != insetLeft || layoutParams.rightMargin != insetRight) {
                    layoutParamsChanged = true;
                    layoutParams.topMargin = insetTop;
                    layoutParams.leftMargin = insetLeft;
                    layoutParams.rightMargin = insetRight;
                }
                Context context = delegate.X;
                // The guard view is created once, when a top inset first appears. It starts hidden
                // (8 is GONE), spans the full width (-1), is as tall as the top margin and has
                // gravity 51, which is TOP | LEFT. It is appended to the sub-decor.
                if (insetTop > 0 && delegate.w0 == null) {
                    View view3 = new View(context);
                    delegate.w0 = view3;
                    view3.setVisibility(8);
                    FrameLayout.LayoutParams marginLayoutParams = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    marginLayoutParams.leftMargin = rootLeft;
                    marginLayoutParams.rightMargin = rootRight;
                    delegate.u0.addView(delegate.w0, -1, marginLayoutParams);
                } else {
                    View view4 = delegate.w0;
                    if (view4 != null) {
                        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) view4.getLayoutParams();
                        // An existing guard is only laid out again when its height or side margins
                        // no longer match.
                        if (layoutParams2.height != layoutParams.topMargin || layoutParams2.leftMargin != rootLeft || layoutParams2.rightMargin != rootRight) {
                            layoutParams2.height = layoutParams.topMargin;
                            layoutParams2.leftMargin = rootLeft;
                            layoutParams2.rightMargin = rootRight;
                            delegate.w0.setLayoutParams(layoutParams2);
                        }
                    }
                }
                View view5 = delegate.w0;
                showStatusGuard = view5 != null;
                // The colour is picked only while the guard is not yet visible; flag 8192, the
                // light status bar flag, selects the light-mode colour.
                if (showStatusGuard && view5.getVisibility() != 0) {
                    View view6 = delegate.w0;
                    view6.setBackgroundColor((view6.getWindowSystemUiVisibility() & 8192) != 0
                            ? Z1.a_2.getColor(context, R.color.sesl_action_bar_overlay_statusbar_background_light_mode)
                            : Z1.a_2.getColor(context, R.color.sesl_action_bar_overlay_statusbar_background));
                }
                // Unless B0 is set, a shown guard takes the top inset and newTop becomes 0. A top
                // of 63, for example, becomes 0, and the insets are rebuilt below.
                if (!delegate.B0 && showStatusGuard) {
                    newTop = 0;
                }
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                layoutParamsChanged = true;
            }
            if (layoutParamsChanged) {
                delegate.p0.setLayoutParams(layoutParams);
            }
        }
        View view7 = delegate.w0;
        if (view7 != null) {
            // Runs even when p0 is null or has no margin layout params; showStatusGuard then stays
            // false and the guard is hidden.
            view7.setVisibility(showStatusGuard ? 0 : 8);
        }
        return n2.W_2.j(view, originalTop != newTop ? insets.f(insets.b(), newTop, insets.c(), insets.a()) : insets);
    }
// MultiTypeHolder.java, first-commit lines 496-516
    public f4.e_2 registerLayoutListener(Object windowInfoTrackerInstance, Jd.d_2 clazz, Activity activity, j4.b_2 ps) {
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            f4.d_2 handler = new f4.d_2(clazz, ps);
            // The proxy implements the Consumer loaded from the payload loader, and f4.d_2 handles
            // its calls for clazz and ps.
            Object listenerProxy = Proxy.newProxyInstance((ClassLoader) this.payload, new Class[]{loadConsumerClass()}, handler);
            Object[] objArr = {activity, listenerProxy};
            Class<?> consumerClass = loadConsumerClass();
            // Methods are looked up on the tracker's runtime class and called by reflection, which
            // adds the proxy for this activity.
            Method method = windowInfoTrackerInstance.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, consumerClass);
            method.invoke(windowInfoTrackerInstance, objArr);
            Method removeMethod = windowInfoTrackerInstance.getClass().getMethod("removeWindowLayoutInfoListener", loadConsumerClass());
            // The returned object keeps the remove method, the tracker and the same proxy, so the
            // listener added above can be removed later.
            return new f4.e_2(removeMethod, windowInfoTrackerInstance, listenerProxy);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
// MultiTypeHolder.java, first-commit lines 556-584
    public void resumeAllRequests() {
        A0.e_2 requests = (A0.e_2) this.payload;
        // The loop runs from a to d inclusive. If the range for 0 until g = 3 gives a = 0 and d =
        // 2, entries 0, 1 and 2 are resumed with Unit; if a exceeds d, nothing is resumed.
        Id.e_2 rangeUntil = RangeCoercion.rangeUntil(0, requests.g);
        int i = rangeUntil.a;
        int i2 = rangeUntil.d;
        if (i <= i2) {
            while (true) {
                ((b0.g_2) requests.a[i]).b.resumeWith(Unit.INSTANCE);
                if (i == i2) {
                    break;
                }
                i++;
            }
        }
        // h() is called only after every entry in the range has been resumed.
        requests.h();
    }

    @Override
    public C_2 get(int i) {
        // Indexes the kind-0 D_2 array; an index outside 0 to count - 1 throws
        // ArrayIndexOutOfBoundsException.
        return ((D_2[]) this.payload)[i];
    }
// MultiTypeHolder.java, first-commit lines 770-789
    @Override
    public void o(Object listener) {
        ((Y6.c_2) listener).j((Z6.a0_2) this.payload);
    }

    @Override
    public boolean r(m.k_2 menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void s() {
    }

    @Override
    public p5.q_2 n(p5.w_2 factory) {
        // The factory argument is not used; the result is built from the payload Resources and the
        // shared B_2.b.
        app.account.B_2 b2 = app.account.B_2.b;
        Resources resources = (Resources) this.payload;
        return new p5.c_2(resources, b2);
    }
// MultiTypeHolder.java, first-commit line 795
    @Override
// MultiTypeHolder.java, first-commit lines 808-823
    @Override
    public String toString() {
        int i = this.kind;
        // Only kind 20 gets its own text, which wraps the ContentInfo; every other kind uses
        // Object.toString.
        if (i == 20) {
            return "ContentInfoCompat{" + this.payload + "}";
        }
        return super.toString();
    }

    /**
     * Kind 11; the two int arguments are not stored.
     */
    public MultiTypeHolder(g9.c_2 owner, int i, int i2) {
        this.kind = 11;
        this.payload = owner;
    }
// MultiTypeHolder.java, first-commit lines 830-834
    public MultiTypeHolder(ClassLoader classLoader) {
        this.kind = 9;
        // A null loader throws before the payload is set.
        Intrinsics.checkNotNullParameter(classLoader, "loader");
        this.payload = classLoader;
    }
// MultiTypeHolder.java, first-commit lines 846-857
            case 14:
                /**
                 * Each listed kind gets a new empty payload. Any other kind gets an A0.e_2 over a
                 * 16-slot b0.g_2 array, the type that cancelRequests and resumeAllRequests read.
                 */
                this.payload = new N.h_2();
                return;
            case 21:
                this.payload = new ArrayDeque();
                return;
            case 23:
                this.payload = new p5.n_2(500L);
                return;
            default:
                this.payload = new A0.e_2(new b0.g_2[16]);
                return;
// MultiTypeHolder.java, first-commit lines 861-906
    public MultiTypeHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 22;
        // API 25 and up stores a p2.f_2; older versions store a w4.k_2 with the same three
        // arguments plus 13.
        if (Build.VERSION.SDK_INT >= 25) {
            this.payload = new p2.f_2(uri, clipDescription, uri2);
        } else {
            this.payload = new w4.k_2(uri, clipDescription, uri2, 13);
        }
    }

    public MultiTypeHolder(Ac.u_2 source) {
        this.kind = 10;
        this.payload = new ff.i(source, Be.a_2.a);
    }

    public MultiTypeHolder(ContentInfo contentInfo) {
        this.kind = 20;
        // getClass() throws NullPointerException on a null contentInfo before it is stored.
        contentInfo.getClass();
        this.payload = (ContentInfo) contentInfo;
    }

    public MultiTypeHolder(float f, float f2, s_2 values) {
        this.kind = 0;
        // Builds one D_2 per value index, each from f, f2 and that value; a count of 3, for
        // example, fills specs[0] to specs[2].
        int count = values.b();
        D_2[] specs = new D_2[count];
        for (int i = 0; i < count; i++) {
            specs[i] = new D_2(f, f2, values.a(i));
        }
        this.payload = specs;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...), since the method never
        // returns.
        throw (T) thrown;
    }

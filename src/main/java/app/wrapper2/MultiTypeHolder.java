package app.wrapper2;

import androidx.core.content.ContextCompat;
import account.TPAGroup;
import account.TPAGroupWithSecrets;

import app.auth.flow.AppShortcuts;
import app.callbacks2.ActivityResultListener;
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;
import app.callbacks2.ErrorListener;
import app.callbacks2.IamAuthListener;
import app.callbacks2.PairListener;
import app.databinding.LoginFormBaseBinding;
import app.databinding.SecretFormBinding;
import app.databinding.VaultListBinding;
import app.dialogs.AutoDismissDialogFragment;
import app.imaging.ProfileCropHolder;
import app.maps.ThemeAdapter;
import app.model.TaggedWrapper;
import app.model3.GroupModified;
import app.notification.ViewUtilsKt;
import app.oauth.ActivityCallback;
import app.oauth.OAuthAction;
import app.paywall.ImmutableLists;
import app.paywall.RangeCoercion;
import app.paywall.TextBindingAdapter;
import app.photo.BitmapTarget;
import app.photo.PhotoCallback;
import app.photo.PhotoError;
import app.prefs.PrefsHelper;
import app.secret.TpaSecretHelper;
import app.settings.ProfilePicCallback;
import app.tpa.FolderNameDialogFragment;
import app.tpa.GroupMemberPickerFragment;
import app.tpa.GroupViewModel;
import app.tpa.TpaFragment;
import app.vault2.SecretEditorViewModel;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.EditProfilePicActivity;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.ProfileCropActivity;
import com.zoho.sdk.vault.util.VaultActionFunction;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import M6.D2_2;

import Y.C_2;
import Y.D_2;
import Y.s_2;
import Y.t_2;

import app.vault.callbacks.G0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import n.i1;
import n.j1_2;

import okhttp3.Headers;

/**
 * The meaning of payload depends on kind, and every method casts payload to the type its
 * constructor stored, so calling a method meant for another kind fails with ClassCastException.
 * Examples: 0 holds a D_2 array, 7 a CopyOnWriteArrayList of WeakReferences, 9 a ClassLoader, 20 a
 * ContentInfo.
 */
public final class MultiTypeHolder implements t_2, K2.d_2, h6.l_2, h6.o_2, X6.h_2, n2.w_2, m.i, i7.a_2, ActivityResultListener, n.m_2, n2.f_2, p5.r_2, BiometricCallback, ErrorListener, IamAuthListener, PairListener {
    public final int kind;
    /**
     * Not final: captureCameraPhoto replaces it with the Uri it inserted, so it can be read once
     * the camera result arrives.
     */
    public Object payload;

    public MultiTypeHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * payload must be the ClassLoader from the kind-9 constructor. Loading Consumer through it
     * gives the class the tracker's method signatures use.
     */
    public Class<?> loadConsumerClass() throws ClassNotFoundException {
        Class<?> loadClass = ((ClassLoader) this.payload).loadClass("java.util.function.Consumer");
        Intrinsics.checkNotNullExpressionValue(loadClass, "loadClass(...)");
        return loadClass;
    }

    @Override
    public void g(m.k_2 menu) {
        h.G_2 g2 = (h.G_2) this.payload;
        if (g2.a.a.p()) {
            g2.b.onPanelClosed(108, menu);
        } else if (g2.b.onPreparePanel(0, null, menu)) {
            g2.b.onMenuOpened(108, menu);
        }
    }

    /**
     * The parcel must be written in the order the remote side reads it: the interface token, the
     * non-null marker 1, the request, then the callback binder.
     */
    @Override
    public void F(Object clientObject, Object taskSource) {
        try {
            d6.f_2 client = (d6.f_2) clientObject;
            X6.i completionSource = (X6.i) taskSource;
            c6.a_2 request = (c6.a_2) this.payload;
            d6.d_2 callback = new d6.d_2(completionSource);
            d6.a_2 service = (d6.a_2) ((d6.c_2) client.r());
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
            int i = C6.b_2.a;
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                service.c.transact(4, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels are returned to the pool even when transact or readException
                // throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // The original Throwable, checked or not, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null uri reports PHOTO_URL_FAILED with a fresh trace and starts nothing. Otherwise the uri
     * goes to the crop screen as a string extra, and the result returns under request code i.
     */
    public static final void launchProfileCrop(EditProfilePicActivity activity, Uri uri, int i, ProfilePicCallback callback) {
        Intent intent;
        if (uri != null) {
            intent = new Intent(activity, ProfileCropActivity.class);
            intent.putExtra("imageUrl", uri.toString());
        } else {
            PhotoError photoError = PhotoError.PHOTO_URL_FAILED;
            photoError.setTrace(new Exception(photoError.getName()));
            callback.onFailure(photoError);
            intent = null;
        }
        if (intent != null) {
            activity.startActivityForResult(intent, i);
        }
    }

    public void removeListener(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "t");
        kotlin.collections.CollectionsKt.removeAll((CopyOnWriteArrayList) this.payload, new G0_2(obj, 7));
    }

    /**
     * A listener is added only if no live reference already points to an equal object. Cleared
     * references are left in place here.
     */
    public void addWeakListener(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "t");
        boolean z;
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.payload;
        Iterator it = copyOnWriteArrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                z = false;
                break;
            } else if (Intrinsics.areEqual(((WeakReference) it.next()).get(), obj)) {
                z = true;
                break;
            }
        }
        if (!z) {
            copyOnWriteArrayList.add(new WeakReference(obj));
        }
    }

    /**
     * The continuations are copied out first, so the loop does not read requests.g while
     * cancellation changes it. Afterwards the count is expected to be 0.
     */
    public void cancelRequests(CancellationException cancellationException) {
        boolean z;
        A0.e_2 requests = (A0.e_2) this.payload;
        int i = requests.g;
        Ee.j[] continuations = new Ee.j[i];
        for (int i2 = 0; i2 < i; i2++) {
            continuations[i2] = ((b0.g_2) requests.a[i2]).b;
        }
        int length = continuations.length;
        for (int i3 = 0; i3 < length; i3++) {
            continuations[i3].a(cancellationException);
        }
        if (requests.g != 0) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            d0.a_2.c("uncancelled requests present");
        }
    }

    /**
     * Any failure, including a missing camera app, is reported as PHOTO_FETCH_FAILED instead of
     * thrown.
     */
    public void captureCameraPhoto(Activity activity, ProfilePicCallback callback) {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", "sso-profile-picture.jpg");
            contentValues.put("description", "Image capture by camera");
            // The inserted Uri is both the capture target and the value kept in payload. It
            // overwrites whatever payload held before.
            this.payload = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra("output", (Uri) this.payload);
            activity.startActivityForResult(intent, 8001);
        } catch (Exception e) {
            PhotoError photoError = PhotoError.PHOTO_FETCH_FAILED;
            photoError.setTrace(e);
            callback.onFailure(photoError);
        }
    }

    public static final void pickPhotoFromGallery(Activity activity, ProfilePicCallback callback) {
        try {
            activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 8003);
        } catch (Exception e) {
            PhotoError photoError = PhotoError.PHOTO_FETCH_FAILED;
            photoError.setTrace(e);
            callback.onFailure(photoError);
        }
    }

    @Override
    public X6.n_2 b(Object result) {
        List list = (List) result;
        return D2_2.e(list);
    }

    @Override
    public int d() {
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
        // The original top is kept so that new insets are built only when the top actually
        // changes.
        int originalTop = insets.d();
        h.y delegate = (h.y) this.payload;
        int newTop = insets.d();
        View view2 = delegate.p0;
        boolean showStatusGuard = false;
        if (view2 != null && (view2.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.p0.getLayoutParams();
            boolean layoutParamsChanged = false;
            if (delegate.p0.isShown()) {
                // Both Rects are allocated once and reused on every later insets pass.
                if (delegate.W0 == null) {
                    delegate.W0 = new Rect();
                    delegate.X0 = new Rect();
                }
                Rect rect = delegate.W0;
                Rect rect2 = delegate.X0;
                rect.set(insets.b(), insets.d(), insets.c(), insets.a());
                ViewGroup subDecor = delegate.u0;
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean lookedUp = j1_2.a;
                    i1.a(subDecor, rect, rect2);
                } else {
                    // The hidden View.computeFitSystemWindows is looked up once by reflection
                    if (!j1_2.a) {
                        j1_2.a = true;
                        try {
                            j1_2.b = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!j1_2.b.isAccessible()) {
                                j1_2.b.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                        }
                    }
                    // The lookup runs at most once, because the flag is set before it. If the
                    // method is missing, b stays null and every later call skips the fit. Errors
                    // from invoke are swallowed, so rect keeps the raw insets.
                    Method fitMethod = j1_2.b;
                    if (fitMethod != null) {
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
                int rootLeft = rootInsets == null ? 0 : rootInsets.b();
                int rootRight = rootInsets == null ? 0 : rootInsets.c();
                // Margins are written only when they differ, so setLayoutParams, and the relayout
                // it causes, happens only on change.
                if (layoutParams.topMargin != insetTop || layoutParams.leftMargin != insetLeft || layoutParams.rightMargin != insetRight) {
                    layoutParamsChanged = true;
                    layoutParams.topMargin = insetTop;
                    layoutParams.leftMargin = insetLeft;
                    layoutParams.rightMargin = insetRight;
                }
                Context context = delegate.X;
                // The guard view is created on the first positive top inset, starts GONE and is
                // sized to the top margin. Later passes only resize it when height or side margins
                // changed.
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
                // The colour is picked only while the guard is not yet VISIBLE. When bit 8192 of
                // the window UI flags is set, the light-mode overlay colour is used.
                if (showStatusGuard && view5.getVisibility() != 0) {
                    View view6 = delegate.w0;
                    view6.setBackgroundColor((view6.getWindowSystemUiVisibility() & 8192) != 0
                            ? ContextCompat.getColor(context, R.color.sesl_action_bar_overlay_statusbar_background_light_mode)
                            : ContextCompat.getColor(context, R.color.sesl_action_bar_overlay_statusbar_background));
                }
                // When B0 is false and a guard exists, the top inset is consumed so views below do
                // not pad for it again.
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
            view7.setVisibility(showStatusGuard ? 0 : 8);
        }
        // Example: a top inset of 63 with a guard and B0 false is forwarded with top 0. If nothing
        // changed, the original insets object is passed on.
        return n2.W_2.j(view, originalTop != newTop ? insets.f(insets.b(), newTop, insets.c(), insets.a()) : insets);
    }

    /**
     * The two branches differ only in the transformation list, the listener type and the
     * BitmapTarget mode (0 with a transformation, 1 without).
     */
    public static final K4.h_2 buildHttpRequest(Context context, M3.g_2 item, HashMap<String, String> requestHeaders, PhotoCallback photoCallback, String fileName, N4.a_2 transformation, boolean z) {
        String str = item.d;
        K4.h_2 requestBuilder = null;
        if (transformation != null) {
            K4.h_2 builder = new K4.h_2(context);
            builder.c = str;
            builder.h = ImmutableLists.copyOf(kotlin.collections.ArraysKt.toList(new N4.a_2[]{transformation}));
            ProfileCropHolder profileCropHolder = ProfileCropHolder.DEFAULT;
            builder.m = profileCropHolder.memoryPolicy;
            builder.n = profileCropHolder.diskPolicy;
            builder.o = profileCropHolder.networkPolicy;
            builder.f = new I4.b_2(fileName);
            builder.g = fileName;
            builder.e = new TaggedWrapper(photoCallback, 14);
            builder.d = new BitmapTarget(photoCallback, z, 0);
            builder.u = null;
            builder.v = null;
            builder.w = null;
            requestBuilder = builder;
        } else {
            K4.h_2 builder = new K4.h_2(context);
            builder.c = str;
            ProfileCropHolder profileCropHolder2 = ProfileCropHolder.DEFAULT;
            builder.m = profileCropHolder2.memoryPolicy;
            builder.n = profileCropHolder2.diskPolicy;
            builder.o = profileCropHolder2.networkPolicy;
            builder.f = new I4.b_2(fileName);
            builder.g = fileName;
            builder.e = new ThemeAdapter(photoCallback);
            builder.d = new BitmapTarget(photoCallback, z, 1);
            builder.u = null;
            builder.v = null;
            builder.w = null;
            requestBuilder = builder;
        }
        Iterator<Map.Entry<String, String>> it = requestHeaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> next = it.next();
            // The header builder is created lazily, so an empty map leaves requestBuilder.i null.
            // add appends and does not replace a header of the same name.
            Headers.Builder headers = requestBuilder.i;
            if (headers == null) {
                headers = new Headers.Builder();
                requestBuilder.i = headers;
            }
            headers.add(next.getKey(), next.getValue());
        }
        return requestBuilder;
    }

    /**
     * The loader keeps every connection-spec field except the third, which is forced to false.
     */
    public static final void initNetworkClient(Context context, K4.h_2 request) {
        B4.f_2 loaderBuilder = new B4.f_2(context);
        P4.j connectionSpec = loaderBuilder.c;
        loaderBuilder.c = new P4.j(connectionSpec.a, connectionSpec.b, false, connectionSpec.d, connectionSpec.e);
        B4.l_2 loader = loaderBuilder.a();
        // Each call builds a new loader and replaces the one stored in B4.a_2.b. The store is done
        // under that class's lock, and the request is then run on the new loader.
        synchronized (B4.a_2.class) {
            B4.a_2.b = loader;
        }
        loader.b(request.a());
    }

    /**
     * The proxy, the add lookup and the remove lookup all use the Consumer class from that same
     * loader, because getMethod matches parameter types exactly.
     */
    public f4.e_2 registerLayoutListener(Object windowInfoTrackerInstance, kotlin.reflect.KClass clazz, Activity activity, j4.b_2 ps) {
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            f4.d_2 handler = new f4.d_2(clazz, ps);
            Object listenerProxy = Proxy.newProxyInstance((ClassLoader) this.payload, new Class[]{loadConsumerClass()}, handler);
            Object[] objArr = {activity, listenerProxy};
            Class<?> consumerClass = loadConsumerClass();
            Method method = windowInfoTrackerInstance.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, consumerClass);
            method.invoke(windowInfoTrackerInstance, objArr);
            Method removeMethod = windowInfoTrackerInstance.getClass().getMethod("removeWindowLayoutInfoListener", loadConsumerClass());
            // The result keeps the remove method, the tracker and the same proxy instance, so the
            // listener that was added is the one removed later.
            return new f4.e_2(removeMethod, windowInfoTrackerInstance, listenerProxy);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the referents still alive, in insertion order. Cleared entries are skipped but not
     * removed.
     */
    public ArrayList resolveListeners() {
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.payload;
        ArrayList arrayList = new ArrayList();
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            Object obj = ((WeakReference) it.next()).get();
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Scans from the end, so the most recently added live listener wins. Returns null for an empty
     * list or when every reference is cleared.
     */
    public Object getLastListener() {
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.payload;
        kotlin.collections.CollectionsKt.removeAll(copyOnWriteArrayList, VaultActionFunction.weakRefCleared);
        ListIterator listIterator = copyOnWriteArrayList.listIterator(copyOnWriteArrayList.size());
        while (listIterator.hasPrevious()) {
            Object previous = listIterator.previous();
            if (((WeakReference) previous).get() != null) {
                Reference reference = (WeakReference) previous;
                if (reference != null) {
                    return reference.get();
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Resumes every pending request with Unit, from index a through d inclusive. The loop is
     * skipped when a > d.
     */
    public void resumeAllRequests() {
        A0.e_2 requests = (A0.e_2) this.payload;
        kotlin.ranges.IntProgression rangeUntil = RangeCoercion.rangeUntil(0, requests.g);
        int i = rangeUntil.getFirst();
        int i2 = rangeUntil.getLast();
        if (i <= i2) {
            while (true) {
                ((b0.g_2) requests.a[i]).b.resumeWith(Unit.INSTANCE);
                if (i == i2) {
                    break;
                }
                i++;
            }
        }
        requests.h();
    }

    /**
     * An index outside the array built by the kind-0 constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public C_2 get(int i) {
        return ((D_2[]) this.payload)[i];
    }

    /**
     * Creates a folder named str. Its id is the current time in milliseconds, and its parent id is
     * the first group's id, or "-1" when the list is empty or that id is null.
     */
    @Override
    public void onMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "folder");
        TpaFragment tpaFragment = (TpaFragment) this.payload;
        GroupViewModel groupViewModel = tpaFragment.authenticatorFragmentViewModel;
        if (groupViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragmentViewModel");
            throw null;
        }
        ArrayList arrayList = groupViewModel.groups;
        TPAGroup firstGroup = null;
        TPAGroupWithSecrets firstGroupWithSecrets = (TPAGroupWithSecrets) od.n_2.M(0, arrayList);
        if (firstGroupWithSecrets != null) {
            firstGroup = firstGroupWithSecrets.group;
        }
        String groupId = firstGroup != null ? firstGroup.getGroupId() : null;
        if (groupId == null) {
            groupId = "-1";
        }
        String valueOf = String.valueOf(System.currentTimeMillis());
        Context context = LannoVoApplication.appContext;
        String zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        if (zuid == null) {
            zuid = "";
        }
        TPAGroup newGroup = new TPAGroup(valueOf, groupId);
        newGroup.maxRetries = 1;
        newGroup.setGroupName(str);
        newGroup.setZuid(zuid);
        // Example: a first group with pageSize 100 gives the new group 99. With no first group it
        // gets 100.
        newGroup.pageSize = firstGroup != null ? firstGroup.pageSize - 1 : 100;
        // The new group goes in at index 0 in memory, is saved, and gets an "add" modification
        // record before any UI update.
        arrayList.add(0, new TPAGroupWithSecrets(newGroup, new ArrayList()));
        LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
        LannoVoDbHelper.saveTpaGroup(newGroup);
        LannoVoDbHelper.saveTpaAuthItem(new GroupModified(newGroup.uniqueId, "add", System.currentTimeMillis(), 0L, null, 56));
        String currentZuid = TpaSecretHelper.getAppContext().getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        // If a secret exists for the current user, the member picker opens and skipResumeRefresh
        // is set before it is committed. Otherwise the list shows the new row at position 0 and
        // scrolls to it.
        if (LannoVoDbHelper.findTpaSecretByZuid(currentZuid != null ? currentZuid : "") != null) {
            androidx.fragment.app.FragmentTransaction beginTransaction = ViewUtilsKt.beginTransaction(tpaFragment);
            tpaFragment.skipResumeRefresh = true;
            GroupMemberPickerFragment groupMemberPickerFragment = new GroupMemberPickerFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("GROUP_NEW_ADD", newGroup);
            groupMemberPickerFragment.setArguments(bundle);
            groupMemberPickerFragment.group = newGroup;
            beginTransaction.add(R.id.content, groupMemberPickerFragment, null);
            beginTransaction.addToBackStack(null);
            beginTransaction.commit();
        } else {
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = tpaFragment.authenticatorListAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("authenticatorListAdapter");
                throw null;
            }
            adapter.notifyItemInserted(0);
            VaultListBinding vaultListBinding = tpaFragment.binding;
            if (vaultListBinding != null) {
                vaultListBinding.recyclerView.m0(0);
                Toast.makeText(tpaFragment.requireContext(), tpaFragment.getString(R.string.tpa_group_create_success, str), 0).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Runs on both paths.
        tpaFragment.onGroupsChanged();
    }

    /**
     * Both callbacks log and report success whatever the action type or intent.
     */
    @Override
    public void onNewIntent(OAuthAction oAuthAction, Intent intent) {
        Intrinsics.checkNotNullParameter(oAuthAction, "type");
        AppShortcuts.appendFeedbackLog("Mig:Dev update: LSync Thump");
        ((ActivityCallback) this.payload).onSuccess();
    }

    @Override
    public void onActivityResult(OAuthAction oAuthAction, String str, Intent intent) {
        Intrinsics.checkNotNullParameter(oAuthAction, "type");
        AppShortcuts.appendFeedbackLog("Mig:Dev update: LSync down ".concat(str));
        ((ActivityCallback) this.payload).onSuccess();
    }

    @Override
    public void onAuthenticationFailed() {
    }

    @Override
    public void onAppLocked() {
        ((AppLockActivity) this.payload).enableAppLockFromBanner();
    }

    @Override
    public void onAppUnlocked() {
        ((AppLockActivity) this.payload).enableAppLockFromBanner();
    }

    @Override
    public void onDataReset() {
    }

    /**
     * Showing is skipped while the dialog is already added, because adding the same fragment twice
     * throws.
     */
    @Override
    public void onCancelled() {
        GuestUserSync2FAActivity guestUserSync2FAActivity = (GuestUserSync2FAActivity) this.payload;
        if (guestUserSync2FAActivity.loadingDialog.isAdded()) {
            return;
        }
        AutoDismissDialogFragment autoDismissDialogFragment = guestUserSync2FAActivity.loadingDialog;
        androidx.fragment.app.FragmentManager supportFragmentManager = guestUserSync2FAActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        autoDismissDialogFragment.show(supportFragmentManager, "GU_LOADING_DIALOG");
    }

    /**
     * The loading dialog is dismissed allowing state loss, so this also works after state is
     * saved, and before the failure dialog is shown.
     */
    @Override
    public void onError(String str, IAMErrorCodes iamErrorCodes) {
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(iamErrorCodes, "iamErrorCodes");
        iamErrorCodes.getDescription();
        AppShortcuts.appendFeedbackLog("GU Secure SignIn => SignUp failure with message : " + str + " and error code : " + iamErrorCodes.getDescription());
        GuestUserSync2FAActivity guestUserSync2FAActivity = (GuestUserSync2FAActivity) this.payload;
        if (guestUserSync2FAActivity.loadingDialog.isVisible()) {
            guestUserSync2FAActivity.loadingDialog.dismissAllowingStateLoss();
        }
        AppShortcuts.showLoginFailureDialog(guestUserSync2FAActivity, iamErrorCodes);
    }

    @Override
    public void onHide() {
        FolderNameDialogFragment folderNameDialogFragment = (FolderNameDialogFragment) this.payload;
        folderNameDialogFragment.dismiss();
        Intent intent = new Intent(folderNameDialogFragment.requireActivity(), GuestUserSync2FAActivity.class);
        intent.addFlags(805306368);
        folderNameDialogFragment.startActivity(intent);
    }

    /**
     * The dialog is dismissed and the flow state reset before signInCompleted is set and the
     * indicators are refreshed.
     */
    @Override
    public void onStarted() {
        GuestUserSync2FAActivity guestUserSync2FAActivity = (GuestUserSync2FAActivity) this.payload;
        if (guestUserSync2FAActivity.loadingDialog.isVisible()) {
            guestUserSync2FAActivity.loadingDialog.dismissAllowingStateLoss();
        }
        GuestUserSync2FAActivity.resetGuestFlowState(guestUserSync2FAActivity);
        guestUserSync2FAActivity.signInCompleted = true;
        guestUserSync2FAActivity.updateIndicatorColors();
        // Only when fromGuSignIn is 1: the per-user flag "reminder_push_zero_day" plus the zuid
        // (for example zuid 123 gives "reminder_push_zero_day123") is set to false, then landing
        // opens and step two is skipped.
        if (guestUserSync2FAActivity.fromGuSignIn == 1) {
            SharedPreferences prefs = PrefsHelper.getPrefs(guestUserSync2FAActivity);
            Context context = LannoVoApplication.appContext;
            String zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
            if (zuid == null) {
                zuid = "";
            }
            PrefsHelper.putPref(prefs, "reminder_push_zero_day".concat(zuid), Boolean.FALSE);
            guestUserSync2FAActivity.navigateToLanding(false);
            return;
        }
        guestUserSync2FAActivity.showStepTwo();
    }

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
        app.account.B_2 b2 = app.account.B_2.b;
        Resources resources = (Resources) this.payload;
        return new p5.c_2(resources, b2);
    }

    /**
     * The binding is read through its base type. If the view model or selectedSecretType is
     * missing, the password text is dropped without error.
     */
    @Override
    public void updateTitle() {
        LoginFormBaseBinding loginFormBaseBinding = (SecretFormBinding) this.payload;
        String textString = TextBindingAdapter.getTextString(loginFormBaseBinding.passwordInput);
        SecretEditorViewModel secretEditorViewModel = loginFormBaseBinding.viewModel;
        if (secretEditorViewModel != null) {
            androidx.lifecycle.LiveData selectedSecretType = secretEditorViewModel.selectedSecretType;
            if (selectedSecretType != null) {
                selectedSecretType.setValue(textString);
            }
        }
    }

    /**
     * Only kind 20 prints its ContentInfo. Every other kind uses the default identity string.
     */
    @Override
    public String toString() {
        int i = this.kind;
        if (i == 20) {
            return "ContentInfoCompat{" + this.payload + "}";
        }
        return super.toString();
    }

    public MultiTypeHolder(g9.c_2 owner, int i, int i2) {
        this.kind = 11;
        this.payload = owner;
    }

    public MultiTypeHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public MultiTypeHolder(ClassLoader classLoader) {
        this.kind = 9;
        Intrinsics.checkNotNullParameter(classLoader, "loader");
        this.payload = classLoader;
    }

    /**
     * Kinds 7, 14, 21 and 23 get their own empty container. Any other kind starts with an A0.e_2
     * backed by a 16-slot array.
     */
    public MultiTypeHolder(int i) {
        this.kind = i;
        switch (i) {
            case 7:
                this.payload = new CopyOnWriteArrayList();
                return;
            case 14:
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
        }
    }

    /**
     * From API 25 the p2.f_2 form is used; older releases get the w4.k_2 form.
     */
    public MultiTypeHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 22;
        if (Build.VERSION.SDK_INT >= 25) {
            this.payload = new p2.f_2(uri, clipDescription, uri2);
        } else {
            this.payload = new w4.k_2(uri, clipDescription, uri2, 13);
        }
    }

    public MultiTypeHolder(Ac.u_2 source) {
        this.kind = 10;
        this.payload = new ff.i(source, kotlin.text.Charsets.UTF_8);
    }

    /**
     * getClass() makes a null contentInfo fail here instead of in a later accessor.
     */
    public MultiTypeHolder(ContentInfo contentInfo) {
        this.kind = 20;
        contentInfo.getClass();
        this.payload = (ContentInfo) contentInfo;
    }

    /**
     * Builds one D_2 per value, each sharing f and f2. With values.b() == 3, specs[0..2] are
     * filled from values.a(0..2), and get(i) indexes this array.
     */
    public MultiTypeHolder(float f, float f2, s_2 values) {
        this.kind = 0;
        int count = values.b();
        D_2[] specs = new D_2[count];
        for (int i = 0; i < count; i++) {
            specs[i] = new D_2(f, f2, values.a(i));
        }
        this.payload = specs;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is wrapped. The RuntimeException return type only lets
        // callers write "throw".
        throw (T) thrown;
    }
}

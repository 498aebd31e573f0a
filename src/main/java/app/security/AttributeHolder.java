package app.security;

import app.maps.ThemeAdapter;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import app.login.LoginHelper;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import bitmap.BitmapHandle;
import bitmaps.BitmapBytesTranscoder;
import bytes.Bytes;
import app.callbacks2.MapResultListener;
import app.callbacks2.PairListener;
import app.callbacks2.ResponseCallback;
import clock.WallClock;
import codec.Base64Codec;
import codec.BaseCodec;
import kotlin.collections.ArraysKt;
import common.BitmapConfigs;
import common.ChildBucket;
import common.Dimension;
import app.paywall.DrawableLoader;
import di.executor.ExecutorProvider;
import androidx.core.content.ContextCompat;
import device.KeyLoader;
import app.verification2.CallbackAdapter;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import engine.ResourceHandle;
import app.paywall.HashUtils;
import fab.FallbackSize;
import fonts.FontLoader;
import futures.CancellationFuture;
import futures.Completer;
import futures.CompleterResolver;
import gif.AnimatedGifDrawable;
import graphics.DrawCanvas;
import hardware.FixedHardwareBitmapService;
import app.paywall.BitmapUtils;
import imaging.HardwareBitmapService;
import imaging.HardwareBlocklist;
import imaging.LimitedHardwareBitmapService;
import imaging.RequestUtils;
import imaging.SystemCallbacks;
import init.InitializerProvider;
import inject.InstanceProvider;
import androidx.compose.foundation.text.KeyboardActions;
import kotlin.jvm.internal.Intrinsics;
import lang.ObjectRef;
import loader.ImageLoader;
import mac.AesCmacKey;
import mac.AesCmacParameters;
import mac.Variant;
import model.AppUser;
import com.zoho.accounts.lannovo.v2.model.DeviceRegistration;
import com.zoho.accounts.lannovo.v2.model.DeviceRegistrationInfo;
import app.model2.EnableTpSecret;
import app.model2.SyncTpSecret;
import app.dispatch3.TaskDispatcher;
import nodes.NodeHost;
import app.oauth.OAuthAction;
import options.TranscodeOptions;
import app.zennonix.stats.EntityInsertAdapter;
import pool.BitmapPool;
import registration.DeviceRegistrationCallback;
import request.CachePolicy;
import app.api.ErrorResult;
import request.ImageRequest;
import request.NullRequestDataException;
import request.RequestOptions;
import room.DatabaseRoot;
import runtime.EventRuntime;
import scheduler.EventScheduler;
import scheduling.CancelTask;
import scheduling.DirectExecutor;
import scheduling.ScheduledFutureTask;
import screens.ScreenIdList;
import secret.SecretBytes;
import app.secret.TpaSecretHelper;
import app.settings.TpaDeleteResultCallback;
import size.Scale;
import size.Size;
import size.UndefinedDimension;
import sizing.WrapContentSize;
import store.ScreenItemStore;
import target.Target;
import target.ViewTarget;
import kotlin.text.Charsets;
import app.db.query.Strings;
import timing.UptimeClock;
import transcode.GifBytesTranscoder;
import transcode.Transcoder;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import upload.EventUploader;
import upload.WorkInitializer;
import app.notification.ViewUtilsKt;
import widget.DrawableManager;
import widget.FontCallback;
import widget.UploaderProvider;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import retrofit2.Call;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * One object serves several unrelated roles. The constructor fixes `variant`, and every method
 * casts `host`, `value` and `state` to the types that role stored. Calling a method meant for
 * another role fails with a ClassCastException.
 */
public class AttributeHolder implements FrameThread, CompleterResolver, InstanceProvider, MapResultListener, PairListener, ScreenItemStore, Transcoder {
    // Selects which of the shared roles this holder plays; the three slots below hold that role's state.
    public final int variant;
    public Object host;
    public Object value;
    public Object state;

    public AttributeHolder(int variant) {
        this.variant = variant;
    }

    /**
     * Non-hardware configs always pass. A hardware config is rejected when the request forbids it,
     * or when the target view is attached to a window that is not hardware accelerated. A view
     * that is not yet attached passes.
     */
    public static boolean isHardwareCompatible(ImageRequest request, Bitmap.Config config) {
        if (!BitmapConfigs.isHardware(config)) {
            return true;
        }
        if (!request.allowHardware) {
            return false;
        }
        Target target = request.target;
        if (target instanceof ViewTarget) {
            View view = ((ViewTarget) target).view;
            if (view.isAttachedToWindow() && !view.isHardwareAccelerated()) {
                return false;
            }
        }
        return true;
    }

    public static AttributeHolder obtainStyledAttributes(Context context, AttributeSet set, int[] attrs) {
        return new AttributeHolder(context, context.obtainStyledAttributes(set, attrs));
    }

    public static AttributeHolder obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new AttributeHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /**
     * A NullRequestDataException prefers the fallback drawable and uses the error drawable only
     * when no fallback resolves. Every other throwable goes straight to the error drawable. The
     * placeholder may still be null.
     */
    public static ErrorResult createErrorResult(ImageRequest request, Throwable throwable) {
        Drawable placeholder;
        if (throwable instanceof NullRequestDataException) {
            request.defaults.getClass();
            placeholder = RequestUtils.getDrawableCompat(request, request.fallbackDrawable, request.fallbackResId);
            if (placeholder == null) {
                request.defaults.getClass();
                placeholder = RequestUtils.getDrawableCompat(request, request.errorDrawable, request.errorResId);
            }
        } else {
            request.defaults.getClass();
            placeholder = RequestUtils.getDrawableCompat(request, request.errorDrawable, request.errorResId);
        }
        return new ErrorResult(placeholder, request, throwable);
    }

    /**
     * Arguments arrive as state, host, value, which differs from the slot order of the next
     * constructor.
     */
    public AttributeHolder(Object state, Object host, Object value, int variant) {
        this.variant = variant;
        this.state = state;
        this.host = host;
        this.value = value;
    }

    /**
     * The boolean is never read. It only gives this host, value, state order its own signature
     * apart from the state-first constructor.
     */
    public AttributeHolder(Object host, Object value, Object state, int variant, boolean unused) {
        this.variant = variant;
        this.host = host;
        this.value = value;
        this.state = state;
    }

    /**
     * `value` and `state` start on the same empty head node. `value` stays on that head, which
     * toString skips, and `state` follows the tail as addValue appends.
     */
    public AttributeHolder(String className) {
        this.variant = 7;
        this.state = this.value = new FieldNode(7);
        this.host = className;
    }

    /**
     * Below API 26, or on a blocklisted device, hardware bitmaps get
     * FixedHardwareBitmapService(false, false). API 26 and 27 get the limited service, and 28 and
     * above get FixedHardwareBitmapService(true, false).
     */
    public AttributeHolder(ImageLoader imageLoader, SystemCallbacks systemCallbacks) {
        this.variant = 3;
        this.host = imageLoader;
        this.value = systemCallbacks;
        int sdkInt = Build.VERSION.SDK_INT;
        Object hardwareBitmapService;
        if (sdkInt >= 26) {
            if (!HardwareBlocklist.DEVICE_BLOCKED) {
                hardwareBitmapService = sdkInt != 26 && sdkInt != 27 ? new FixedHardwareBitmapService(true, false) : new LimitedHardwareBitmapService();
                this.state = hardwareBitmapService;
                return;
            }
        }
        hardwareBitmapService = new FixedHardwareBitmapService(false, false);
        this.state = hardwareBitmapService;
    }

    public AttributeHolder(NodeHost nodeHost) {
        this.variant = 11;
        this.host = nodeHost;
    }

    /**
     * Only the DAO in `value` and the writer in `state` are kept. fetchItems and
     * deleteRemovedItemsFromDB use them.
     */
    public AttributeHolder(VaultDatabase_Impl vaultDatabase_Impl) {
        this.variant = 0;
        this.host = vaultDatabase_Impl;
        new EntityInsertAdapter(vaultDatabase_Impl, 29);
        this.value = new EntryDao(vaultDatabase_Impl, 0);
        new EntryWriter(vaultDatabase_Impl, 3);
        this.state = new EntryWriter(vaultDatabase_Impl, 4);
        new DaoFactory2(vaultDatabase_Impl, 18);
    }

    /**
     * `value` records a hidden flag per raw child offset. `state` lists the hidden views
     * themselves. The two must change together.
     */
    public AttributeHolder(androidx.recyclerview.widget.Q callback) {
        this.variant = 9;
        this.host = callback;
        this.value = new ChildBucket();
        this.state = new ArrayList<>();
    }

    public AttributeHolder(CanvasDrawScope drawScope) {
        this.variant = 8;
        this.state = drawScope;
        this.host = new CallbackAdapter(this, 2);
    }

    public AttributeHolder(Context context, TypedArray typedArray) {
        this.variant = 13;
        this.host = context;
        this.value = typedArray;
    }

    /**
     * A resource id is loaded through DrawableLoader. The TypedArray's own getDrawable is used
     * only when the attribute has no value or its id is 0.
     */
    public Drawable getDrawableFromAttr(int attr) {
        TypedArray typedArray = (TypedArray) this.value;
        if (typedArray.hasValue(attr)) {
            int resId = typedArray.getResourceId(attr, 0);
            if (resId != 0) {
                return DrawableLoader.loadDrawable((Context) this.host, resId);
            }
        }
        return typedArray.getDrawable(attr);
    }

    public void addHiddenView(View view) {
        ((ArrayList) this.state).add(view);
        androidx.recyclerview.widget.Q callback = (androidx.recyclerview.widget.Q) this.host;
        RecyclerView.ViewHolder viewHolder = RecyclerView.getChildViewHolderInt(view);
        if (viewHolder != null) {
            viewHolder.onEnteredHiddenState(callback.a);
        }
    }

    /**
     * An unset `value` throws here rather than returning null.
     */
    public KeyboardActions getKeyboardActions() {
        KeyboardActions keyboardActions = (KeyboardActions) this.value;
        if (keyboardActions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyboardActions");
            throw null;
        }
        return keyboardActions;
    }

    /**
     * -1 (MATCH_PARENT) defers to the fallback size. 0 and -2 (WRAP_CONTENT) use the button's
     * measured height. Any other value, such as 56, is returned as is.
     */
    @Override
    public int getHeight() {
        int originalHeight = ((ExtendedFloatingActionButton) this.state).E0;
        if (originalHeight == -1) {
            return ((FallbackSize) this.host).getHeight();
        }
        if (originalHeight != 0 && originalHeight != -2) {
            return originalHeight;
        }
        return ((ExtendedFloatingActionButton) ((WrapContentSize) this.value).button).getMeasuredHeight();
    }

    /**
     * Same rule as getHeight, except that wrap content asks WrapContentSize instead of the
     * measured button.
     */
    @Override
    public int getWidth() {
        int originalWidth = ((ExtendedFloatingActionButton) this.state).D0;
        if (originalWidth == -1) {
            return ((FallbackSize) this.host).getWidth();
        }
        if (originalWidth != 0 && originalWidth != -2) {
            return originalWidth;
        }
        return ((WrapContentSize) this.value).getWidth();
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.state).x0;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.state).w0;
    }

    /**
     * Only BitmapDrawable and AnimatedGifDrawable are transcoded. Any other drawable yields null.
     * The bitmap is wrapped with the pool in `host`.
     */
    @Override
    public ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapHandle bitmapHandle = BitmapHandle.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.host);
            return ((BitmapBytesTranscoder) this.value).transcode(bitmapHandle, options);
        }
        if (drawable instanceof AnimatedGifDrawable) {
            return ((GifBytesTranscoder) this.state).transcode(resource, options);
        }
        return null;
    }

    /**
     * The cancel task runs directly on whichever thread cancels, and only when the completer has a
     * cancellation future. The returned string is just a label built from the callable.
     */
    @Override
    public Object attachCompleter(Completer completer) {
        CancelTask cancelTask = new CancelTask(this, 0);
        DirectExecutor executor = ExecutorProvider.directExecutor();
        CancellationFuture cancellationFuture = completer.cancellationFuture;
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelTask, executor);
        }
        ((ScheduledFutureTask) this.state).completerRef.set(completer);
        return "HandlerScheduledFuture-" + ((Callable) this.value).toString();
    }

    /**
     * Each call builds a new runtime with fresh clocks, and pulls the scheduler, uploader and
     * initializer from their providers again.
     */
    @Override
    public Object get() {
        WallClock eventClock = new WallClock(13);
        UptimeClock uptimeClock = new UptimeClock(13);
        EventScheduler scheduler = (EventScheduler) ((SchedulerProvider) this.host).get();
        EventUploader uploader = (EventUploader) ((UploaderProvider) this.value).get();
        WorkInitializer initializer = (WorkInitializer) ((InitializerProvider) this.state).get();
        return new EventRuntime(eventClock, uptimeClock, scheduler, uploader, initializer);
    }

    /**
     * A negative index appends at the end. Otherwise it counts only non-hidden children and is
     * mapped to a raw offset. The bucket and hidden list are updated before the view is added, so
     * offsets already agree when attach callbacks run.
     */
    public void addView(View view, int index, boolean hidden) {
        RecyclerView recyclerView = ((androidx.recyclerview.widget.Q) this.host).a;
        int offset = index < 0 ? recyclerView.getChildCount() : getAdjustedPosition(index);
        ((ChildBucket) this.value).insert(offset, hidden);
        if (hidden) {
            addHiddenView(view);
        }
        recyclerView.addView(view, offset);
        RecyclerView.ViewHolder viewHolder = RecyclerView.getChildViewHolderInt(view);
        RecyclerView.Adapter adapter = recyclerView.mAdapter;
        if (adapter != null && viewHolder != null) {
            adapter.onViewAttachedToWindow(viewHolder);
        }
        ArrayList listeners = recyclerView.mOnChildAttachStateListeners;
        if (listeners != null) {
            // Listeners are walked from last to first.
            for (int size = listeners.size() - 1; size >= 0; size--) {
                ((RecyclerView.OnChildAttachStateChangeListener) recyclerView.mOnChildAttachStateListeners.get(size)).d(view);
            }
        }
    }

    /**
     * The child must be temporarily detached or ignored, or this throws. A missing ViewHolder
     * throws only when debug assertions are on, and otherwise attaches anyway.
     */
    public void attachViewToParent(View view, int index, ViewGroup.LayoutParams layoutParams, boolean hidden) {
        RecyclerView recyclerView = ((androidx.recyclerview.widget.Q) this.host).a;
        int offset = index < 0 ? recyclerView.getChildCount() : getAdjustedPosition(index);
        ((ChildBucket) this.value).insert(offset, hidden);
        if (hidden) {
            addHiddenView(view);
        }
        RecyclerView.ViewHolder viewHolder = RecyclerView.getChildViewHolderInt(view);
        if (viewHolder == null) {
            if (RecyclerView.sDebugAssertionsEnabled) {
                throw new IllegalArgumentException(HashUtils.withLabel(recyclerView, new StringBuilder("No ViewHolder found for child: ").append(view).append(", index: ").append(offset)));
            }
        } else if (viewHolder.isTmpDetached() || viewHolder.shouldIgnore()) {
            if (RecyclerView.sVerboseLoggingEnabled) {
                viewHolder.toString();
            }
            viewHolder.clearTmpDetachFlag();
        } else {
            throw new IllegalArgumentException(HashUtils.withLabel(recyclerView, new StringBuilder("Called attach on a child which is not detached: ").append(viewHolder)));
        }
        RecyclerView.a(recyclerView, view, offset, layoutParams);
    }

    /**
     * Maps an index among non-hidden children to a raw child offset, or -1 when the index is
     * negative or past the end. For example, with children [shown, hidden, shown, shown], index 1
     * lands on offset 1 with diff 0 and then steps past the hidden child to 2. Index 2 moves from
     * offset 2 to 3.
     */
    public int getAdjustedPosition(int index) {
        if (index < 0) {
            return -1;
        }
        int childCount = ((androidx.recyclerview.widget.Q) this.host).a.getChildCount();
        int offset = index;
        while (offset < childCount) {
            ChildBucket bucket = (ChildBucket) this.value;
            int diff = index - (offset - bucket.countOnesBefore(offset));
            // A diff of 0 can still sit on a hidden child, so hidden offsets are skipped to reach
            // the next shown one.
            if (diff == 0) {
                while (bucket.get(offset)) {
                    offset++;
                }
                return offset;
            }
            offset += diff;
        }
        return -1;
    }

    /**
     * An out-of-range index becomes -1, for which ViewGroup.getChildAt returns null.
     */
    public View getChildAt(int index) {
        int offset = getAdjustedPosition(index);
        return ((androidx.recyclerview.widget.Q) this.host).a.getChildAt(offset);
    }

    /**
     * Must not run on the main thread. Without setTransactionSuccessful, the finally block's
     * endTransaction rolls the read back. An exception from loadItems therefore leaves nothing
     * committed.
     */
    @Override
    public ScreenIdList fetchItems(List list) {
        DatabaseRoot database = (VaultDatabase_Impl) this.host;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ScreenIdList screenIdList = ((EntryDao) this.value).loadItems(list);
            database.setTransactionSuccessful();
            return screenIdList;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * A stored size of 0 means wrap content here. -1 and positive sizes pass through unchanged.
     */
    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.state;
        int width = extendedFloatingActionButton.D0;
        if (width == 0) {
            width = -2;
        }
        int height = extendedFloatingActionButton.E0;
        if (height == 0) {
            height = -2;
        }
        return new ViewGroup.LayoutParams(width, height);
    }

    /**
     * The key length must equal the parameter size. An ID requirement in `state` must be present
     * exactly when the variant is not NO_PREFIX.
     */
    public AesCmacKey build() throws GeneralSecurityException {
        AesCmacParameters parameters = (AesCmacParameters) this.host;
        if (parameters != null) {
            SecretBytes keyMaterial = (SecretBytes) this.value;
            if (keyMaterial != null) {
                int length = ((Bytes) keyMaterial.bytes).data.length;
                if (parameters.keySizeBytes != length) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                Variant noPrefix = Variant.NO_PREFIX;
                Variant keyVariant = parameters.variant;
                if (keyVariant != noPrefix && (Integer) this.state == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (keyVariant == noPrefix && (Integer) this.state != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                // NO_PREFIX gives an empty prefix. TINK gives 0x01 followed by the ID in
                // big-endian order, so ID 0x12345678 gives 01 12 34 56 78. LEGACY and CRUNCHY use
                // 0x00 in the first byte instead.
                Bytes outputPrefix;
                if (keyVariant == noPrefix) {
                    outputPrefix = Bytes.copyFrom(new byte[0]);
                } else if (keyVariant != Variant.LEGACY && keyVariant != Variant.CRUNCHY) {
                    if (keyVariant != Variant.TINK) {
                        throw new IllegalStateException("Unknown AesCmacParametersParameters.Variant: "
                                + ((AesCmacParameters) this.host).variant);
                    }
                    outputPrefix = Bytes.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.state).intValue()).array());
                } else {
                    outputPrefix = Bytes.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.state).intValue()).array());
                }
                return new AesCmacKey((AesCmacParameters) this.host, outputPrefix);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    /**
     * The bucket entry is removed before the view is detached. An offset of -1 from
     * getAdjustedPosition is passed on unchanged.
     */
    public void detachViewAt(int index) {
        int offset = getAdjustedPosition(index);
        ((ChildBucket) this.value).remove(offset);
        RecyclerView recyclerView = ((androidx.recyclerview.widget.Q) this.host).a;
        View childAt = recyclerView.getChildAt(offset);
        if (childAt == null) {
            if (RecyclerView.sDebugAssertionsEnabled) {
                throw new IllegalArgumentException(HashUtils.withLabel(recyclerView, new StringBuilder("No view at offset ").append(offset)));
            }
        } else {
            RecyclerView.ViewHolder viewHolder = RecyclerView.getChildViewHolderInt(childAt);
            if (viewHolder != null) {
                // Detaching a child that is already detached, and not ignored, throws.
                if (viewHolder.isTmpDetached() && !viewHolder.shouldIgnore()) {
                    throw new IllegalArgumentException(HashUtils.withLabel(recyclerView, new StringBuilder("called detach on an already detached child ").append(viewHolder)));
                }
                if (RecyclerView.sVerboseLoggingEnabled) {
                    viewHolder.toString();
                }
                viewHolder.addFlags(256);
            }
        }
        RecyclerView.c(recyclerView, offset);
    }

    /**
     * One TypedValue is created lazily in `state` and reused across calls. Null is returned when
     * the attribute has no resource id or the context is restricted.
     */
    public Typeface loadFont(int index, int style, FontCallback fontCallback) {
        int resourceId = ((TypedArray) this.value).getResourceId(index, 0);
        if (resourceId != 0) {
            if ((TypedValue) this.state == null) {
                this.state = new TypedValue();
            }
            TypedValue typedValue = (TypedValue) this.state;
            Context context = (Context) this.host;
            if (!context.isRestricted()) {
                return FontLoader.loadFont(context, resourceId, typedValue, style, fontCallback, true, false);
            }
        }
        return null;
    }

    /**
     * With transformations, a config outside the allowed list falls back to ARGB_8888. A hardware
     * config also falls back to ARGB_8888 when the request or view rules it out, or when the
     * service refuses it for this size.
     */
    public RequestOptions buildOptions(ImageRequest request, Size size) {
        Bitmap.Config config;
        resolve: {
            if (!request.transformations.isEmpty()) {
                Bitmap.Config[] validConfigs = BitmapUtils.VALID_TRANSFORMATION_CONFIGS;
                if (!ArraysKt.contains(validConfigs, request.bitmapConfig)) {
                    config = Bitmap.Config.ARGB_8888;
                    break resolve;
                }
            }
            if (!BitmapConfigs.isHardware(request.bitmapConfig)
                    || isHardwareCompatible(request, request.bitmapConfig) && ((HardwareBitmapService) this.state).allowHardware(size)) {
                config = request.bitmapConfig;
            } else {
                config = Bitmap.Config.ARGB_8888;
            }
        }
        // Offline, the network cache policy is forced to DISABLED whatever the request asked for.
        CachePolicy networkCachePolicy = ((SystemCallbacks) this.value).isOnline ? request.networkCachePolicy : CachePolicy.DISABLED;
        Dimension width = size.width;
        UndefinedDimension undefined = UndefinedDimension.INSTANCE;
        // If either dimension is undefined, the scale is FIT regardless of the request.
        Scale scale = !width.equals(undefined) && !size.height.equals(undefined) ? request.scale : Scale.FIT;
        // RGB_565 is allowed only without transformations and never for ALPHA_8.
        boolean allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8;
        return new RequestOptions(request.context, config, size, scale, RequestUtils.allowInexactSize(request), allowRgb565, request.premultipliedAlpha, request.diskCacheKey, request.headers, request.tags, request.parameters, request.memoryCachePolicy, request.diskCachePolicy, networkCachePolicy);
    }

    /**
     * The TypedArray must not be read after this.
     */
    public void recycle() {
        ((TypedArray) this.value).recycle();
    }

    /**
     * Same transaction rule as fetchItems: the deletes commit only if the writer returns normally.
     */
    @Override
    public void deleteRemovedItemsFromDB(List list) {
        DatabaseRoot database = (VaultDatabase_Impl) this.host;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((EntryWriter) this.state).delete(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Secrets are cleared before success is reported, so the callback sees them gone.
     */
    @Override
    public void onHide() {
        TpaSecretHelper.clearUserSecrets((String) this.host);
        ((ResponseCallback) this.value).onSuccess();
    }

    /**
     * All three deletions for the user run before success is reported. If any of them throws,
     * success is not reported.
     */
    @Override
    public void onShow() {
        AppUser user = (AppUser) this.state;
        LannoVoDbHelper.deleteUserData(user.userId);
        LannoVoDbHelper.deleteAppAndAuthByUserId(user.userId);
        LannoVoDbHelper.deleteAuthenticatorsByUser(user.userId);
        ((ResponseCallback) this.value).onSuccess();
    }

    /**
     * Appends at the tail. A null name prints only the value.
     */
    public void addValue(Object fieldValue, String fieldName) {
        FieldNode node = new FieldNode(7);
        ((FieldNode) this.state).next = node;
        this.state = node;
        node.value = fieldValue;
        node.name = fieldName;
    }

    /**
     * These accessors read and write the draw parameters of the scope in `state` directly.
     */
    public long getCachedItemId() {
        return ((CanvasDrawScope) this.state).drawParams.size;
    }

    public LayoutDirection getCachedRange() {
        return ((CanvasDrawScope) this.state).drawParams.layoutDirection;
    }

    public DrawCanvas getCachedTransformation() {
        return ((CanvasDrawScope) this.state).drawParams.canvas;
    }

    public Density getCachedSource() {
        return ((CanvasDrawScope) this.state).drawParams.density;
    }

    public void removeHiddenView(View view) {
        if (((ArrayList) this.state).remove(view)) {
            androidx.recyclerview.widget.Q callback = (androidx.recyclerview.widget.Q) this.host;
            RecyclerView.ViewHolder viewHolder = RecyclerView.getChildViewHolderInt(view);
            if (viewHolder != null) {
                viewHolder.onLeftHiddenState(callback.a);
            }
        }
    }

    public void setCachedItemId(long size) {
        ((CanvasDrawScope) this.state).drawParams.size = size;
    }

    public void setCachedRange(LayoutDirection layoutDirection) {
        ((CanvasDrawScope) this.state).drawParams.layoutDirection = layoutDirection;
    }

    public void setCachedTransformation(DrawCanvas canvas) {
        ((CanvasDrawScope) this.state).drawParams.canvas = canvas;
    }

    public void setCachedSource(Density density) {
        ((CanvasDrawScope) this.state).drawParams.density = density;
    }

    /**
     * Returns the child count minus the size of the hidden list.
     */
    public int getHiddenCount() {
        return ((androidx.recyclerview.widget.Q) this.host).a.getChildCount() - ((ArrayList) this.state).size();
    }

    /**
     * Uses raw offsets, with no adjustment for hidden children.
     */
    public View getChildViewAt(int index) {
        return ((androidx.recyclerview.widget.Q) this.host).a.getChildAt(index);
    }

    public int getChildViewCount() {
        return ((androidx.recyclerview.widget.Q) this.host).a.getChildCount();
    }

    @Override
    public String toString() {
        switch (variant) {
            case 7:
                {
                    StringBuilder builder = new StringBuilder(32);
                    builder.append((String) this.host);
                    builder.append('{');
                    FieldNode node = (FieldNode) ((FieldNode) this.value).next;
                    String separator = "";
                    while (node != null) {
                        Object nodeValue = node.value;
                        builder.append(separator);
                        String name = (String) node.name;
                        if (name != null) {
                            builder.append(name);
                            builder.append('=');
                        }
                        // Wrapping the array in an Object[] lets deepToString expand nested
                        // arrays. Stripping the outer brackets turns "[[1, 2]]" into "[1, 2]".
                        if (nodeValue != null && nodeValue.getClass().isArray()) {
                            String arrayString = Arrays.deepToString(new Object[]{nodeValue});
                            builder.append(arrayString, 1, arrayString.length() - 1);
                        } else {
                            builder.append(nodeValue);
                        }
                        node = (FieldNode) node.next;
                        separator = ", ";
                    }
                    return builder.append('}').toString();
                }
            case 9:
                return ((ChildBucket) this.value).toString() + ", hidden list:" + ((ArrayList) this.state).size();
            default:
                return super.toString();
        }
    }

    @Override
    public void onResultMap(HashMap map) {
        switch (variant) {
            case 5:
                {
                    // The same millisecond timestamp serves as the auth header value and the
                    // request nonce.
                    String timestampString = String.valueOf(System.currentTimeMillis());
                    AccountSessionHelper.putAuthHeaders(timestampString, map, (AppUser) this.host);
                    AccountsApi accountsApi = ApiClientFactory.createDefault(map).create(AccountsApi.class);
                    SyncTpSecret syncTpSecret = new SyncTpSecret(false);
                    EnableTpSecret enableTpSecret = new EnableTpSecret(syncTpSecret);
                    AppUser currentUser = AccountSessionHelper.getCurrentUser();
                    String deviceToken;
                    // With no current user the device token is sent as null.
                    if (currentUser != null) {
                        deviceToken = currentUser.encryptedDeviceToken;
                    } else {
                        deviceToken = null;
                    }
                    Call syncTpSecretCall = accountsApi.updateTpSecret("self", "self", enableTpSecret,
                            MapsKt.hashMapOf(new Pair("device_token", deviceToken), new Pair("nonce", timestampString)));
                    FragmentActivity fragment = (FragmentActivity) this.value;
                    TpaDeleteResultCallback resultCallback = (TpaDeleteResultCallback) this.state;
                    syncTpSecretCall.enqueue(new TaskDispatcher(14, fragment, resultCallback));
                    return;
                }
            default:
                {
                    ObjectRef objectRef = new ObjectRef();
                    objectRef.element = "";
                    ThemeAdapter themeAdapter = new ThemeAdapter(objectRef);
                    Context activity = (Activity) this.host;
                    KeyLoader.load(activity, themeAdapter);
                    String deviceName = ViewUtilsKt.getDeviceName(activity);
                    BaseCodec encoder = new Base64Codec();
                    byte[] bytes = deviceName.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    String encodedDeviceName = encoder.encodeAsString(bytes);
                    Intrinsics.checkNotNullExpressionValue(encodedDeviceName, "encodeAsString(...)");
                    SharedPreferences prefs = activity.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                    // An absent "pkey" becomes an empty string.
                    String pkey = prefs.getString("pkey", "");
                    String pkeyId = pkey;
                    // Availability is read from whatever KeyLoader.load has put in the ref by this
                    // point.
                    boolean pkeyAvailable = ((CharSequence) objectRef.element).length() > 0;
                    AppShortcuts.appendFeedbackLog("Sign-in -> DevReg -> Token -> Availability : " + pkeyAvailable);
                    String packageName = activity.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    Intrinsics.checkNotNull(pkeyId);
                    String pkeyId2 = (String) objectRef.element;
                    String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                    Intrinsics.checkNotNullExpressionValue(Build.MODEL, "MODEL");
                    Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    // A version containing letters is cut after its first dot and padded with zeros.
                    String appVersion = "4.2.5";
                    // The literal "4.2.5" contains no letters, so it is sent unchanged.
                    if (pattern.matcher("4.2.5").matches()) {
                        int dotIndex = Strings.indexOf("4.2.5", 0, 6, ".");
                        if (dotIndex != -1) {
                            appVersion = Strings.padEnd("4.2.5", 1 + dotIndex, 5, "0").toString();
                        }
                    }
                    DeviceRegistrationInfo info = new DeviceRegistrationInfo(packageName, pkeyId, encodedDeviceName, pkeyId2, sdkVersion,
                            appVersion,
                            pkeyAvailable);
                    DeviceRegistration deviceRegistrationModel = new DeviceRegistration(info);
                    Call registerDeviceCall = ApiClientFactory.createDefault(map).create(AccountsApi.class).registerDevice("self", "self", deviceRegistrationModel);
                    LoginHelper loginHelper = (LoginHelper) this.value;
                    TokenCallback tokenCallback = (TokenCallback) this.state;
                    Activity hostActivity = (Activity) this.host;
                    DeviceRegistrationCallback registrationCallback = new DeviceRegistrationCallback();
                    registrationCallback.activity = hostActivity;
                    registrationCallback.pkeyAvailable = pkeyAvailable;
                    registrationCallback.loginHelper = loginHelper;
                    registrationCallback.tokenRef = objectRef;
                    registrationCallback.tokenCallback = tokenCallback;
                    registerDeviceCall.enqueue(registrationCallback);
                    return;
                }
        }
    }

    @Override
    public void onError(String errorString) {
        switch (variant) {
            case 5:
                // A null message is replaced with the localized generic error before it reaches
                // the callback.
                if (errorString == null) {
                    errorString = ((FragmentActivity) this.value).getString(R.string.common_something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(errorString, "getString(...)");
                }
                ((TpaDeleteResultCallback) this.state).onFailure(errorString);
                return;
            default:
                {
                    OAuthAction oAuthAction = OAuthAction.REGISTER_DEVICE;
                    // A null message throws here instead of reaching the token callback.
                    Intrinsics.checkNotNull(errorString);
                    ((TokenCallback) this.state).onTokenFailure(oAuthAction, errorString, null);
                    return;
                }
        }
    }

    /**
     * A color resource is resolved through ColorCompat first. The TypedArray's own list is used
     * when there is no id or that lookup returns null.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) this.value;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextCompat.getColorStateList((Context) this.host, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Unlike getDrawableFromAttr, this returns null when there is no resource id. The shared
     * manager is locked for each lookup.
     */
    public Drawable getCachedDrawable(int index) {
        if (((TypedArray) this.value).hasValue(index)) {
            int resourceId = ((TypedArray) this.value).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager drawableManager = DrawableManager.get();
                Context context = (Context) this.host;
                Drawable drawable;
                synchronized (drawableManager) {
                    drawable = drawableManager.resourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }
}

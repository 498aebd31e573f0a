/*
 * A multi-role holder whose variant decides what its three Object slots, state, host and value,
 * hold and which methods apply. Kind 7 builds a "Name{field=value, ...}" string from a linked list
 * of FieldNodes, and kind 9 tracks a RecyclerView's hidden children in a ChildBucket and a list.
 * Kind 13 wraps a Context and TypedArray for styled attributes, kind 3 resolves image request
 * options, and kind 8 forwards to a CanvasDrawScope's draw params. Through the generic
 * constructor, other methods cover a floating action button's size, AES-CMAC key building,
 * transcoding and futures. Each method casts the slots to the types its kind stores, so it only
 * works on a holder built for that kind.
 */
package app.security;

/*
 * First-commit lines that were taken out of AttributeHolder with nothing in their place (kinds 7 and 9 among
 * them, with the members and imports that went with them). No build needs them: they stand here unchanged, in
 * their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// AttributeHolder.java, first-commit lines 26-46
import app.verification2.CallbackAdapter;
import drawscope.CanvasDrawScope;
import engine.ResourceHandle;
import lannovo.schema.HashUtils;
import fab.FallbackSize;
import fonts.FontLoader;
import futures.CancellationFuture;
import futures.Completer;
import futures.CompleterResolver;
import gif.AnimatedGifDrawable;
import graphics.DrawCanvas;
import hardware.FixedHardwareBitmapService;
import imaging.BitmapUtils;
import imaging.HardwareBitmapService;
import imaging.HardwareBlocklist;
import imaging.LimitedHardwareBitmapService;
import imaging.RequestUtils;
import imaging.SystemCallbacks;
import init.InitializerProvider;
import inject.InstanceProvider;
import input.KeyboardActions;
// AttributeHolder.java, first-commit lines 49-52
import loader.ImageLoader;
import mac.AesCmacKey;
import mac.AesCmacParameters;
import mac.Variant;
// AttributeHolder.java, first-commit line 59
import nodes.NodeHost;
// AttributeHolder.java, first-commit line 61
import options.TranscodeOptions;
// AttributeHolder.java, first-commit line 63
import pool.BitmapPool;
// AttributeHolder.java, first-commit lines 65-77
import request.CachePolicy;
import request.ErrorResult;
import request.ImageRequest;
import request.NullRequestDataException;
import request.RequestOptions;
import runtime.EventRuntime;
import scheduler.EventScheduler;
import scheduling.CancelTask;
import scheduling.DirectExecutor;
import scheduling.ScheduledFutureTask;
import screens.ScreenIdList;
import secret.SecretBytes;
// AttributeHolder.java, first-commit lines 97-99
import widget.DrawableManager;
import widget.FontCallback;
import widget.UploaderProvider;
// AttributeHolder.java, first-commit lines 104-109
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
// AttributeHolder.java, first-commit lines 111-114
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
// AttributeHolder.java, first-commit line 119
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
// AttributeHolder.java, first-commit lines 124-127
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
// AttributeHolder.java, first-commit line 130
import java.util.concurrent.Callable;
// AttributeHolder.java, first-commit lines 147-211
    public AttributeHolder(int variant) {
        // Records only the kind; this constructor sets no slot.
        this.variant = variant;
    }

    /**
     * A non-hardware config is always compatible. A hardware config fails when the request forbids
     * hardware, or when its target is a ViewTarget whose view is attached to a window without
     * hardware acceleration. A detached view is not judged and passes.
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

    /**
     * Wraps the context's styled attributes as kind 13; the TypedArray must be released through
     * recycle once read, as any TypedArray must.
     */
    public static AttributeHolder obtainStyledAttributes(Context context, AttributeSet set, int[] attrs) {
        return new AttributeHolder(context, context.obtainStyledAttributes(set, attrs));
    }

    /**
     * Same as the three-argument form, but defaults come from defStyleAttr, with no default style
     * resource (0).
     */
    public static AttributeHolder obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new AttributeHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /**
     * A NullRequestDataException tries the fallback drawable first, then the error drawable when
     * that resolves to null; any other throwable uses the error drawable. Each
     * request.defaults.getClass() throws NullPointerException when defaults is null.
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
     * Fills all three slots as given; the methods of the chosen kind then cast them to the types
     * they expect.
     */
    public AttributeHolder(Object state, Object host, Object value, int variant) {
        this.variant = variant;
        this.state = state;
        this.host = host;
        this.value = value;
    }
// AttributeHolder.java, first-commit lines 224-259
    public AttributeHolder(String className) {
        // Kind 7: value keeps the empty head node that toString starts after, and state is the
        // tail that addValue appends to. Both begin as the same node, so the first addValue links
        // straight after the head.
        this.variant = 7;
        this.state = this.value = new FieldNode(7);
        this.host = className;
    }

    public AttributeHolder(ImageLoader imageLoader, SystemCallbacks systemCallbacks) {
        // Kind 3 for image requests: host is the loader, value the system callbacks that
        // buildOptions reads for online state, and state the hardware bitmap service.
        this.variant = 3;
        this.host = imageLoader;
        this.value = systemCallbacks;
        int sdkInt = Build.VERSION.SDK_INT;
        Object hardwareBitmapService;
        // On API 26 or later with the device not blocklisted, API 26 and 27 get a
        // LimitedHardwareBitmapService and later levels a FixedHardwareBitmapService(true, false);
        // older or blocklisted devices get FixedHardwareBitmapService(false, false).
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
// AttributeHolder.java, first-commit lines 275-511
    public AttributeHolder(androidx.recyclerview.widget.Q callback) {
        // Kind 9: value is the ChildBucket with one bit per RecyclerView child, inserted with that
        // child's hidden flag, and state is the list of hidden views.
        this.variant = 9;
        this.host = callback;
        this.value = new ChildBucket();
        this.state = new ArrayList<>();
    }

    public AttributeHolder(CanvasDrawScope drawScope) {
        // Kind 8 forwards the cached getters and setters to the draw params in state; host is a
        // CallbackAdapter built over this holder.
        this.variant = 8;
        this.state = drawScope;
        this.host = new CallbackAdapter(this, 2);
    }

    public AttributeHolder(Context context, TypedArray typedArray) {
        // Kind 13: host is the context that resources resolve against, and value is the TypedArray
        // read by the getters and released by recycle; state stays null until loadFont caches a
        // TypedValue.
        this.variant = 13;
        this.host = context;
        this.value = typedArray;
    }

    public Drawable getDrawableFromAttr(int attr) {
        TypedArray typedArray = (TypedArray) this.value;
        // A non-zero resource id is loaded through DrawableLoader with the context; an absent
        // attribute, or one holding no resource reference, falls back to the TypedArray's own
        // getDrawable.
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
        // The view is listed as hidden first; its holder is told only when a ViewHolder exists,
        // with the RecyclerView held by host.
        if (viewHolder != null) {
            viewHolder.onEnteredHiddenState(callback.a);
        }
    }

    public KeyboardActions getKeyboardActions() {
        KeyboardActions keyboardActions = (KeyboardActions) this.value;
        // A null value throws through throwUninitialized naming keyboardActions, so the actions
        // must be set before they are read.
        if (keyboardActions == null) {
            Intrinsics.throwUninitialized("keyboardActions");
            throw null;
        }
        return keyboardActions;
    }

    @Override
    public int getHeight() {
        int originalHeight = ((ExtendedFloatingActionButton) this.state).E0;
        // A stored height of -1 defers to the FallbackSize in host, and 0 or -2 measure the button
        // through the WrapContentSize in value; any other value is returned as it is, so 120 gives
        // 120.
        if (originalHeight == -1) {
            return ((FallbackSize) this.host).getHeight();
        }
        if (originalHeight != 0 && originalHeight != -2) {
            return originalHeight;
        }
        return ((ExtendedFloatingActionButton) ((WrapContentSize) this.value).button).getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        int originalWidth = ((ExtendedFloatingActionButton) this.state).D0;
        // Same rule as getHeight: -1 asks the FallbackSize, 0 or -2 ask the WrapContentSize for
        // its width, and anything else is the width itself.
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

    @Override
    public ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options) {
        Drawable drawable = (Drawable) resource.get();
        // A bitmap drawable is wrapped with the BitmapPool in host and handed to the bitmap
        // transcoder in value. An animated GIF goes unchanged to the GIF transcoder in state. Any
        // other drawable yields null.
        if (drawable instanceof BitmapDrawable) {
            BitmapHandle bitmapHandle = BitmapHandle.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.host);
            return ((BitmapBytesTranscoder) this.value).transcode(bitmapHandle, options);
        }
        if (drawable instanceof AnimatedGifDrawable) {
            return ((GifBytesTranscoder) this.state).transcode(resource, options);
        }
        return null;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // When the completer has a cancellation future, the cancel task is registered on it with a
        // direct executor. The completer is then stored in the scheduled task's completerRef, and
        // the returned label is "HandlerScheduledFuture-" followed by the Callable's toString.
        CancelTask cancelTask = new CancelTask(this, 0);
        DirectExecutor executor = ExecutorProvider.directExecutor();
        CancellationFuture cancellationFuture = completer.cancellationFuture;
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelTask, executor);
        }
        ((ScheduledFutureTask) this.state).completerRef.set(completer);
        return "HandlerScheduledFuture-" + ((Callable) this.value).toString();
    }

    @Override
    public Object get() {
        // Each call builds a new EventRuntime with fresh wall and uptime clocks and whatever the
        // scheduler, uploader and initializer providers hand out at that moment.
        WallClock eventClock = new WallClock(13);
        UptimeClock uptimeClock = new UptimeClock(13);
        EventScheduler scheduler = (EventScheduler) ((SchedulerProvider) this.host).get();
        EventUploader uploader = (EventUploader) ((UploaderProvider) this.value).get();
        WorkInitializer initializer = (WorkInitializer) ((InitializerProvider) this.state).get();
        return new EventRuntime(eventClock, uptimeClock, scheduler, uploader, initializer);
    }

    public void addView(View view, int index, boolean hidden) {
        RecyclerView recyclerView = ((androidx.recyclerview.widget.Q) this.host).a;
        // A negative index appends after the last child; otherwise the index counts only visible
        // children and getAdjustedPosition turns it into a raw offset. The bucket bit is inserted
        // before the view is added, so later offsets stay aligned.
        int offset = index < 0 ? recyclerView.getChildCount() : getAdjustedPosition(index);
        ((ChildBucket) this.value).insert(offset, hidden);
        // A hidden view is also listed and its holder told before the RecyclerView adds it.
        if (hidden) {
            addHiddenView(view);
        }
        recyclerView.addView(view, offset);
        RecyclerView.ViewHolder viewHolder = RecyclerView.getChildViewHolderInt(view);
        RecyclerView.Adapter adapter = recyclerView.mAdapter;
        // The adapter hears of the attach only when both an adapter and a ViewHolder exist.
        if (adapter != null && viewHolder != null) {
            adapter.onViewAttachedToWindow(viewHolder);
        }
        ArrayList listeners = recyclerView.mOnChildAttachStateListeners;
        if (listeners != null) {
            // Listeners are called from the last registered to the first, and the list is read
            // afresh at each step.
            for (int size = listeners.size() - 1; size >= 0; size--) {
                ((RecyclerView.OnChildAttachStateChangeListener) recyclerView.mOnChildAttachStateListeners.get(size)).d(view);
            }
        }
    }

    public void attachViewToParent(View view, int index, ViewGroup.LayoutParams layoutParams, boolean hidden) {
        RecyclerView recyclerView = ((androidx.recyclerview.widget.Q) this.host).a;
        int offset = index < 0 ? recyclerView.getChildCount() : getAdjustedPosition(index);
        ((ChildBucket) this.value).insert(offset, hidden);
        if (hidden) {
            addHiddenView(view);
        }
        // The child must be temporarily detached or ignored, and its detach flag is cleared. A
        // missing ViewHolder throws only with debug assertions on; any other holder throws because
        // it was never detached.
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
     * Maps an index among visible children to a raw child offset by skipping hidden ones, which
     * are set bits in the bucket. Starting at offset = index, diff is how far index is from the
     * count of visible children before offset. With four children and child 1 hidden, index 2
     * gives diff 1 at offset 2, then 0 at offset 3, so 3 is returned. A negative index, or one
     * past the visible children, gives -1.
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
            if (diff == 0) {
                // Hidden children at the match are stepped over: in that layout, index 1 first
                // matches offset 1, which is hidden, so 2 is returned.
                while (bucket.get(offset)) {
                    offset++;
                }
                return offset;
            }
            offset += diff;
        }
        return -1;
    }

    public View getChildAt(int index) {
        // The index counts visible children; past the last one the offset is -1, and
        // ViewGroup.getChildAt returns null for it.
        int offset = getAdjustedPosition(index);
        return ((androidx.recyclerview.widget.Q) this.host).a.getChildAt(offset);
    }
// AttributeHolder.java, first-commit lines 532-677
    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.state;
        int width = extendedFloatingActionButton.D0;
        // A stored size of 0 becomes -2, which is ViewGroup.LayoutParams.WRAP_CONTENT; other
        // values, -1 included, pass through unchanged.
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
     * Builds the key only when host holds parameters and value holds key material whose byte
     * length equals keySizeBytes. state is the ID requirement: NO_PREFIX needs it null, and every
     * other variant needs it set.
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
                Bytes outputPrefix;
                // The output prefix is empty for NO_PREFIX, a 0 byte then the ID for LEGACY and
                // CRUNCHY, and a 1 byte then the ID for TINK, with the ID written big-endian. ID
                // 258 under TINK gives 01 00 00 01 02. Any other variant throws
                // IllegalStateException.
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

    public void detachViewAt(int index) {
        // The bucket bit at the raw offset is dropped before the view is looked up. A missing view
        // throws only with debug assertions on, and a holder already temporarily detached and not
        // ignored throws. Otherwise the holder gets flag 256 before the RecyclerView call at that
        // offset.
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

    public Typeface loadFont(int index, int style, FontCallback fontCallback) {
        // A zero resource id or a restricted context gives null. The TypedValue is created on
        // first need and kept in state for later calls.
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

    public RequestOptions buildOptions(ImageRequest request, Size size) {
        Bitmap.Config config;
        // With transformations, a config outside VALID_TRANSFORMATION_CONFIGS becomes ARGB_8888.
        // Otherwise a hardware config stays only when isHardwareCompatible holds and the service
        // in state allows the size, and falls to ARGB_8888 when not; non-hardware configs pass
        // unchanged.
        resolve: {
            if (!request.transformations.isEmpty()) {
                Bitmap.Config[] validConfigs = BitmapUtils.VALID_TRANSFORMATION_CONFIGS;
                if (!ListUtils.contains(request.bitmapConfig, validConfigs)) {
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
        // When the system callbacks in value report offline, the network cache policy is DISABLED
        // whatever the request asks.
        CachePolicy networkCachePolicy = ((SystemCallbacks) this.value).isOnline ? request.networkCachePolicy : CachePolicy.DISABLED;
        Dimension width = size.width;
        UndefinedDimension undefined = UndefinedDimension.INSTANCE;
        // The request's scale applies only when both width and height are defined; an undefined
        // dimension forces FIT.
        Scale scale = !width.equals(undefined) && !size.height.equals(undefined) ? request.scale : Scale.FIT;
        // RGB_565 is allowed only when the request allows it, it has no transformations and the
        // config is not ALPHA_8.
        boolean allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8;
        return new RequestOptions(request.context, config, size, scale, RequestUtils.allowInexactSize(request), allowRgb565, request.premultipliedAlpha, request.diskCacheKey, request.headers, request.tags, request.parameters, request.memoryCachePolicy, request.diskCachePolicy, networkCachePolicy);
    }

    /**
     * Releases the TypedArray; the getters of this kind must not read it afterwards.
     */
    public void recycle() {
        ((TypedArray) this.value).recycle();
    }
// AttributeHolder.java, first-commit lines 717-827
    public void addValue(Object fieldValue, String fieldName) {
        // Links a node after the tail in state and makes it the new tail; in toString, a null name
        // prints just the value.
        FieldNode node = new FieldNode(7);
        ((FieldNode) this.state).next = node;
        this.state = node;
        node.value = fieldValue;
        node.name = fieldName;
    }

    public long getCachedItemId() {
        // These getters and the matching setters read and write the draw params in state directly:
        // item id is the size, range the layout direction, transformation the canvas and source
        // the density.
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
        // Only a view that was in the hidden list gets onLeftHiddenState; an unlisted view is
        // ignored.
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

    public int getHiddenCount() {
        // Child count minus the listed hidden views: five children with two listed give 3.
        return ((androidx.recyclerview.widget.Q) this.host).a.getChildCount() - ((ArrayList) this.state).size();
    }

    public View getChildViewAt(int index) {
        // Raw access: this index and the count below include hidden children, unlike getChildAt
        // and getAdjustedPosition.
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
                    // Kind 7 prints the class name, then each node after the head: its name and
                    // '=' when a name is set, then its value. An array goes through deepToString
                    // inside a one-element wrapper with the outer brackets cut, so int[]{1, 2}
                    // prints [1, 2]. Foo with a=1 and an unnamed null prints Foo{a=1, null}.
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
            // Kind 9 shows the bucket and the size of the hidden list; other kinds use
            // Object.toString.
            case 9:
                return ((ChildBucket) this.value).toString() + ", hidden list:" + ((ArrayList) this.state).size();
            default:
                return super.toString();
        }
    }
// AttributeHolder.java, first-commit lines 938-974
    public ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) this.value;
        // A resource id is resolved through ColorCompat with the context. When that gives null, or
        // the attribute holds no resource, the TypedArray's own color state list is used.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ColorCompat.getColorStateList((Context) this.host, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public Drawable getCachedDrawable(int index) {
        // Only a resource reference gives a drawable, taken from the shared DrawableManager while
        // holding its lock. Unlike getDrawableFromAttr, an absent attribute or inline value
        // returns null.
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

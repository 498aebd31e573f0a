package app.verification2;

/*
 * First-commit lines that were taken out of CallbackAdapter with nothing in their place (kind 8 among them,
 * with the members and imports that went with them). No build needs them: they stand here unchanged, in their
 * order, each under the first-commit line range it came from, and stay out of the build (build/excludes.txt,
 * README).
 */
// CallbackAdapter.java, first-commit lines 3-5
import app.core.HashCombiner;

import app.settings.WearSyncViewModel;
// CallbackAdapter.java, first-commit lines 10-13
import app.paywall.MetadataValues;
import app.paywall.OptionValues;
import app.paywall.BarcodeData;
import app.paywall.ParcelWriter;
// CallbackAdapter.java, first-commit lines 16-19
import app.timing.TimerDefaults;

import app.tasks.TaskState;
// CallbackAdapter.java, first-commit lines 28-33
import app.model.WearableServiceProxy;
import app.model.WeakMapResultCallback;
import app.model.TaggedWrapper;
import app.model.WearableConnection;
import app.model.ListenerStub;
import app.model.ListenerRegistry;
// CallbackAdapter.java, first-commit lines 37-38
import android.graphics.Point;
import android.graphics.Rect;
// CallbackAdapter.java, first-commit line 40
import android.os.Parcel;
// CallbackAdapter.java, first-commit line 43
import android.view.MenuItem;
// CallbackAdapter.java, first-commit lines 45-46
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
// CallbackAdapter.java, first-commit line 57
import com.google.android.gms.common.api.Status;
// CallbackAdapter.java, first-commit line 62
import app.security.AttributeHolder;
// CallbackAdapter.java, first-commit lines 105-107
import app.binder.BaseProxy;
import app.parcel.ParcelHelper;
import app.parcel.ParcelCodec;
// CallbackAdapter.java, first-commit line 109
import app.text.StringConcat;
// CallbackAdapter.java, first-commit lines 112-115
import app.coroutines.Outcome;
import app.content.ContextHelper;
import app.graphics.DrawCanvas;
import app.graphics.ArgumentChecks;
import com.google.android.gms.tasks.TaskCompletionSource;
// CallbackAdapter.java, first-commit line 151
                int code = TimerDefaults.DEFAULT_CODE;
// CallbackAdapter.java, first-commit lines 181-184
    public CallbackAdapter(ApiHandle handle, ApiRequest request) {
        this.kind = 29;
        this.target = request;
    }
// CallbackAdapter.java, first-commit lines 294-297
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((AppCompatDelegateImpl)this.target).v(menu);
    }
// CallbackAdapter.java, first-commit lines 301-326
    }

    /**
     * Box spans the smallest and largest x and y of all corners; with no corners it returns null.
     */
    @Override
    public Rect getBoundingBox() {
        Point[] points = ((BarcodeData)this.target).cornerPoints;
        if (points == null) return null;
        // Extremes start at the opposite integer limits so the first point sets every edge.
        int right = Integer.MIN_VALUE;
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int index = 0; index < points.length; index++) {
            Point point = points[index];
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
        }
        // For an empty array the sentinels stay in place, giving a Rect with left above right.
        return new Rect(left, top, right, bottom);
    }

    @Override
// CallbackAdapter.java, first-commit lines 332-345
    @Override
    public String getRawValue() {
        return ((BarcodeData)this.target).rawValue;
    }

    /**
     * Forwards menu mode changes only when the action menu view has a callback set.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        MenuBuilder.Callback callback = ((ActionMenuView)this.target).s0;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
// CallbackAdapter.java, first-commit lines 404-427
    /**
     * The toolbar's own menu host gets the item first, then its click listener; false means no one
     * consumed it.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ActionMenuView.OnMenuItemClickListener listener = ((ActionMenuView)this.target).x0;
        if (listener != null) {
            Toolbar toolbar = (Toolbar)((ToolbarMenuListener)listener).toolbar;
            boolean handled;
            if (toolbar.D0.a(menuItem)) {
                handled = true;
            } else {
                Toolbar.OnMenuItemClickListener clickListener = toolbar.F0;
                handled = clickListener != null ? ((G_2)((R6.a_2)clickListener).a).b.a.onMenuItemSelected(0, menuItem) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
// CallbackAdapter.java, first-commit lines 464-525
    }

    /**
     * Pivot packs x as float bits in the high 32 bits and y in the low 32; rotating between two
     * opposite translations turns about that point.
     */
    public void rotate(float degrees, long pivot) {
        DrawCanvas canvas = ((AttributeHolder)this.target).getCanvas();
        int xBits = (int)(pivot >> 32);
        float pivotX = Float.intBitsToFloat(xBits);
        int yBits = (int)(pivot & 0xFFFFFFFFL);
        canvas.translate(pivotX, Float.intBitsToFloat(yBits));
        canvas.rotate(degrees);
        canvas.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

    /**
     * Same packing and translate-apply-translate pattern as rotate, so scaling keeps the pivot
     * fixed.
     */
    public void scale(float scaleX, float scaleY, long pivot) {
        DrawCanvas canvas = ((AttributeHolder)this.target).getCanvas();
        int xBits = (int)(pivot >> 32);
        float pivotX = Float.intBitsToFloat(xBits);
        int yBits = (int)(pivot & 0xFFFFFFFFL);
        canvas.translate(pivotX, Float.intBitsToFloat(yBits));
        canvas.scale(scaleX, scaleY);
        canvas.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

    /**
     * Shrinks the stored size by the insets and moves the origin to left, top; e.g. width 100 with
     * left 10 and right 20 leaves 70.
     */
    public void setBounds(float left, float top, float right, float bottom) {
        AttributeHolder holder = (AttributeHolder)this.target;
        DrawCanvas canvas = holder.getCanvas();
        float width = Float.intBitsToFloat((int)(holder.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int)(holder.getSize() & 0xFFFFFFFFL)) - (bottom + top);
        // width in the high 32 bits, height in the low 32 bits
        long widthBits = Float.floatToRawIntBits(width);
        long size = Float.floatToRawIntBits(height) & 0xFFFFFFFFL | widthBits << 32;
        // The negated comparison also rejects NaN, since NaN fails both greater-or-equal tests.
        if (!(Float.intBitsToFloat((int)(size >> 32)) >= 0.0f && Float.intBitsToFloat((int)(size & 0xFFFFFFFFL)) >= 0.0f)) {
            ArgumentChecks.fail("Width and height must be greater than or equal to zero");
        }
        holder.setSize(size);
        canvas.translate(left, top);
    }

    public void translate(float dx, float dy) {
        ((AttributeHolder)this.target).getCanvas().translate(dx, dy);
    }

    @Override
    public ScanOptions getOptions() {
        OptionValues values = ((BarcodeData)this.target).options;
        if (values == null) return null;
        String first = values.first;
        String second = values.second;
        int type = values.type;
        return new ScanOptions(first, type, second);
// CallbackAdapter.java, first-commit lines 543-607
    @Override
    public void dispatch(Object object, Object object2) {
        // Kind 8 removes a wearable listener; every other kind sends an API request over binder.
        switch (this.kind) {
            case 8: {
                WearableConnection connection = (WearableConnection)object;
                TaskCompletionSource source = (TaskCompletionSource)object2;
                TaggedWrapper callback = new TaggedWrapper(source, 0);
                WearSyncViewModel key = (WearSyncViewModel)this.target;
                ListenerRegistry registry = connection.listenerRegistry;
                HashMap listeners;
                listeners = registry.listeners;
                // Removal and the remote call happen under the map lock so another thread cannot
                // register or remove the same key midway.
                synchronized (listeners) {
                    ListenerStub stub = (ListenerStub)registry.listeners.remove(key);
                    if (stub == null) {
                        if (Log.isLoggable("WearableClient", 2)) {
                            String.valueOf(key);
                        }
                        // 4002 is the status reported when no listener is registered for the key.
                        callback.onStatusResult(new Status(4002, null, null, null));
                    } else {
                        // The stub is released before the remote removal so it stops delivering
                        // events.
                        stub.release();
                        if (Log.isLoggable("WearableClient", 2)) {
                            String.valueOf(key);
                        }
                        BaseProxy proxy = (WearableServiceProxy)connection.r();
                        WeakMapResultCallback resultCallback = new WeakMapResultCallback(registry.listeners, key, callback);
                        Parcel parcel = proxy.obtainData();
                        int code = ParcelHelper.DEFAULT_CODE;
                        parcel.writeStrongBinder(resultCallback);
                        parcel.writeInt(1);
                        // Begins a length-prefixed object whose size finishObject fills in
                        // afterwards; fields must be written in between.
                        int start = ParcelWriter.beginObject(parcel, 20293);
                        ParcelWriter.writeHeader(parcel, 1, 4);
                        parcel.writeInt(1);
                        ParcelWriter.writeBinder(parcel, 2, stub.asBinder());
                        ParcelWriter.finishObject(parcel, start);
                        proxy.transactOneway(parcel, 17);
                    }
                }
                return;
            }
            default: {
                com.google.android.gms.common.internal.a_2 client = (ApiClient)object;
                TaskCompletionSource source = (TaskCompletionSource)object2;
                TaskCallback callback = new TaskCallback(1, source);
                BaseProxy proxy = (ApiServiceProxy)client.r();
                ApiRequest request = (ApiRequest)this.target;
                Parcel parcel = Parcel.obtain();
                // The interface token must come first so the remote side accepts the transaction;
                // callback, request and a null binder follow in the order the service reads them.
                parcel.writeInterfaceToken(proxy.descriptor);
                ParcelCodec.writeBinder(parcel, callback);
                ParcelCodec.writeTypedObject(parcel, request);
                parcel.writeStrongBinder(null);
                proxy.transact(parcel, 2);
                return;
            }
        }
    }

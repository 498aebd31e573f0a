package app.verification2;


import app.settings.WearSyncViewModel;

import L6.Q4_2;

import app.paywall.TextBindingAdapter;
import app.paywall.MetadataValues;
import app.paywall.OptionValues;
import app.paywall.BarcodeData;
import app.paywall.ParcelWriter;

import app.timing.ElapsedTimer;
import app.timing.TimerDefaults;

import app.tasks.TaskSource;
import app.tasks.TaskState;

import app.ui.DbHolder;
import app.ui.SecretFieldSource;
import app.ui.ToolbarMenuListener;

import app.databinding.LoginFormBaseBinding;
import app.databinding.LoginFormBinding;

import app.model.WearableServiceProxy;
import app.model.WeakMapResultCallback;
import app.model.TaggedWrapper;
import app.model.WearableConnection;
import app.model.ListenerStub;
import app.model.ListenerRegistry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Q;

import com.google.android.gms.common.api.Status;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.zohoaccounts.ProfileCropActivity$onCreate$2;
import com.zoho.sdk.vault.providers.SecretRepository;

import app.security.AttributeHolder;
import app.security.FieldNode;

import app.callbacks2.IamAuthListener;
import app.callbacks2.ActivityResultListener;

import h.G_2;

import app.api.ClientCall;
import app.api.ApiClient;
import app.api.ApiServiceProxy;
import app.api.TaskCallback;
import app.api.ApiRequest;
import app.api.ApiHandle;

import java.util.HashMap;
import java.util.Objects;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.input.InsetsKeyboardController;
import app.security.ClickListener;

import app.vault2.SecretEditorViewModel;

import app.binding.ChangeListener;
import app.vault.ErrorHandler;
import errors.VaultError;
import barcode.BarcodeResult;
import app.scan.ScanMetadata;
import app.scan.ScanOptions;
import app.factory.SnapshotFactory;
import app.factory.SnapshotDependencies;
import app.factory.SnapshotConfig;
import app.factory.Snapshot;
import app.image.LoadListener;
import app.image.LoadRequest;
import app.image.LoadFailure;
import app.oauth.OAuthAction;
import app.prefs.PreferenceStore;
import app.binder.BaseProxy;
import app.parcel.ParcelHelper;
import app.parcel.ParcelCodec;
import app.version.VersionHolder;
import app.text.StringConcat;
import app.text.TextViewHelper;
import app.accounts.AccountError;
import app.coroutines.Outcome;
import app.content.ContextHelper;
import app.graphics.DrawCanvas;
import app.graphics.ArgumentChecks;

/**
 * One class serving many callback roles; kind selects the role and fixes what type target must
 * hold, so each method casts target to the type its role expects and fails with ClassCastException
 * if used under another kind.
 */
public final class CallbackAdapter
implements SecretFieldSource,
ChangeListener,
ActivityResultListener,
ClientCall,
ErrorHandler,
BarcodeResult,
MenuPresenter.Callback,
SnapshotFactory,
LoadListener,
MenuBuilder.Callback {
    public final int kind;
    public Object target;

    /**
     * Kind 4 starts a stopwatch at once, 9 holds an insertion-ordered map, 10 leaves target null,
     * 14 holds a new Q, and any other kind holds a VersionHolder built with 29.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4: {
                ElapsedTimer timer = new ElapsedTimer(0);
                // A fresh timer should not be running; this guard keeps the stopwatch from being
                // started twice.
                if (timer.running) {
                    throw new IllegalStateException("This stopwatch is already running.");
                }
                timer.running = true;
                int code = TimerDefaults.DEFAULT_CODE;
                // Start time comes from System.nanoTime, so only differences against later
                // nanoTime readings are meaningful.
                timer.startNanos = System.nanoTime();
                this.target = timer;
                return;
            }
            case 9: {
                this.target = new LinkedHashMap<>();
                return;
            }
            case 10: {
                return;
            }
            case 14: {
                this.target = new Q();
                return;
            }
            default: {
                this.target = new VersionHolder(29);
                return;
            }
        }
    }

    public CallbackAdapter(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    public CallbackAdapter(ApiHandle handle, ApiRequest request) {
        this.kind = 29;
        this.target = request;
    }

    /**
     * Target becomes a log prefix of UID and PID followed by the tag; logInfo and logWarning cast
     * target to String and rely on this constructor.
     */
    public CallbackAdapter(String tag) {
        this.kind = 0;
        this.target = StringConcat.interleave("UID: [", android.os.Process.myUid(), android.os.Process.myPid(), "]  PID: [", "] ").concat(tag);
    }

    public CallbackAdapter(Context context) {
        this.kind = 27;
        ContextHelper helper = new ContextHelper(context);
        this.target = helper;
    }

    public CallbackAdapter(SecretRepository secretProvider) {
        this.kind = 20;
        this.target = secretProvider;
    }

    /**
     * From API level 30 the insets-based keyboard controller is used; older devices fall back to a
     * click listener on the same view.
     */
    public CallbackAdapter(View view) {
        this.kind = 26;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsKeyboardController controller = new InsetsKeyboardController(view, 26);
            controller.view = view;
            this.target = controller;
        } else {
            this.target = new ClickListener(view, 26);
        }
    }

    public CallbackAdapter(TextView textView) {
        this.kind = 1;
        this.target = new TextViewHelper(textView);
    }

    /**
     * Throws if the list has any element, so callers use it to assert that nothing is left over.
     */
    public static void checkNoRemaining(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next());
            throw new ClassCastException();
        }
    }

    /**
     * Formatting uses Locale.US so digits and separators do not vary with the device locale.
     */
    public static String formatMessage(String tag, String message, Object ... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                "Unable to format ".concat(String.valueOf(message));
                message = StringConcat.concat(message, " [", TextUtils.join(", ", args), "]");
            }
        }
        return (tag + " : " + message);
    }

    /**
     * Wraps collection item info as kind 28; the heading flag is always false.
     */
    public static CallbackAdapter obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected);
        return new CallbackAdapter(collectionItemInfo, 28);
    }

    /**
     * Joins as first-second-name, e.g. ("a", 1, 2) gives "1-2-a".
     */
    public static String joinKey(String name, int first, int second) {
        return first + "-" + second + "-" + name;
    }

    // Sleeps for the full duration even when interrupted, then restores the interrupt flag.
    public static void sleepMicros(long micros) {
        // Zero or negative durations return at once without touching the interrupt flag.
        if (micros <= 0L) return;
        TimeUnit timeUnit = TimeUnit.MICROSECONDS;
        boolean interrupted = false;
        try {
            long remaining = timeUnit.toNanos(micros);
            // A fixed deadline lets each retry sleep only the time still left after an interrupt.
            long deadline = System.nanoTime() + remaining;
            while (true) {
                try {
                    TimeUnit.NANOSECONDS.sleep(remaining);
                    break;
                }
                catch (InterruptedException interruptedException) {
                    interrupted = true;
                    remaining = deadline - System.nanoTime();
                }
            }
        }
        finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((AppCompatDelegateImpl)this.target).v(menu);
    }

    public void clearCallback() {
        ((TaskState)((VersionHolder)this.target).task).setResult(null);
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
    public Object createSnapshot() {
        SnapshotDependencies dependencies = (SnapshotDependencies)this.target;
        return new Snapshot((SnapshotConfig)dependencies.config, (FieldNode)dependencies.node);
    }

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
    }

    /**
     * The index is ignored; the same holder is returned for every position.
     */
    @Override
    public DbHolder get(int index) {
        return (DbHolder)this.target;
    }

    @Override
    public int getFormat() {
        return ((BarcodeData)this.target).format;
    }

    /**
     * Priority 4 is Log.INFO; the message is formatted only when that level is loggable for the
     * tag.
     */
    public void logInfo(String message, Object ... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            CallbackAdapter.formatMessage((String)this.target, message, args);
        }
    }

    /**
     * Priority 5 is Log.WARN.
     */
    public void logWarning(String message, Object ... args) {
        if (Log.isLoggable("PlayCore", 5)) {
            CallbackAdapter.formatMessage((String)this.target, message, args);
        }
    }

    @Override
    public int getValueType() {
        return ((BarcodeData)this.target).valueType;
    }

    /**
     * 108 is Window.FEATURE_ACTION_BAR; returning true reports the submenu as handled even without
     * a window callback.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        Window.Callback callback = ((AppCompatDelegateImpl)this.target).Y.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, subMenu);
        }
        return true;
    }

    @Override
    public void handleError(VaultError error) {
        Outcome failure = Q4_2.a(error);
        ((kotlin.coroutines.SafeContinuation)this.target).resumeWith(failure);
    }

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
    public void onError(LoadRequest request, LoadFailure result) {
        AccountError error = AccountError.PHOTO_FETCH_FAILED;
        error.setTrace(result.throwable);
        ((ProfileCropActivity$onCreate$2)this.target).onFailure(error);
    }

    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeData)this.target).cornerPoints;
    }

    @Override
    public ScanMetadata getMetadata() {
        MetadataValues values = ((BarcodeData)this.target).metadata;
        if (values == null) return null;
        return new ScanMetadata(values.first, values.second);
    }

    @Override
    public String getDisplayValue() {
        return ((BarcodeData)this.target).displayValue;
    }

    /**
     * Pushes the current field text into the view model, doing nothing while the view model or its
     * live data is absent.
     */
    @Override
    public void onChange() {
        LoginFormBaseBinding binding = (LoginFormBinding)this.target;
        String text = TextBindingAdapter.getTextString(binding.inputField);
        SecretEditorViewModel viewModel = binding.viewModel;
        if (viewModel == null) return;
        LiveData liveData = viewModel.fieldValue;
        if (liveData == null) return;
        liveData.setValue(text);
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
    }

    @Override
    public void onActivityResult2(OAuthAction type, String value, Intent intent) {
        ((IamAuthListener)this.target).onStarted();
    }

    /**
     * Marks vault migration as needed before notifying the listener.
     */
    @Override
    public void onNewIntent2(OAuthAction type, Intent intent) {
        Context context = LannoVoApplication.appContext;
        PreferenceStore.getInstance().putBoolean("vault_migration_needed", true);
        ((IamAuthListener)this.target).onStarted();
    }

    @Override
    public void dispatch(Object object, Object object2) {
        // Kind 8 removes a wearable listener; every other kind sends an API request over binder.
        switch (this.kind) {
            case 8: {
                WearableConnection connection = (WearableConnection)object;
                TaskSource source = (TaskSource)object2;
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
                TaskSource source = (TaskSource)object2;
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
}

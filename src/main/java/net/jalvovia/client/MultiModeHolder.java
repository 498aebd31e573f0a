/*
 * Serves eight unrelated roles, each chosen by a constructor that records it in mode; only
 * toString reads mode. Mode 0 splits long log messages into chunks for a wrapped MessageLogger,
 * and mode 1 is a byte grid that toString prints. Mode 2 reads two resource ids from XML
 * attributes, mode 3 forwards E and j to a dc.g_2, and mode 4 applies window insets to a view.
 * Mode 5 caches the Play services version and push mode from a Context, and mode 7 wraps a y0.c_2
 * and shifts indices by an offset while no down call is pending. Each method casts data to the
 * type its own mode stores, so using it on another mode throws ClassCastException.
 */
package net.jalvovia.client;

import Y.y0_2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import n2.z0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds two ints and one object whose meaning depends on the constructor used.
 */
public final class MultiModeHolder implements MessageLogger, y0_2, n2.w_2, y0.c_2 {
    public final Object data;
    public final int mode;
    /**
     * Per mode, primary and secondary mean: 0, chunk length and minimum newline position; 1, width
     * and height; 4, view height and top padding; 5, cached version and push mode; 7, offset and
     * nesting depth.
     */
    public int primary;
    public int secondary;

    /**
     * Mode 6 keeps the function in data, and B and r return the two ints.
     */
    public MultiModeHolder(int primary, int secondary, kotlin.jvm.functions.Function0 function) {
        this.mode = 6;
        this.primary = primary;
        this.secondary = secondary;
        this.data = (kotlin.jvm.internal.Lambda) function;
    }

    /**
     * Mode 3 builds a Y.E_2 from both ints and the easing, and wraps it in the dc.g_2 that E and j
     * forward to.
     */
    public MultiModeHolder(int primary, int secondary, Y.z_2 easing) {
        this.mode = 3;
        this.primary = primary;
        this.secondary = secondary;
        this.data = new dc.g_2(new Y.E_2(primary, secondary, easing));
    }

    /**
     * primary keeps its default 0 and secondary is set to 0. For both synchronized getters, 0
     * means the value is not yet known.
     */
    public MultiModeHolder(Context context) {
        this.mode = 5;
        this.secondary = 0;
        this.data = context;
    }

    /**
     * Chunks are at most 4000 characters. A break is moved to a newline only if that newline sits
     * at index 3000 or later.
     */
    public MultiModeHolder(MessageLogger messageLogger) {
        this.mode = 0;
        this.primary = 4000;
        this.secondary = 3000;
        this.data = messageLogger;
    }

    /**
     * The grid is indexed [row][column], with secondary rows of primary bytes each, and every cell
     * starts at 0.
     */
    public MultiModeHolder(int primary, int secondary) {
        this.mode = 1;
        this.data = new byte[secondary][primary];
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * secondary starts at -1, which is the fallback when the attribute at index 1 is missing.
     * primary keeps 0 unless the attribute at index 0 is present.
     */
    public MultiModeHolder(Context context, XmlResourceParser xmlResourceParser) {
        this.mode = 2;
        this.data = new ArrayList();
        this.secondary = -1;
        AttributeSet attrs = Xml.asAttributeSet(xmlResourceParser);
        TypedArray array = context.obtainStyledAttributes(attrs, V1.s_2.h);
        int indexCount = array.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            if (index != 0) {
                if (index == 1) {
                    int resourceId = array.getResourceId(index, this.secondary);
                    this.secondary = resourceId;
                    String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                    Resources resources = context.getResources();
                    int layoutId = this.secondary;
                    resources.getResourceName(this.secondary);
                    // Only a layout resource is inflated, and its root view must be a
                    // ConstraintLayout for the cast to succeed.
                    if ("layout".equals(resourceTypeName)) {
                        new V1.p_2().c((ConstraintLayout) LayoutInflater.from(context).inflate(layoutId, (ViewGroup) null));
                    }
                }
            } else {
                this.primary = array.getResourceId(index, this.primary);
            }
        }
        // The styled-attribute array is released here, after every value has been read from it.
        array.recycle();
    }

    /**
     * secondary starts at 0, so the offset applies until the first d() call.
     */
    public MultiModeHolder(y0.c_2 applier, int offset) {
        this.mode = 7;
        this.data = applier;
        this.primary = offset;
    }

    /**
     * Mode 4: a negative height tells l to leave the view's height unchanged.
     */
    public MultiModeHolder(View view, int height, int padding) {
        this.mode = 4;
        this.primary = height;
        this.data = view;
        this.secondary = padding;
    }

    @Override
    public int B() {
        return this.primary;
    }

    @Override
    public Y.s_2 E(long time, Y.s_2 value1, Y.s_2 value2, Y.s_2 value3) {
        return ((dc.g_2) this.data).E(time, value1, value2, value3);
    }

    /**
     * The offset is added only at depth 0. With offset 3, index 2 becomes 5, but after one d()
     * call it stays 2.
     */
    @Override
    public void b(int index, Object obj) {
        if (this.secondary == 0) {
            index += this.primary;
        }
        ((y0.c_2) this.data).b(index, obj);
    }

    @Override
    public void c(kotlin.jvm.functions.Function2 function, Object obj) {
        ((y0.c_2) this.data).c(function, obj);
    }

    @Override
    public void d(Object obj) {
        // Depth rises before delegating, so indices passed after this call are no longer shifted.
        this.secondary++;
        ((y0.c_2) this.data).d(obj);
    }

    @Override
    public void e() {
        ((y0.c_2) this.data).e();
    }

    @Override
    public void h(int from, int to, int count) {
        // from and to get the same shift and count is unchanged. With offset 3 at depth 0, a call
        // with (1, 4, 2) becomes (4, 7, 2).
        int offset = this.secondary == 0 ? this.primary : 0;
        ((y0.c_2) this.data).h(from + offset, to + offset, count);
    }

    @Override
    public void i(int index, int count) {
        if (this.secondary == 0) {
            index += this.primary;
        }
        ((y0.c_2) this.data).i(index, count);
    }

    @Override
    public Y.s_2 j(long time, Y.s_2 value1, Y.s_2 value2, Y.s_2 value3) {
        return ((dc.g_2) this.data).j(time, value1, value2, value3);
    }

    /**
     * A k without a matching d is reported through y0.s_2.a, yet depth is still decremented and
     * the wrapped applier is still called.
     */
    @Override
    public void k() {
        boolean hasDown = this.secondary > 0;
        if (!hasDown) {
            y0.s_2.a("OffsetApplier up called with no corresponding down");
        }
        this.secondary--;
        ((y0.c_2) this.data).k();
    }

    @Override
    public z0_2 l(View view, z0_2 insets) {
        // Reads the b component of the insets for the given type mask from the insets object.
        int inset = insets.a.g(519).b;
        View target = (View) this.data;
        int height = this.primary;
        // With height 56 and an inset of 24, the view becomes 80 tall. The top padding becomes
        // secondary plus the inset, for example 8 + 24 = 32, and the other three paddings are
        // kept.
        if (height >= 0) {
            target.getLayoutParams().height = height + inset;
            target.setLayoutParams(target.getLayoutParams());
        }
        int paddingLeft = target.getPaddingLeft();
        int paddingTop = this.secondary + inset;
        int paddingRight = target.getPaddingRight();
        int paddingBottom = target.getPaddingBottom();
        target.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Returns the insets unchanged, so they are not consumed here.
        return insets;
    }

    @Override
    public void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Splits long messages into chunks, preferring to break after a newline.
        while (message.length() > this.primary) {
            String chunk = message.substring(0, this.primary);
            Intrinsics.checkNotNullExpressionValue(chunk, "substring(...)");
            int end = this.primary;
            int newline = kotlin.text.StringsKt.lastIndexOf(chunk, '\n', kotlin.text.StringsKt.getLastIndex(chunk), false);
            if (newline >= this.secondary) {
                chunk = chunk.substring(0, newline);
                Intrinsics.checkNotNullExpressionValue(chunk, "substring(...)");
                // end skips past the newline so the next chunk does not start with it.
                end = newline + 1;
            }
            ((MessageLogger) this.data).log(chunk);
            message = message.substring(end);
            Intrinsics.checkNotNullExpressionValue(message, "substring(...)");
        }
        ((MessageLogger) this.data).log(message);
    }

    @Override
    public void m(int index, Object obj) {
        if (this.secondary == 0) {
            index += this.primary;
        }
        ((y0.c_2) this.data).m(index, obj);
    }

    @Override
    public Object o() {
        return ((y0.c_2) this.data).o();
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                int width = this.primary;
                int height = this.secondary;
                // Each cell takes two characters, plus a newline per row, so the capacity estimate
                // is close to the final length.
                StringBuilder sb = new StringBuilder((width * 2 * height) + 2);
                for (int y = 0; y < height; y++) {
                    byte[] row = ((byte[][]) this.data)[y];
                    for (int x = 0; x < width; x++) {
                        byte b = row[x];
                        // A 0 cell prints " 0", a 1 cell prints " 1", and any other value prints
                        // two spaces. For example, a one-row grid [0, 1, 2] prints " 0 1  "
                        // followed by a newline.
                        if (b == 0) {
                            sb.append(" 0");
                        } else if (b != 1) {
                            sb.append("  ");
                        } else {
                            sb.append(" 1");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * x is the column and y the row. Values outside the grid throw ArrayIndexOutOfBoundsException.
     */
    public byte getCell(int x, int y) {
        return ((byte[][]) this.data)[y][x];
    }

    /**
     * The value is narrowed to its low 8 bits, so 256 is stored as 0 and 257 as 1.
     */
    public void setCell(int x, int y, int value) {
        ((byte[][]) this.data)[y][x] = (byte) value;
    }

    @Override
    public int r() {
        return this.secondary;
    }

    /**
     * While primary is 0 the package lookup is repeated on every call. A found versionCode is
     * cached, and a missing package returns 0. Synchronization keeps concurrent first calls from
     * racing on primary.
     */
    public synchronized int getPlayServicesVersion() {
        if (this.primary == 0) {
            PackageInfo packageInfo;
            try {
                packageInfo = s6.b_2.a((Context) this.data).a.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            } catch (PackageManager.NameNotFoundException e) {
                new StringBuilder("Failed to find package ").append(e);
                packageInfo = null;
            }
            if (packageInfo != null) {
                this.primary = packageInfo.versionCode;
            }
        }
        return this.primary;
    }

    // Returns 0 without the send permission, else 1 or 2 depending on which registration component is found.
    public synchronized int getPushMode() {
        // A nonzero result is cached in secondary. A 0 result from a missing permission is not
        // cached, so the permission is checked again next time.
        int cached = this.secondary;
        if (cached != 0) {
            return cached;
        }
        Context context = (Context) this.data;
        PackageManager packageManager = context.getPackageManager();
        if (s6.b_2.a(context).a.getPackageManager()
                .checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
            return 0;
        }
        boolean versionCheck = q6.b_2.d();
        int result = 1;
        // When q6.b_2.d() is false, any service that handles the REGISTER intent settles the mode
        // at 1.
        if (!versionCheck) {
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
            intent.setPackage("com.google.android.gms");
            List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                this.secondary = result;
                return result;
            }
        }
        Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
        intent.setPackage("com.google.android.gms");
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        // When no receiver answers TOKEN_REQUEST, the result is 2 if q6.b_2.d() is true and
        // otherwise 1. When a receiver is found, the result is always 2.
        if (receivers == null || receivers.isEmpty()) {
            if (true == q6.b_2.d()) {
                result = 2;
            }
            this.secondary = result;
            return result;
        }
        result = 2;
        this.secondary = result;
        return result;
    }
}

package app.core2;

/*
 * First-commit lines that were taken out of UtilityHolder with nothing in their place (kinds 14, 15, 16 and 17
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// UtilityHolder.java, first-commit lines 7-11
import app.futures.FutureUtils;
import app.futures.ImmediateFuture;
import app.futures.ListFuture;

import app.camerautil.CameraExecutors;
// UtilityHolder.java, first-commit lines 59-64
import app.handlers.RecycleCallback;

import app.store.StateStore;

import app.quirks.DeviceQuirks;
import app.quirkset.QuirkSet;
// UtilityHolder.java, first-commit lines 67-69
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.os.Looper;
// UtilityHolder.java, first-commit lines 71-73
import androidx.appcompat.widget.ActionMenuView;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;
// UtilityHolder.java, first-commit lines 80-86
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
// UtilityHolder.java, first-commit lines 99-144
    public UtilityHolder(JsonStringBuilder builder) {
        this.type = 2;
        this.target = builder;
        this.flag = true;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Flag acts as a reentrancy guard: when set, a nested close call returns at once instead
        // of closing panels again.
        if (this.flag) {
            return;
        }
        this.flag = true;
        ToolbarActionBarHost host = (ToolbarActionBarHost) this.target;
        ActionMenuView actionMenuView = host.toolbarWrapper.toolbar.menuView;
        if (actionMenuView != null) {
            OverflowMenuPresenter presenter = actionMenuView.q0;
            if (presenter != null) {
                presenter.hideOverflowMenu();
                MenuPopup popup = presenter.overflowPopup;
                if (popup != null && popup.isShowing()) {
                    popup.popup.dismiss();
                }
            }
        }
        // Feature id 108 is passed through as given to the window callback, matching
        // onOpenSubMenu.
        host.windowCallback.onPanelClosed(108, menu);
        this.flag = false;
    }

    public CameraCaptureSession.CaptureCallback wrapCaptureCallback(CameraCaptureSession.CaptureCallback captureCallback) {
        // When enabled, each wrapped callback adds a pending future to the shared list; a listener
        // built with this holder is attached for when it completes.
        if (this.flag) {
            FutureCaptureCallback futureCallback = new FutureCaptureCallback(3);
            List list = (List) this.target;
            PendingFuture future = (PendingFuture) futureCallback.future;
            list.add(future);
            future.addListener(new CallbackRunnable(this, futureCallback, future, 20), CameraExecutors.directExecutor());
            List callbacks = Arrays.asList(new CameraCaptureSession.CaptureCallback[]{futureCallback, captureCallback});
            return new CombinedCaptureCallback(callbacks);
        }
        return captureCallback;
    }
// UtilityHolder.java, first-commit lines 156-170
    public boolean defaultIsRtl() {
        return this.flag;
    }

    public synchronized void recycle(RecyclableResource resource, boolean forceNextFrame) {
        // Recycling inline while a recycle is already running would re-enter, so nested or forced
        // calls are posted to the handler instead.
        if (!this.flag && !forceNextFrame) {
            this.flag = true;
            resource.recycle();
            this.flag = false;
        } else {
            ((Handler) this.target).obtainMessage(1, resource).sendToTarget();
        }
    }
// UtilityHolder.java, first-commit lines 180-190
    public PendingFuture getPendingFuture() {
        List list = (List) this.target;
        if (list.isEmpty()) {
            // With no pending captures, a completed empty-list future is returned instead of
            // building a combined future.
            return ImmediateFuture.emptyList;
        }
        // The list is copied before combining, so captures added later are not awaited; cancelling
        // the result does not cancel the captures.
        return FutureUtils.nonCancellationPropagating(FutureUtils.transform(new ListFuture(new ArrayList<>(new ArrayList<>(list)), false, CameraExecutors.directExecutor()), new FunctionAdapter(new ResultMapper(26), 8), CameraExecutors.directExecutor()));
    }
// UtilityHolder.java, first-commit lines 196-212
    public void unIndent() {
    }

    public void space() {
    }

    public void cancelAll() {
        // Cancels a snapshot copy of the list; a null entry throws NullPointerException.
        LinkedList list = new LinkedList<>((List) this.target);
        while (!list.isEmpty()) {
            PendingFuture future = (PendingFuture) list.poll();
            Objects.requireNonNull(future);
            ((PendingFuture) future).cancel(true);
        }
    }

    @Override
// UtilityHolder.java, first-commit line 224
    @Override
// UtilityHolder.java, first-commit lines 236-282
    public boolean isRtl(int count, CharSequence text) {
        // Count must lie between 0 and the text length; a null text or a count out of range
        // throws.
        if (text == null || count < 0 || text.length() - count < 0) {
            throw new IllegalArgumentException();
        }
        if ((TextDirectionAlgorithm) this.target == null) {
            return defaultIsRtl();
        }
        int state = 2;
        // Scans until the first strong direction character is found: state 0 means RTL, 1 means
        // LTR, 2 means undecided.
        for (int index = 0; index < count && state == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            UtilityHolder heuristic = TextDirectionHeuristics.defaultHeuristic;
            if (directionality != 0) {
                // Directionality values 1 and 2 are right-to-left classes, so they end the scan as
                // RTL; 16 and 17 do the same, while 14 and 15 fall through to LTR.
                if (directionality == 1 || directionality == 2) {
                    state = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        continue;
                    default:
                        // Any other class resets state to undecided and keeps scanning.
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }
        // Text with no strong character falls back to the default direction held in flag.
        if (state != 0) {
            if (state != 1) {
                return defaultIsRtl();
            }
            return false;
        }
        return true;
    }
// UtilityHolder.java, first-commit lines 363-474
    }

    public void writeByte(byte value) {
        JsonStringBuilder builder = (JsonStringBuilder) this.target;
        builder.append(String.valueOf((long) value));
    }

    public void writeChar(char value) {
        JsonStringBuilder builder = (JsonStringBuilder) this.target;
        // Capacity is reserved before the direct buffer write, so the write cannot overflow the
        // array.
        builder.ensureCapacity(builder.size, 1);
        ((char[]) builder.buffer)[builder.size] = value;
        builder.size++;
    }

    public void writeInt(int value) {
        JsonStringBuilder builder = (JsonStringBuilder) this.target;
        builder.append(String.valueOf((long) value));
    }

    public void writeJsonString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        JsonStringBuilder builder = (JsonStringBuilder) this.target;
        // Reserves room for the value plus two quotes so that the fast path can copy in one pass.
        int required = value.length() + 2;
        builder.ensureCapacity(builder.size, required);
        char[] chars = (char[]) builder.buffer;
        int start = builder.size;
        int offset = start + 1;
        chars[start] = '"';
        int length = value.length();
        value.getChars(0, length, chars, offset);
        int end = length + offset;
        for (int pos = offset; pos < end; pos++) {
            char c = chars[pos];
            byte[] escapeTypes = JsonStringEscaper.escapeTypes;
            // On the first escapable character the copy restarts from that index, overwriting the
            // raw copy already placed in the buffer.
            if (c < escapeTypes.length && escapeTypes[c] != 0) {
                // slow path: re-copy from the first character that needs escaping
                int valueLength = value.length();
                for (int index = pos - offset; index < valueLength; index++) {
                    // Each step reserves at least two characters, because a short escape writes a
                    // backslash plus one character.
                    builder.ensureCapacity(pos, 2);
                    char charAt = value.charAt(index);
                    byte[] markers = JsonStringEscaper.escapeTypes;
                    int next;
                    if (charAt < markers.length) {
                        byte escapeType = markers[charAt];
                        if (escapeType != 0) {
                            // Type 1 uses a full escape string from the table; any other nonzero
                            // type is written as a backslash followed by that type value as a
                            // character.
                            if (escapeType == 1) {
                                String escaped = JsonStringEscaper.escapeStrings[charAt];
                                Intrinsics.checkNotNull(escaped);
                                builder.ensureCapacity(pos, escaped.length());
                                char[] buffer = (char[]) builder.buffer;
                                escaped.getChars(0, escaped.length(), buffer, pos);
                                pos = builder.size = escaped.length() + pos;
                                continue;
                            }
                            char[] buffer = (char[]) builder.buffer;
                            buffer[pos] = '\\';
                            buffer[pos + 1] = (char) escapeType;
                            pos += 2;
                            builder.size = pos;
                            continue;
                        }
                        char[] buffer = (char[]) builder.buffer;
                        next = pos + 1;
                        buffer[pos] = (char) charAt;
                    } else {
                        char[] buffer = (char[]) builder.buffer;
                        next = pos + 1;
                        buffer[pos] = (char) charAt;
                    }
                    pos = next;
                }
                builder.ensureCapacity(pos, 1);
                ((char[]) builder.buffer)[pos] = '"';
                builder.size = pos + 1;
                return;
            }
        }
        // The fast path: no character needed escaping, so only the closing quote is added.
        chars[end] = '"';
        builder.size = end + 1;
    }

    public void writeLong(long value) {
        JsonStringBuilder builder = (JsonStringBuilder) this.target;
        builder.append(String.valueOf(value));
    }

    public void writeRaw(String str) {
        Intrinsics.checkNotNullParameter(str, "v");
        JsonStringBuilder builder = (JsonStringBuilder) this.target;
        builder.append(str);
    }

    public void writeShort(short value) {
        JsonStringBuilder builder = (JsonStringBuilder) this.target;
        builder.append(String.valueOf((long) value));
    }

    public UtilityHolder(TextDirectionAlgorithm algorithm, boolean defaultIsRtl) {
        this.type = 5;
        this.target = algorithm;
        this.flag = defaultIsRtl;

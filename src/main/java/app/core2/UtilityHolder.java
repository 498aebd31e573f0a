package app.core2;

import app.core.DialogController;

import app.runtime.Intrinsics;

import app.tasks.FutureUtils;
import app.futures.ImmediateFuture;
import app.futures.ListFuture;

import app.camerautil.CameraExecutors;

import app.auth.flow.AccountSessionHelper;

import app.version.VersionHolder;

import app.callbacks2.IamAuthListener;

import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;

import app.jsonescape.JsonStringEscaper;
import app.jsonwriter.JsonStringBuilder;

import app.account.UserAccount;

import app.appcompat.ToolbarActionBarHost;

import app.cache.RecyclableResource;

import app.menu.MenuModel;
import app.menu.MenuPopup;
import app.menu.MenuPresenterCallback;

import app.widget.OverflowMenuPresenter;

import app.capture.CaptureConfig;
import app.capture.CombinedCaptureCallback;
import app.capture.FutureCaptureCallback;

import app.concurrent.PendingFuture;

import app.verification2.CallbackRunnable;

import app.mapping.ResultMapper;

import app.functions.FunctionAdapter;

import async.SequentialExecutor;

import app.text.TextDirectionAlgorithm;
import app.text.TextDirectionHeuristics;

import app.prefs.PrefsHelper;

import app.dialogs.AutoDismissDialogFragment;

import app.databinding.EditModeBinding;

import app.handlers.RecycleCallback;

import app.store.StateStore;

import app.quirks.DeviceQuirks;
import app.quirkset.QuirkSet;

import android.content.SharedPreferences;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ActionMenuView;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;
import androidx.fragment.app.FragmentManager;

import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity;
import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * A multi-purpose holder: the meaning of target and flag depends on which constructor built it.
 */
public class UtilityHolder implements BiometricCallback, MenuPresenterCallback, IamAuthListener {

    public int type;

    public final Object target;

    public boolean flag;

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

    @Override
    public String toString() {
        switch (this.type) {
            case 7:
                return this.flag ? "FALL_THROUGH" : String.valueOf(this.target);
            default:
                return super.toString();
        }
    }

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

    public void disable() {
        this.flag = false;
    }

    public void enable() {
        this.flag = true;
    }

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

    public void reset() {
        this.flag = false;
    }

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
    public void onAuthenticationSucceeded() {
        int mode = EditModeActivity.defaultMode;
        ((EditModeActivity) this.target).applyModeChange();
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        ((ToolbarActionBarHost) this.target).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public void onAuthenticationError() {
        int mode = EditModeActivity.defaultMode;
        EditModeActivity editModeActivity = (EditModeActivity) this.target;
        EditModeBinding binding = editModeActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.lockSwitch.setChecked(editModeActivity.mode != 0);
    }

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

    @Override
    public void onAuthenticationFailed() {
        EditModeActivity editModeActivity = (EditModeActivity) this.target;
        // Flag selects between showing a dialog and simply restoring the switch to the current
        // mode.
        if (this.flag) {
            UserAccount currentUser = editModeActivity.currentAccountUser;
            if (currentUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentAccountUser");
                throw null;
            }
            // Users with MFA who need key migration get an info dialog; all others get a confirm
            // dialog.
            if (currentUser.isMfaEnabled() && AccountSessionHelper.needsKeyMigration(null)) {
                DialogController dialogController = new DialogController('\0', 26);
                String string = editModeActivity.getString(2131951693);
                String string2 = editModeActivity.getString(2131951896);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                dialogController.showInfoDialog(editModeActivity, string, string2, AccountSessionHelper.getBiometricErrorMessage(editModeActivity), editModeActivity.getString(2131952377), new VersionHolder(editModeActivity, 21));
                return;
            }
            DialogController dialogController2 = new DialogController('\0', 26);
            DialogController dialogController3 = new DialogController(editModeActivity, 25);
            String string3 = editModeActivity.getString(2131951994);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = editModeActivity.getString(2131951682);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            String string5 = editModeActivity.getString(2131952333);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            String string6 = editModeActivity.getString(2131952321);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            dialogController2.showConfirmDialog(editModeActivity, dialogController3, string3, string4, string5, string6, true);
            return;
        }
        EditModeBinding binding = editModeActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean z = true;
        if (editModeActivity.mode != 0) {
            z = false;
        }
        // Resets the switch to match the stored mode, so a failed authentication leaves the
        // setting unchanged.
        binding.lockSwitch.setChecked(!z);
    }

    @Override
    public void onCancelled() {
        GuestUserFlowActivity guestUserFlowActivity = (GuestUserFlowActivity) this.target;
        AutoDismissDialogFragment autoDismissDialogFragment = guestUserFlowActivity.progressDialog;
        FragmentManager supportFragmentManager = guestUserFlowActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        autoDismissDialogFragment.show(supportFragmentManager, "");
    }

    @Override
    public void onError(String message, IAMErrorCodes iamErrorCodes) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(iamErrorCodes, "iamErrorCodes");
        GuestUserFlowActivity guestUserFlowActivity = (GuestUserFlowActivity) this.target;
        if (guestUserFlowActivity.progressDialog.isVisible()) {
            guestUserFlowActivity.progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStarted() {
        SharedPreferences preferences = PrefsHelper.getPreferences((GuestUserFlowActivity) this.target);
        Boolean bool = Boolean.FALSE;
        PrefsHelper.putValue(preferences, "is_without_login_flow", bool);
        PrefsHelper.putValue(PrefsHelper.getPreferences((GuestUserFlowActivity) this.target), "is_guest_login_flow", bool);
        GuestUserFlowActivity guestUserFlowActivity = (GuestUserFlowActivity) this.target;
        AutoDismissDialogFragment autoDismissDialogFragment = guestUserFlowActivity.progressDialog;
        if (autoDismissDialogFragment.isVisible()) {
            autoDismissDialogFragment.dismissAllowingStateLoss();
        }
        ((GuestUserFlowActivity) this.target).navigateAfterLogin(this.flag, false);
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
    }

    public UtilityHolder(Object obj, boolean flag, int type) {
        this.type = type;
        this.target = obj;
        this.flag = flag;
    }

    public UtilityHolder(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    public UtilityHolder(int type) {
        this.type = type;
        switch (type) {
            case 11:
                this.target = null;
                this.flag = false;
                return;
            default:
                this.target = new Handler(Looper.getMainLooper(), new RecycleCallback(2));
                return;
        }
    }

    public UtilityHolder(boolean flag) {
        this.type = 9;
        this.target = Collections.synchronizedList(new ArrayList<>());
        this.flag = flag;
    }

    public UtilityHolder(CaptureConfig config) {
        this.type = 8;
        this.flag = false;
        this.target = new StateStore();
    }

    public UtilityHolder(Executor executor) {
        this.type = 0;
        QuirkSet quirks = DeviceQuirks.quirks;
        // Under the low-memory quirk a sequential executor is created but never stored.
        if (DeviceQuirks.quirks.get(LowMemoryQuirk.class) != null) {
            new SequentialExecutor(executor);
        }
        this.target = quirks;
        // Flag records whether the incorrect-JPEG-metadata quirk applies on this device.
        this.flag = ((QuirkSet) this.target).contains(IncorrectJpegMetadataQuirk.class);
    }
}

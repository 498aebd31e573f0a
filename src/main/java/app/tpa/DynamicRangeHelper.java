package app.tpa;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zoho.accounts.lannovo.v2.ui.backupcode.BackupCodeActivity;
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import app.callbacks2.ResponseCallback;
import app.auth.flow.AccountSessionHelper;
import app.callbacks2.MapResultListener;
import app.callbacks2.PairListener;
import app.callbacks2.VoidListener;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * One class serving several listener roles; kind and the constructor used decide what target
 * holds, and each method casts target to the type its role expects.
 */
public final class DynamicRangeHelper implements VoidListener, MapResultListener, j5.h_2, s7.f_2, PairListener {
    public final int kind;
    public final Object target;

    public DynamicRangeHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DynamicRangeHelper(D.l_2 l_2) {
        this.kind = 5;
        this.target = new AtomicInteger(0);
    }

    public DynamicRangeHelper(A5.g_2 g_2) {
        this.kind = 10;
        this.target = (CaptureSessionOnClosedNotCalledQuirk) g_2.d(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    /**
     * An 8-byte buffer holds exactly one long for the digest in k.
     */
    public DynamicRangeHelper() {
        this.kind = 2;
        this.target = ByteBuffer.allocate(8);
    }

    /**
     * Dynamic range profiles exist only from API 33; below that, or when the camera reports none,
     * the shared fallback is returned.
     */
    public static DynamicRangeHelper fromCharacteristics(u.i characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        DynamicRangeHelper dynamicRangesCompat = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                L6.z0_2.f("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33);
                dynamicRangesCompat = new DynamicRangeHelper(new v.d_2(dynamicRangeProfiles), 8);
            }
        }
        if (dynamicRangesCompat == null) {
            return v.e_2.a;
        }
        return dynamicRangesCompat;
    }

    @Override
    public void k(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long log = (Long) obj;
        messageDigest.update(bArr);
        // The shared buffer is rewound and filled under its own lock so concurrent digests never
        // mix their longs.
        synchronized ((ByteBuffer) this.target) {
            ByteBuffer byteBuffer = (ByteBuffer) this.target;
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer.putLong(log.longValue()).array());
        }
    }

    @Override
    public void cancel() {
        switch (this.kind) {
            case 0:
                // Kind 0 posts an import-complete result and closes the import screen; every other
                // kind finishes the push verify activity.
                Bundle bundle = new Bundle();
                bundle.putString("transfer_activity_action", "lannovo_import_complete");
                TpaImportFragment tpaImportFragment = (TpaImportFragment) this.target;
                ViewUtilsKt.getContentFragmentManager(tpaImportFragment).f0(bundle, TpaImportFragment.class.getSimpleName());
                tpaImportFragment.closeSelf();
                break;
            default:
                ((PushVerifyActivity) this.target).finish();
                break;
        }
    }

    @Override
    public void onFailure(String error) {
        // A null error throws before any message is shown.
        Intrinsics.checkNotNull(error);
        BackupCodeActivity activity = (BackupCodeActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "context");
        ViewUtilsKt.showToastIfNotBlank(activity, error);
        BackupCodeActivity.hideProgress(activity);
    }

    @Override
    public int f() {
        return ((ExtendedFloatingActionButton) this.target).x0;
    }

    @Override
    public int m() {
        return ((ExtendedFloatingActionButton) this.target).w0;
    }

    @Override
    public int a() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public int b() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        // Example: measured width 200, collapsed padding 16, w0 10 and x0 12 give 200 - 32 + 22 =
        // 190.
        return extendedFloatingActionButton.getMeasuredWidth() - extendedFloatingActionButton.getCollapsedPadding() * 2 + extendedFloatingActionButton.w0 + extendedFloatingActionButton.x0;
    }

    @Override
    public void onHeadersReceived(HashMap hashMap) {
        String nonce = String.valueOf(System.currentTimeMillis());
        AccountsApi accountsService = ApiClientFactory.getRetrofit(hashMap).create(AccountsApi.class);
        ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
        // With no current user, a null device token is passed into the parameter map.
        String encryptedDeviceToken = currentUser != null ? currentUser.getEncryptedDeviceToken() : null;
        accountsService.getBackupCodes("self", "self", MapsKt.hashMapOf(new Pair("device_token", encryptedDeviceToken), new Pair("nonce", nonce)))
                .enqueue(new ResponseCallback((BackupCodeActivity) this.target, 9));
    }

    @Override
    public void clearScanData() {
        // Clearing both extras stops the same scan result from being handled again when the intent
        // is read later.
        Activity activity = (LandingPageActivity) this.target;
        activity.getIntent().removeExtra("scan_type");
        activity.getIntent().removeExtra("qr_scanned_data");
    }

    @Override
    public void onReady() {
        boolean sessionInitDone = LandingPageActivity.sessionInitDone;
        ((LandingPageActivity) this.target).proceed();
    }

    public void reset() {
        ((y0.u_2) this.target).getClass();
    }

    @Override
    public ViewGroup.LayoutParams i() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }
}

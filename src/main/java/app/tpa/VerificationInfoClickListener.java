package app.tpa;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.core.DialogController;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationInfoClickListener implements View.OnClickListener {
    public final QrListFragment fragment;
    public final int mode;

    public VerificationInfoClickListener(QrListFragment qrListFragment, int i) {
        this.mode = i;
        this.fragment = qrListFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("VERIFICATION_CODE_INFO_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.shared.logEvent("VERIFICATION_CODE_INFO_CLICKED-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                DialogController dialogController = new DialogController('\u0000', 26);
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                String str = fragment.getString(2131952407);
                String string = fragment.getString(2131952408);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                dialogController.showMessageDialog(activity, str, string, fragment.getString(2131952614), true, null);
                return;
            default:
                fragment.getParentFragmentManager().popBackStack();
                return;
        }
    }
}

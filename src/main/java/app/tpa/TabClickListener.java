/*
 * Handles clicks on tabs opened from TpaFragment, with the int action choosing the tab. Each tab
 * logs its analytics event in a guarded block, so a logging error never blocks it, then does its
 * step and calls $dismiss. Tabs 1 and 2 add a screen over the fragment's container with a
 * back-stack entry. Tab 0 asks for a password, and any other action delegates to
 * TpaFragment.handleTabAction.
 */
package app.tpa;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.core.DialogController;
import app.notification.ViewUtilsKt;
import app.wrapper2.MultiTypeHolder;
import kotlin.jvm.functions.Function0;

public final class TabClickListener implements View.OnClickListener {
    /**
     * Values 0 to 2 pick the tabs below and any other value runs the default branch; the
     * constructor taking the function first always sets 0.
     */
    public final int action;
    public final Function0 $dismiss;
    public final TpaFragment this$0;

    public TabClickListener(Function0 function0, TpaFragment tpaFragment) {
        this.action = 0;
        this.$dismiss = function0;
        this.this$0 = tpaFragment;
    }

    @Override
    public final void onClick(View view) {
        Function0 function0 = this.$dismiss;
        TpaFragment tpaFragment = this.this$0;
        switch (this.action) {
            case 0:
                try {
                    CopyOnWriteArrayList observers = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.logEvent("CREATE_NEW_FOLDER_TAB_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.INSTANCE.trackEvent("CREATE_NEW_FOLDER_TAB_CLICKED-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.logError$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // Here $dismiss runs before the password request, whereas tabs 1 and 2 call it
                // only after their transaction commits.
                function0.invoke();
                // Starts a DialogController password request on the hosting activity, with a
                // MultiTypeHolder built on the fragment as its handler.
                new DialogController('\0', 26).requestPassword(tpaFragment.getActivity(), new MultiTypeHolder(tpaFragment, 27));
                return;
            case 1:
                try {
                    CopyOnWriteArrayList observers2 = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.logEvent("MANAGE_FOLDERS_TAB_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.INSTANCE.trackEvent("MANAGE_FOLDERS_TAB_CLICKED-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.logError$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                FragmentTransaction transaction = ViewUtilsKt.beginTransaction(tpaFragment);
                Fragment fragment = new AuthenticatorFragment();
                // The new AuthenticatorFragment is retained across configuration changes and is
                // added over the container rather than replacing what is there.
                fragment.setRetainInstance(true);
                transaction.add(2131363117, fragment, null);
                transaction.addToBackStack(null);
                transaction.commit();
                function0.invoke();
                return;
            case 2:
                try {
                    CopyOnWriteArrayList observers3 = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.logEvent("REORDER_ACCOUNTS_TAB_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.INSTANCE.trackEvent("REORDER_ACCOUNTS_TAB_CLICKED-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.logError$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                FragmentTransaction transaction2 = ViewUtilsKt.beginTransaction(tpaFragment);
                // The tag is the class's simple name, so findFragmentByTag can look the screen up
                // later.
                transaction2.add(2131363117, new GroupReorderFragment(), GroupReorderFragment.class.getSimpleName());
                transaction2.addToBackStack(null);
                transaction2.commit();
                function0.invoke();
                return;
            default:
                // Any other action defers to TpaFragment.handleTabAction and then dismisses.
                tpaFragment.handleTabAction();
                function0.invoke();
                return;
        }
    }

    /**
     * The parameter order differs from the other constructor, which takes the function first and
     * fixes the action at 0.
     */
    public TabClickListener(TpaFragment tpaFragment, Function0 function0, int action) {
        this.action = action;
        this.this$0 = tpaFragment;
        this.$dismiss = function0;
    }
}

/*
 * Handles three clicks on MigrationChoiceFragment, chosen by type. Type 0 continues the migration.
 * Below API 26 it shows a long toast and nothing else; otherwise it logs an event and pushes a
 * MigrationFragment2 built from the choice fragment's user, response callback, lifecycle listener
 * and preset-question flag. Type 1 opens a web page in WebViewActivity. Any other type returns to
 * the back-stack entry named "migrationScreen".
 */
package app.migration;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.callbacks2.LifecycleListener;
import app.callbacks2.ResponseCallback;
import app.dispatch5.MultiTypeHandler;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import com.zoho.accounts.lannovo.v2.config.WebViewActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.jvm.internal.Intrinsics;

import app.paywall.HashUtils;

public final class MigrationClickListener2 implements View.OnClickListener {

    public final MigrationChoiceFragment fragment;
    public final int type;

    public MigrationClickListener2(MigrationChoiceFragment migrationChoiceFragment, int i) {
        this.type = i;
        this.fragment = migrationChoiceFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MigrationChoiceFragment this$0 = this.fragment;
        switch (this.type) {
            case 0:
                String string;
                // Devices below API 26 get a toast (duration 1 is Toast.LENGTH_LONG) and no
                // navigation at all.
                if (Build.VERSION.SDK_INT < 26) {
                    Context contextX = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextX, "requireContext(...)");
                    string = this$0.getString(2131951712);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(contextX, string, 1).show();
                } else {
                    try {
                        AnalyticsEventLogger.trackEventV2("PASSPHRASE_INFO_PAGE_CONTINUE_CLICKED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null);
                        AnalyticsLogger.INSTANCE.logEventProtocol("PASSPHRASE_INFO_PAGE_CONTINUE_CLICKED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW");
                    } catch (Exception e) {
                        ZennonixNonFatals.a(e, null);
                        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                        String message = e.getMessage();
                        e.printStackTrace();
                        AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", message, 3);
                    }
                    ZohoUser user = this$0.user;
                    // user and listener are late-initialized on the fragment. A click before they
                    // are set throws UninitializedPropertyAccessException naming zohoUser or
                    // commonListener, and no fragment is pushed.
                    if (user == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
                        throw null;
                    }
                    ResponseCallback responseCallback = this$0.listener;
                    if (responseCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonListener");
                        throw null;
                    }
                    LifecycleListener lifecycleListener = this$0.lifecycleListener;
                    boolean z = this$0.isPreSetQuestion;

                    MigrationFragment2 fragment2 = new MigrationFragment2();
                    fragment2.zohoUser = user;
                    fragment2.viewModel = responseCallback;
                    // A null lifecycle listener leaves progress unset on the new fragment instead
                    // of wrapping null.
                    if (lifecycleListener != null) fragment2.progress = new MultiTypeHandler(2, lifecycleListener, fragment2);
                    fragment2.firstRun = z;
                    FragmentManager supportFragmentManager = this$0.getParentFragmentManager();
                    FragmentTransaction fragmentTransactionBeginTransaction = HashUtils.newTransaction(supportFragmentManager, supportFragmentManager);
                    // add, rather than replace, keeps the choice fragment in the container beneath
                    // the new one. addToBackStack lets Back remove MigrationFragment2 and show the
                    // choice screen again.
                    fragmentTransactionBeginTransaction.add(R.id.container, fragment2, null);
                    fragmentTransactionBeginTransaction.addToBackStack(null);
                    fragmentTransactionBeginTransaction.commit();
                }
                return;
            case 1:
                String string2;
                Intent intent = new Intent(this$0.requireContext(), (Class<?>) WebViewActivity.class);
                // The two resource ids are the enter and exit animations; they take effect only
                // because this bundle is passed to the startActivity overload below.
                Bundle activityOptionsCompat = ActivityOptions.makeCustomAnimation(this$0.requireContext(), 2130772036, 2130772049).toBundle();
                Intrinsics.checkNotNullExpressionValue(activityOptionsCompat, "toBundle(...)");
                string2 = this$0.getString(2131953471);
                intent.putExtra("EXTRA_URL", string2);
                intent.putExtra("toolbar_visible", true);
                this$0.startActivity(intent, activityOptionsCompat);
                return;
            default:
                // Flag 0 (not POP_BACK_STACK_INCLUSIVE) pops every entry above "migrationScreen"
                // and keeps that entry itself; if no entry has that name, nothing is popped.
                this$0.getParentFragmentManager().popBackStack("migrationScreen", 0);
                return;
        }
    }
}

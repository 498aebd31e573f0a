/*
 * Click handler for a user entry on the authentication fragment, holding the user and the fragment
 * it acts on. Index 0 calls switchUserAndOpenLanding with the user and the fragment's context.
 * Index 1 logs an analytics event and starts EditModeActivity with two of the user's settings.
 * Indices 2 and 4 call signInByType, and 3 and any other index call dispatchSignIn, each with
 * false as the second argument.
 */
package app.auth2;

import app.auth.flow.AccountSessionHelper;

import app.auth.flow.AnalyticsLogger;

import app.analytics.AnalyticsEventLogger;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;


public final class ModeSummaryClickListener implements View.OnClickListener {

    public final int index;
    public final ZohoAuthFragment fragment;
    public final ZohoUser zohoUser;

    /**
     * The two-argument form fixes the index at 0, so it only ever performs the user switch.
     */
    public ModeSummaryClickListener(ZohoUser zohoUser, ZohoAuthFragment fragment) {
        this.index = 0;
        this.zohoUser = zohoUser;
        this.fragment = fragment;
    }

    public ModeSummaryClickListener(ZohoAuthFragment fragment, ZohoUser zohoUser, int index) {
        this.index = index;
        this.fragment = fragment;
        this.zohoUser = zohoUser;
    }

    @Override
    public final void onClick(View view) {
        ZohoUser zohoUser = this.zohoUser;
        ZohoAuthFragment fragment = this.fragment;
        switch (this.index) {

            case 0:
                // requireContext throws if the fragment is no longer attached, so a late click
                // fails here instead of passing a null context on.
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");//No I18n
                AccountSessionHelper.switchUserAndOpenLanding(zohoUser, requireContext);
                break;

            case 1:
                // Analytics errors are caught and reported so that they never stop the editor from
                // opening below.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("EDIT_MODE_CLICKED-AUTHENTICATION", null);//No I18n
                    AnalyticsLogger.shared.logEventProtocol("EDIT_MODE_CLICKED-AUTHENTICATION");//No I18n
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);//No I18n
                }
                Intent intent = new Intent(fragment.getActivity(), EditModeActivity.class);
                // The result of isPassPhraseMode and the user's bioType travel under the keys
                // is_passwordless and bio_type, which the receiving activity has to read with the
                // same names.
                intent.putExtra("is_passwordless", zohoUser.isPassPhraseMode());
                intent.putExtra("bio_type", zohoUser.bioType);
                fragment.startActivity(intent);
                break;

            case 2:
                fragment.signInByType(zohoUser, false);
                break;

            case 3:
                fragment.dispatchSignIn(zohoUser, false);
                break;

            case 4:
                fragment.signInByType(zohoUser, false);
                break;
            default:
                fragment.dispatchSignIn(zohoUser, false);
                break;
        }
    }
}

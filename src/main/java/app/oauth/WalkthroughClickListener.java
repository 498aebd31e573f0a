/*
 * Handles clicks on the walkthrough screen, with the mode chosen at construction picking the
 * action: 0 opens the barcode scanner, 1 resumes a saved user or starts the prompt flow, 2 starts
 * Google sign-in, and any other value continues as guest. Each branch calls back into the stored
 * activity.
 */
package app.oauth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import A6.RetryConfig;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import auth.signin.SignInManager;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WalkthroughClickListener implements View.OnClickListener {
    public final int mode;
    public final WalkthroughActivity activity;

    public WalkthroughClickListener(WalkthroughActivity walkthroughActivity, int i) {
        this.mode = i;
        this.activity = walkthroughActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                final int i = WalkthroughActivity.NO_FLAG;
                Intent intent = new Intent(this.activity, BarcodeReaderActivity.class);
                // The scan result returns through the activity's result launcher.
                intent.putExtra("scan_type", 5);
                this.activity.getResultLauncher().launch(intent);
                return;
            case 1:
                final int i2 = WalkthroughActivity.NO_FLAG;
                Context context = LannoVoApplication.appContext;
                // Reads the saved zuid from private shared preferences, defaulting to empty.
                String l1 = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                if (l1 == null) {
                    l1 = "";
                }
                // An empty zuid means no saved user, so the prompt flow starts instead.
                if (l1.length() == 0) {
                    this.activity.initPromptFlow();
                    return;
                }
                ZohoUser findUserByZuid = LannoVoDbHelper.findUserByZuid(l1);
                // A saved zuid with no matching database user throws here rather than continuing.
                Intrinsics.checkNotNull(findUserByZuid);
                // Incomplete setup routes onward after login; completed setup opens the landing
                // page, and both calls pass false.
                if (!findUserByZuid.getSetupCompleted()) {
                    this.activity.routeAfterLogin(false);
                    return;
                }
                this.activity.openLandingPage(false);
                return;
            case 2:
                final int i3 = WalkthroughActivity.NO_FLAG;
                // Creates the shared SignInManager on first use and reuses it afterwards.
                if (SignInManager.instance == null) {
                    SignInManager.instance = new SignInManager();
                }
                SignInManager signInManager = SignInManager.instance;
                Intrinsics.checkNotNull(signInManager);
                signInManager.signInWithGoogle(this.activity, new RetryConfig(this.activity, 4));
                return;
            default:
                final int i4 = WalkthroughActivity.NO_FLAG;
                // Continues as guest, passing null.
                this.activity.continueAsGuest(null);
                return;
        }
    }
}

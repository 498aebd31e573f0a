/*
 * Closes one of two screens when its button is tapped. The action code fixed at construction
 * decides which screen the stored activity is taken to be and how it is left.
 */
package com.zoho.accounts.zohoaccounts;

import h.j;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityExitClickListener implements View.OnClickListener {
    public final int action;
    public final j activity;

    public ActivityExitClickListener(j activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        j activity = this.activity;
        // 0: crop screen cancelled; otherwise the web view is closed
        switch (this.action) {
            case 0:
                int resultCanceled = ProfileCropActivity.resultCanceled;
                // Action 0 requires a ProfileCropActivity; any other activity type throws
                // ClassCastException here.
                ProfileCropActivity profileCropActivity = (ProfileCropActivity) activity;
                Intrinsics.checkNotNullParameter(profileCropActivity, "this$0");
                // Result code 0 is Activity.RESULT_CANCELED, returned with the launching intent as
                // data.
                profileCropActivity.setResult(0, profileCropActivity.getIntent());
                profileCropActivity.finish();
                return;
            default:
                int requestCode = WebViewActivity.requestCode;
                WebViewActivity webViewActivity = (WebViewActivity) activity;
                IAMConfig.Builder.Companion.getClass();
                // The shared flag is cleared before finish, so IAMConfig no longer marks a web
                // view as open.
                IAMConfig.instance.webViewOpen = false;
                webViewActivity.finish();
                return;
        }
    }
}

/*
 * Handles two unrelated clicks, chosen by an action code. Picking an account in the chooser sheet
 * resumes a pending sign-in, or fetches or re-authenticates that user's token. Confirming a photo
 * crop stores the bitmap and returns success. The two stored objects change type with the code, so
 * the caller and the code must agree.
 */
package com.zoho.accounts.zohoaccounts;


import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;


public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    /**
     * For action 0 this is the list adapter and second is the picked UserData; otherwise this is
     * the PhotoCropView and second is the ProfileCropActivity.
     */
    public final Object first;
    public final Object second;

    public ClickActionListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object first = this.first;
        Object second = this.second;
        // 0: an account was picked in the chooser list; otherwise the crop was confirmed
        switch (this.action) {
            case 0:
                AccountsDialogListAdapter accountsDialogListAdapter = (AccountsDialogListAdapter) first;
                accountsDialogListAdapter.getClass();
                UserData userData = (UserData) second;
                // A pending sign-in is resumed through the SDK with an adapter callback, and the
                // chooser flow below is skipped.
                if (userData.pendingSignInData != null) {
                    IAMOAuth2SDK.getInstance(accountsDialogListAdapter.context).resumeSignIn(userData, userData.pendingSignInData, new AccountsDialogListAdapter$1(accountsDialogListAdapter));
                    return;
                }
                // Without a click listener set, the pick does nothing further.
                AccountChooserBottomSheetDialog$onViewCreated$2 accountChooserBottomSheetDialog$onViewCreated$2 = accountsDialogListAdapter.accountClickListener;
                if (accountChooserBottomSheetDialog$onViewCreated$2 != null) {
                    AccountChooserBottomSheetDialog accountChooserBottomSheetDialog = accountChooserBottomSheetDialog$onViewCreated$2.dialog;
                    // Reporting is switched off before the sheet is dismissed;
                    // dismissAllowingStateLoss commits even if the activity state is already
                    // saved.
                    accountChooserBottomSheetDialog.reportDismissal = false;
                    accountChooserBottomSheetDialog.dismissAllowingStateLoss();
                    IAMOAuth2SDKImpl iAMOAuth2SDKImpl = accountChooserBottomSheetDialog.sdk;
                    if (iAMOAuth2SDKImpl == null) {
                        // An unset sdk property throws here, like any unset Kotlin lateinit.
                        Intrinsics.throwUninitializedPropertyAccessException("sdk");
                        throw null;
                    }
                    FragmentActivity activity = accountChooserBottomSheetDialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    String zuid = userData.zuid;
                    Intrinsics.checkNotNullExpressionValue(zuid, "userData.zuid");
                    IAMTokenCallback iAMTokenCallback = accountChooserBottomSheetDialog.tokenCallback;
                    // The user is looked up again by zuid; if none is found, the callback, when
                    // present, gets no_user and nothing else runs.
                    UserData user = iAMOAuth2SDKImpl.getUserById(zuid);
                    if (user == null) {
                        if (iAMTokenCallback != null) {
                            iAMTokenCallback.onTokenFetchFailed(IAMErrorCodes.no_user);
                            return;
                        }
                        return;
                    }
                    // The callback goes into a static field before any branch, replacing whatever
                    // callback was stored there before.
                    IAMOAuth2SDKImpl.tokenCallback = iAMTokenCallback;
                    // A user needing no interaction gets a token silently; the rest go through an
                    // account switch.
                    if (!user.needsUserInteraction) {
                        iAMOAuth2SDKImpl.fetchTokenSilently(user, iAMTokenCallback);
                        return;
                    }
                    // Only a pending re-auth passes false; reauthRequired equal to "true" and any
                    // other value both pass true.
                    if (user.reauthPending) {
                        iAMOAuth2SDKImpl.startAccountSwitch(activity, user, false);
                        return;
                    } else if (Intrinsics.areEqual(user.reauthRequired, "true")) {
                        iAMOAuth2SDKImpl.startAccountSwitch(activity, user, true);
                        return;
                    } else {
                        iAMOAuth2SDKImpl.startAccountSwitch(activity, user, true);
                        return;
                    }
                }
                return;
            default:
                int resultCanceled = ProfileCropActivity.resultCanceled;
                ProfileCropActivity profileCropActivity = (ProfileCropActivity) second;
                Intrinsics.checkNotNullParameter(profileCropActivity, "this$0");
                ProfileCropHolder profileCropHolder = ProfileCropHolder.INSTANCE;
                PhotoCropView photoCropView = (PhotoCropView) first;
                // The cropped bitmap is kept in the ProfileCropHolder singleton, not in the result
                // intent, so it is read from there.
                Bitmap bitmap = photoCropView.getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap, "cropProfileUi.bitmap");
                profileCropHolder.getClass();
                profileCropHolder.croppedBitmap = bitmap;
                Intrinsics.checkNotNullExpressionValue(photoCropView.getImageCoordinates(), "cropProfileUi.imageCoordinates");
                // Result code -1 is Activity.RESULT_OK.
                profileCropActivity.setResult(-1, profileCropActivity.getIntent());
                profileCropActivity.finish();
                return;
        }
    }
}

/*
 * Receives a cipher text and sends one of two vault requests with it, routing the result to
 * resultLiveData through an ApiResponseCallback. A null orgName sends createPassphrase; otherwise
 * the installer package decides the path. For Play Store installs an InstallReferrerClient is
 * connected, and createOrg is deferred to a ReferralOrFocusLambda that runs from the referrer
 * listener chain. Any other installer gets createOrg at once, with an empty referrer argument.
 * Every path sends the same 310000L value after the salt.
 */
package com.zoho.sdk.vault.providers;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.zoho.sdk.vault.rest.VaultApi;

import androidx.lifecycle.MutableLiveData;

import app.autolock.AppContextHolder;
import app.vault.ValueConsumer;
import app.dispatch5.MultiTypeHandler;
import referrer.ReferrerStepListener;
import kotlin.jvm.internal.Intrinsics;
import app.security.ApiRetrofitHolder;
import app.vault.session.VaultSession;

public final class InstallReferrerOrgCreator implements ValueConsumer {
  public final VaultSession host;
  public final String orgName;
  public final String salt;
  public final MutableLiveData resultLiveData;
  public final boolean isPersonal;
  public final String captchaDigest;
  public final String referralCode;

  public InstallReferrerOrgCreator(VaultSession host, String orgName,
      String salt, MutableLiveData resultLiveData,
      boolean isPersonal, String captchaDigest, String referralCode) {
    this.host = host;
    this.orgName = orgName;
    this.salt = salt;
    this.resultLiveData = resultLiveData;
    this.isPersonal = isPersonal;
    this.captchaDigest = captchaDigest;
    this.referralCode = referralCode;
  }

  @Override
  public final void accept(Object value) {
    String cipherText = (String) value;
    VaultSession session = host;
    String saltValue = salt;
    MutableLiveData liveData =
        resultLiveData;
    String captcha =
        captchaDigest;
    String code = referralCode;

    ApiRetrofitHolder holder =
        (ApiRetrofitHolder) session.component;
    VaultContext vaultContext = (VaultContext) holder
            .vaultContext;
    // One callback serves every branch, so all results and errors reach the same liveData.
    ApiResponseCallback apiResponseCallback =
        new ApiResponseCallback(
            liveData,
            vaultContext
        );
    String s1 = this.orgName;
    // With no orgName only the passphrase is registered, and captchaDigest, referralCode and
    // isPersonal go unused.
    if (s1 == null) {
      Intrinsics.checkNotNull(cipherText);
      ((VaultApi) holder
          .api).createPassphrase(
              cipherText,
              saltValue,
              310000L).enqueue(apiResponseCallback);
    } else {
      AppContextHolder appCtxHolder =
          ((AppContextHolder) session.pagedList);
      Context ctx = appCtxHolder.context;
      // Android returns null when the installing package is unknown, for example after an adb
      // install. Both null and empty fall back to "unknown-store".
      String referrer =
          ctx.getPackageManager().getInstallerPackageName(
              ctx.getPackageName());
      if (referrer == null || referrer.length() == 0) {
        referrer = "unknown-store";
      }
      // For example, a Play Store install yields "com.android.vending:vault" and an unknown one
      // yields "unknown-store:vault". Both createOrg paths send this tag.
      String installerTag = referrer + ":vault";
      boolean fromPlayStore = "com.android.vending".equals(referrer);
      if (fromPlayStore) {
        // Play Store installs read the install referrer before creating the org
        ReferralOrFocusLambda refLambda = new
            ReferralOrFocusLambda(
            session,
            isPersonal,
            cipherText,
            saltValue,
            s1,
            captcha,
            code, installerTag,
            apiResponseCallback, 0);

        // This check runs before any client exists: a null application context throws here, no
        // request is sent, and resultLiveData receives nothing.
        Context appCtx = ctx.getApplicationContext();
        if (appCtx == null) {
          throw new IllegalArgumentException(
              "Please provide a valid Context.");
        }
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(appCtx).build();
        session.referrerClient = referrerClient;
        MultiTypeHandler stateListener =
            new MultiTypeHandler(
                21,
                session, refLambda);
        // startConnection returns at once and reports through the listener, so accept returns
        // before createOrg is enqueued. The client is stored on session.referrerClient before
        // connecting.
        referrerClient.startConnection(new ReferrerStepListener(stateListener));
      } else {
        String t;
        // Type code sent to createOrg: "P" when isPersonal, "E" otherwise. ReferralOrFocusLambda
        // derives the same code.
        if (isPersonal) {
          t = "P";
        } else {
          t = "E";
        }
        // The final empty string fills the argument that the Play Store path fills with the
        // referrer data passed to ReferralOrFocusLambda.
        Intrinsics.checkNotNull(cipherText);
        ((VaultApi) holder
            .api).createOrg(
                cipherText,
                saltValue,
                310000L, s1, t, captcha, code,
                installerTag, "").enqueue(apiResponseCallback);
      }
    }
  }
}

package com.zoho.sdk.vault.providers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.zoho.sdk.vault.rest.VaultApi;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.autolock.AppContextHolder;
import binding.ReferrerServiceConnection;
import app.vault.ValueConsumer;
import app.dispatch5.MultiTypeHandler;
import referrer.ReferrerConnector;
import kotlin.jvm.internal.Intrinsics;
import app.security.ApiRetrofitHolder;
import app.vault.session.VaultSession;

/**
 * Takes the encrypted text and either creates only the passphrase or creates the org, reading the
 * install referrer first when the installer is the Play Store.
 */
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
    // One callback instance receives whichever request is sent below.
    ApiResponseCallback apiResponseCallback =
        new ApiResponseCallback(
            liveData,
            vaultContext
        );
    String s1 = this.orgName;
    // With a null orgName only the passphrase is created; no installer lookup happens.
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
      String referrer =
          ctx.getPackageManager().getInstallerPackageName(
              ctx.getPackageName());
      // A missing or empty installer name becomes "unknown-store", so the tag is never blank, e.g.
      // "unknown-store:vault".
      if (referrer == null || referrer.length() == 0) {
        referrer = "unknown-store";
      }
      String installerTag = referrer + ":vault";
      // Only this exact package name takes the referrer path; every other installer creates the
      // org at once with an empty referral string.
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

        Context appCtx = ctx.getApplicationContext();
        // Fails rather than building a referrer client without an application context.
        if (appCtx == null) {
          throw new IllegalArgumentException(
              "Please provide a valid Context.");
        }
        ReferrerConnector referrerClient = new
            ReferrerConnector(appCtx);
        // The session keeps the client; a new one is made on every call.
        session.referrerClient = referrerClient;
        MultiTypeHandler stateListener =
            new MultiTypeHandler(
                21,
                session, refLambda);
        int state = referrerClient.state;
        // Ready only when state is 2 and both service and connection are set; then step 0 is
        // reported with no bind.
        boolean isReady = (state == 2
            && referrerClient.service != null
            && referrerClient.connection != null);

        if (isReady) {
          Log.isLoggable("InstallReferrerClient", 2);
          stateListener.handleReferrerStep(0);
        } else {
          int resultCode;
          // States 1 and 3 report step 3 without attempting a bind.
          if (state == 1) {
            Log.isLoggable("InstallReferrerClient", 5);
            resultCode = 3;
            stateListener.handleReferrerStep(resultCode);
          } else if (state == 3) {
            Log.isLoggable("InstallReferrerClient", 5);
            resultCode = 3;
            stateListener.handleReferrerStep(resultCode);
          } else {
            Log.isLoggable("InstallReferrerClient", 2);
            // The explicit component means only the Play Store's referrer service can match.
            Intent bindIntent =
                new Intent(
                    "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
            bindIntent.setComponent(
                new
                    ComponentName(
                    "com.android.vending",
                    "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
            Context clientContext = (Context) referrerClient.context;
            PackageManager pm =
                clientContext.getPackageManager();
            List<ResolveInfo> services =
                pm.queryIntentServices(
                    bindIntent, 0);
            // When nothing resolves, control falls through to the step 2 report below.
            if (services != null && !services.isEmpty()) {
              ServiceInfo serviceInfo =
                  services.get(0).serviceInfo;
              if (serviceInfo != null) {
                String packageName =
                    serviceInfo.packageName;
                String serviceName = serviceInfo.name;
                boolean supported = false;
                // Supported only if the resolved service belongs to com.android.vending, has a
                // name, and that package's versionCode is at least 80837300; a missing package
                // counts as unsupported.
                if ("com.android.vending".equals(packageName) && serviceName != null) {
                  try {
                    supported = clientContext.getPackageManager().getPackageInfo(
                        "com.android.vending", 128).versionCode >= 80837300;
                  } catch (PackageManager.NameNotFoundException e) {
                    supported = false;
                  }
                }
                if (supported) {
                  Intent
                      serviceIntent =
                      new Intent(
                          bindIntent);
                  ReferrerServiceConnection connection =
                      new ReferrerServiceConnection(
                          referrerClient,
                          stateListener);
                  // Set on the client before binding; the connection reports to stateListener.
                  referrerClient.connection =
                      connection;
                  boolean good;
                  try {
                    // Flag 1 is Context.BIND_AUTO_CREATE.
                    good = clientContext.bindService(
                        serviceIntent,
                        connection,
                        1);
                  } catch (SecurityException e) {
                    Log.isLoggable(
                        "InstallReferrerClient",
                        5);
                    // Every failure path resets state to 0 and reports exactly one step: 4 on
                    // SecurityException, 1 when the bind is refused, 2 when unsupported or
                    // unresolved.
                    referrerClient.state = 0;
                    stateListener.handleReferrerStep(4);
                    return;
                  }
                  // A successful bind reports nothing here; the outcome arrives through the
                  // connection.
                  if (good) {
                    Log.isLoggable(
                        "InstallReferrerClient",
                        2);
                    return;
                  }
                  Log.isLoggable(
                      "InstallReferrerClient",
                      5);
                  referrerClient.state = 0;
                  stateListener.handleReferrerStep(1);
                  return;
                }
                Log.isLoggable(
                    "InstallReferrerClient", 5);
                referrerClient.state = 0;
                stateListener.handleReferrerStep(2);
                return;
              }
            }

            referrerClient.state = 0;
            Log.isLoggable(
                "InstallReferrerClient", 2);
            stateListener.handleReferrerStep(2);
          }
        }
      } else {
        // "P" for personal, "E" otherwise, the same values ReferralOrFocusLambda sends.
        String t;
        if (isPersonal) {
          t = "P";
        } else {
          t = "E";
        }
        // Argument order and the 310000 value match the createOrg call in ReferralOrFocusLambda;
        // keep them in step.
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

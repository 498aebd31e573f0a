/*
 * Starts a connection to the Play Store install referrer service and reports the outcome to
 * stateListener as a result code through handleReferrerStep. A fresh ReferrerConnector is stored
 * on the session first, so the session holds that client whatever happens next. A client in state
 * 2 that already has its service and connection reports 0 at once, and states 1 and 3 report 3.
 * Any other state tries to bind to the service. When a bind starts, nothing is reported here: the
 * ReferrerServiceConnection that was given the listener carries the later result.
 */
package com.zoho.sdk.vault.providers;

import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;
import java.util.List;
import binding.ReferrerServiceConnection;
import referrer.ReferrerConnector;

import app.dispatch5.MultiTypeHandler;
import app.vault.session.VaultSession;

/**
 * The install referrer client's startConnection as the shrunk build had inlined it into
 * InstallReferrerOrgCreator.accept (com.android.installreferrer 2.2 library code over its
 * internal client state, service and connection). The app calls the library's
 * InstallReferrerClient.startConnection instead; this copy stays out of the build (README).
 */
final class InstallReferrerOrgCreatorLibraryCopy {
  void startConnection(Context appCtx, VaultSession session, MultiTypeHandler stateListener) {
        ReferrerConnector referrerClient = new
            ReferrerConnector(appCtx);
        session.referrerClient = referrerClient;
        // The state comes from a client built on the line above, so which branch runs depends on
        // what the ReferrerConnector constructor sets.
        int state = referrerClient.state;
        boolean isReady = (state == 2
            && referrerClient.service != null
            && referrerClient.connection != null);

        if (isReady) {
          Log.isLoggable("InstallReferrerClient", 2);
          stateListener.handleReferrerStep(0);
        } else {
          int resultCode;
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
            // The intent names both the action and an explicit component, so the query below
            // resolves only that package's service.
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
            // A null or empty resolve list, or a first entry with no serviceInfo, falls through to
            // the last branch. That branch resets state to 0 and reports 2, the same code as an
            // unsupported store.
            if (services != null && !services.isEmpty()) {
              ServiceInfo serviceInfo =
                  services.get(0).serviceInfo;
              if (serviceInfo != null) {
                String packageName =
                    serviceInfo.packageName;
                String serviceName = serviceInfo.name;
                boolean supported = false;
                // Binding goes ahead only when the resolved service belongs to
                // com.android.vending, has a name, and that package's versionCode is at least
                // 80837300. A missing package counts as unsupported. Flag 128 is
                // PackageManager.GET_META_DATA.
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
                  // The client holds the connection before bindService is called. Each failure
                  // path below resets state to 0 but leaves this field set.
                  referrerClient.connection =
                      connection;
                  boolean good;
                  try {
                    // Flag 1 is Context.BIND_AUTO_CREATE. A SecurityException resets state to 0
                    // and reports 4, and a false return reports 1.
                    good = clientContext.bindService(
                        serviceIntent,
                        connection,
                        1);
                  } catch (SecurityException e) {
                    Log.isLoggable(
                        "InstallReferrerClient",
                        5);
                    referrerClient.state = 0;
                    stateListener.handleReferrerStep(4);
                    return;
                  }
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
                // Reached when the resolved service is from another package, has no name, or the
                // store is older than the required version: state goes to 0 and 2 is reported.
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
  }
}

package com.zoho.searchsdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for utility methods on Zoho Apps
 */
public class ZohoAppManager {

    private static final String LOG_TAG = ZohoAppManager.class.getName();

    private Context context;

    private static ZohoAppManager zohoAppManager;
    private static Map<String, ZohoAppDetails> appVsDetailsMap;

    private ZohoAppManager(Context context) {
        this.context = context;
    }

    /**
     * Lazy singleton. The first caller's context is kept for every later call, and the map is
     * created only together with the instance.
     */
    public static ZohoAppManager getInstance(Context context) {
        if (zohoAppManager == null) {
            zohoAppManager = new ZohoAppManager(context);
            appVsDetailsMap = new HashMap<>();
        }
        return zohoAppManager;
    }

    /**
     * Method to check whether the Zoho App is installed in the current device
     *
     * @param appName Name of the required Zoho Apps
     * @return True if installed, false otherwise
     */
    public boolean isAppInstalled(String appName) {
        checkAndLoadAppDetails();

        // get() returns null for a name missing from zohoapps.json, and getAppPackage then throws.
        String appPackage = appVsDetailsMap.get(appName).getAppPackage();

        return isAppWithPackageInstalled(appPackage);
    }

    /**
     * Method to check for the presence of Application for the provided package name
     *
     * @param packageName identifier for application
     * @return true if package details are found, false otherwise
     */
    private boolean isAppWithPackageInstalled(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        boolean isInstalled = false;
        try {
            // Flags 0 is enough here: only the lookup's success matters.
            packageInfo = packageManager.getPackageInfo(packageName,0);
        } catch (NameNotFoundException e) {
        }

        if (packageInfo != null) {
            isInstalled = true;
        }
        return isInstalled;
    }

    /**
     * Method to check whether the Zoho App of provided name is installed and installed app version is at least
     * the minVerRequired configured in zohoapps.json
     *
     * @param appName Name of the required Zoho Apps
     * @return True if installed, false otherwise
     */
    public boolean minVerReqInstalled(String appName) {
        checkAndLoadAppDetails();

        // The install check comes first, so the version lookup runs only for a present package.
        return isAppInstalled(appName) && isMinReqAppVersionInstalled(appVsDetailsMap.get(appName));
    }

    /**
     * Method to check whether the Zoho App installed in the device is the mininimum required version
     * configured in zohoapps.json
     *
     * @param appDetails Zoho apps details
     * @return True if minimum required version, false otherwise
     */
    private boolean isMinReqAppVersionInstalled(ZohoAppDetails appDetails) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        boolean isAppMinVerInstalled = false;
        try {
            packageInfo = packageManager.getPackageInfo(appDetails.getAppPackage(), 0);

            // The installed versionCode must be at least the configured minimum. For example, a
            // minimum of 120 accepts 120 and rejects 119.
            if (packageInfo.versionCode >= appDetails.getMinVerRequired()) {
                isAppMinVerInstalled = true;
            }
        } catch (NameNotFoundException e) {
        }

        return isAppMinVerInstalled;
    }

    /**
     * Returns the package id of the requested Zoho app
     *
     * @param appName Name of the required Zoho Apps
     * @return Package name of the required Zoho app
     */
    public String getAppPackageID(String appName) {
        checkAndLoadAppDetails();
        return appVsDetailsMap.get(appName).getAppPackage();
    }

    /**
     * Returns the logo of the requested Zoho app
     *
     * @param appName Name of the required Zoho Apps
     *
     * @return Logo of the requested zoho app, or null if it cannot be found
     */
    public Drawable getAppLogo(String appName) {
        checkAndLoadAppDetails();

        Drawable appLogo;
        try {
            appLogo = context.getPackageManager().getApplicationIcon(getAppPackageID(appName));
        } catch (NameNotFoundException e) {
            appLogo = null;
            ZOSLogger.e(getClass().getSimpleName(), "Error while getting logo from" + appName + "app" + e);
        }

        return appLogo;
    }

    private void checkAndLoadAppDetails() {
        // Loads the file only while the map is empty. A missing file or a parse failure leaves it
        // empty, so the load is retried on the next call.
        if (appVsDetailsMap.size() == 0) {
            String zohoAppsJSONString = getFileContentFromAssets("zohoapps.json");
            if (zohoAppsJSONString != null) {
                try {
                    JSONObject zohoAppsJSON = new JSONObject(zohoAppsJSONString);
                    Iterator<String> it = zohoAppsJSON.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        // Only object-valued keys are treated as app entries. Each entry must
                        // contain all four fields, or getString/getInt/getBoolean throws.
                        if (zohoAppsJSON.get(key) instanceof JSONObject) {
                            JSONObject appDataJSON = zohoAppsJSON.getJSONObject(key);
                            ZohoAppDetails appDetails = new ZohoAppDetails(key);
                            appDetails.setAppPackage(appDataJSON.getString("appPackage"));
                            appDetails.setMinVerRequired(appDataJSON.getInt("minVerRequired"));
                            appDetails.setRedirectToPlayStore(appDataJSON.getBoolean("redirectToPlayStore"));
                            appDetails.setMobFriendlyWebUIAvail(appDataJSON.getBoolean("mobFriendlyWebUIAvail"));

                            appVsDetailsMap.put(key, appDetails);
                        }
                    }
                } catch (JSONException e) {
                    // A parse error can happen part-way through, leaving the entries read before
                    // it in the map.
                    Log.e(LOG_TAG, "Could not parse Zoho Apps JSON config file - zohoapps.json", e);
                }
            }
        }
    }

    private String getFileContentFromAssets(String filePath) {
        String fileContent = null;

        InputStream is = null;
        try {
            is = context.getAssets().open(filePath);
            // Sizes the buffer from available(), which assumes the whole asset can be read in a
            // single read call.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // The asset is decoded as UTF-8.
            fileContent = new String(buffer, "UTF-8");
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not read the asset file - " + filePath + " content", e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                Log.e(LOG_TAG, "Exception while closing input stream ", e);
            }
        }

        return fileContent;
    }
}

/*
 * Keeps static, process-wide state for the mail details module: an application context, an auth
 * adapter created by reflection from a class name, and a text-copy flag. initialize must run
 * first, because getToken and getTokenWithCallback call the adapter field directly and throw
 * NullPointerException while it is still null.
 */
package com.zoho.searchsdk.maildetails;

import android.content.Context;
import android.util.Log;

import com.zoho.searchsdk.maildetails.auth.MailDetailsAuthAdapter;
import com.zoho.searchsdk.maildetails.auth.MailSDKTokenFetchCallback;

public class MailDetailsSDK {

    private static final String LOG_TAG = "MailDetailsSDK";

    private static MailDetailsAuthAdapter mailDetailsAuthAdapter;
    private static Context applicationContext;
    private static boolean isTextCopyEnabled = true;

    private MailDetailsSDK() {}

    //Sync API
    public static String getToken() {
        return mailDetailsAuthAdapter.getToken(applicationContext);
    }

    //Async API
    public static void getTokenWithCallback(MailSDKTokenFetchCallback mailDetailsCallBack) {
        mailDetailsAuthAdapter.getTokenWithCallback(applicationContext, mailDetailsCallBack);
    }

    /**
     * Stores nothing unless both arguments are non-null. The named class needs a public
     * no-argument constructor and must implement MailDetailsAuthAdapter. A load, construction or
     * cast failure is only logged, so any adapter from an earlier call stays in place, while the
     * new context is kept.
     */
    public static synchronized void initialize(Context applicationContext, String authClassImpl) {
        if (applicationContext != null && authClassImpl != null) {
            MailDetailsSDK.applicationContext = applicationContext;
            try {
                if (authClassImpl != null && !authClassImpl.isEmpty()) {
                    Class<?> implmentationClass = Class.forName(authClassImpl);
                    mailDetailsAuthAdapter = (MailDetailsAuthAdapter) implmentationClass.newInstance();
                }
            } catch (Exception e) {
                Log.e(LOG_TAG,"Exception while creating instance of Auth Impl Class",e);
            }
        }
        // Re-applies the flag's current value, so a setting made before initialize is kept rather
        // than reset.
        setTextCopyEnabled(isTextCopyEnabled);
    }

    public static void setAppContext(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext(){
        return applicationContext;
    }

    public static boolean isTextCopyEnabled() {
        return isTextCopyEnabled;
    }

    public static void setTextCopyEnabled(boolean flag) {
        isTextCopyEnabled = flag;
    }

}

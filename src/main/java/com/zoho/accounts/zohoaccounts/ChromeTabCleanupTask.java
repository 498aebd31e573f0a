/*
 * A Runnable that acts only once the Custom Tabs session is gone: it unbinds the service, finishes
 * the tab activity and reports the closed tab, all through state held on the shared ChromeTabUtil.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.browser.customtabs.CustomTabsServiceConnection;

public final class ChromeTabCleanupTask implements Runnable {
    public final ChromeTabUtil chromeTabUtil;

    public ChromeTabCleanupTask(ChromeTabUtil chromeTabUtil) {
        this.chromeTabUtil = chromeTabUtil;
    }

    @Override
    public final void run() {
        ChromeTabUtil chromeTabUtil = this.chromeTabUtil;
        // While a session still exists, the run does nothing.
        if (chromeTabUtil.customTabsSession == null) {
            CustomTabsServiceConnection customTabsServiceConnection = chromeTabUtil.connection;
            if (customTabsServiceConnection != null) {
                // An unbind failure is only logged, so the three references below are cleared
                // either way.
                try {
                    chromeTabUtil.activity.unbindService(customTabsServiceConnection);
                } catch (Exception e) {
                    LogUtil.logThrowable(e);
                }
                chromeTabUtil.customTabsSession = null;
                chromeTabUtil.customTabsClient = null;
                chromeTabUtil.connection = null;
            }
            ChromeTabActivity chromeTabActivity = chromeTabUtil.activity;
            if (chromeTabActivity != null) {
                chromeTabActivity.awaitingResult = false;
                chromeTabActivity.finish();
            }
            // notifyTabClosed gets the activity before the next line nulls it, so these two lines
            // must keep their order.
            ChromeTabUtil.notifyTabClosed(chromeTabUtil.activity, chromeTabUtil.callback, chromeTabUtil.status);
            chromeTabUtil.activity = null;
        }
    }
}

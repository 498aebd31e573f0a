package auth.signin;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * CustomTabsCallback implementation that listens to navigation events of Custom Tabs.
 */
public final class CustomTabsNavigationCallback extends CustomTabsCallback {

    /**
     * Navigation events are received but not acted on.
     */
    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        if (extras != null) {
            extras.toString();
        }
    }
}

package com.zoho.livechat.android.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's screens' fragments; the hosting activity offers each back press to the
 * fragment first.
 */
public class BaseFragment extends Fragment {

    /**
     * Returns true when the fragment handled the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Told by the hosting activity when the network comes or goes.
     */
    public void onNetworkChange(boolean isAvailable) {
    }
}

/*
 * Passes connectivity changes to the SDK fragments of whichever of these activities is in front.
 * The receiver is registered in onResume and removed in onPause, so a paused activity hears
 * nothing and each register has its unregister. On each broadcast it reads the current state from
 * DeviceConfig rather than from the intent.
 */
package com.zoho.livechat.android.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.ui.fragments.BaseFragment;

/**
 * Base of the SDK's activities (chat, articles): while one is in front, its fragments hear when
 * the network comes or goes.
 */
public class SalesIQBaseActivity extends AppCompatActivity {

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Read once per broadcast, so every fragment gets the same value.
            boolean available = DeviceConfig.isConnectedToInternet();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // Fragments that are not a BaseFragment are skipped.
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).onNetworkChange(available);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        // Unregistering a receiver that is not registered throws, so this call must stay paired
        // with the register in onResume.
        unregisterReceiver(networkReceiver);
        super.onPause();
    }
}

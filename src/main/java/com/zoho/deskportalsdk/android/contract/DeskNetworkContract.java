/*
 * A single callback that reports whether the network is connected.
 */
package com.zoho.deskportalsdk.android.contract;

public interface DeskNetworkContract {
    void isConnected(boolean isConnected);
}

/*
 * Declares an empty interface with no methods or constants.
 */
package com.zoho.deskportalsdk.android.network;

public interface DeskNetworkInterface {
}

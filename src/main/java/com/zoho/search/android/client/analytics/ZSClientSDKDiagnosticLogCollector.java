/*
 * Receives SDK diagnostic messages with a severity; each enum level carries the matching
 * android.util.Log priority int, returned by getValue.
 */
package com.zoho.search.android.client.analytics;

import android.util.Log;

public interface ZSClientSDKDiagnosticLogCollector {

    public void logMessage(String message, ZSClientSDKLogType zsClientSDKLogType);

    enum ZSClientSDKLogType {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        /**
         * Named WARNING but maps to Log.WARN.
         */
        WARNING(Log.WARN),
        ERROR(Log.ERROR);

        private final int value;

        ZSClientSDKLogType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}

/*
 * Passes log messages from the client SDK on to EventTracker, converting the client log type to
 * the view SDK log type.
 */
package com.zoho.searchsdk.analytics.clientsdk;

import com.zoho.search.android.client.analytics.ZSClientSDKDiagnosticLogCollector;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.analytics.listerners.debug.ZSViewSDKDiagnosticLogCollector;

public class ZSClientSDKDiagnosticLogCollectorImpl implements ZSClientSDKDiagnosticLogCollector {
    @Override
    public void logMessage(String logMessage, ZSClientSDKLogType logType) {
        EventTracker.logMessage(logMessage, getViewSDKLogType(logType));
    }

    /**
     * VERBOSE and DEBUG map to their matching view SDK types, and every other client type falls
     * back to DEBUG. A null logType throws NullPointerException at the switch.
     */
    private ZSViewSDKDiagnosticLogCollector.ViewSDKLogType getViewSDKLogType(ZSClientSDKLogType logType)
    {
        ZSViewSDKDiagnosticLogCollector.ViewSDKLogType viewSDKLogType = ZSViewSDKDiagnosticLogCollector.ViewSDKLogType.DEBUG;
        switch (logType)
        {
            case VERBOSE: viewSDKLogType = ZSViewSDKDiagnosticLogCollector.ViewSDKLogType.VERBOSE;
                break;
            case DEBUG: viewSDKLogType = ZSViewSDKDiagnosticLogCollector.ViewSDKLogType.DEBUG;
                break;
        }
        return viewSDKLogType;
    }
}

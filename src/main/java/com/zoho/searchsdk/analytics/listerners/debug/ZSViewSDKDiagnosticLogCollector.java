package com.zoho.searchsdk.analytics.listerners.debug;

/**
 * Interface for collecting internal diagnostic logs from the SDK.
 * <p>
 * <h3>Purpose</h3>
 * Implement this interface to forward the SDK's internal log messages
 * to your own diagnostic logging or monitoring system for debugging
 * and troubleshooting purposes.
 * </p>
 *
 * <h3>Scope</h3>
 * <ul>
 *   <li>Diagnostic logs are intended for <strong>debugging and troubleshooting only</strong>.</li>
 *   <li>Do <strong>not</strong> use this interface for end-user analytics, tracking, or reporting.</li>
 * </ul>
 */
public interface ZSViewSDKDiagnosticLogCollector {

    /**
     * Enum representing the severity level of a log.
     */
    enum ViewSDKLogType {
        /**
         * Values rise with severity, so comparing getValue() results orders levels from VERBOSE
         * (2) to ERROR (6).
         */
        VERBOSE(2),
        DEBUG(3),
        INFO(4),
        WARNING(5),
        ERROR(6);

        private final int value;

        ViewSDKLogType(int value) {
            this.value = value;
        }

        /**
         * Returns the numeric level fixed for this constant.
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * Receives one SDK log line and its severity level.
     */
    void logMessage(String message, ViewSDKLogType logType);
}

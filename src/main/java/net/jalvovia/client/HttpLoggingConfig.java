/*
 * Holds mutable logging settings. By default there is no retry override, both interceptor lists
 * are empty, the logger kind is fixed to Default, and the level is HEADERS.
 */
package net.jalvovia.client;

import retry.RetryConfig;

import java.util.ArrayList;

public final class HttpLoggingConfig {
    public RetryConfig retryOverrider;
    public final ArrayList requestInterceptors = new ArrayList();
    public final ArrayList responseInterceptors = new ArrayList();
    public final LoggerKind loggerKind = LoggerKind.Default;
    public LogLevel logLevel = LogLevel.HEADERS;
}

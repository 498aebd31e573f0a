/*
 * A sink that receives one message string per call. MultiModeHolder in mode 0 wraps one to split
 * long messages.
 */
package net.jalvovia.client;

public interface MessageLogger {
    void log(String message);
}

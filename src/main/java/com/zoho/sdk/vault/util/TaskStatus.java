/*
 * Three states a task can report: RUNNING, SUCCESS and FAILED.
 */
package com.zoho.sdk.vault.util;

public enum TaskStatus {
    RUNNING,
    SUCCESS,
    FAILED,
}

/*
 * Groups three TaskStatus values, named initial, before and after, with an array of errors, in
 * final fields. Equality and hashing use the statuses and the array's contents, so two reports
 * built from equal parts compare equal.
 */
package com.zoho.sdk.vault.util;

import java.util.Arrays;

public final class StatusReport {
    public final TaskStatus initial;
    public final TaskStatus before;
    public final TaskStatus after;
    public final Throwable[] mErrors;

    public StatusReport(TaskStatus initial1, TaskStatus before1, TaskStatus after1, Throwable[] mErrors1) {
        this.initial = initial1;
        this.before = before1;
        this.after = after1;
        this.mErrors = mErrors1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || StatusReport.class != object.getClass()) {
            return false;
        }
        StatusReport other = (StatusReport) object;
        // Enum constants are singletons, so reference comparison is enough here.
        if (initial != other.initial) {
            return false;
        } else if (before != other.before) {
            return false;
        } else if (after != other.after) {
            return false;
        } else {
            // Compares the arrays element by element with each Throwable's equals; two null arrays
            // count as equal.
            return Arrays.equals(mErrors, other.mErrors);
        }
    }

    @Override
    public final int hashCode() {
        // Each status must be non-null here, or a NullPointerException is thrown; a null error
        // array hashes to 0.
        return ((initial.hashCode() * 31 + before.hashCode()) * 31 + after.hashCode()) * 31 + Arrays.hashCode(mErrors);
    }

    @Override
    public final String toString() {
        return "StatusReport{initial=" + initial + ", before=" + before + ", after=" + after + ", mErrors=" + Arrays.toString(mErrors) + '}';
    }
}

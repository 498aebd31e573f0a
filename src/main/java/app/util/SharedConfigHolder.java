/*
 * Holds one process-wide SharedConfig in a mutable static field, null until assigned.
 */
package app.util;

import settings.SharedConfig;

public abstract class SharedConfigHolder {
    public static SharedConfig config;
}

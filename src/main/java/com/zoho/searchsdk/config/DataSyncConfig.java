/*
 * Holds two sync intervals, one for widget data and one for contacts, each as a duration plus a
 * TimeUnit. Each public setter sets both halves together. Units start null and durations start at
 * 0, so set a pair before reading its delay.
 */
package com.zoho.searchsdk.config;

import java.util.concurrent.TimeUnit;

public class DataSyncConfig {
    private int widgetDataDuration, contactDuration;
    private TimeUnit widgetDataSyncUnit, contactSyncUnit;

    public void setWidgetDataSyncConfig(int value, TimeUnit unit) {
        setWidgetDataDuration(value);
        setWidgetDataSyncUnit(unit);
    }

    public void setContactSyncConfig(int value, TimeUnit unit) {
        setContactDuration(value);
        setContactSyncUnit(unit);
    }

    private void setWidgetDataSyncUnit(TimeUnit unit) {
        widgetDataSyncUnit = unit;
    }

    private void setContactSyncUnit(TimeUnit unit) {
        contactSyncUnit = unit;
    }

    private void setWidgetDataDuration(int duration) {
        widgetDataDuration = duration;
    }

    private void setContactDuration(int duration) {
        contactDuration = duration;
    }

    /**
     * Converts through TimeUnit.toMillis. For example, 15 with MINUTES gives 900000, and a
     * conversion that would overflow clamps to Long.MAX_VALUE.
     */
    public long getWidgetSyncDelay() {
        return widgetDataSyncUnit.toMillis(widgetDataDuration);
    }

    public long getContactSyncDelay() {
        return contactSyncUnit.toMillis(contactDuration);
    }
}

/*
 * Holder with final fields that bundles the device tracking state, exception and engagement
 * sources, logs manager, module updates and notification registrar, so they can be passed around
 * as one object. The constructor requires every argument, preferences included, to be non-null,
 * and stores the other six in public final fields that are set once and cannot be reassigned.
 */
package zennonix;

import app.zennonix.stats.SuspendDataSource;

import app.updates.ModuleUpdates;

import app.vault.coroutines.LogsManager;

import app.handler.NotificationRegistrar;

import android.content.SharedPreferences;

import zennonix.device.DeviceTrackingState;

import engagement.EngagementStatsSource;
import kotlin.jvm.internal.Intrinsics;


public final class ZennonixDependencies {
    public final DeviceTrackingState deviceTrackingState;
    public final SuspendDataSource exceptionManager;
    public final EngagementStatsSource engagementManager;
    public final LogsManager logsManager;
    public final ModuleUpdates zennonixModuleUpdates;
    public final NotificationRegistrar notificationRegistrar;

    public ZennonixDependencies(SharedPreferences preferences, DeviceTrackingState deviceTrackingState, SuspendDataSource exceptionManager, EngagementStatsSource engagementManager, LogsManager logsManager, ModuleUpdates zennonixModuleUpdates, NotificationRegistrar notificationRegistrar) {
        // All seven checks run before any field is assigned, so a null argument fails with that
        // parameter's name and no partly built instance is ever returned.
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(deviceTrackingState, "deviceTrackingState");
        Intrinsics.checkNotNullParameter(exceptionManager, "exceptionManager");
        Intrinsics.checkNotNullParameter(engagementManager, "engagementManager");
        Intrinsics.checkNotNullParameter(logsManager, "logsManager");
        Intrinsics.checkNotNullParameter(zennonixModuleUpdates, "zennonixModuleUpdates");
        Intrinsics.checkNotNullParameter(notificationRegistrar, "notificationRegistrar");
        this.deviceTrackingState = deviceTrackingState;
        this.exceptionManager = exceptionManager;
        this.engagementManager = engagementManager;
        this.logsManager = logsManager;
        this.zennonixModuleUpdates = zennonixModuleUpdates;
        this.notificationRegistrar = notificationRegistrar;
    }
}

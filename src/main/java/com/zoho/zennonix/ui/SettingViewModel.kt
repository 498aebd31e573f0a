/*
 * Holds the settings screen's state as LiveData. The state is seeded once from a SettingAction in
 * init and written back through applyTrackingSelection when the crash, usage or PII choices
 * change. The stored tracking state is split into three booleans on load and rebuilt from them on
 * save, so the two when blocks must stay in step. Visibility values are View constants that the
 * activity's observers read.
 */
package com.zoho.zennonix.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tracking.TrackingState

class SettingViewModel(val settingAction: SettingAction) : ViewModel() {

    val crashTrackingEnabled = MutableLiveData<Boolean>()
    val usageTrackingEnabled = MutableLiveData<Boolean>()
    val piiEnabled = MutableLiveData<Boolean>()
    val logsTrackingEnabled = MutableLiveData<Boolean>()
    val crashSettingsVisibility = MutableLiveData<Int>()
    val loggerSectionVisibility = MutableLiveData<Int>()
    val trackingOptionsVisibility = MutableLiveData<Int>()

    /**
     * The crash flag is first taken from whether the crash tracker module exists, then overwritten
     * by the branch for the stored state; only UNKNOWN keeps this first value.
     */
    init {
        crashTrackingEnabled.value = settingAction.isCrashTrackerEnabled
        when (settingAction.trackingState) {
            TrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII -> {
                this.crashTrackingEnabled.value = true
                this.usageTrackingEnabled.value = true
                updatePiiState(true)
            }
            TrackingState.ONLY_USAGE_TRACKING_WITH_PII -> {
                this.crashTrackingEnabled.value = false
                this.usageTrackingEnabled.value = true
                updatePiiState(true)
            }
            TrackingState.ONLY_CRASH_TRACKING_WITH_PII -> {
                this.crashTrackingEnabled.value = true
                this.usageTrackingEnabled.value = false
                updatePiiState(true)
            }
            TrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
                this.crashTrackingEnabled.value = true
                this.usageTrackingEnabled.value = true
                updatePiiState(false)
            }
            TrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII -> {
                this.crashTrackingEnabled.value = false
                this.usageTrackingEnabled.value = true
                updatePiiState(false)
            }
            TrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII -> {
                this.crashTrackingEnabled.value = true
                this.usageTrackingEnabled.value = false
                updatePiiState(false)
            }
            TrackingState.NO_TRACKING -> {
                this.crashTrackingEnabled.value = false
                this.usageTrackingEnabled.value = false
                this.trackingOptionsVisibility.value = View.GONE
            }

            TrackingState.UNKNOWN -> {
                // This state is not handled
            }
        }
        this.crashSettingsVisibility.value =
            if (settingAction.isCrashTrackerEnabled) View.VISIBLE else View.GONE
        // PII is set again here without the feature-count check in updatePiiState. For example,
        // ONLY_CRASH_TRACKING_WITH_PII with zero enabled features hides the options but still sets
        // piiEnabled to true.
        val piiEnabled = when (settingAction.trackingState) {
            TrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII,
            TrackingState.ONLY_USAGE_TRACKING_WITH_PII,
            TrackingState.ONLY_CRASH_TRACKING_WITH_PII -> true
            TrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
            TrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII,
            TrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII,
            TrackingState.NO_TRACKING -> false
            TrackingState.UNKNOWN -> false
        }
        this.piiEnabled.value = piiEnabled
        refreshLoggerSection()
    }

    /**
     * Reads the three flags, picks the matching state, stores it, then refreshes the logger
     * section and the options visibility. Example: crash on, usage off and PII on gives
     * ONLY_CRASH_TRACKING_WITH_PII. The non-null assertions require each flag to have been set
     * before this runs.
     */
    fun applyTrackingSelection() {
        val isCrashTrackingEnabled = crashTrackingEnabled.value!!
        val isUsageTrackingEnabled = usageTrackingEnabled.value!!

        val newState = when {
            // When neither tracker is on, the PII flag is not read and NO_TRACKING is chosen.
            isCrashTrackingEnabled && isUsageTrackingEnabled && piiEnabled.value!! -> {
                TrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
            }
            isCrashTrackingEnabled && isUsageTrackingEnabled -> {
                TrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
            }
            isCrashTrackingEnabled -> {
                if (piiEnabled.value!!) {
                    TrackingState.ONLY_CRASH_TRACKING_WITH_PII
                } else {
                    TrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
                }
            }
            isUsageTrackingEnabled -> {
                if (piiEnabled.value!!) {
                    TrackingState.ONLY_USAGE_TRACKING_WITH_PII
                } else {
                    TrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
                }
            }
            else -> {
                TrackingState.NO_TRACKING
            }
        }
        // The new state is stored before the logger section is refreshed, so the refresh reads the
        // settings after this write.
        settingAction.setTrackingState(newState)
        refreshLoggerSection()
        // Unlike updatePiiState, this ignores enabledFeatureCount, so any selection other than
        // NO_TRACKING shows the options.
        if (newState == TrackingState.NO_TRACKING) {
            trackingOptionsVisibility.value = View.GONE
        } else {
            trackingOptionsVisibility.value = View.VISIBLE
        }
    }

    /**
     * When the logger is off, only the section is hidden and logsTrackingEnabled keeps its last
     * value.
     */
    fun refreshLoggerSection() {
        if (settingAction.isLoggerEnabled) {
            this.loggerSectionVisibility.value = View.VISIBLE
            this.logsTrackingEnabled.value = settingAction.isLogsTrackingEnabled
        } else {
            this.loggerSectionVisibility.value = View.GONE
        }
    }

    /**
     * With zero enabled features, the options are hidden and the PII flag is left untouched;
     * otherwise the options are shown and the flag is set.
     */
    fun updatePiiState(isPiiEnabled: Boolean) {
        if (settingAction.enabledFeatureCount == 0) {
            trackingOptionsVisibility.value = View.GONE
        } else {
            trackingOptionsVisibility.value = View.VISIBLE
            this.piiEnabled.value = isPiiEnabled
        }
    }
}

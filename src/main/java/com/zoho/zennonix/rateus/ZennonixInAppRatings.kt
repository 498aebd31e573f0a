/*
 * Decides when to ask the user for an app rating and which prompt route to use. Tracking calls
 * bump shared hit counters under progressLock, and findMatchingCriteria then checks those counters
 * against criteria groups that storeCriteria and parseCriteria build from a JSON response. A match
 * goes to showRatingPopup. It applies the count and day-gap limits kept in preferences, picks Play
 * Core review, a custom UI callback, flutterCallback or a dialog fragment, and records the display
 * with markPopupShown. m0 must run first: it loads the cached response, restores saved counters
 * and keeps collecting new responses on an IO coroutine. saveProgress writes the counters back for
 * the next run.
 */
package com.zoho.zennonix.rateus

import analytics.AnalyticsListenerRegistry
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.LongSparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.forEach
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.zoho.zennonix.core.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppticsLogger
import org.json.JSONArray
import org.json.JSONObject
import ratings.CriteriaGroup
import ratings.EventGroupKey
import ratings.ModuleStorageConfig
import ratings.ModuleTrackingConfig
import ratings.ModuleUiConfig
import ratings.RatingPopupFragment
import ratings.RatingsEventListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rating prompt module. It counts session, screen and event hits against server-sent criteria and
 * shows at most one prompt per trigger. Shared progress maps are guarded by progressLock, and
 * prompt history lives in the "zennonix_in_app_ratings" preferences.
 */
public object ZennonixInAppRatings : b_2() {

    /**
     * When set and Z() yields a value, showRatingPopup passes it the activity and criteria id
     * instead of showing the built-in fragment. Setting it also lets prompts through on installs
     * that did not come from the Play Store.
     */
    private var customUiCallback: ((Activity, criteriaId: Long) -> Unit)? = null
    /**
     * Receives the criteria id when flutterModeEnabled is true, in place of the built-in fragment;
     * the display is counted right after the call.
     */
    private var flutterCallback: ((Long) -> Unit)? = null
    /**
     * Compared with the stored timesShown: once timesShown reaches this value, no route shows a
     * prompt. With 3, the fourth match is ignored, and a value of 0 or below blocks every prompt.
     */
    private var maxPopupsShown: Int = 3
    /**
     * When true, screen and event hits are still counted, but the first group that counts the hit
     * ends the call before any prompt is tried.
     */
    private var autoPromptDisabled: Boolean = false
    /**
     * Criteria groups keyed by criteriaid. LongSparseArray keeps its keys sorted, so
     * findMatchingCriteria tries lower ids first.
     */
    private val criteriaMap = LongSparseArray<CriteriaGroup>()
    /**
     * One running count per group and event pair; every criteria group that lists the pair reads
     * the same count.
     */
    private val eventsProgress = hashMapOf<EventGroupKey, Int>()
    /**
     * Keys are lowercased with Locale.ROOT both when counted and when restored, so they match the
     * screen names parseCriteria stores.
     */
    private val screensProgress = hashMapOf<String, Int>()
    /**
     * Keys are bucket labels such as "31 - 60 Sec", which must equal the labels parseCriteria
     * builds from the server's min and max.
     */
    private val sessionsProgress = hashMapOf<String, Int>()
    /**
     * Monitor for criteriaMap and the three progress maps. JVM monitors are reentrant, so
     * findMatchingCriteria can lock again while a tracking call already holds it.
     */
    private val progressLock = Any()
    /**
     * Number of whole calendar days that must pass after a cancelled prompt before another may
     * appear.
     */
    private var minDaysBetweenPopups = 10
    /**
     * Opened on first use. Holds timesShown, lastShownDate, isPopupCancelled, criteriaProgressed
     * and lastNetworkResponse.
     */
    private val preferences: SharedPreferences by lazy {
        Y().getSharedPreferences("zennonix_in_app_ratings", Context.MODE_PRIVATE)
    }
    /**
     * Created lazily and reused for both the request step and the launch step in
     * requestReviewFlow.
     */
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(Y()) }
    /**
     * When true and Play Services report SUCCESS, showRatingPopup uses the Play Core review flow
     * and skips every other route.
     */
    private var playCoreEnabled: Boolean = false
    private var flutterModeEnabled: Boolean = false

    /**
     * Sets the maximum number of in-app rating popups that can be displayed.
     * @param value: The maximum number of times popups can be shown.
     */
    public fun setMaxPopupsShown(value: Int) {
        this.maxPopupsShown = value
    }

    /**
     * Clears the criteria groups as well as the counters, so nothing can match until storeCriteria
     * runs again.
     */
    public fun resetProgress() {
        synchronized(progressLock) {
            criteriaMap.clear()
            sessionsProgress.clear()
            screensProgress.clear()
            eventsProgress.clear()
        }
        // Returns the display history to its starting state: zero shows, no last date and not
        // cancelled, so the next match passes every limit in showRatingPopup.
        preferences.edit()
            .putString("criteriaProgressed", "")
            .putInt("timesShown", 0)
            .putString("lastShownDate", "")
            .putBoolean("isPopupCancelled", false)
            .apply()
    }

    /**
     * Counts one session in its duration bucket, but only when some criteria group asks for that
     * bucket.
     */
    public fun onSessionTracked(durationInSec: Int) {
        synchronized(progressLock) {
            // Sessions shorter than 2 seconds are dropped before any bucket lookup.
            if (durationInSec < 2) {
                AppticsLogger.debug("ZennonixRatings- The session duration is less than 2 seconds.")
                return
            }
            // These labels line up with what parseCriteria builds from the server range. A
            // 45-second session gives "31 - 60 Sec", the label for min 31 and max 60. A 200-second
            // session gives "181+ Sec", the label for min 181 with no max.
            val formattedDuration = when (durationInSec) {
                in 2..10 -> "0 - 10 Sec"
                in 11..30 -> "11 - 30 Sec"
                in 31..60 -> "31 - 60 Sec"
                in 61..180 -> "61 - 180 Sec"
                else -> "181+ Sec"
            }
            // Sessions only add to the counters and never try a prompt, so a session target is
            // checked on the next screen or event hit.
            criteriaMap.forEach { _, criteriaGroup ->
                if (criteriaGroup.sessionCriteria.containsKey(formattedDuration)) {
                    sessionsProgress.increment(formattedDuration, 1)
                }
            }
        }
    }

    /**
     * Counts the screen for the first group that lists it and may try a prompt. A return inside
     * the inline forEach lambda leaves the whole function, so later groups are not visited.
     */
    public fun onScreenTracked(screenName: String) {
        synchronized(progressLock) {
            // Lowercased with Locale.ROOT to match the keys that parseCriteria stores.
            val formattedScreen = screenName.lowercase(Locale.ROOT)
            criteriaMap.forEach { _, criteriaGroup ->
                if (criteriaGroup.screensCriteria.containsKey(formattedScreen)) {
                    screensProgress.increment(formattedScreen, 1)
                    if (autoPromptDisabled) {
                        AppticsLogger.debug("ZennonixRatings- Automatic rating prompts are disabled.")
                        return
                    }
                    when {
                        // An anchored group tries a prompt only when this screen is one of its
                        // anchors. Otherwise the return below still ends the call, with no prompt.
                        criteriaGroup.hasAnchorPoint -> {
                            if (criteriaGroup.anchorPointScreens.contains(formattedScreen)) {
                                // findMatchingCriteria scans every group, so the id shown may
                                // belong to a group other than the one whose anchor fired. A
                                // result of 0 means no group met its target.
                                val criteriaID = findMatchingCriteria()
                                if (criteriaID != 0L) {
                                    AppticsLogger.debug("ZennonixRatings- The show dynamic popup method was invoked using the anchor point.")
                                    AppticsLogger.debug("ZennonixRatings- Screen Name: $formattedScreen")
                                    showRatingPopup(criteriaID)
                                }
                                return
                            }
                        }

                        else -> {
                            // A group without anchors tries for a prompt on every hit it counts.
                            val criteriaID = findMatchingCriteria()
                            if (criteriaID != 0L) {
                                AppticsLogger.debug("ZennonixRatings- The show dynamic popup method was invoked using without the anchor point.")
                                AppticsLogger.debug("ZennonixRatings- Screen Name: $formattedScreen")
                                showRatingPopup(criteriaID)
                            }
                            return
                        }
                    }
                    return
                } else if (criteriaGroup.hasAnchorPoint) {
                    if (criteriaGroup.anchorPointScreens.contains(formattedScreen)) {
                        val criteriaID = findMatchingCriteria()
                        if (criteriaID != 0L) {
                            AppticsLogger.debug("ZennonixRatings- The show dynamic popup method was invoked using the anchor point.")
                            AppticsLogger.debug("ZennonixRatings- Screen Name: $formattedScreen")
                            showRatingPopup(criteriaID)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as onScreenTracked, keyed by the group and event pair instead of a screen name.
     */
    public fun onEventTracked(eventGroupInfo: EventGroupKey) {
        synchronized(progressLock) {
            criteriaMap.forEach { _, criteriaGroup ->
                if (criteriaGroup.eventsCriteria.containsKey(eventGroupInfo)) {
                    eventsProgress.increment(eventGroupInfo, 1)
                    if (autoPromptDisabled) {
                        AppticsLogger.debug("ZennonixRatings- Automatic rating prompts are disabled.")
                        return
                    }
                    when {
                        criteriaGroup.hasAnchorPoint -> {
                            // Group name and event name are tested separately: the group must be a
                            // key of anchorPointEvents and the event must be any of its values.
                            if (criteriaGroup.anchorPointEvents.containsKey(eventGroupInfo.groupName) && criteriaGroup.anchorPointEvents.containsValue(eventGroupInfo.eventName)) {
                                val criteriaID = findMatchingCriteria()
                                if (criteriaID != 0L) {
                                    AppticsLogger.debug("ZennonixRatings- The show dynamic popup method was invoked using the anchor point.")
                                    AppticsLogger.debug("ZennonixRatings- event name: ${eventGroupInfo.eventName} group name: ${eventGroupInfo.groupName}")
                                    showRatingPopup(criteriaID)
                                }
                                return
                            }
                        }

                        else -> {
                            val criteriaID = findMatchingCriteria()
                            if (criteriaID != 0L) {
                                AppticsLogger.debug("ZennonixRatings- The show dynamic popup method was invoked using without the anchor point.")
                                AppticsLogger.debug("ZennonixRatings- event name: ${eventGroupInfo.eventName} group name: ${eventGroupInfo.groupName}")
                                showRatingPopup(criteriaID)
                            }
                            return
                        }
                    }
                    return
                } else if (criteriaGroup.hasAnchorPoint) {
                    if (criteriaGroup.anchorPointEvents.containsKey(eventGroupInfo.groupName) && criteriaGroup.anchorPointEvents.containsValue(eventGroupInfo.eventName)) {
                        AppticsLogger.debug("ZennonixRatings- The show dynamic popup method was invoked using the anchor point.")
                        AppticsLogger.debug("ZennonixRatings- event name: ${eventGroupInfo.eventName} group name: ${eventGroupInfo.groupName}")
                        val criteriaId = findMatchingCriteria()
                        if (criteriaId != 0L) {
                            showRatingPopup(criteriaId)
                        }
                    }
                }
            }
        }

    }

    /**
     * Applies the limits in order: total count, an earlier display that was not cancelled, then
     * the day gap. It then takes the first available route: Play Core, the custom callback, the
     * flutter callback, then the built-in fragment.
     */
    private fun showRatingPopup(criteriaId: Long) {

        // Example: with maxPopupsShown 3 and timesShown 3, nothing is shown, whichever criteria
        // matched.
        if (preferences.getInt("timesShown", 0) >= maxPopupsShown) {
            AppticsLogger.debug("ZennonixRatings- Popups are already displayed.")
            return
        }

        val lastShownDate = preferences.getString("lastShownDate", "").orEmpty()
        val isPopupCancelled = preferences.getBoolean("isPopupCancelled", false)

        // Any earlier display that was not cancelled stops all later prompts. Only a cancelled one
        // is tried again after the day gap.
        if (lastShownDate.isNotEmpty()) {
            if (!isPopupCancelled) {
                AppticsLogger.debug("ZennonixRatings- The user may have provided a rating or submitted feedback.")
                return
            } else {
                // Formatting today and parsing it back truncates both dates to midnight, so the
                // difference is in whole days of 86400000 ms. Shown 4 days ago gives diffDays 4,
                // which is below the default 10, so the call returns; after 12 days it goes on.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val currentDate = dateFormat.parse(dateFormat.format(Date()))
                val lastDate = dateFormat.parse(lastShownDate)
                if (currentDate != null && lastDate != null) {
                    val currentDateMillis = currentDate.time
                    val lastDateMillis = lastDate.time
                    val diffDays = ((currentDateMillis - lastDateMillis) / 86400000).toInt()
                    if (diffDays < minDaysBetweenPopups) {
                        AppticsLogger.debug("ZennonixRatings- The popup should not appear until a specified number of days have passed.")
                        return
                    }
                }
            }
        }

        // The Play Core route returns before markPopupShown. requestReviewFlow records the display
        // only after its launch task succeeds.
        if (playCoreEnabled && Y().isPlayServicesAvailable()) {
            requestReviewFlow()
            AppticsLogger.debug("ZennonixRatings- The Play Core rating popup was displayed.")
            return
        } else if (getInstallerPackageName() != "com.android.vending" && customUiCallback == null && !isAppDebuggable()) {
            AppticsLogger.debug("ZennonixRatings- This application is not installed from the Play Store or custom UI Callback is null.")
            return
        }

        // When Z() yields null, control falls through to the flutter and fragment routes.
        if (customUiCallback != null) {
            val currentActivity = Z()
            if (currentActivity != null) {
                customUiCallback?.invoke(currentActivity, criteriaId)
                AppticsLogger.debug("ZennonixRatings- Custom UI callback invoked.")
                markPopupShown()
                return
            }
        }
        if (flutterModeEnabled) {
            flutterCallback?.invoke(criteriaId)
            AppticsLogger.debug("ZennonixRatings- Flutter callback invoked.")
            markPopupShown()
            return
        }

        // Checked only for the built-in fragment route.
        if (!isPlayStoreAvailable(Y())) {
            AppticsLogger.debug("ZennonixRatings- Play Store is not available on your device.")
            return
        }

        // Any exception while building or committing the fragment is logged, and the display is
        // not counted.
        runCatching {

            val ratingsPopup = RatingPopupFragment().apply {
                arguments = Bundle().apply {
                    putLong("criteriaid", criteriaId)
                    putInt("theme", b_2.x())
                }
            }

            (Z() as? AppCompatActivity)
                ?.supportFragmentManager
                ?.beginTransaction()
                ?.addToBackStack("zennonixRateUs")
                ?.add(ratingsPopup, "appticsrateus")
                ?.commit() ?: return@runCatching

            // Reached only after the chain above commits. If Z() is not an AppCompatActivity the
            // chain is null, the block returns early and the count stays unchanged.
            markPopupShown()
        }.onFailure { throwable ->
            AppticsLogger.error("ZennonixRatings: \n ${throwable.stackTraceToString()}")
        }
    }

    /**
     * Adds or replaces groups by criteriaid without clearing criteriaMap, so ids missing from a
     * newer response keep their old group.
     */
    private fun storeCriteria(responseJson: JSONObject) {
        synchronized(progressLock) {
            // A missing "criteria" object or any missing required field throws. Groups parsed
            // before the failure stay in the map, and the error is logged at debug level.
            try {
                val criteria = responseJson.getJSONObject("criteria")

                val scoreBasedCriteria: JSONArray? = criteria.optJSONArray("scorebased")
                val hitBasedCriteria: JSONArray? = criteria.optJSONArray("hitbased")
                if (scoreBasedCriteria != null) {
                    for (i in 0 until scoreBasedCriteria.length()) {
                        val singleObject = scoreBasedCriteria.getJSONObject(i)
                        val criteriaID = singleObject.getLong("criteriaid")
                        val criteriaGroup = CriteriaGroup(
                            hashMapOf(),
                            hashMapOf(),
                            hashMapOf(),
                            true
                        )
                        // goalScore is read only for score-based entries; findMatchingCriteria
                        // compares the summed weighted hits against it.
                        criteriaGroup.goalScore = singleObject.getInt("goalscore")
                        criteriaMap.put(criteriaID, parseCriteria(criteriaGroup, singleObject))
                    }
                }

                if (hitBasedCriteria != null) {
                    for (i in 0 until hitBasedCriteria.length()) {
                        val singleObject = hitBasedCriteria.getJSONObject(i)
                        val criteriaID = singleObject.getLong("criteriaid")
                        val criteriaGroup = CriteriaGroup(
                            hashMapOf(),
                            hashMapOf(),
                            hashMapOf(),
                            false
                        )
                        criteriaMap.put(criteriaID, parseCriteria(criteriaGroup, singleObject))
                    }
                }

                AppticsLogger.debug("ZennonixRatings- Criteria Array: $criteriaMap")
            } catch (exception: Exception) {
                AppticsLogger.debug("ZennonixRatings: \n ${exception.stackTraceToString()}")
            }
        }

    }

    /**
     * Fills the given group in place from one criteria object and returns that same group.
     */
    private fun parseCriteria(
        andCriteria: CriteriaGroup,
        criteriaJson: JSONObject,
    ): CriteriaGroup {
        // anchorpoint is required. An empty object means no anchor, and a missing one throws up to
        // storeCriteria.
        val anchorPoint = criteriaJson.getJSONObject("anchorpoint")
        if (anchorPoint.length() > 0) {
            andCriteria.hasAnchorPoint = true

            val anchorPointEventConf = anchorPoint.optJSONObject("eventconf")

            if (anchorPointEventConf != null) {

                val eventArray = anchorPointEventConf.getJSONArray("events")
                val groupName = anchorPointEventConf.getString("group")

                for (j in 0 until eventArray.length()) {
                    val singleEvent = eventArray.getJSONObject(j)
                    andCriteria.anchorPointEvents[groupName] = singleEvent.getString("name")
                }
            }

            // Parse screen configuration from anchor point
            val anchorPointScreenConf = anchorPoint.optJSONObject("screenconf")

            if (anchorPointScreenConf != null) {
                val screenArray = anchorPointScreenConf.getJSONArray("screens")

                for (j in 0 until screenArray.length()) {
                    val singleScreen = screenArray.getJSONObject(j)
                    // Anchor screens are lowercased, like tracked screen names, so contains()
                    // matches regardless of case.
                    andCriteria.anchorPointScreens.add(singleScreen.getString("name").lowercase(Locale.ROOT))
                }
            }
        } else {
            andCriteria.hasAnchorPoint = false
        }

        val screenConf = criteriaJson.optJSONArray("screenconf")
        if (screenConf != null) {
            for (k in 0 until screenConf.length()) {
                val singleScreenConf = screenConf.getJSONObject(k)
                // Every screen in one entry gets that entry's weightage. A screen listed in two
                // entries keeps the value from the later one.
                val screenWeightage = singleScreenConf.getInt("weightage")
                val screens = singleScreenConf.getJSONArray("screens")
                for (l in 0 until screens.length()) {
                    val singleScreen = screens.getJSONObject(l)
                    andCriteria.screensCriteria[singleScreen.getString("name").lowercase(Locale.ROOT)] =
                        screenWeightage
                }
            }
        }

        // Parse eventconf array from criteria
        val eventConf = criteriaJson.optJSONArray("eventconf")
        if (eventConf != null) {
            for (k in 0 until eventConf.length()) {
                val singleEventConf = eventConf.getJSONObject(k)
                val eventWeightage = singleEventConf.getInt("weightage")
                val groupName = singleEventConf.getString("group")
                val eventArray = singleEventConf.getJSONArray("events")
                for (l in 0 until eventArray.length()) {
                    val singleEvent = eventArray.getJSONObject(l)
                    val eventName = singleEvent.getString("name")
                    val eventGroupKey = EventGroupKey(groupName, eventName)
                    // Keys combine group and event name, so the same event name in two groups is
                    // counted apart.
                    andCriteria.eventsCriteria[eventGroupKey] = eventWeightage
                }
            }
        }

        // Parse session configuration from criteria
        val session = criteriaJson.optJSONObject("session")
        if (session != null) {
            val durationObject = session.getJSONObject("sessionduration")
            val min = durationObject.getInt("min")
            // optInt gives 0 when max is absent, which selects the open-ended label. Min 181 gives
            // "181+ Sec", and min 11 with max 30 gives "11 - 30 Sec", both matching
            // onSessionTracked's buckets.
            val max = durationObject.optInt("max")
            val formattedDuration = if (max != 0) "$min - $max Sec" else "$min+ Sec"
            // Only one duration bucket per criteria. In hit-based groups hitcount is the required
            // count; in score-based groups it is the weight per session.
            val hitCount = session.getInt("hitcount")
            andCriteria.sessionCriteria[formattedDuration] = hitCount
        }

        return andCriteria
    }


    /**
     * Returns the first criteria id, in ascending key order, whose conditions hold, or 0L when
     * none do.
     */
    private fun findMatchingCriteria(): Long {

        synchronized(progressLock) {

            // If no hits are recorded at all, returns 0L without looking at any group.
            if (!(sessionsProgress.isNotEmpty() || eventsProgress.isNotEmpty() || screensProgress.isNotEmpty())) {
                AppticsLogger.debug("ZennonixRatings- The criteria were empty due to the empty value of sessions, events, and screens.")
                return 0L
            }

            // Each score-based criteria adds up its own score, starting from zero.
            var score = 0

            criteriaLoop@ for (i in 0 until criteriaMap.size()) {
                val criteriaID = criteriaMap.keyAt(i)
                val criteria = criteriaMap.valueAt(i)
                // Reset for each group, so no group's score includes another group's hits.
                score = 0

                val eventsKey = criteria.eventsCriteria.keys
                for (eventKey in eventsKey) {
                    val progressCount = eventsProgress[eventKey] ?: 0
                    val criteriaCount = criteria.eventsCriteria[eventKey] ?: 0
                    if (criteria.isScoreBased) {
                        // Score-based: each hit adds its weight. Example: 3 hits of an event
                        // weighted 5 plus 4 visits to a screen weighted 2 give 15 + 8 = 23, which
                        // meets goalScore 20.
                        score += progressCount * criteriaCount
                    } else {
                        // Hit-based: the stored value is the required count. A single key that
                        // falls short, such as 2 hits against 3, moves on to the next group.
                        if (progressCount < criteriaCount) {
                            AppticsLogger.debug("ZennonixRatings- The event hit count condition has not been fulfilled. Event Hit Count: $progressCount Hit Count target: $criteriaCount")
                            continue@criteriaLoop
                        }
                    }
                }

                val screenKeys = criteria.screensCriteria.entries
                for (entry in screenKeys) {
                    val progressCount = screensProgress[entry.key] ?: 0
                    if (criteria.isScoreBased) {
                        score += progressCount * entry.value
                    } else {
                        if (progressCount < entry.value) {
                            AppticsLogger.debug("ZennonixRatings- The screen hit count condition has not been fulfilled. Screen Hit Count: $progressCount Hit Count target: ${entry.value}")
                            continue@criteriaLoop
                        }
                    }
                }

                val sessionEntries = criteria.sessionCriteria.entries
                for (entry in sessionEntries) {
                    val progressCount = sessionsProgress[entry.key] ?: 0
                    if (criteria.isScoreBased) {
                        score += progressCount * entry.value
                    } else {
                        if (progressCount < entry.value) {
                            AppticsLogger.debug("ZennonixRatings- The session hit count condition has not been fulfilled. Session Hit Count: $progressCount Hit Count target: ${entry.value}")
                            continue@criteriaLoop
                        }
                    }
                }

                if (criteria.isScoreBased) {
                    if (score >= criteria.goalScore) {
                        AppticsLogger.debug("ZennonixRatings- The score fulfills the criteria.")
                        return criteriaID
                    }
                } else {
                    // Every listed key met its count. A hit-based group with no keys at all also
                    // reaches this line and matches.
                    AppticsLogger.debug("ZennonixRatings- The hit count fulfills the criteria.")
                    return criteriaID
                }
            }
        }
        return 0L
    }

    /**
     * Writes the three counters to criteriaProgressed as JSON, using the key names that
     * restoreProgress reads. Empty counters are left out, so with no hits it stores {}.
     */
    public fun saveProgress() {
        synchronized(progressLock) {
        runCatching {
            val progressJson = JSONObject()

            val sessionArray = JSONArray()
            sessionsProgress.entries.forEach {
                val singleObject = JSONObject()
                singleObject.put("duration", it.key)
                singleObject.put("hitcount", it.value)
                sessionArray.put(singleObject)
            }

            val eventArray = JSONArray()
            eventsProgress.keys.forEach {
                val singleObject = JSONObject()
                singleObject.put("group", it.groupName)
                singleObject.put("event", it.eventName)
                singleObject.put("hitcount", eventsProgress[it])
                eventArray.put(singleObject)
            }

            val screenArray = JSONArray()
            screensProgress.entries.forEach {
                val singleObject = JSONObject()
                singleObject.put("screenname", it.key)
                singleObject.put("hitcount", it.value)
                screenArray.put(singleObject)
            }

            if (screenArray.length() > 0) {
                progressJson.put("screen", screenArray)
            }

            if (eventArray.length() > 0) {
                progressJson.put("event", eventArray)
            }

            if (sessionArray.length() > 0) {
                progressJson.put("session", sessionArray)
            }

            AppticsLogger.debug("ZennonixRatings- Progress JSON: $progressJson")

            preferences.edit().putString("criteriaProgressed", progressJson.toString()).apply()

        }.onFailure {
            AppticsLogger.error("ZennonixRatings: \n ${it.stackTraceToString()}")
        }
        }
    }

    /**
     * Raises timesShown and stores today's date in the same dd/MM/yyyy format that showRatingPopup
     * parses. It leaves isPopupCancelled untouched; showRatingPopup reads that flag with this date
     * to choose between a permanent stop and the day gap.
     */
    public fun markPopupShown() {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val currentDate = dateFormat.format(Date())
        val timesShown = preferences.getInt("timesShown", 0)
        preferences.edit()
            .putString("lastShownDate", currentDate)
            .putInt("timesShown", timesShown + 1)
            .apply()
        AppticsLogger.debug("ZennonixRatings- The rating popup displays and is marked.")
    }

    /**
     * Makes showRatingPopup try again after minDaysBetweenPopups instead of stopping for good.
     */
    public fun markPopupCancelled() {
        preferences.edit().putBoolean("isPopupCancelled", true).apply()
    }

    public fun openPlayStore(activity: Activity) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
        )
        // These flags start the store page in its own task and clear any activities above it if
        // that task already exists.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }

    public fun isAnalyticsEnabled(): Boolean {
        return b_2.t(b_3.ANALYTICS) != null
    }

    public fun isFeedbackEnabled(): Boolean {
        return b_2.t(b_3.IN_APP_FEEDBACK) != null
    }

    /**
     * A missing key counts as 0, so the first hit stores 1.
     */
    private inline fun <reified K> HashMap<K, Int>.increment(key: K, amount: Int) {
        val currentCount = this[key] ?: 0
        this[key] = currentCount + amount
    }

    /**
     * Uses getInstallSourceInfo from API 30 on and the older call below that. A null result never
     * equals the Play Store package, so it counts as a non-store install.
     */
    private fun getInstallerPackageName(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Y().packageManager.getInstallSourceInfo(Y().packageName).installingPackageName
        } else {
            Y().packageManager.getInstallerPackageName(Y().packageName)
        }
    }

    private fun isAppDebuggable(): Boolean {
        // The debuggable bit is read from the returned ApplicationInfo.flags.
        val applicationInfo = Y().packageManager.getApplicationInfo(Y().packageName, ApplicationInfo.FLAG_DEBUGGABLE)
        return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    private fun Context.isPlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }

    /**
     * Resolves any activity for the store URL, so a browser that handles https links also makes
     * this true.
     */
    private fun isPlayStoreAvailable(context: Context): Boolean {
        val packageName = context.packageName
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent.resolveActivity(context.packageManager) != null
    }

    /**
     * Does nothing when Z() yields null. A failed request or launch leaves timesShown unchanged.
     */
    private fun requestReviewFlow() {
        val activity = Z() ?: return
        reviewManager.requestReviewFlow().addOnCompleteListener { requestTask ->
            if (requestTask.isSuccessful) {
                val reviewInfo = requestTask.result
                if (reviewInfo != null) {
                    reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { launchTask ->
                        if (!launchTask.isSuccessful) {
                            launchTask.exception?.printStackTrace()
                            AppticsLogger.warn(null, launchTask.exception)
                            return@addOnCompleteListener
                        }
                        AppticsLogger.debug("ZennonixRatings- The Play Core rating popup might be displayed.")
                        // A successful launch task does not tell whether the dialog appeared or
                        // the user rated. Recording the prompt as both shown and cancelled leaves
                        // later prompts under the day gap and count limit only.
                        markPopupShown()
                        markPopupCancelled()
                    }
                }
            }
        }
    }

    override fun g0() = b_3.IN_APP_RATING

    /**
     * Order matters: cached criteria are loaded before restoreProgress, and live responses are
     * collected after that.
     */
    override fun m0() {
        AppticsLogger.debug("ZennonixRatings: Ratings module onInit")
        if (isAnalyticsEnabled()) {
            AppticsLogger.debug("ZennonixRatings: Adding events listner.")
            AnalyticsListenerRegistry.addEventListener(RatingsEventListener())
        }
        // A corrupt cached response throws here and also skips restoreProgress, since both share
        // this runCatching; the error is logged.
        runCatching {
            val response = getLastNetworkResponse()
            if (response.isNotEmpty()) {
                storeCriteria(JSONObject(response))
            }
            restoreProgress()
        }.onFailure { throwable ->
            AppticsLogger.error("ZennonixRatings: \n ${throwable.stackTraceToString()}")
        }
        // Each non-null value from j0() whose string form differs from the cached one is cached
        // and merged into criteriaMap. An identical value is skipped because m0 already parsed it.
        // storeCriteria takes progressLock, so this IO work is serialized with tracking calls.
        CoroutineScope(Dispatchers.IO).launch {
            j0().collect { response ->
                if (response != null && response.toString() != getLastNetworkResponse()) {
                    preferences.edit().putString("lastNetworkResponse", response.toString()).apply()
                    storeCriteria(response)
                }
            }
        }
    }

    override fun d0() = ModuleTrackingConfig()

    override fun f0() = ModuleStorageConfig()

    override fun e0() = ModuleUiConfig()

    private fun getLastNetworkResponse() = preferences.getString("lastNetworkResponse", "").orEmpty()

    /**
     * Overwrites counters with the saved counts and lowercases screen names again to match
     * onScreenTracked. An empty string, as written by resetProgress, fails to parse; the error is
     * logged and the counters stay as they were.
     */
    private fun restoreProgress() {
        preferences.getString("criteriaProgressed", null)?.let { progressData ->
            runCatching {
                val progressJson = JSONObject(progressData)
                val sessionProgress = progressJson.optJSONArray("session")
                if (sessionProgress != null && sessionProgress.length() > 0) {
                    // Every session entry is read back.
                    for (i in 0 until sessionProgress.length()) {
                        val singleObject = sessionProgress.getJSONObject(i)
                        sessionsProgress[singleObject.getString("duration")] =
                            singleObject.getInt("hitcount")
                    }
                }

                val screenProgress = progressJson.optJSONArray("screen")
                if (screenProgress != null) {
                    for (i in 0 until screenProgress.length()) {
                        val singleObject = screenProgress.getJSONObject(i)
                        screensProgress[singleObject.getString("screenname")
                            .lowercase(Locale.ROOT)] = singleObject.getInt("hitcount")
                    }
                }

                val eventProgress = progressJson.optJSONArray("event")
                if (eventProgress != null) {
                    for (i in 0 until eventProgress.length()) {
                        val singleObject = eventProgress.getJSONObject(i)
                        val eventGroup = EventGroupKey(singleObject.getString("group"), singleObject.getString("event"))
                        eventsProgress[eventGroup] = singleObject.getInt("hitcount")
                    }
                }
            }.onFailure { throwable ->
                AppticsLogger.error("ZennonixRatings: \n ${throwable.stackTraceToString()}")
            }
        }
    }
}

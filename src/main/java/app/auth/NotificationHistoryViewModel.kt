/*
 * Holds the notification-history screen's state and loads its list. loadNotifications either
 * starts a server request through TpaManager.fetchCurrentUserData with a
 * FetchNotificationsCallback, or reads the stored notifications from LannoVoDbHelper and filters
 * and orders them locally. The request is made only when the device is online, canRefresh is true
 * and a user is signed in. The list lives in notificationList, with a read-only view in
 * notificationListFlow; page, loading and refresh progress live in separate MutableStateFlows that
 * helpers such as clearLoadingContinuation update. Compose states such as unreadOnly and
 * selectedFilterLabel hold the UI choices that refresh and getSelectedFilterKey read.
 */
package app.auth

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.TpaManager
import app.model2.NotificationData
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONException
import kotlin.jvm.internal.Ref

class NotificationHistoryViewModel: ViewModel() {


    /**
     * Read once, when the view model is built; while it is null, loadNotifications and
     * showAdIfEligible skip the server request.
     */
    @JvmField
    val notificationService = AccountSessionHelper.getCurrentUser()
    @JvmField
    val isLoadingMore = mutableStateOf(false)
    @JvmField
    val isRefreshing = mutableStateOf(false)

    @JvmField
    var lastLoadTime: Int = 0
    /**
     * Holds the positive tab index that onScreenChanged saves when screen 5 opens;
     * pullToRefreshContinuation checks that it is above zero.
     */
    @JvmField
    var adCounter = 0
    /**
     * Set to 0 in init and when leaving screen 5, and to -1 while screen 5 is shown.
     */
    @JvmField
    val selectedTab: MutableLiveData<Int> = MutableLiveData()
    /**
     * Starts as an empty list; init replaces it with the stored notifications.
     */
    @JvmField
    val notificationList = MutableStateFlow<List<NotificationData>>(arrayListOf())
    @JvmField
    val notificationListFlow = notificationList.asStateFlow()
    /**
     * One TpaManager per view model, used both for the network checks and to start each server
     * request in this class.
     */
    @JvmField
    val connectivityChecker = TpaManager()
    /**
     * Passed as the unreadOnly argument by refresh and by pullToRefreshContinuation.
     */
    @JvmField
    val unreadOnly = mutableStateOf(false)
    @JvmField
    val accountDatabase = LannoVoDbHelper.INSTANCE
    /**
     * Starts with no value, which refresh treats the same as false, meaning no filter.
     */
    @JvmField
    val hasActiveFilter = MutableLiveData<Boolean>()
    /**
     * Holds the label's display text, not a key; getSelectedFilterKey turns it into one.
     */
    @JvmField
    val selectedFilterLabel = mutableStateOf("All")
    private val syncLock = Any()
    /** Under the names the history list's rows (MessageListItemContent) use: the page-load lock, the signed-in
     * user, whether the last page was full (more to load) and the helper that gets the request headers. */
    @JvmField
    val paginationLock = syncLock
    @JvmField
    val currentUser = notificationService
    @JvmField
    val canLoadMore = isLoadingMore
    @JvmField
    val authHelper = connectivityChecker
    @JvmField
    val baseUrl = "https://arm.example"
    /**
     * Starts at 2. onScreenChanged writes it only when entering 5 or when leaving 5, so a change
     * between two other screens leaves it as it is.
     */
    @JvmField
    val screenState = mutableStateOf(2)
    @JvmField
    var searchQuery: String? = null


    /**
     * Skips the request when offline, when canRefresh is not true or when there is no user.
     * Returns managerID.element as soon as fetchCurrentUserData returns, so the result is 0 unless
     * HeaderCallback has set it by then. An exception from starting the request is caught and
     * dropped.
     */
    fun showAdIfEligible(activity: Activity): Int {


        // An IntRef lets HeaderCallback write a value that this method returns; it starts at 0.
        val managerID = Ref.IntRef()

        if (connectivityChecker.isNetworkAvailable(activity)) {
            if (canRefresh.value == true && notificationService != null)
                try {
                    connectivityChecker.fetchCurrentUserData(activity, HeaderCallback(this, activity, managerID))
                } catch (e: Exception) {
                    val actualMessage = e.message
                }
        }
        return managerID.element


    }


    /**
     * Example: with screenState 5 and newScreen 3, the tab becomes 0, initializeState is launched
     * in viewModelScope and screenState becomes 3. With screenState 2 and newScreen 3, nothing
     * changes.
     */
    fun onScreenChanged(
        activity: Activity,
        newScreen: Int
    ) {


        if (newScreen == 5) {
            val prevTab = selectedTab.value ?: 0
            // A previous tab of 0, or no value at all, keeps the old adCounter.
            if (prevTab > 0) adCounter = prevTab
            selectedTab.value = -1
            screenState.value = 5
        } else {
            if (screenState.value == 5) {
                selectedTab.value = 0
                viewModelScope.launch {
                    initializeState(
                        this@NotificationHistoryViewModel,
                        activity,
                    )
                }
                screenState.value = newScreen
            }
        }


    }


    /**
     * Logs the click to both analytics loggers, then marks refreshState as fetching and starts the
     * request with a MarkReadCallback. If starting the request throws, refreshState goes back to
     * not fetching and the error is reported as a non-fatal; a JSONException from that report is
     * only printed.
     */
    fun markAllAsRead(activity: Activity) {
        try {
            AnalyticsEventLogger.logEvent(
                "NOTIFICATION_MARK_ALL_AS_READ_CLICKED-NOTIFICATION_HISTORY",
                null
            )
            AnalyticsLogger.logEvent("NOTIFICATION_MARK_ALL_AS_READ_CLICKED-NOTIFICATION_HISTORY")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            AnalyticsLogger.logError(e.stackTraceToString(), e.message)
        }
        try {
            refreshState.update { FetchingState(true) }

            connectivityChecker.fetchCurrentUserData(activity, MarkReadCallback(this, activity))

        } catch (e: Exception) {
            refreshState.update { FetchingState(false) }
            try {
                ZennonixNonFatals.a(Throwable(e), null)
            } catch (json: JSONException) {
                json.printStackTrace()
            }
        }
    }

    /**
     * The L suffixes keep the product in Long, because 7,776,000,000 ms would overflow Int.
     * Example: at 8,000,000,000 ms the method returns "224000000".
     */
    private fun getCutoffTimestamp(): String {
        // Get current time in milliseconds and subtract 90 days in milliseconds
        val ninetyDaysInMillis = 90L * 24L * 60L * 60L * 1000L  // 90 days in milliseconds

        val cutoffMillis = System.currentTimeMillis() - ninetyDaysInMillis

        // Return the cutoff time as a string
        return cutoffMillis.toString()
    }

    /**
     * Matches selectedFilterLabel against each label resource in the context's language. Example:
     * if it equals the text of R.string.org_policy_changes, the result is "ORGPOLICY". If it
     * matches no resource, the label itself is used, so an unmatched "All" also gives "ALL". If
     * several resources share the text, their keys are joined in HashMap order.
     */
    fun getSelectedFilterKey(context: Context): String {
        val labelMap = HashMap<Int, String>().apply {
            put(R.string.all_notifications, "All")
            put(R.string.multi_factor_authentication, "MFA")
            put(R.string.org_policy_changes, "Org Policy")
            put(R.string.account_security, "Account")
            put(R.string.suspicious_activities, "Suspicious")
            put(R.string.approvals, "Approvals")
        }

        // Keys of every label matching the selected text, spaces removed and upper-cased
        return labelMap.keys.filter { context.getString(it) == selectedFilterLabel.value }
            .joinToString("") { labelMap[it]?.filter { it != ' ' }?.uppercase().orEmpty() }
            .ifEmpty { selectedFilterLabel.value.uppercase().filter { it != ' ' } }
    }

    @JvmField
    val pageNumber = MutableStateFlow(0)
    @JvmField
    val pageState = MutableStateFlow(PaginationState(data = "", lastPaginationIndex = 0, fetching = false))
    /**
     * clearLoadingContinuation sets this back to false with a compare-and-set loop.
     */
    @JvmField
    val loadingState = MutableStateFlow<Boolean>(false)
    @JvmField
    val loadingFlow = loadingState.asStateFlow()
    @JvmField
    val pendingNotifications = arrayListOf<String>()
    @JvmField
    val pageStateFlow = pageState.asStateFlow()
    /** The page state under the name the history list's rows use. */
    @JvmField
    val paginationState = pageState
    @JvmField
    val refreshState = MutableStateFlow(FetchingState(false))
    @JvmField
    val refreshStateFlow = refreshState.asStateFlow()
    /**
     * Starts as true; loadNotifications and showAdIfEligible contact the server only while it is
     * true, and a null value counts as false.
     */
    @JvmField
    val canRefresh = MutableLiveData<Boolean>(true)

    /**
     * Property initializers and init blocks run in text order, so selectedTab and notificationList
     * already exist here. The stored list is loaded synchronously when the view model is built.
     */
    init {
        selectedTab.value = 0
        notificationList.value = LannoVoDbHelper.getAllDeviceSecrets()
    }



    /**
     * Loads the notification history again with the current filter (when one is active) and
     * unread-first order: the filter dialog's action (ActionClickListener kind 6).
     */
    fun refresh(activity: Activity) {
        val filter = if (hasActiveFilter.value == true) getSelectedFilterKey(activity) else null
        loadNotifications(activity, filter, unreadOnly.value)
    }

    /**
     * When it goes to the server, it only starts fetchCurrentUserData with a callback that carries
     * the filter, the unread flag and lastCard, and it clears refreshState if starting the request
     * throws. Otherwise it works on the stored list in place of a server result.
     */
    fun loadNotifications(
        activity: Activity,
        filterBy: String? = null,
        unreadOnly: Boolean? = null,
        lastCard: Boolean = false
    ) {


        // Fetch from the server when possible, otherwise use the stored notifications
        if (isNetworkAvailable(activity) && canRefresh.value == true && notificationService != null) {
            try {
                connectivityChecker.fetchCurrentUserData(activity, FetchNotificationsCallback(this, activity, filterBy, unreadOnly, lastCard))
            } catch (e: Exception) {
                refreshState.update { FetchingState(false) }
            }
        }else{
            notificationList.update { LannoVoDbHelper.getAllDeviceSecrets() }

            // A null filterBy keeps every stored item; any non-null filter drops items whose
            // alertType is null.
            filterBy?.run {
                val filteredList = notificationList.value.filter { item ->
                    item.alertType?.contains(this, ignoreCase = true) == true
                }
                notificationList.update {
                    filteredList
                }
            }
            // Only the two end items are compared, and the list is reversed as a whole, not
            // sorted. Example: unreadOnly true with times 30, 10, 20 gives first 30 > last 20, so
            // the list becomes 20, 10, 30. With unreadOnly false or null, the larger end time goes
            // first.
            if (notificationList.value.firstOrNull() != null && notificationList.value.lastOrNull() != null && notificationList.value.size > 1) {
                if (unreadOnly == true) {
                    if (notificationList.value.first().alertedTime > notificationList.value.last().alertedTime) {
                        notificationList.update {
                            notificationList.value.reversed()
                        }
                    }
                } else {
                    if (notificationList.value.first().alertedTime < notificationList.value.last().alertedTime) {
                        notificationList.update {
                            notificationList.value.reversed()
                        }
                    }
                }
            }
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        return connectivityChecker.isNetworkAvailable(context)
    }

    companion object {
        /** The cutoff of the notification queries, for the Java request callbacks. */
        @JvmStatic
        fun getCutoffTimestamp(viewModel: NotificationHistoryViewModel): String = viewModel.getCutoffTimestamp()
    }
}

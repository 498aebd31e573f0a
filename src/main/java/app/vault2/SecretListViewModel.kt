/*
 * Builds the paged, searchable secret list. Each attributes value set on inputList is mapped to a
 * Listing holding a database-backed PagedList with a SecretListLoader as boundary callback, plus
 * network state, refresh state and refresh, retry and cache-clear actions. secrets,
 * filteredResults and notice follow the newest Listing through switchMap, and chamberName maps
 * attributes to a title LiveData. applyAttributes is where new attributes enter: it ignores an
 * online request equal to the current one, skips background work when only the online flag
 * differs, and otherwise starts an ActionLambda for online requests. forceRefresh lets one mapping
 * skip its automatic refresh.
 */
package app.vault2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.verification2.CallbackAdapter
import app.dispatch4.ActionLambda
import app.functions.IndexedCallback
import b0.G0_2 as IndexedFunction
import app.livedata.LiveDataSourceObserver
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.vault.PaginatedSearchAttributes
import app.vault.session.VaultSession
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.db.Secret as SecretInfoImpl
import com.zoho.sdk.vault.db.VaultDatabase
import com.zoho.sdk.vault.model.SecretAttributes
import com.zoho.sdk.vault.providers.ChamberRepository
import com.zoho.sdk.vault.providers.LiveDataUpdater
import com.zoho.sdk.vault.providers.SecretRepository
import com.zoho.sdk.vault.providers.VaultContext
import com.zoho.sdk.vault.util.VaultUtils
import secretlist.CacheClearAction
import secretlist.Listing
import secretlist.SecretListLoader
import app.security.SecretCreatedResponse as SecretInfo
import java.util.concurrent.atomic.AtomicBoolean

class SecretListViewModel(
    val secretProvider: SecretRepository,
    val chamberProvider: ChamberRepository
) : ViewModel() {
    /**
     * Wraps secretProvider. The map reads its target back as the SecretRepository, and each
     * CacheClearAction receives the adapter.
     */
    val secretRepo: CallbackAdapter = CallbackAdapter(secretProvider)
    /**
     * A true value is consumed by compareAndSet in the next mapping, which then skips the
     * automatic refresh even for online attributes.
     */
    val forceRefresh: AtomicBoolean = AtomicBoolean(false)
    val inputList: MutableLiveData<PaginatedSearchAttributes>
    val searchResults: LiveData<Listing>
    val notice: LiveData<Any?>
    val chamberName: (PaginatedSearchAttributes) -> MediatorLiveData<Any?>
    val secrets: LiveData<PagedList<Secret>>

    /**
     * The paged list of the secrets the current attributes select (each Listing's pagedList), as
     * the password list's adapter is fed it.
     */
    val filteredResults: LiveData<PagedList<Secret>>
        get() = secrets

    init {
        val infoList = ArrayList<SecretInfo>()
        val infoLiveData = MediatorLiveData<Any?>()
        val copies = ArrayList<Any>()
        for (info in infoList) {
            val impl = info as? SecretInfoImpl
            val copy: Any = impl?.let {
                val urls = it.urls
                it.copy(urls = if (urls != null) ArrayList(urls) else null)
            } ?: (info as Secret).copy()
            copies.add(copy)
        }
        infoLiveData.postValue(copies)
        MutableLiveData<Any?>()
        inputList = MutableLiveData()
        // Runs on the main thread once per inputList value while searchResults is observed, and
        // builds a fresh Listing each time.
        searchResults = inputList.map { searchAttributes ->
            val repository = secretRepo.target as SecretRepository
            val attributes = searchAttributes as SecretAttributes
            val syncStore = repository.getSyncStore()
            val vaultContext = repository.apiHolder.vaultContext as VaultContext
            val loader = SecretListLoader(attributes, repository, syncStore, vaultContext)
            val queryAttributes: PaginatedSearchAttributes
            // Online attributes with a field the API can't handle are allowed only without
            // pagination; with pagination they throw. The local query then uses a copy with
            // isOnline false, while the original attributes still drive the refresh below.
            if (searchAttributes.isOnline && searchAttributes.hasAttributeUnsupportedByApi) {
                if (!searchAttributes.isNoPagination) {
                    throw RuntimeException("getEntities() with isOnline and hasAttributeUnsupportedByApi cannot be used together when using pagination")
                }
                queryAttributes = attributes.copy()
                queryAttributes.isOnline = false
            } else {
                queryAttributes = searchAttributes
            }
            // The compiled SQL goes to SecretDataSourceFactory together with the account's zuid,
            // so rows are read from chamberProvider's database.
            val query = repository.buildSecretQuery(repository.createQueryParams(queryAttributes as SecretAttributes, true, null))
            val sqlQuery = query.create()
            val dataSourceFactory = SecretDataSourceFactory(chamberProvider.database, sqlQuery, repository.accountSession.account.zuid)
            // Pages hold 90 rows and loading starts 7 rows before an edge. No initial load size is
            // set, so Paging uses its default of three pages, 270 rows.
            val pageSizeConfig = PagedList.Config.Builder().setPageSize(90).setPrefetchDistance(7).build()
            // The loader is invoked as boundary callback when the database list runs out of rows
            // at either end.
            val livePagedList = LivePagedListBuilder(dataSourceFactory, pageSizeConfig)
                .setBoundaryCallback(loader)
                .build()
            // refreshState switches to the LiveData the loader-based function returns for each
            // value put on refreshTrigger, and refresh is built on that same trigger.
            val refreshTrigger = MutableLiveData<Any?>()
            val refreshState = refreshTrigger.switchMap(IndexedFunction(loader, 16) as (Any?) -> LiveData<Any?>)
            val networkState = loader.networkState
            val refresh = IndexedFunction(refreshTrigger, 15)
            val retry = IndexedCallback(loader, 18)
            val clearCache = CacheClearAction(secretRepo, searchAttributes, 1)
            val listing = Listing(livePagedList, networkState, refreshState, refresh, retry, clearCache)
            // If forceRefresh was true, it becomes false and no refresh happens. If it was false
            // and the attributes are online, refresh is invoked with them. Offline attributes
            // never refresh here.
            if (!forceRefresh.compareAndSet(true, false) && searchAttributes.isOnline) {
                refresh.invoke(searchAttributes)
            }
            listing
        }
        // switchMap drops the previous Listing's paged list, so secrets always shows the newest
        // query's rows.
        val pagedList = searchResults.switchMap { it.pagedList }
        searchResults.switchMap { it.refreshState }
        notice = searchResults.switchMap { it.loadMoreNetworkState }
        inputList.switchMap { chamberName(it) }
        // title of the list: chamber name, secret type name or the secret filter's label
        chamberName = { searchAttributes ->
            val attributes = searchAttributes as SecretAttributes
            val result = MediatorLiveData<Any?>()
            if (attributes.chamberId != null) {
                // A chamberId takes precedence over secretTypeId. The title comes from the chamber
                // DAO's name LiveData through LiveDataUpdater.
                val chamberId: Long = attributes.chamberId!!
                val source = chamberProvider.database.chamberDao.getChamberName(chamberId)
                result.addSource(source, LiveDataSourceObserver(LiveDataUpdater(result, 3), 6))
            } else if (attributes.secretTypeId != null) {
                val secretTypeId: Long = attributes.secretTypeId!!
                val source = chamberProvider.database.getSecretTypeName(secretTypeId)
                result.addSource(source, LiveDataSourceObserver(LiveDataUpdater(result, 4), 6))
            } else {
                val secretFilter = attributes.secretFilter
                // Chosen by the filter's ordinal, so reordering its constants changes the titles.
                // Only ordinals 0 to 12 are handled; any other ordinal throws.
                val title = when (secretFilter.ordinal) {
                    0 -> VaultUtils.getLocalizedString(2131953737)
                    1 -> VaultUtils.getLocalizedString(2131953740)
                    2 -> VaultUtils.getLocalizedString(2131953747)
                    3 -> VaultUtils.getLocalizedString(2131953748)
                    4 -> VaultUtils.getLocalizedString(2131953738)
                    5 -> VaultUtils.getLocalizedString(2131953742)
                    6 -> VaultUtils.getLocalizedString(2131953746)
                    7 -> VaultUtils.getLocalizedString(2131953741)
                    8 -> VaultUtils.getLocalizedString(2131953745)
                    9 -> VaultUtils.getLocalizedString(2131953744)
                    10 -> VaultUtils.getLocalizedString(2131953739)
                    11 -> VaultUtils.getLocalizedString(2131953749)
                    12 -> VaultUtils.getLocalizedString(2131953743)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Uses setValue, so this lambda must run on the main thread.
                result.value = title
            }
            result
        }
        secrets = pagedList
        MediatorLiveData<Any?>()
    }

    /**
     * Returns a copy, so callers can change it without touching inputList's value; it is null
     * before any attributes are applied.
     */
    fun currentAttributes(): SecretAttributes? {
            val cur = inputList.value
            if (cur != null) {
                return copyAttributes(cur)
            }
            return null
        }

    /**
     * Reruns the newest Listing's refresh with null and does nothing while searchResults has no
     * value.
     */
    fun retry() {
        val listing = searchResults.value
        if (listing != null) {
            listing.refresh.invoke(null)
        }
    }

    fun applyAttributes(attributes: SecretAttributes) {
        val current: PaginatedSearchAttributes? = currentAttributes()
        // Repeating the same online search creates no new Listing.
        if (attributes.isOnline && attributes == current) {
            return
        }
        if (current != null) {
            copyAttributes(current)
        }
        // Compares both sides with isOnline forced to true. For example, an offline current list
        // and an online request with the same filter match here, so the new attributes are set
        // without the background task.
        if (current != null) {
            val currentOnline = copyAttributes(current)
            currentOnline.isOnline = true
            val requestedOnline = copyAttributes(attributes)
            requestedOnline.isOnline = true
            if (currentOnline == requestedOnline) {
                this.inputList.value = attributes
                return
            }
        }
        // Other online requests queue an ActionLambda on the cached pool before inputList changes.
        if (attributes.isOnline) {
            VaultUtils.runOnCachedPool(ActionLambda(7, this, attributes))
        }
        if (current != null && !current.isSearch && attributes.isSearch) {
            copyAttributes(current)
        }
        this.inputList.value = attributes
    }

    companion object {
        @JvmStatic
        fun copyAttributes(attributes: PaginatedSearchAttributes): SecretAttributes {
            return (attributes as SecretAttributes).copy()
        }
    }
}

/*
 * Runs one of five actions on vault data, chosen by kind when invoke is called. Kind 0 sends a new
 * folder to the server, re-encrypting its secrets first if needed, and watches the reply on the
 * main thread. Kind 4 works out which password policy the secret edit screen uses. Kinds 5 and 6
 * pass a database watch on one secret, with a mediator, to a runnable on the main thread. Kind 7
 * turns a query of local secret ids into fresh-entry rows and writes them in one transaction.
 * Owner and argument are cast to different types for each kind.
 */
package app.dispatch4

import android.os.Looper
import androidx.lifecycle.MutableLiveData as S_2
import app.secretview.ApiResultUtilsKt
import app.secretview.TextTransform
import app.vault.dispatch.DispatchLambda
import app.secretview.ApiResponseObserver
import com.zoho.sdk.vault.db.ChamberFreshSecretsEntry
import com.zoho.sdk.vault.db.CurrentFilterFreshSecretsEntry
import com.zoho.sdk.vault.db.PasswordPolicy
import com.zoho.sdk.vault.db.SearchFreshSecretsEntry
import com.zoho.sdk.vault.db.SecretWithColumnInfoInternal
import com.zoho.sdk.vault.db.VaultDatabase
import com.zoho.sdk.vault.model.NewFolderInfo
import com.zoho.sdk.vault.model.ReEncryptedSecretValues
import com.zoho.sdk.vault.model.SecretAttributes
import com.zoho.sdk.vault.preference.UserConfigPref
import com.zoho.sdk.vault.providers.CacheRefreshTask
import com.zoho.sdk.vault.rest.ApiResponse
import com.zoho.sdk.vault.rest.VaultApi
import com.zoho.sdk.vault.services.FolderAddService
import com.zoho.sdk.vault.util.VaultUtils
import errors.VaultError
import app.messaging.DispatchRunnable
import app.sessions.SwitchRunnable
import app.vault2.SecretEditViewModel
import app.vault2.SecretListViewModel
import app.vault2.TrashViewModel
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.MediatorLiveData

/** Lambda whose body is chosen by [kind]; [owner] and [argument] are the captured values. */
class ActionLambda(val kind: Int, val owner: Any?, val argument: Any?) :
    Lambda<Any?>(0), Function0<Any?> {

    /**
     * Every branch finishes with Unit, so callers get nothing back and the work is all side
     * effects.
     */
    override fun invoke(): Any? = when (kind) {
        0x0 -> {
            val folderAddService = owner as FolderAddService
            val newFolderInfo = argument as NewFolderInfo
            val response: S_2<Any?> = run {
                // Secrets are re-encrypted only when one of these three flags is exactly true. A
                // null flag counts the same as false.
                if (newFolderInfo.isCloneSharing == true || newFolderInfo.isParentChamberOwnerByDefaultOwner == true || newFolderInfo.isShareToParentChamberOwner == true) {
                    val reEncryptedSecretValues = ArrayList<ReEncryptedSecretValues>()
                    val chamberSecretIds = newFolderInfo.chamberSecretIds
                    // When chamberSecretIds is null, syncSecrets is skipped, but the empty list is
                    // still set on the folder further down.
                    if (chamberSecretIds != null) {
                        val secretIds = chamberSecretIds.map { it.toLong() }
                        // A VaultError stops the request here. The run block returns a LiveData
                        // that already holds an error ApiResponse, so addChamber is never called,
                        // and the observers set up below still see the failure.
                        try {
                            folderAddService.vault.syncCoordinator.vaultKeyProvider.syncSecrets(ArrayList(secretIds), reEncryptedSecretValues)
                        } catch (e: VaultError) {
                            val errorResponse = S_2<Any?>()
                            errorResponse.value = ApiResponse.createError<Any?>(e)
                            return@run errorResponse
                        }
                    }
                    // The list given to syncSecrets is set on the folder before the folder is
                    // turned into JSON, so the request body includes it.
                    newFolderInfo.reEncryptedSecretValues = reEncryptedSecretValues
                }
                val chamberProvider = folderAddService.vault.syncCoordinator
                val folderJson = VaultUtils.buildGson().toJson(newFolderInfo)
                ApiResultUtilsKt.asLiveData(
                    (chamberProvider.vaultProvider.apiHolder.vaultApi as VaultApi).addChamber(folderJson),
                    false,
                    DispatchLambda(21, chamberProvider, newFolderInfo),
                    TextTransform.PASSTHROUGH,
                    7
                )
            }
            // The two handlers differ only in their int and go to ApiResponseObserver in this
            // order.
            val successHandler = FolderAddResponseHandler(folderAddService, 0)
            val failureHandler = FolderAddResponseHandler(folderAddService, 1)
            // observeForever must be called on the main thread. From any other thread, the same
            // observer setup is posted there through runOnMainThread.
            if (Looper.getMainLooper().isCurrentThread) {
                response.observeForever(ApiResponseObserver(response, successHandler, failureHandler))
            } else {
                VaultUtils.runOnMainThread(SwitchRunnable(response, successHandler, failureHandler, 9))
            }
            Unit
        }
        0x4 -> {
            val defaultPasswordPolicy = owner as SecretEditViewModel
            val policyUsage = (defaultPasswordPolicy.vaultContext.userConfig as UserConfigPref).policyUsage
            val vaultContext = defaultPasswordPolicy.vaultContext
            // Policy usage constants by declaration order
            val policy: PasswordPolicy = when (policyUsage.ordinal) {
                // Ordinals 0 and 2 always use the default policy, so the argument is cast only in
                // ordinal 1.
                0, 2 -> (vaultContext.database as VaultDatabase).passwordPolicyStore.getDefaultPasswordPolicy()
                1 -> {
                    val secretWithColumnInfoInternal = argument as SecretWithColumnInfoInternal
                    // A secret with no policyId of its own falls back to the default policy.
                    if (secretWithColumnInfoInternal._secretFromDb.policyId == null) {
                        (vaultContext.database as VaultDatabase).passwordPolicyStore.getDefaultPasswordPolicy()
                    } else {
                        val policyId = secretWithColumnInfoInternal._secretFromDb.policyId!!
                        val secretPolicy = (vaultContext.database as VaultDatabase).passwordPolicyStore.getPasswordPolicyById(policyId)
                        // The secret's own policy is used only if it is enabled. For example, if
                        // policyId is set but isEnabled is false, the default policy is used.
                        if (secretPolicy.isEnabled) {
                            secretPolicy
                        } else {
                            (vaultContext.database as VaultDatabase).passwordPolicyStore.getDefaultPasswordPolicy()
                        }
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            defaultPasswordPolicy.passwordPolicy.setValue(policy)
            Unit
        }
        0x5 -> {
            val secretEditViewModel = owner as SecretEditViewModel
            // Kinds 5 and 6 follow the same steps. They differ in where the database comes from
            // (database here, second in kind 6) and in the int given to the runnable.
            val sourceLiveData = (secretEditViewModel.secretProvider.databaseHolder.database as VaultDatabase)
                .secretVaultRepository.observeSecret(secretEditViewModel.secretId)
            // Linking the caller's mediator to the secret's source is left to the runnable, which
            // runs on the main thread.
            VaultUtils.runOnMainThread(SwitchRunnable(argument as MediatorLiveData<*>, sourceLiveData, secretEditViewModel, 17))
            Unit
        }
        0x6 -> {
            val trashViewModel = owner as TrashViewModel
            val sourceLiveData = (trashViewModel.secretProvider.databaseHolder.second as VaultDatabase)
                .secretVaultRepository.observeSecret(trashViewModel.secretId)
            VaultUtils.runOnMainThread(SwitchRunnable(argument as MediatorLiveData<*>, sourceLiveData, trashViewModel, 18))
            Unit
        }
        0x7 -> {
            val secretListViewModel = owner as SecretListViewModel
            val secretAttributes = argument as SecretAttributes
            val secretRepository = secretListViewModel.secretProvider
            // isOnline is forced to true on a copy, so the caller's attributes stay as they are.
            val combinedData = secretRepository.queryLocalSecretIds(
                secretAttributes.copy(isOnline = true),
                false,
                100
            ) as List<Long>
            val isSearch = secretAttributes.isSearch
            val chamberId = secretAttributes.chamberId
            val searchEntries = ArrayList<SearchFreshSecretsEntry>()
            val chamberEntries = ArrayList<ChamberFreshSecretsEntry>()
            val currentFilterEntries = ArrayList<CurrentFilterFreshSecretsEntry>()
            // If the query is neither a search nor a chamber view, the ids go only into
            // current-filter entries. Otherwise every id goes into each list whose condition
            // holds. For example, ids [3, 8] with isSearch true and chamberId set give two search
            // entries and two chamber entries, and no current-filter entries.
            if (!isSearch && chamberId == null) {
                for (secretId in combinedData) {
                    currentFilterEntries.add(CurrentFilterFreshSecretsEntry(secretId))
                }
            } else {
                if (isSearch) {
                    for (secretId in combinedData) {
                        searchEntries.add(SearchFreshSecretsEntry(secretId))
                    }
                }
                if (chamberId != null) {
                    for (secretId in combinedData) {
                        chamberEntries.add(ChamberFreshSecretsEntry(secretId))
                    }
                }
            }
            val database = secretRepository.databaseHolder.database as VaultDatabase
            // All three lists are passed in, even empty ones, together with the two values that
            // decided which lists were filled.
            val refreshTask = CacheRefreshTask(
                isSearch,
                chamberId,
                secretRepository,
                searchEntries,
                chamberEntries,
                currentFilterEntries
            )
            // runInTransaction makes the task's database writes commit or roll back together.
            database.runInTransaction(refreshTask)
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

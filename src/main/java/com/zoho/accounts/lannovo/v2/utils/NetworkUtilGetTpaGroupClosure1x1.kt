/*
 * Handles the reply to the fetch of a user's TPA secret groups and turns it into a success or
 * failure on a CommonListener, sometimes by way of a confirmation dialog. A non-null oldPassphrase
 * selects the sync path. That path clears local tables when both server and local hold nothing,
 * and otherwise hands the server groups to a background coroutine. Without it, checkWithLocalData
 * decides whether the server groups are compared against the local secret ids or only checked for
 * being empty. Dialog choices are handled by separate closure objects passed to AlertDialogHelper,
 * which receive the listener and whatever data they act on.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import android.content.Context
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.model.response.TPAResponse
import com.zoho.zennonix.analytics.ZAEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback whose flags are fixed at construction, so each response is routed down exactly
 * one of the sync, local-compare or plain emptiness branches.
 */
class NetworkUtilGetTpaGroupClosure1x1(
    private val context: Context,
    private val oldPassphrase: String?,
    private val networkUtil: NetworkUtil,
    private val shouldDeleteAll: Boolean,
    private val commonListener: CommonListener,
    private val checkWithLocalData: Boolean
) : Callback<TPAResponse> {

    /**
     * The Activity the screens' fetches (NetworkUtil.getTpaGroup) pass. A fetch built with only a
     * Context (NetworkUtil.getTpaGroup with headers, the launch sync's background refresh) passes
     * shouldDeleteAll and checkWithLocalData false, so it never reaches the dialogs that need it.
     */
    private val activity: Activity
        get() = context as Activity

    /**
     * With an Activity an invalid OAuth token also starts the logout check; with only a Context
     * the response is judged alone (MyZohoUtil.isApiSuccess without an activity).
     */
    private fun isApiSuccess(response: CommonResponse?): Boolean =
        if (context is Activity) MyZohoUtil().isApiSuccess(context, "GET", response)
        else MyZohoUtil().isApiSuccess("GET", response)

    override fun onResponse(call: Call<TPAResponse>, response: Response<TPAResponse>) {
        // A null body still goes through the check as a null CommonResponse; the !! reads below
        // are reached only after this check passes.
        if (isApiSuccess(response.body() as CommonResponse?)) {
            if (oldPassphrase != null) {
                //SYNC
                Log.writeZennonixVerboseLog("TPA => Sync => Got secrets ")
                // Read once so the dialog closure, the cleanup and the background block all act on
                // the same user.
                val currentUser = MyZohoUtil().getCurrentUser()
                // Null and empty group lists are treated alike: the server holds no secrets for
                // this user.
                if (response.body()!!.tpaGroup.isNullOrEmpty()) {
                    // Local presence is tested by looking up one secret for networkUtil's zuid,
                    // while the cleanup below uses currentUser.zuid.
                    if (LannoVoDBHandler.getSingleTpaSecret(networkUtil.getZuid()) != null) {
                        //Secret is there in local but not in server
                        if (shouldDeleteAll) {
                            // With shouldDeleteAll the user chooses through a two-button dialog,
                            // and the listener is reached only through
                            // NetworkUtilGetTpaGroupOnResponseClosure1x1x1, so onResponse reports
                            // nothing itself here.
                            AlertDialogHelper().showAlertWithPositiveAndNegativeButton(
                                activity,
                                NetworkUtilGetTpaGroupOnResponseClosure1x1x1(commonListener, currentUser),
                                activity.getString(R.string.no_accounts_in_server_title),
                                activity.getString(R.string.no_accounts_in_server_desc),
                                activity.getString(R.string.sync_account_cta),
                                activity.getString(R.string.delete),
                                false
                            )
                        } else {
                            //NO_ACCOUNT_IN_SERVER
                            commonListener.onSuccess()
                        }
                    } else {
                        //No secrets in server and local
                        LannoVoDBHandler.deleteAllTpasAndGroups(currentUser.zuid)
                        LannoVoDBHandler.deleteModifiedTables(currentUser.zuid)
                        LannoVoDBHandler.markAllWatchTotpsAsDeleted(currentUser.zuid)
                        // The sync time is stamped with the current clock only after the local
                        // tables are cleared and watch TOTPs are marked deleted, and success
                        // follows last.
                        currentUser.storeLastSyncTime(System.currentTimeMillis())
                        commonListener.onSuccess()
                    }
                    return
                } else {
                    // This clearing runs on the calling thread before the coroutine is launched,
                    // so the background block starts only after it.
                    if(shouldDeleteAll) {
                        LannoVoDBHandler.deleteModifiedTables()
                    }
                    // Processing of the non-empty server groups moves to Dispatchers.IO in
                    // GlobalScope, which is not tied to the Activity; this branch makes no
                    // listener call itself and leaves any result to the launched block.
                    GlobalScope.launch(
                        Dispatchers.IO,
                        block = NetworkUtilGetTpaGroupOnResponseClosure1x1x2(networkUtil, response.body()!!, oldPassphrase, currentUser, shouldDeleteAll, context, commonListener)
                    )
                }

            } else {
                //Non sync flow
                Log.writeZennonixVerboseLog("TPA => This is not a sync flow => Got secrets ")
                if (checkWithLocalData) {
                    Log.writeZennonixVerboseLog("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare")
                    // Mutable list of local ids that the loop below consumes; an empty list means
                    // no local secret needs checking against the server.
                    val apptaTpaGroupZUIds = LannoVoDBHandler.getNotNewTpaIdList()
                    if (apptaTpaGroupZUIds.isEmpty()) {
                        //All are new secrets
                        Log.writeZennonixVerboseLog("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => No New secrets in local : #success")
                        commonListener.onSuccess()

                    } else {
                        if (response.body()!!.tpaGroup.isNullOrEmpty()) {
                            //Nothing in server
                            Log.writeZennonixVerboseLog("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => No secrets in server : #POP-UP")

                            AlertDialogHelper().showAlertWithPositiveAndNegativeButton(
                                activity,
                                NetworkUtilGetTpaGroupOnResponseClosure1x1x3(commonListener),
                                activity.getString(R.string.no_accounts_in_server_title),
                                activity.getString(R.string.no_accounts_in_server_desc),
                                activity.getString(R.string.sync_account_cta),
                                activity.getString(R.string.delete),
                                false
                            )

                        } else {
                            // Each server secret's appId is struck from the local list, leaving
                            // only local ids the server lacks; e.g. local [a, b, c] with server a
                            // and c leaves [b], and its size, 1, fills the count in the dialog
                            // text.
                            response.body()?.tpaGroup?.forEach { tpaGroup ->
                                tpaGroup.totpSerets.forEach { secrets ->
                                    apptaTpaGroupZUIds.remove(secrets.appId)
                                }
                            }

                            if (apptaTpaGroupZUIds.isNotEmpty()) {
                                //Some local secrets are missing in server
                                Log.writeZennonixVerboseLog("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => Few Not secrets in server : #POP-UP")
                                AlertDialogHelper().showAlertWithPositiveAndNegativeButton(
                                    activity,
                                    NetworkUtilGetTpaGroupOnResponseClosure1x1x5(apptaTpaGroupZUIds, commonListener, networkUtil),
                                    activity.getString(R.string.some_accounts_missing_in_server_title),
                                    activity.getString(
                                        R.string.some_accounts_missing_in_server_desc,
                                        apptaTpaGroupZUIds.size
                                    ),
                                    activity.getString(R.string.sync_account_cta),
                                    activity.getString(R.string.delete),
                                    false
                                )
                            } else {
                                commonListener.onSuccess()
                            }
                        }

                    }
                } else {
                    // Without the local comparison only emptiness is checked, and the fixed string
                    // SecretsAreEmpty is passed as the failure message instead of a localized
                    // text.
                    if (response.body()!!.tpaGroup.isNullOrEmpty()) {
                        //Nothing in server
                        commonListener.onFailure("SecretsAreEmpty")
                    } else {
                        commonListener.onSuccess()
                    }
                }


            }
        } else {
            // Rejected responses log a failure event and report the error message that
            // getErrorMessage derives from the body.
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_GET_CALL_FAILURE)
            Log.writeZennonixVerboseLog("TPA => Sync => Secret fetch failed")
            commonListener.onFailure(
                MyZohoUtil().getErrorMessage(
                    context,
                    response.body() as CommonResponse?
                )
            )
        }
    }

    /**
     * No HTTP response arrived, so the message comes from getServerErrorMessage rather than from a
     * body.
     */
    override fun onFailure(call: Call<TPAResponse>, t: Throwable) {
        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_GET_CALL_FAILURE)
        commonListener.onFailure(MyZohoUtil().getServerErrorMessage(context))
    }

}

/*
 * Puts a group-deletion step before the TPA group fetch. Whichever way the previous step ends,
 * startGroupDeletion runs. Whichever way that ends, getTpaGroup is called with the held
 * passphrase, activity and the caller's listener.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener

class NetworkUtilSyncAuthenticatorOnSuccessClosure2x1(private val networkUtil: NetworkUtil, private val activity: Activity, private val oldPassphrase: String, private val commonListener: CommonListener) : CommonListener {
    override fun onSuccess() {
        // The nested listener ignores the deletion result, so a failed deletion still leads to
        // getTpaGroup.
        networkUtil.startGroupDeletion(activity, object : CommonListener {
            override fun onSuccess() {
                networkUtil.getTpaGroup(oldPassphrase, activity, commonListener)
            }

            override fun onFailure(message: String) {
                networkUtil.getTpaGroup(oldPassphrase, activity, commonListener)
            }
        })
    }

    /**
     * The earlier message is dropped, and failure takes exactly the same path as success.
     */
    override fun onFailure(message: String) {
        networkUtil.startGroupDeletion(activity, object : CommonListener {
            override fun onSuccess() {
                networkUtil.getTpaGroup(oldPassphrase, activity, commonListener)
            }

            override fun onFailure(message: String) {
                networkUtil.getTpaGroup(oldPassphrase, activity, commonListener)
            }
        })
    }
}

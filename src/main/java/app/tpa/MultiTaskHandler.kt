/*
 * Handles biometric and pair-listener callbacks in one object, with kind choosing the path. For
 * kind 3, data is a QRCodeScanningActivity and target is a ZohoUser to approve. For any other
 * kind, the authentication callbacks treat data as a DeviceListActivity and target as a String.
 * onHide ignores kind and treats data as a TpaFragment and target as the TPASecrets being deleted.
 */
package app.tpa

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.callbacks2.PairListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.secret.TpaSecretHelper
import com.zoho.accounts.lannovo.v2.ui.common.QRCodeScanningActivity
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import com.zoho.zennonix.crash.ZennonixNonFatals

class MultiTaskHandler : BiometricCallback, PairListener {

    // Selects which of the callback behaviours below applies
    @JvmField val kind: Int
    /**
     * Holds the activity or fragment that the callbacks cast to, so its type must match kind or
     * the onHide path, or the cast throws ClassCastException.
     */
    @JvmField var data: Any?
    @JvmField val target: Any?

    constructor(kind: Int, data: Any?, target: Any?) {
        this.kind = kind
        this.data = data
        this.target = target
    }

    override fun onAuthenticationSuccess() {
        val args = target
        when (kind) {
            3 -> {
                (data as QRCodeScanningActivity).approveQrLogin(args as ZohoUser)
            }
            else -> {
                // bioType comes from the activity's own sessionInfo, not from this handler.
                val activity = data as DeviceListActivity
                activity.confirmDeviceRemoval(
                    activity.sessionInfo.bioType,
                    args as String
                )
            }
        }
    }

    /**
     * This does the same work as onAuthenticationSuccess, so both success paths end in the same
     * place.
     */
    override fun onAuthenticationSkipped() {
        val args = target
        when (kind) {
            3 -> {
                (data as QRCodeScanningActivity).approveQrLogin(args as ZohoUser)
            }
            else -> {
                val activity = data as DeviceListActivity
                activity.confirmDeviceRemoval(
                    activity.sessionInfo.bioType,
                    args as String
                )
            }
        }
    }


    override fun onAuthenticationFailed() {
        // On failure, kind 3 does nothing and any other kind only dismisses the device list's
        // loading dialog.
        when(kind) {
            3 -> {

            }
            else ->{
                (data as DeviceListActivity).loadingDialog.dismiss()
            }
        }
    }


    override fun onShow() {

    }

    // Confirmed deletion of the selected authenticator secret
    override fun onHide() {

            // An analytics error is recorded as a non-fatal and does not stop the deletion below.
            try {
                AnalyticsEventLogger.trackEventAndGroup("DELETE_TOTP_CLICKED-V3_TPA_PAGE",null)
                val logger = AnalyticsLogger.shared
                AnalyticsLogger.logEventProtocol("DELETE_TOTP_CLICKED-V3_TPA_PAGE")
            } catch (e: Exception) {
                ZennonixNonFatals.record(e, null)
                e.printStackTrace()
                AnalyticsLogger.sendEvent(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.message, 3)
            }

            val tpaFragment = data as TpaFragment
            val adapter = tpaFragment.authenticatorListAdapter
            val viewModel = tpaFragment.authenticatorFragmentViewModel

            val selectedTPASecret = target as TPASecrets
            val groups = viewModel.groups

            // Picks the first group whose groupId matches the secret, which must be in
            // viewModel.groups.
            var groupIndex = -1
            for ((index, it) in groups.withIndex()) {
                if (it.group.groupId == selectedTPASecret.groupId) {
                    groupIndex = index
                    break
                }
            }

            // Picks the secret's position inside that group by appId, and the first match wins.
            var authIndex = -1
            for ((index, it) in groups[groupIndex].secrets.withIndex()) {
                if (it.appId == selectedTPASecret.appId) {
                    authIndex = index
                    break
                }
            }

            // The view model changes before the adapter is told, so the redrawn row sees new data:
            // a secret at position 0 of group 2 gives mergeWithPreviousItem(secret, 0, 2), then
            // notifyItemChanged(2).
            viewModel.mergeWithPreviousItem(selectedTPASecret, authIndex, groupIndex)
            adapter.notifyItemChanged(groupIndex)

            // The stored secret is deleted only after the list is updated, and then the sync runs
            // with the success message.
            TpaSecretHelper.deleteSecret(selectedTPASecret)
            tpaFragment.syncAuthenticators(tpaFragment.getString(R.string.tpa_authenticator_delete_success_message))
            tpaFragment.updateContentState()

    }


}

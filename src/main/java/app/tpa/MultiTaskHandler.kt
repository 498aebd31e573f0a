package app.tpa

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import account.TPASecrets
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.biometric.AuthResultListener
import app.bitmap.BitmapRecycler
import app.callbacks2.PairListener
import app.client.TimeoutExceptions
import app.collection.ValueList
import app.collection.ValueMap
import app.core2.UtilityHolder
import app.decode.DecodeListener
import app.decode.MarkableBufferedStream
import app.http.RequestData
import app.insets.InsetsListener
import app.insets.InsetsSnapshot
import app.keys.MapKey
import app.layout.LayoutUtils
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.network.WrappedIOException
import app.schedule.ScheduledTaskHandle
import app.secret.TpaSecretHelper
import app.stream.ExceptionCapturingStream
import app.task.TaskHost
import app.view.InitialPadding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.accounts.lannovo.v2.ui.common.QRCodeScanningActivity
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * One class serves several unrelated callback roles, and kind picks which one applies. Each role
 * expects particular runtime types in data and target, so the casts in each callback only hold for
 * the constructor that matched that role.
 */
class MultiTaskHandler : AuthResultListener, DecodeListener, PairListener, InsetsListener, Callback {

    // Selects which of the callback behaviours below applies
    @JvmField val kind: Int
    @JvmField var data: Any?
    @JvmField val target: Any?

    constructor(kind: Int, data: Any?, target: Any?) {
        this.kind = kind
        this.data = data
        this.target = target
    }

    /**
     * Kind 7 is the OkHttp bridge: data carries the request for timeout reporting, and target is
     * the continuation that gets resumed exactly once.
     */
    constructor(requestData: RequestData, target: CancellableContinuation<Response>) {
        this.kind = 7
        this.data = requestData
        this.target = target
    }

    /**
     * Kind 2 keeps only the host, so data starts out null.
     */
    constructor(target: TaskHost) {
        this.kind = 2
        this.target = target
        this.data = null
    }

    /**
     * Kind 6 gets two fresh maps, so checkMultiValue always finds a ValueMap in target.
     */
    constructor() {
        this.kind = 6
        this.data = ValueMap()
        this.target = ValueMap()
    }


    private fun release() {
    }


    /**
     * If no task handle was ever stored, this does nothing apart from clearing data. The cancelled
     * flag is set before the future is cancelled, so work that is already running can see the flag
     * even if the interrupt arrives late.
     */
    fun cancelScheduledTask() {
        val holder = data as ScheduledTaskHandle?
        if (holder != null) {
            (holder.cancelled as AtomicBoolean).set(true)
            (holder.future as ScheduledFuture<*>).cancel(true)
        }
        // Clearing data makes a second call a no-op.
        data = null
    }


    fun checkMultiValue(key: MapKey) {
        val values = (target as ValueMap).get(key)
        if (values != null) {
            // A value stored under the key must be a ValueList. An empty list passes this check,
            // but a non-empty list always throws; the first element is dereferenced before the
            // throw, so a null element throws NullPointerException instead.
            if (values !is ValueList) throw ClassCastException()
            val list = values.content
            if (values.size > 0) {
                list[0]!!
                throw ClassCastException()
            }
        }
    }


    override fun onBoundsRead() {
        val positionHolder = data as MarkableBufferedStream
        // The mark limit is updated while holding the stream's lock, so it stays consistent with
        // the buffer the stream is reading.
        synchronized(positionHolder) {
            positionHolder.markLimit = positionHolder.buffer.size
        }
    }

    /**
     * Kind 3 opens the QR scanner for the given user. Any other kind treats target as the device
     * id to remove for the activity's current user.
     */
    override fun onAuthenticated() {
        val args = target
        when (kind) {
            3 -> {
                (data as QRCodeScanningActivity).openQrCodeScanningActivity(args as ZohoUser)
            }
            else -> {
                val activity = data as DeviceListActivity
                activity.confirmDeviceRemoval(
                    activity.sessionInfo.userId,
                    args as String
                )
            }
        }
    }

    override fun onDecoded(bitmap: Bitmap?, recycler: BitmapRecycler) {
        // If the stream captured an error during decoding, the decoded bitmap is handed back to
        // the recycler before the error is rethrown, so it is not leaked.
        val error = (target as ExceptionCapturingStream).exception
        if (error != null) {
            if (bitmap != null) recycler.release(bitmap)
            throw error
        }
    }

    /**
     * This does the same work as onAuthenticated, so both success paths end in the same place.
     */
    override fun onVerified() {
        val args = target
        when (kind) {
            3 -> {
                (data as QRCodeScanningActivity).openQrCodeScanningActivity(args as ZohoUser)
            }
            else -> {
                val activity = data as DeviceListActivity
                activity.confirmDeviceRemoval(
                    activity.sessionInfo.userId,
                    args as String
                )
            }
        }
    }


    override fun onApplyInsets(view: View, windowInsets: InsetsSnapshot): InsetsSnapshot {
        val defaultMargins = target as InitialPadding
        val holder = data as UtilityHolder

        val systemBarsInsets = windowInsets.impl.insetsOf(519)
        val imeInsets = windowInsets.impl.insetsOf(32)

        val bottomSheetBehavior = holder.target as BottomSheetBehavior<*>
        bottomSheetBehavior.insetTop = systemBarsInsets.top
        val isRtl = LayoutUtils.isRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight


        // The bottom inset is stored on the behaviour before padding is computed from it;
        // updatePeekHeight further down reads that stored value.
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets) {
            bottomSheetBehavior.insetBottom = windowInsets.bottomInset()
            paddingBottom = bottomSheetBehavior.insetBottom + defaultMargins.bottom
        }

        // In RTL layouts the start and end margins swap sides. For example, with start=16 and
        // end=8 in RTL, the left padding uses 8 plus the left system-bar inset.
        val leftInset = if (isRtl) defaultMargins.end else defaultMargins.start
        if (bottomSheetBehavior.paddingLeftSystemWindowInsets) paddingLeft = leftInset + systemBarsInsets.left

        val rightInset = if (isRtl) defaultMargins.start else defaultMargins.end
        if (bottomSheetBehavior.paddingRightSystemWindowInsets) paddingRight = rightInset + systemBarsInsets.right

        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        var needsMarginUpdate = false
        // A margin is only written when it actually changes, and layoutParams is only reassigned
        // if something changed, which avoids a needless relayout.
        if (bottomSheetBehavior.marginLeftSystemWindowInsets && lp.leftMargin != systemBarsInsets.left) {
            lp.leftMargin = systemBarsInsets.left
            needsMarginUpdate = true
        }
        if (bottomSheetBehavior.marginRightSystemWindowInsets && lp.rightMargin != systemBarsInsets.right) {
            lp.rightMargin = systemBarsInsets.right
            needsMarginUpdate = true
        }
        if (bottomSheetBehavior.marginTopSystemWindowInsets && lp.topMargin != systemBarsInsets.top) {
            lp.topMargin = systemBarsInsets.top
            needsMarginUpdate = true
        }
        if (needsMarginUpdate) {
            view.layoutParams = lp
        }

        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)

        if (holder.handlesGestureInsets) {
            bottomSheetBehavior.gestureInsetBottom = imeInsets.bottom
        }

        // The peek height depends on insetBottom and gestureInsetBottom, so it is recomputed
        // whenever either of them may have changed.
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets || holder.handlesGestureInsets) {
            bottomSheetBehavior.updatePeekHeight()
        }

        // The insets are returned unchanged, so child views still receive them.
        return windowInsets
    }

    fun onAuthenticationFailed() {
        when(kind) {
            3 -> {

            }
            else ->{
                (data as DeviceListActivity).loadingDialog.dismiss()
            }
        }
    }


    override fun onFailure(call: Call, e: IOException ) {
        val listener = target as CancellableContinuation<Response>
        // Once the continuation has been cancelled it must not be resumed.
        if (listener.isCancelled) return
        val cause = e
        val throwable =
            if (cause is WrappedIOException) {
                cause.cause ?: cause
            } else if (e is SocketTimeoutException) {
                val message = e.message
                val requestData = data as RequestData
                // A timeout message containing "connect" (case-insensitive) is reported as a
                // connect timeout, and any other timeout as a socket timeout. Both carry the
                // request so the failing call can be identified.
                if (message != null && message.contains("connect", true)) {
                    TimeoutExceptions.connectTimeout(
                        requestData,
                        e
                    )
                } else {
                    TimeoutExceptions.socketTimeout(
                        requestData,
                        e
                    )
                }
            } else {
                e
            }
        listener.resumeWith(Result.failure(throwable))
    }

    override fun onResponse(call: Call, response: Response ) {
        // A response that arrives after the call was cancelled is dropped rather than resumed.
        if (!call.isCanceled()) {
            val listener = target as CancellableContinuation<Response>
            val result = response
            listener.resumeWith(Result.success(result))
        }
    }

    override fun onShow() {

    }

    // Confirmed deletion of the selected authenticator secret
    override fun onHide() {

            // Analytics failures are recorded and then swallowed, so a logging problem never
            // blocks the delete.
            try {
                AnalyticsEventLogger.trackEventAndGroup("DELETE_TOTP_CLICKED-V3_TPA_PAGE",null)
                val logger = AnalyticsLogger.shared
                logger.logEventProtocol("DELETE_TOTP_CLICKED-V3_TPA_PAGE")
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

            // Both indexes stay at -1 if nothing matches, and groups[-1] then throws. The selected
            // secret is therefore expected to be present in the view model's groups.
            var groupIndex = -1
            for ((index, it) in groups.withIndex()) {
                if (it.group.groupId == selectedTPASecret.groupId) {
                    groupIndex = index
                    break
                }
            }

            var authIndex = -1
            for ((index, it) in groups[groupIndex].secrets.withIndex()) {
                if (it.getAppId() == selectedTPASecret.getAppId()) {
                    authIndex = index
                    break
                }
            }

            // The merge and the adapter refresh happen before the stored secret is deleted, so the
            // list updates using the indexes found above.
            viewModel.mergeWithPreviousItem(selectedTPASecret, authIndex, groupIndex)
            adapter.notifyItemChanged(groupIndex)

            TpaSecretHelper.deleteSecret(selectedTPASecret)
            tpaFragment.syncAuthenticators(tpaFragment.getString(R.string.tpa_authenticator_delete_success_message))
            tpaFragment.updateContentState()

    }


}

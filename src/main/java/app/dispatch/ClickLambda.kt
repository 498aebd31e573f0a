/*
 * Runs one of several click actions chosen by an integer kind, using two untyped captured values
 * that each branch casts to the types it needs. A branch may toggle notification filters and
 * reload them, queue a logout background job, open a file preview, raise a bounded counter, copy
 * text to the clipboard, reset a switch or lock a bottom sheet before running a callback. Every
 * handled kind returns Unit. Any other kind throws NoWhenBranchMatchedException.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope as B_2
import Ee.E_2
import app.analytics.AnalyticsEventLogger
import app.auth.FetchingState
import app.auth.NotificationHistoryViewModel
import app.auth.ResetDismissedLambda
import app.auth.flow.AnalyticsLogger as Analytics
import app.biometric.BaseBiometricActivity
import app.dialogs.AutoDismissDialogFragment
import app.notification.showToastFromResource
import app.util.UiUtils
import app.vault.fields.SecretDetailHolder
import auth.dto.DeviceRevAuthResponseBody
import androidx.compose.runtime.State as X0_2
import androidx.compose.runtime.MutableState as Y_2
import androidx.compose.runtime.MutableIntState as e0_2
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.service.VaultLogoutService
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.settings.VaultSettingsActivity
import com.zoho.accounts.lannovo.v2.ui.vault.base.FilePreviewActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.sdk.vault.db.FileInfo
import androidx.appcompat.widget.SwitchCompat
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PersistableBundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * The kind must match the types held in first and second, or the casts in that branch throw
 * ClassCastException when invoked.
 */
class ClickLambda(
	val kind: Int,
	val first: Any?,
	val second: Any?,
) : Function0<Any?> {
	override fun invoke(): Any? {
		val first = first
		val second = second
		when (kind) {
			1 -> {
				E_2.z(first as B_2, null, null, ResetDismissedLambda(second as NotificationHistoryViewModel, null), 3)
				return Unit
			}
			2 -> {
				val viewModel = first as NotificationHistoryViewModel
				// The tap is ignored while a fetch is running, so the unread flag and the reload
				// cannot drift apart mid-request.
				if (!(viewModel.refreshStateFlow.value as FetchingState).fetching) {
					// The flag is flipped and then read back, so false becomes true and the reload
					// asks for unread items only.
					viewModel.unreadOnly.value = !(viewModel.unreadOnly.value as Boolean)
					val isUnread = viewModel.unreadOnly.value as Boolean
					val context = second as Activity
					val selectedFilterLabel = viewModel.selectedFilterLabel
					if (isUnread) {
						// A label of "all", in any letter case, reloads with a null filter key.
						// Any other label passes the key from getSelectedFilterKey.
						if (!selectedFilterLabel.value.equals("all", ignoreCase = true)) {
							viewModel.loadNotifications(context, viewModel.getSelectedFilterKey(context), unreadOnly = true, lastCard = false)
						} else {
							viewModel.loadNotifications(context, null, unreadOnly = true, lastCard = false)
						}
					} else if (!selectedFilterLabel.value.equals("all", ignoreCase = true)) {
						viewModel.loadNotifications(context, viewModel.getSelectedFilterKey(context), unreadOnly = false, lastCard = false)
					} else {
						viewModel.loadNotifications(context, null, unreadOnly = false, lastCard = false)
					}
				}
				return Unit
			}
			// The first callback runs before the second.
			3 -> {
				(first as Function0<*>).invoke()
				(second as Function0<*>).invoke()
				return Unit
			}
			4 -> {
				(first as AutoDismissDialogFragment?)?.dismissAllowingStateLoss()
				// The work input holds a single "zuid" entry, the settings page's current user.
				val zuidPairs = arrayOfNulls<Pair<String, String>>(1)
				val activity = second as VaultSettingsActivity
				zuidPairs[0] = Pair("zuid", activity.currentUserZuid)
				// The zuid entry becomes the worker's input data, so the logout service can read
				// which user to sign out.
				val inputDataBuilder = Data.Builder()
				val zuidPair = zuidPairs[0]!!
				inputDataBuilder.put(zuidPair.first, zuidPair.second)
				val inputData = inputDataBuilder.build()
				val requestBuilder = OneTimeWorkRequest.Builder(VaultLogoutService::class.java)
				requestBuilder.setInputData(inputData)
				val oneTimeWorkRequest = requestBuilder.build()
				// The request is handed to WorkManager as one-time work and runs outside this
				// click.
				WorkManager.getInstance(activity).enqueue(oneTimeWorkRequest)
				return Unit
			}
			5 -> {
				val holder = first as SecretDetailHolder
				// The context comes from the holder's root view, which must be a LinearLayout for
				// the cast to pass.
				val context = (holder.binding.root as LinearLayout).context
				val info = second as FileInfo
				val intent = Intent(context, FilePreviewActivity::class.java)
				intent.putExtra("fileNameExtra", info.fileName)
				intent.putExtra("secretIdExtra", info.secretId)
				intent.putExtra("fileIdExtra", info.fileId)
				context.startActivity(intent)
				return Unit
			}
			6 -> {
				val state = first as e0_2
				// The counter only rises while it is below the bound held in second. With a bound
				// of 3, a value of 2 becomes 3, and a value of 3 stays 3.
				if (state.intValue < (second as X0_2<*>).value as Int) {
					state.intValue = state.intValue + 1
				}
				return Unit
			}
			8 -> {
				val value = (second as Y_2<*>).value as String
				val context = first as Context
				val systemService = context.getSystemService("clipboard")
				val clipboardManager = systemService as ClipboardManager
				// All spaces are removed before copying, so "123 456" is copied as "123456".
				val clipData = ClipData.newPlainText("text", value.replace(" ", "").trim().toString())
				// Both paths attach the IS_SENSITIVE extra set to true to the clip description.
				if (Build.VERSION.SDK_INT > 32) {
					val persistableBundle = PersistableBundle()
					persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
					clipData.description.extras = persistableBundle
				} else {
					val persistableBundle = PersistableBundle()
					persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
					clipData.description.extras = persistableBundle
				}
				Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
				clipboardManager.setPrimaryClip(clipData)
				// An analytics failure is reported as a non-fatal and logged, and the outer catch
				// drops any further exception, so the clip stays copied either way.
				try {
					try {
						AnalyticsEventLogger.trackEvent("TOTP_COPIED-OTP_WIDGET", null)
						Analytics.logEventProtocol("TOTP_COPIED-OTP_WIDGET")
					} catch (e: Exception) {
						ZennonixNonFatals.a(e, null)
						e.printStackTrace()
						Analytics.sendEvent(Analytics.shared, null, null, "kotlin.Unit", e.message, 3)
					}
				} catch (ignore: Exception) {
				}
				return Unit
			}
			// The switch is turned back off before the biometric error toast is shown.
			14 -> {
				(first as SwitchCompat).setChecked(false)
				(second as BaseBiometricActivity).showToastFromResource(R.string.biometric_error_title)
				return Unit
			}
			16 -> {
				// The response's code is copied through UiUtils together with the localized
				// "copied" message.
				val authRespBody = (first as DeviceRevAuthResponseBody).code
				val activity = second as Activity
				UiUtils.copyToClipboard(activity, authRespBody, activity.getString(R.string.copied))
				return Unit
			}
			22 -> {
				val landingPageActivity = first as LandingPageActivity
				val page = landingPageActivity.accountListBottomSheetFragment
				// The account sheet is made non-cancelable before the callback in second runs.
				page.setCancelable(false)
				(second as Function0<*>).invoke()
				return Unit
			}
			else -> throw NoWhenBranchMatchedException()
		}
	}
}

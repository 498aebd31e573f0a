package app.dispatch

import kotlinx.coroutines.CoroutineScope as B_2
import Ee.E_2
import L6.Y5_2
import M6.Q3_2
import app.analytics.AnalyticsEventLogger
import app.auth.FetchingState
import app.auth.NotificationHistoryViewModel
import app.auth.ResetDismissedLambda
import app.auth.flow.AnalyticsLogger as Analytics
import app.biometric.BaseBiometricActivity
import app.dialogs.AutoDismissDialogFragment
import app.files.ItemHolder
import app.util.UiUtils
import auth.dto.DeviceRevAuthResponseBody
import ef.w_2
import u0.C1_2
import u0.k1_2
import androidx.compose.material3.SheetValue as l1_2
import u0.y0_2
import y0.B0_2
import y0.I0_2
import androidx.compose.runtime.State as X0_2
import androidx.compose.runtime.MutableState as Y_2
import androidx.compose.runtime.MutableIntState as e0_2
import y0.r0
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
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * One callable that dispatches on kind, reading first and second with the types that kind expects;
 * a wrong pairing fails with a ClassCastException.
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
			0 -> {
				(first as A2.g_2).e().execute(A.c_2(6, first, second as s2.q_2))
				return Unit
			}
			1 -> {
				E_2.z(first as B_2, null, null, ResetDismissedLambda(second as NotificationHistoryViewModel, null), 3)
				return Unit
			}
			2 -> {
				val viewModel = first as NotificationHistoryViewModel
				// Toggling is ignored while a fetch is running.
				if (!(viewModel.refreshStateFlow.value as FetchingState).fetching) {
					viewModel.unreadOnly.value = !(viewModel.unreadOnly.value as Boolean)
					val isUnread = viewModel.unreadOnly.value as Boolean
					val context = second as Activity
					val selectedFilterLabel = viewModel.selectedFilterLabel
					// The filter key is sent only when the label is not "all"; the read flag
					// follows the new unread toggle.
					if (isUnread) {
						if (!selectedFilterLabel.value.equals("all", ignoreCase = true)) {
							viewModel.loadNotifications(context, viewModel.getSelectedFilterKey(context), isRead = true, isloadMore = false)
						} else {
							viewModel.loadNotifications(context, null, isRead = true, isloadMore = false)
						}
					} else if (!selectedFilterLabel.value.equals("all", ignoreCase = true)) {
						viewModel.loadNotifications(context, viewModel.getSelectedFilterKey(context), isRead = false, isloadMore = false)
					} else {
						viewModel.loadNotifications(context, null, isRead = false, isloadMore = false)
					}
				}
				return Unit
			}
			3 -> {
				(first as Function0<*>).invoke()
				(second as Function0<*>).invoke()
				return Unit
			}
			4 -> {
				(first as AutoDismissDialogFragment?)?.dismissAllowingStateLoss()
				// The work input holds a single "zuid" entry read after loadZuid refreshes the
				// current user.
				val zuidPairs = arrayOfNulls<Pair<String, String>>(1)
				(second as VaultSettingsActivity).loadZuid()
				zuidPairs[0] = Pair("zuid", second.currentUserZuid)
				val inputDataBuilder = R6.a_2(26)
				val zuidPair = zuidPairs[0]!!
				inputDataBuilder.z(zuidPair.second, zuidPair.first)
				val inputData = inputDataBuilder.l()
				val requestBuilder = B3.G_2(VaultLogoutService::class.java)
				(requestBuilder.r as w4.n_2).e = inputData
				val oneTimeWorkRequest = requestBuilder.b()
				o4.s_2.b(second).a(oneTimeWorkRequest)
				return Unit
			}
			5 -> {
				val holder = first as ItemHolder
				val context = (holder.binding.container as LinearLayout).context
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
				// The counter rises by one per call and never passes the bound held by second.
				if (state.intValue < (second as X0_2<*>).value as Int) {
					state.intValue = state.intValue + 1
				}
				return Unit
			}
			7 -> {
				val scope = (first as L0.e_2).a
				val table = scope.c
				val reader = table.e()
				var location: L0.j? = null
				try {
					var group = 0
					// Finds the first group whose node or one of whose slots holds the target
					search@ while (group < table.d) {
						if (reader.l(group)) {
							val node = reader.n(group)
							if (node === second || (node as? B0_2)?.a === second) {
								location = L0.j(group, null)
								break
							}
						}
						val groups = reader.b
						val dataStart = I0_2.c(groups, group)
						val next = group + 1
						// A group's slot count runs from its data start to the next group's start
						// (field 4 of its five-int record), or to the reader's end for the last
						// group.
						val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - dataStart
						for (slot in 0 until slotCount) {
							val data = reader.h(group, slot)
							if (data === second || (data as? B0_2)?.a === second) {
								location = L0.j(group, slot)
								break@search
							}
						}
						group = next
					}
				} finally {
					// The reader is closed even when a lookup throws, so the table is not left
					// with an open reader.
					reader.c()
				}
				// With no match the result wraps an empty path instead of failing.
				val path: List<Any?> = if (location != null) {
					val pathReader = table.e()
					val slots = try {
						Y5_2.c(pathReader, location.a, location.b)
					} finally {
						pathReader.c()
					}
					// The scope's own path comes first, followed by the slots leading to the
					// match.
					scope.I() + slots
				} else {
					emptyList()
				}
				return L0.a_2(path)
			}
			8 -> {
				val value = (second as Y_2<*>).value as String
				val context = first as Context
				val systemService = context.getSystemService("clipboard")
				val clipboardManager = systemService as ClipboardManager
				// Spaces are stripped before copying, so "123 456" is copied as "123456".
				val clipData = ClipData.newPlainText("text", value.replace(" ", "").trim().toString())
				// Both branches mark the clip sensitive, so the content is flagged on every API
				// level.
				if (Build.VERSION.SDK_INT > 32) {
					val persistableBundle = PersistableBundle()
					persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
					clipData.description.extras = persistableBundle
				} else {
					val persistableBundle = PersistableBundle()
					persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
					clipData.description.extras = persistableBundle
				}
				// The toast is shown before the clip is set.
				Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
				clipboardManager.setPrimaryClip(clipData)
				// Analytics failures are caught twice, so neither logging nor the reporting of
				// that failure can break the copy.
				try {
					try {
						AnalyticsEventLogger.trackEvent("TOTP_COPIED-OTP_WIDGET", null)
						Analytics.shared.logEventProtocol("TOTP_COPIED-OTP_WIDGET")
					} catch (e: Exception) {
						ZennonixNonFatals.a(e, null)
						e.printStackTrace()
						Analytics.sendEvent(Analytics.shared, null, null, "kotlin.Unit", e.message, 3)
					}
				} catch (ignore: Exception) {
				}
				return Unit
			}
			9 -> {
				if (!(first as ArrayList<*>).isEmpty()) {
					val url = second as Mc.I_2
					// The path starts at the first '/' after "<protocol>://"
					val length = url.y.indexOf('/', url.M.a.length + 3)
					if (length != -1) {
						val string = url.y
						// The path ends at the first '?' or '#', giving "/p" for the example URL;
						// without either it runs to the end.
						var length2 = string.indexOfAny(charArrayOf('?', '#'), length, false)
						val correctHostUri = if (length2 != -1) {
							string.substring(length, length2)
						} else {
							string.substring(length)
						}
						return correctHostUri
					}
				}
				// An empty list or a URL with no path gives an empty string.
				return ""
			}
			10 -> {
				return Q3_2.c(first as String, bf.c_2.c, arrayOf<bf.g_2>(), Ze.e_2(second as Ze.f_2, 0))
			}
			11 -> {
				val values: Array<Enum<*>> = (first as df.z_2).a
				val descriptor: df.e0_2 = df.y(second as String, values.size)
				for (value in values) {
					descriptor.j(value.name, false)
				}
				return descriptor
			}
			12 -> {
				val suggestedNamesByIndex = LinkedHashMap<String, Int>()
				val json = second as ef.d_2
				val descriptor = first as bf.g_2
				ff.s_2.p(descriptor, json)
				for (index in 0 until descriptor.e()) {
					val namesFromElement = descriptor.g(index).filterIsInstance<w_2>().firstOrNull()?.names
					if (namesFromElement != null) {
						for (name in namesFromElement) {
							val kind = if (descriptor.kind == bf.j.b) "enum value" else "property"
							// A name already claimed by another element throws, so each
							// alternative name maps to exactly one index.
							if (suggestedNamesByIndex.containsKey(name)) {
								throw Ze.k_2("The suggested name '" + name + "' for " + kind + " " + descriptor.f(index) + " is already one of the names for " + kind + " " + descriptor.f(suggestedNamesByIndex.getValue(name)) + " in " + descriptor)
							}
							suggestedNamesByIndex.put(name, index)
						}
					}
				}
				// An empty result returns the shared empty map instead of the builder.
				return if (suggestedNamesByIndex.isEmpty()) emptyMap<String, Int>() else suggestedNamesByIndex
			}
			13 -> {
				((first as h4.b_2).c as i4.a_2).a(second as B.e_2)
				return Unit
			}
			14 -> {
				(first as SwitchCompat).setChecked(false)
				UiUtils.showToast(second as BaseBiometricActivity, R.string.biometric_error_title)
				return Unit
			}
			15 -> {
				val host = first as io.ktor.client.engine.cio.d_2
				host.H.remove(second as String)
				return Unit
			}
			16 -> {
				val authRespBody = (first as DeviceRevAuthResponseBody).code
				val activity = second as Activity
				UiUtils.copyToClipboard(activity, authRespBody, activity.getString(R.string.copied))
				return Unit
			}
			17 -> {
				if ((first as k1_2).d.d.invoke(l1_2.PartiallyExpanded) as Boolean) {
					E_2.z(second as B_2, null, null, y0_2(first, null), 3)
				}
				// This kind always reports true, whether or not the launch ran.
				return true
			}
			18 -> {
				E_2.z(first as B_2, null, null, v0.v_2(second as C1_2, null), 3)
				return true
			}
			19 -> {
				if (((first as app.security.W_2).d as G0.a_2).get() == 0) {
					(second as r0).invoke()
				}
				return Unit
			}
			20 -> {
				val itemSet = first as V.I_2
				val elements = itemSet.b
				val metadata = itemSet.a
				val lastIndex = metadata.size - 2
				if (lastIndex >= 0) {
					for (i in 0..lastIndex) {
						var ctrl = metadata[i]
						// Groups whose control bytes are all empty or deleted are skipped
						val special = (ctrl.inv() shl 7) and ctrl and -0x7f7f7f7f7f7f7f80L
						if (special != -0x7f7f7f7f7f7f7f80L) {
							// The last control word only covers 7 slots
							val range = if (i == lastIndex) 7 else 8
							for (slot in 0 until range) {
								if ((ctrl and 0xFF) < 128L) {
									val element = elements[(i shl 3) + slot]
									(second as y0.x_2).z(element)
								}
								ctrl = ctrl shr 8
							}
							if (range != 8) return Unit
						}
						if (i == lastIndex) return Unit
					}
				}
				return Unit
			}
			21 -> {
				(first as Executor).execute(C2.a_2(second as s2.h_2, 11))
				return Unit
			}
			22 -> {
				val landingPageActivity = first as LandingPageActivity
				val page = landingPageActivity.accountListBottomSheetFragment
				// The sheet is made non-cancelable before the callback runs.
				page.setCancelable(false)
				(second as Function0<*>).invoke()
				return Unit
			}
			else -> {
				return io.ktor.utils.io.P_2.G(kotlinx.coroutines.GlobalScope, first as CoroutineContext, yc.g_2(second as Pc.e_2, null), 2).a
			}
		}
	}
}

package app.callbacks3

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.account.TaggedAdapter
import app.callbacks.LoadLogoCoroutine
import app.callbacks.OptionsPanelBindingBase
import app.content.InputStreamContent
import app.context.ContextElement
import app.security.TaskAdapter
import app.di.KoinApplication
import app.auth.flow.LambdaDispatcher
import app.drag.AnchoredDragNode
import app.effects.ItemLambda
import app.errors.ServerError
import app.secretview.isNotFile
import app.focus.FocusHelper
import androidx.compose.foundation.gestures.Orientation
import app.vault.fields.PasswordFieldViewHolder
import app.vault.fields.SecretViewHolder
import app.model2.IpInfo
import app.http.NetworkProtocol
import app.http.ResponseHeaders
import app.io.InputStreamSource
import kotlinx.coroutines.Job
import app.dispatch.ClickLambda
import app.dispatch.SwitchLambda
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.layout.PlacementScope
import app.settings.FunctionObserver
import app.listeners.ItemClickListener
import net.jalvovia.client.LogLevel
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.panel.OwnerCallback
import app.panel.ResizeAction
import app.panel.ViewModelHolder
import app.panel.ViewModelOwner
import app.passwordless.PasswordlessFragment
import app.prefs.PrefsHelper
import app.requests.ContentBody
import app.response.HttpResponseData
import app.response.Response2
import app.response.ResponseKeys
import app.bridge.RetryConfig
import app.sqlite.DbConnection
import app.dispatch2.MapEntryHolder
import app.state.MapEntryRemover
import app.state.MapEntryValue
import app.styles.StyleBuilder
import app.styles.StyleSetter
import app.styles.StyleSlots
import app.tasks.ExecutorTask
import app.ui.showToastFromResource
import app.util.PasswordValidation
import app.vault2.SecretEditorContract
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.accounts.lannovo.v2.database.UserDao
import com.zoho.accounts.lannovo.v2.ui.settings.WearOsSettingsActivity
import com.zoho.accounts.lannovo.v2.ui.vault.base.TextInputLayoutWithMultipleDrawables
import com.zoho.sdk.vault.db.PasswordPolicy
import com.zoho.sdk.vault.db.SecretField
import com.zoho.sdk.vault.preference.UserConfigPref
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The branch picks which behaviour runs; each branch casts the captured values and argument to its
 * own types, so a mismatch throws ClassCastException.
 */
class MultiCaseLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val branch: Int,
) : (Any?) -> Any? {

    /**
     * Always runs branch 7.
     */
    constructor(
        transform: (Any?) -> Any?,
        liveDataRef: Ref.ObjectRef<*>,
        result: MediatorLiveData<*>,
    ) : this(transform, liveDataRef, result, 7)

    /**
     * Always runs the last (else) branch.
     */
    constructor(
        callContext: ContextElement,
        response: Response2,
        content: ContentBody,
        requestTime: Job,
    ) : this(callContext, response, requestTime, 13)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                val result = p1 as PasswordlessFragment?
                val executor = captured1 as Executor
                val callback = captured3 as LoadLogoCoroutine
                // A null fragment queues the task; otherwise a fresh panel goes with the callback.
                if (result == null) {
                    executor.execute(ExecutorTask(callback, 3))
                } else {
                    val panel = OptionsPanelBindingBase()
                    executor.execute(ServerError(15, callback, panel))
                }
                Unit
            }
            1 -> {
                val messageRes = p1 as Int?
                val activity = captured2 as WearOsSettingsActivity
                if (messageRes != null && messageRes == 2131953142) {
                    val user = captured1 as ZohoUser?
                    if (user != null) {
                        user.isWearOsTotpEnabled = true
                    } else {
                        PrefsHelper.putPref(PrefsHelper.getPrefs(activity), "watchSyncOn", true)
                    }
                    activity.binding.acb.visibility = View.VISIBLE
                    activity.binding.tvStatus.text =
                        activity.getString(2131953031) + activity.getString(2131953136)
                    // The flag is cleared on both paths before the toast is shown.
                    activity.watchSyncOn = false
                    showToastFromResource(activity, messageRes)
                    return Unit
                }
                if (!activity.watchSyncOn) {
                    activity.binding.tvStatus.text = activity.getString(2131953031)
                    // The listener is detached while isChecked is reset, so the programmatic
                    // change does not fire it, then it is reattached.
                    activity.binding.swWatchStatus.setOnCheckedChangeListener(null)
                    activity.binding.swWatchStatus.isChecked = false
                    activity.binding.swWatchStatus.setOnCheckedChangeListener(captured3 as ItemClickListener)
                }
                activity.watchSyncOn = false
                // Outside the matched resource, a null message throws here, so callers must always
                // pass a resource id.
                showToastFromResource(activity, messageRes!!)
                Unit
            }
            2 -> {
                p1 as Editable
                val editText = captured1 as TextInputEditText
                val holder = captured2 as SecretViewHolder
                val policyActive = holder.viewModelStoreOwner?.value == true
                val field = captured3 as SecretField
                // A mandatory field is only enforced while the policy is active and enforced by the user config
                val enforceMandatory = if (policyActive) {
                    val enforced = holder.dataSource?.let {
                        (it.config as UserConfigPref).policyUsage.isEnforced()
                    } ?: false
                    enforced && field.isMandatory()
                } else {
                    false
                }
                val value = editText.text?.toString() ?: ""
                val viewModel = holder.lifecycleOwner
                val result = if (viewModel != null) {
                    (viewModel as SecretEditorContract).validateField(
                        value,
                        field,
                        holder.viewModelStoreOwner?.value == true,
                        holder.savedStateOwner?.value as PasswordPolicy?,
                        enforceMandatory,
                    )
                } else {
                    null
                }
                // Without a view model the field counts as invalid; a missing error detail sets a
                // null message.
                val valid = result?.first ?: false
                val binding = holder.binding
                if (valid) {
                    if (isNotFile(field)) {
                        val layout: TextInputLayout = binding.rootView as TextInputLayoutWithMultipleDrawables
                        layout.error = null
                        layout.isErrorEnabled = false
                        (binding.inputView as TextInputEditText).error = null
                    }
                } else {
                    var message: String? = null
                    val error = result?.second
                    if (error != null) {
                        message = PasswordValidation.getErrorMessage(error, editText.context)
                    }
                    (binding.rootView as TextInputLayoutWithMultipleDrawables).error = message
                }
                Unit
            }
            3 -> {
                p1 as Editable
                val editText = captured1 as TextInputEditText
                val value = editText.text?.toString() ?: ""
                val holder = captured2 as PasswordFieldViewHolder
                val viewModel = holder.viewModelOwner
                val field = captured3 as SecretField
                val result = if (viewModel != null) {
                    (viewModel as SecretEditorContract).validateField(
                        value,
                        field,
                        holder.lifecycleOwner?.value == true,
                        holder.stateLifecycleOwner?.value as PasswordPolicy?,
                        false,
                    )
                } else {
                    null
                }
                val valid = result?.first ?: false
                val binding = holder.binding
                if (valid) {
                    if (isNotFile(field)) {
                        editText.error = null
                        (binding.valueText as TextInputEditText).error = null
                        val layout: TextInputLayout = binding.actionButton as TextInputLayoutWithMultipleDrawables
                        layout.error = null
                        layout.isErrorEnabled = false
                    }
                } else {
                    var message: String? = null
                    val error = result?.second
                    if (error != null) {
                        message = PasswordValidation.getErrorMessage(error, editText.context)
                    }
                    (binding.actionButton as TextInputLayoutWithMultipleDrawables).error = message
                }
                Unit
            }
            4 -> {
                p1 as ItemLambda
                val holder = captured1 as MapEntryHolder
                val key = captured2
                // A key may be registered only once; a second use throws before anything is
                // changed.
                if (holder.store.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // The key is dropped from the backing map before being stored, and the returned
                // remover undoes this entry.
                holder.backing.remove(key)
                val entry = captured3 as MapEntryValue
                holder.store.set(key, entry)
                MapEntryRemover(holder, key, entry)
            }
            5 -> {
                val view = p1 as View
                // The view must carry this tag with a ViewBinding, otherwise the cast fails.
                val binding = view.getTag(2131362029) as ViewBinding
                (captured1 as (ViewBinding) -> Any?).invoke(binding)
                // Views that are not ViewGroups get no focus handling.
                val group = view as? ViewGroup
                if (group != null) {
                    val fragment = captured2 as Fragment?
                    val fragmentManager: FragmentManager? = fragment?.childFragmentManager
                        ?: ((captured3 as Context) as? FragmentActivity)?.supportFragmentManager
                    FocusHelper.attach(group, SwitchLambda(fragmentManager, 27))
                }
                Unit
            }
            6 -> {
                val application = p1 as KoinApplication
                (captured1 as ((KoinApplication) -> Any?)?)?.invoke(application)
                // The modules in captured3 come first, then those in captured2.
                val modules = (captured3 as List<*>) + (captured2 as List<*>)
                val koin = application.koin
                val logger = koin.primary as TaggedAdapter
                val createEagerInstances = application.createdAtStart
                // Timing and the log line happen only when the level is INFO or more verbose.
                if ((logger.target as LogLevel).compareTo(LogLevel.INFO) <= 0) {
                    val start = TimeSource.Monotonic.markNow()
                    koin.registerModules(modules, createEagerInstances)
                    val elapsed = start.elapsedNow()
                    val message = "Started " +
                        ((koin.state as TaskAdapter).secondary as ConcurrentHashMap<*, *>).size +
                        " definitions in " + elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0 + " ms"
                    (koin.primary as TaggedAdapter).logAtLevel(LogLevel.INFO, message)
                } else {
                    koin.registerModules(modules, createEagerInstances)
                }
                Unit
            }
            7 -> {
                val newLiveData = (captured1 as (Any?) -> Any?).invoke(p1) as LiveData<Any?>?
                val liveDataRef = captured2 as Ref.ObjectRef<LiveData<Any?>?>
                val current = liveDataRef.element
                // Identity rather than equality, so returning the same LiveData again keeps the
                // existing source and observer in place instead of removing and re-adding them.
                if (current !== newLiveData) {
                    val result = captured3 as MediatorLiveData<Any?>
                    // The old source is detached before the new one is attached, so only the
                    // latest LiveData feeds the result; a null result leaves the mediator with no
                    // source.
                    if (current != null) {
                        result.removeSource(current)
                    }
                    liveDataRef.element = newLiveData
                    if (newLiveData != null) {
                        val dispatcher = LambdaDispatcher(result, 6)
                        result.addSource(newLiveData, FunctionObserver(dispatcher, 9))
                    }
                }
                Unit
            }
            8 -> {
                val retryConfig = captured2 as RetryConfig
                val dao = captured3 as UserDao
                val connection = p1 as DbConnection
                // The statement is closed in the finally block even when binding or reading a row
                // throws.
                val statement = connection.prepare(captured1 as String)
                try {
                    (retryConfig.binder as SwitchLambda).invoke(statement)
                    val rows = ArrayList<Any?>()
                    // Each step that yields a row adds one user; no rows gives an empty list.
                    while (statement.step()) {
                        rows.add(dao.readUser(statement))
                    }
                    rows
                } finally {
                    statement.close()
                }
            }
            9 -> {
                val buffer = p1 as ByteBuffer
                while (buffer.hasRemaining()) {
                    val timeout = captured1 as io.ktor.network.util.c_2?
                    val written = captured2 as Ref.IntRef
                    val channel = captured3 as WritableByteChannel
                    if (timeout == null) {
                        // The inner loop stops when a write returns 0 or less, and the outer loop
                        // then retries until the buffer is drained; the last write count stays
                        // visible through the shared IntRef.
                        do {
                            written.element = channel.write(buffer)
                        } while (buffer.hasRemaining() && written.element > 0)
                        continue
                    }
                    // Each write burst is bracketed by the timeout
                    timeout.a()
                    try {
                        do {
                            written.element = channel.write(buffer)
                        } while (buffer.hasRemaining() && written.element > 0)
                    } finally {
                        timeout.b()
                    }
                }
                Unit
            }
            10 -> {
                val value = p1 as Float
                val owner = captured2 as ViewModelOwner
                val action = ResizeAction(owner, value, null)
                (captured1 as CoroutineScope).launch(block = action)
                    .invokeOnCompletion(OwnerCallback(owner, captured3 as () -> Unit, 1))
                Unit
            }
            11 -> {
                val builder = p1 as StyleBuilder
                val action = ClickLambda(18, captured2 as CoroutineScope, captured3 as ViewModelHolder)
                builder.set(StyleSlots.onClick, StyleSetter(captured1 as String, action))
                Unit
            }
            12 -> {
                val scope = p1 as PlacementScope
                val isLookahead = (captured1 as MeasureScope).isLookahead()
                val node = captured2 as AnchoredDragNode
                // During lookahead the node is placed at the target anchor's position, so the
                // final layout is measured before the drag settles; otherwise it uses the current
                // offset.
                val offset = if (isLookahead) {
                    node.dragState.anchors().positionOf(node.dragState.targetValue.value)
                } else {
                    node.dragState.requireOffset()
                }
                val orientation = node.orientation
                // Only the axis matching the orientation gets the offset; an offset of 12.6 when
                // horizontal places at (13, 0).
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation != Orientation.Vertical) 0.0f else offset
                // The motion-frame flag is raised only around this one placement.
                scope.inMotionFrame = true
                PlacementScope.place(scope, captured3 as Placeable, x.roundToInt(), y.roundToInt())
                scope.inMotionFrame = false
                Unit
            }
            else -> {
                val connection = p1 as HttpURLConnection
                val responseCode = connection.responseCode
                val responseMessage = connection.responseMessage
                // Without a reason phrase, a known status for the code is used, or a generic
                // "Unknown Status Code" one.
                val status = if (responseMessage != null) {
                    IpInfo(responseCode, responseMessage)
                } else {
                    IpInfo.byCode.get(responseCode) as IpInfo? ?: IpInfo(responseCode, "Unknown Status Code")
                }
                val callContext = captured1 as ContextElement
                // Responses with either of these two codes never read the connection stream.
                val body: Any = if (listOf(IpInfo.STATUS_GROUP_A.code, IpInfo.STATUS_GROUP_B.code).contains(responseCode)) {
                    io.ktor.utils.io.s_2.b
                } else {
                    var stream: BufferedInputStream? = null
                    try {
                        val inputStream = connection.inputStream
                        if (inputStream != null) {
                            // An existing BufferedInputStream is reused rather than wrapped a
                            // second time.
                            stream = inputStream as? BufferedInputStream ?: BufferedInputStream(inputStream, 8192)
                        }
                    } catch (e: IOException) {
                        // Failed responses deliver their body on the error stream
                        val errorStream = connection.errorStream
                        if (errorStream != null) {
                            stream = errorStream as? BufferedInputStream ?: BufferedInputStream(errorStream, 8192)
                        }
                    }
                    if (stream != null) {
                        InputStreamContent(InputStreamSource(stream), callContext)
                    } else {
                        io.ktor.utils.io.s_2.b
                    }
                }
                val headerFields = connection.headerFields
                // The status line comes back under a null key, which maps to "" and is then
                // dropped with any other blank key.
                val headers = headerFields
                    .mapKeys { entry -> entry.key?.lowercase(Locale.getDefault()) ?: "" }
                    .filter { entry -> !entry.key.isBlank() }
                val responseHeaders = ResponseHeaders(headers)
                if ((captured2 as Response2).attributes.get(ResponseKeys.DEFAULT) != null) {
                    throw ClassCastException()
                }
                HttpResponseData(status, captured3 as Job, responseHeaders, NetworkProtocol.DEFAULT, body, callContext)
            }
        }
    }
}

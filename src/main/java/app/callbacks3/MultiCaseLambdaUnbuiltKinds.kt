/*
 * Branches of a lambda switched on its kind: each branch casts the single argument p1 and the
 * captured1..3 values to the types that kind needs, then returns Unit or a result. Kind 0 posts a
 * callback to an executor, 4 registers a map entry, 5 to 7 wire a view, dependency modules and
 * LiveData sources, 8 reads rows from a prepared statement, and 9 drains a buffer into a channel.
 * Kinds 10 to 12 launch, style and place UI work, and the last branch turns an HTTP connection
 * into response data. Each constructor fixes the kind, so the captured values always match what
 * the chosen branch casts them to.
 */
package app.callbacks3

/*
 * First-commit lines that were taken out of MultiCaseLambda with nothing in their place (kinds 0, 4, 5, 6, 7,
 * 8, 9, 10, 11 and 12 among them, with the members and imports that went with them). No build needs them: they
 * stand here unchanged, in their order, each under the first-commit line range it came from, and stay out of
 * the build (build/excludes.txt, README).
 */
// MultiCaseLambda.kt, first-commit line 3
import android.content.Context
// MultiCaseLambda.kt, first-commit lines 6-22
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
// MultiCaseLambda.kt, first-commit line 68
import com.zoho.accounts.lannovo.v2.database.UserDao
// MultiCaseLambda.kt, first-commit lines 74-87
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
// MultiCaseLambda.kt, first-commit lines 100-117
    constructor(
        transform: (Any?) -> Any?,
        liveDataRef: Ref.ObjectRef<*>,
        result: MediatorLiveData<*>,
    ) : this(transform, liveDataRef, result, 7)

    /**
     * Kind 13 keeps only callContext, response and requestTime, as captured1..3; these are the
     * types the else branch casts them back to.
     */
    constructor(
        callContext: ContextElement,
        response: Response2,
        content: ContentBody,
        requestTime: Job,
    ) : this(callContext, response, requestTime, 13)
// MultiCaseLambda.kt, first-commit lines 122-134
            0 -> {
                val result = p1 as PasswordlessFragment?
                val executor = captured1 as Executor
                val callback = captured3 as LoadLogoCoroutine
                // A null result posts the callback's plain task; otherwise a new panel goes with
                // it. Either way the work is posted to the captured executor and is not run
                // inline.
                if (result == null) {
                    executor.execute(ExecutorTask(callback, 3))
                } else {
                    val panel = OptionsPanelBindingBase()
                    executor.execute(ServerError(15, callback, panel))
                }
                Unit
            }
// MultiCaseLambda.kt, first-commit lines 254-456
            4 -> {
                p1 as ItemLambda
                val holder = captured1 as MapEntryHolder
                val key = captured2
                // A key already in store is rejected before anything changes, so a duplicate
                // leaves both maps as they were. Otherwise the key moves from backing into store,
                // and the remover is built with the same holder, key and entry.
                if (holder.store.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                holder.backing.remove(key)
                val entry = captured3 as MapEntryValue
                holder.store.set(key, entry)
                MapEntryRemover(holder, key, entry)
            }
            5 -> {
                val view = p1 as View
                // The binding found in the view's tag goes to the captured function for every
                // view, whether or not it is a ViewGroup.
                val binding = view.getTag(2131362029) as RootViewProvider
                (captured1 as (RootViewProvider) -> Any?).invoke(binding)
                val group = view as? ViewGroup
                if (group != null) {
                    // The captured fragment's child manager is used first. Only with no fragment
                    // does the context's activity manager apply, and a context that is not a
                    // FragmentActivity leaves it null.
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
                // Modules from captured3 come ahead of those from captured2 in the combined list.
                val modules = (captured3 as List<*>) + (captured2 as List<*>)
                val koin = application.koin
                val logger = koin.primary as TaggedAdapter
                val createEagerInstances = application.createdAtStart
                // Timing runs only when the logger's level is INFO or lower. For example, 2500
                // microseconds elapsed is logged as 2.5 ms, along with the size of the definitions
                // map after registration.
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
                // Identity decides here: the same LiveData returned again keeps its existing
                // observer and is not added a second time.
                if (current !== newLiveData) {
                    val result = captured3 as MediatorLiveData<Any?>
                    if (current != null) {
                        // The old source is removed before the ref changes, so this switch never
                        // leaves the mediator observing two sources.
                        result.removeSource(current)
                    }
                    liveDataRef.element = newLiveData
                    // A null result leaves the mediator with no source from this lambda.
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
                // The statement is closed in finally, so a binding or read failure still releases
                // it. Each successful step adds one user row.
                val statement = connection.prepare(captured1 as String)
                try {
                    (retryConfig.binder as SwitchLambda).invoke(statement)
                    val rows = ArrayList<Any?>()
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
                // The outer loop repeats until the buffer is empty. Each inner loop stops early
                // when a write returns 0, and the outer loop then writes again; written keeps the
                // count of the last write.
                while (buffer.hasRemaining()) {
                    val timeout = captured1 as io.ktor.network.util.c_2?
                    val written = captured2 as Ref.IntRef
                    val channel = captured3 as WritableByteChannel
                    if (timeout == null) {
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
                // The completion callback gets the owner and the captured callback, and
                // invokeOnCompletion runs it whether the resize finishes, fails or is cancelled.
                val action = ResizeAction(owner, value, null)
                (captured1 as CoroutineScope).launch(block = action)
                    .invokeOnCompletion(OwnerCallback(owner, captured3 as () -> Unit, 1))
                Unit
            }
            11 -> {
                val builder = p1 as StyleBuilder
                val action = ClickLambda(18, captured2 as CoroutineScope, captured3 as ViewModelHolder)
                // Each style build makes a new click action and sets it under onClick, together
                // with the captured string.
                builder.set(StyleSlots.onClick, StyleSetter(captured1 as String, action))
                Unit
            }
            12 -> {
                val scope = p1 as PlacementScope
                val isLookahead = (captured1 as MeasureScope).isLookahead()
                val node = captured2 as AnchoredDragNode
                // In a lookahead pass the node is placed at its target anchor's position;
                // otherwise it is placed at the current drag offset.
                val offset = if (isLookahead) {
                    node.dragState.anchors().positionOf(node.dragState.targetValue.value)
                } else {
                    node.dragState.requireOffset()
                }
                val orientation = node.orientation
                // The offset goes only on the orientation's axis. For example, an offset of 12.6
                // places at (13, 0) when Horizontal and at (0, 13) when Vertical.
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation != Orientation.Vertical) 0.0f else offset
                // inMotionFrame is set only around this single place call, so only this placement
                // is marked as motion.
                scope.inMotionFrame = true
                PlacementScope.place(scope, captured3 as Placeable, x.roundToInt(), y.roundToInt())
                scope.inMotionFrame = false
                Unit
            }
            else -> {
                val connection = p1 as HttpURLConnection
                val responseCode = connection.responseCode
                val responseMessage = connection.responseMessage
                // A server message is used as given. Without one, the status for the code is
                // looked up, and a code with no entry, such as 799, becomes "Unknown Status Code".
                val status = if (responseMessage != null) {
                    IpInfo(responseCode, responseMessage)
                } else {
                    IpInfo.byCode.get(responseCode) as IpInfo? ?: IpInfo(responseCode, "Unknown Status Code")
                }
                val callContext = captured1 as ContextElement
                // For the two listed status codes the connection's streams are never opened.
                val body: Any = if (listOf(IpInfo.STATUS_GROUP_A.code, IpInfo.STATUS_GROUP_B.code).contains(responseCode)) {
                    io.ktor.utils.io.s_2.b
                } else {
                    var stream: BufferedInputStream? = null
                    try {
                        val inputStream = connection.inputStream
                        if (inputStream != null) {
                            // A stream that is already buffered is used as is; any other stream is
                            // wrapped with an 8192-byte buffer.
                            stream = inputStream as? BufferedInputStream ?: BufferedInputStream(inputStream, 8192)
                        }
                    } catch (e: IOException) {
                        // Failed responses deliver their body on the error stream
                        val errorStream = connection.errorStream
                        if (errorStream != null) {
                            stream = errorStream as? BufferedInputStream ?: BufferedInputStream(errorStream, 8192)
                        }
                    }
                    // With neither stream available, the body falls back to the same value the
                    // listed codes get.
                    if (stream != null) {
                        InputStreamContent(InputStreamSource(stream), callContext)
                    } else {
                        io.ktor.utils.io.s_2.b
                    }
                }
                val headerFields = connection.headerFields
                // Header names are lowercased with the default locale. The null key that
                // HttpURLConnection uses for the status line maps to an empty name, and the blank
                // filter then drops it.
                val headers = headerFields
                    .mapKeys { entry -> entry.key?.lowercase(Locale.getDefault()) ?: "" }
                    .filter { entry -> !entry.key.isBlank() }
                val responseHeaders = ResponseHeaders(headers)
                if ((captured2 as Response2).attributes.get(ResponseKeys.DEFAULT) != null) {
// MultiCaseLambda.kt, first-commit lines 458-460
                }
                // The captured job (the constructor's requestTime) goes in second, next to the
                // status, and the same call context is reused for both the body and the response.
                HttpResponseData(status, captured3 as Job, responseHeaders, NetworkProtocol.DEFAULT, body, callContext)
            }

/*
 * Holds a kind number and two untyped slots, primary and secondary, filled by whichever
 * constructor built the instance. Each method casts the slots to the types its own kind stored, so
 * it works only on an instance from the matching constructor; on any other it fails with a
 * ClassCastException. Kind 0 keeps a content string and name/value parameters, which
 * findParameterValue searches and toString renders as header text. The broadcast-receiver methods
 * reuse primary for the receiver they create and secondary for the host they register it on.
 */
package vault.network

/*
 * First-commit lines that were taken out of VaultRequestHandler with nothing in their place (kinds 0, 7 and 8
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// VaultRequestHandler.kt, first-commit line 3
import app.oauth.MultiModeBroadcastReceiver
// VaultRequestHandler.kt, first-commit lines 24-26
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
// VaultRequestHandler.kt, first-commit lines 34-35
import vault.access.ResultCallback
import vault.access.VaultErrorCodeParser
// VaultRequestHandler.kt, first-commit line 39
import kotlin.jvm.Throws
// VaultRequestHandler.kt, first-commit lines 48-133
    public constructor(content: String, parameters: List<ClickListener>) {
        // Kind 0: primary is the content text and secondary the parameter list that
        // findParameterValue and toString read.
        kind = 0
        primary = content
        secondary = parameters
    }

    /**
     * Needs secondary to be the CopyOnWriteArrayList made by the kind 7 constructor.
     */
    public fun addListener(
        listener: w3.g_2
    ) {
        (secondary as CopyOnWriteArrayList<Any?>).add(listener)
    }

    /**
     * Does nothing when no receiver is held; an IllegalArgumentException from unregisterReceiver
     * is swallowed, so a second call after a failed registration does not throw.
     */
    public fun unregister() {
        val broadcastReceiver = primary as MultiModeBroadcastReceiver?
        if (broadcastReceiver != null) {
            try {
                (secondary as h.y).X.unregisterReceiver(broadcastReceiver)
            } catch (th: IllegalArgumentException) {
            }
            // Cleared so registerBroadcastReceiver builds a new receiver next time.
            primary = null
        }
    }

    /**
     * Only items of the one type are wrapped; any other item is returned unchanged.
     */
    public fun wrapMenuItem(menuItem: MenuItem): MenuItem {
        if (menuItem is f2.a_2) {
            // The wrapper cache is created lazily in secondary on the first item that needs it.
            if ((secondary as V.Q<f2.a_2, MenuItem>?) == null) {
                secondary = V.Q<f2.a_2, MenuItem>(0)
            }
            var wrappedItem = (secondary as V.Q<f2.a_2, MenuItem>).get(menuItem)
            // Each item is wrapped at most once; later calls return the cached wrapper.
            if (wrappedItem == null) {
                wrappedItem = m.r_2(primary as Context, menuItem)
                (secondary as V.Q<f2.a_2, MenuItem>).put(menuItem, wrappedItem)
            }
            return wrappedItem
        }
        return menuItem
    }

    /**
     * Rejects a negative bound or an empty range (start equal to end) with null; for example, (3,
     * 3) gives null and (5, 2) gives [5, 2], with no ordering check.
     */
    public fun getRange(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            // The same two-element array is filled and returned on every call, so a caller holding
            // an earlier result sees it overwritten.
            val range = secondary as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    /**
     * primary stands in for a lateinit text; null is reported the way an unset lateinit property
     * would be.
     */
    public fun getText(): String {
        val text: String? = primary as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    /**
     * Looks up two factories in the registry, one for File and one for Uri sources, both producing
     * the data class kept in secondary, and combines them with the context from primary.
     */
    override fun n(
        dataFetcherRegistry: p5.w_2
    ): p5.q_2 {
        val fileClass = File::class.java
        val dataClass = secondary as Class<*>
        val dataFetcherFactory = dataFetcherRegistry.b(fileClass, dataClass)
        val uriFactory = dataFetcherRegistry.b(Uri::class.java, dataClass)
        val context = primary as Context

        return q5.e_2(context,
            dataFetcherFactory,
            uriFactory,
            dataClass)
    }
// VaultRequestHandler.kt, first-commit lines 326-479
    public fun findParameterValue(
        name: String
    ): String? {
        // Returns the value of the first parameter whose name matches, ignoring case; with
        // duplicates the earlier one wins, and an empty list gives null.
        val httpParams = secondary as List<ClickListener>
        val last = httpParams.lastIndex
        if (last >= 0) {
            var i2 = 0
            while (true) {
                val httpParam: ClickListener = httpParams[i2]
                if (httpParam.name.equals(name, ignoreCase = true)) {
                    return httpParam.value
                }
                if (i2 == last) {
                    return null
                }
                i2++
            }
        }
        return null
    }

    /**
     * Only kind 0 is rendered here; every other kind falls back to the default toString.
     */
    public override fun toString(): String {
        when (kind) {
            0 -> {
                val httpHeaders = secondary as List<ClickListener>
                val empty = httpHeaders.isEmpty()
                var content = primary as String
                if (!empty) {
                    val length = content.length
                    var extra = 0
                    for (httpHeader in httpHeaders) {
                        val nameLength = httpHeader.name.length
                        // Capacity guess: name plus value plus 3 for "; " and "=", so content
                        // "text/plain" with charset=utf-8 reserves 10 + 5 + 7 + 3 = 25 characters,
                        // exactly "text/plain; charset=utf-8"; added quotes or escapes only grow
                        // the builder.
                        extra += httpHeader.value.length + nameLength + 3
                    }
                    val stringBuilder = StringBuilder(length + extra)
                    stringBuilder.append(content)
                    val last = httpHeaders.lastIndex
                    if (last >= 0) {
                        var i2 = 0
                        while (true) {
                            val httpHeader: ClickListener = httpHeaders[i2]
                            stringBuilder.append("; ")
                            stringBuilder.append(httpHeader.name)
                            stringBuilder.append("=")
                            val value = httpHeader.value
                            // Values already quoted without a stray inner quote are kept as they are
                            val needsQuotes = run check@{
                                // An empty value is always quoted, giving a pair of quotes.
                                if (value.length == 0) {
                                    return@check true
                                }
                                // A value already wrapped in quotes is kept unchanged when every
                                // inner quote is escaped.
                                if (value.length >= 2 && value.first() == '"' && value.last() == '"') {
                                    var start = 1
                                    var innerQuote = false
                                    do {
                                        val index = value.indexOf('"', start)
                                        if (index == value.lastIndex) {
                                            break
                                        }
                                        // An odd run of backslashes before the quote escapes it:
                                        // in "a\"b" the quote at index 3 has one backslash, so
                                        // scanning goes on and reaches the closing quote.
                                        var slashes = 0
                                        var position = index - 1
                                        while (value[position] == '\\') {
                                            slashes++
                                            position--
                                        }
                                        if (slashes % 2 == 0) {
                                            innerQuote = true
                                            break
                                        }
                                        start = index + 1
                                    } while (start < value.length)
                                    if (!innerQuote) {
                                        return@check false
                                    }
                                }
                                // Any character from HeaderValueChars.reserved forces quoting,
                                // which is also the path for a wrapped value that has an unescaped
                                // inner quote.
                                for (character in value) {
                                    if (HeaderValueChars.reserved.contains(character)) {
                                        return@check true
                                    }
                                }
                                false
                            }
                            if (!needsQuotes) {
                                stringBuilder.append(value)
                            } else {
                                // Quoting escapes tab, newline, carriage return, quote and
                                // backslash with a backslash.
                                val quoted = StringBuilder("\"")
                                for (character in value) {
                                    when (character) {
                                        '\t' -> quoted.append("\\t")
                                        '\n' -> quoted.append("\\n")
                                        '\r' -> quoted.append("\\r")
                                        '"' -> quoted.append("\\\"")
                                        '\\' -> quoted.append("\\\\")
                                        else -> quoted.append(character)
                                    }
                                }
                                stringBuilder.append(quoted.append("\"").toString())
                            }
                            if (i2 == last) {
                                break
                            }
                            i2++
                        }
                    }
                    content = stringBuilder.toString()
                }
                return content
            }
            else -> return super.toString()
        }
    }

    public fun removeListener(
        listener: w3.g_2
    ) {
        (secondary as CopyOnWriteArrayList<Any?>).remove(listener)
    }

    /**
     * Any earlier registration is dropped first, so calling this twice never leaves two receivers
     * registered.
     */
    public fun registerBroadcastReceiver() {
        unregister()
        val filter = createIntentFilter()
        // With no actions in the filter nothing is registered, and the receiver stays cleared by
        // unregister.
        if (filter.countActions() == 0) {
            return
        }
        // The receiver is kept in primary so unregister can find it later.
        if ((primary as MultiModeBroadcastReceiver?) == null) {
            primary = MultiModeBroadcastReceiver(this, 5)
        }
        (secondary as h.y).X.registerReceiver(primary as MultiModeBroadcastReceiver, filter)
    }

    /**
     * Kind 3 keeps only the context.
     */
    public constructor(context: Context) {
        kind = 3
        primary = context
    }
// VaultRequestHandler.kt, first-commit lines 486-557
    public constructor(cameraDevice: CameraDevice, dynamicRangeHelper: DynamicRangeHelper) {
        // Kind 6 pairs a camera device with its dynamic range helper.
        kind = 6
        primary = cameraDevice
        secondary = dynamicRangeHelper
    }

    /**
     * Kind 9 keeps the source and a value derived from it.
     */
    public constructor(source: o9.a_2) {
        kind = 9
        primary = source
        secondary = dc.w_2(source)
    }

    /**
     * The kind given selects which slots are prepared; any kind other than 7 or 8 gets a
     * two-element IntArray in secondary, the one getRange fills.
     */
    public constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Starts inactive with an empty listener list, which addListener and removeListener
            // change while it may be iterated.
            7 -> {
                primary = AtomicBoolean(false)
                secondary = CopyOnWriteArrayList<Any?>()
                return
            }
            // Starts the list with one element already in it.
            8 -> {
                val list = ArrayList<Any?>()
                secondary = list
                list.add(x7.m_2())
                return
            }
            else -> {
                secondary = IntArray(2)
                return
            }
        }
    }

    /**
     * Kind 5 is the form n reads: a context and the data class its factories produce.
     */
    public constructor(context: Context, clazz: Class<*>) {
        kind = 5
        primary = context
        secondary = clazz
    }

    /**
     * Kind 1 keeps only the host; primary stays empty until registerBroadcastReceiver makes a
     * receiver.
     */
    public constructor(host: h.y) {
        kind = 1
        secondary = host
    }

    public companion object {
        @JvmStatic
        public fun applyPreservingSize(function: w3.f_2, list: List<*>): List<*> {
            // The function may build a new list, but it must keep the size; otherwise an
            // IllegalStateException naming the function is thrown.
            val transformedList = function.apply(list) as List<*>
            if (transformedList.size != list.size) {
                throw IllegalStateException("Invalid Function " + function + " changed return size. This is not supported.")
            }
            return transformedList
        }
    }

    /**
     * The actions registerBroadcastReceiver listens for; an empty filter means no registration.
     */
    public abstract fun createIntentFilter(): IntentFilter

    public abstract fun computeIndices(
        offset: Int
    ): IntArray?

    public abstract fun getSize(): Int

    public abstract fun isActive(): Boolean

    public abstract fun isReady(): Boolean

    public abstract fun reset()
// VaultRequestHandler.kt, first-commit lines 567-572
    @Throws(k9.e_2::class, k9.h_2::class)
    public abstract fun readBody(): String

    /**
     * Unlike getRange, the indices for an offset are left to each implementation.
     */
    public abstract fun computeRange(
        offset: Int
    ): IntArray?

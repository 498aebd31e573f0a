package app.dispatch3

/*
 * First-commit lines that were taken out of TaskDispatcher with nothing in their place (kinds 20, 24, 19 and
 * 11 among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// TaskDispatcher.kt, first-commit line 3
import action.AccountSwitchAction
// TaskDispatcher.kt, first-commit line 5
import android.annotation.SuppressLint
// TaskDispatcher.kt, first-commit line 7
import android.content.ComponentName
// TaskDispatcher.kt, first-commit lines 10-11
import android.content.pm.PackageManager
import android.os.Bundle
// TaskDispatcher.kt, first-commit line 14
import android.os.RemoteException
// TaskDispatcher.kt, first-commit lines 83-85
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
// TaskDispatcher.kt, first-commit lines 98-124
    X6.c_2<Any?>, DialogCallback, ActionCallback, Callback<Any>, PassphraseCallback, d0_2<Any?>,
    df.b0_2<Any?> {

    companion object {

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var instance: TaskDispatcher? = null

        /**
         * Process-wide singleton. Only the application context is kept, so the static field does
         * not pin an Activity.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TaskDispatcher {
            val appContext: Context = context.applicationContext
            synchronized(TaskDispatcher::class.java) {
                var instance = instance
                if (instance == null) {
                    instance = TaskDispatcher(appContext, 0)
                    Companion.instance = instance
                }
                return instance
            }
        }
    }
// TaskDispatcher.kt, first-commit lines 299-302
    /**
     * Each kind gets its own pair of containers; kind 8 leaves both null, and unlisted kinds get
     * default collaborators.
     */
// TaskDispatcher.kt, first-commit lines 306-317
            20 -> {
                this.hub = h1.d_2()
                this.faucet = h1.d_2()
            }
            24 -> {
                this.hub = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                this.faucet = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
            19 -> {
                this.hub = S_2<Any?>()
                this.faucet = HashMap<Any, Any>()
            }
// TaskDispatcher.kt, first-commit lines 344-355
    constructor(service: S6.e_2) {
        this.kind = 18
        HashMap<Any, Any>()
        j6.l_2.g(service)
        this.hub = service
    }

    constructor(compute: Bd.n_2<Any?, Any?, Any?>) {
        this.kind = 22
        this.hub = compute
        this.faucet = df.q_2()
    }
// TaskDispatcher.kt, first-commit lines 535-752
    }

    fun transact(listenerHolder: R6.a_2) {
        try {
            val service: B6.a_2 = hub as S6.e_2
            val listener = listenerHolder.a as t6.a_2
            val parcel = service.O()
            J6.b_2.b(parcel, listener)
            service.Q(parcel, 4)
        } catch (e: RemoteException) {
            throw Ee.v_2(e)
        }
    }

    /**
     * Decrements the holder count for safeKey and removes the lock once no thread still wants it;
     * the unlock runs after leaving the monitor on this object, so other callers can take the map
     * while this thread releases the lock itself.
     */
    fun releaseLock(safeKey: String) {
        val writeLock = synchronized(this) {
            val locks = hub as HashMap<String, n5.b_2>
            val lock = locks[safeKey]
            F5.f_2.c(lock, "Argument must not be null")
            val current = lock as n5.b_2
            val interestedThreads = current.b
            // Releasing more times than acquiring is a caller bug; a count already at zero means
            // the lock is not held, so this fails loudly instead of going negative.
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${current.b}"
                )
            }
            current.b = interestedThreads - 1
            if (current.b == 0) {
                val removed = locks.remove(safeKey)!!
                // The map entry for safeKey must be the same object whose count just reached zero;
                // any other object means the map was changed without this monitor.
                if (removed != current) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $current, but actually removed: $removed, safeKey: $safeKey"
                    )
                }
                // Keep at most 10 released locks for reuse.
                val lockPool = faucet as Y.w0_2
                synchronized(lockPool.d as ArrayDeque<*>) {
                    // With 10 locks already pooled, the removed lock is dropped and left to
                    // garbage collection rather than growing the pool.
                    if ((lockPool.d as ArrayDeque<n5.b_2>).size < 10) {
                        (lockPool.d as ArrayDeque<n5.b_2>).offer(removed)
                    }
                }
            }
            current
        }
        writeLock.a.unlock()
    }

    /**
     * Snapshots both maps under their own monitors, then completes entries outside the locks, so
     * completion callbacks that touch the maps cannot deadlock or cause concurrent modification.
     * With force false, only entries whose value is true are completed.
     */
    @JvmName("p")
    fun p(force: Boolean, status: Status) {
        val pendingResults: HashMap<*, *>
        synchronized(this.hub as MutableMap<*, *>) {
            pendingResults = HashMap(this.hub as Map<*, *>)
        }

        val completionSources: HashMap<*, *>
        synchronized(this.faucet as MutableMap<*, *>) {
            completionSources = HashMap(this.faucet as Map<*, *>)
        }

        for (entry in pendingResults.entries) {
            if (force || (entry.value as Boolean)) {
                (entry.key as BasePendingResult<*>).c(status)
            }
        }

        for (entry in completionSources.entries) {
            if (force || entry.value as Boolean) {
                (entry.key as X6.i<Any?>).c(g6.e_2(status))
            }
        }
    }

    /**
     * Idempotent: once a channel is held in faucet, later calls do nothing. On any failure the
     * partly opened channel is closed and faucet reset to null, so a later call retries from
     * scratch.
     */
    @JvmName("lockFile")
    @Throws(IOException::class)
    fun lockFile() {
        val path: String = this.hub as String
        if (faucet as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                // The lock file sits next to the target path (filePath plus ".lck"); missing
                // parent directories are created first, since opening the stream would fail
                // otherwise.
                parentFile?.mkdirs()
                val channel = FileOutputStream(file).channel
                faucet = channel
                channel?.lock()
            } catch (e: Throwable) {
                (faucet as FileChannel?)?.close()
                faucet = null
                throw IllegalStateException("Unable to lock file: \'$path\'.", e)
            }
        }
    }

    /**
     * Two-level cache: a soft-referenced entry per key, then results per list of argument types. A
     * failed lookup is cached as a failed Result too, so it is not recomputed on every call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun D(key: Jd.d_2<Any>, types: ArrayList<Jd.y>): Result<Ze.a_2<Any?>?> {
        val holder = (this.faucet as df.q_2).get(Jd.I_2.f(key)) as df.U_2
        var entry: Any? = holder.reference.get()
        // Double-checked: the cheap read skips the monitor in the common case, and the second read
        // under the holder's lock stops two threads from installing different entries after the
        // soft reference was cleared.
        if (entry == null) {
            synchronized(holder) {
                entry = holder.reference.get()
                if (entry == null) {
                    entry = df.a0_2()
                    holder.reference = SoftReference(entry)
                }
            }
        }
        val cacheEntry = entry as df.a0_2
        val wrappedTypes = types.map { df.L_2(it) }
        val serializers = cacheEntry.a as ConcurrentHashMap<List<df.L_2>, Result<Ze.a_2<Any?>?>>
        return serializers.getOrPut(wrappedTypes) {
            runCatching { (hub as Bd.n_2<Any?, Any?, Any?>).i(key, types) as Ze.a_2<Any?>? }
        }
    }

    /**
     * Marks the removed record inactive before the async cleanup runs, so a callback already
     * queued for this observer is ignored.
     */
    override fun a(c: c0_2<Any?>) {
        synchronized(this.faucet as HashMap<*, *>) {
            val record = (this.faucet as HashMap<c0_2<Any?>, X_2>).remove(c)
            if (record != null) {
                record.a.set(false)
                L6.r0.d().execute(
                    P.n_2(
                        5,
                        this,
                        record
                    )
                )
            }
        }
    }

    /**
     * Registering the same observer again replaces it; the old record is deactivated first so it
     * stops delivering once the new one is in place.
     */
    override fun b(executor: Executor, c: c0_2<Any?>) {
        synchronized(this.faucet as HashMap<*, *>) {
            val previous = (this.faucet as HashMap<c0_2<Any?>, X_2>)[c]
            if (previous != null) {
                previous.a.set(false)
            }
            val record = X_2(executor, c as androidx.camera.view.a_2)
            (this.faucet as HashMap<c0_2<Any?>, X_2>)[c] = record
            L6.r0.d().execute(
                Da.d_2(
                    this,
                    previous,
                    record,
                    9
                )
            )
        }
    }

    override fun F(client: Any?, source: Any?) {
        val completionSource = source as X6.i<Any?>
        (client as I6.j).B(
            this.hub as y5.m_2,
            this.faucet as LocationRequest,
            completionSource
        )
    }

    override fun j(task: Task<Any?>) {
        val owner = hub as L7.n_2
        val completionSource = faucet as X6.i<Any?>
        synchronized(owner.f) {
            owner.e.remove(completionSource)
        }
    }

    override fun d(result: Any?) {
        L6.z0_2.f(null, (hub as P1.i<Any?>).a(null))
    }

    /**
     * Cancellation is passed on as cancel of the target future; any other failure ends in the same
     * completion as success, with a null value.
     */
    override fun w(t: Throwable) {
        if (t is A.y0_2) {
            L6.z0_2.f(null, (faucet as P1.l_2<Any?>).cancel(false))
            return
        }
        L6.z0_2.f(null, (hub as P1.i<Any?>).a(null))
// TaskDispatcher.kt, first-commit lines 760-866
    /**
     * Clears the stored preferences under the storage lock, then drops the cached value in faucet
     * so the next read does not return stale data.
     */
    @Synchronized
    fun clearStoredAccount() {
        val storage = hub as b6.b_2
        val lock = storage.a
        lock.lock()
        try {
            storage.b.edit().clear().apply()
        } finally {
            lock.unlock()
        }
        faucet = null
    }

    /**
     * The backend map is read once from the TransportBackendDiscovery service metadata and cached
     * in faucet. Each "backend:<name>" key maps comma-separated class names to <name>, blanks
     * skipped. For example "backend:cct" = "a.B, c.D" maps both "a.B" and "c.D" to "cct".
     */
    @JvmName("createBackendFactory")
    fun createBackendFactory(backendName: String): CctBackendFactory? {
        if (this.faucet == null) {
            val context = this.hub as Context
            val metaData: Bundle? = try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val info = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )
                    info?.metaData
                } else {
                    null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            val backends: Map<String, String> = if (metaData == null) {
                Collections.emptyMap()
            } else {
                val names = HashMap<String, String>()
                for (key in metaData.keySet()) {
                    val value = metaData.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        val parts = value.split(",")
                        for (part in parts) {
                            val name = part.trim { it <= ' ' }
                            if (name.isNotEmpty()) {
                                names[name] = key.substring("backend:".length)
                            }
                        }
                    }
                }
                names
            }
            this.faucet = backends
        }
        // An unknown name, or a class that cannot be loaded or built through its no-arg
        // constructor, yields null; the message strings are built but not used.
        val className = (this.faucet as Map<String, String?>)[backendName] ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            "Class $className is not found."
        } catch (e: IllegalAccessException) {
            "Could not instantiate $className."
        } catch (e: InstantiationException) {
            "Could not instantiate $className."
        } catch (e: NoSuchMethodException) {
            "Could not instantiate $className"
        } catch (e: InvocationTargetException) {
            "Could not instantiate $className"
        }
        return null
    }

    constructor(context: Context, cnt: Int) {
        this.kind = cnt
        when (kind) {
            11 -> {
                this.faucet = null
                this.hub = context
            }
            else -> {
                val store = b6.b_2.a(context)
                this.hub = store
                this.faucet = store.b()

                // Cached sign-in options for the default account are parsed only as a check;
                // malformed JSON is ignored and construction still succeeds.
                val accountId: String? = store.d("defaultGoogleSignInAccount")
                if (!TextUtils.isEmpty(accountId)) {
                    val optionsJson = store.d(b6.b_2.f("googleSignInOptions", accountId))
                    if (optionsJson != null) {
                        try {
                            GoogleSignInOptions.m(optionsJson)
                        } catch (e: JSONException) {
                        }
                    }
                }
            }
        }
    }

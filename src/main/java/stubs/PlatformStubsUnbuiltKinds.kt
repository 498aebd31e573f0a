package stubs

/*
 * First-commit lines that were taken out of PlatformStubs with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PlatformStubs.kt, first-commit lines 13-30
import components.ComponentFactory
import container.ComponentContainer
import crypto.EngineFactory
import diskcache.DiskCache
import dynamite.VersionPolicy
import dynamite.VersionSource
import executor.WrappedExecutor
import extraction.ValueExtractor
import failures.FailureListener
import framework.FrameworkOpenHelper
import helpers.CleanupReference
import helpers.RefCleaner
import app.secret.TpaSecretHelper
import holder.SourceHolder
import inject.InstanceProvider
import keyframe.Keyframe
import keyframes.KeyframesSource
import keys.CacheKey
// PlatformStubs.kt, first-commit lines 33-35
import messages.MessageListener
import modules.ModuleCallback
import modules.ModuleSelection
// PlatformStubs.kt, first-commit lines 61-67
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
// PlatformStubs.kt, first-commit lines 73-137
    MediaInitializer, DurationBasedSpec, ComponentFactory, ObjectConstructor, MessageListener, DiskCache,
    KeyframesSource, FailureListener, ModuleCallback, ValueExtractor, SupportHook, VersionPolicy {

    /**
     * Camera configs always get kind 16, and the config value itself is never kept.
     */
    constructor(config: CameraImplConfig) : this(16)

    /**
     * The velocity never changes, so it is always the initial velocity as given.
     */
    override fun velocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector = initialVelocity

    override fun delayMillis(): Int { return 0 }
    override fun endProgress(): Float { return 1.0f }
    override fun isValueChanged(progress: Float): Boolean { return false }
    /**
     * Throws on every call, so any path that asks about cached values fails.
     */
    override fun isCachedValueEnabled(progress: Float): Boolean { throw IllegalStateException("not implemented") }

    override fun valueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // The threshold is zero, so playTimeNanos is never below it for non-negative times and the
        // target value is returned at once.
        val kTimeoutMs = 0 * 1000000L
        return if (playTimeNanos < kTimeoutMs) initialValue else targetValue
    }

    /**
     * Only kind 15 unwraps the source, which must then be a SourceHolder or the cast throws; every
     * other kind yields null.
     */
    override fun extract(source: Source): Any? = if (kind == 15) (source as SourceHolder).value else null

    override fun onMessage(s: String) {}

    override fun onError(e: Exception) {}

    override fun isEmpty(): Boolean { return true }

    override fun currentKeyframe(): Keyframe { throw IllegalStateException("not implemented") }

    override fun durationMillis(): Int { return 0 }

    override fun startDelayProgress(): Float { return 0.0f }

    override fun fileFor(key: CacheKey): File? { return null }

    /**
     * Each call makes a new single-thread executor, so callers get separate threads rather than a
     * shared one.
     */
    override fun get(): Any { return WrappedExecutor(Executors.newSingleThreadExecutor()) }

    override fun construct(): Any { return ArrayList<Any?>() }
// PlatformStubs.kt, first-commit lines 151-231
    }

    override fun put(key: CacheKey, writer: CacheWriter) {}

    /**
     * The config fields must hold these exact types or the casts throw ClassCastException before
     * any helper is built.
     */
    override fun create(config: OpenHelperConfig): OpenHelper {
        val name = config.name as String
        val options = config.callback as OpenCallback
        val context = config.context as Context
        return FrameworkOpenHelper(context, name, options, config.useNoBackupDirectory, config.allowDataLossOnRecovery)
    }

    override fun provide(container: ComponentContainer): Any {
        val cleaner = RefCleaner()
        val action = CleanupAction(1)
        val queue = cleaner.queue
        val references = cleaner.references
        // The reference adds itself to the list it was built with, so the list keeps it reachable
        // until the queue hands it back.
        references.add(CleanupReference(cleaner, queue, references, action))
        val task = LoadLogoCoroutine(19, queue, references)
        // Background daemon thread that drains the reference queue
        val thread = Thread(task, "MlKitCleaner")
        // As a daemon, the thread will not keep the process alive after all other threads end.
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    override fun selectModule(context: Context, s: String, versions: VersionSource): ModuleSelection {
        val result = ModuleSelection()
        // A non-zero remote version wins outright and the local version is never looked up.
        result.remoteVersion = versions.getRemoteVersion(context, s, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
            return result
        }
        result.localVersion = versions.getLocalVersion(context, s)
        // When both versions are zero, selection keeps its default and neither version is chosen.
        if (result.localVersion != 0) {
            result.selection = -1
        }
        return result
    }

    override fun initialize(retriever: MediaMetadataRetriever, any: Any?) {
        // The second argument must be a ParcelFileDescriptor, otherwise the cast throws.
        val pfd = any as ParcelFileDescriptor
        retriever.setDataSource(pfd.fileDescriptor)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(service: String, provider: Provider?): Any {
        // With no provider, the default provider lookup is used; either branch throws
        // NoSuchAlgorithmException for an unknown algorithm.
        return if (provider == null) {
            KeyFactory.getInstance(service)
        } else {
            KeyFactory.getInstance(service, provider)
        }
    }

    suspend fun runInTransactionCancellable(roomDb: DatabaseRoot, signal: CancellationSignal?, callable: Callable<*>): Any? {
        // Already inside an open transaction, the callable runs right here on this thread so no
        // second transaction context is made.
        if (roomDb.isOpenInternal() && roomDb.inTransaction()) return callable.call()

        val transactionContext = RoomQueryHelper.transactionContext(roomDb, false)

        return suspendCancellableCoroutine<Any?> { continuation ->
            val job = roomDb.coroutineScope().launch(transactionContext) {
                try {
                    // A failure from the callable is handed to the suspended caller rather than
                    // lost inside the launched job.
                    continuation.resume(callable.call())
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                }
// PlatformStubs.kt, first-commit lines 254-280
        @JvmStatic
        fun fromStyleRes(context: Context, styleRes: Int): PlatformStubs {
            // A style resource of 0 is rejected before any attributes are read.
            Preconditions.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleRes != 0)
            val a = context.obtainStyledAttributes(styleRes, Styleable.calendarItem)
            val rect = Rect(
                a.getDimensionPixelOffset(0, 0),
                a.getDimensionPixelOffset(2, 0),
                a.getDimensionPixelOffset(1, 0),
                a.getDimensionPixelOffset(3, 0)
            )
            // These lookups run for their side effects only; their results are discarded.
            ResourceAttributes.colorStateList(context, a, 4)
            ResourceAttributes.colorStateList(context, a, 9)
            ResourceAttributes.colorStateList(context, a, 7)
            a.getDimensionPixelSize(8, 0)
            ShapeModel.builder(context, a.getResourceId(5, 0), a.getResourceId(6, 0), FixedCornerSize(0)).build()
            // The typed array is recycled before the checks, so a failed check cannot leave it
            // unrecycled.
            a.recycle()
            // A negative inset on any side throws here, after the attributes have been released.
            Preconditions.checkNonNegative(rect.left)
            Preconditions.checkNonNegative(rect.top)
            Preconditions.checkNonNegative(rect.right)
            Preconditions.checkNonNegative(rect.bottom)
            return PlatformStubs(19)
        }

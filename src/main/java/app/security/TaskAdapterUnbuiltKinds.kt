package app.security

/*
 * First-commit lines that were taken out of TaskAdapter with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// TaskAdapter.kt, first-commit lines 10-16
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
// TaskAdapter.kt, first-commit lines 50-52
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import keys.SecretKeyBytes
// TaskAdapter.kt, first-commit lines 120-228
    }

    constructor(primary: DependencyContainer) : this(16) {
        this.primary = primary
        secondary = ConcurrentHashMap<Any, Any>()
        tertiary = ConcurrentHashMap<Any, Any>()
    }

    companion object {
        @JvmField
        var instance: TaskAdapter? = null

        // Re-evaluates connectivity when one network changes state and forwards the result to the callbacks.
        @JvmStatic
        fun onConnectivityChange(observer: TaskAdapter, network: Network, isOnline: Boolean) {
            // The changed network may not yet report its new capabilities, so the value passed in
            // is used for it instead of querying.
            val connectivityManager = observer.primary as ConnectivityManager
            var anyOnline = false
            for (candidate in connectivityManager.allNetworks) {
                val online = if (candidate == network) {
                    isOnline
                } else {
                    val capabilities = connectivityManager.getNetworkCapabilities(candidate)
                    capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                // One network with internet access is enough to count as online, so the scan stops
                // at the first.
                if (online) {
                    anyOnline = true
                    break
                }
            }
            val callbacks = observer.secondary as AppCallbacks
            // If the owner has been collected, the network callback is unregistered instead of
            // updating a dead owner.
            callbacks.ownerRef.get()?.let { callbacks.isOnline = anyOnline } ?: callbacks.shutdown()
        }
    }

    constructor() : this(2) {
        primary = WeakHashMap<Any, Any>()
        secondary = WeakHashMap<Any, Any>()
        tertiary = WeakHashMap<Any, Any>()
    }

    /**
     * Registers at once, so the callback can fire before the caller gets this instance; shutdown
     * must be called to unregister it.
     */
    constructor(primary: ConnectivityManager, secondary: AppCallbacks) : this(3) {
        this.primary = primary
        this.secondary = secondary
        val callback = ConnectivityCallback(this, 0)
        tertiary = callback

        primary.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), callback
        )
    }

    constructor(context: Context, locationManager: LocationManager) : this(10) {
        this.tertiary = LocationState(1)
        this.primary = context
        this.secondary = locationManager
    }

    constructor(primary: WidgetContainer) : this(8) {
        this.primary = ArrayList<Any>()
        this.secondary = MeasureResult()
        this.tertiary = primary
    }

    constructor(
        primary: androidx.camera.view.a_2,
        secondary: ArrayList<*>,
        callbackOwner: androidx.camera.core.impl.x_2
    ) : this(7) {
        this.primary = secondary
        this.secondary = callbackOwner
        tertiary = primary
    }

    /**
     * Arguments are checked before the wrapping stream is built, so a null pool never reaches it.
     */
    constructor(source: SourceInputStream, parsers: ArrayList<*>, bytePool: BytePool) : this(14) {
        Checks.checkNotNull(bytePool, "Argument must not be null")
        this.secondary = bytePool
        Checks.checkNotNull(parsers, "Argument must not be null")
        this.tertiary = parsers
        this.primary = com.bumptech.glide.load.data.i(source, bytePool)
    }

    /**
     * Unlike onConnectivityChange, this reads every network's current capabilities; with no
     * networks it returns false.
     */
    override fun isOnline(): Boolean {
        val connectivityManager = primary as ConnectivityManager
        connectivityManager.allNetworks.forEach { network ->
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
                return true
        }

        return false
// TaskAdapter.kt, first-commit lines 247-303
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesGcmSivKey(): GcmSivKey {
        val primary = primary as GcmSivParameters?
        val secondary = secondary as SecretKeyBytes?
        if (primary != null && secondary != null) {
            // The parameters' key size must equal the key material length exactly, for example 16
            // against 16 bytes.
            val keyMaterialSize = (secondary.bytes as ByteSequence).data.size
            if (primary.keySize != keyMaterialSize) {
                throw GeneralSecurityException("Key size mismatch")
            }
            val variant = primary.variant
            // An ID is required exactly when the variant adds a prefix; a mismatch either way is
            // rejected.
            if (variant != GcmSivVariant.NO_PREFIX && tertiary == null) {
                throw GeneralSecurityException(
                    "Cannot create key without ID requirement with parameters with ID requirement"
                )
            }
            if (variant == GcmSivVariant.NO_PREFIX && tertiary != null) {
                throw GeneralSecurityException(
                    "Cannot create key with ID requirement with parameters without ID requirement"
                )
            }

            // The prefix is empty for NO_PREFIX, and for TINK or CRUNCHY a 5-byte value: one
            // marker byte (0 or 1) then the ID as a big-endian int, e.g. ID 1 gives 00 00 00 00 01
            // for TINK. The result is not kept.
            if (variant === GcmSivVariant.NO_PREFIX) {
                ByteSequence.copyFrom(ByteArray(0))
            } else if (variant === GcmSivVariant.TINK) {
                ByteSequence.copyFrom(
                    ByteBuffer.allocate(5)
                        .put(0.toByte())
                        .putInt(tertiary as Int)
                        .array()
                )
            } else if (variant === GcmSivVariant.CRUNCHY) {
                ByteSequence.copyFrom(
                    ByteBuffer.allocate(5)
                        .put(1.toByte())
                        .putInt(tertiary as Int)
                        .array()
                )
            } else {
                // Any new variant must be handled above, or building fails here.
                throw IllegalStateException(
                    "Unknown AesGcmSivParameters.Variant: " + primary.variant
                )
            }

            return GcmSivKey()
        }
        // Reached when either the parameters or the key material is missing.
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
// TaskAdapter.kt, first-commit lines 426-466
    fun measure(
        l: Int,
        layoutWidget: LayoutWidget,
        layoutFinder: WidgetMeasurer
    ): Boolean {
        // Index 0 is horizontal and 1 vertical throughout.
        val width = layoutWidget.dimensionBehaviors[0]
        val height = layoutWidget.dimensionBehaviors[1]
        val x = layoutWidget.getWidth()
        val y = layoutWidget.getHeight()
        val measure = secondary as MeasureResult
        measure.horizontalBehavior = width
        measure.verticalBehavior = height
        measure.horizontalDimension = x
        measure.verticalDimension = y
        // The measurer sets this flag; it is reset so an older result is not carried over.
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = l
        val measureWidthMatch = measure.horizontalBehavior == SizeBehavior.MATCH_CONSTRAINT
        val measureHeightMatch = measure.verticalBehavior == SizeBehavior.MATCH_CONSTRAINT
        val horizontalUsed = measureWidthMatch && layoutWidget.dimensionRatio > 0f
        val verticalUsed = measureHeightMatch && layoutWidget.dimensionRatio > 0f
        // A match-constraint side with a positive ratio and resolved default 4 is passed to the
        // measurer as fixed.
        if (horizontalUsed && layoutWidget.resolvedMatchConstraintDefault[0] == 4) {
            measure.horizontalBehavior = SizeBehavior.FIXED
        }
        if (verticalUsed && layoutWidget.resolvedMatchConstraintDefault[1] == 4) {
            measure.verticalBehavior = SizeBehavior.FIXED
        }
        // The widget takes the measured size and baseline back from the shared result object.
        layoutFinder.measure(layoutWidget, measure)
        layoutWidget.setWidth(measure.measuredWidth)
        layoutWidget.setHeight(measure.measuredHeight)
        layoutWidget.hasBaseline = measure.measuredHasBaseline
        layoutWidget.setBaselineDistance(measure.measuredBaseline)
        // The strategy is reset so a later measurement does not reuse it.
        measure.measureStrategy = 0

        return measure.measuredNeedsSolverPass
    }
// TaskAdapter.kt, first-commit lines 471-550
    fun updateSelection(layout: WidgetContainer) {
        (primary as ArrayList<LayoutWidget>).clear()

        layout.children.forEach { widget ->
            widget as LayoutWidget
            if (
                widget.dimensionBehaviors[0] == SizeBehavior.MATCH_CONSTRAINT ||
                widget.dimensionBehaviors[1] == SizeBehavior.MATCH_CONSTRAINT
            ) (primary as ArrayList<LayoutWidget>).add(widget)
        }

        // Changed membership means the dependency graph must be rebuilt.
        layout.dependencyGraph.needsRebuild = true
    }

    fun applyLayoutBounds(
        layout: WidgetContainer,
        orientation: Int,
        offsetWidth: Int,
        offsetHeight: Int
    ) {
        layout.run {
            val mMinWidth = minWidth
            val mMinHeight = minHeight
            // Minimums are cleared before sizing so the given size is not raised by them, then
            // restored with negatives clamped to 0.
            minWidth = 0
            minHeight = 0
            setWidth(offsetWidth)
            setHeight(offsetHeight)
            minWidth = if (mMinWidth < 0) 0 else mMinWidth
            minHeight = if (mMinHeight < 0) 0 else mMinHeight
        }
        val container = tertiary as WidgetContainer
        container.pass = orientation
        container.layout()
    }

    @Throws(IOException::class)
    override fun getOrientation(): Int {
        val input = (primary as com.bumptech.glide.load.data.i).d
        // Each read rewinds the shared stream, so type, orientation and decoding all start from
        // the first byte.
        input.reset()
        return HeaderParsing.getOrientation(
            tertiary as ArrayList<*>,
            input,
            secondary as BytePool
        )
    }

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val input = (primary as com.bumptech.glide.load.data.i).d
        input.reset()
        return BitmapFactory.decodeStream(input, null, options)
    }

    override fun stopGrowingBuffers() {
        val input = (primary as com.bumptech.glide.load.data.i).d
        synchronized(input) {
            // Caps the mark at the current buffer size so the buffer stops growing; synchronized
            // with other users of the stream.
            input.markLimit = input.buffer.size
        }
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageType {
        val input = (primary as com.bumptech.glide.load.data.i).d
        input.reset()
        return HeaderParsing.getType(
            tertiary as ArrayList<*>,
            input,
            secondary as BytePool
        )
    }

    override fun onResourceReady(resource: Void?) {
        (tertiary as androidx.camera.view.a_2).x = null
    }

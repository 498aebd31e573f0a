package app.sync

/*
 * First-commit lines that were taken out of SvgDecoder with nothing in their place (kind 13 among them, with
 * the members and imports that went with them). No build needs them: they stand here unchanged, in their
 * order, each under the first-commit line range it came from, and stay out of the build (build/excludes.txt,
 * README).
 */
// SvgDecoder.kt, first-commit lines 5-6
import android.graphics.Canvas
import android.graphics.Picture
// SvgDecoder.kt, first-commit lines 9-12
import android.util.Pair
import android.util.Rational
import android.util.Size
import android.view.Choreographer
// SvgDecoder.kt, first-commit lines 14-16
import androidx.camera.core.impl.E0_2
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.x_2
// SvgDecoder.kt, first-commit lines 77-78
import selector.ResolutionPolicy
import selector.SizePolicy
// SvgDecoder.kt, first-commit lines 81-88
import sizes.SizeUtil
import svg.SvgBox
import svg.SvgContainer
import svg.SvgElement
import svg.SvgParser
import svg.SvgRenderer
import svg.SvgRootElement
import svg.SvgUnit
// SvgDecoder.kt, first-commit lines 113-330
    companion object {
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun hmacAlgorithmName(hash: HashType): String {
            return when (hash) {
                HashType.SHA1 -> "HmacSha1"
                HashType.SHA256 -> "HmacSha256"
                HashType.SHA384 -> "HmacSha384"
                HashType.SHA512 -> "HmacSha512"
                else -> throw GeneralSecurityException("No getJavaxHmacName for given hash $hash known")
            }
        }

        @JvmStatic
        fun findElementById(container: SvgContainer, id: String): SvgElement? {
            val element = container as SvgElement
            if (id == element.id) {
                return element
            }

            for (child in container.children()) {
                if (child !is SvgElement) {
                    continue
                }

                if (id == child.id) {
                    return child
                }

                if (child is SvgContainer) {
                    val found: SvgElement? = findElementById(child, id)

                    if (found != null) {
                        return found
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun parse(stream: InputStream): SvgDecoder? {
            // The parser fields are cleared before parsing, so the returned document reflects this
            // stream only.
            val parser = SvgParser()

            parser.document = null
            parser.currentElement = null
            parser.ignoring = false
            parser.inMetadata = false
            parser.metadataTag = null
            parser.metadataText = null
            parser.inStyle = false
            parser.styleText = null

            var input: InputStream = stream

            // mark/reset only work on streams that support them, so others are wrapped in a
            // BufferedInputStream first.
            if (!input.markSupported()) {
                input = BufferedInputStream(input)
            }

            try {
                // The mark must be set before the two reads, so that reset() can hand the magic
                // bytes back to the parser or to the gzip stream.
                input.mark(3)

                // If the stream holds fewer than two bytes, read() returns -1 and the sum cannot
                // match. For example, an empty stream gives -1 + (-1 shl 8) = -257.
                val magic: Int = input.read() + (input.read() shl 8)

                input.reset()

                // 0x8B1F is the gzip header read little-endian
                if (magic == 35615) {
                    input = BufferedInputStream(GZIPInputStream(input))
                }
            }
            catch (ignored: IOException) {}

            try {
                input.mark(4096)

                parser.parse(input)
            }
            finally {
                // The stream is closed even when parsing throws, and this includes the caller's
                // stream.
                try {
                    input.close()
                }
                catch (ignored: IOException) {
                }
            }

            return parser.document
        }

        @JvmStatic
        fun collectAspectRatios(list: ArrayList<Size>): ArrayList<Rational> {
            val ratios: ArrayList<Rational> = ArrayList()

            ratios.add(AspectRatios.RATIO_4_3)
            ratios.add(AspectRatios.RATIO_16_9)

            outer@ for (size: Size in list) {
                val rational = Rational(size.width, size.height)

                if (!ratios.contains(rational)) {
                    for (existing: Rational in ratios) {
                        if (AspectRatios.matches(existing, size)) {
                            continue@outer
                        }
                    }

                    ratios.add(rational)
                }
            }

            return ratios
        }

        @JvmStatic
        fun aspectRatioForId(ratioId: Int, landscape: Boolean): Rational? {
            return if (ratioId != -1) {
                if (ratioId != 0) {
                    if (ratioId != 1) {
                        CameraLogger.logError("SupportedOutputSizesCollector")

                        null
                    }
                    else if (landscape) {
                        AspectRatios.RATIO_16_9
                    }
                    else {
                        AspectRatios.RATIO_9_16
                    }
                }
                else if (landscape) {
                    AspectRatios.RATIO_4_3
                }
                else {
                    AspectRatios.RATIO_3_4
                }
            }
            else {
                null
            }
        }

        @JvmStatic
        fun groupSizesByAspectRatio(list: ArrayList<Size>): HashMap<Rational, MutableList<Size>> {
            val grouped: HashMap<Rational, MutableList<Size>> = HashMap()

            for (rational: Rational in collectAspectRatios(list)) {
                grouped.put(rational, ArrayList<Size>())
            }

            for (size: Size in list) {
                for (rational: Rational in grouped.keys) {
                    if (AspectRatios.matches(rational, size)) {
                        grouped.get(rational)!!.add(size)
                    }
                }
            }

            return grouped
        }

        /** Moves the sizes below [size] from the end of the list, reverses the rest and appends them again if [keepSmaller]. */
        @JvmStatic
        fun keepSizesAtLeast(list: MutableList<Size>, size: Size, keepSmaller: Boolean) {
            val smaller: ArrayList<Size> = ArrayList()

            for (index: Int in list.size - 1 downTo 0) {
                val candidate: Size = list.get(index)

                if (candidate.width >= size.width && candidate.height >= size.height) {
                    break
                }

                smaller.add(0, candidate)
            }

            // removeAll drops every equal size, including duplicates placed before the scanned
            // tail.
            list.removeAll(smaller)
            Collections.reverse(list)

            if (keepSmaller) {
                list.addAll(smaller)
            }
        }

        /** Moves the sizes above [size] from the start of the list and appends them again if [keepLarger]. */
        @JvmStatic
        fun keepSizesAtMost(list: MutableList<Size>, size: Size, keepLarger: Boolean) {
            val larger: ArrayList<Size> = ArrayList()

            for (index: Int in 0 until list.size) {
                val candidate: Size = list.get(index)

                if (candidate.width <= size.width && candidate.height <= size.height) {
                    break
                }

                larger.add(0, candidate)
            }

            list.removeAll(larger)

            if (keepLarger) {
                list.addAll(larger)
            }
        }
    }
// SvgDecoder.kt, first-commit lines 365-430
    }

    /**
     * Kind 13: first holds the pending chars, one byte each. second holds the decoded text and
     * stays null until the first flush. third holds the current charset, starting as ISO-8859-1.
     */
    constructor() {
        this.kind = 13
        this.third = StandardCharsets.ISO_8859_1
        this.first = StringBuilder()
    }

    constructor(capacity: Int) {
        this.kind = 13
        this.third = StandardCharsets.ISO_8859_1
        this.first = StringBuilder(capacity)
    }

    /**
     * The arrays are copied, so later changes to the caller's arrays do not reach this instance.
     */
    constructor(hash: HashType, keyBytes: ByteArray, otherBytes: ByteArray) {
        this.kind = 0

        this.first = hash
        this.second = Arrays.copyOf(keyBytes, keyBytes.size)
        this.third = Arrays.copyOf(otherBytes, otherBytes.size)
    }

    /**
     * The ratio comes from the given resolution, else from the largest JPEG size, else it is null.
     * For example, 4032x3024 gives 4:3.
     */
    constructor(cameraInfo: x_2, resolution: Size?) {
        this.kind = 1

        this.first = cameraInfo

        cameraInfo.a()
        cameraInfo.e()

        val ratio: Rational?

        if (resolution != null) {
            ratio = Rational(resolution.width, resolution.height)
        }
        else {
            // 256 is ImageFormat.JPEG
            val sizes: List<Size> = cameraInfo.j(256)

            if (sizes.isEmpty()) {
                ratio = null
            }
            else {
                val largest: Size = Collections.max(sizes, AreaComparator(false))
                ratio = Rational(largest.width, largest.height)
            }
        }

        this.second = ratio
        this.third = TargetResolutionHelper(cameraInfo, ratio)
    }

    constructor(scheduler: FrameScheduler) {
        this.kind = 7
        this.kind = 7
// SvgDecoder.kt, first-commit lines 433-454
        // Choreographer.getInstance() belongs to the calling thread, which must have a Looper.
        this.second = Choreographer.getInstance()
        this.third = FrameCallbacks(this, 1)
    }

    /**
     * primitiveClass is not stored.
     */
    constructor(primitives: ConcurrentHashMap<*, *>, primary: PrimitiveEntry, annotations: KeyAnnotations, primitiveClass: Class<*>) {
        this.kind = 8

        this.first = primitives
        this.second = primary
        this.third = annotations
    }

    /**
     * A TimeoutTask for this instance runs after 2000 ms. Its handle is kept in first, and the
     * flag in second starts as false.
     */
    constructor(handler: MultiTaskHandler) {
        this.kind = 14
// SvgDecoder.kt, first-commit lines 460-532
        this.first = (handler.executor as TaskExecutor).scheduler.schedule(TimeoutTask(this, 0), 2000L, TimeUnit.MILLISECONDS)
    }

    /** Appends only the low byte of [value]. */
    fun append(value: Char) {
        (this.first as StringBuilder).append((value.code and 0xff).toChar())
    }

    @Throws(FormatError::class)
    fun appendEci(value: Int) {
        // Bytes gathered so far must be decoded with the old charset before it changes. An unknown
        // ECI value throws FormatError after this flush, and the charset stays as it was.
        flushBytes()

        val characterSetECIByValue: EciCharset = EciCharset.getCharacterSetECIByValue(value)
            ?: throw FormatError.instance()

        this.third = characterSetECIByValue.getCharset()
    }

    @Throws(GeneralSecurityException::class)
    fun build(): HmacSecretKey {
        val parameters: HmacKeyParameters? = this.first as HmacKeyParameters?

        if (parameters != null) {
            val keyBytes: SecretKeyBytes? = this.second as SecretKeyBytes?

            if (keyBytes != null) {
                val length: Int = (keyBytes.bytes as ImmutableBytes).data.size

                // The key length must equal the length the parameters declare. For example, 16
                // bytes against keySizeBytes 32 is rejected.
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }

                val noPrefix: HmacVariant = HmacVariant.NO_PREFIX
                val variant: HmacVariant = parameters.variant

                // The ID in third must be present exactly when the variant is not NO_PREFIX.
                // Either mismatch is rejected before any prefix is built.
                if (variant != noPrefix && (this.third as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }

                if (variant == noPrefix && (this.third as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }

                val outputPrefix: ImmutableBytes

                if (variant == noPrefix) {
                    outputPrefix = ImmutableBytes.copyFrom(ByteArray(0))
                }
                else if (variant != HmacVariant.LEGACY && variant != HmacVariant.CRUNCHY) {
                    if (variant != HmacVariant.TINK) {
                        throw IllegalStateException("Unknown HmacParameters.Variant: " + (this.first as HmacKeyParameters).variant)
                    }

                    // The TINK prefix is the byte 0x01 followed by the ID in big-endian order,
                    // which is ByteBuffer's default. For example, ID 0x12345678 gives 01 12 34 56
                    // 78. LEGACY and CRUNCHY use the same layout with a leading 0x00.
                    outputPrefix = ImmutableBytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(this.third as Int).array())
                }
                else {
                    outputPrefix = ImmutableBytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(this.third as Int).array())
                }

                return HmacSecretKey(this.first as HmacKeyParameters, outputPrefix)
            }
        }

        throw GeneralSecurityException("Cannot build without parameters and/or key material")
// SvgDecoder.kt, first-commit lines 555-596
    /** Decodes the pending Latin-1 bytes with the current charset and moves them to the result. */
    fun flushBytes() {
        val charset: Charset = this.third as Charset
        val latin1: Charset = StandardCharsets.ISO_8859_1

        // With Latin-1 the pending chars already are the decoded text, so they are moved across
        // without re-decoding. The first flush adopts the builder itself rather than copying it.
        if (charset == latin1) {
            if ((this.first as StringBuilder).length > 0) {
                val result: StringBuilder? = this.second as StringBuilder?

                if (result == null) {
                    this.second = this.first as StringBuilder
                    this.first = StringBuilder()

                    return
                }

                result.append(this.first as StringBuilder)
                this.first = StringBuilder()

                return
            }
        }
        else if ((this.first as StringBuilder).length > 0) {
            // Each pending char holds one byte, so encoding with Latin-1 gives the raw bytes back
            // unchanged. For example, chars 0xC3 0xA9 decoded as UTF-8 give "é".
            val bytes: ByteArray = (this.first as StringBuilder).toString().toByteArray(latin1)

            this.first = StringBuilder()

            val result: StringBuilder? = this.second as StringBuilder?

            if (result == null) {
                this.second = StringBuilder(String(bytes, this.third as Charset))

                return
            }

            result.append(String(bytes, this.third as Charset))
        }
    }
// SvgDecoder.kt, first-commit lines 602-614
    /**
     * Never returns null. A missing prefix gives the shared immutable empty list, which must not
     * be modified.
     */
    fun entriesWithPrefix(prefix: ByteArray): List<*> {
        val entries: List<*>? = (this.first as ConcurrentHashMap<*, *>).get(PrefixKey(prefix)) as List<*>?

        if (entries != null) {
            return entries
        }

        return Collections.EMPTY_LIST
    }
// SvgDecoder.kt, first-commit lines 662-929
    @Suppress("UNCHECKED_CAST")
    fun supportedOutputSizes(config: E0_2): ArrayList<Size> {
        val outputConfig: T_2 = config as T_2

        val customOrdered: List<Size>? = outputConfig.j(T_2.G, null) as List<Size>?

        val customList: ArrayList<Size>? = if (customOrdered != null) ArrayList(customOrdered) else null

        // A non-null customOrdered list is returned as a copy, without any filtering or
        // reordering.
        if (customList != null) {
            return customList
        }

        val policy: ResolutionPolicy? = outputConfig.j(T_2.F, null) as ResolutionPolicy?

        val supportedPairs: List<Pair<Int, Array<Size>>>? = outputConfig.j(T_2.E, null) as List<Pair<Int, Array<Size>>>?
        val format: Int = config.o()

        var formatSizes: Array<Size>? = null

        if (supportedPairs != null) {
            for (pair in supportedPairs) {
                // The first pair whose format matches wins. Without one, the camera's own sizes
                // for the format are used.
                if ((pair.first as Int) == format) {
                    formatSizes = pair.second
                    break
                }
            }
        }

        val formatList: List<Size>? = if (formatSizes == null) null else Arrays.asList(*formatSizes)

        val candidates: List<Size> = formatList ?: (this.first as x_2).j(format)

        val sorted: ArrayList<Size> = ArrayList(candidates)

        Collections.sort(sorted, AreaComparator(true))

        if (sorted.isEmpty()) {
            CameraLogger.logWarning("SupportedOutputSizesCollector")
        }

        if (policy == null) {
            val helper: TargetResolutionHelper = this.third as TargetResolutionHelper

            if (sorted.isEmpty()) {
                return sorted
            }

            val sortedCopy: ArrayList<Size> = ArrayList(sorted)

            Collections.sort(sortedCopy, AreaComparator(true))

            val filtered: ArrayList<Size> = ArrayList()
            val imageConfig: T_2 = config as T_2
            var maxSize: Size? = imageConfig.j(T_2.D, null) as Size?
            val largest: Size = sortedCopy.get(0)

            // maxSize is capped to the largest available size by area. For example, a max of
            // 8000x6000 with a largest size of 4000x3000 becomes 4000x3000. Widths and heights are
            // not compared separately.
            if (maxSize != null) {
                if (SizeUtil.area(largest) < maxSize.height * maxSize.width) {
                    maxSize = largest
                }
            }
            else {
                maxSize = largest
            }

            var targetSize: Size? = helper.targetResolution(imageConfig)
            var minSize: Size = SizeUtil.DEFAULT_MIN_SIZE
            val minArea: Int = SizeUtil.area(minSize)

            // When even the largest size is below the default minimum area, no minimum applies.
            // When the target is smaller than that area, the target becomes the minimum.
            if (SizeUtil.area(maxSize) < minArea) {
                minSize = SizeUtil.ZERO_SIZE
            }
            else if (targetSize != null && targetSize.height * targetSize.width < minArea) {
                minSize = targetSize
            }

            // Filtering is by area only, with both ends inclusive. Duplicate sizes are kept once.
            for (size: Size in sortedCopy) {
                if (SizeUtil.area(size) <= maxSize.height * maxSize.width) {
                    if (size.height * size.width >= SizeUtil.area(minSize) && !filtered.contains(size)) {
                        filtered.add(size)
                    }
                }
            }

            if (filtered.isEmpty()) {
                throw IllegalArgumentException(
                    "All supported output sizes are filtered out according to current resolution selection settings. \nminSize = " +
                    minSize + "\nmaxSize = " + maxSize + "\ninitial size list: " + sortedCopy
                )
            }

            val aspectOption = T_2.v
            val targetRatio: Rational?

            if (imageConfig.a(aspectOption)) {
                targetRatio = aspectRatioForId(imageConfig.e(aspectOption) as Int, helper.isSensorLandscape)
            }
            else {
                val resolution: Size? = helper.targetResolution(imageConfig)

                if (resolution != null) {
                    var match: Rational? = null

                    for (ratio: Rational in collectAspectRatios(filtered)) {
                        if (AspectRatios.matches(ratio, resolution)) {
                            match = ratio
                            break
                        }
                    }

                    targetRatio = match ?: Rational(resolution.width, resolution.height)
                }
                else {
                    targetRatio = null
                }
            }

            // This fallback size is read only after the minimum and the ratio are fixed, so it
            // affects only the ordering.
            if (targetSize == null) {
                targetSize = imageConfig.j(T_2.C, null) as Size?
            }

            val result: ArrayList<Size> = ArrayList()

            HashMap<Rational, List<Size>>()

            // Without a ratio and without a target, the filtered sizes are returned in their
            // sorted order.
            if (targetRatio == null) {
                result.addAll(filtered)

                if (targetSize != null) {
                    keepSizesAtLeast(result, targetSize, true)

                    return result
                }
            }
            else {
                val grouped: HashMap<Rational, MutableList<Size>> = groupSizesByAspectRatio(filtered)

                if (targetSize != null) {
                    for (ratio: Rational in grouped.keys) {
                        keepSizesAtLeast(grouped.get(ratio)!!, targetSize, true)
                    }
                }

                val ratios: ArrayList<Rational> = ArrayList(grouped.keys)

                Collections.sort(ratios, RatioDistanceComparator(targetRatio, helper.fullFovRatio))

                // Groups are flattened in ratio order. A size already added from an earlier group
                // keeps its first position.
                for (ratio: Rational in ratios) {
                    for (size: Size in grouped.get(ratio)!!) {
                        if (!result.contains(size)) {
                            result.add(size)
                        }
                    }
                }
            }

            return result
        }

        val maxSize: Size? = (config as T_2).j(T_2.D, null) as Size?

        outputConfig.u()

        if (!(config.j(E0_2.S, false) as Boolean)) {
            config.o()
        }

        val resolutionPolicy: ResolutionPolicy = outputConfig.e(T_2.F) as ResolutionPolicy
        val grouped: HashMap<Rational, MutableList<Size>> = groupSizesByAspectRatio(sorted)
        val sensorRatio: Rational? = this.second as Rational?
        val landscape: Boolean = sensorRatio == null || sensorRatio.numerator >= sensorRatio.denominator

        val preferredRatio: Rational? = aspectRatioForId(0, landscape)
        val ratios: ArrayList<Rational> = ArrayList(grouped.keys)

        Collections.sort(ratios, RatioDistanceComparator(preferredRatio, sensorRatio))

        // LinkedHashMap keeps the ratio order from the sort for the final flattening.
        val ordered: LinkedHashMap<Rational, MutableList<Size>> = LinkedHashMap()

        for (ratio: Rational in ratios) {
            ordered.put(ratio, grouped.get(ratio)!!)
        }

        if (maxSize != null) {
            val maxArea: Int = maxSize.height * maxSize.width

            // The area cap is inclusive and applied to each group in place, so a group can end up
            // empty.
            for (ratio: Rational in ordered.keys) {
                val sizes: MutableList<Size> = ordered.get(ratio)!!
                val kept: ArrayList<Size> = ArrayList()

                for (size: Size in sizes) {
                    if (SizeUtil.area(size) <= maxArea) {
                        kept.add(size)
                    }
                }

                sizes.clear()
                sizes.addAll(kept)
            }
        }

        val sizePolicy: SizePolicy? = resolutionPolicy.sizePolicy

        if (sizePolicy != null) {
            for (ratio: Rational in ordered.keys) {
                val sizes: MutableList<Size> = ordered.get(ratio)!!

                // Empty groups are left unchanged, and so is HIGHEST_AVAILABLE.
                if (sizes.isEmpty() || sizePolicy == SizePolicy.HIGHEST_AVAILABLE) {
                    continue
                }

                val rule: Int = sizePolicy.fallbackRule
                val bound: Size = sizePolicy.boundSize

                // 1 and 2 favour sizes at least the bound, and 3 and 4 sizes at most the bound.
                // The odd rules keep the rest at the end. Any other rule leaves the group as it
                // is.
                when (rule) {
                    0 -> {
                        // Keeps only the exact bound size, if present
                        val contains: Boolean = sizes.contains(bound)

                        sizes.clear()

                        if (contains) {
                            sizes.add(bound)
                        }
                    }
                    1 -> keepSizesAtLeast(sizes, bound, true)
                    2 -> keepSizesAtLeast(sizes, bound, false)
                    3 -> keepSizesAtMost(sizes, bound, true)
                    4 -> keepSizesAtMost(sizes, bound, false)
                }
            }
        }

        val result: ArrayList<Size> = ArrayList()

        for (sizes: MutableList<Size> in ordered.values) {
            for (size: Size in sizes) {
                if (!result.contains(size)) {
                    result.add(size)
                }
            }
        }

        return result
    }
// SvgDecoder.kt, first-commit lines 1130-1259
    fun hasAnnotations(): Boolean {
        return !(this.third as KeyAnnotations).entries.isEmpty()
    }

    override fun toString(): String {
        when (kind) {
            13 -> {
                // The pending bytes are flushed first, so the text includes them. If nothing was
                // ever appended, the result is "".
                flushBytes()
                val result = this.second as StringBuilder?
                return if (result == null) "" else result.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Precedence: width and height both absolute; then width with the viewBox; then height with
     * the viewBox; then 512x512. Example: width 100 with viewBox 0 0 300 150 gives height
     * 100*150/300 = 50. Values are rounded up, so 100.2 becomes 101.
     */
    fun renderToPicture(): Picture {
        val root: SvgRootElement = this.first as SvgRootElement
        val viewBox: SvgBox? = root.viewBox
        val width = root.width

        if (width != null) {
            val percent: SvgUnit = SvgUnit.percent

            if (width.unit != percent) {
                val height = root.height

                if (height != null && height.unit != percent) {
                    val pictureWidth: Float = width.floatValue()
                    val pictureHeight: Float = (this.first as SvgRootElement).height!!.floatValue()

                    return renderToPicture(Math.ceil(pictureWidth.toDouble()).toInt(), Math.ceil(pictureHeight.toDouble()).toInt())
                }
            }
        }

        if (width != null && viewBox != null) {
            val pictureWidth: Float = width.floatValue()
            val pictureHeight: Float = viewBox.height * pictureWidth / viewBox.width

            return renderToPicture(Math.ceil(pictureWidth.toDouble()).toInt(), Math.ceil(pictureHeight.toDouble()).toInt())
        }

        val height = root.height

        if (height != null && viewBox != null) {
            val pictureHeight: Float = height.floatValue()

            return renderToPicture(
                Math.ceil((viewBox.width * pictureHeight / viewBox.height).toDouble()).toInt(),
                Math.ceil(pictureHeight.toDouble()).toInt()
            )
        }

        return renderToPicture(512, 512)
    }

    fun renderToPicture(width: Int, height: Int): Picture {
        val picture = Picture()
        // The viewport matches the picture bounds at the origin. endRecording must run before the
        // Picture is drawn.
        val canvas: Canvas = picture.beginRecording(width, height)

        val settings = RenderSettings(0.toByte(), 17)
        settings.viewPort = SvgBox(0.0f, 0.0f, width.toFloat(), height.toFloat())

        SvgRenderer(canvas).render(this, settings)
        picture.endRecording()

        return picture
    }

    /** Resolves a "#id" reference, with optional quotes, to an element; results below the root are cached. */
    @Suppress("UNCHECKED_CAST")
    fun resolveReference(value: String?): SvgElement? {
        var reference: String? = value

        if (reference != null) {
            if (reference.startsWith("\"") && reference.endsWith("\"")) {
                reference = reference.substring(1, reference.length - 1).replace("\\\"", "\"")
            }
            else if (reference.startsWith("'") && reference.endsWith("'")) {
                reference = reference.substring(1, reference.length - 1).replace("\\'", "'")
            }

            // A backslash-newline is removed as a line continuation, and "\A" becomes a newline.
            val cleaned: String = reference.replace("\\\n", "").replace("\\A", "\n")

            // A lone "#" fails the length check and resolves to null. For example, "'#grad1'"
            // becomes "#grad1" and looks up id grad1.
            if (cleaned.length > 1 && cleaned.startsWith("#")) {
                val id: String = cleaned.substring(1)
                val element: SvgElement?

                if (id.length != 0) {
                    // The root is matched before the cache, so it is never cached.
                    if (id == (this.first as SvgRootElement).id) {
                        element = this.first as SvgRootElement
                    }
                    else {
                        val cache: HashMap<String, SvgElement?> = this.third as HashMap<String, SvgElement?>

                        // Misses are cached as null, so an unknown id is searched only once.
                        // Entries are never removed, so an element added later under a cached id
                        // is not found.
                        if (cache.containsKey(id)) {
                            element = cache.get(id)
                        }
                        else {
                            element = findElementById(this.first as SvgRootElement, id)
                            cache.put(id, element)
                        }
                    }
                }
                else {
                    element = null
                }

                return element
            }
        }

        return null
    }

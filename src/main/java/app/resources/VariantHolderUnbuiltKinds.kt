/*
 * A holder whose behavior depends on an integer kind chosen at construction: each constructor sets
 * type and fills the shared value, extra and count fields, and each method casts those fields to
 * the shapes its kind stores, so calling a method on the wrong kind fails with a
 * ClassCastException. Kind 11 keeps a list of contiguous chunks, with count as the running total
 * and extra caching the last chunk found. Kind 13 keeps a synchronized map of lifecycle holders
 * that the activity-result and instance-state methods walk. Other methods pack records into
 * LongArray triples, grow key/value arrays, tint an ImageView, build a path string for kind 10,
 * encode a screen holder to bytes, and parse a gradient or selector color resource into a kind-8
 * holder.
 */
package app.resources

/*
 * First-commit lines that were taken out of VariantHolder with nothing in their place (kinds 15, 11 and 13
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// VariantHolder.kt, first-commit line 6
import android.content.Intent
// VariantHolder.kt, first-commit lines 8-22
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Xml
import android.view.MotionEvent
// VariantHolder.kt, first-commit line 24
import android.widget.ImageView
// VariantHolder.kt, first-commit lines 26-30
import app.actions.Action
import app.attrs.AttrIds
import app.callbacks.ActionCallback
import app.callbacks.VisibilityCallback
import app.checks.Logger
// VariantHolder.kt, first-commit lines 33-57
import app.crypto.KeySchemeGcm
import app.crypto.KeySchemeSiv
import app.databinding.FragmentGroupReorderBinding
import app.geometry.BoundsMasks
import app.gms.ErrorDetail
import app.gms.FeatureInfo
import app.gms.PlayServicesInfo
import app.handlers.LambdaFunction
import app.host.ScreenHost
import app.intervals.Chunk
import app.intervals.ChunkSearch
import app.intervals.KeyCollector
import app.items.ChunkItem
import app.json.Sentinel
import app.jsonlog.Collector
import app.jsonlog.Encoder
import app.keys.MasterKeyBuilder
import app.lazylayout.ChunkContent
import app.lifecycle.CleanupRunnable
import app.lifecycle.LifecycleHolder
import app.lifecycle.Pending
import app.feature.LooperHandler
import app.maps.IndexMap
import app.maps.IndexMaps
import app.maps.SmallMap
// VariantHolder.kt, first-commit lines 60-78
import app.screens.ScreenHolder
import app.security.AttributeHolder
import app.serial.PathKind
import app.serial.PathSegment
import app.styles.StyleIds
import app.paywall.DrawableLoader
import app.support.EncoderSettings
import app.support.FallbackEncoder
import app.support.LogEnvelope
import app.support.Registry
import app.paywall.ScreenConfig
import app.targets.Target
import app.tasks.DispatchRunnable
import app.theming.ColorStateListInflater
import app.theming.TypedArrayHolder
import app.throttle.Throttle
import app.tint.DrawableCompatHelper
import app.tint.TintHelper
import app.tint.TintInfo
// VariantHolder.kt, first-commit lines 80-83
import app.vault.session.VaultSession
import app.vectors.ChunkList
import app.views.ViewHelper
import app.visitors.ChunkVisitor
// VariantHolder.kt, first-commit lines 87-90
import java.io.IOException
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
// VariantHolder.kt, first-commit lines 95-97
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
// VariantHolder.kt, first-commit line 99
import org.xmlpull.v1.XmlPullParserException
// VariantHolder.kt, first-commit lines 111-137
    constructor(type: Int) {
        this.type = type
        // Each kind gets its own starting storage: 15 puts a 4-byte buffer in extra, 11 an empty
        // 16-slot ChunkList that addChunk appends to, and 13 a synchronized map of lifecycle
        // holders with count 0. Any other kind gets an 8-slot Object array, which putEntry grows
        // and buildPath reads.
        when (type) {
            15 -> {
                this.extra = ByteBuffer.allocate(4)
            }
            11 -> {
                this.value = ChunkList(arrayOfNulls<Chunk>(16))
            }
            13 -> {
                this.value = Collections.synchronizedMap(SmallMap<String, LifecycleHolder>(0))
                this.count = 0
            }
            else -> {
                this.value = arrayOfNulls<Any>(8)
                this.count = 0
            }
        }
    }
    constructor(type: Int, z: Boolean) {
        // Only the kind is assigned; no storage is created for value, extra or count.
        this.type = type
    }
// VariantHolder.kt, first-commit lines 176-303
    constructor(value: ScreenHolder, count: Int) {
        // Kind 3: extra gets a fresh VaultSession, which encodeToBytes later casts and updates
        // before encoding the ScreenHolder held in value.
        type = 3
        extra = VaultSession()
        this.value = value
        Registry.ensureInitialized()
        this.count = count
    }

    constructor(changes: ArrayList<*>, count: Int, event: MotionEvent) {
        // Kind 9 keeps the change list in extra and the event in value. The emptiness check runs
        // after the fields are assigned, so an empty list still ends construction with
        // IllegalArgumentException.
        type = 9
        extra = changes
        this.count = count
        value = event
        if (changes.isEmpty()) {
            throw IllegalArgumentException("changes cannot be empty")
        }
    }

    constructor(value: ImageView) {
        // Kind 16 wraps an ImageView. extra is not set here, so applyImageTint leaves the drawable
        // untinted until extra holds a TintInfo.
        type = 16
        count = 0
        this.value = value
    }

    constructor(nearestRange: IntRange, content: ChunkContent) {
        // Kind 12 gathers the chunks that overlap nearestRange into an IndexMap, with count
        // holding the range's first index as the offset.
        type = 12
        val chunks = content.chunks
        val first = nearestRange.first
        if (first < 0) {
            Logger.invalidState("negative nearestRange.first")
        }
        val lastIndex = chunks.count - 1
        // The end is clamped to the last chunk index. Example: with range 3..10 and 8 chunks, last
        // becomes min(10, 7) = 7, which gives size 5 and count 3.
        val last = Math.min(nearestRange.last, lastIndex)
        // An empty range (last below first) gets the shared EMPTY map and a zero-length extra, so
        // no search runs.
        if (last < first) {
            this.value = IndexMaps.EMPTY as IndexMap
            extra = arrayOfNulls<Any>(0)
            count = 0
        } else {
            val size = last - first + 1
            extra = arrayOfNulls<Any>(size)
            count = first
            val indexMap = IndexMap(size)
            val collector = KeyCollector(first, last, indexMap, this)
            if (first < 0 || first >= chunks.count) {
                Logger.indexOutOfBounds("Index $first, size ${chunks.count}")
            }
            if (last < 0 || last >= chunks.count) {
                Logger.indexOutOfBounds("Index $last, size ${chunks.count}")
            }
            if (last < first) {
                Logger.invalidArgument("toIndex ($last) should be not smaller than fromIndex ($first)")
            }
            val chunkList = chunks.value as ChunkList
            // The walk starts at the chunk index that ChunkSearch.find returns for first. It then
            // hands each chunk to the collector and moves start forward by that chunk's size, so
            // the loop stops once the next chunk would begin past last.
            var index = ChunkSearch.find(first, chunkList)
            var start = (chunkList.items[index] as Chunk).start
            // Visit every chunk that overlaps the range
            while (start <= last) {
                val chunk = chunkList.items[index] as Chunk
                collector.invoke(chunk)
                start += chunk.size
                index++
            }
            // value is assigned only after the walk, so the collector fills indexMap before the
            // holder exposes it.
            this.value = indexMap
        }
    }

    constructor(extra: Action, value: Target, count: Int) {
        // Kind 4 keeps the Action in extra, the Target in value, and the caller's count.
        type = 4
        this.extra = extra
        this.value = value
        this.count = count
    }

    constructor(value: NodeOwner) {
        type = 17
        this.value = value
    }

    constructor(value: ScreenHost) {
        type = 14
        // Kind 14 keeps a Throttle in extra that runs a DispatchRunnable on this holder with code
        // 21. value holds the ScreenHost.
        extra = Throttle.create(150, DispatchRunnable(this, 21))
        this.value = value
    }

    fun addChunk(i: Int, obj: ChunkItem?) {
        // A negative size is reported to Logger. A size of 0 is skipped, so the list never gains
        // an empty chunk.
        if (i < 0) {
            Logger.invalidArgument("size should be >=0")
        }
        if (i != 0) {
            // The chunk is built from the running total in count and the size i, and count then
            // grows by i. Example: adding sizes 4 and then 6 builds chunks from (0, 4) and (4, 6)
            // and leaves count at 10.
            val chunk = Chunk(count, i, obj)
            count += i
            (value as ChunkList).add(chunk)
        }
    }

    fun applyImageTint() {
        // The drawable is fixed before tinting. The tint uses the view's current drawable state,
        // so a stateful tint list picks the color for that state. setImageResource calls this
        // after each new image.
        val imageView = value as ImageView
        val imageDrawable = imageView.drawable
        imageDrawable?.let { DrawableCompatHelper.fixDrawable(it) }

        // Only if there IS image tint, colorize it
        imageDrawable?.let {
            val tintInfo = extra as TintInfo?
            tintInfo?.apply {
                TintHelper.tintDrawable(it, tintInfo, imageView.drawableState)
            }
        }


    }
// VariantHolder.kt, first-commit lines 390-411
    fun getChunk(i: Int): Chunk {
        // count is the total item count that addChunk accumulated, so i must fall within 0 until
        // count.
        if (i < 0 || i >= this.count) {
            Logger.indexOutOfBounds("Index $i, size ${this.count}")
        }
        // extra caches the chunk last returned. Example: a cached chunk with start 4 and size 6
        // answers any i from 4 to 9 without a search, while i = 10 falls through to ChunkSearch.
        val chunk2 = extra as Chunk?
        if (chunk2 != null) {
            val i2 = chunk2.start
            val i3 = chunk2.size
            if (i < i2 + i3 && i2 <= i) {
                return chunk2
            }
        }
        val chunkList = value as ChunkList
        val d = ChunkSearch.find(i, chunkList)
        val chunk = chunkList.items[d] as Chunk
        // The chunk that was found replaces the cache, so repeated lookups in the same chunk skip
        // the search.
        extra = chunk
        return chunk
    }
// VariantHolder.kt, first-commit lines 431-696
    fun buildPath(): String {
        // Kind 10 renders its slots as a path that starts with "$". value holds the slot objects,
        // and extra is an IntArray with one index per slot. toString returns this text for kind
        // 10.
        val stringBuilder = StringBuilder("$")
        for (i3 in 0..this.count) {
            val obj: Any? = (value as Array<*>)[i3]
            if (obj is PathSegment) {
                // A LIST segment appends [index] unless its index is -1. Any other segment appends
                // "." and elementName(index) when the index is 0 or more. Example: a list slot
                // with index 2 gives "$[2]".
                if (obj.kind == PathKind.LIST) {
                    if ((extra as IntArray)[i3] != -1) {
                        stringBuilder.append("[");
                        stringBuilder.append((extra as IntArray)[i3]);
                        stringBuilder.append("]");
                    }
                } else {
                    val r3: Int = (extra as IntArray)[i3];
                    if (r3 >= 0) {
                        stringBuilder.append(".");
                        stringBuilder.append(obj.elementName(r3));
                    }
                }
            }  else if (obj !== Sentinel.MARKER) {
                stringBuilder.append("['");
                stringBuilder.append(obj);
                stringBuilder.append("']");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Each record takes three consecutive longs in value. count moves forward by 3 before the
     * write, and the new record starts at the old count, r1.
     */
    fun recordEntry(i: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int = -1,z:Boolean,z2:Boolean,z3:Boolean,i7: Int = -1):Unit {
        var i7 = i7;
        val jArr: LongArray = value as LongArray;
        val r1: Int = this.count;
        val r3: Int = r1 + 3;
        this.count = r3;
        val length: Int = jArr.size
        // Growth happens once the array length is no more than the new count, to the larger of
        // double the length and the needed count. extra grows to the same length because
        // shiftOffsets uses it as its stack. Example: length 6 with count 3 needs 6, so the array
        // grows to 12.
        if (length <= r3) {
            val length2: Int = Math.max(length * 2, r3)
            val copyOf = Arrays.copyOf(jArr, length2)
            this.value = copyOf;

            this.extra = Arrays.copyOf(extra as LongArray, length2);
        }
        val longArr: LongArray = this.value as LongArray
        // The first two longs each pack two ints, high half first. The low int is masked so a
        // negative value cannot fill the high half. Example: i2 = 1 and i3 = 2 pack to
        // 0x0000000100000002.
        longArr[r1] = (i2.toLong() shl 32) or (i3.toLong() and 0xffffffffL)
        longArr[r1 + 1] = (i4.toLong() shl 32) or (i5.toLong() and 0xffffffffL)
        // Third long layout: bit 63 is z3, bit 62 is z2, bit 61 is z, and bit 60 is always set.
        // Bits 50 to 59 hold a distance, which is written as 0 here and filled in later.
        val r6: Long =
            ((if (z3) 1L else 0L) shl 63) or ((if (z2) 1L else 0L) shl 62) or ((if (z) 1L else 0L) shl 61) or (1.toLong() shl 60) or (Math.min(
                0,
                1023
            ).toLong() shl 50)
        // i6 is cut to 25 bits and stored in bits 25 to 49, with i in bits 0 to 24. The default -1
        // becomes the all-ones 25-bit value.
        val r0: Int = i6 and 33554431
        longArr[r1 + 2] = r6 or (r0.toLong() shl 25) or ((i and 33554431).toLong())
        // The backward search runs only for a non-negative i6. It starts at the record just before
        // this one unless the caller passes a start index in i7.
        if (i6 >= 0) {
            if (i7 == -1) {
                i7 = r1 - 3
            }
            // Walk back to the entry with the same id and store the distance to it
            while (i7 >= 0) {
                // An earlier record matches when its low 25 bits equal this record's i6 field.
                // That record's distance bits are cleared, then set to the gap in records, capped
                // at 1023. The first match ends the call. Example: a match at 0 and a new record
                // at 9 store (9 - 0) / 3 = 3.
                val j2: Long = longArr[i7 + 2]
                if ((j2.toInt() and 33554431) == r0) {
                    longArr[i7 + 2] = (j2 and BoundsMasks.DISTANCE_CLEAR_MASK.toLong()) or ((Math.min(
                        (r1 - i7) / 3,
                        1023
                    ).toLong() shl 50))
                    return
                }
                i7 -= 3
            }

        }
    }




    /**
     * True only when value holds no Shader and extra holds a stateful ColorStateList. The holders
     * made by parseComplexColor carry either a gradient shader or a selector list.
     */
    fun hasStatefulTint(): Boolean {
        if ((value as Shader?) == null) {
            val colorList = extra as ColorStateList?
            return colorList != null && colorList.isStateful
        }
        return false
    }


    fun loadAttributes(attributeSet: AttributeSet?, i2:Int) {

            // The image view's styled attributes are read with i2 as the default style, and the
            // attribute data is saved on the view before any of it is used.
            val imageView = value as ImageView
            val context = imageView.context
            val styleable = StyleIds.imageView
            val obtainStyledAttributesAndAppearance =
                AttributeHolder.obtainStyledAttributes(context, attributeSet, styleable, i2)
            ViewHelper.saveAttributeData(imageView, imageView.context, styleable, attributeSet, obtainStyledAttributesAndAppearance.wrapped as TypedArray, i2)
            try {
                var obj: Drawable? = imageView.drawable
                val typedArray = obtainStyledAttributesAndAppearance.wrapped as TypedArray
                // A resource at index 1 is loaded only when the view has no drawable yet, so a
                // drawable that is already set is kept.
                if (obj == null) {
                    val resourceId: Int = typedArray.getResourceId(1, -1)
                    if (resourceId != -1) {
                        obj = DrawableLoader.getDrawable(imageView.context, resourceId)
                        if (obj != null) {
                            imageView.setImageDrawable(obj)
                        }
                    }
                }
                if (obj != null) {
                    DrawableCompatHelper.fixDrawable(obj)
                }
                // The tint list at index 2 and the tint mode at index 3 are applied only when
                // present. parseTintMode gets -1 as the missing value and null as the fallback.
                if (typedArray.hasValue(2)) {
                    imageView.imageTintList =
                        obtainStyledAttributesAndAppearance.getColorStateList(2)
                }
                if (typedArray.hasValue(3)) {
                    imageView.imageTintMode = DrawableCompatHelper.parseTintMode(
                        typedArray.getInt(3, -1), null
                    )
                }
            } finally {
                // Recycling in finally releases the typed array even when loading or tinting
                // throws.
                obtainStyledAttributesAndAppearance.recycle()
            }


    }
    fun setImageResource(i: Int) {
        val imageView = value as ImageView
        // Resource id 0 clears the image. A lookup that returns null clears it as well, through
        // setImageDrawable(null).
        if (i != 0) {
            val d = DrawableLoader.getDrawable(imageView.context, i)
            d?.let { DrawableCompatHelper.fixDrawable(it) }
            imageView.setImageDrawable(d)
        } else {
            imageView.setImageDrawable(null)
        }

        // A freshly loaded drawable carries no tint, so the tint is applied again after every
        // change.
        applyImageTint()

    }
    fun shiftOffsets(i: Int, i2: Int, j: Long) {
        // Records are laid out as in recordEntry. j is the first stack item, packed like a third
        // long: an id in bits 0 to 24, a start record index in bits 25 to 49, and a distance in
        // bits 50 to 59.
        val arr: LongArray = value as LongArray
        val iArr: LongArray = extra as LongArray
        iArr[0] = j
        var i3 = 1
        // Depth-first walk over the entries below the given one, using extra as the stack
        while (i3 > 0) {
            i3--
            val j2 = iArr[i3]
            val i5 = j2.toInt() and 33554431
            var i6 = (j2 shr 25).toInt() and 33554431
            val i7 = (j2 shr 50).toInt() and 1023
            // A distance of 1023 means scan to count. Otherwise the scan ends three longs per step
            // past the start. Example: start 3 and distance 2 scan the records at 3 and 6,
            // stopping before 9.
            val end = if (i7 == 1023) this.count else i7 * 3 + i6

            if (i6 < 0) {
                break
            }
            while (i6 < arr.size - 2 && i6 < end) {
                val flagsIndex = i6 + 2
                val j3 = arr[flagsIndex]
                // A child is a record whose i6 field, in bits 25 to 49, equals the popped id.
                if ((j3 shr 25).toInt() and 33554431 == i5) {
                    val j4 = arr[i6]
                    val i8 = i6 + 1
                    val j5 = arr[i8]
                    // The first argument is added to the high int and the second to the low int of
                    // both packed longs. Example: (2, 3) with i = 5 and i2 = 10 becomes (7, 13).
                    arr[i6] = ((j4.toInt() + i2).toLong() and 0xffffffffL) or ((i + (j4 shr 32).toInt()).toLong() shl 32)
                    arr[i8] = ((j5.toInt() + i2).toLong() and 0xffffffffL) or ((i + (j5 shr 32).toInt()).toLong() shl 32)
                    // Bit 63 is ORed into bit 60. The operation only sets that bit and never
                    // clears it.
                    arr[flagsIndex] = (((j3 shr 63) and 1L) shl 60) or j3
                    // A child with a nonzero distance is pushed with its own id and a start index
                    // just past itself, so its own children are shifted on a later pop.
                    if ((j3 shr 50).toInt() and 1023 > 0) {
                        iArr[i3] =
                            (j3 and BoundsMasks.INDEX_CLEAR_MASK.toLong()) or ((i6 + 3 and 33554431).toLong() shl 25)
                        i3++
                    }
                }
                i6 += 3
            }
        }
    }



    /**
     * Scans the records up to count for the first whose low 25 bits equal v cut to 25 bits. The
     * visitor gets the four ints packed into its first two longs, in the order recordEntry
     * received i2 to i5. If nothing matches, the visitor is never called.
     */
    fun findAndInvoke(v: Int, p : ChunkVisitor) {
        var i :Int =v
        i = i and 33554431
        val arr : LongArray = value as LongArray
        val r3: Int = count
        var i2 = 0
        while (i2 < arr.size - 2 && i2 < r3) {
            if ((arr[i2 + 2].toInt() and 33554431) == i) {
                val j: Long = arr[i2]
                val j2: Long = arr[i2 + 1]
                p.visit((j shr 32).toInt(), j.toInt(), (j2 shr 32).toInt(), j2.toInt())
                return
            }
            i2 += 3
        }
    }


    fun putEntry(key:String?,value:FeatureInfo?):Unit {

            // value holds key/value pairs, key k at index 2k and its value at 2k + 1, with count
            // as the number of pairs. needed is the length required after this pair is added.
            val i2: Int = this.count + 1
            val objArr: Array<Any?> = this.value as Array<Any?>
            val length = objArr.size
            var needed = i2 + i2
            if (needed > length) {
                // A negative needed means the doubled pair count overflowed Int.
                if (needed < 0) {
                    throw AssertionError("cannot store more than MAX_VALUE elements")
                }
                // The array first tries to grow by half plus one. If that is still short, it takes
                // twice the highest power of two in needed - 1. Example: length 8 with 4 pairs
                // needs 10 and gets 13. Length 2 with 2 pairs needs 6, the first try gives 4, and
                // highestOneBit(5) = 4 gives 8.
                var newLength = length + (length shr 1) + 1
                if (newLength < needed) {
                    needed--
                    val highestOneBit = Integer.highestOneBit(needed)
                    newLength = highestOneBit + highestOneBit
                }
                // A growth size that overflows to a negative value is replaced by Int.MAX_VALUE.
                this.value = Arrays.copyOf(objArr, if (newLength < 0) Int.MAX_VALUE else newLength)
            }
            val current = this.count
            (this.value as Array<Any?>)[current + current] = key
            (this.value as Array<Any?>)[current + current + 1] = value
            this.count = current + 1
    }
// VariantHolder.kt, first-commit lines 720-1121
    fun addLifecycleCallback(laz: LifecycleHolder):Unit {

        // Holders are stored under one fixed tag, so a second add throws. A count above 0, set by
        // restoreInstanceState, means the host has already been created, so a holder added late
        // gets a CleanupRunnable posted on the main looper.
        val map = value as MutableMap<String, LifecycleHolder>;
        if (map.containsKey("ConnectionlessLifecycleHelper")) {
            throw IllegalArgumentException("LifecycleCallback with tag ConnectionlessLifecycleHelper already added to this fragment.")
        }
        map["ConnectionlessLifecycleHelper"] = laz
        if (count > 0) {
            LooperHandler(Looper.getMainLooper(), 2).post(CleanupRunnable(0, this, laz))
        }


    }
    override fun toString(): String {
        // Only kind 10 has a custom text, the path from buildPath.
        if (type == 10) {
            return buildPath()
        } else {
            return super.toString()
        }
    }

    /**
     * imageType becomes true only for i == 0, because only 0 xor 1 equals 1. The session is reset
     * and wrapped in a ScreenConfig on the holder before anything is encoded.
     */
    fun encodeToBytes(i:Int): ByteArray {
        (extra as VaultSession).imageType=(1==(i xor 1))
        val session = extra as VaultSession
        session.state = false
        val u7 = ScreenConfig(session)
        val holder = value as ScreenHolder
        holder.config = u7
        try {
            Registry.ensureInitialized()
            val registry = Registry.INSTANCE
            // A nonzero i lets the registry fill a fresh EncoderSettings, then encodes with a
            // second settings object built from copies of those maps and the same fallback.
            if (i != 0) {
                val envelope = LogEnvelope(holder)
                val settings = EncoderSettings()
                settings.encoders = HashMap()
                settings.valueEncoders = HashMap()
                settings.fallback = EncoderSettings.DEFAULT_FALLBACK
                registry.configure(settings)
                val encoders = HashMap(settings.encoders as HashMap<Any?, Any?>)
                val valueEncoders = HashMap(settings.valueEncoders as HashMap<Any?, Any?>)
                val fallback = settings.fallback as FallbackEncoder
                val copy = EncoderSettings()
                copy.encoders = encoders
                copy.valueEncoders = valueEncoders
                copy.fallback = fallback
                return copy.encode(envelope)
            }
            // A zero i writes JSON through the registry's collector, with null values skipped,
            // into a StringWriter and returns it as UTF-8 bytes.
            val envelope = LogEnvelope(holder)
            val collector = Collector()
            registry.configureJson(collector)
            collector.ignoreNullValues = true
            val q7 = StringWriter()
            try {
                val e7 = Encoder(
                    q7,
                    collector.objectEncoders,
                    collector.valueEncoders,
                    collector.fallback,
                    collector.ignoreNullValues
                )
                e7.add(envelope)
                e7.close()
                e7.writer.flush()
            } catch (e8: IOException) {
                // write errors are ignored
            }
            return q7.toString().toByteArray(Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            // The checked encoding exception is rethrown as an unchecked
            // UnsupportedOperationException that keeps the cause.
            throw UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e)
        }

    }



    fun handleActivityResult(i: Int, i2: Int, intent: Intent?):Unit {
        // Every stored holder sees the same result. i is the request code and i2 the result code,
        // where -1 and 0 are Android's RESULT_OK and RESULT_CANCELED.
        val mValues = value as Map<String, LifecycleHolder>


        for (holder in mValues.values) {
            val pending = holder.pendingError.get() as Pending?
            val manager = holder.manager
            val ref = holder.pendingError
            if (i != 1) {
                // For request 2, a Play Services availability result of 0 clears the pending error
                // and sends message 3. No pending error, or status 18 on both sides, leaves the
                // holder unchanged.
                if (i == 2) {
                    val cur: Activity? = holder.hostActivity()
                    val versionCode = PlayServicesInfo.VERSION_CODE
                    val e = holder.availability.checkAvailability(cur, versionCode)
                    if (e == 0) {
                        ref.set(null)
                        val handler: Handler = manager.handler
                        handler.sendMessage(handler.obtainMessage(3))
                        continue
                    }
                    if (pending == null || pending.error.statusCode == 18 && e == 18) {
                        continue
                    }
                }
            } else {
                // For request 1, an OK result clears the pending error and sends message 3 to the
                // manager's handler.
                if (i2 == -1) {
                    ref.set(null)
                    val handler: Handler = manager.handler
                    handler.sendMessage(handler.obtainMessage(3))
                    continue
                }
                // A canceled result reports a new ErrorDetail whose code comes from the intent
                // extra, defaulting to 13, along with the old error's text.
                if (i2 == 0) {
                    if (pending != null) {
                        var intExtra = 13
                        if (intent != null) {
                            intExtra = intent.getIntExtra("<<ResolutionFailureErrorDetail>>", 13)
                        }
                        val connectionResult2 = ErrorDetail(1, intExtra, null, pending.error.toString())
                        ref.set(null)
                        manager.reportFailure(connectionResult2, pending.clientId)
                    }
                    continue
                }
            }

            // Every other case ends here and reports the pending error unchanged, after clearing
            // it so it is reported once.
            if (pending != null) {
                ref.set(null)
                manager.reportFailure(pending.error, pending.clientId)
            }


        }


    }

    fun restoreInstanceState(bundle:Bundle? ): Unit {
        val mValues = this.value as Map<String, LifecycleHolder>;
        // count = 1 marks the host as created, which addLifecycleCallback checks to run late
        // additions. The bundle is kept in extra.
        count=(1);

        extra = bundle;
        for (entry in mValues.entries) {
                // Each holder gets the sub-bundle stored under its own key, or null when there is
                // no saved state.
                if (bundle == null) {
                    entry.value.onCreate(null);
                } else {
                    val bundle2: Bundle? = bundle.getBundle(entry.key);
                    entry.value.onCreate(bundle2);
                }
            }
   }

    fun saveInstanceState(bundle: Bundle?) {
        // Each holder is saved under its map key, the same key restoreInstanceState reads. A
        // holder without a pending error still gets an empty sub-bundle.
        if (bundle != null) {
            val mValues = value as Map<String, LifecycleHolder>;
            for (entry in mValues.entries) {
                val bundle2 = Bundle()
                val i = entry.value.pendingError.get() as Pending?

                if (i != null) {
                    bundle2.putBoolean("resolving_error", true)
                    bundle2.putInt("failed_client_id", i.clientId);
                    val error = i.error
                    bundle2.putInt("failed_status", error.statusCode);
                    bundle2.putParcelable("failed_resolution", error.resolution);
                }

                bundle.putBundle(entry.key, bundle2);

            }
        }

    }


    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

        /**
         * Reads a color resource. A selector becomes a holder with its ColorStateList and default
         * color, and a gradient becomes a holder with a Shader. Any other root tag throws.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseComplexColor(
            resources: Resources,
            i: Int,
            theme: Resources.Theme?
        ): VariantHolder {
            val xml: XmlResourceParser = resources.getXml(i)
            val set = Xml.asAttributeSet(xml)
            var next: Int
            // Skips ahead to the first START_TAG (2) or END_DOCUMENT (1). Reaching the end first
            // means the resource has no root element.
            do {
                next = xml.next()
            } while (next != 2 && next != 1)
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            val name = xml.name
            if (name != "gradient") {
                if (name != "selector") {
                    throw XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name)
                }
                val list: ColorStateList = ColorStateListInflater.inflate(resources, xml, set, theme)
                val defaultColor = list.defaultColor
                return VariantHolder(null, list, defaultColor, 8)
            }
            val name2 = xml.name
            if (name2 != "gradient") {
                throw XmlPullParserException(xml.positionDescription + ": invalid gradient color tag " + name2)
            }
            val obtainAttributes: TypedArray =
                TypedArrayHolder.obtainAttributes(
                    resources,
                    theme,
                    set,
                    AttrIds.gradientColor
                )
            // Each gradient attribute is read from the typed array only when present in the
            // android namespace. An absent one stays 0 or 0f.
            val x =
                if (xml.getAttributeValue(ANDROID_NS, "startX") != null) obtainAttributes.getFloat(
                    8,
                    0.0f
                ) else 0.0f
            val y =
                if (xml.getAttributeValue(ANDROID_NS, "startY") != null) obtainAttributes.getFloat(
                    9,
                    0.0f
                ) else 0.0f
            val endX =
                if (xml.getAttributeValue(ANDROID_NS, "endX") != null) obtainAttributes.getFloat(
                    10,
                    0.0f
                ) else 0.0f
            val endY =
                if (xml.getAttributeValue(ANDROID_NS, "endY") != null) obtainAttributes.getFloat(
                    11,
                    0.0f
                ) else 0.0f
            val centerX =
                if (xml.getAttributeValue(ANDROID_NS, "centerX") != null) obtainAttributes.getFloat(
                    3,
                    0.0f
                ) else 0.0f
            val centerY =
                if (xml.getAttributeValue(ANDROID_NS, "centerY") != null) obtainAttributes.getFloat(
                    4,
                    0.0f
                ) else 0.0f
            val type =
                if (xml.getAttributeValue(ANDROID_NS, "type") != null) obtainAttributes.getInt(
                    2,
                    0
                ) else 0
            val startColor =
                if (xml.getAttributeValue(ANDROID_NS, "startColor") != null) obtainAttributes.getColor(
                    0,
                    0
                ) else 0
            // z records whether centerColor was given, which picks the three-color form when there
            // are no items.
            val z = xml.getAttributeValue(ANDROID_NS, "centerColor") != null
            val a3 =
                if (xml.getAttributeValue(ANDROID_NS, "centerColor") != null) obtainAttributes.getColor(
                    7,
                    0
                ) else 0
            val endColor =
                if (xml.getAttributeValue(ANDROID_NS, "endColor") != null) obtainAttributes.getColor(
                    1,
                    0
                ) else 0
            val tileMode =
                if (xml.getAttributeValue(ANDROID_NS, "tileMode") != null) obtainAttributes.getInt(
                    6,
                    0
                ) else 0
            val gradientRadius =
                if (xml.getAttributeValue(ANDROID_NS, "gradientRadius") != null) obtainAttributes.getFloat(
                    5,
                    0.0f
                ) else 0.0f
            obtainAttributes.recycle()
            // Items count only at a depth no deeper than one below the gradient tag. The loop ends
            // at END_DOCUMENT or at an END_TAG (3) that is shallower than that.
            val depth: Int = xml.getDepth() + 1
            val xmlPullParser = xml
            val arrayList: ArrayList<Any?> = ArrayList(20)
            val arrayList2: ArrayList<Any?> = ArrayList(20)
            while (true) {
                val next2: Int = xmlPullParser.next()
                if (next2 == 1) {
                    break
                }
                val depth2: Int = xmlPullParser.getDepth()
                if (depth2 < depth && next2 == 3) {
                    break
                }
                if (next2 == 2 && depth2 <= depth && xmlPullParser.getName() == "item") {
                    val obtainAttributes2: TypedArray =
                        TypedArrayHolder.obtainAttributes(
                            resources,
                            theme,
                            set,
                            AttrIds.gradientColorItem
                        )
                    val hasValue: Boolean =
                        obtainAttributes2.hasValue(0)
                    val hasValue2: Boolean =
                        obtainAttributes2.hasValue(1)
                    // Both the color (index 0) and the offset (index 1) are required. A missing
                    // one throws instead of being defaulted.
                    if (!hasValue || !hasValue2) {
                        throw XmlPullParserException(
                            xmlPullParser.getPositionDescription()
                                .toString() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                        )
                    }
                    val color = obtainAttributes2.getColor(
                        0,
                        0
                    )
                    val float = obtainAttributes2.getFloat(
                        1,
                        0.0f
                    )
                    obtainAttributes2.recycle()
                    // Colors and offsets are kept in parallel lists in document order, so each
                    // offset stays paired with its color.
                    arrayList2.add(color)
                    arrayList.add(float)
                }
            }
            val size = arrayList2.size
            // Item lists take precedence. Without items, the start, center and end colors are
            // used, or only the start and end colors when centerColor is absent.
            val xx = if (size > 0) LambdaFunction(arrayList2, arrayList) else null
            val d = xx ?: if (z) LambdaFunction(
                startColor,
                a3,
                endColor
            ) else LambdaFunction(startColor, endColor)
            // Type 1 builds a radial gradient, which needs a positive radius. Type 2 builds a
            // sweep gradient, which uses only the center, colors and offsets. Any other type
            // builds a linear gradient.
            val linearGradient = if (type == 1) {
                if (gradientRadius <= 0.0f) {
                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                }
                val tileMode2 = when (tileMode) {
                    1 -> Shader.TileMode.REPEAT
                    2 -> Shader.TileMode.MIRROR
                    else -> Shader.TileMode.CLAMP
                }
                RadialGradient(
                    centerX,
                    centerY,
                    gradientRadius,
                    d.colors as IntArray,
                    d.offsets as FloatArray?,
                    tileMode2
                )
            } else if (type != 2) {
                LinearGradient(
                    x,
                    y,
                    endX,
                    endY,
                    d.colors as IntArray,
                    d.offsets as FloatArray?,
                    when (tileMode) {
                        1 -> Shader.TileMode.REPEAT
                        2 -> Shader.TileMode.MIRROR
                        else -> Shader.TileMode.CLAMP
                    }
                )
            } else {
                val iArr: IntArray = d.colors as IntArray
                val fArr: FloatArray? = d.offsets as FloatArray?
                SweepGradient(centerX, centerY, iArr, fArr)
            }

            // The gradient result is a kind-8 holder carrying the shader and no color list, so
            // hasStatefulTint returns false for it.
            return VariantHolder( linearGradient, null,0,8);

        }
    }

/*
 * Picks one piece of work by kind for an untyped input and returns its result. Kind 0 decodes a
 * bitmap in two passes over one okio buffer: a bounds-only peek that yields size and mime type, an
 * optional EXIF read for rotation and mirroring, then the real decode with a sample size and
 * density pair chosen for the requested size and scale, and finally a canvas redraw when the image
 * must be turned. The other kinds look up system services, view model owners and shared stores,
 * build input connections and overscroll effects, and format parse error messages.
 */
package app.bitmap

/*
 * First-commit lines that were taken out of BitmapLoaderLambda with nothing in their place (kinds 0, 1, 2, 4,
 * 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19, 20, 21, 22, 24, 25, 26, 27 and 28 among them, with the
 * members and imports that went with them). No build needs them: they stand here unchanged, in their order,
 * each under the first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// BitmapLoaderLambda.kt, first-commit lines 4-17
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.common.BitmapConfigs
// BitmapLoaderLambda.kt, first-commit lines 19-52
import app.datastore.FileDataStore
import app.datastore.SettingsStore
import app.draw.CacheDrawNode
import app.draw.GraphicsLayerCache
import app.feedback.DiagnosticsViewModel
import app.format.LiteralStep
import app.format.ParseStep
import app.foundation.ClickHandler
import app.foundation.Locals
import app.foundation.OverscrollEffect
import app.foundation.OverscrollFactory
import app.foundation.OverscrollNode
import app.foundation.ValueHolder
import app.imageutil.ImageUtils
import app.inputmethod.InputMethodHolder
import app.nodes.NodeUtils
import app.passwordpolicy.PasswordPolicyScreen
import app.platform.OwnerView
import app.popup.PopupWindowView
import app.preferences.PreferenceProperties
import app.preferences.PreferencesHolder
import app.preferences.PreferencesProvider
import app.scanner.ScannerScreen
import app.size.Scale
import app.size.Size
import app.state.StateHolder
import app.storage.PathProducer
import app.textinput.TextInputHost
import app.ui.node.NodeHandle
import app.vault.VaultScreen
import app.vault.VaultScreenHost
import app.vaultdetail.VaultDetailScreen
import app.wrapper.Wrappers
import com.zoho.zennonix.feedback.ui.IZAFeedbackDiagnosticsActivity
// BitmapLoaderLambda.kt, first-commit line 54
import java.io.File
// BitmapLoaderLambda.kt, first-commit lines 56-57
import kotlin.math.roundToInt
import okio.buffer
// BitmapLoaderLambda.kt, first-commit lines 76-266
         0 -> {
            // One Options object carries state across both passes: the first pass fills outWidth,
            // outHeight, outMimeType and outConfig, and the second pass reads the in* fields set
            // from them.
            val options = BitmapFactory.Options()
            val decoder = input as BitmapDecoder
            val imageSource = decoder.source
            val safeSource = ExceptionCatchingSource(imageSource.source())
            val bufferedSource = safeSource.buffer()

            // First pass only reads the bounds and the mime type.
            options.inJustDecodeBounds = true
            // peek() reads ahead without consuming the buffer, so the later full decode and the
            // EXIF read both start again from the first byte.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
            // Any exception the wrapped source recorded during reading is rethrown here, so a
            // failed read is not mistaken for an image with unknown bounds.
            safeSource.exception?.let { throw it }
            options.inJustDecodeBounds = false

            val outMimeType = options.outMimeType
            // RESPECT_PERFORMANCE reads EXIF only for mime types in
            // ExifUtils.SUPPORTED_MIME_TYPES, and reads nothing when the first pass found no mime
            // type.
            val readExif = when (decoder.exifPolicy) {
               ExifPolicy.RESPECT_PERFORMANCE ->
                  outMimeType != null && ExifUtils.SUPPORTED_MIME_TYPES.contains(outMimeType)
               ExifPolicy.IGNORE -> false
               ExifPolicy.RESPECT_ALL -> true
            }
            val exifData = if (readExif) {
               val exif = ExifInterface(ExifInputStream(bufferedSource.peek().inputStream()))
               val orientation = exif.getAttributeInt("Orientation", 1)
               // These are the standard EXIF orientations that mirror the image; with the angles
               // below, orientation 7 gives a flipped image turned 90 degrees, and 1 or any
               // unknown value gives no change.
               val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
               val degrees = when (exif.getAttributeInt("Orientation", 1)) {
                  3, 4 -> 180
                  5, 8 -> 270
                  6, 7 -> 90
                  else -> 0
               }
               ExifData(degrees, flipped)
            } else {
               ExifData.NONE
            }
            safeSource.exception?.let { throw it }

            options.inMutable = false
            val sdkInt = Build.VERSION.SDK_INT
            val decodeOptions = decoder.options
            options.inPremultiplied = decodeOptions.premultipliedAlpha
            val rotationDegrees = exifData.rotationDegrees
            var config: Bitmap.Config? = decodeOptions.config
            val isFlipped = exifData.isFlipped
            // Transformed bitmaps are drawn onto a new canvas, which a hardware bitmap can't back.
            if ((isFlipped || rotationDegrees > 0) && (config == null || BitmapConfigs.isHardware(config))) {
               // The redraw further down needs a bitmap that can be drawn from, so a missing or
               // hardware config becomes ARGB_8888 whenever the image will be turned or mirrored.
               config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 is used only for JPEGs that would otherwise decode as ARGB_8888, since JPEG
            // carries no alpha.
            if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
               config = Bitmap.Config.RGB_565
            }
            // A wide-gamut RGBA_F16 source keeps its own config from API 26 on, unless the caller
            // asked for a hardware bitmap.
            options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
               config != Bitmap.Config.HARDWARE
            ) Bitmap.Config.RGBA_F16 else config

            val metadata = imageSource.metadata()
            val context = decodeOptions.context
            val size = decodeOptions.size
            // A resource decoded at its original size is scaled by the platform from the resource
            // density to the display density; every other case is scaled to the requested size
            // below.
            if (metadata !is ResourceMetadata || size != Size.ORIGINAL) {
               val outWidth = options.outWidth
               val outHeight = options.outHeight
               if (outWidth > 0 && outHeight > 0) {
                  // For a quarter turn the sides swap so that the sizes compare with the image as
                  // it will be shown: a 3000x4000 image turned 90 degrees counts as 4000 wide and
                  // 3000 high.
                  val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                  val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                  val scale = decodeOptions.scale
                  val dstWidth = if (size == Size.ORIGINAL) srcWidth else ImageUtils.toPx(size.width, scale)
                  val dstHeight = if (size == Size.ORIGINAL) srcHeight else ImageUtils.toPx(size.height, scale)
                  // Sample sizes are powers of two. With a 4000x3000 source and a 1000x1000
                  // target, width gives 4 and height gives highestOneBit(3) = 2; FILL takes 2 so
                  // both sides still cover the target, and FIT takes 4.
                  val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                  val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                  var inSampleSize = when (scale) {
                     Scale.FILL -> Math.min(widthInSampleSize, heightInSampleSize)
                     Scale.FIT -> Math.max(widthInSampleSize, heightInSampleSize)
                  }
                  // A target larger than the source makes the division 0 and highestOneBit(0) 0,
                  // for example 500/1000, so the size is raised to 1, meaning no subsampling.
                  if (inSampleSize < 1) {
                     inSampleSize = 1
                  }
                  options.inSampleSize = inSampleSize

                  // Scale the sampled image the rest of the way through the densities.
                  val sampleSize = inSampleSize.toDouble()
                  // The leftover scale after sampling: in the FILL example the sampled image is
                  // 2000x1500, giving 0.5 and 0.667, and FILL takes 0.667 so the result is
                  // 1333x1000 and covers 1000x1000.
                  val widthPercent = dstWidth / (srcWidth / sampleSize)
                  val heightPercent = dstHeight / (srcHeight / sampleSize)
                  var multiplier = when (scale) {
                     Scale.FILL -> Math.max(widthPercent, heightPercent)
                     Scale.FIT -> Math.min(widthPercent, heightPercent)
                  }
                  // With allowInexactSize the image is never enlarged; only shrinking is kept.
                  if (decodeOptions.allowInexactSize && multiplier > 1.0) {
                     multiplier = 1.0
                  }
                  val isExact = multiplier == 1.0
                  options.inScaled = !isExact
                  if (!isExact) {
                     if (multiplier > 1.0) {
                        // The platform scales by inTargetDensity / inDensity; putting
                        // Int.MAX_VALUE on one side keeps that ratio as close to the multiplier as
                        // an Int allows. For 0.667 the target density becomes about two thirds of
                        // Int.MAX_VALUE.
                        options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                     } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                     }
                  }
               } else {
                  // With no known bounds there is nothing to scale against, so the image is
                  // decoded as it is.
                  options.inSampleSize = 1
                  options.inScaled = false
               }
            } else {
               options.inSampleSize = 1
               options.inScaled = true
               options.inDensity = (metadata as ResourceMetadata).density
               options.inTargetDensity = context.resources.displayMetrics.densityDpi
            }

            // use closes the buffered source, and with it the wrapped source, once the decode
            // returns or throws.
            val decoded: Bitmap? = bufferedSource.use {
               BitmapFactory.decodeStream(it.inputStream(), null, options)
            }
            safeSource.exception?.let { throw it }
            var bitmap = decoded ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            // The bitmap is tagged with the display density so it is drawn at its pixel size
            // rather than rescaled again.
            bitmap.density = context.resources.displayMetrics.densityDpi

            // The mirror is applied first, then the rotation, both about the centre, which matches
            // the order of the EXIF orientations.
            if (isFlipped || rotationDegrees > 0) {
               val matrix = Matrix()
               val centerX = bitmap.width / 2.0f
               val centerY = bitmap.height / 2.0f
               if (isFlipped) {
                  matrix.postScale(-1.0f, 1.0f, centerX, centerY)
               }
               if (rotationDegrees > 0) {
                  matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
               }
               val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
               matrix.mapRect(rect)
               // Rotating about the centre can move the image off the origin. A 200x100 bitmap
               // turned 90 degrees maps to x 50..150 and y -50..150, so it is shifted by (-50,
               // +50) to land inside the new 100x200 bitmap.
               if (rect.left != 0.0f || rect.top != 0.0f) {
                  matrix.postTranslate(-rect.left, -rect.top)
               }
               val transformed = if (rotationDegrees == 90 || rotationDegrees == 270) {
                  Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
               } else {
                  Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
               }
               Canvas(transformed).drawBitmap(bitmap, matrix, DecodeUtils.PAINT)
               // The decoded bitmap is freed once it has been drawn onto the new bitmap, and only
               // the new one is returned.
               bitmap.recycle()
               bitmap = transformed
            }

            val drawable = BitmapDrawable(context.resources, bitmap)
            // The result counts as sampled when it was subsampled or density-scaled.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            return DecodeResult(drawable, isSampled)
         }
         1 -> {
            // The input method manager is taken from the context of the holder's view.
            val systemService = ((input as InputMethodHolder).view as View).context.getSystemService("input_method")
            return systemService as InputMethodManager
         }
         /**
          * false asks for a connection without full editor support.
          */
         2 -> return BaseInputConnection((input as TextInputHost).view, false)
// BitmapLoaderLambda.kt, first-commit lines 278-332
         4 -> return input as PasswordPolicyScreen
         5 -> return (input as BitmapLoaderLambda).invoke() as ViewModelStoreOwner
         6 -> return (input as VaultScreenHost).storeOwner
         7 -> return input as VaultScreen
         8 -> return (input as BitmapLoaderLambda).invoke() as ViewModelStoreOwner
         9 -> return input as VaultDetailScreen
         10 -> return (input as BitmapLoaderLambda).invoke() as ViewModelStoreOwner
         11 -> {
            // The path is removed under the same lock that guards the set of active files, so
            // removal does not race with other threads using that set.
            val lock = FileDataStore.activeFilesLock
            val file = input as File
            synchronized(lock) {
               FileDataStore.activeFiles.remove(file.absolutePath)
            }
            return Unit
         }
         12 -> {
            val popup = input as PopupWindowView
            // The result is true only once the parent layout coordinates are attached and the
            // popup content has been measured.
            val coordinates = PopupWindowView.getParentLayoutCoordinates(popup)
            // The position is known once the parent is attached and the content has a size.
            return (if (coordinates != null && coordinates.isAttached()) coordinates else result) != null &&
               popup.popupContentSize != null
         }
         13 -> {
            // The layer cache is created on first use and kept on the node; later calls reuse it.
            val node = input as CacheDrawNode
            var layerCache = node.layerCache
            if (layerCache == null) {
               layerCache = GraphicsLayerCache()
               node.layerCache = layerCache
            }
            // A cache with no graphics context is released and then bound to the context of the
            // node's owner view.
            if (layerCache.graphicsContext == null) {
               val graphicsContext = (NodeUtils.requireOwner(node) as OwnerView).graphicsContext
               layerCache.release()
               layerCache.graphicsContext = graphicsContext
            }
            return layerCache
         }
         14 -> return ((input as PathProducer).invoke() as jf.A_2).e()
         15 -> {
            (input as NodeHandle).refresh()
            return Unit
         }
         16 -> {
            // The DiagnosticsViewModel is scoped to the activity's own store, factory and creation
            // extras, so each call for that activity returns the same instance.
            val activity = input as IZAFeedbackDiagnosticsActivity
            val viewModelStore = activity.viewModelStore
            val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
               .get(DiagnosticsViewModel::class)
         }
// BitmapLoaderLambda.kt, first-commit lines 337-341
         18 -> return input as ScannerScreen
         19 -> return (input as BitmapLoaderLambda).invoke() as ViewModelStoreOwner
         /**
          * Kinds 20 and 21 build the messages shown when input ends before a parse step or a
          * literal has been matched.
          */
         20 -> return "Unexpected end of input: yet to parse " + (input as ParseStep).describe()
         21 -> return "Unexpected end of input: yet to parse '" + (input as LiteralStep).literal + '\''
         22 -> return Wrappers.wrap((input as Ee.B_2).l())
// BitmapLoaderLambda.kt, first-commit lines 343-386
         24 -> {
            (input as ClickHandler).onClick.invoke()
            return true
         }
         25 -> return NodeHandle.resolve((input as ValueHolder).value)
         /**
          * The factory is read from the composition local for the node, and an effect is built
          * from it or left null. Both are stored on the node, so the node never keeps an effect
          * from an earlier factory.
          */
         26 -> {
            val localKey = Locals.LocalOverscrollFactory
            val node = input as OverscrollNode
            val factory = NodeUtils.currentValueOf(node, localKey) as OverscrollFactory?
            node.factory = factory
            var effect: OverscrollEffect? = null
            if (factory != null) {
               effect = OverscrollEffect(factory.context, factory.density, factory.glowColor, factory.drawPadding)
               result = effect
            }
            node.effect = effect
            return Unit
         }
         27 -> {
            // Assigning Unit to the trigger's value is done for its effect on the trigger; the
            // same Unit is returned.
            val unit = Unit
            (input as StateHolder).trigger.value = unit
            return unit
         }
         28 -> {
            (input as PreferencesHolder).lazyStore.value
            return Unit
         }
         else -> {
            // The settings store is created at most once. The first caller builds it through the
            // delegate while holding LOCK, and every later caller gets the stored instance.
            val provider = input as PreferencesProvider
            // The store is created once and shared.
            return synchronized(PreferencesProvider.LOCK) {
               var store = PreferencesProvider.instance
               if (store == null) {
                  store = PreferencesProvider.delegate.getValue(
                     provider.context, PreferenceProperties.PROPERTIES[0]
                  ) as SettingsStore
                  PreferencesProvider.instance = store
               }
               store
            }
         }

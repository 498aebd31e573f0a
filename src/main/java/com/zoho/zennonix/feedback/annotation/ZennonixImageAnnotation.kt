/*
 * A custom Android View that shows one image centred in its bounds and lets the user draw over it.
 * The annotations are scribbles, rectangles, arrows, blur regions and a smart-mask blur. All
 * drawing state lives in a view model scoped to the hosting activity, so it outlives the view
 * across rotation. The image comes either from XML attributes read in onLayout or from
 * setViewFeatures, which waits for the first measured layout; both decode a bitmap against the
 * view size and then call setImageBitmapWithAdjustedDimensions. That method records the image
 * rectangle for the current orientation and maps annotations drawn in the other orientation into
 * it with a rect-to-rect matrix. Touch events feed the view model's gesture detector and path
 * builders, onDraw paints the image and then every annotation list for the current orientation,
 * and getBitmapOfZAImageAnnotation renders the view into a bitmap cropped to the image.
 */
package com.zoho.zennonix.feedback.annotation

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.ViewModelProvider

import com.zoho.zennonix.feedback.R

import kotlin.math.hypot

/**
 * Keeps almost no state of its own beyond displayMetrics and reads and writes everything through
 * viewModel. The context must be an AppCompatActivity for the view model lookup and an Activity
 * for the window manager, or the casts throw ClassCastException.
 */
class ZennonixImageAnnotation : View {
    /**
     * Screen size in pixels, filled once in each constructor; it sizes the export bitmap in
     * getBitmapOfZAImageAnnotation and is handed to the view model's smart-mask methods.
     */
    private val displayMetrics: DisplayMetrics
    /**
     * Fetched from the hosting activity's ViewModelProvider, so every instance of this view in one
     * activity gets the same view model, and its paths, paints and rectangles survive
     * configuration changes. This initializer runs after the super call and before each
     * constructor body, which is why the bodies can already write to it.
     */
    val viewModel: ZennonixImageAnnotationViewModel =
        ViewModelProvider(context as AppCompatActivity).get(ZennonixImageAnnotationViewModel::class.java)
    /**
     * Tap listener installed into the view model's detector; onTouchEvent passes every event to
     * that detector before its own action handling, so taps reach this listener.
     */
    private inner class SmartMaskGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            viewModel.onSingleTapConfirmed(e)
            // Redraws at once so whatever the view model changed for the tap shows up; returning
            // true marks the tap as consumed by the detector.
            invalidate()
            return true
        }
    }

    /**
     * Code-only constructor: with no attribute set, it does not touch typedArray, and the image
     * has to be supplied through setViewFeatures.
     */
    constructor(context: Context) : super(context) {
        displayMetrics = DisplayMetrics()
        (this.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // A detector is built per view instance and stored in the shared view model, replacing any
        // detector an earlier view left there, so taps are routed to this view's listener.
        viewModel.detector =
            GestureDetectorCompat(this.context, SmartMaskGestureListener() as GestureDetector.OnGestureListener)
        // Runs in every constructor, ahead of the first layout and the first touch event.
        viewModel.convertDpToPixels(this.context)
    }

    /**
     * Inflation constructor; besides the shared setup it keeps the styled attributes in the view
     * model so onLayout, which has the measured size, can read and then recycle them.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        displayMetrics = DisplayMetrics()
        (this.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        viewModel.detector =
            GestureDetectorCompat(this.context, SmartMaskGestureListener() as GestureDetector.OnGestureListener)
        viewModel.convertDpToPixels(this.context)
        // The TypedArray is held open here instead of being read at once, because loading the
        // image needs measuredWidth and measuredHeight, which are still 0 during construction.
        viewModel.typedArray =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.ZennonixImageAnnotation, 0, 0)
    }

    /**
     * Same setup as the two-argument constructor; defStyle goes only to the View superclass, while
     * the attribute lookup below passes 0 for both the default style attribute and the default
     * style resource.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        displayMetrics = DisplayMetrics()
        (this.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        viewModel.detector =
            GestureDetectorCompat(this.context, SmartMaskGestureListener() as GestureDetector.OnGestureListener)
        viewModel.convertDpToPixels(this.context)
        viewModel.typedArray =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.ZennonixImageAnnotation, 0, 0)
    }

    /**
     * Attributes are applied here rather than in a constructor because decoding and centring the
     * image depend on the measured size, which exists only once measurement has run.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on each layout pass, with the array recycled right after the first read.
        initViewPropertiesFromAttributeSet()
        // An exception from recycle is swallowed so it never interrupts layout.
        try {
            if (viewModel.typedArray != null) {
                viewModel.typedArray!!.recycle()
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Copies three colours from the attributes into the shared paints, then loads the image. A
     * drawable resource wins over a URI when both attributes are present, and with neither only
     * the paints change. Stroke widths default to 10 for rectangles and 20 for scribbles and are
     * passed in that order, matching strokeWidth[0] and strokeWidth[1] in
     * setImageBitmapWithAdjustedDimensions.
     */
    private fun initViewPropertiesFromAttributeSet() {
        val typedArray = viewModel.typedArray
        // A null array, as after the code-only constructor, skips all of this.
        if (typedArray != null) {
            try {
                // Each colour falls back to a library colour resource when the attribute is
                // missing; scribble and rectangle paints stroke outlines while the arrow paint is
                // filled.
                viewModel.scribblePaint.apply {
                    color = typedArray.getColor(
                        R.styleable.ZennonixImageAnnotation_scribblePaintColor,
                        ContextCompat.getColor(context, R.color.zennonix_scribble_color)
                    )
                    style = Paint.Style.STROKE
                }
                viewModel.rectanglePaint.apply {
                    color = typedArray.getColor(
                        R.styleable.ZennonixImageAnnotation_rectanglePaintColor,
                        ContextCompat.getColor(context, R.color.zennonix_box_color)
                    )
                    style = Paint.Style.STROKE
                }
                viewModel.arrowPaintFilled.apply {
                    color = typedArray.getColor(
                        R.styleable.ZennonixImageAnnotation_arrowFillColor,
                        ContextCompat.getColor(context, R.color.zennonix_arrow_color)
                    )
                    style = Paint.Style.FILL
                }
                if (typedArray.hasValue(R.styleable.ZennonixImageAnnotation_zennonixDrawable)) {
                    getBitmapFromResource(
                        typedArray.getResourceId(
                            R.styleable.ZennonixImageAnnotation_zennonixDrawable,
                            0
                        )
                    )
                    // Order matters: the decode above must set viewModel.image first, because this
                    // call dereferences it with a non-null assertion.
                    setImageBitmapWithAdjustedDimensions(
                        typedArray.getFloat(
                            R.styleable.ZennonixImageAnnotation_rectanglePaintStrokeWidth,
                            10f
                        ), typedArray.getFloat(
                            R.styleable.ZennonixImageAnnotation_scribblePaintStrokeWidth,
                            20f
                        )
                    )
                } else if (typedArray.hasValue(R.styleable.ZennonixImageAnnotation_zennonixUri)) {
                    // The attribute holds a URI string that the content resolver opens in
                    // getBitmapFromUri.
                    val uri =
                        Uri.parse(typedArray.getString(R.styleable.ZennonixImageAnnotation_zennonixUri))
                    getBitmapFromUri(uri)
                    setImageBitmapWithAdjustedDimensions(
                        typedArray.getFloat(
                            R.styleable.ZennonixImageAnnotation_rectanglePaintStrokeWidth,
                            10f
                        ), typedArray.getFloat(
                            R.styleable.ZennonixImageAnnotation_scribblePaintStrokeWidth,
                            20f
                        )
                    )
                }
            } catch (e: Exception) {
                // Any failure while reading attributes, decoding or mapping annotations is caught
                // here and only printed, so layout carries on.
                println("Error while inflating bitmap from TypedArray")
            }
        }
    }

    /**
     * Two-pass decode. The first pass, with inJustDecodeBounds set, reads only the image
     * dimensions into options without allocating pixels. The second pass decodes with the options
     * viewModel.getOptions builds from those dimensions and the measured size, and it stores the
     * result in viewModel.image. Before measurement both sizes are 0.
     */
    private fun getBitmapFromResource(imageBitmapRes: Int) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // The returned value is dropped on purpose: in bounds-only mode no bitmap is produced,
        // only outWidth and outHeight in options.
        BitmapFactory.decodeResource(this.context.resources, imageBitmapRes, options)
        viewModel.image = BitmapFactory.decodeResource(
            this.context.resources,
            imageBitmapRes,
            viewModel.getOptions(options, measuredWidth, measuredHeight)
        )
    }

    /**
     * Same two-pass decode, read from a content URI. openFileDescriptor throws
     * FileNotFoundException for a URI it cannot open, and the non-null assertion throws if the
     * resolver returns null.
     */
    private fun getBitmapFromUri(imageBitmapUri: Uri) {
        val parcelFileDescriptor = this.context.contentResolver.openFileDescriptor(imageBitmapUri, "r")!!
        val fileDescriptor = parcelFileDescriptor.fileDescriptor
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // The first pass fills only the bounds in options; dummyRect receives any padding, and the
        // same descriptor is read again for the real decode.
        BitmapFactory.decodeFileDescriptor(
            fileDescriptor,
            viewModel.dummyRect,
            options
        )
        viewModel.image = BitmapFactory.decodeFileDescriptor(
            fileDescriptor,
            viewModel.dummyRect,
            viewModel.getOptions(options, measuredWidth, measuredHeight)
        )
        // The descriptor stays open across both decodes and is closed after the second.
        parcelFileDescriptor.close()
    }

    /**
     * Programmatic entry point for a drawable resource. Decoding needs the measured size, so the
     * work is deferred to a global-layout listener that waits for a non-zero measured width,
     * decodes once and then unregisters itself. If the tree observer is no longer alive, the call
     * does nothing.
     */
    fun setViewFeatures(
        imageBitmapRes: Int,
        rectangleStrokeWidth: Float,
        scribbleStrokeWidth: Float
    ) {
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes that happen before measurement leave the listener registered,
                    // so it tries again on the next pass.
                    if (measuredWidth > 0) {
                        getBitmapFromResource(imageBitmapRes)
                        setImageBitmapWithAdjustedDimensions(
                            rectangleStrokeWidth,
                            scribbleStrokeWidth
                        )
                        // Unregistering inside the callback keeps later layout passes from
                        // decoding the image again.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * URI variant of the above. Omitted widths default to 0, and Paint draws a width of 0 as a
     * one-pixel hairline; setViewFeatures(uri) therefore gives hairline rectangles and scribbles.
     */
    fun setViewFeatures(
        imageBitmapUri: Uri,
        rectangleStrokeWidth: Float = 0f,
        scribbleStrokeWidth: Float = 0f
    ) {
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0) {
                        getBitmapFromUri(imageBitmapUri)
                        setImageBitmapWithAdjustedDimensions(
                            rectangleStrokeWidth,
                            scribbleStrokeWidth
                        )
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * Setup run after each decode. strokeWidth is read by index, so callers pass at least two
     * values: [0] for rectangles and [1] for scribbles. It centres the image and builds the blur
     * source. The first time an orientation is seen, it records the image rectangle for that
     * orientation. When the other orientation's rectangle already exists, it maps that
     * orientation's annotations into this one. viewModel.image must be non-null.
     */
    private fun setImageBitmapWithAdjustedDimensions(vararg strokeWidth: Float) {
        // A 1×1 bitmap created at most once and then kept in the shared view model.
        if (viewModel.emptyBitmap == null) {
            viewModel.emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        viewModel.resConfigOrient = resources.configuration.orientation
        // -1 means not yet recorded, so initialOrientation keeps the orientation of the first
        // call; stroke widths are rescaled only when the current orientation differs from it.
        if (viewModel.initialOrientation == -1) viewModel.initialOrientation = viewModel.resConfigOrient
        viewModel.isPortraitMode =
            if (viewModel.resConfigOrient == Configuration.ORIENTATION_PORTRAIT) true else false
        // Centring offset is half the leftover space: a 1080 px wide view and a 900 px image give
        // imageStart 90, while a 1200 px image gives -60.
        viewModel.imageStart =
            (measuredWidth.minus(viewModel.image!!.width)).div(2f)
        viewModel.imageTop =
            (measuredHeight.minus(viewModel.image!!.height)).div(2f)
        // Blurred copy of the whole image, which onDraw samples for smart-mask regions; below API
        // 17 a black bitmap of the same size is used instead.
        viewModel.blurredBitmap = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 -> blurRenderScript()
            else -> Bitmap.createBitmap(
                viewModel.image!!.width,
                viewModel.image!!.height,
                Bitmap.Config.ARGB_8888
            ).apply {
                eraseColor(ContextCompat.getColor(context, android.R.color.black))
            }
        }
        if (viewModel.isPortraitMode) {
            // An empty RectF marks a rectangle as not yet set, so the portrait rectangle is filled
            // once, on the first portrait pass, and this method never overwrites it later.
            if (viewModel.portRectFOfBitmap.isEmpty) {
                viewModel.portWidth = viewModel.image!!.width
                viewModel.portHeight = viewModel.image!!.height
                viewModel.portStartX = viewModel.imageStart
                viewModel.portStartY = viewModel.imageTop
                viewModel.portRectFOfBitmap.apply {
                    left = viewModel.portStartX
                    top = viewModel.portStartY
                    right = viewModel.portStartX + viewModel.portWidth
                    bottom = viewModel.portStartY + viewModel.portHeight
                }
            }
            // Skipped while landscape is unrecorded, because a zero landscape diagonal would give
            // an infinite ratio. Example: portrait image 1080×720 (diagonal ≈1298) against
            // landscape 1920×1280 (≈2307.6) gives ≈0.5625.
            if (viewModel.landWidth != 0) {
                viewModel.diagonalRatioPort =
                    hypot(
                        viewModel.portWidth.toDouble(),
                        viewModel.portHeight.toDouble()
                    ).div(
                        hypot(
                            viewModel.landWidth.toDouble(),
                            viewModel.landHeight.toDouble()
                        )
                    )
                        .toFloat()
            }
            // Runs only once both rectangles are known. CENTER scales the landscape image box
            // uniformly to fit inside the portrait box and centres it, and a false result, meaning
            // no matrix could be computed, becomes a RuntimeException.
            if (!viewModel.landRectFOfBitmap.isEmpty) {
                if (!viewModel.matrix.setRectToRect(
                        viewModel.landRectFOfBitmap, viewModel.portRectFOfBitmap,
                        Matrix.ScaleToFit.CENTER
                    )
                )
                    throw RuntimeException()
                // The mapped lists are rebuilt from scratch on every call, so rotating back and
                // forth never stacks duplicates; the source landscape lists stay untouched.
                viewModel.pathListForScribbleForPortraitTransform.clear()
                viewModel.pathListForArrowForPortraitTransform.clear()
                viewModel.pathListForRectangleForPortraitTransform.clear()
                viewModel.pathListForBlurForPortraitTransform.clear()
                viewModel.bitmapArrayForPortraitTransform.clear()
                // i and j are shared by the four loops below, and i is reset after each one. Every
                // do-while sits behind a size > 0 check because its body always runs at least
                // once.
                var i = 0
                var j = 0
                if (viewModel.pathListForScribbleForLandscape.size > 0) {
                    j = viewModel.pathListForScribbleForLandscape.size
                    do {
                        val pathForTransform = Path()
                        // The two-argument transform writes the mapped copy into the new path and
                        // leaves the landscape original as it was.
                        viewModel.pathListForScribbleForLandscape[i].transform(
                            viewModel.matrix,
                            pathForTransform
                        )
                        viewModel.pathListForScribbleForPortraitTransform.add(pathForTransform)
                    } while (++i < j)
                    i = 0
                }

                if (viewModel.pathListForRectangleForLandscape.size > 0) {
                    j = viewModel.pathListForRectangleForLandscape.size
                    do {
                        val rectanglePathForTransform = Path()
                        // Rectangle entries are two corner Points rather than a Path, so a closed
                        // four-corner path is built to carry the matrix. Corners (100,50) and
                        // (300,200) give (100,50)→(100,200)→(300,200)→(300,50)→close.
                        var previousCoordinate =
                            viewModel.pathListForRectangleForLandscape[i] as ArrayList<Point>
                        rectanglePathForTransform.moveTo(
                            previousCoordinate[0].x,
                            previousCoordinate[0].y
                        )
                        rectanglePathForTransform.lineTo(
                            previousCoordinate[0].x,
                            previousCoordinate[1].y
                        )
                        rectanglePathForTransform.lineTo(
                            previousCoordinate[1].x,
                            previousCoordinate[1].y
                        )
                        rectanglePathForTransform.lineTo(
                            previousCoordinate[1].x,
                            previousCoordinate[0].y
                        )
                        rectanglePathForTransform.close()
                        // The one-argument transform mutates in place, which affects only this
                        // freshly built path.
                        rectanglePathForTransform.transform(viewModel.matrix)
                        viewModel.pathListForRectangleForPortraitTransform.add(
                            rectanglePathForTransform
                        )
                    } while (++i < j)
                    i = 0
                }
                if (viewModel.pathListForArrowForLandscape.size > 0) {
                    j = viewModel.pathListForArrowForLandscape.size
                    do {
                        var arrowCoordinates = Path()
                        viewModel.pathListForArrowForLandscape[i].transform(
                            viewModel.matrix,
                            arrowCoordinates
                        )
                        viewModel.pathListForArrowForPortraitTransform.add(arrowCoordinates)
                    } while (++i < j)
                    i = 0
                }
                // Blur regions also need a bitmap each, so every mapped path is followed by
                // view-model calls with the same index; i is not reset because no loop follows.
                if (viewModel.pathListForBlurForLandscape.size > 0) {
                    j = viewModel.pathListForBlurForLandscape.size
                    do {
                        val blurPathForPortrait = Path()
                        viewModel.pathListForBlurForLandscape[i].transform(
                            viewModel.matrix,
                            blurPathForPortrait
                        )
                        viewModel.pathListForBlurForPortraitTransform.add(blurPathForPortrait)
                        // Called with the index of the path just added, then the result is
                        // appended through addBitmapForBlurWithTransforms.
                        viewModel.setBitmapForBlurForPortraitTransform(i)
                        viewModel.addBitmapForBlurWithTransforms()
                    } while (++i < j)
                }
            }
            // Smart-mask regions for portrait are rebuilt on every portrait pass, even when there
            // is no landscape rectangle to map from.
            viewModel.makeSmartMaskPortraitListTransform(displayMetrics)
        } else {
            // Mirror of the portrait branch with the roles swapped; right and bottom read left and
            // top just assigned, so they equal landStartX + landWidth and landStartY + landHeight.
            if (viewModel.landRectFOfBitmap.isEmpty) {
                viewModel.landWidth = viewModel.image!!.width
                viewModel.landHeight = viewModel.image!!.height
                viewModel.landStartX = viewModel.imageStart
                viewModel.landStartY = viewModel.imageTop
                viewModel.landRectFOfBitmap.apply {
                    left = viewModel.landStartX
                    top = viewModel.landStartY
                    right = viewModel.landRectFOfBitmap.left + viewModel.landWidth
                    bottom = viewModel.landRectFOfBitmap.top + viewModel.landHeight
                }
            }
            // Inverse of the portrait ratio: the same 1920×1280 against 1080×720 example gives
            // ≈1.778.
            if (viewModel.portWidth != 0) {
                viewModel.diagonalRatioLand =
                    hypot(
                        viewModel.landWidth.toDouble(),
                        viewModel.landHeight.toDouble()
                    ).div(
                        hypot(
                            viewModel.portWidth.toDouble(),
                            viewModel.portHeight.toDouble()
                        )
                    )
                        .toFloat()
            }
            // Maps portrait annotations into the landscape box using the same clear-and-rebuild
            // steps as the portrait branch.
            if (!viewModel.portRectFOfBitmap.isEmpty) {
                if (!viewModel.matrix.setRectToRect(
                        viewModel.portRectFOfBitmap, viewModel.landRectFOfBitmap,
                        Matrix.ScaleToFit.CENTER
                    )
                )
                    throw RuntimeException()
                viewModel.pathListForScribbleForLandscapeTransform.clear()
                viewModel.pathListForArrowForLandscapeTransform.clear()
                viewModel.pathListForRectangleForLandscapeTransform.clear()
                viewModel.pathListForBlurForLandscapeTransform.clear()
                viewModel.bitmapArrayForLandscapeTransform.clear()
                var i = 0
                var j = 0
                if (viewModel.pathListForScribbleForPortrait.size > 0) {
                    j = viewModel.pathListForScribbleForPortrait.size
                    do {
                        val pathForTransform = Path()
                        viewModel.pathListForScribbleForPortrait[i].transform(
                            viewModel.matrix,
                            pathForTransform
                        )
                        viewModel.pathListForScribbleForLandscapeTransform.add(pathForTransform)
                    } while (++i < j)
                    i = 0
                }
                if (viewModel.pathListForRectangleForPortrait.size > 0) {
                    j = viewModel.pathListForRectangleForPortrait.size
                    do {
                        val rectanglePathForTransform = Path()
                        var previousCoordinate =
                            viewModel.pathListForRectangleForPortrait[i] as ArrayList<Point>
                        rectanglePathForTransform.moveTo(
                            previousCoordinate[0].x,
                            previousCoordinate[0].y
                        )
                        rectanglePathForTransform.lineTo(
                            previousCoordinate[0].x,
                            previousCoordinate[1].y
                        )
                        rectanglePathForTransform.lineTo(
                            previousCoordinate[1].x,
                            previousCoordinate[1].y
                        )
                        rectanglePathForTransform.lineTo(
                            previousCoordinate[1].x,
                            previousCoordinate[0].y
                        )
                        rectanglePathForTransform.close()
                        rectanglePathForTransform.transform(viewModel.matrix)
                        viewModel.pathListForRectangleForLandscapeTransform.add(
                            rectanglePathForTransform
                        )
                    } while (++i < j)
                    i = 0
                }
                if (viewModel.pathListForArrowForPortrait.size > 0) {
                    j = viewModel.pathListForArrowForPortrait.size
                    do {
                        var arrowCoordinates = Path()
                        viewModel.pathListForArrowForPortrait[i].transform(
                            viewModel.matrix,
                            arrowCoordinates
                        )
                        viewModel.pathListForArrowForLandscapeTransform.add(arrowCoordinates)
                    } while (++i < j)
                    i = 0
                }
                if (viewModel.pathListForBlurForPortrait.size > 0) {
                    j = viewModel.pathListForBlurForPortrait.size
                    do {
                        val blurPathForLandscape = Path()
                        viewModel.pathListForBlurForPortrait[i].transform(
                            viewModel.matrix,
                            blurPathForLandscape
                        )
                        viewModel.pathListForBlurForLandscapeTransform.add(blurPathForLandscape)
                        viewModel.setBitmapForBlurForLandscapeTransform(i)
                        viewModel.addBitmapForBlurWithTransforms()
                    } while (++i < j)
                }
            }
            // Smart-mask regions for landscape are rebuilt on every landscape pass.
            viewModel.makeSmartMaskLandscapeListTransform(displayMetrics)
        }

        // In the first orientation the raw width is used. Otherwise it is scaled by the current
        // orientation's diagonal ratio; for example, starting in portrait with scribble width 20
        // and now in landscape with a ratio of 1.778 gives about 35.6.
        viewModel.scribblePaint.strokeWidth = if (viewModel.resConfigOrient == viewModel.initialOrientation) {
            strokeWidth[1]
        } else {
            if(viewModel.isPortraitMode) strokeWidth[1].times(viewModel.diagonalRatioPort)else strokeWidth[1].times(viewModel.diagonalRatioLand)
        }
        // Same rule for the rectangle width, using strokeWidth[0].
        viewModel.rectanglePaint.strokeWidth = if (viewModel.resConfigOrient == viewModel.initialOrientation) {
            strokeWidth[0]
        } else {
            if(viewModel.isPortraitMode) strokeWidth[0].times(viewModel.diagonalRatioPort)else strokeWidth[0].times(viewModel.diagonalRatioLand)
        }
    }

    /**
     * Public colour setter; the style is set again so the paint always strokes. It does not
     * invalidate, so the change appears on the next redraw.
     */
    fun setScribblePaintProperties(scribbleColor: Int) {
        viewModel.scribblePaint.apply {
            color = scribbleColor
            style = Paint.Style.STROKE
        }
    }

    /**
     * Public setter for the arrow colour; the fill style is reapplied, and nothing is redrawn
     * until the next invalidate.
     */
    fun setArrowPaintProperties(arrowColor: Int) {
        viewModel.arrowPaintFilled.apply {
            color = arrowColor
            style = Paint.Style.FILL
        }
    }

    /**
     * Public setter for the rectangle colour; the stroke style is reapplied, and no redraw is
     * requested.
     */
    fun setRectanglePaintProperties(rectangleColor: Int) {
        viewModel.rectanglePaint.apply {
            color = rectangleColor
            style = Paint.Style.STROKE
        }
    }

    /**
     * Draw order sets the stacking: image, smart-mask blur, blur-tool bitmaps, rectangles,
     * scribbles, then arrows on top. Each type draws both the list made in this orientation and
     * the list mapped from the other one.
     */
    override fun onDraw(canvas: Canvas) {
        // Until an image is decoded, the elvis return leaves the view blank and also skips
        // super.onDraw.
        canvas.drawBitmap(viewModel.image ?: return, viewModel.imageStart, viewModel.imageTop, null)

        // The branch follows isPortraitMode as stored by the last
        // setImageBitmapWithAdjustedDimensions, not the live configuration.
        if (viewModel.isPortraitMode) {

            //For Smart Mask Blur
            if (viewModel.isSmartMaskEnabled) {
                for (i in 0 until viewModel.pathListSmartMaskPortraitTransform.size) {
                    if (viewModel.pathListSmartMaskPortraitTransform.size > 0) {
                        // These two calls fill viewModel.rect, used as the destination, and
                        // viewModel.rectCopy, used as the source. roundOut widens the float source
                        // outward to whole pixels, so the matching patch of blurredBitmap is drawn
                        // over the masked area.
                        viewModel.setRectForPathWithOriginAsImageStart(viewModel.pathListSmartMaskPortraitTransform[i])
                        viewModel.setRectCopyForPath(viewModel.pathListSmartMaskPortraitTransform[i])
                        canvas.drawBitmap(
                            viewModel.blurredBitmap!!,
                            Rect().also { viewModel.rectCopy.roundOut(it) },
                            viewModel.rect,
                            null
                        )
                    }
                }
            }

            //For Blur Tool Portrait View
            if (viewModel.pathListForBlurForPortrait.size > 0) {
                for (i in 0 until viewModel.pathListForBlurForPortrait.size) {
                    // The bitmap at index i is drawn at rectCopy's top-left, clamped so it never
                    // starts left of or above the image; rectCopy.left 40 with imageStart 90 draws
                    // at x 90.
                    viewModel.setBitmapForBlurWithoutTransforms(i, viewModel.pathListForBlurForPortrait.size)
                    canvas.drawBitmap(
                        viewModel.bitmapArrayForPortrait[i],
                        if (viewModel.rectCopy.left >= viewModel.imageStart) viewModel.rectCopy.left else viewModel.imageStart,
                        if (viewModel.rectCopy.top >= viewModel.imageTop) viewModel.rectCopy.top else viewModel.imageTop,
                        null
                    )
                }
            }
            //For Blur Tool After Transforms
            if (viewModel.pathListForBlurForPortraitTransform.size > 0) {
                for (i in 0 until viewModel.pathListForBlurForPortraitTransform.size) {
                    // Same clamped placement for blur regions mapped from landscape.
                    viewModel.setBitmapForBlurForPortraitTransform(i)
                    canvas.drawBitmap(
                        viewModel.bitmapArrayForPortraitTransform[i],
                        if (viewModel.rectCopy.left >= viewModel.imageStart) viewModel.rectCopy.left else viewModel.imageStart,
                        if (viewModel.rectCopy.top >= viewModel.imageTop) viewModel.rectCopy.top else viewModel.imageTop,
                        null
                    )
                }
            }

            //For Rectangle Portrait View
            if (viewModel.pathListForRectangleForPortrait.size > 0) {
                for (i in 0 until viewModel.pathListForRectangleForPortrait.size) {
                    // Untransformed rectangles are still two-corner lists and go straight to
                    // drawRect.
                    val coordinate = viewModel.pathListForRectangleForPortrait[i] as ArrayList<Point>
                    canvas.drawRect(
                        coordinate[0].x,
                        coordinate[0].y,
                        coordinate[1].x,
                        coordinate[1].y,
                        viewModel.rectanglePaint
                    )
                }
            }
            //For Rectangle Portrait After Transforms
            if (viewModel.pathListForRectangleForPortraitTransform.size > 0) {
                for (i in 0 until viewModel.pathListForRectangleForPortraitTransform.size) {
                    // Mapped rectangles were turned into paths, so they go through drawPath
                    // instead.
                    val path = viewModel.pathListForRectangleForPortraitTransform[i]
                    canvas.drawPath(path as Path, viewModel.rectanglePaint)
                }
            }

            //For Scribble Portrait View
            if (viewModel.pathListForScribbleForPortrait.size > 0) {
                for (i in 0 until viewModel.pathListForScribbleForPortrait.size) {
                    // Scribbles made in portrait draw with the shared scribble paint and its
                    // current stroke width.
                    canvas.drawPath(
                        viewModel.pathListForScribbleForPortrait[i] as Path,
                        viewModel.scribblePaint
                    )
                }
            }
            //For Scribble Portrait After Transforms
            if (viewModel.pathListForScribbleForPortraitTransform.size > 0) {
                for (i in 0 until viewModel.pathListForScribbleForPortraitTransform.size) {
                    // Scribbles mapped from landscape use the same paint, so its rescaled stroke
                    // width applies to both lists.
                    canvas.drawPath(
                        viewModel.pathListForScribbleForPortraitTransform[i] as Path,
                        viewModel.scribblePaint
                    )
                }
            }

            //For Arrow Portrait View
            if (viewModel.pathListForArrowForPortrait.size > 0) {
                 for (i in 0 until viewModel.pathListForArrowForPortrait.size) {
                     // Every arrow except the last is already final and drawn opaque; alpha is set
                     // each time because the shared paint may still be at 128 from the last frame.
                     if (i < viewModel.pathListForArrowForPortrait.size - 1) {
                         viewModel.arrowPaintFilled.alpha = 255
                         canvas.drawPath(
                             viewModel.pathListForArrowForPortrait[i] as Path,
                             viewModel.arrowPaintFilled
                         )
                     } else {
                         // The last arrow is rebuilt from its coordinate list each frame, so
                         // coordinatesListsForArrowForPortrait must have an entry at the same
                         // index as the path list.
                         val coordinates = viewModel.coordinatesListsForArrowForPortrait[i] as ArrayList<Point>
                         val arrowCoordinates = viewModel.getArrowPath(coordinates)
                         // While the finger is down the arrow is drawn at half alpha (128 of 255).
                         // After ACTION_UP it is drawn opaque, and its built path replaces the
                         // list entry.
                         if (viewModel.hasTouchStoppedWhileDrawingArrow) {
                             viewModel.arrowPaintFilled.alpha = 255
                             canvas.drawPath(arrowCoordinates, viewModel.arrowPaintFilled)
                             viewModel.pathListForArrowForPortrait[i] = arrowCoordinates
                         } else {
                             viewModel.arrowPaintFilled.alpha = 128
                             canvas.drawPath(arrowCoordinates, viewModel.arrowPaintFilled)
                         }
                     }
                 }
            }
            //For Arrow Portrait After Transforms
            if (viewModel.pathListForArrowForPortraitTransform.size > 0) {
                for (i in 0 until viewModel.pathListForArrowForPortraitTransform.size) {
                    // Reset to 255 because the live arrow above may have left the shared paint at
                    // 128.
                    viewModel.arrowPaintFilled.alpha = 255
                    canvas.drawPath(
                        viewModel.pathListForArrowForPortraitTransform[i] as Path,
                        viewModel.arrowPaintFilled
                    )
                }
            }

        } else {

            //For Smart Mask Blur Tool
            if (viewModel.isSmartMaskEnabled) {
                // Same smart-mask sequence as the portrait branch, reading the landscape mapped
                // list.
                for (i in 0 until viewModel.pathListSmartMaskLandscapeTransform.size) {
                    if (viewModel.pathListSmartMaskLandscapeTransform.size > 0) {
                        viewModel.setRectForPathWithOriginAsImageStart(viewModel.pathListSmartMaskLandscapeTransform[i])
                        viewModel.setRectCopyForPath(viewModel.pathListSmartMaskLandscapeTransform[i])
                        canvas.drawBitmap(
                            viewModel.blurredBitmap!!,
                            Rect().also { viewModel.rectCopy.roundOut(it) },
                            viewModel.rect,
                            null
                        )
                    }
                }
            }

            //For Blur Tool Landscape View
            if (viewModel.pathListForBlurForLandscape.size > 0) {
                for (i in 0 until viewModel.pathListForBlurForLandscape.size) {
                    // Landscape blur regions are placed with the same clamp to the image origin.
                    viewModel.setBitmapForBlurWithoutTransforms(i, viewModel.pathListForBlurForLandscape.size)
                    canvas.drawBitmap(
                        viewModel.bitmapArrayForLandscape[i],
                        if (viewModel.rectCopy.left >= viewModel.imageStart) viewModel.rectCopy.left else viewModel.imageStart,
                        if (viewModel.rectCopy.top >= viewModel.imageTop) viewModel.rectCopy.top else viewModel.imageTop,
                        null
                    )
                }
            }
            //For Blur Tool After Transforms
            if (viewModel.pathListForBlurForLandscapeTransform.size > 0) {
                for (i in 0 until viewModel.pathListForBlurForLandscapeTransform.size) {
                    // Blur regions mapped from portrait, placed the same way.
                    viewModel.setBitmapForBlurForLandscapeTransform(i)
                    canvas.drawBitmap(
                        viewModel.bitmapArrayForLandscapeTransform[i],
                        if (viewModel.rectCopy.left >= viewModel.imageStart) viewModel.rectCopy.left else viewModel.imageStart,
                        if (viewModel.rectCopy.top >= viewModel.imageTop) viewModel.rectCopy.top else viewModel.imageTop,
                        null
                    )
                }
            }

            //For Rectangle Landscape View
            if (viewModel.pathListForRectangleForLandscape.size > 0) {
                for (i in 0 until viewModel.pathListForRectangleForLandscape.size) {
                    // Landscape rectangles, still stored as two corners, drawn with drawRect.
                    val coordinate = viewModel.pathListForRectangleForLandscape[i] as ArrayList<Point>
                    canvas.drawRect(
                        coordinate[0].x,
                        coordinate[0].y,
                        coordinate[1].x,
                        coordinate[1].y,
                        viewModel.rectanglePaint
                    )
                }
            }
            //For Rectangle Landscape After Transforms
            if (viewModel.pathListForRectangleForLandscapeTransform.size > 0) {
                for (i in 0 until viewModel.pathListForRectangleForLandscapeTransform.size) {
                    // Rectangles mapped from portrait, drawn as paths.
                    val path = viewModel.pathListForRectangleForLandscapeTransform[i]
                    canvas.drawPath(path as Path, viewModel.rectanglePaint)
                }
            }

            //For Scribble Landscape View
            if (viewModel.pathListForScribbleForLandscape.size > 0) {
                for (i in 0 until viewModel.pathListForScribbleForLandscape.size) {
                    // Landscape scribbles with the shared scribble paint.
                    canvas.drawPath(
                        viewModel.pathListForScribbleForLandscape[i] as Path,
                        viewModel.scribblePaint
                    )
                }
            }
            //For Scribble Landscape After Transforms
            if (viewModel.pathListForScribbleForLandscapeTransform.size > 0) {
                for (i in 0 until viewModel.pathListForScribbleForLandscapeTransform.size) {
                    // Scribbles mapped from portrait.
                    canvas.drawPath(
                        viewModel.pathListForScribbleForLandscapeTransform[i] as Path,
                        viewModel.scribblePaint
                    )
                }
            }

            //For Arrow Landscape View
            if (viewModel.pathListForArrowForLandscape.size > 0) {
                 for (i in 0 until viewModel.pathListForArrowForLandscape.size) {
                     // Same live-arrow handling as portrait: opaque for finished arrows, 128 alpha
                     // for the one being dragged, written back once the touch stops.
                     if (i < viewModel.pathListForArrowForLandscape.size - 1) {
                         viewModel.arrowPaintFilled.alpha = 255
                         canvas.drawPath(
                             viewModel.pathListForArrowForLandscape[i] as Path,
                             viewModel.arrowPaintFilled
                         )
                     } else {
                         val coordinates = viewModel.coordinatesListsForArrowForLandscape[i] as ArrayList<Point>
                         val arrowCoordinates = viewModel.getArrowPath(coordinates)
                         if (viewModel.hasTouchStoppedWhileDrawingArrow) {
                             viewModel.arrowPaintFilled.alpha = 255
                             canvas.drawPath(arrowCoordinates, viewModel.arrowPaintFilled)
                             viewModel.pathListForArrowForLandscape[i] = arrowCoordinates
                         } else {
                             viewModel.arrowPaintFilled.alpha = 128
                             canvas.drawPath(arrowCoordinates, viewModel.arrowPaintFilled)
                         }
                     }
                 }
            }
            //For Arrow Landscape After Transforms
            if (viewModel.pathListForArrowForLandscapeTransform.size > 0) {
                for (i in 0 until viewModel.pathListForArrowForLandscapeTransform.size) {
                    // Alpha reset for the same reason as in the portrait branch.
                    viewModel.arrowPaintFilled.alpha = 255
                    canvas.drawPath(
                        viewModel.pathListForArrowForLandscapeTransform[i] as Path,
                        viewModel.arrowPaintFilled
                    )
                }
            }
        }
        super.onDraw(canvas)
    }

    /**
     * Every event goes to the detector first so taps can be recognised, and then down and move go
     * to the view model's path builders. event.action is compared unmasked, so secondary-pointer
     * actions fall through all three branches. Returning true claims the gesture, so the move and
     * up events keep arriving.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewModel.detector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> viewModel.createPathOnTouchActionDown(event)
            MotionEvent.ACTION_MOVE -> viewModel.changePathOnTouchActionMove(event)
            // Up only marks the live arrow as finished; onDraw then draws it opaque and stores its
            // path.
            MotionEvent.ACTION_UP -> viewModel.hasTouchStoppedWhileDrawingArrow = true
        }
        invalidate()
        return true
    }

    /**
     * Clears through the view model and redraws so the cleared state shows at once.
     */
    fun clearPaths() {
        viewModel.clearPaths()
        invalidate()
    }

    /**
     * blurRenderScript is used to get the blurred bitmap from the original bitmap
     */
    private fun blurRenderScript(): Bitmap {
        // The target size equals the source size, so no resizing takes place here.
        val smallBitmap = Bitmap.createScaledBitmap(
            viewModel.image!!,
            viewModel.image!!.width,
            viewModel.image!!.height,
            true
        )
        // ARGB_8888 matches the four-byte U8_4 element the blur intrinsic is created with.
        val outputBitmap = Bitmap.createBitmap(
            viewModel.image!!.width,
            viewModel.image!!.height,
            Bitmap.Config.ARGB_8888
        )
        val renderScriptObj = RenderScript.create(context)
        val theIntrinsic = ScriptIntrinsicBlur.create(renderScriptObj, Element.U8_4(renderScriptObj))
        val tmpIn = Allocation.createFromBitmap(renderScriptObj, smallBitmap)
        val tmpOut = Allocation.createFromBitmap(renderScriptObj, outputBitmap)
        theIntrinsic.apply {
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            setRadius(25f)
            setInput(tmpIn)
            forEach(tmpOut)
        }
        // The result is copied back from the output allocation into the bitmap. The allocations
        // and the script are destroyed first, and the RenderScript context that owns them is
        // destroyed last.
        tmpOut.copyTo(outputBitmap)
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()
        renderScriptObj.destroy()
        return outputBitmap
    }

    /**
     * Export: scales the image to full display size as a mutable ARGB_8888 bitmap and draws the
     * whole view onto it. It then crops an image-sized region starting at the image offset, with
     * negative offsets clamped to 0. With imageStart 90, imageTop 300 and a 900×1200 image, the
     * crop is x 90, y 300, 900×1200. The crop must fit inside the display-sized bitmap, or
     * createBitmap throws IllegalArgumentException.
     */
    fun getBitmapOfZAImageAnnotation(): Bitmap {
        val bitmap = Bitmap.createScaledBitmap(
            viewModel.image!!,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
            true
        ).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        // draw runs the full View drawing, onDraw included, so the image and every annotation land
        // at view coordinates over the scaled copy.
        draw(canvas)
        return Bitmap.createBitmap(
            bitmap,
            if (viewModel.imageStart.toInt() > 0) viewModel.imageStart.toInt() else 0,
            if (viewModel.imageTop.toInt() > 0) viewModel.imageTop.toInt() else 0,
            viewModel.image!!.width,
            viewModel.image!!.height
        )
    }

    /**
     * Passes the display metrics because the view model's mask handling takes the screen size; no
     * redraw is requested here.
     */
    fun enableSmartMask(enable: Boolean) {
        viewModel.enableSmartMask(enable, displayMetrics)
    }
}

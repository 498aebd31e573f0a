/*
 * Backs an image annotation view: it decodes an image from a content URI or a drawable resource,
 * centres it in the view, makes a blurred copy with RenderScript and records touch strokes as pen
 * paths, blur regions, arrows and rectangles. Strokes are kept in separate portrait and landscape
 * lists. When the layout runs in one orientation, the strokes from the other orientation are
 * mapped through a rect-to-rect matrix into the "Transformed" lists. drawStyleHistory records the
 * style of each stroke in order, so that erasing can drop the newest one. initImage, or loadImage
 * followed by layoutImage, must run before handleTouch and onDraw, because that is where
 * srcBitmap, the blurred copy and the image offsets are set; detector must also be assigned before
 * any touch arrives.
 */
package com.zoho.zennonix.feedback.annotation

import androidx.core.content.ContextCompat as ColorCompat
import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.toRect
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.zennonix.feedback.R
import helpers.CacheHelper
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Holds all annotation state for one view. The view forwards touches to handleTouch or eraseAt and
 * calls onDraw to paint the image and every stored stroke.
 */
internal class IZAImageAnnotationViewModel(val action: IZAImageAnnotationAction) : ViewModel() {

    /**
     * Starts enabled; read through isSmartMaskEnabled, which unwraps it with !!, and changed only
     * by setSmartMask.
     */
    private val smartMaskEnabled = MutableLiveData(true)

    /**
     * A 1x1 placeholder is created here by layoutImage when null. It is added as the initial blur
     * bitmap on ACTION_DOWN and used as a fallback whenever a blur crop comes back null.
     */
    var annotationBitmap: Bitmap? = null
    /**
     * Shared by layoutImage, which sets a rect-to-rect mapping, and by computePortraitSmartMask
     * and computeLandscapeSmartMask, which overwrite it with scales, so its contents hold only
     * what the most recent of these calls set.
     */
    val transformMatrix = Matrix()

    /**
     * On-screen rectangle of the image in each orientation, filled on the first layout in that
     * orientation. An empty rect means that orientation has not been laid out yet, and layoutImage
     * then skips mapping strokes from it.
     */
    private var portraitBounds = RectF()
    private var landscapeBounds = RectF()
    /**
     * Style attributes read by initImage for paint colours, stroke widths and an image source.
     */
    var attributes: TypedArray? = null
    /**
     * Must be set before handleTouch runs, or the lateinit access throws.
     */
    lateinit var detector: GestureDetectorCompat

    /**
     * Passed to every BitmapFactory decode as the padding output rect.
     */
    val outPadding = Rect(-1, -1, -1, -1)


    //platters of drawn path in portrait mode
    val portraitDrawPaths = ArrayList<Any>(2)
    /**
     * Portrait stroke lists are typed Any and cast at each use: paths hold Path and rectangles
     * hold two-point ArrayList<PointF>, so storing another type fails with ClassCastException when
     * drawn.
     */
    val portraitBlurPaths = ArrayList<Any>(2)
    val portraitArrowPaths = ArrayList<Any>(2)
    val portraitRectangles = ArrayList<Any>(2)
    /**
     * Each entry is a [start, end] pair of PointF. onDraw builds the filled arrow shape from the
     * newest pair.
     */
    val portraitArrowCoordinates = ArrayList<Any>(2)
    /**
     * Transformed lists hold strokes drawn in the other orientation, already mapped into this
     * orientation's image area. layoutImage clears and refills them, so repeated layouts do not
     * stack duplicates.
     */
    val portraitDrawPathsTransformed = ArrayList<Any>()
    val portraitBlurPathsTransformed = ArrayList<Any>()
    /**
     * Smart mask paths that are visible in the current orientation, rebuilt by the
     * compute*SmartMask methods; eraseAt removes hits from these lists.
     */
    val smartMaskPortraitTransformed = ArrayList<Any>()
    val smartMaskLandscapeTransformed = ArrayList<Any>()
    val portraitArrowPathsTransformed = ArrayList<Any>()
    val portraitRectanglesTransformed = ArrayList<Any>()
    val landscapeDrawPathsTransformed = ArrayList<Any>()
    val landscapeBlurPathsTransformed = ArrayList<Any>()
    val landscapeArrowPathsTransformed = ArrayList<Any>()
    val landscapeRectanglesTransformed = ArrayList<Any>()
    /**
     * setSmartMask(true) copies these back into the source mask lists, which brings back any mask
     * paths erased before.
     */
    val smartMaskPortraitBackup = ArrayList<Any>()
    val smartMaskLandscapeBackup = ArrayList<Any>()
    val smartMaskPortraitPaths = ArrayList<Any>()
    val smartMaskLandscapePaths = ArrayList<Any>()
    /**
     * Set by layoutImage from the resource configuration; every touch, erase and draw picks the
     * portrait or landscape lists from it.
     */
    var isPortraitMode = false

    // Cropped blur bitmaps, one per blur path
    val portraitBlurBitmaps = ArrayList<Any>(2)
    /**
     * Parallel to the blur path lists: bitmap i belongs to path i. handleTouch adds both together
     * and eraseAt removes both together, so the indices stay aligned.
     */
    val portraitBlurBitmapsTransformed = ArrayList<Any>()
    val landscapeBlurBitmaps = ArrayList<Any>(2)
    val landscapeBlurBitmapsTransformed = ArrayList<Any>()
    //private screen values used to apply blur boundary respective to image
    private var imageOffsetX = 0f
    private var imageOffsetY = 0f
    /**
     * Compared with initialOrientation, which stays -1 until the first layout, to decide whether
     * stroke widths are rescaled.
     */
    private var currentOrientation = 0
    /**
     * False while an arrow is being dragged. It is set true on ACTION_UP or by clearAllPaths, and
     * onDraw uses it to fade or commit the newest arrow.
     */
    private var isDrawComplete = false
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Erase hit margin in pixels. It stays 0 until updateTouchTolerance is called.
     */
    private var touchTolerance = 0

    //platters of drawn path in landscape mode
    private val landscapeDrawPaths = ArrayList<Path>(2)
    private val landscapeBlurPaths = ArrayList<Path>(2)
    private val landscapeArrowPaths = ArrayList<Path>(2)
    private val landscapeRectangles = ArrayList<ArrayList<PointF>>(2)
    private val landscapeArrowCoordinates = ArrayList<ArrayList<PointF>>(2)
    /**
     * Blurred copy of srcBitmap, with the same size. Blur regions are cropped from it, and onDraw
     * only paints when both it and srcBitmap exist.
     */
    private var blurSourceBitmap: Bitmap? = null
    var srcBitmap: Bitmap? = null
        private set
    private var initialOrientation = -1
    /**
     * Ratio of image diagonals between the two orientations, set once both sizes are known.
     * Example: portrait 1000x1500 has a diagonal of about 1802.8 and landscape 1600x900 about
     * 1835.8, so portraitScale ≈ 0.982.
     */
    private var landscapeScale = 0f
    private var portraitScale = 0f

    //Bitmap size to scale user annotation accordingly
    private var landscapeWidth = 0
    /**
     * Captured once per orientation on its first layout; the smart mask scales and the diagonal
     * ratios are computed from these.
     */
    private var landscapeHeight = 0
    private var portraitWidth = 0
    private var portraitHeight = 0
    private var landscapeLeft = 0f
    private var landscapeTop = 0f
    private var portraitLeft = 0f
    private var portraitTop = 0f
    /**
     * Single scratch rect written by the measure methods and read by isPathVisible, cropBlurBitmap
     * and onDraw. Every reader must use it right after measuring, because the next measure call
     * overwrites it.
     */
    private val scratchBounds = RectF()
    /**
     * Raw path bounds in view coordinates from measureClampedPathBounds. onDraw uses it as the
     * blur clip and draw position, and also reuses the same object for the smart mask source rect.
     */
    val scratchBoundsFull = RectF()
    /**
     * Angles in radians that buildArrowPath adds to or subtracts from the shaft direction. The
     * outer and inner pairs shape the head corners and the shaft corners.
     */
    val arrowAngleOuter = PI / 6
    val arrowAngleInner = PI / 9
    val arrowSpreadOuter = 0.06981317007977318
    val arrowSpreadInner = 0.13962634015954636
    // Draw style used for each stroke, keyed by stroke order

    private val drawStyleHistory = HashMap<Int, Int>()
    /**
     * Pen paint. Its colour and style come from initImage and its width from layoutImage.
     */
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Stroke paint for rectangles.
    val rectanglePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Filled arrow paint. onDraw changes its alpha between 128 and 255 for each arrow.
     */
    val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // Currently selected draw style: 0 arrow, 1 blur, 2 pen, 3 rectangle.

    val drawStyle = MutableLiveData(2)
    // Maps transformed smart mask index → index in the source smart mask list

    val portraitIndexMap = HashMap<Int, Int>()
    val landscapeIndexMap = HashMap<Int, Int>()

    // Erases the smart mask path under the touch point, then drops the last recorded stroke
    fun eraseAt(event: MotionEvent) {
        var erased = false
        // The hit test moves the touch into image coordinates by subtracting the offset and widens
        // the path bounds by the tolerance on each side. Example: tolerance 42, touch x 500,
        // offset 40 gives 460, so a path whose left edge is at 480 passes because 480 <= 502.
        if (isPortraitMode) {
            val paths = smartMaskPortraitTransformed
            for (index in 0 until paths.size) {
                measurePathBounds(paths[index] as Path)
                if (scratchBounds.left <= event.x - imageOffsetX + touchTolerance &&
                    scratchBounds.right >= event.x - imageOffsetX - touchTolerance &&
                    scratchBounds.top <= event.y - imageOffsetY + touchTolerance &&
                    scratchBounds.bottom >= event.y - imageOffsetY - touchTolerance
                ) {
                    // Removing inside the index loop is only sound because the loop breaks right
                    // after the removal; at most one mask path is erased per call.
                    val removed = paths.removeAt(index)
                    try {
                        // The path is removed by identity from whichever source list holds it; the
                        // catch keeps the erase going.
                        smartMaskPortraitPaths.remove(removed)
                    }catch (e:Exception){
                        e.stackTraceToString()
                        CacheHelper.reportError()
                    }
                    try {
                        // The hit path may have come from either source list, so removal is tried
                        // on both; a list that does not hold it is left unchanged.
                        smartMaskLandscapePaths.remove(removed)
                    }catch (e:Exception){
                        e.stackTraceToString()
                        CacheHelper.reportError()
                    }
                    erased = true
                    break
                }

            }
        } else {
            val paths = smartMaskLandscapeTransformed
            for (index in 0 until paths.size) {
                measurePathBounds(paths[index] as Path)
                if (scratchBounds.left <= event.x - imageOffsetX + touchTolerance &&
                    scratchBounds.right >= event.x - imageOffsetX - touchTolerance &&
                    scratchBounds.top <= event.y - imageOffsetY + touchTolerance &&
                    scratchBounds.bottom >= event.y - imageOffsetY - touchTolerance
                ) {
                    // Landscape mirror of the portrait hit handling above.
                    val removed = paths.removeAt(index)
                    try {
                        smartMaskLandscapePaths.remove(removed)
                    }catch (e:Exception){
                        e.stackTraceToString()
                        CacheHelper.reportError()
                    }
                    try {
                        smartMaskPortraitPaths.remove(removed)
                    }catch (e:Exception){
                        e.stackTraceToString()
                        CacheHelper.reportError()
                    }
                    erased = true
                    break

                }
            }
        }
        // Nothing was hit: the stroke history stays as it is
        if (!erased) return
        // Remove last drawStyle snapshot and delete the corresponding paths
        val lastStyle = drawStyleHistory[drawStyleHistory.size - 1]
        when(lastStyle){
            3 -> {
                if (isPortraitMode) {
                    try {
                        // removeLast throws on an empty list; the exception is caught and reported
                        // so the history entry is still dropped below. The other styles use
                        // removeLastOrNull instead.
                        portraitRectangles.removeLast()
                    } catch (e: Exception) {
                        e.stackTraceToString()
                        CacheHelper.reportError()
                    }
                } else {
                    try {
                        landscapeRectangles.removeLast()
                    } catch (e: Exception) {
                        e.stackTraceToString()
                        CacheHelper.reportError()
                    }
                }
            }
            2 -> {
                if (isPortraitMode) {
                    portraitDrawPaths.removeLastOrNull()
                } else {
                    landscapeDrawPaths.removeLastOrNull()
                }
            }
            1 -> {
                if (isPortraitMode) {
                    // The blur path and its bitmap are removed together to keep the two parallel
                    // lists aligned.
                    portraitBlurPaths.removeLastOrNull()
                    portraitBlurBitmaps.removeLastOrNull()
                } else {
                    landscapeBlurPaths.removeLastOrNull()
                    landscapeBlurBitmaps.removeLastOrNull()
                }
            }
            0 -> {
                if (isPortraitMode) {
                    // The arrow's coordinate pair and its path are removed together for the same
                    // reason.
                    portraitArrowCoordinates.removeLastOrNull()
                    portraitArrowPaths.removeLastOrNull()
                } else {
                    landscapeArrowCoordinates.removeLastOrNull()
                    landscapeArrowPaths.removeLastOrNull()
                }
            }
        }
        // Dropping key size-1 frees it, so the next ACTION_DOWN reuses it.
        drawStyleHistory.remove(drawStyleHistory.size - 1)
    }

    // Records strokes for the active draw style
    fun handleTouch(event: MotionEvent) {
        // The gesture detector sees every event before the stroke handling below.
        detector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stored in view coordinates; the blur preview rebuilds its line from this point
                // on every move.
                touchDownX = event.x
                touchDownY = event.y
                when (drawStyle.value!!) {
                    2 -> {
                        val drawPath = Path()
                        drawPath.moveTo(touchDownX, touchDownY)
                        if (isPortraitMode) portraitDrawPaths.add(drawPath)
                        else landscapeDrawPaths.add(drawPath)
                    }
                    1 -> {
                        val drawPath = Path()
                        drawPath.moveTo(touchDownX, touchDownY)
                        if (isPortraitMode) {
                            portraitBlurPaths.add(drawPath)
                            // The placeholder bitmap keeps the bitmap list index equal to the path
                            // index until refreshBlurBitmap replaces it with a real crop during
                            // onDraw.
                            portraitBlurBitmaps.add(annotationBitmap!!)
                        } else {
                            landscapeBlurPaths.add(drawPath)
                            landscapeBlurBitmaps.add(annotationBitmap!!)
                        }
                    }
                    0 -> {
                        isDrawComplete = false
                        // Stores [start, end] — the 2 points the arrow is built from
                        val recFormingPoints = ArrayList<PointF>(4)
                        recFormingPoints.add(PointF(touchDownX, touchDownY))
                        // A separate PointF from the start, so moving the end never moves the
                        // start.
                        recFormingPoints.add(PointF(touchDownX, touchDownY))  // placeholder; updated in ACTION_MOVE

                        if (isPortraitMode) {
                            portraitArrowCoordinates.add(recFormingPoints)
                            // The empty Path keeps the arrow path list aligned with the coordinate
                            // list; onDraw stores the built arrow here once isDrawComplete is
                            // true.
                            portraitArrowPaths.add(Path())  // replaced by the built arrow once the stroke is complete
                        } else {
                            landscapeArrowCoordinates.add(recFormingPoints)
                            landscapeArrowPaths.add(Path())
                        }
                    }
                    3 -> {
                        // The two points are opposite corners. Both start at the touch point, so a
                        // tap with no move gives a zero-size rectangle.
                        val tracedPoints = ArrayList<PointF>(4)
                        tracedPoints.add(PointF(touchDownX, touchDownY))
                        tracedPoints.add(PointF(touchDownX, touchDownY))
                        if (isPortraitMode) portraitRectangles.add(tracedPoints)
                        else landscapeRectangles.add(tracedPoints)
                    }
                }
// Record the draw style used for this stroke
                drawStyleHistory[drawStyleHistory.size] = drawStyle.value!!
            }

            MotionEvent.ACTION_MOVE -> {
                // The branch uses the style recorded at touch-down rather than the current
                // drawStyle, so a style change in the middle of a stroke keeps extending the
                // stroke that was started.
                when (drawStyleHistory[drawStyleHistory.size - 1]) {
                    2 -> {
                        // Append new line segment to the active draw path
                        if (isPortraitMode) {
                            val path = portraitDrawPaths.last() as Path
                            // Each move adds a straight segment, so the pen stroke is a polyline
                            // through the reported touch points.
                            path.lineTo(event.x, event.y)
                        } else {
                            val path = landscapeDrawPaths.last() as Path
                            path.lineTo(event.x , event.y)
                        }
                    }

                    0 -> {
                        // Update the arrow end point while dragging.
                        // Start point stays at touch-down

                        if (isPortraitMode) {
                            // The PointF is changed in place, so onDraw, which rebuilds the arrow
                            // from this pair, shows the new end on the next frame.
                            val path = portraitArrowCoordinates.last() as ArrayList<PointF>
                            path[1].x = event.x
                            path[1].y = event.y
                        } else {
                            val path = landscapeArrowCoordinates.last()
                            path[1].x = event.x
                            path[1].y = event.y
                        }
                    }

                    3 -> {
                        // Update the opposite rectangle corner while dragging
                        if (isPortraitMode) {
                            // Changing the second corner in place resizes the rectangle that
                            // onDraw draws straight from these points.
                            val path = portraitRectangles.last() as ArrayList<PointF>
                            path[1].x = event.x
                            path[1].y = event.y
                        } else {
                            val path = landscapeRectangles.last()
                            path[1].x = event.x
                            path[1].y = event.y
                        }
                    }

                    1 -> {
                        // Rebuild preview rectangle on every move (replace, don't append)
                        if (isPortraitMode) {
                            // The blur stroke is always one line from touch-down to the current
                            // point, and that line's bounding box is the blur rectangle. Path.set
                            // copies into the stored object, so the list keeps the same Path
                            // instance.
                            val previewPath = portraitBlurPaths.last() as Path
                            val newPath = Path()
                            newPath.reset()
                            newPath.moveTo(touchDownX, touchDownY)
                            newPath.lineTo(event.x, event.y)
                            previewPath.set(newPath)
                        } else {
                            val previewPath = landscapeBlurPaths.last()
                            val newPath = Path()
                            newPath.reset()
                            newPath.moveTo(touchDownX, touchDownY)
                            newPath.lineTo(event.x, event.y)
                            previewPath.set(newPath)
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // Lets onDraw draw the newest arrow fully opaque and store its built path.
                isDrawComplete = true
            }
        }
    }

    // Re-measures a blur path and, for the stroke being drawn with the blur style, re-crops its bitmap
    fun refreshBlurBitmap(index: Int, count: Int) {
        // Fills scratchBounds with image-relative bounds and scratchBoundsFull with raw view
        // bounds; onDraw reads scratchBoundsFull right after this call for the clip and the draw
        // position.
        val path = (if (isPortraitMode) portraitBlurPaths[index] else landscapeBlurPaths[index]) as Path
        measureClampedPathBounds(path)
        // Only the newest blur stroke is re-cropped, and only while the blur style is still
        // selected; older strokes keep their crop. Example: with count 3, only index 2 is
        // refreshed.
        if (index == count - 1 && drawStyle.value!! == 1) {
            val bitmap = cropBlurBitmap()
            // A null crop, such as a tap with zero width or height, leaves the previous bitmap in
            // place, which at first is the 1x1 placeholder.
            if (bitmap != null) {
                if (isPortraitMode) portraitBlurBitmaps[index] = bitmap
                else landscapeBlurBitmaps[index] = bitmap
            }
        }
    }

    // The view's tag holds the draw style value
    fun setDrawStyleFromTag(v: View){
        // A tag whose text is not an integer throws NumberFormatException here.
        val currentState = v.tag.toString().toInt()
        // Accepts only the four known styles: 0 arrow, 1 blur, 2 pen, 3 rectangle.
        if(currentState == 0
            || currentState == 2
            || currentState == 3
            || currentState == 1) {
            drawStyle.value = currentState
        } else {
            // Any other integer tag fails loudly and leaves the current style unchanged.
            throw RuntimeException("You are trying to set an invalid drawStyleValue : $currentState")
        }
    }

    // Lays out the image for the current orientation and maps strokes drawn in the other orientation
    fun layoutImage(strokeWidth: FloatArray, annotation: IZAImageAnnotation) {
        // Provides the 1x1 fallback used by blur strokes and failed crops.
        if(annotationBitmap == null) annotationBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        currentOrientation = annotation.resources.configuration.orientation
        // The first layout fixes the orientation that unscaled stroke widths belong to.
        if (initialOrientation == -1) initialOrientation = currentOrientation
        isPortraitMode = currentOrientation == Configuration.ORIENTATION_PORTRAIT

        // Centre the bitmap both horizontally and vertically on the View.
        imageOffsetX = (annotation.measuredWidth - srcBitmap!!.width).toFloat() / 2f
        imageOffsetY = (annotation.measuredHeight - srcBitmap!!.height).toFloat() / 2f

        // Precompute blurred version of srcBitmap (used as the blur stamp source)
        val src = srcBitmap!!
        // The input allocation is built from a bitmap at srcBitmap's own size, so the blurred
        // output matches the image pixel for pixel.
        val inputBmp = Bitmap.createScaledBitmap(src, src.width, src.height, true)
        val outputBmp = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val rs = RenderScript.create(annotation.context)
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, inputBmp)
        val tmpOut = Allocation.createFromBitmap(rs, outputBmp)
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        blurScript.setRadius(25f)
        blurScript.setInput(tmpIn)
        blurScript.forEach(tmpOut)
        tmpOut.copyTo(outputBmp)
        // The RenderScript objects are released right after use, and the blur is recomputed on
        // every layoutImage call.
        tmpIn.destroy()
        tmpOut.destroy()
        blurScript.destroy()
        rs.destroy()
        blurSourceBitmap = outputBmp  // Compute mapping matrices between the two orientations’ coordinate spaces
        if (isPortraitMode) {
            // The bounds are captured only on the first portrait layout; later portrait layouts
            // keep them even if the view has been measured again.
            if (portraitBounds.isEmpty) {
                portraitWidth = srcBitmap!!.width
                portraitHeight = srcBitmap!!.height

                portraitLeft = imageOffsetX
                portraitTop = imageOffsetY
                portraitBounds.left = portraitLeft
                portraitBounds.top = portraitTop
                portraitBounds.right = portraitLeft + portraitWidth
                portraitBounds.bottom = portraitTop + portraitHeight
            }
            // The scale is computed only once the landscape size is known, that is, after a
            // landscape layout has run.
            if (landscapeWidth != 0) {
                val diagonalPortrait = sqrt(portraitWidth.toDouble().pow(2.0) + portraitHeight.toDouble().pow(2.0))
                val diagonalLandscape = sqrt(landscapeWidth.toDouble().pow(2.0) + landscapeHeight.toDouble().pow(2.0))
                portraitScale = (diagonalPortrait / diagonalLandscape).toFloat()
            }
            if (!landscapeBounds.isEmpty) {
                // CENTER scales uniformly and centres the result. Example: landscape bounds
                // 1600x900 at (160,90) mapped into portrait 1000x1500 at (40,210) use the scale
                // min(0.625, 1.667) = 0.625, which gives 1000x562.5 with its top at 210 + 468.75 =
                // 678.75. A false result throws.
                val matrixTransform: Boolean = transformMatrix.setRectToRect(landscapeBounds, portraitBounds, Matrix.ScaleToFit.CENTER)
                if (!matrixTransform) throw RuntimeException()
                else {
                    portraitDrawPathsTransformed.clear()
                    portraitArrowPathsTransformed.clear()
                    portraitRectanglesTransformed.clear()
                    portraitBlurPathsTransformed.clear()
                    portraitBlurBitmapsTransformed.clear()
                    landscapeDrawPaths.forEach {
                        val path = Path()
                        it.transform(transformMatrix, path)
                        portraitDrawPathsTransformed.add(path)
                    }
                    // Each rectangle's two opposite corners become a closed four-corner path, so
                    // the matrix can map it like any other path.
                    landscapeRectangles.forEach {
                        val rect = Path()
                        rect.moveTo(it[0].x, it[0].y)
                        rect.lineTo(it[0].x, it[1].y)
                        rect.lineTo(it[1].x, it[1].y)
                        rect.lineTo(it[1].x, it[0].y)
                        rect.close()
                        rect.transform(transformMatrix)
                        portraitRectanglesTransformed.add(rect)
                    }
                    // Committed arrows carry their built shape. An arrow still in progress has an
                    // empty path, and that empty path is mapped as it is.
                    landscapeArrowPaths.forEach {
                        val path = Path()
                        it.transform(transformMatrix, path)
                        portraitArrowPathsTransformed.add(path)
                    }
                    // Each mapped blur path is measured and cropped from the blurred copy right
                    // away; a null crop falls back to the 1x1 placeholder.
                    landscapeBlurPaths.forEach {
                        val path = Path()
                        it.transform(transformMatrix, path)
                        portraitBlurPathsTransformed.add(path)
                        measureClampedPathBounds(portraitBlurPathsTransformed.last() as Path)
                        val bitmap = cropBlurBitmap()
                        (bitmap ?: annotationBitmap!!).let {
                            if(isPortraitMode) portraitBlurBitmapsTransformed.add(it)
                            else landscapeBlurBitmapsTransformed.add(it)
                        }
                    }
                }
            }
            // Rebuilds the visible portrait mask list; this also leaves transformMatrix holding a
            // scale instead of the rect mapping.
            computePortraitSmartMask(annotation.displayMetrics);
        } else {
            // Landscape mirror of the portrait branch: bounds are captured on the first landscape
            // layout, then portrait strokes are mapped in.
            if (landscapeBounds.isEmpty) {
                landscapeWidth = srcBitmap!!.width
                landscapeHeight = srcBitmap!!.height

                landscapeLeft = imageOffsetX
                landscapeTop = imageOffsetY
                landscapeBounds.left = landscapeLeft
                landscapeBounds.top = landscapeTop
                landscapeBounds.right = landscapeLeft + landscapeWidth
                landscapeBounds.bottom = landscapeTop + landscapeHeight
            }
            if (portraitWidth != 0) {
                val diagonalLandscape = sqrt(landscapeWidth.toDouble().pow(2.0) + landscapeHeight.toDouble().pow(2.0))
                val diagonalPortrait = sqrt(portraitWidth.toDouble().pow(2.0) + portraitHeight.toDouble().pow(2.0))
                landscapeScale = (diagonalLandscape / diagonalPortrait).toFloat()
            }
            if (!portraitBounds.isEmpty) {
                val matrixTransform = transformMatrix.setRectToRect(portraitBounds, landscapeBounds, Matrix.ScaleToFit.CENTER)
                if (!matrixTransform) throw RuntimeException()
                else {
                    landscapeDrawPathsTransformed.clear()
                    landscapeArrowPathsTransformed.clear()
                    landscapeRectanglesTransformed.clear()
                    landscapeBlurPathsTransformed.clear()
                    landscapeBlurBitmapsTransformed.clear()
                    portraitDrawPaths.forEach {
                        val path = Path()
                        val obj = it as Path
                        obj.transform(transformMatrix, path)
                        landscapeDrawPathsTransformed.add(path)
                    }
                    portraitRectangles.forEach {
                        val rect = Path()
                        val arrayListCoordinates = it as ArrayList<PointF>
                        rect.moveTo(arrayListCoordinates[0].x, arrayListCoordinates[0].y)
                        rect.lineTo(arrayListCoordinates[0].x, arrayListCoordinates[1].y)
                        rect.lineTo(arrayListCoordinates[1].x, arrayListCoordinates[1].y)
                        rect.lineTo(arrayListCoordinates[1].x, arrayListCoordinates[0].y)
                        rect.close()
                        rect.transform(transformMatrix)
                        landscapeRectanglesTransformed.add(rect)
                    }
                    portraitArrowPaths.forEach {
                        val path = Path()
                        val obj = it as Path
                        obj.transform(transformMatrix, path)
                        landscapeArrowPathsTransformed.add(path)
                    }
                    portraitBlurPaths.forEach {
                        val path = Path()
                        val obj = it as Path
                        obj.transform(transformMatrix, path)
                        landscapeBlurPathsTransformed.add(path)
                        measureClampedPathBounds(landscapeBlurPathsTransformed.last() as Path)
                        val bitmap = cropBlurBitmap()
                        (bitmap ?: annotationBitmap!!).let {
                            if(isPortraitMode) portraitBlurBitmapsTransformed.add(it)
                            else landscapeBlurBitmapsTransformed.add(it)
                        }
                    }
                }
            }
            computeLandscapeSmartMask(annotation.displayMetrics);
        }

        // strokeWidth[1] is the pen width and strokeWidth[0] the rectangle width. Widths are
        // scaled only away from the initial orientation. Example: pen 20 with portraitScale 0.982
        // becomes about 19.6.
        val penStrokeWidth =
            if (currentOrientation == initialOrientation) strokeWidth[1] else strokeWidth[1] * if (
                isPortraitMode
            ) portraitScale else landscapeScale
        strokePaint.setStrokeWidth(penStrokeWidth)

        val rectanglePaintWidth = if(currentOrientation == initialOrientation) strokeWidth[0] else strokeWidth[0] * if(isPortraitMode) portraitScale else landscapeScale
        rectanglePaint.setStrokeWidth(rectanglePaintWidth)
    }

    /** Measure bounds for a path WITHOUT canvas offsets. */
    fun measurePathBounds(path: Path) {
        // Exact bounds in the path's own coordinates, which are view coordinates for touch
        // strokes.
        scratchBounds.setEmpty()
        path.computeBounds(scratchBounds, true)
    }

    /** Measure bounds for a path WITH canvas offsets. */
    fun measurePathBoundsWithOffset(path: Path) {
        // Treats the path as being in image coordinates and shifts its bounds by the image offset
        // into view coordinates; onDraw uses this as the smart mask destination.
        scratchBounds.setEmpty()
        path.computeBounds(scratchBounds, true)
        scratchBounds.left += imageOffsetX
        scratchBounds.top += imageOffsetY
        scratchBounds.right += imageOffsetX
        scratchBounds.bottom += imageOffsetY
    }

    /**
     * Puts raw view bounds into scratchBoundsFull. In scratchBounds the offset is subtracted on an
     * axis only when both edges on that axis lie past the offset. Example with offsetX 40:
     * 100..300 becomes 60..260, while 20..300 is left as it is.
     */
    fun measureClampedPathBounds(path: Path) {
        scratchBounds.setEmpty()
        scratchBoundsFull.setEmpty()
        path.computeBounds(scratchBounds, true)
        path.computeBounds(scratchBoundsFull, true)
        if (scratchBounds.left > imageOffsetX && scratchBounds.right > imageOffsetX) {
            scratchBounds.left -= imageOffsetX
            scratchBounds.right -= imageOffsetX
        }
        if (scratchBounds.top > imageOffsetY && scratchBounds.bottom > imageOffsetY) {
            scratchBounds.top -= imageOffsetY
            scratchBounds.bottom -= imageOffsetY
        }

    }

    /**
     * Returns false if the bounds start beyond the blurred bitmap; otherwise
     * clamps their right and bottom edges to the bitmap and returns true.
     */
    fun isPathVisible(): Boolean {
        // Bounds that start past the blurred bitmap's width or height count as not visible.
        // Example: width 1000 with left 900 and width 200 is visible, and right is clamped to
        // 1000.
        if (blurSourceBitmap!!.width < scratchBounds.left || blurSourceBitmap!!.height < scratchBounds.top) return false
        if (blurSourceBitmap!!.width.toFloat() < scratchBounds.width() + scratchBounds.left) {
            scratchBounds.right = blurSourceBitmap!!.width.toFloat()
        }
        if (blurSourceBitmap!!.height.toFloat() < scratchBounds.height() + scratchBounds.top) {
            scratchBounds.bottom = blurSourceBitmap!!.height.toFloat()
        }
        return true
    }

    /**
     * Empties every stroke list and the stroke history. Smart mask lists and index maps are left
     * as they are. isDrawComplete is set true so no arrow is treated as in progress.
     */
    fun clearAllPaths() {

        portraitDrawPaths.clear()
        portraitBlurPaths.clear()
        portraitRectangles.clear()
        portraitArrowPaths.clear()
        portraitBlurBitmaps.clear()
        portraitArrowCoordinates.clear()
        portraitDrawPathsTransformed.clear()
        portraitBlurPathsTransformed.clear()
        portraitRectanglesTransformed.clear()
        portraitArrowPathsTransformed.clear()
        portraitBlurBitmapsTransformed.clear()
        landscapeDrawPaths.clear()
        landscapeBlurPaths.clear()
        landscapeArrowPaths.clear()
        landscapeRectangles.clear()
        landscapeBlurBitmaps.clear()
        landscapeArrowCoordinates.clear()
        landscapeDrawPathsTransformed.clear()
        landscapeBlurPathsTransformed.clear()
        landscapeRectanglesTransformed.clear()
        landscapeArrowPathsTransformed.clear()
        landscapeBlurBitmapsTransformed.clear()
        drawStyleHistory.clear()
        isDrawComplete = true
    }

    /** Recalculate erase tolerance (16dp) from current display density. */
    fun updateTouchTolerance(context: Context) {
        // 16dp in pixels, using integer division. Example: densityDpi 420 gives 420*16/160 = 42.
        touchTolerance = context.resources.displayMetrics.densityDpi * 16 / 160
    }

    /** Toggle smart mask; when enabled, restore the saved mask paths and recompute them. */
    fun setSmartMask(enable: Boolean, displayMetrics: DisplayMetrics) {
        // Disabling only clears the flag, which hides masks in onDraw. Enabling replaces both
        // source lists with the backups and rebuilds the visible list for the current orientation.
        smartMaskEnabled.value = enable
        if (enable) {
            smartMaskPortraitPaths.clear()
            smartMaskLandscapePaths.clear()
            smartMaskPortraitPaths.addAll(smartMaskPortraitBackup)
            smartMaskLandscapePaths.addAll(smartMaskLandscapeBackup)
            if (isPortraitMode) computePortraitSmartMask(
                displayMetrics
            ) else computeLandscapeSmartMask(displayMetrics)
        }
    }

    /**
     * Builds a closed six-point outline: start, shaft corner, head corner, tip, head corner, shaft
     * corner, back to start. Each corner is where a line from the start meets a line from the tip,
     * with slopes tan(shaft angle ± one of the arrow angles), solved as x = (y difference +
     * slope-weighted x terms) / (slope difference).
     */
    fun buildArrowPath(pointArrayList: ArrayList<PointF>): Path {
        val arrowPath = Path()
        val startX = pointArrayList[0].x
        val startY = pointArrayList[0].y
        val endX = pointArrayList[1].x
        val endY = pointArrayList[1].y

        val distX: Double = (endX - startX).toDouble()
        // The shaft direction comes from atan of dy/dx, so it lies within ±PI/2 whichever way the
        // drag goes.
        val slopeAngle = atan((endY - startY) / distX)
        val wingSlope1 = tan(slopeAngle + arrowSpreadInner)
        val wingSlope2 = tan(slopeAngle - arrowAngleOuter)
        val wingSlope3 = tan(slopeAngle - arrowSpreadInner)
        val wingSlope4 = tan(slopeAngle + arrowAngleOuter)

        val distY: Double = (startY - endY).toDouble()

        // Arrow head corner on the first side of the tip
        val innerLeftBaseX =
            ((distY - wingSlope1 * startX + wingSlope2 * endX) / (wingSlope2 - wingSlope1)).toFloat()
        val innerLeftBaseY =
            ((startY * wingSlope2 - endY * wingSlope1 + wingSlope1 * distX * wingSlope2) / (wingSlope2 - wingSlope1)).toFloat()

        val shaftSlopeTopInner = tan(slopeAngle + arrowSpreadOuter)
        val shaftSlopeBotInner = tan(slopeAngle - arrowAngleInner)
        val shaftSlopeTopOuter = tan(slopeAngle - arrowSpreadOuter)
        val shaftSlopeBotOuter = tan(slopeAngle + arrowAngleInner)

        val denomLeftBot = shaftSlopeBotInner - shaftSlopeTopInner
        val denomRightBot = shaftSlopeBotOuter - shaftSlopeTopOuter

        // Shaft corners where the shaft meets the head
        val leftBotX =
            ((distY - shaftSlopeTopInner * startX + shaftSlopeBotInner * endX) / denomLeftBot).toFloat()
        val leftBotY =
            ((startY * shaftSlopeBotInner - endY * shaftSlopeTopInner + shaftSlopeTopInner * distX * shaftSlopeBotInner) / denomLeftBot).toFloat()

        val rightBotX =
            ((distY - shaftSlopeTopOuter * startX + shaftSlopeBotOuter * endX) / denomRightBot).toFloat()
        val rightBotY =
            ((startY * shaftSlopeBotOuter - endY * shaftSlopeTopOuter + shaftSlopeTopOuter * distX * shaftSlopeBotOuter) / denomRightBot).toFloat()

        // Arrow head corner on the second side of the tip
        val outerLeftBaseX =
            ((distY - wingSlope3 * startX + wingSlope4 * endX) / (wingSlope4 - wingSlope3)).toFloat()
        val outerLeftBaseY =
            ((startY * wingSlope4 - endY * wingSlope3 + wingSlope3 * distX * wingSlope4) / (wingSlope4 - wingSlope3)).toFloat()

        // Points are visited around the outline so that the FILL paint covers the shaft and the
        // head as one shape.
        arrowPath.moveTo(startX, startY)
        arrowPath.lineTo(rightBotX, rightBotY)
        arrowPath.lineTo(outerLeftBaseX, outerLeftBaseY)
        arrowPath.lineTo(endX, endY)
        arrowPath.lineTo(innerLeftBaseX, innerLeftBaseY)
        arrowPath.lineTo(leftBotX, leftBotY)
        arrowPath.lineTo(startX, startY)
        arrowPath.close()

        return arrowPath
    }

    // Sets decode density so the image fits within the requested size
    fun configureDecodeScaling(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int) {
        // options must come from a bounds-only decode, so outWidth and outHeight hold the image
        // size.
        val outWidth = options.outWidth
        // An image that already fits is decoded at full size, with density scaling turned off.
        if (outWidth <= reqWidth && options.outHeight <= reqHeight) {
            options.inScaled = false
        } else {
            options.inScaled = true
            val outHeight = options.outHeight
            // The inDensity and inTargetDensity ratio sets the decode scale. Example: 4000x3000
            // into 1080x1920 has a height ratio of 1.56 against a width ratio of 3.70, so the
            // width is scaled by 1080/4000 = 0.27, which gives 1080x810.
            if (outHeight.toDouble() / reqHeight > outWidth.toDouble() / reqWidth) {
                if (reqHeight >= outHeight) {
                    options.inDensity = outWidth
                    options.inTargetDensity = reqWidth
                } else {
                    options.inDensity = outHeight
                    options.inTargetDensity = reqHeight
                }
            } else if (reqWidth >= outWidth) {
                options.inDensity = outHeight
                options.inTargetDensity = reqHeight
            } else {
                options.inDensity = outWidth
                options.inTargetDensity = reqWidth
            }
        }
        // Turned off so that the next decode with these options produces pixels.
        options.inJustDecodeBounds = false
    }

    fun loadImage(uri: Uri, annotation: IZAImageAnnotation) {
        try {
            // A failed open, bounds read or decode is caught and reported, and srcBitmap keeps
            // whatever value it had before.
            val parcelFileDescriptor = annotation.context.contentResolver.openFileDescriptor(uri, "r")
            val fd = parcelFileDescriptor!!.fileDescriptor
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // The first decode reads only the image size into options; the second decode from the
            // same descriptor uses the scaling set in between.
            BitmapFactory.decodeFileDescriptor(fd, outPadding, options)
            configureDecodeScaling(options, annotation.measuredWidth, annotation.measuredHeight)
            srcBitmap = BitmapFactory.decodeFileDescriptor(fd, outPadding, options)
            parcelFileDescriptor.close()

        }catch (e:Exception){
            e.stackTraceToString()
            CacheHelper.reportError()
        }
    }

    fun renderAnnotatedBitmap(displayMetrics: DisplayMetrics, triggerDraw: (Canvas) -> Unit) : Bitmap{
        // Stretches the image to the full display size as a mutable copy, lets the caller draw the
        // annotations on it, then crops an image-sized region at the image offset.
        val b = Bitmap.createScaledBitmap(srcBitmap!!, displayMetrics.widthPixels, displayMetrics.heightPixels, true)
        val bitmap = b.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        triggerDraw.invoke(canvas)
        // Negative offsets are clamped to 0. The crop at (startX, startY) of srcBitmap's size must
        // fit inside the display-sized bitmap, or createBitmap throws.
        val startX = if (imageOffsetX.toInt() <= 0) 0 else imageOffsetX.toInt()
        val startY = if (imageOffsetY.toInt() <= 0) 0 else imageOffsetY.toInt()
        return Bitmap.createBitmap(bitmap, startX, startY, srcBitmap!!.width, srcBitmap!!.height)
    }

    // Blur helpers
    private fun cropBlurBitmap(): Bitmap? {
        // Reads scratchBounds as image coordinates and clamps negative edges to 0 before taking
        // the width and height.
        var width = Math.abs((if (scratchBounds.right.toInt() > 0) scratchBounds.right.toInt() else 0)
                - (if (scratchBounds.left.toInt() > 0) scratchBounds.left.toInt() else 0))
        var height = Math.abs((if (scratchBounds.bottom.toInt() > 0) scratchBounds.bottom.toInt() else 0)
                - (if (scratchBounds.top.toInt() > 0) scratchBounds.top.toInt() else 0))

        var startX = if (scratchBounds.left.toInt() > 0) scratchBounds.left.toInt() else 0
        var startY = if (scratchBounds.top.toInt() > 0) scratchBounds.top.toInt() else 0

        // Width and height are trimmed so the crop stays inside the blurred bitmap.
        if (startX + width > blurSourceBitmap!!.width) width = blurSourceBitmap!!.width - startX
        if (startY + height > blurSourceBitmap!!.height) height = blurSourceBitmap!!.height - startY

        val bmp: Bitmap?
        if (width > 0 && height > 0) {
            bmp = Bitmap.createBitmap(
                blurSourceBitmap!!,
                if (startX > 0) startX - 1 else 0,
                if (startY > 0) startY - 1 else 0,
                width + 1,
                height + 1
            )
        } else {
            // An empty region yields null, and callers keep the fallback bitmap.
            bmp = null
        }
        return bmp
    }

    fun initImage(annotation: IZAImageAnnotation, imageUri: Uri?, bitmapFromUriError: () -> Unit) {
        // A URI image is laid out with the default widths [10 rectangle, 20 pen]; a failed decode
        // calls the error callback.
        imageUri?.let {
            loadImage(imageUri, annotation)
            if(srcBitmap == null) {
                bitmapFromUriError.invoke()
            } else {
                layoutImage(floatArrayOf(10f, 20f), annotation)
            }
        }

        // Attributes are applied after the URI. An image source given in the attributes is decoded
        // and laid out again, replacing srcBitmap.
        attributes?.let {
            try {
                // The pen colour falls back to a fixed colour resource when the attribute is
                // absent.
                strokePaint.color = it.getColor(
                    R.styleable.IZAImageAnnotation_penStrokeColor,
                    ColorCompat.getColor(annotation.context, 2131099701)
                )

                strokePaint.style = Paint.Style.STROKE

                rectanglePaint.color = it.getColor(
                    R.styleable.IZAImageAnnotation_rectangleColor,
                    ColorCompat.getColor(annotation.context, R.color.js_purple)
                )

                rectanglePaint.style = Paint.Style.STROKE


                arrowPaint.color = it.getColor(
                    R.styleable.IZAImageAnnotation_arrowColor,
                    ColorCompat.getColor(annotation.context, R.color.js_default_arrow_color)
                )
                arrowPaint.style = Paint.Style.FILL



                // Ordered as [rectangle width, pen width] to match the indexes layoutImage reads.
                val strokeWidth: FloatArray
                // androidSrc takes precedence over zennonixUri.
                if (it.hasValue(R.styleable.IZAImageAnnotation_androidSrc)) {
                    var src = it.getResourceId(R.styleable.IZAImageAnnotation_androidSrc, 0)

                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeResource(annotation.context.resources, src, options)
                    val targetResources = annotation.context.resources
                    configureDecodeScaling(options, annotation.measuredWidth, annotation.measuredHeight)
                    srcBitmap = BitmapFactory.decodeResource(targetResources, src, options)

                    strokeWidth = floatArrayOf(
                        it.getFloat(R.styleable.IZAImageAnnotation_androidRectangleStrokeWidth, 10f),
                        it.getFloat(R.styleable.IZAImageAnnotation_androidStrokeWidth, 20f)
                    )
                    layoutImage(strokeWidth, annotation)

                } else if (it.hasValue(R.styleable.IZAImageAnnotation_zennonixUri)) {

                    val mFilePath =
                        Uri.parse(it.getString(R.styleable.IZAImageAnnotation_zennonixUri))
                    // If this load fails, srcBitmap may still be null, and layoutImage then throws
                    // on it; the catch below reports the error.
                    loadImage(mFilePath, annotation)
                    strokeWidth = floatArrayOf(
                        it.getFloat(R.styleable.IZAImageAnnotation_androidRectangleStrokeWidth, 10f),
                        it.getFloat(R.styleable.IZAImageAnnotation_androidStrokeWidth, 20f)
                    )
                    layoutImage(strokeWidth, annotation)
                }
            } catch (e: Exception) {
                println("Error while inflating bitmap from TypedArray")
                e.stackTraceToString()
                CacheHelper.reportError()
            }
        }

    }

    val isSmartMaskEnabled : Boolean get() { return smartMaskEnabled.value!! }

    fun computeLandscapeSmartMask(displayMetrics: DisplayMetrics) {
        // Rebuilds the landscape list of visible mask paths: landscape source paths come first,
        // then portrait ones, each kept only when isPathVisible passes for its bounds.
        val landscapePaths = smartMaskLandscapeTransformed
        landscapePaths.clear()
        val wScaleL = landscapeWidth.toFloat() / displayMetrics.widthPixels
        val hScaleL = landscapeHeight.toFloat() / displayMetrics.heightPixels
        transformMatrix.setScale(wScaleL, hScaleL)
        smartMaskLandscapePaths.forEachIndexed { index, path ->
            measurePathBounds(path as Path)
            if (!isPathVisible()) {
                return@forEachIndexed
            }
            // Records which source index sits at each position. Example: two visible landscape
            // paths, then portrait paths at index 0 and 2, give {0→0, 1→1, 2→0, 3→2}.
            landscapeIndexMap[landscapePaths.size] = index
            landscapePaths.add(smartMaskLandscapePaths[index])
        }
        transformMatrix.setScale(landscapeWidth.toFloat() / displayMetrics.heightPixels, landscapeHeight.toFloat() / displayMetrics.widthPixels)
        smartMaskPortraitPaths.forEachIndexed { index, path ->
            measurePathBounds(path as Path)
            if (!isPathVisible()) {
                return@forEachIndexed
            }
            landscapeIndexMap[landscapePaths.size] = index
            landscapePaths.add(smartMaskPortraitPaths[index])
        }
    }

    fun computePortraitSmartMask(displayMetrics: DisplayMetrics) {
        // Portrait mirror: portrait source paths first, then landscape ones, each filtered by its
        // bounds against the blurred bitmap.
        val portraitPaths = smartMaskPortraitTransformed
        portraitPaths.clear()
        val wScaleP = portraitWidth.toFloat() / displayMetrics.widthPixels
        val hScaleP = portraitHeight.toFloat() / displayMetrics.heightPixels
        transformMatrix.setScale(wScaleP, hScaleP)
        smartMaskPortraitPaths.forEachIndexed { index, path ->
            measurePathBounds(path as Path)
            if (!isPathVisible()) return@forEachIndexed
            portraitIndexMap[portraitPaths.size] = index
            portraitPaths.add(smartMaskPortraitPaths[index])
        }
        transformMatrix.setScale(portraitWidth.toFloat() / displayMetrics.heightPixels, portraitHeight.toFloat() / displayMetrics.widthPixels)
        smartMaskLandscapePaths.forEachIndexed { index, path ->
            measurePathBounds(path as Path)
            if (!isPathVisible()) return@forEachIndexed
            portraitIndexMap[portraitPaths.size] = index
            portraitPaths.add(smartMaskLandscapePaths[index])
        }
    }

    /**
     * Layers are painted in this order: image, smart mask blur, blur strokes, rectangles, pen
     * paths, arrows. Within each layer, this orientation's strokes come before the mapped ones, so
     * later layers cover earlier ones.
     */
    fun onDraw(canvas: Canvas, bitmapFromUriError: () -> Unit) {

        if (srcBitmap != null && blurSourceBitmap != null) {
            canvas.drawBitmap(srcBitmap!!, imageOffsetX, imageOffsetY, null)
            val smPen       = strokePaint
            val smRect      = rectanglePaint
            val smRectF     = scratchBoundsFull
            val smArrow     = arrowPaint
            try {
                if (isPortraitMode) {
                    // Draw the blurred image over every smart mask region
                    if (isSmartMaskEnabled) {
                        // The mask's raw bounds select the blurred pixels, and the same bounds
                        // shifted by the offset place them over the matching image area. Example:
                        // bounds (100,200)-(300,260) with offset (40,210) draw at
                        // (140,410)-(340,470).
                        smartMaskPortraitTransformed.forEach {
                            val path = it as Path
                            measurePathBoundsWithOffset(path)
                            val src = blurSourceBitmap!!
                            val rectF = smRectF.apply { setEmpty(); path.computeBounds(this, true) }
                            canvas.drawBitmap(
                                src,
                                rectF.toRect(),
                                scratchBounds,
                                null
                            )
                        }
                    }
                    // refreshBlurBitmap fills scratchBoundsFull, which is the same object as
                    // smRectF. The clip limits drawing to the stroke's raw bounds, and the
                    // top-left is clamped to the image origin so the crop lines up with the image
                    // pixels it came from.
                    portraitBlurPaths.forEachIndexed { index, _ ->
                        refreshBlurBitmap(index, portraitBlurPaths.size)
                        canvas.save()
                        canvas.clipRect(scratchBoundsFull)
                        val bitmap = portraitBlurBitmaps[index] as Bitmap
                        var l = smRectF.left
                        if (!(l >= imageOffsetX)) l = imageOffsetX
                        var t = smRectF.top
                        if (!(t >= imageOffsetY)) t = imageOffsetY
                        canvas.drawBitmap(
                            bitmap,
                            l,
                            t,
                            null
                        )
                        canvas.restore()
                    }
                    // Mapped blur strokes are only measured, not re-cropped; their bitmaps were
                    // cropped during layoutImage.
                    portraitBlurPathsTransformed.forEachIndexed { index, it ->
                        measureClampedPathBounds(it as Path)
                        canvas.save()
                        canvas.clipRect(scratchBoundsFull)
                        val bitmap = portraitBlurBitmapsTransformed[index] as Bitmap
                        var l = smRectF.left
                        if (!(l >= imageOffsetX)) l = imageOffsetX
                        var t = smRectF.top
                        if (!(t >= imageOffsetY)) t = imageOffsetY
                        canvas.drawBitmap(
                            bitmap,
                            l,
                            t,
                            null
                        )
                        canvas.restore()
                    }
                    // Rectangles drawn here are drawn straight from their two corner points,
                    // without the path conversion used for mapped ones.
                    portraitRectangles.forEach {
                        it as ArrayList<PointF>
                        canvas.drawRect(it[0].x, it[0].y, it[1].x, it[1].y, smRect)
                    }
                    portraitRectanglesTransformed.forEach {
                        canvas.drawPath(it as Path, smRect)
                    }
                    portraitDrawPaths.forEach {
                        canvas.drawPath(it as Path, smPen)
                    }
                    portraitDrawPathsTransformed.forEach {
                        canvas.drawPath(it as Path, smPen)
                    }
                    // Every arrow except the newest is drawn from its stored path.
                    portraitArrowPaths.forEachIndexed { i, it ->
                        if(i < portraitArrowPaths.size - 1) {
                            smArrow.alpha = 255
                            canvas.drawPath(it as Path, smArrow)
                        } else {
                            // The newest arrow is rebuilt from its coordinates on each frame.
                            // While dragging it is drawn at half alpha; once complete it is drawn
                            // opaque and stored, replacing the empty placeholder.
                            val path = buildArrowPath(portraitArrowCoordinates[i] as ArrayList<PointF>)
                            if(isDrawComplete) {
                                smArrow.alpha = 255
                                canvas.drawPath(path, smArrow)
                                portraitArrowPaths[i] = path
                            } else {
                                smArrow.alpha = 128
                                canvas.drawPath(path, smArrow)
                            }
                        }
                    }
                    portraitArrowPathsTransformed.forEach {
                        smArrow.alpha = 255
                        canvas.drawPath(it as Path, smArrow)
                    }

                } else {
                    if (isSmartMaskEnabled) {
                        smartMaskLandscapeTransformed.forEach {
                            val path = it as Path
                            measurePathBoundsWithOffset(path)
                            val src = blurSourceBitmap!!
                            val rectF = smRectF.apply { setEmpty(); path.computeBounds(this, true) }
                            canvas.drawBitmap(
                                src,
                                rectF.toRect(),
                                scratchBounds,
                                null
                            )
                        }
                    }
                    // Landscape blur strokes are drawn without a clip rect, so the whole cropped
                    // bitmap is painted at the clamped top-left.
                    landscapeBlurPaths.forEachIndexed { index, _ ->
                        refreshBlurBitmap(index, landscapeBlurPaths.size)
                        val bitmap = landscapeBlurBitmaps[index] as Bitmap
                        var l = smRectF.left
                        if (!(l >= imageOffsetX)) l = imageOffsetX
                        var t = smRectF.top
                        if (!(t >= imageOffsetY)) t = imageOffsetY
                        canvas.drawBitmap(
                            bitmap,
                            l,
                            t,
                            null
                        )
                    }
                    landscapeBlurPathsTransformed.forEachIndexed { index, it ->
                        measureClampedPathBounds(it as Path)
                        val bitmap = landscapeBlurBitmapsTransformed[index] as Bitmap
                        var l = smRectF.left
                        if (!(l >= imageOffsetX)) l = imageOffsetX
                        var t = smRectF.top
                        if (!(t >= imageOffsetY)) t = imageOffsetY
                        canvas.drawBitmap(
                            bitmap,
                            l,
                            t,
                            null
                        )
                    }
                    landscapeRectangles.forEach {
                        canvas.drawRect(it[0].x, it[0].y, it[1].x, it[1].y, smRect)
                    }
                    landscapeRectanglesTransformed.forEach {
                        canvas.drawPath(it as Path, smRect)
                    }
                    landscapeDrawPaths.forEach {
                        canvas.drawPath(it, smPen)
                    }
                    landscapeDrawPathsTransformed.forEach {
                        canvas.drawPath(it as Path, smPen)
                    }
                    // Same arrow rules as in portrait: the newest arrow is faded while dragging
                    // and stored once complete.
                    landscapeArrowPaths.forEachIndexed { i, it ->
                        if(i < landscapeArrowPaths.size - 1) {
                            smArrow.alpha = 255
                            canvas.drawPath(it, smArrow)
                        } else {
                            val path = buildArrowPath(landscapeArrowCoordinates[i])
                            if(isDrawComplete) {
                                smArrow.alpha = 255
                                canvas.drawPath(path, smArrow)
                                landscapeArrowPaths[i] = path
                            } else {
                                smArrow.alpha = 128
                                canvas.drawPath(path, smArrow)
                            }
                        }
                    }
                    landscapeArrowPathsTransformed.forEach {
                        smArrow.alpha = 255
                        canvas.drawPath(it as Path, smArrow)
                    }
                }
            } catch (ex: IndexOutOfBoundsException) {
                CacheHelper.reportError()
            }
        } else {
            // Called on every draw while either the image or its blurred copy is missing.
            bitmapFromUriError.invoke()
        }
    }

}

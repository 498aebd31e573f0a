/*
 * Backs a drawing layer with an android.view.RenderNode: the setters forward transform, alpha,
 * elevation, shadow, pivot and clip values to the node, and most of them also cache the value for
 * the matching getter. Sizes arrive as packed Longs, with the width in the upper 32 bits and the
 * height in the lower 32. drawLayer records content by pointing the shared canvas wrapper and draw
 * state at the node's recording canvas for a while, and drawInto replays the node. The clip flags
 * and the layer type are derived, and updateClipState and updateLayerType recompute them whenever
 * one of their inputs changes.
 */
package ui.graphics

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import blocks.DrawBlock
import drawing.BlankColor
import drawing.CanvasSlot
import drawing.CanvasUtils
import app.paywall.ColorFactory
import drawing.DrawCanvas
import drawing.LayerDecoration
import drawing.LayerEffect
import drawscope.LayerDrawScope
import host.OwnerView
import java.util.concurrent.atomic.AtomicBoolean
import support.Sizes
import units.DirectionMode
import units.PackedSizes
import units.ScreenDensity

class RenderNodeLayer(
    ownerView: OwnerView,
    val layerScope: CanvasSlot,
    val drawScope: LayerDrawScope
) : LayerBackend {
    /**
     * Created on the first blend-mode change; until then applyLayerType passes null to the node.
     */
    private var layerPaint: Paint? = null

    val renderNode: RenderNode = RenderNode.create("Compose", ownerView)
    /**
     * Packed size set by setLeftTopRightBottom; it also sizes the recording and the centered
     * pivot.
     */
    private var size: Long = 0
    /**
     * Packed size given with the last outline; drawLayer records at least this large in each
     * dimension.
     */
    private var outlineSize: Long = 0
    /**
     * Reused by getMatrixValue, so repeated queries do not allocate.
     */
    private var matrix: Matrix? = null

    // Whether an outline is set on the render node
    var hasOutline: Boolean = false
        private set

    // Whether the pivot follows the center of the layer
    private var usePivotCenter: Boolean = false

    // Cached values returned by the getters
    private var elevationValue = 0f
    private var translationYValue = 0f
    private var rotationValue = 0f
    /**
     * Every assignment reruns updateClipState, even when the value is unchanged.
     */
    var clipEnabled: Boolean = false
        private set(enabled) {
            field = enabled
            updateClipState()
        }
    /**
     * Last clip flags pushed to the node; updateClipState compares against them to skip redundant
     * node calls.
     */
    private var appliedClipToBounds =
        false
    private var appliedClipToOutline = false

    private var decoration: LayerDecoration? = null

    /**
     * The requested type and the current blend mode, which updateLayerType combines.
     */
    private var layerType = 0
    private var blendMode = 3

    override fun setScaleXValue(scaleX: Float) {
        scaleXValue = scaleX
        renderNode.setScaleX(scaleX)
    }

    override fun getCameraDistanceValue(): Float = cameraDistance

    private var scaleYValue = 1.0f

    override fun getTranslationXValue(): Float = 0.0f

    override fun setTranslationXZero() {
        renderNode.setTranslationX(0.0f)
    }

    override fun setClipValue(enabled: Boolean) {
        clipEnabled = enabled
    }

    override fun getRotationXValue(): Float = 0.0f

    override fun setLayerTypeValue(layerType: Int) {
        this.layerType = layerType
        updateLayerType()
    }

    override fun getElevationValue(): Float = elevationValue

    private var scaleXValue = 1.0f

    /**
     * Below API 28 the color is neither cached nor applied, so the getter keeps returning the
     * default.
     */
    override fun setSpotShadowColorValue(color: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            spotShadowColor = color
            ShadowColors.setSpot(renderNode, ColorFactory.toArgb(color))
        }
    }

    /**
     * The shared matrix is refilled on each call, so the returned object changes when it is
     * queried again.
     */
    override fun getMatrixValue(): Matrix {
        var matrix = matrix
        if (matrix == null) {
            matrix = Matrix()
            this.matrix = matrix
        }
        renderNode.getMatrix(matrix)
        return matrix
    }

    override fun drawLayer(density: ScreenDensity, direction: DirectionMode, layer: LayerHandle, layerBlock: DrawBlock) {
        // Records at the larger width and the larger height of the layer and outline sizes, so a
        // 100x40 layer with a 120x30 outline records at 120x40.
        val recordingCanvas =
            renderNode.start(maxOf<Int>((size shr 32).toInt(), (outlineSize shr 32).toInt()), maxOf<Int>((size and 0xFFFFFFFFL).toInt(), (outlineSize and 0xFFFFFFFFL).toInt()))
        try {
            val scope = layerScope
            val wrapper = scope.wrapper
            val previousCanvas = wrapper.nativeCanvas
            wrapper.nativeCanvas = recordingCanvas as Canvas
            val state = drawScope.drawState
            val sizeResolved = Sizes.toFloatSize(this.size)
            // Each draw-state field changed below is saved first, so the inner finally can restore
            // it even if the block throws.
            val previousDensity = state.density
            val previousDirection = state.layoutDirection
            val previousDrawCanvas = state.canvas
            val previousSize = state.size
            val previousLayer = state.graphicsLayer as LayerHandle?
            state.density = density
            state.layoutDirection = direction
            state.canvas = wrapper
            state.size = sizeResolved
            state.graphicsLayer = layer
            // save and restore keep the block's canvas transforms and clips from leaking past it.
            wrapper.save()
            try {
                layerBlock.invoke(drawScope)
            } finally {
                wrapper.restore()
                state.density = previousDensity
                state.layoutDirection = previousDirection
                state.canvas = previousDrawCanvas
                state.size = previousSize
                state.graphicsLayer = previousLayer
            }
            wrapper.nativeCanvas = previousCanvas
        } finally {
            // The outer finally ends the recording on the node whatever the block did.
            renderNode.end(recordingCanvas)
        }
    }

    private var cameraDistance = 8.0f

    /**
     * The shadow colors stay at the default until they are set on API 28 or later.
     */
    private var ambientShadowColor: Long = BlankColor.DEFAULT

    override fun setCameraDistanceValue(distance: Float) {
        cameraDistance = distance
        renderNode.setCameraDistance(-distance)
    }

    override fun getScaleXValue(): Float = scaleXValue

    override fun getScaleYValue(): Float = scaleYValue

    override fun getBlendModeValue(): Int = blendMode

    override fun setAlphaValue(alpha: Float) {
        alphaValue = alpha
        renderNode.setAlpha(alpha)
    }

    private var alphaValue = 1.0f

    override fun getAlphaValue(): Float = alphaValue

    override fun getRotationValue(): Float = rotationValue

    override fun setElevationValue(elevation: Float) {
        elevationValue = elevation
        renderNode.setElevation(elevation)
    }

    override fun setRotationValue(rotationZ: Float) {
        rotationValue = rotationZ
        renderNode.setRotation(rotationZ)
    }

    override fun setTranslationYValue(translationY: Float) {
        translationYValue = translationY
        renderNode.setTranslationY(translationY)
    }

    /**
     * The outline size is kept for drawLayer, and a null outline switches clipping back to bounds
     * through updateClipState.
     */
    override fun setOutline(outline: Outline?, size: Long) {
        this.outlineSize = size;
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipState()
    }

    override fun getDecorationValue(): LayerDecoration? = decoration

    /**
     * Only a changed value rebuilds the xfermode on the lazily created paint and reapplies the
     * layer type.
     */
    override fun setBlendMode(value: Int) {
        if (blendMode != value) {
            blendMode = value
            val paint = layerPaint ?: Paint().also {
                layerPaint = it
            }
            paint.setXfermode(PorterDuffXfermode(ColorFactory.toPorterDuffMode(value)))
            updateLayerType()
        }
    }

    override fun discardDisplayList() {
        DisplayLists.discard(renderNode)
    }

    override fun getLayerTypeValue(): Int {
        return layerType;
    }

    override fun getEffect(): LayerEffect? = null

    override fun setScaleYValue(scaleY: Float) {
        scaleYValue = scaleY
        renderNode.setScaleY(scaleY)
    }

    /**
     * The bounds are always updated, but size and the centered pivot change only when the packed
     * size differs. For example, left 10, top 20 and a 100x50 size give bounds 10,20,110,70 and a
     * centered pivot of 50,25.
     */
    override fun setLeftTopRightBottom(left: Int, top: Int, newSize: Long) {
        val width = (newSize shr 32).toInt()
        val height = (newSize and 0xFFFFFFFFL).toInt()
        renderNode.setLeftTopRightBottom(left, top, left + width, top + height)
        if (!PackedSizes.isSame(size, newSize)) {
            if (usePivotCenter) {
                renderNode.setPivotX(width / 2.0f)
                renderNode.setPivotY(height / 2.0f)
            }
            size = newSize
        }
    }

    override fun getRotationYValue(): Float = 0.0f

    override fun isValidLayer() = renderNode.isValid()

    /**
     * The pivot packs two float bit patterns, x high and y low. Masking with 0x7fffffff7fffffff
     * clears both sign bits, so the comparison ignores their signs.
     */
    override fun setPivot(pivot: Long) {
        // An unspecified pivot keeps the pivot at the center of the layer
        if ((0x7fffffff7fffffffL and pivot) == 9205357640488583168L) {
            // Centering uses the current size, and setLeftTopRightBottom re-centers whenever the
            // size later changes.
            usePivotCenter = true
            renderNode.setPivotX((size shr 32).toInt() / 2.0f)
            renderNode.setPivotY((0xffffffffL and size).toInt() / 2.0f)
        } else {
            usePivotCenter = false
            renderNode.setPivotX(Float.fromBits((pivot shr 32).toInt()))
            renderNode.setPivotY(Float.fromBits((pivot and 0xffffffffL).toInt()))
        }
    }

    override fun getAmbientShadowColorValue(): Long = ambientShadowColor

    override fun drawInto(canvas: DrawCanvas) {
        // The native canvas must be a DisplayListCanvas, or the cast throws.
        val hardwareCanvas = CanvasUtils.nativeCanvas(canvas)
        (hardwareCanvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun setDecorationValue(
        value: LayerDecoration?
    ) {
        decoration = value
    }

    override fun setRotationXZero() {
        renderNode.setRotationX(0.0f)
    }

    override fun getTranslationYValue(): Float {
        return translationYValue
    }

    override fun setRotationYZero() {
        renderNode.setRotationY(0.0f)
    }

    override fun invalidateLayer() {
        updateLayerType()
    }

    private var spotShadowColor: Long = BlankColor.DEFAULT

    override fun setAmbientShadowColorValue(color: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            ambientShadowColor = color
            ShadowColors.setAmbient(renderNode, ColorFactory.toArgb(color))
        }
    }

    override fun getSpotShadowColorValue(): Long {
        return spotShadowColor
    }

    /**
     * Clips to the outline when one is set, otherwise to the bounds, and not at all when
     * clipEnabled is false. The node is called only for flags that changed.
     */
    fun updateClipState() {
        val clipToBounds = clipEnabled && !hasOutline
        val clipToOutline = clipEnabled && hasOutline
        if (clipToBounds != appliedClipToBounds) {
            appliedClipToBounds = clipToBounds
            renderNode.setClipToBounds(clipToBounds)
        }
        if (clipToOutline != appliedClipToOutline) {
            appliedClipToOutline = clipToOutline
            renderNode.setClipToOutline(clipToOutline)
        }
    }

    /**
     * Every branch hands over the layer paint. Type 1 uses a hardware layer, type 2 no layer with
     * overlapping rendering off, and any other value no layer with overlapping rendering on.
     */
    fun applyLayerType(layerType: Int) {
        renderNode.apply {
            when (layerType) {
                1 -> {
                    setLayerType(View.LAYER_TYPE_HARDWARE)
                    setLayerPaint(layerPaint)
                    setHasOverlappingRendering(true)
                }
                2 -> {
                    setLayerType(View.LAYER_TYPE_NONE)
                    setLayerPaint(layerPaint)
                    setHasOverlappingRendering(false)
                }
                else -> {
                    setLayerType(View.LAYER_TYPE_NONE)
                    setLayerPaint(layerPaint)
                    setHasOverlappingRendering(true)
                }
            }
        }
    }

    // A blend mode other than the initial one also forces a hardware layer
    fun updateLayerType() {
        val type = layerType
        // For example, layerType 2 with blendMode 3 applies 2, while layerType 0 with blendMode 5
        // applies 1.
        if (type == 1 || blendMode != 3) {
            applyLayerType(1)
            return
        }
        applyLayerType(type)
    }

    init {
        // The first layer writes every property back once
        if (firstCreated.getAndSet(false)) {
            // getAndSet lets only the first instance in the process run this block, even across
            // threads.
            renderNode.setScaleX(renderNode.getScaleX())
            renderNode.setScaleY(renderNode.getScaleY())
            renderNode.setTranslationX(renderNode.getTranslationX())
            renderNode.setTranslationY(renderNode.getTranslationY())
            renderNode.setElevation(renderNode.getElevation());
            renderNode.setRotation(renderNode.getRotation());
            renderNode.setRotationX(renderNode.getRotationX());
            renderNode.setRotationY(renderNode.getRotationY());
            renderNode.setCameraDistance(renderNode.getCameraDistance());
            renderNode.setPivotX(renderNode.getPivotX());
            renderNode.setPivotY(renderNode.getPivotY());
            renderNode.setClipToOutline(renderNode.getClipToOutline());
            renderNode.setClipToBounds(false);
            renderNode.setAlpha(renderNode.getAlpha());
            renderNode.isValid();
            renderNode.setLeftTopRightBottom(0, 0, 0, 0);
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= 28) {
                ShadowColors.setAmbient(renderNode, ShadowColors.getAmbient(renderNode));
                ShadowColors.setSpot(renderNode, ShadowColors.getSpot(renderNode))
            }
            DisplayLists.discard(renderNode)
            renderNode.setLayerType(0)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every instance starts unclipped and with type 0 settings, which matches the initial clip
        // flags and layerType.
        renderNode.setClipToBounds(false)
        applyLayerType(0)
    }

    companion object {
        /**
         * Shared by all instances and set to false by the first construction.
         */
        private val firstCreated = AtomicBoolean(true)
    }
}

package com.zoho.zennonix.feedback.annotation

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.ViewModelProvider
import app.passwordpolicy.ui.VaultViewModelFactory
import app.ui.SwitchLambda
import com.zoho.zennonix.feedback.R

/**
 * The annotation surface of IZAImageAnnotationActivity. The image, the strokes and the tools live
 * in IZAImageAnnotationViewModel, scoped to the hosting AppCompatActivity, so they outlive a view
 * recreated on rotation; this view lays the image out, forwards touches and draws.
 */
class IZAImageAnnotation : View {
    val displayMetrics: DisplayMetrics = DisplayMetrics()

    internal val viewModel: IZAImageAnnotationViewModel =
        ViewModelProvider(context as AppCompatActivity, VaultViewModelFactory(IZAImageAnnotationActionImpl(), 6))
            .get(IZAImageAnnotationViewModel::class.java)

    /**
     * The image to annotate; it is loaded on the next layout.
     */
    var imageUri: Uri? = null

    /**
     * Called when the image can't be decoded or isn't there to draw.
     */
    var bitmapFromUriError: () -> Any? = {}

    /**
     * Only confirmed single taps erase the smart mask area under them.
     */
    private inner class SmartMaskGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            viewModel.eraseAt(e)
            invalidate()
            return true
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
        viewModel.attributes =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.IZAImageAnnotation, 0, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        init()
        viewModel.attributes =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.IZAImageAnnotation, 0, 0)
    }

    private fun init() {
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        viewModel.detector = GestureDetectorCompat(context, SmartMaskGestureListener())
        viewModel.updateTouchTolerance(context)
    }

    /**
     * The image is decoded and placed after layout, when measuredWidth and measuredHeight are
     * known; the styled attributes are recycled then.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewModel.initImage(this, imageUri) { bitmapFromUriError() }
        try {
            viewModel.attributes?.recycle()
        } catch (e: Exception) {
        }
    }

    override fun onDraw(canvas: Canvas) {
        viewModel.onDraw(canvas) { bitmapFromUriError() }
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewModel.handleTouch(event)
        invalidate()
        return true
    }

    /**
     * The image with its annotations, at the image's own size.
     */
    val bitmapOfZAImageAnnotation: Bitmap
        get() = viewModel.renderAnnotatedBitmap(displayMetrics, SwitchLambda(this, 6) as (Canvas) -> Unit)
}

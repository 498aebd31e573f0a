/*
 * Shows a full-screen transparent dialog that steps through a queue of coach-mark items one at a
 * time. Each item's target view gets a scaling circle, an arrow and a title and info card, placed
 * above or below the target. The first item is drawn in onViewCreated. Each later tap on the root
 * layout clears the overlay and draws the next polled item. Once the queue is empty, a tap
 * notifies the listener, if one was set, and dismisses the dialog. onPageLoad measures the target
 * on screen and adds three freshly inflated views, and animateView then scales the circle and
 * attaches a CoachMarkAnimatorListener.
 */
package com.zoho.accounts.lannovo.v2.ui.coachmark

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.CoachMarkItems
import com.zoho.accounts.lannovo.v2.ui.common.CoachMarkDialog

import java.util.LinkedList
import java.util.Queue

class CoachMarkFragment : DialogFragment() {

    /**
     * Pending items, read with poll, which removes each one. The factories store the caller's
     * queue object itself, so the caller's queue is emptied as the dialog advances.
     */
    private var coachMarkList: Queue<CoachMarkItems> = LinkedList()
    /**
     * 0 tints the main icon with the light circle colour in onPageLoad. Any other value leaves the
     * drawable's own colours.
     */
    private var coachMarkType: Int = 0
    private var coachMarkListener: CoachMarkDialog.CoachMarkListener? = null
    private lateinit var arrowView: View
    private lateinit var infoView: View
    private lateinit var circleView: View
    private lateinit var mView: View
    private var mIcon: Int = 0
    private var circleViewWidth: Int = 0
    private var circleViewHeight: Int = 0
    /**
     * Size in pixels of the current target, copied from mView each time an item is taken. Every
     * offset in onPageLoad derives from these two values, so a target that has not been laid out
     * yet (size 0) collapses the circle and icon to nothing.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var coachMarkTitle: String? = null
    private var coachMarkInfo: String? = null
    internal lateinit var rootView: View
    internal lateinit var viewGroup: ViewGroup


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the full-screen
        // transparent style is not applied.
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenTransparentCoachMarkDialogStyle
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_coachmark, container, false)
        viewGroup = rootView.findViewById(R.id.root_layout)
        // A tap first removes the current circle, arrow and card. With items left, it takes the
        // next one and redraws. Otherwise it notifies the listener and closes.
        rootView.findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener {
            viewGroup.removeAllViews()
            if (coachMarkList.size >= 1) {
                val item: CoachMarkItems = coachMarkList.poll()
                mView = item.MAIN_VIEW
                mIcon = item.MAIN_ICON
                viewWidth = mView.width
                viewHeight = mView.height
                onPageLoad(item.TITLE, item.INFO)
            }
            else {
                coachMarkListener?.onClicked()
                dismiss()
            }
        }
        // setOnClickListener makes the view clickable, so this line must come after it. Taps stay
        // ignored until onPageLoad has built an overlay and turns clicks back on.
        rootView.findViewById<RelativeLayout>(R.id.root_layout).isClickable = false
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment the system recreated (rotation, process restore) has an empty queue, as its
        // items held the views of the screen that is gone, so it closes. The first item is taken
        // here; later items are taken on root taps.
        val item: CoachMarkItems = coachMarkList.poll() ?: return dismissAllowingStateLoss()
        mView = item.MAIN_VIEW
        mIcon = item.MAIN_ICON
        viewWidth = mView.width
        viewHeight = mView.height
        onPageLoad(item.TITLE, item.INFO)
    }

    private fun onPageLoad(title: String, info: String) {

        // Views are inflated without a parent on every call. The previous ones were dropped by
        // removeAllViews in the tap handler.
        circleView = View.inflate(context, R.layout.coachmark_circle_view, null)
        arrowView = View.inflate(getContext(), R.layout.coachmark_arrow_view, null)
        infoView = View.inflate(getContext(), R.layout.coachmark_info_view, null)

        // Circle View

        val CIRCLE_LAYOUT_WIDTH = viewWidth + viewWidth
        val CIRCLE_LAYOUT_HEIGHT = viewHeight + viewHeight
        val params = LinearLayout.LayoutParams(CIRCLE_LAYOUT_WIDTH, CIRCLE_LAYOUT_HEIGHT)
        circleView.findViewById<FrameLayout>(R.id.circle_layout).layoutParams = params

        val circleParams = FrameLayout.LayoutParams(viewWidth + viewWidth / 2, viewHeight + viewHeight / 2)
        circleParams.gravity = Gravity.CENTER
        circleView.findViewById<View>(R.id.circle).layoutParams = circleParams

        val CIRCLE_MAIN_ICON_LAYOUT_WIDTH = viewWidth
        val CIRCLE_MAIN_ICON_LAYOUT_HEIGHT = viewHeight
        val iconParams = FrameLayout.LayoutParams(CIRCLE_MAIN_ICON_LAYOUT_WIDTH, CIRCLE_MAIN_ICON_LAYOUT_HEIGHT)
        iconParams.gravity = Gravity.CENTER
        circleView.findViewById<AppCompatImageView>(R.id.main_icon).layoutParams = iconParams
        circleView.findViewById<AppCompatImageView>(R.id.main_icon).setImageResource(mIcon)

        if (coachMarkType == 0) {
            circleView.findViewById<AppCompatImageView>(R.id.main_icon).setColorFilter(ContextCompat.getColor(requireActivity(), R.color.circle_animation_icon_color_light))
        }

        val viewLocation = IntArray(2)
        mView.getLocationOnScreen(viewLocation)

        // The frame's centre lines up with the target's centre horizontally, and with the target's
        // top edge vertically. For example, a 100x60 target at (300, 500) puts the frame at (250,
        // 440), spanning x 250–450 and y 440–560.
        circleView.findViewById<FrameLayout>(R.id.circle_layout).x = viewLocation[0].toFloat() - viewWidth / 2
        circleView.findViewById<FrameLayout>(R.id.circle_layout).y = viewLocation[1].toFloat() - viewHeight.toFloat()

        circleViewWidth = circleView.findViewById<FrameLayout>(R.id.circle_layout).width
        circleViewHeight = circleView.findViewById<FrameLayout>(R.id.circle_layout).height


        // Arrow View

        val ARROW_LAYOUT_WIDTH = 150
        val ARROW_LAYOUT_HEIGHT = 150
        val arrowParams = FrameLayout.LayoutParams(ARROW_LAYOUT_WIDTH, ARROW_LAYOUT_HEIGHT)
        arrowView.findViewById<AppCompatImageView>(R.id.arrow_icon).layoutParams = arrowParams

        val circleLocation = IntArray(2)
        circleView.findViewById<FrameLayout>(R.id.circle_layout).getLocationOnScreen(circleLocation)

        // Screen size
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels

        // Info View

        val INFO_LAYOUT_WIDTH = LinearLayout.LayoutParams.MATCH_PARENT
        val INFO_LAYOUT_HEIGHT = LinearLayout.LayoutParams.WRAP_CONTENT
        val infoParams = LinearLayout.LayoutParams(INFO_LAYOUT_WIDTH, INFO_LAYOUT_HEIGHT)
        infoParams.setMargins(
            50,
            0,
            50,
            0
        )
        infoView.findViewById<LinearLayout>(R.id.info_layout).layoutParams = infoParams
        infoView.findViewById<LinearLayout>(R.id.info_layout).orientation = LinearLayout.VERTICAL

        infoView.findViewById<AppCompatTextView>(R.id.info_title).text = title
        infoView.findViewById<AppCompatTextView>(R.id.info_details).text = info

        // Targets whose top is within the upper two thirds get the arrow and card below them, and
        // the others get them above. A second test then picks the left or right arrow drawable.
        // For example, with a 1800 by 1080 screen the limits are 1200 and 540: a target at (300,
        // 500) takes the left branch below it, and a target at (700, 1400) takes the right branch
        // above it.
        if ((screenHeight / 1.5) >= viewLocation[1]) {
            // The arrow starts at the target's bottom edge. On the left it begins at the target's
            // horizontal centre, and on the right it begins one and a half target widths to the
            // left of the target.
            arrowView.findViewById<AppCompatImageView>(R.id.arrow_icon).y = viewLocation[1].toFloat() + viewHeight
            if (screenWidth / 2 > viewLocation[0]) { // Left side
                arrowView.findViewById<AppCompatImageView>(R.id.arrow_icon).x = viewLocation[0].toFloat() + viewWidth / 2
                arrowView.findViewById<AppCompatImageView>(R.id.arrow_icon).setImageResource(R.drawable.arrow_2)
            } else {
                arrowView.findViewById<AppCompatImageView>(R.id.arrow_icon).x = viewLocation[0].toFloat() - viewWidth - viewWidth / 2
                arrowView.findViewById<AppCompatImageView>(R.id.arrow_icon).setImageResource(R.drawable.arrow_1)
            }
            // The card sits one arrow length below the arrow's top, using the 150 arrow size. For
            // example, y 500 with height 60 gives a card at 710.
            infoView.findViewById<LinearLayout>(R.id.info_layout).y = viewLocation[1].toFloat() + viewHeight + ARROW_LAYOUT_WIDTH
        }
        else {
            // The arrow's top is 150 plus the target height above the target's top, so its
            // 150-pixel bottom ends one target height above the target. For example, y 1400 with
            // height 60 gives 1190.
            arrowView.findViewById<AppCompatImageView>(R.id.arrow_icon).y = viewLocation[1].toFloat() - (viewHeight + 150)
            if (screenWidth / 2 > viewLocation[0]) { // Left side
                // The arrow is shifted by the target width divided by 1.3. For example, a width of
                // 100 gives about 76.9 pixels.
                arrowView.findViewById<AppCompatImageView>(R.id.arrow_icon).x = viewLocation[0].toFloat() + (viewWidth / 1.3).toFloat()
                arrowView.findViewById<AppCompatImageView>(R.id.arrow_icon).setImageResource(R.drawable.arrow_4)
            } else {
                arrowView.findViewById<AppCompatImageView>(R.id.arrow_icon).x = viewLocation[0].toFloat() - (viewWidth / 1.3).toFloat()
                arrowView.findViewById<AppCompatImageView>(R.id.arrow_icon).setImageResource(R.drawable.arrow_3)
            }
            // The card's top is a further 200 pixels above the arrow's top. For example, y 1400
            // with height 60 gives 990.
            infoView.findViewById<LinearLayout>(R.id.info_layout).y = viewLocation[1].toFloat() - (viewHeight + 150 + 200)
        }

        // Clicks are turned back on only after the overlay is fully built, so a tap cannot poll
        // the next item while the current one is half drawn.
        viewGroup.findViewById<RelativeLayout>(R.id.root_layout).isClickable = true
        // The views are added in this order, so the card is drawn over the arrow and the arrow
        // over the circle.
        viewGroup.addView(circleView)
        viewGroup.addView(arrowView)
        viewGroup.addView(infoView)
        // This lookup returns the circle added just above, because removeAllViews has already
        // cleared any earlier circle with the same id.
        animateView(viewGroup.findViewById(R.id.circle), 0)
    }

    /**
     * The animated value is applied uniformly to scaleX and scaleY. The keyframes are evenly
     * spaced over the eased fraction, so with 0, 0, 1.2, 1 the view stays at zero for the first
     * third, then overshoots to 1.2 and settles at 1. Type 0 and type 1 differ only in start
     * delay, 200 ms against 50 ms. Type 2 grows to 1 without an overshoot.
     */
    internal fun animateView(view: View, type: Int) {
        var valueAnimator: ValueAnimator? = null
        when(type){
            0 -> {
                valueAnimator = ValueAnimator.ofFloat(0f, 0f, 1.2f, 1f)
                valueAnimator.removeAllUpdateListeners()
                valueAnimator.duration = 1000
                valueAnimator.startDelay = 200
            }
            1 -> {
                valueAnimator = ValueAnimator.ofFloat(0f, 0f, 1.2f, 1f)
                valueAnimator.removeAllUpdateListeners()
                valueAnimator.duration = 1000
                valueAnimator.startDelay = 50
            }
            2 -> {
                valueAnimator = ValueAnimator.ofFloat(0f, 0f, 1f)
                valueAnimator.removeAllUpdateListeners()
                valueAnimator.duration = 1000
                valueAnimator.startDelay = 200
            }
            else -> {
                valueAnimator = ValueAnimator.ofFloat(1f)
                valueAnimator.removeAllUpdateListeners()
                valueAnimator.duration = 100
                valueAnimator.startDelay = 500
            }
        }
        // Every branch of the when assigns an animator, so the not-null assertion cannot fail.
        valueAnimator!!.interpolator = FastOutSlowInInterpolator()
        valueAnimator.addUpdateListener {
            val baseMultiplier = it.animatedValue as Float
            view.scaleX = baseMultiplier
            view.scaleY = baseMultiplier
            view.invalidate()
        }
        // The listener is given the same type and this fragment.
        valueAnimator.addListener(CoachMarkAnimatorListener(type, this))
        valueAnimator.start()
    }

    companion object {

        /**
         * Each factory sets its fields directly on the new instance rather than through arguments.
         * Only the listener overload sets coachMarkListener, so the other two close without any
         * callback.
         */
        fun newInstance(list: Queue<CoachMarkItems>): CoachMarkFragment {
            val coachMarkFragment = CoachMarkFragment()
            coachMarkFragment.coachMarkList = list
            coachMarkFragment.coachMarkType = 0
            return coachMarkFragment
        }

        /**
         * Lets the caller choose a type other than 0, which leaves the main icon untinted.
         */
        fun newInstance(list: Queue<CoachMarkItems>, type: Int): CoachMarkFragment {
            val coachMarkFragment = CoachMarkFragment()
            coachMarkFragment.coachMarkList = list
            coachMarkFragment.coachMarkType = type
            return coachMarkFragment
        }

        fun newInstance(list: Queue<CoachMarkItems>, coachMarkListener: CoachMarkDialog.CoachMarkListener): CoachMarkFragment {
            val coachMarkFragment = CoachMarkFragment()
            coachMarkFragment.coachMarkList = list
            coachMarkFragment.coachMarkType = 0
            coachMarkFragment.coachMarkListener = coachMarkListener
            return coachMarkFragment
        }

    }
}

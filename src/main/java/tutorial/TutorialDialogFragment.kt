/*
 * Shows a coach-mark overlay as a dialog: the caller fills pending with CoachMarkItems before the
 * view is created, and onViewCreated takes the head item, records its target view, size and icon,
 * then calls showStep. showStep inflates a ring around the target, an arrow and a
 * title/description block, positions them from the target's screen coordinates and the display
 * size, adds them to the root RelativeLayout and starts the highlight animation. animateHighlight
 * chooses its timing from a step index and passes that index with this fragment to
 * TransitionListener. With an empty queue the dialog dismisses itself.
 */
package tutorial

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
import androidx.fragment.app.DialogFragment
import app.databinding.ImageHeaderBinding
import androidx.core.content.ContextCompat as ColorCompat
import app.dialogs.ScaleAnimatorUpdateListener
import app.dispatch5.MultiHandler
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import java.util.LinkedList
import com.zoho.accounts.lannovo.v2.model.CoachMarkItems
import app.oauth.ClickActionListener

class TutorialDialogFragment : DialogFragment() {
    internal var tutorialItem: MultiHandler? = null
	@JvmField var themeMode = 0
    /**
     * Must be filled before onViewCreated; only the head entry is taken there, and the rest stay
     * queued.
     */
    @JvmField var pending = LinkedList<CoachMarkItems>()
    private lateinit var circleView: View
    private lateinit var arrowView: View
    private lateinit var infoView: View
    /**
     * Copied from the target view's size; showStep derives every ring and arrow offset from these
     * two values.
     */
    internal var targetWidth = 0
    internal var targetHeight = 0
    internal var iconRes = 0

    internal lateinit var mView: View
    lateinit var rootView: ImageHeaderBinding
    lateinit var viewGroup: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.tutorial3_layout, container, false).let(ImageHeaderBinding::bind)
        return rootView.root.also {
            viewGroup = it as RelativeLayout
            // The whole overlay is clickable, but iconView stays unclickable until showStep has
            // placed a step.
            it.setOnClickListener(ClickActionListener(this, 26))
            rootView.iconView.isClickable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (pending.isEmpty()) {
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {
            }
        } else {
            // The poll cannot return null, because the isEmpty check above guards it.
            val it = pending.poll()
            mView = it.MAIN_VIEW
            iconRes = it.MAIN_ICON
            // The target must already be laid out; otherwise width and height are 0 and every size
            // derived in showStep collapses to 0.
            targetWidth = mView.width
            targetHeight = mView.height
            showStep(it.TITLE, it.INFO)
        }
    }

    fun animateHighlight(view: View, i: Int) {
        // Steps 0 and 1 scale 0→0→1.2→1 over 1000 ms after 200 ms, step 2 goes 0→0→1, and any
        // other index animates to 1 in 100 ms after 500 ms.
        val animator: ValueAnimator = when (i) {
            0 -> {
                ValueAnimator.ofFloat(0f, 0f, 1.2f, 1f).apply {
                    removeAllUpdateListeners()
                    duration = 1000
                    startDelay = 200L
                    if (i != 0) {
                        startDelay = 50L
                    }
                }
            }
            1 -> {
                ValueAnimator.ofFloat(0f, 0f, 1.2f, 1f).apply {
                    removeAllUpdateListeners()
                    duration = 1000
                    startDelay = 200L
                    if (i != 0) {
                        startDelay = 50L
                    }
                }
            }
            2 -> {
                ValueAnimator.ofFloat(0f, 0f, 1f).apply {
                    removeAllUpdateListeners()
                    duration = 1000
                    startDelay = 200L
                }
            }
            else -> {
                ValueAnimator.ofFloat(1f).apply {
                    removeAllUpdateListeners()
                    duration = 100
                    startDelay = 500L
                }
            }
        }
        animator.interpolator = FastOutSlowInInterpolator()
        animator.addUpdateListener(ScaleAnimatorUpdateListener(view, 2))
        // TransitionListener receives the step index and this fragment, so it can react to the end
        // of each stage.
        animator.addListener(TransitionListener(i, this))
        animator.start()
    }

    /**
     * Each call inflates three fresh views and adds them to viewGroup, and it needs mView, the
     * target size, iconRes and an attached activity set first.
     */
    internal fun showStep(title: String, description: String) {
        circleView = View.inflate(context, R.layout.c_views, null)
        arrowView = View.inflate(context, R.layout.l_views, null)
        infoView = View.inflate(context, R.layout.h_views, null)
        // Example: a 100×80 target gives a 200×160 outer ring, a 150×120 inner ring and a 100×80
        // icon.
        val circleParams = LinearLayout.LayoutParams(targetWidth + targetWidth, targetHeight + targetHeight)
        val outerFrame = circleView.findViewById<FrameLayout>(R.id.outerc_item)
        outerFrame.layoutParams = circleParams
        val innerParams = FrameLayout.LayoutParams(targetWidth / 2 + targetWidth, targetHeight / 2 + targetHeight).apply {
            gravity = Gravity.CENTER
        }
        circleView.findViewById<View>(R.id.clayout_id).layoutParams = innerParams
        val iconParams = FrameLayout.LayoutParams(targetWidth, targetHeight).apply {
            gravity = Gravity.CENTER
        }
        val iconImage = circleView.findViewById<AppCompatImageView>(R.id.item_image)
        iconImage.layoutParams = iconParams
        iconImage.setImageResource(iconRes)
		// Only theme mode 0 tints the icon grey.
		if (themeMode == 0) {
        	iconImage.setColorFilter(ColorCompat.getColor(requireActivity(), R.color.colorGreyScale))
		}
        val location = IntArray(2)
        mView.getLocationOnScreen(location)
        // A target at (300, 400) puts the 200×160 ring at x 250, y 320, so it is centred
        // horizontally but starts one target height above the target.
        outerFrame.x = (location[0] - targetWidth / 2).toFloat()
        outerFrame.y = (location[1] - targetHeight).toFloat()
        outerFrame.width
        outerFrame.height
        val arrowParams = FrameLayout.LayoutParams(150, 150)
        val arrowImage = arrowView.findViewById<AppCompatImageView>(R.id.l_imageview)
        arrowImage.layoutParams = arrowParams
        val frameLocation = IntArray(2)
        outerFrame.getLocationOnScreen(frameLocation)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels
        // MATCH_PARENT width, WRAP_CONTENT height, with 50 px side margins.
        val infoParams = LinearLayout.LayoutParams(-1, -2)
        infoParams.setMargins(50, 0, 50, 0)
        val infoLayout = infoView.findViewById<LinearLayout>(R.id.hl_item)
        infoLayout.layoutParams = infoParams
        infoLayout.orientation = LinearLayout.VERTICAL
        val titleView = infoView.findViewById<AppCompatTextView>(R.id.item_wtitle)
        titleView.text = title
        val descriptionView = infoView.findViewById<AppCompatTextView>(R.id.item_option)
        descriptionView.text = description
        // Targets whose top lies in the upper two-thirds of the screen get the arrow and text
        // below them. For example, with a 1920 px screen the threshold is 1280, so y 400 goes
        // below.
        if ((screenHeight / 1.5).toInt() >= location[1]) {
            // Цель в верхней части экрана: стрелка и подсказка под ней
            arrowImage.y = (location[1] + targetHeight).toFloat()
            // Left half: the arrow starts at mid-target; 300 < 540 gives x 350 with the t_rd
            // image.
            if (screenWidth / 2 > location[0]) {
                arrowImage.x = (location[0] + targetWidth / 2).toFloat()
                arrowImage.setImageResource(R.drawable.t_rd)
            } else {
                // Right half: the arrow starts one and a half target widths left of the target.
                arrowImage.x = (location[0] - targetWidth - targetWidth / 2).toFloat()
                arrowImage.setImageResource(R.drawable.t_ld)
            }
            // Continuing the example, the text starts at 400 + 80 + 150 = 630, just under the 150
            // px arrow.
            infoLayout.y = location[1] + targetHeight + 150.toFloat()
        } else {
            // Иначе стрелка и подсказка над целью
            arrowImage.y = (location[1] - (targetHeight + 150)).toFloat()
            if (screenWidth / 2 > location[0]) {
                // Above-target case: the arrow is offset horizontally by the target width divided
                // by 1.3.
                arrowImage.x = location[0] + (targetWidth / 1.3).toFloat()
                arrowImage.setImageResource(R.drawable.t_ru)
            } else {
                arrowImage.x = location[0] - (targetWidth / 1.3).toFloat()
                arrowImage.setImageResource(R.drawable.t_lu)
            }
            // The text sits 350 px plus the target height above the target's top.
            infoLayout.y = location[1] - (targetHeight + 350).toFloat()
        }
        rootView.iconView.isClickable = true
        viewGroup.addView(circleView)
        viewGroup.addView(arrowView)
        viewGroup.addView(infoView)
        // Starts stage 0 on the inner ring just added; later stages go through TransitionListener.
        animateHighlight(viewGroup.findViewById(R.id.clayout_id), 0)
    }
}

/*
 * Shows a circular avatar that chooses between a fixed drawable, a remote image and the initials
 * of a name, with an optional tinted ring around it. All three constructors lead into init. init
 * reads the XML attributes, inflates the circular_agent layout under a theme picked from the style
 * attribute, keeps the image, ring and name views, and then runs loadView. loadView decides what
 * is visible from the current name, photoUrl, glideUrl and drawable fields. requestLayout reruns
 * it, so callers change these public fields and then request a layout to redraw the avatar.
 */
package com.zoho.desk.image

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.ticket.utils.getInitialChar

class ZDCircularImageView : ConstraintLayout {

    var name: String? = null
    var photoUrl: String? = null
    var glideUrl: GlideUrl? = null
    /**
     * Resource id shown when no remote image is used, or as its placeholder. When attributes are
     * given it is read with a default of 0, so it is then never null, and 0 makes setImageResource
     * clear the image.
     */
    var drawable: Int? = null
    var textColor = Color.BLACK
    /**
     * Pixel size for the initials. XML values come through getDimension, which already converts to
     * pixels, and the default of 10 is applied as 10 px, not 10 sp.
     */
    var textSize = 10f

    private var agentImage: ImageView? = null
    private var agentName: TextView? = null
    private var stroke: ImageView? = null

    var strokeColor = Color.BLACK

    var strokeVisibility = false

    /**
     * When true and only a name is set, the drawable stays visible behind the initials instead of
     * the image being hidden.
     */
    var showNameWithImage: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    fun getImageView(): ImageView? {
        return agentImage
    }

    private fun clear(){
        name = null
        photoUrl = null
        glideUrl = null
        drawable = null
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {

        // Leaves all four image sources null, so without attributes loadView takes its
        // drawable-only branch.
        clear()

        attrs?.let {
            // R.style.circularimageview supplies defaults for any attribute the layout tag does
            // not set; the array has to be recycled once it is read.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZDCircularImageView, defStyle, R.style.circularimageview)
            name = typedArray.getString(R.styleable.ZDCircularImageView_name)
            photoUrl = typedArray.getString(R.styleable.ZDCircularImageView_photoUrl)
            drawable = typedArray.getResourceId(R.styleable.ZDCircularImageView_drawable, 0)
            textColor = typedArray.getColor(R.styleable.ZDCircularImageView_textColor, Color.BLACK)
            textSize = typedArray.getDimension(R.styleable.ZDCircularImageView_textSize, 10f)
            strokeColor = typedArray.getColor(R.styleable.ZDCircularImageView_strokeCircleColor, Color.BLACK)
            strokeVisibility = typedArray.getBoolean(R.styleable.ZDCircularImageView_strokeVisibility, false)
            showNameWithImage = typedArray.getBoolean(R.styleable.ZDCircularImageView_showNameWithImage, false)


            typedArray.recycle()

        }

        // Theme for the child views: a tag with style="@style/X" yields X, while a tag without a
        // style, or no attrs at all, yields R.style.circularimageview.
        val style = when {
            attrs != null && attrs.styleAttribute == 0 -> R.style.circularimageview
            attrs != null -> attrs.styleAttribute
            else -> R.style.circularimageview
        }

        val contextThemeWrapper: Context = ContextThemeWrapper(context, style)
        // Cloning the inflater with the themed context makes the children resolve theme attributes
        // against that style rather than the caller's theme.
        val localInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)


        // attachToRoot is false so the view is added explicitly below, but passing this as parent
        // still builds ConstraintLayout params for it.
        val view = localInflater.inflate(
            R.layout.circular_agent,
            this, false
        )
        agentImage = view?.findViewById(R.id.desk_image_view)
        stroke = view?.findViewById(R.id.ring)
        agentName = view?.findViewById(R.id.desk_name)

        // addView itself requests a layout, which through the override below also runs loadView
        // before the explicit call.
        addView(view)

        loadView()

    }

    private fun loadView() {

        // The initials are filled from name, or from an empty string when name is null; the
        // branches below only decide visibility and the image.
        agentName?.visibility = View.VISIBLE
        agentName?.text = getInitialChar(name ?: "")
        agentName?.setTextColor(textColor)
        agentName?.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)

        // With no URL and no name only the drawable shows. An empty name is not null, so name ""
        // with no URLs takes the initials branch instead.
        if (photoUrl == null && glideUrl == null && name == null) {
            agentImage?.apply {
                visibility = View.VISIBLE
                setImageResource(this@ZDCircularImageView.drawable ?: 0)
            }
            agentImage?.visibility = View.VISIBLE
            agentName?.visibility = View.GONE
            setStroke(strokeVisibility)
        } else {
            setStroke(strokeVisibility)
            // A remote image takes precedence over initials, and glideUrl is passed instead of
            // photoUrl when both are set.
            if (photoUrl != null || glideUrl != null) {
                // The load outcome decides the final state. Success hides the initials and the
                // ring. Failure shows the initials when name is non-null, and otherwise sets the
                // drawable on this image view, the receiver of apply.
                agentImage?.apply {
                    // Without a name there are no initials to show, so the drawable serves as placeholder
                    agentImage?.setGlideImage(
                        glideUrl ?: photoUrl, autoPlayAnimation = true, isCircular = false, defaultResource = if(name.isNullOrEmpty()) this@ZDCircularImageView.drawable ?: 0 else -1,
                        success = { agentName?.visibility = View.GONE;setStroke(false) },
                        failure = { msg, exception ->
                            if (name != null) {
                                agentName?.visibility = View.VISIBLE
                            } else {
                                setImageResource(this@ZDCircularImageView.drawable ?: 0)
                            }
                        })

                }
                agentImage?.visibility = View.VISIBLE
            } else {

                agentImage?.apply {
                    // Name only: with showNameWithImage the drawable sits behind the initials and
                    // the ring is hidden; otherwise the image is GONE and the ring follows
                    // strokeVisibility.
                    if(showNameWithImage){
                        setImageResource( this@ZDCircularImageView.drawable ?: 0)
                        setStroke(false)
                        visibility = View.VISIBLE
                    }else{
                        setStroke(strokeVisibility)
                        visibility = View.GONE
                    }
                }

                agentName?.visibility = View.VISIBLE

                agentName?.text = getInitialChar(name ?: "")
            }

        }

        invalidate()

    }

    /**
     * SRC_IN tints the ring so its drawn pixels take strokeColor while keeping their alpha. When
     * hidden the ring is GONE, not just invisible.
     */
    private fun setStroke(visibility: Boolean){
        stroke?.let {
            if (visibility) {
                it.setColorFilter(this.strokeColor, PorterDuff.Mode.SRC_IN)
                it.visibility = View.VISIBLE
            } else
                it.visibility = View.GONE
        }
    }


    /**
     * Every layout request reapplies the fields through loadView, so setting name, photoUrl,
     * glideUrl or drawable and then calling requestLayout refreshes the avatar. This also fires on
     * addView and other layout changes, calling setGlideImage again each time a URL is set.
     */
    override fun requestLayout() {
        invalidate()
        loadView()
        super.requestLayout()
    }
}

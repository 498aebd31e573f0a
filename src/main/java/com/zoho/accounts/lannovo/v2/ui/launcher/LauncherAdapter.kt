/*
 * Feeds a RecyclerView of app entries in a repeating pattern of one large card followed by two
 * small ones, each card tinted by a colour chosen from its position. onCreateViewHolder and
 * onBindViewHolder both depend on getItemViewType, so the layout inflated and the holder cast
 * always match. Binding fills the texts through MyZohoUtil, loads images through one Picasso
 * instance shared by every row, and wires clicks to the listener with the row position. It then
 * plays a fall-down or fall-up animation based on the scroll direction tracked in lastPosition.
 * The getDrawable helpers resolve bundled drawables by name, with fallbacks.
 */
package com.zoho.accounts.lannovo.v2.ui.launcher

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.ListClickListener
import com.zoho.accounts.lannovo.v2.model.ZohoApps
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class LauncherAdapter(
    var activity: Activity,
    var list: List<ZohoApps>,
    val listener: ListClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once per adapter from the application context and passed to every illustration and
     * icon load below.
     */
    private val picasso : Picasso = MyZohoUtil().getPicassoBuilder(LannoVoApplication.context).build()
    /**
     * Position of the last animated row; starting at -1 makes the first bind (position 0) count as
     * moving down the list.
     */
    private var lastPosition = -1
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 0 gets the big layout and any other type gets the small one; the holder class
        // created here is what onBindViewHolder casts to.
        return if(viewType == 0) {
            ViewHolderHigh(LayoutInflater.from(parent.context).inflate(R.layout.item_launcher_big_layout,parent,false))
        } else {
            ViewHolderLow(LayoutInflater.from(parent.context).inflate(R.layout.item_launcher_small_layout,parent,false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every third position starting at 0 is big: positions 0, 3 and 6 are type 0, while 1, 2,
        // 4 and 5 are type 1.
        if(position % 3 == 0)
            return 0

        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Switching on the holder's own type, rather than recomputing it from position, keeps each
        // cast matched to the class built in onCreateViewHolder.
        val rhs = holder.itemViewType
        when(rhs) {
            0 -> { setViewHolderHigh(holder as ViewHolderHigh,list[position],position	)}
            1 -> {setViewHolderLow(holder as ViewHolderLow,list[position],position)}
        }
        setAnimation(holder.itemView, position)
    }

    /**
     * Only replaces the list reference; getItemCount, getZohoApp and later binds read the new
     * list.
     */
    public fun setData(zohoApps: List<ZohoApps>){
        list = zohoApps
    }


    private fun setAnimation(viewToAnimate: View, position: Int) {
        // A position above the last animated one falls down, a lower one falls up, and rebinding
        // the same position plays nothing. For example, binds of 0, 1 and 2 each fall down;
        // binding 1 after 5 falls up and sets lastPosition to 1.
        if(position > lastPosition) {
            val anim = AnimationUtils.loadAnimation(LannoVoApplication.context,
                R.anim.item_slow_animation_fall_down
            )
            viewToAnimate.startAnimation(anim)
            lastPosition = position
        }
        else if(position < lastPosition){
            val anim = AnimationUtils.loadAnimation(LannoVoApplication.context,
                R.anim.item_slow_animation_fall_up
            )
            viewToAnimate.startAnimation(anim)
            lastPosition = position
        }
    }

    private fun setViewHolderHigh(holder : ViewHolderHigh, launcherModel: ZohoApps, position: Int) {
            holder.appName.text = MyZohoUtil().getAppDisplayName(launcherModel)
            holder.appDesc.text = MyZohoUtil().getAppLongTitle(launcherModel)
            val background: Drawable = holder.layout.background
            // SRC_IN keeps the colour only where the existing background drawable has pixels, so
            // the card keeps its shape.
            background.setColorFilter(
                ContextCompat.getColor(activity, getColorTypeOfView(position)),
                PorterDuff.Mode.SRC_IN
            )
            // The lambda captures the position from this bind, and that is the value the listener
            // receives.
            holder.layout.setOnClickListener {
                listener.onClicked(holder.layout, position)
            }
            //Load Image
            getBigPicaasoImage(holder.appImage,launcherModel)
        MyZohoUtil().loadAppIcon(LannoVoApplication.context,picasso,holder.appIcon,launcherModel)

    }

    private fun setViewHolderLow(holder : ViewHolderLow, launcherModel: ZohoApps, position: Int) {

        holder.appName.text = MyZohoUtil().getAppDisplayName(launcherModel)
        holder.appDesc.text = MyZohoUtil().getAppShortTitle(launcherModel)
        val background: Drawable = holder.layout.background
        // SRC replaces the drawable's pixels with the plain colour across its bounds, unlike the
        // SRC_IN used for big cards.
        background.setColorFilter(
            ContextCompat.getColor(activity, getColorTypeOfView(position)),
            PorterDuff.Mode.SRC
        )


        //Load Image
        getSmallPicassoImage(holder.appImage,launcherModel)
        MyZohoUtil().loadAppIcon(LannoVoApplication.context,picasso,holder.appIcon,launcherModel)

        holder.layout.setOnClickListener {
            listener.onClicked(holder.layout, position)
        }
    }



    /**
     * Checks run from mod 4 down and the first match wins. Positions 0, 4, 8 and 12 give
     * workplace; 3, 6 and 9 give it; 2 and 10 give finance; 1, 5 and 7 give crm.
     */
    fun getColorTypeOfView(position: Int): Int{
        return when {
            (position % 4 == 0) -> R.color.launcher_workplace
            (position % 3 == 0) -> R.color.launcher_it
            (position % 2 == 0) -> R.color.launcher_finance
            else -> R.color.launcher_crm
        }
    }



    /**
     * Reads the current list, so an index outside it throws IndexOutOfBoundsException.
     */
    fun getZohoApp(position: Int): ZohoApps{
        return list[position]
    }

    /**
     * Big cards go through loadImage with "mzld_small.png", while small cards use loadSmallImage
     * with "mzl_small.png"; both share the adapter's Picasso.
     */
    fun getBigPicaasoImage(imageView: ImageView, launcherModel: ZohoApps){
        MyZohoUtil().loadImage(picasso, imageView,launcherModel,"mzld_small.png")
    }
    fun getSmallPicassoImage(imageView: ImageView, launcherModel: ZohoApps){
        MyZohoUtil().loadSmallImage(picasso, imageView,launcherModel,"mzl_small.png")
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getDrawable then throws NotFoundException.
     * That sends a missing "_mzl_small" drawable on to getDrawableHigh's chain.
     */
    fun getDrawableLow(context: Context, resourceName: ZohoApps): Drawable {
        val resName = MyZohoUtil().getAppName(resourceName.appName) + "_mzl_small"
        var drawable: Drawable
        val res: Resources = context.resources
        try {
             drawable = res.getDrawable(
                res.getIdentifier(
                    resName,
                    "drawable",
                    context.packageName
                )
            )
        } catch (e: Resources.NotFoundException) {
            drawable = getDrawableHigh(
                context,
                resourceName
            )
        }
        return drawable
    }

    /**
     * Tries appName_mzl_big, then appName_mzld_big, then ic_passwordless1. Only the last lookup
     * has no catch, so a missing default drawable reaches the caller as NotFoundException.
     */
    fun getDrawableHigh(context: Context, resourceName: ZohoApps): Drawable {
        val appName = MyZohoUtil().getAppName(resourceName.appName)
        val resName = appName + "_mzl_big"
        var drawable: Drawable
        val res: Resources = context.resources
        try {
             drawable = res.getDrawable(
                res.getIdentifier(
                    resName,
                    "drawable",
                    context.packageName
                )
            )
        } catch (e: Resources.NotFoundException) {
            val resName1 = appName + "_mzld_big"
            try {
                 drawable = res.getDrawable(
                    res.getIdentifier(
                        resName1,
                        "drawable",
                        context.packageName
                    )
                )
            } catch (ex: Resources.NotFoundException) {
                 drawable = res.getDrawable(
                    res.getIdentifier(
                        "ic_passwordless1",
                        "drawable",
                        context.packageName
                    )
                )
            }
        }
       return drawable
    }

}

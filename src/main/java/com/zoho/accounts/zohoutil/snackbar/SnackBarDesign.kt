/*
 * Shows Material Snackbars styled from a CustomSnackBar's text, colors, sizes, font and image. Two
 * methods restyle the Snackbar's own message and action views. The rest inflate a custom_snackbar
 * layout, fill or hide its title, description, image, divider and button, and add it to the
 * Snackbar's layout. Each display method reads the config, applies colors in a try block that
 * stops at the first missing required color, sets fonts through setFontStyleForText, and calls
 * show last. Button and action clicks are routed to the given SnackListener, and no state is kept
 * between calls.
 */
package com.zoho.accounts.zohoutil.snackbar

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import com.zoho.accounts.zohossoutil.listner.SnackListener
import com.zoho.accounts.zohossoutil.snackbar.CustomSnackBar
import com.zoho.desksdkui.R

/**
 * Holds no fields, and each call builds, styles and shows a new Snackbar, so one instance can
 * serve any number of calls.
 */
class SnackBarDesign {
    fun displaySimpleSnackBar(context: Context, view: View, customSnackbar: CustomSnackBar) {
        // text is required: a null text throws here, before any styling, and no Snackbar is shown.
        // duration goes straight to Snackbar.make, so it takes the library's LENGTH_ constants or
        // a time in milliseconds.
        val snackBar = Snackbar.make(view, customSnackbar.text!!, customSnackbar.duration)

        //By default the colors are set as below.
        try {
            // A null textColor is skipped. A null backgroundColor throws at the !! and is
            // swallowed, so the Snackbar keeps its default background.
            customSnackbar.textColor?.let { snackBar.setTextColor(it) }
            snackBar.setBackgroundTint(customSnackbar.backgroundColor!!)
        }catch (e: Exception) {
        }

        val snackBarView = snackBar.view
        // snackbar_text is the library's message view inside the Snackbar layout, so styling it
        // changes the shown message.
        val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)

        setFontStyleForText(context, customSnackbar.font, textView)

        //Text Alignment
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Centering needs textAlignment, which exists only from API 17, so older devices keep
            // the default start alignment.
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        // The TextView textSize setter reads the value as sp, so a textSize of 14f shows as 14sp
        // at every screen density.
        textView.textSize = customSnackbar.textSize

        snackBar.show()

    }

    fun displayActionSnackBar(context: Context, view: View, customSnackbar: CustomSnackBar,listner: SnackListener) {

        // Both text and actionText are required here. A click on the action forwards to
        // listner.onSuccess, and Snackbar dismisses itself after an action click.
        val snackBar = Snackbar.make(view, customSnackbar.text!!, customSnackbar.duration).setAction(customSnackbar.actionText!!) { listner.onSuccess() }
        val snackBarView = snackBar.view
        val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
        // snackbar_action is the button the library fills in for setAction, so it only has content
        // once setAction above has run.
        val actionView = snackBarView.findViewById<TextView>(R.id.snackbar_action)

        //Text Alignment
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        textView.textSize = customSnackbar.textSize
        // actionTextSize is also read as sp and is set separately from the message size.
        actionView.textSize = customSnackbar.actionTextSize

        setFontStyleForText(context, customSnackbar.font, textView)
        setFontStyleForText(context, customSnackbar.font, actionView)

        //By default the colors are set as below.
        try {
            // A null textColor is skipped. A null actionTextColor stops the rest and leaves the
            // background color at its default too.
            customSnackbar.textColor?.let { snackBar.setTextColor(it) }
            actionView.setTextColor(customSnackbar.actionTextColor!!)
            // Unlike the simple variant, this paints the whole view with setBackgroundColor
            // instead of tinting its background.
            snackBarView.setBackgroundColor(customSnackbar.backgroundColor!!)
        }catch (e: Exception) {
        }

        snackBar.show()

    }

    fun displayImageWithActionCallBackSnackBar(context: Context, view: View, customSnackbar: CustomSnackBar ,listner: SnackListener) {

        // The built-in message is empty because the inflated layout carries all the visible text.
        // make still needs the anchor view to find a parent.
        val snackBar = Snackbar.make(view, "", customSnackbar.duration)
        // Inflating with a null root leaves the custom view without layout params, so addView
        // below gives it the SnackbarLayout's default ones.
        val custom_view = LayoutInflater.from(context).inflate(com.zoho.accounts.lannovo.R.layout.custom_snackbar, null)
        // The cast gives access to addView, so the custom view can be placed inside the Snackbar's
        // own layout.
        val snackBarView = snackBar.view as Snackbar.SnackbarLayout
        val customTextView = custom_view.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_custom_view)
        val description = custom_view.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_description)
        val imageView = custom_view.findViewById<ImageView>(com.zoho.accounts.lannovo.R.id.iv_custom_view)
        val button = custom_view.findViewById<Button>(com.zoho.accounts.lannovo.R.id.goto_button)


        button.setOnClickListener { listner.onSuccess() }
        // text, descriptionText and actionText are all required in this variant. A null throws
        // before show, so no Snackbar appears.
        customTextView.text = customSnackbar.text!!
        description.text = customSnackbar.descriptionText!!
        // imageSrc is used as a drawable resource id.
        imageView.setImageResource(customSnackbar.imageSrc)
        button.text = customSnackbar.actionText!!

        //setting text size
        customTextView.textSize = customSnackbar.textSize
        description.textSize = customSnackbar.descriptionTextSize
        // The button uses actionTextSize, as the action view does in displayActionSnackBar.
        button.textSize = customSnackbar.actionTextSize

        //By default the colors are set as below.
        try {
            // A null descriptionTextColor is skipped; any other null color stops the rest of this
            // block. The views keep whatever colors the inflated layout gave them.
            customTextView.setTextColor(customSnackbar.textColor!!)
            customSnackbar.descriptionTextColor?.let { description.setTextColor(it) }
            button.setTextColor(customSnackbar.actionTextColor!!)
            snackBar.view.setBackgroundColor(customSnackbar.backgroundColor!!)
        }catch (e: Exception) {
        }

        // Only the title and description get the custom font; the button keeps the layout's
        // typeface.
        setFontStyleForText(context, customSnackbar.font, customTextView)
        setFontStyleForText(context, customSnackbar.font, description)

        // Zero padding lets the custom view reach the Snackbar's edges, and index 0 puts it before
        // the layout's built-in message content.
        snackBarView.setPadding(0, 0, 0, 0)
        snackBarView.addView(custom_view, 0)
        snackBar.show()
    }
    fun displayImageWithTitleSnackBar(context: Context, view: View, customSnackbar: CustomSnackBar,listner: SnackListener){

        // This variant needs only text and imageSrc. The description, divider line and button are
        // hidden below, and no sizes or colors are applied to them.
        val snackBar = Snackbar.make(view,"",customSnackbar.duration)
        val custom_view = LayoutInflater.from(context).inflate(com.zoho.accounts.lannovo.R.layout.custom_snackbar,null)
        val snackBarView = snackBar.view as Snackbar.SnackbarLayout
        val customTextView = custom_view.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_custom_view)
        val description = custom_view.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_description)
        val imageView = custom_view.findViewById<ImageView>(com.zoho.accounts.lannovo.R.id.iv_custom_view)
        val button = custom_view.findViewById<Button>(com.zoho.accounts.lannovo.R.id.goto_button)
        // This shadows the view parameter, so from here on view means the divider line in the
        // custom layout, not the anchor.
        val view = custom_view.findViewById<View>(com.zoho.accounts.lannovo.R.id.view_line)

        button.setOnClickListener {listner.onSuccess()}

        customTextView.text = customSnackbar.text!!
        imageView.setImageResource(customSnackbar.imageSrc)

        //Color
        try {
            customTextView.setTextColor(customSnackbar.textColor!!)
            snackBar.view.setBackgroundColor(customSnackbar.backgroundColor!!)
        }catch (e: Exception) {
        }


        setFontStyleForText(context, customSnackbar.font, customTextView)

        // GONE rather than INVISIBLE, so the hidden views take no space and the title and image
        // fill the row.
        description.visibility =View.GONE
        view.visibility=View.GONE
        button.visibility=View.GONE

        //setting text size
        customTextView.textSize = customSnackbar.textSize

        snackBarView.setPadding(0,0,0,0)
        snackBarView.addView(custom_view,0)
        snackBar.show()

    }

    fun displayImageWithTitleActionCallBackSnackBar(context: Context, view: View, customSnackbar: CustomSnackBar,listner: SnackListener){

        val snackBar = Snackbar.make(view,"",customSnackbar.duration)
        val custom_view = LayoutInflater.from(context).inflate(com.zoho.accounts.lannovo.R.layout.custom_snackbar,null)
        val snackBarView = snackBar.view as Snackbar.SnackbarLayout
        val customTextView = custom_view.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_custom_view)
        val description = custom_view.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_description)
        val imageView = custom_view.findViewById<ImageView>(com.zoho.accounts.lannovo.R.id.iv_custom_view)
        val button = custom_view.findViewById<Button>(com.zoho.accounts.lannovo.R.id.goto_button)


        button.setOnClickListener {listner.onSuccess()}

        customTextView.textSize = customSnackbar.textSize

        imageView.setImageResource(customSnackbar.imageSrc)

        setFontStyleForText(context, customSnackbar.font, customTextView)

        // Only the description is removed. The view_line divider is not looked up here, so it
        // shows as the layout defines it.
        description.visibility =View.GONE

        //Color
        try {
            customTextView.setTextColor(customSnackbar.textColor!!)
            snackBar.view.setBackgroundColor(customSnackbar.backgroundColor!!)
        }catch (e: Exception) {
        }


        // Text is set after styling. A null text or actionText throws after colors and font are
        // applied, but still before addView, so nothing is shown.
        customTextView.text = customSnackbar.text!!
        button.text = customSnackbar.actionText!!
        snackBarView.setPadding(0,0,0,0)
        snackBarView.addView(custom_view,0)

        snackBar.show()

    }

    fun displayTitleWithDescriptionSnackBar(context: Context, view: View, customSnackbar: CustomSnackBar,listner: SnackListener){

        // Shows title and description only. The image, divider line and button are set to GONE
        // further down.
        val snackBar = Snackbar.make(view,"",customSnackbar.duration)
        val custom_view = LayoutInflater.from(context).inflate(com.zoho.accounts.lannovo.R.layout.custom_snackbar,null)
        val snackBarView = snackBar.view as Snackbar.SnackbarLayout
        val customTextView = custom_view.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_custom_view)
        val description = custom_view.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_description)
        val imageView = custom_view.findViewById<ImageView>(com.zoho.accounts.lannovo.R.id.iv_custom_view)
        val button = custom_view.findViewById<Button>(com.zoho.accounts.lannovo.R.id.goto_button)
        val view = custom_view.findViewById<View>(com.zoho.accounts.lannovo.R.id.view_line)


        button.setOnClickListener(SnackBarDesignDisplayTitleWithDescriptionSnackBarClosure(listner))

        customTextView.text = customSnackbar.text!!
        description.text = customSnackbar.descriptionText!!

        //setting text size
        customTextView.textSize = customSnackbar.textSize
        // The description is sized with descriptionTextSize.
        description.textSize = customSnackbar.descriptionTextSize

        //By default the colors are set as below.
        try {
            customTextView.setTextColor(customSnackbar.textColor!!)
            customSnackbar.descriptionTextColor?.let { description.setTextColor(it) }
            snackBar.view.setBackgroundColor(customSnackbar.backgroundColor!!)
        }catch (e: Exception) {
        }


        imageView.visibility = View.GONE
        view.visibility =View.GONE
        button.visibility =View.GONE


        setFontStyleForText(context, customSnackbar.font, customTextView)
        setFontStyleForText(context, customSnackbar.font, description)

        snackBarView.setPadding(0,0,0,0)
        snackBarView.addView(custom_view,0)

        snackBar.show()

    }
    fun displayTitleWithDescriptionActionCallBackSnackBar(context: Context, view: View, customSnackbar: CustomSnackBar,listner: SnackListener){

        // Same layout with only the image hidden, so the title, description, divider and button
        // stay visible. text, descriptionText and actionText are all required.
        val snackBar = Snackbar.make(view,"",customSnackbar.duration)
        val custom_view = LayoutInflater.from(context).inflate(com.zoho.accounts.lannovo.R.layout.custom_snackbar,null)
        val snackBarView = snackBar.view as Snackbar.SnackbarLayout
        val customTextView = custom_view.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_custom_view)
        val description = custom_view.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_description)
        val imageView = custom_view.findViewById<ImageView>(com.zoho.accounts.lannovo.R.id.iv_custom_view)
        val button = custom_view.findViewById<Button>(com.zoho.accounts.lannovo.R.id.goto_button)


        button.setOnClickListener {listner.onSuccess()}

        customTextView.text = customSnackbar.text!!
        description.text = customSnackbar.descriptionText!!
        button.text = customSnackbar.actionText!!

        //setting text size
        customTextView.textSize = customSnackbar.textSize
        // The description is sized with descriptionTextSize.
        description.textSize = customSnackbar.descriptionTextSize

        //By default the colors are set as below.
        try {
            customTextView.setTextColor(customSnackbar.textColor!!)
            customSnackbar.descriptionTextColor?.let { description.setTextColor(it) }
            snackBar.view.setBackgroundColor(customSnackbar.backgroundColor!!)
        }catch (e: Exception) {
        }


        setFontStyleForText(context, customSnackbar.font, customTextView)
        setFontStyleForText(context, customSnackbar.font, description)

        imageView.visibility =View.GONE

        snackBarView.setPadding(0,0,0,0)
        snackBarView.addView(custom_view,0)

        snackBar.show()

    }

    /**
     * Applies a font resource to one TextView. A null font id throws at the !!, and an id that is
     * not a font resource throws from getFont. Both are swallowed, so the view keeps its current
     * typeface.
     */
    private fun setFontStyleForText(context: Context, font: Int?,textView: TextView){
        try {
            val typeface = ResourcesCompat.getFont(context, font!!)
            textView.typeface = typeface
        }catch (e: Exception) {
        }
    }
}

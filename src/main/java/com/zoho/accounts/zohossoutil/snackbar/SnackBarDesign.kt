/*
 * Builds and shows Material Snackbars styled from a CustomSnackBar settings object, in seven
 * forms: plain text, text with the built-in action, and five variants that inflate one shared
 * custom_snackbar layout and hide with GONE whichever of image, description, divider line and
 * button the variant does not use. Every public method creates the bar on the given view, looks up
 * its child views, copies text, sizes, colours and image from the settings, then calls show()
 * last, so all styling is done before display. Fonts go through setFontStyleForText, which
 * swallows failures; colours sit in try blocks, while most other settings are forced with !! and
 * throw when null.
 */
package com.zoho.accounts.zohossoutil.snackbar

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
import com.zoho.zennonix.rateus.R

/**
 * Holds no fields, so one instance can serve any number of calls, and each call builds its own
 * fresh Snackbar.
 */
class SnackBarDesign {
    /**
     * Shows the message in the bar's own default text view, with no custom layout; text and
     * textSize must be non-null, otherwise a NullPointerException is thrown before show() is
     * reached.
     */
    fun displaySimpleSnackBar(context: Context,
                              view: View,
                              customSnackbar: CustomSnackBar) {
        val snackbar = Snackbar.make(
            view,
            customSnackbar.text!!,
            customSnackbar.duration
        )
        // Each colour sits in its own try, so a null text colour does not stop the background
        // colour from being applied.
        try {
            snackbar.setTextColor(customSnackbar.textColor!!)
        }catch (e: Exception){}
        try {
            // setBackgroundTint tints the bar's existing background drawable, whereas the other
            // methods replace that drawable outright with setBackgroundColor.
            snackbar.setBackgroundTint(customSnackbar.backgroundColor!!)
        }catch (e: Exception){}
        val snackbarView = snackbar.view
        // snackbar_text is the default message view inside the bar; the cast throws if the lookup
        // finds nothing.
        val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
        setFontStyleForText(context,customSnackbar.font, textView)
        // textAlignment exists only from API 17, so on older devices the text keeps its default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        // The Kotlin textSize setter calls setTextSize(float), which reads the value as sp, so 14f
        // gives 14sp text.
        textView.textSize = customSnackbar.textSize!!
        snackbar.show()
    }
    /**
     * Adds the built-in action label from actionText; tapping it calls listner.onSuccess(). text,
     * actionText, textSize and actionTextSize must all be non-null.
     */
    fun displayActionSnackBar(context: Context,
                              view: View,
                              customSnackbar: CustomSnackBar,
                              listner: SnackListener) {
        val snackbar = Snackbar.make(
            view,
            customSnackbar.text!!,
            customSnackbar.duration
        ).setAction(
            customSnackbar.actionText!!
        ) { listner.onSuccess() }
        val snackbarView = snackbar.view
        val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
        // Lets a long message wrap to six lines before it is cut off.
        textView.maxLines = 6
        // snackbar_action is the bar's built-in action view, looked up here so its size, font and
        // colour can be set directly.
        val actionText = snackbarView.findViewById(R.id.snackbar_action) as TextView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        textView.textSize = customSnackbar.textSize!!
        actionText.textSize = customSnackbar.actionTextSize!!
        setFontStyleForText(context,customSnackbar.font, textView)
        setFontStyleForText(context,customSnackbar.font, actionText)
        // All three colours share one try and run in order, so a null textColor also leaves the
        // action colour and the background unset, and a null actionTextColor leaves the background
        // unset.
        try {
            snackbar.setTextColor(customSnackbar.textColor!!)
            actionText.setTextColor(customSnackbar.actionTextColor!!)
            snackbarView.setBackgroundColor(customSnackbar.backgroundColor!!)
        }catch (e: Exception){}
        snackbar.show()
    }
    /**
     * Overlays the inflated custom_snackbar layout, which carries its own title, description,
     * image and button, on a bar created with no message of its own; the texts, image, sizes and
     * actionText are all forced with !!.
     */
    fun displayImageWithActionCallBackSnackBar(
        context: Context,
        view: View,
        customSnackbar: CustomSnackBar,
        listner: SnackListener
    ) {
        val snackbar = Snackbar.make(view, "", customSnackbar.duration!!)
        // Inflating with a null parent means the layout_ attributes on the layout's root are not
        // applied until the view is added to the bar further down.
        val customView =
            LayoutInflater.from(context).inflate(com.zoho.accounts.lannovo.R.layout.custom_snackbar, null)
        // The cast throws ClassCastException if the bar's view is not a SnackbarLayout.
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        val tvView = customView.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_custom_view)
        val tvDescription = customView.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_description)
        val imgView = customView.findViewById<ImageView>(com.zoho.accounts.lannovo.R.id.iv_custom_view)
        val buttonView = customView.findViewById<Button>(com.zoho.accounts.lannovo.R.id.goto_button)
        // A tap on the custom button is forwarded to listner.onSuccess().
        buttonView.setOnClickListener {
            listner.onSuccess()
        }
        tvView.text = customSnackbar.text!!
        tvDescription.text = customSnackbar.descriptionText!!
        // imageSrc is a drawable resource id, so it must name a resource that exists or
        // setImageResource fails.
        imgView.setImageResource(customSnackbar.imageSrc!!)
        buttonView.text = customSnackbar.actionText!!
        tvView.textSize = customSnackbar.textSize!!
        tvDescription.textSize = customSnackbar.descriptionTextSize!!
        buttonView.textSize = customSnackbar.actionTextSize!!
        try {
            tvView.setTextColor(customSnackbar.textColor!!)
            tvDescription.setTextColor(customSnackbar.descriptionTextColor!!)
            buttonView.setTextColor(customSnackbar.actionTextColor!!)
            // setBackgroundColor swaps the bar's background drawable for a flat colour.
            snackbar.view.setBackgroundColor(customSnackbar.backgroundColor!!)
        }catch (e: Exception){}


        setFontStyleForText(context,customSnackbar.font, tvView)
        setFontStyleForText(context,customSnackbar.font, tvDescription)
        // Zero padding lets the custom view reach the bar's edges instead of sitting inside its
        // default inset.
        snackbarLayout.setPadding(0, 0, 0, 0)
        // Index 0 places the custom view first among the layout's children, ahead of the default
        // message content.
        snackbarLayout.addView(customView, 0)
        snackbar.show()
    }

    /**
     * Shows only the title and the image; description, divider and button are hidden.
     */
    fun displayImageWithTitleSnackBar(
        context: Context,
        view: View,
        customSnackbar: CustomSnackBar,
        listner: SnackListener
    ) {
        val snackbar = Snackbar.make(view, "", customSnackbar.duration!!)
        val customView =
            LayoutInflater.from(context).inflate(com.zoho.accounts.lannovo.R.layout.custom_snackbar, null)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        val tvView = customView.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_custom_view)
        val tvDescription = customView.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_description)
        val imgView = customView.findViewById<ImageView>(com.zoho.accounts.lannovo.R.id.iv_custom_view)
        val buttonView = customView.findViewById<Button>(com.zoho.accounts.lannovo.R.id.goto_button)
        val viewLine = customView.findViewById<View>(com.zoho.accounts.lannovo.R.id.view_line)
        buttonView.setOnClickListener {
            listner.onSuccess()
        }
        tvView.text = customSnackbar.text!!
        imgView.setImageResource(customSnackbar.imageSrc!!)
        try {
            tvView.setTextColor(customSnackbar.textColor!!)
            snackbar.view.setBackgroundColor(customSnackbar.backgroundColor!!)
        }catch (e: Exception){}
        setFontStyleForText(context,customSnackbar.font, tvView)
        // GONE, unlike INVISIBLE, removes these views from layout, so the bar shrinks to the
        // image-and-title row.
        tvDescription.visibility = View.GONE
        viewLine.visibility = View.GONE
        buttonView.visibility = View.GONE
        tvView.textSize = customSnackbar.textSize!!
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(customView, 0)
        snackbar.show()
    }

    /**
     * Keeps image, title, divider and button, and hides only the description. The button's text
     * comes from actionText, but its size and colour stay as the layout defines them, since no
     * action size or colour is applied here.
     */
    fun displayImageWithTitleActionCallBackSnackBar(
        context: Context,
        view: View,
        customSnackbar: CustomSnackBar,
        listner: SnackListener
    ) {
        val snackbar = Snackbar.make(view, "", customSnackbar.duration!!)
        val customView =
            LayoutInflater.from(context).inflate(com.zoho.accounts.lannovo.R.layout.custom_snackbar, null)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        val tvView = customView.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_custom_view)
        val tvDescription = customView.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_description)
        val imgView = customView.findViewById<ImageView>(com.zoho.accounts.lannovo.R.id.iv_custom_view)
        val buttonView = customView.findViewById<Button>(com.zoho.accounts.lannovo.R.id.goto_button)
        buttonView.setOnClickListener {
            listner.onSuccess()
        }
        tvView.textSize = customSnackbar.textSize!!
        imgView.setImageResource(customSnackbar.imageSrc!!)
        setFontStyleForText(context,customSnackbar.font, tvView)
        // Only the description is hidden, so the divider line stays visible between the title row
        // and the button.
        tvDescription.visibility = View.GONE
        try {
            tvView.setTextColor(customSnackbar.textColor!!)
            snackbar.view.setBackgroundColor(customSnackbar.backgroundColor!!)
        }catch (e: Exception){}
        // Setting the texts after the colours is harmless, since every change lands before show().
        tvView.text = customSnackbar.text!!
        buttonView.text = customSnackbar.actionText!!
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(customView, 0)
        snackbar.show()
    }

    /**
     * Shows the title and description only, with image, divider and button hidden; text,
     * descriptionText and both sizes must be non-null.
     */
    fun displayTitleWithDescriptionSnackBar(
        context: Context,
        view: View,
        customSnackbar: CustomSnackBar,
        listner: SnackListener
    ) {
        val snackbar = Snackbar.make(view, "", customSnackbar.duration!!)
        val customView =
            LayoutInflater.from(context).inflate(com.zoho.accounts.lannovo.R.layout.custom_snackbar, null)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        val tvView = customView.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_custom_view)
        val tvDescription = customView.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_description)
        val imgView = customView.findViewById<ImageView>(com.zoho.accounts.lannovo.R.id.iv_custom_view)
        val buttonView = customView.findViewById<Button>(com.zoho.accounts.lannovo.R.id.goto_button)
        val viewLine = customView.findViewById<View>(com.zoho.accounts.lannovo.R.id.view_line)
        buttonView.setOnClickListener {
            listner.onSuccess()
        }
        tvView.text = customSnackbar.text!!
        tvDescription.text = customSnackbar.descriptionText!!
        tvView.textSize = customSnackbar.textSize!!
        tvDescription.textSize = customSnackbar.descriptionTextSize!!
        try {
            tvView.setTextColor(customSnackbar.textColor!!)
            tvDescription.setTextColor(customSnackbar.descriptionTextColor!!)
            snackbar.view.setBackgroundColor(customSnackbar.backgroundColor!!)
        }catch (e: Exception){}
        // Hiding the image, line and button collapses the layout to the two text views.
        imgView.visibility = View.GONE
        viewLine.visibility = View.GONE
        buttonView.visibility = View.GONE
        setFontStyleForText(context,customSnackbar.font, tvView)
        setFontStyleForText(context,customSnackbar.font, tvDescription)
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(customView, 0)
        snackbar.show()
    }

    /**
     * Shows title, description and button, hiding only the image so the divider stays. As in the
     * image variant, the button gets its text but keeps the layout's own size and colour.
     */
    fun displayTitleWithDescriptionActionCallBackSnackBar(
        context: Context,
        view: View,
        customSnackbar: CustomSnackBar,
        listner: SnackListener
    ) {
        val snackbar = Snackbar.make(view, "", customSnackbar.duration!!)
        val customView =
            LayoutInflater.from(context).inflate(com.zoho.accounts.lannovo.R.layout.custom_snackbar, null)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        val tvView = customView.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_custom_view)
        val tvDescription = customView.findViewById<TextView>(com.zoho.accounts.lannovo.R.id.tv_description)
        val imgView = customView.findViewById<ImageView>(com.zoho.accounts.lannovo.R.id.iv_custom_view)
        val buttonView = customView.findViewById<Button>(com.zoho.accounts.lannovo.R.id.goto_button)
        buttonView.setOnClickListener {
            listner.onSuccess()
        }
        tvView.text = customSnackbar.text!!
        tvDescription.text = customSnackbar.descriptionText!!
        buttonView.text = customSnackbar.actionText!!
        tvView.textSize = customSnackbar.textSize!!
        tvDescription.textSize = customSnackbar.descriptionTextSize!!
        try {
            tvView.setTextColor(customSnackbar.textColor!!)
            tvDescription.setTextColor(customSnackbar.descriptionTextColor!!)
            snackbar.view.setBackgroundColor(customSnackbar.backgroundColor!!)
        }catch (e: Exception){}
        setFontStyleForText(context,customSnackbar.font, tvView)
        setFontStyleForText(context,customSnackbar.font, tvDescription)
        // Only the image is removed, so the texts take its place in the layout.
        imgView.visibility = View.GONE
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(customView, 0)
        snackbar.show()
    }

    /**
     * Turns a font resource id into a Typeface and applies it. A null font makes !! throw, and a
     * missing font resource also throws; both are caught, and the view keeps the typeface it
     * already had.
     */
    private fun setFontStyleForText(context: Context, font: Int?, textView: TextView) {
        try {
            val typeface = ResourcesCompat.getFont(context, font!!)
            textView.typeface = typeface
        } catch (e: Exception) {

        }
    }
}

/*
 * Data binding adapters that layouts call by attribute name to fill authenticator rows. They set
 * the TOTP code with its progress bar, the account icon from an SVG asset, a group header with its
 * count, placeholder text for empty values, and a nested list of secrets. Only defaultTextColors
 * keeps state between calls, keyed weakly by each TextView.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.res.ColorStateList
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AuthClickListener
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import java.util.WeakHashMap

@BindingAdapter("tpaSecret", "totpCodeText")
fun setTotpCodeAndProgress(progressBar: ProgressBar, tpaSecret: TPASecrets, totpCodeText: TextView) {
    val myZohoUtil = MyZohoUtil()
    myZohoUtil.circleLayout(tpaSecret, progressBar, totpCodeText)
}

@BindingAdapter("iconType", "iconPath")
fun setTotpAccountIcon(imageView: ImageView, iconType: Int, iconPath: String) {
    // Type 0 or a blank path means there is no icon asset, so the bundled default image is shown.
    if (iconType == 0 || iconPath.isBlank()) {
        imageView.apply {
            setImageResource(R.drawable.tpa_socail_default)
        }
    } else {
        try {
            // Any failure to open or parse the asset goes to the catch, which shows the default
            // image instead.
            val svg: SVG = SVG.getFromInputStream(LannoVoApplication.context.assets.open(iconPath))
            val drawable = PictureDrawable(svg.renderToPicture())
            Glide.with(LannoVoApplication.context)
                .load(drawable)
                .into(imageView)
        }catch (e:Exception){
            imageView.apply {
                setImageResource(R.drawable.tpa_socail_default)
            }
        }

    }
}

@BindingAdapter("setGroupName")
fun setGroupName(textView: TextView, setGroupName: TPAGroupWithSecrets) {
    // For a group named Work holding 3 secrets, this shows "Work (3)".
    textView.text = "${setGroupName.group.groupName}"+" "+"(${setGroupName.secrets.size})"

}
/**
 * A WeakHashMap lets an entry go once its TextView is no longer referenced elsewhere.
 */
private val defaultTextColors = WeakHashMap<TextView, ColorStateList>()

@BindingAdapter("setTextWithEmptyCheck")
fun setTextWithEmptyCheck(textView: TextView, text: String) {
    if (text.isBlank()) {
        textView.text = "- -"
        // The colours are stored only on the first blank value, before they turn grey, so a second
        // blank does not save grey as the default.
        defaultTextColors.getOrPut(textView) { textView.textColors }
        val color = ResourcesCompat.getColor(textView.resources, R.color.gray_23, null)
        textView.setTextColor(color)
    } else {
        textView.text = text
        // Restores the view's colours kept before its first grey placeholder, so a reused view
        // does not keep the grey from an empty value.
        defaultTextColors[textView]?.let { textView.setTextColor(it) }
    }

}

@BindingAdapter("totpList", "authClickListener","position")
fun setAdapter(
    recyclerView: RecyclerView, totpList: List<TPASecrets>,
    authClickListener: AuthClickListener,
    position: Int
) {
    val context = LannoVoApplication.context
    recyclerView.layoutManager = LinearLayoutManager(context)
    // A new layout manager and adapter are made on each bind. The anonymous ParentAdapterPosition
    // returns the position given at that bind.
    val adapter = AuthenticatorListAdapter(authClickListener, object : ParentAdapterPosition {
        override fun getPosition(): Int {
            return position
        }

    }, context)
    // Stable ids must be turned on before the adapter is set on the RecyclerView, which rejects
    // the change once observers are registered.
    adapter.setHasStableIds(true)
    recyclerView.adapter = adapter
    adapter.submitList(totpList)
}

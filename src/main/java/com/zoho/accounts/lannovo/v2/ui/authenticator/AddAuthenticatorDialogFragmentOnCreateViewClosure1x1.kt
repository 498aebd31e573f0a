/*
 * Runs as a coroutine body that picks a brand logo from the name typed into the fragment's account
 * field, searches the fragment's icon list with it, records the matching asset path on the
 * fragment and draws that SVG into the brand image view.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.graphics.drawable.PictureDrawable
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.zoho.accounts.lannovo.R
import kotlinx.coroutines.CoroutineScope

// Shows the first bundled brand logo whose file name contains the typed account name.
class AddAuthenticatorDialogFragmentOnCreateViewClosure1x1(
    private val fragment: AddAuthenticatorDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With fewer than three characters or no text, no search runs and the logo already shown
        // stays.
        if ((fragment.parentView.findViewById<AppCompatEditText>(R.id.account_name).text?.length ?: 0) < 3) return

        for (icon in fragment.iconList) {
            if (icon.contains(fragment.parentView.findViewById<AppCompatEditText>(R.id.account_name).text!!.trim(), ignoreCase = true)) {
                fragment.currentlySelectedBrandLogo = "SVG/$icon"
                // The stored path is the asset opened, so the fragment field names the drawn logo;
                // use closes the stream.
                fragment.requireActivity().assets.open(fragment.currentlySelectedBrandLogo).use {
                    val svg = SVG.getFromInputStream(it)
                    val pictureDrawable = PictureDrawable(svg.renderToPicture())
                    Glide.with(fragment.requireContext()).load(pictureDrawable)
                        .into(fragment.parentView.findViewById<AppCompatImageView>(R.id.choose_brand_image))
                }

                // Stopping here keeps the first match in list order.
                return
            }
        }
    }
}

package app.callbacks

import iconcolor.IconColorListener
import vault.ui.PasswordDetailsFragment

/**
 * Told the colours of the secret icon on the password details screen (kind 20, the
 * PasswordDetailsFragment's icon): the header card takes the icon's background colour, so the
 * header matches the icon. A colour that could not be had leaves the card as it is.
 */
class ImageChangeListener(val target: Any, val kind: Int) : IconColorListener {
    override fun onColorsResolved(bgColor: Int?, textColor: Int?) {
        val fragment = target as PasswordDetailsFragment
        if (bgColor != null && fragment.view != null) {
            fragment.binding.headerCard.setCardBackgroundColor(bgColor)
        }
    }
}

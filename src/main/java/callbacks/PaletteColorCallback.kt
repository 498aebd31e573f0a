package callbacks

import androidx.palette.graphics.Palette
import colorcache.IconColorCache
import colorcache.IconColors
import iconcolor.IconColorListener

/**
 * Receives the palette sampled from a secret icon's bitmap (SecretIconView.showIcon) and reports
 * its dominant colour and that swatch's title text colour to the listener, caching them under the
 * identification text when there is one. Without a swatch the colours given by the caller are
 * reported unchanged. kind is the caller's variant; SecretIconView passes 1, the only one there is.
 */
class PaletteColorCallback(
    val listener: IconColorListener,
    val bgColor: Int?,
    val textColor: Int?,
    val identificationText: String?,
    val kind: Int
) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        val swatch = palette?.dominantSwatch
        if (swatch == null) {
            listener.onColorsResolved(bgColor, textColor)
            return
        }
        val colors = IconColors(swatch.rgb, swatch.titleTextColor)
        identificationText?.let { IconColorCache.put(it, colors) }
        listener.onColorsResolved(colors.bgColor, colors.textColor)
    }
}

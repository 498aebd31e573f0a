package colorcache

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextProvider

/**
 * Icon colours by identification text: an in-memory map in front of preferences, where each entry
 * is kept as "bgColor_<text>" and "textColor_<text>" (what SecretIconView.showIcon reads back).
 */
object IconColorCache {
    private val colorMap = HashMap<String, IconColors>()

    fun getColorMap(): HashMap<String, IconColors> = colorMap

    fun getPreferences(): SharedPreferences =
        AppContextProvider.getContext().getSharedPreferences("secret_icon_colors", Context.MODE_PRIVATE)

    /** Stores the colours in both the map and preferences. */
    fun put(identificationText: String, colors: IconColors) {
        colorMap[identificationText] = colors
        getPreferences().edit()
            .putInt("bgColor_$identificationText", colors.bgColor)
            .putInt("textColor_$identificationText", colors.textColor)
            .apply()
    }
}

package colorcache

/** The background and text colours resolved for one secret icon. */
data class IconColors(val bgColor: Int, val textColor: Int)

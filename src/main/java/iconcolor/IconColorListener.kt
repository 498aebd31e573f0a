package iconcolor

/**
 * Told the background and text colours of a secret icon once SecretIconView has them: from the
 * colour cache, as given, or sampled from the icon's bitmap.
 */
interface IconColorListener {
    fun onColorsResolved(bgColor: Int?, textColor: Int?)
}

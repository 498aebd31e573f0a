package appticsconfig

/**
 * Settings the app hands to the analytics SDK before its modules load: the style ids its screens
 * use. 0 means the app set none.
 */
object ZennonixSettings {
    @JvmStatic
    var themeId: Int = 0

    @JvmStatic
    var secondaryThemeId: Int = 0
}

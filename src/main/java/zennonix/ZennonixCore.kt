package zennonix

/**
 * The analytics SDK's switch and its list of loaded modules. The app turns it on and loads its
 * modules by class name in LannoVoApplication.initZennonixModules; ZennonixInitTask then starts them.
 */
object ZennonixCore {
    @JvmStatic
    var enabled: Boolean = false

    /**
     * The loaded modules in load order, each at most once.
     */
    @JvmStatic
    val modules: MutableList<Any> = ArrayList()

    /**
     * Loads the module whose Kotlin object has this class name and keeps it. A module whose class
     * is not part of the app is skipped, so the app can name every module it knows of.
     */
    @JvmStatic
    fun loadModule(className: String) {
        try {
            val module = Class.forName(className).getField("INSTANCE").get(null)
            if (module != null && !modules.contains(module)) {
                modules.add(module)
            }
        } catch (exception: ClassNotFoundException) {
        } catch (exception: NoSuchFieldException) {
        }
    }
}

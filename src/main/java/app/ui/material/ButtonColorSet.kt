package app.ui.material

/** The four colours of a material Button, packed, in ButtonDefaults.buttonColors' order. */
class ButtonColorSet(
    @JvmField val backgroundColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val disabledBackgroundColor: Long,
    @JvmField val disabledContentColor: Long,
)

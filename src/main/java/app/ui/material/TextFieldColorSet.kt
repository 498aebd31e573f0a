package app.ui.material

/**
 * The 21 colours of a material outlined text field, packed, in the order material's own colour
 * set keeps them; TextFields hands them on to TextFieldDefaults.outlinedTextFieldColors.
 */
class TextFieldColorSet(
    @JvmField val textColor: Long,
    @JvmField val disabledTextColor: Long,
    @JvmField val cursorColor: Long,
    @JvmField val errorCursorColor: Long,
    @JvmField val focusedBorderColor: Long,
    @JvmField val unfocusedBorderColor: Long,
    @JvmField val errorBorderColor: Long,
    @JvmField val disabledBorderColor: Long,
    @JvmField val leadingIconColor: Long,
    @JvmField val disabledLeadingIconColor: Long,
    @JvmField val errorLeadingIconColor: Long,
    @JvmField val trailingIconColor: Long,
    @JvmField val disabledTrailingIconColor: Long,
    @JvmField val errorTrailingIconColor: Long,
    @JvmField val backgroundColor: Long,
    @JvmField val focusedLabelColor: Long,
    @JvmField val unfocusedLabelColor: Long,
    @JvmField val disabledLabelColor: Long,
    @JvmField val errorLabelColor: Long,
    @JvmField val placeholderColor: Long,
    @JvmField val disabledPlaceholderColor: Long,
)

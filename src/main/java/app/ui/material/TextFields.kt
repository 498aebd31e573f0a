/*
 * Passes the caller's text, callbacks, slots and flags to OutlinedTextField and converts three
 * inputs on the way. The TextStyleSpec becomes a TextStyle, zero line counts become the library's
 * own limits, and the TextFieldColorSet's 21 packed longs become Colors for
 * TextFieldDefaults.outlinedTextFieldColors. Each colour goes by name to the parameter of the same
 * name. enabled, isError, the shape and the keyboard and visual settings are not passed, so they
 * keep the library's defaults.
 */
package app.ui.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.text.TextStyleSpec

/**
 * Renamed name of material's OutlinedTextField; hands on to it with the given style and colours
 * (TextFieldDefaults.outlinedTextFieldColors). maxLines and minLines of 0 are the library's
 * defaults left out by the caller (one line when single-line, else unbounded; at least one).
 */
object TextFields {
    /**
     * Any line count above 0 is used as given, and 0 or a negative count counts as left out. For
     * example, maxLines 0 gives 1 when singleLine is true and Int.MAX_VALUE otherwise, maxLines 3
     * stays 3, and minLines -1 gives 1. The TextStyle is remembered with the TextStyleSpec object
     * as its key. That class has no equals of its own, so a new spec instance rebuilds the style
     * while the same instance reuses it. A null interactionSource is replaced by one that is
     * remembered across recompositions.
     */
    @JvmStatic
    @Composable
    fun textField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        readOnly: Boolean,
        textStyle: TextStyleSpec,
        label: (@Composable () -> Unit)?,
        placeholder: (@Composable () -> Unit)?,
        leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        interactionSource: MutableInteractionSource?,
        colors: TextFieldColorSet,
    ) = OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        textStyle = remember(textStyle) { textStyle.toTextStyle() },
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        singleLine = singleLine,
        maxLines = if (maxLines > 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
        minLines = if (minLines > 0) minLines else 1,
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = Color(colors.textColor.toULong()),
            disabledTextColor = Color(colors.disabledTextColor.toULong()),
            backgroundColor = Color(colors.backgroundColor.toULong()),
            cursorColor = Color(colors.cursorColor.toULong()),
            errorCursorColor = Color(colors.errorCursorColor.toULong()),
            focusedBorderColor = Color(colors.focusedBorderColor.toULong()),
            unfocusedBorderColor = Color(colors.unfocusedBorderColor.toULong()),
            disabledBorderColor = Color(colors.disabledBorderColor.toULong()),
            errorBorderColor = Color(colors.errorBorderColor.toULong()),
            leadingIconColor = Color(colors.leadingIconColor.toULong()),
            disabledLeadingIconColor = Color(colors.disabledLeadingIconColor.toULong()),
            errorLeadingIconColor = Color(colors.errorLeadingIconColor.toULong()),
            trailingIconColor = Color(colors.trailingIconColor.toULong()),
            disabledTrailingIconColor = Color(colors.disabledTrailingIconColor.toULong()),
            errorTrailingIconColor = Color(colors.errorTrailingIconColor.toULong()),
            focusedLabelColor = Color(colors.focusedLabelColor.toULong()),
            unfocusedLabelColor = Color(colors.unfocusedLabelColor.toULong()),
            disabledLabelColor = Color(colors.disabledLabelColor.toULong()),
            errorLabelColor = Color(colors.errorLabelColor.toULong()),
            placeholderColor = Color(colors.placeholderColor.toULong()),
            disabledPlaceholderColor = Color(colors.disabledPlaceholderColor.toULong()),
        ),
    )
}

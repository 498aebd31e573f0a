package l0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import T0.N_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Renamed name of foundation's BasicTextField (the String value form); hands on to it. The callers
 * pass one flag where the library has enabled and readOnly (both left to their defaults by the
 * callers' default flags), the cursor brush as T0.N_2, and BasicTextField's own default flags, which
 * are handed on. The callers' change flags follow their own parameter order, so none is handed on.
 */
public final class k_2 {
    private k_2() {
    }

    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource,
            N_2 cursorBrush, Function3 decorationBox, Composer composer, int changed, int changed1, int defaults) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, true, false, textStyle, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush.a, decorationBox,
                composer, 0, 0, defaults);
    }
}

package app.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.util.packInts

/**
 * Renamed name of ui-text's TextFieldValue as the Java callers read it: [document] stands for its
 * AnnotatedString and [selection] is its selection packed as TextRange packs it (start in the upper
 * 32 bits, end in the lower; see app.text.PackedRange). Each value is handed on from the
 * TextFieldValue it is made from.
 */
class TextSnapshot(value: TextFieldValue) {
    @JvmField
    val document = Document(value.annotatedString)

    @JvmField
    val selection: Long = packInts(value.selection.start, value.selection.end)

    /** The AnnotatedString of a TextSnapshot as the callers read it: its plain [text]. */
    class Document(annotatedString: AnnotatedString) {
        @JvmField
        val text: String = annotatedString.text
    }
}

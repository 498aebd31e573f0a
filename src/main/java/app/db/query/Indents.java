package app.db.query;

import kotlin.text.StringsKt;

/**
 * Indent helpers; each hands on to kotlin's text functions.
 */
public final class Indents {

    private Indents() {
    }

    public static String prependIndent(String text, String indent) {
        return StringsKt.prependIndent(text, indent);
    }
}

package app.text;

import java.util.List;

import kotlin.text.StringsKt;

/** Renamed name of kotlin's StringsKt (split, contains); each member hands on to it. */
public final class StringOps {
    private StringOps() {
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}

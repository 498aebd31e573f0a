package Be;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Renamed name of kotlin.text.StringsKt; each member hands on to the library. Where the renamed member
 * dropped a parameter that has a default in the library, the library's default is passed.
 */
public final class k_2 {
    private k_2() {
    }

    public static CharSequence e0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean H(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean v(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean w(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static List S(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List R(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String N(String text, CharSequence delimiter) {
        return StringsKt.removeSurrounding(text, delimiter);
    }

    public static String f0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static String a0(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}

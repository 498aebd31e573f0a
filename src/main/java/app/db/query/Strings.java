package app.db.query;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Text helpers; each hands on to kotlin's text functions.
 */
public final class Strings {

    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * True when text is null or has no characters.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when text is not null and holds a character other than whitespace.
     */
    public static boolean hasText(CharSequence text) {
        return text != null && !StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(CharSequence text, char c) {
        return StringsKt.startsWith(text, c, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean textEquals(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean matchesText(String text, CharSequence other, boolean ignoreCase) {
        return StringsKt.equals(text, other == null ? null : other.toString(), ignoreCase);
    }

    /**
     * Index of other in text from startIndex, case-sensitive; defaultsMask only records which of
     * kotlin's defaulted parameters the caller left out.
     */
    public static int indexOf(CharSequence text, int startIndex, int defaultsMask, String other) {
        return StringsKt.indexOf(text, other, startIndex, false);
    }

    /**
     * Index of the char in text from startIndex, case-sensitive; defaultsMask only records which
     * of kotlin's defaulted parameters the caller left out.
     */
    public static int indexOf(CharSequence text, char c, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    /** text with the characters from startIndex to endIndex replaced by replacement. */
    public static CharSequence padSegment(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        return StringsKt.replaceRange(text, startIndex, endIndex, replacement);
    }

    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    /**
     * Index of other in text from startIndex; defaultsMask only records which of kotlin's
     * defaulted parameters the caller left out.
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static boolean regionMatches(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    /** first followed by second, as Kotlin's string concatenation. */
    public static String concat(String first, String second) {
        return first.concat(second);
    }
}

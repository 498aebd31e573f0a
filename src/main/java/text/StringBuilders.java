package text;

/** The shrunk build's tail of a toString: appends a number and a closing character, then builds the string. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String finishDescription(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}

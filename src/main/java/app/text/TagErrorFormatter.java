package app.text;

/** Builds an error text: the given prefix followed by the throwable's message. */
public final class TagErrorFormatter {
    private TagErrorFormatter() {
    }

    public static String appendMessage(Throwable throwable, StringBuilder prefix) {
        prefix.append(throwable.getMessage());
        return prefix.toString();
    }

    /** The prefix followed by the value's text ("null" for none). */
    public static String format(Object value, String prefix) {
        return prefix + value;
    }
}

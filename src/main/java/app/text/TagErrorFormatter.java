package app.text;

/** Builds an error text: the given prefix followed by the throwable's message. */
public final class TagErrorFormatter {
    private TagErrorFormatter() {
    }

    public static String appendMessage(Throwable throwable, StringBuilder prefix) {
        prefix.append(throwable.getMessage());
        return prefix.toString();
    }
}

package app.text;

/**
 * Builds the audit descriptions of the vault's audit recorder: a field's label with the action
 * after it ("Password Viewed", "Password Copied to Clipboard").
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }
}

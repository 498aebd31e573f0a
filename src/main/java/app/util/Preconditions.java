package app.util;

public abstract class Preconditions {

    /**
     * Rejects a negative value with a message naming it and its value; zero passes.
     */
    public static void checkNonNegative(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException(str + " cannot be negative but was: " + i);
        }
    }
}

/*
 * Holds a single constant code of zero.
 */
package app.verification2;

public abstract class CodeHolder {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        CodeHolder.class.getClassLoader();
    }
}

package app.secretview;

import java.util.regex.Pattern;

/**
 * The static block compiles the pattern and checks it is non-null; the result is kept nowhere.
 */
public abstract class UrlPatterns {
    public static final int NONE = 0;

    static {
        Pattern compile = Pattern.compile("(?:(?:http(?:s?)://[-\\w]*\\.)([-\\w.]*)(?:\\.[-\\w]+/)|(?:http(?:s?)://)([-\\w.]*)(?:\\.[-\\w]+/))");
        Cd.l_2.d(compile, "compile(...)");
    }
}

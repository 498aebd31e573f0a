/*
 * Holds the constant NONE. Loading the class compiles a regular expression for http and https URLs
 * with a dotted host followed by a slash.
 */
package app.secretview;

import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public abstract class UrlPatterns {
    public static final int NONE = 0;

    static {
        Pattern compile = Pattern.compile("(?:(?:http(?:s?)://[-\\w]*\\.)([-\\w.]*)(?:\\.[-\\w]+/)|(?:http(?:s?)://)([-\\w.]*)(?:\\.[-\\w]+/))");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
    }
}

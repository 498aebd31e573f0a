/*
 * Function object whose mode picks one of three string operations: pass the input through
 * unchanged, append one space, or check that a string is blank or fully matches
 * VaultUtils.urlSchemePattern. The shared instances cover modes 0, 1 and 2.
 */
package app.secretview;

import com.zoho.sdk.vault.util.VaultUtils;

import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextTransform extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TextTransform PASSTHROUGH = new TextTransform(1, 0);
    public static final TextTransform APPEND_SPACE = new TextTransform(1, 1);
    public static final TextTransform IS_VALID_URL = new TextTransform(1, 2);
    public final int mode;

    public TextTransform(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    public final Object invoke(Object obj) {
        // Every mode other than 0 and 1 runs the URL check, not only mode 2.
        switch (this.mode) {
            case 0:
                return obj;
            case 1:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // For example, "abc" becomes "abc ".
                return it + " ";
            default:
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "url");
                // A blank input counts as valid and returns TRUE. A non-blank input must match the
                // whole pattern, because matches() anchors both ends.
                if (!StringsKt.isBlank(url)) {
                    Pattern urlSchemePattern = VaultUtils.urlSchemePattern;
                    Intrinsics.checkNotNullParameter(urlSchemePattern, "pattern");
                    if (!urlSchemePattern.matcher(url).matches()) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
        }
    }
}

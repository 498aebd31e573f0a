/*
 * Holds shared validation constants: the space and hyphen separators, and one instance exposed as
 * SecretEditorContract.CONSTANTS. Its static initialiser also compiles an MM/YY pattern, which
 * accepts "09/27" but not "13/27".
 */
package app.vault2;

import app.paywall.CollectionOverflowThrower;


import java.util.List;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationConstants {
    public static final List separators = CollectionOverflowThrower.listOf(new String[]{" ", "-"});
    public static final ValidationConstants instance = new ValidationConstants();

    static {
        // Expiry date pattern (MM/YY)
        Intrinsics.checkNotNullExpressionValue(Pattern.compile("^(0[1-9]|1[0-2])/\\d{2}$"), "compile(...)");
    }
}

/*
 * Provides shared single-argument mappers that SecretEditorViewModel feeds to Transformations.map.
 * They flag illegal characters in a name, decide whether a trimmed name is non-blank and legal,
 * and compare a Pair's halves. They also unwrap a PasswordValidationResult, score a password from
 * 0 to 100, and pick one element of a Triple. Each shared instance is stateless, so one instance
 * serves every LiveData that uses it.
 */
package app.vault2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.db.query.Strings;
import app.secretview.SecretViewKt;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.util.VaultUtils;
import kotlin.Pair;
import kotlin.Triple;
import vault.access.PasswordValidationResult;

import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class holds several small mappers, and switchId picks which one runs. The constructor's
 * first argument is the arity passed to Lambda.
 */
public final class SecretFieldSelector extends Lambda implements Function1 {
    public static final SecretFieldSelector IDENTITY = new SecretFieldSelector(1, 0);

    public static final SecretFieldSelector CREATE_EMPTY = new SecretFieldSelector(1, 1);

    public static final SecretFieldSelector POLICY_LOOKUP = new SecretFieldSelector(1, 2);

    public static final SecretFieldSelector PAIR_MATCH = new SecretFieldSelector(1, 3);

    public static final SecretFieldSelector VALUE_GETTER = new SecretFieldSelector(1, 4);

    public static final SecretFieldSelector NON_BLANK_CHECK = new SecretFieldSelector(1, 5);

    public static final SecretFieldSelector NEW_POLICY = new SecretFieldSelector(1, 6);

    public static final SecretFieldSelector PASSWORD_STRENGTH = new SecretFieldSelector(1, 7);

    public static final SecretFieldSelector ITEM_FIRST = new SecretFieldSelector(1, 8);

    public static final SecretFieldSelector ITEM_SECOND = new SecretFieldSelector(1, 9);

    public static final SecretFieldSelector ITEM_THIRD = new SecretFieldSelector(1, 10);

    /**
     * Values 0 to 9 pick their own case. Any other value, including ITEM_THIRD's 10, falls to the
     * default, which returns a Triple's third element.
     */
    public final int switchId;

    public SecretFieldSelector(int i, int i2) {
        super(i);
        this.switchId = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object it = obj;
        int score = 0;
        switch (this.switchId) {
            case 0:
                return (Secret) it;
            case 1: {
                Secret secret = (Secret) it;
                return new Object();
            }
            case 2: {
                String text = (String) it;
                Intrinsics.checkNotNull(text);
                // Returns whatever collectIllegalChars gathers from the text using
                // VaultUtils.invalidCharPattern. A null text throws instead.
                return SecretViewKt.collectIllegalChars(text, VaultUtils.invalidCharPattern);
            }
            case 3: {
                Pair charSequenceWrapper = (Pair) it;
                Intrinsics.checkNotNullParameter(charSequenceWrapper, "pair");
                // True when both halves are equal by Intrinsics.areEqual, which also counts two
                // nulls as equal.
                return Boolean.valueOf(Intrinsics.areEqual(charSequenceWrapper.getFirst(), charSequenceWrapper.getSecond()));
            }
            case 4: {
                PasswordValidationResult accessEntry = (PasswordValidationResult) it;
                Intrinsics.checkNotNullParameter(accessEntry, "it");
                return accessEntry.getValue();
            }
            case 5: {
                String text = (String) it;
                Intrinsics.checkNotNull(text);
                // Trimming comes first, so a name of only spaces becomes "" and maps to false. A
                // non-empty name is valid only if no illegal character is found.
                String trimmed = Strings.trim(text).toString();
                boolean valid = true;
                if (trimmed.length() <= 0 || !SecretViewKt.collectIllegalChars(trimmed, VaultUtils.invalidCharPattern).isEmpty()) {
                    valid = false;
                }
                return Boolean.valueOf(valid);
            }
            case 6: {
                PasswordPolicy policy = (PasswordPolicy) it;
                return new Object();
            }
            case 7: {
                String value = (String) it;
                SecretEditorViewModel.HAS_A_NON_SPECIAL_CHAR.getClass();
                Intrinsics.checkNotNull(value);
                // base score from the password length
                if (value.length() <= 0 || value.length() >= 5) {
                    int length = value.length();
                    if (5 > length || length >= 8) {
                        int length2 = value.length();
                        if (8 > length2 || length2 >= 16) {
                            score = value.length() > 15 ? 25 : 0;
                        } else {
                            score = 20;
                        }
                    } else {
                        score = 10;
                    }
                } else {
                    score = 5;
                }
                Pattern pattern = SecretEditorViewModel.HAS_LOWER_CASE;
                Intrinsics.checkNotNullExpressionValue(pattern, "access$getHAS_LOWER_CASE$cp(...)");
                boolean hasLowerCase = SecretViewKt.matchesPattern(value, pattern);
                Pattern pattern2 = SecretEditorViewModel.HAS_UPPER_CASE;
                Intrinsics.checkNotNullExpressionValue(pattern2, "access$getHAS_UPPER_CASE$cp(...)");
                boolean hasUpperCase = SecretViewKt.matchesPattern(value, pattern2);
                Pattern pattern3 = SecretEditorViewModel.HAS_DIGITS;
                Intrinsics.checkNotNullExpressionValue(pattern3, "access$getHAS_DIGITS$cp(...)");
                boolean hasDigits = SecretViewKt.matchesPattern(value, pattern3);
                Pattern pattern4 = SecretEditorViewModel.HAS_CHAR_NUMBER_MIX;
                Intrinsics.checkNotNullExpressionValue(pattern4, "access$getHAS_CHAR_NUMBER_MIX$cp(...)");
                boolean hasCharNumberMix = SecretViewKt.matchesPattern(value, pattern4);
                Pattern pattern5 = SecretEditorViewModel.HAS_SPECIAL_CHAR;
                Intrinsics.checkNotNullExpressionValue(pattern5, "access$getHAS_SPECIAL_CHAR$cp(...)");
                boolean hasSpecialChar = SecretViewKt.matchesPattern(value, pattern5);
                Pattern pattern6 = SecretEditorViewModel.HAS_SPECIAL_CHARS;
                Intrinsics.checkNotNullExpressionValue(pattern6, "access$getHAS_SPECIAL_CHARS$cp(...)");
                boolean hasSpecialChars = SecretViewKt.matchesPattern(value, pattern6);
                Pattern pattern7 = SecretEditorViewModel.HAS_MIX_OF_CASE;
                Intrinsics.checkNotNullExpressionValue(pattern7, "access$getHAS_MIX_OF_CASE$cp(...)");
                boolean hasMixOfCase = SecretViewKt.matchesPattern(value, pattern7);
                Pattern pattern8 = SecretEditorViewModel.HAS_A_NON_SPECIAL_CHAR;
                Intrinsics.checkNotNullExpressionValue(pattern8, "access$getHAS_A_NON_SPECIAL_CHAR$cp(...)");
                boolean hasNonSpecialChar = SecretViewKt.matchesPattern(value, pattern8);
                Pattern pattern9 = SecretEditorViewModel.HAS_SPECIAL_CHAR_MIX;
                Intrinsics.checkNotNullExpressionValue(pattern9, "access$getHAS_SPECIAL_CH…_SPECIAL_CHAR_MIX$cp(...)");
                boolean hasSpecialCharMix = SecretViewKt.matchesPattern(value, pattern9);
                // Bonus weights for each check: mixed case 15, lower case 5, upper case 10, digits
                // 10, three digits 10, one special 8, two specials 15, a non-special character 10,
                // and letters or digits mixed with specials 10.
                int mixOfCasePoints = hasMixOfCase ? 15 : 0;
                int lowerCasePoints = hasLowerCase ? 5 : 0;
                int upperCasePoints = hasUpperCase ? 10 : 0;
                int digitPoints = hasDigits ? 10 : 0;
                int charNumberMixPoints = hasCharNumberMix ? 10 : 0;
                int specialCharPoints = hasSpecialChar ? 8 : 0;
                int specialCharsPoints = hasSpecialChars ? 15 : 0;
                int total = score + lowerCasePoints + upperCasePoints + digitPoints + charNumberMixPoints + specialCharPoints + specialCharsPoints + mixOfCasePoints + (hasNonSpecialChar ? 10 : 0) + (hasSpecialCharMix ? 10 : 0);
                // If every check passed, the sum would be 25 + 108 = 118, so the result is capped
                // at 100. No term is negative, so the minimum is 0.
                return Integer.valueOf(total > 100 ? 100 : total);
            }
            case 8: {
                Triple listing = (Triple) it;
                Intrinsics.checkNotNullParameter(listing, "it");
                // Cases 8, 9 and the default unwrap the first, second and third element of a
                // Triple; a null Triple throws.
                return listing.getFirst();
            }
            case 9: {
                Triple listing = (Triple) it;
                Intrinsics.checkNotNullParameter(listing, "it");
                return listing.getSecond();
            }
            default: {
                Triple listing = (Triple) it;
                Intrinsics.checkNotNullParameter(listing, "it");
                return listing.getThird();
            }
        }
    }
}

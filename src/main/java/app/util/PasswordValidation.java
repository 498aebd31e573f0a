/*
 * Checks a password against a PasswordPolicy and turns the outcome into one user-facing message.
 * validatePassword runs every enabled check and records each failure in a
 * PasswordValidationResult, along with the limit that was missed. getErrorMessage reads that
 * result and reports only the first failure in a fixed priority order, or null when nothing
 * failed. Its message formats read the limits stored during validation, so the result must come
 * from validatePassword.
 */
package app.util;

import android.content.Context;

import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.util.VaultUtils;

import app.R;
import app.db.query.Strings;
import app.secretview.SecretViewKt;
import vault.access.PasswordValidationResult;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public abstract class PasswordValidation {

    /**
     * The priority is disallowed characters, start with a letter, maximum length, minimum length,
     * mixed case, digits, then special characters; a password that is too short and also lacks a
     * digit reports only the length.
     */
    public static String getErrorMessage(PasswordValidationResult result, Context context) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        Collection collection = result.disallowedCharacters;
        if (!collection.isEmpty()) {
            Iterator iterator = collection.iterator();
            String string = "";
            if (iterator.hasNext()) {
                StringBuilder sb = new StringBuilder();
                while (true) {
                    Object next = iterator.next();
                    // Guards against a collection that contains itself by printing a marker
                    // instead of recursing.
                    if (next == collection) {
                        next = "(this Collection)";
                    }
                    sb.append(next);
                    if (!iterator.hasNext()) {
                        break;
                    }
                    sb.append(", ");
                }
                // Characters are joined with a comma and space, so a set of '#' and '&' gives "#,
                // &" in the set's iteration order.
                string = sb.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            }
            return context.getString(R.string.special_character_not_allowed, string);
        } else if (result.startsWithAlphabetFailed) {
            return context.getString(R.string.match_starts_with_alphabet_validation_error);
        } else {
            if (result.maxLengthExceeded) {
                return context.getString(R.string.maximum_length_validation_error, Integer.valueOf(result.maximumLength));
            }
            if (result.minLengthNotMet) {
                return context.getString(R.string.minimum_length_validation_error, Integer.valueOf(result.minimumLength));
            }
            if (result.mixedCaseMissing) {
                return context.getString(R.string.match_mixedcase_validation_error);
            }
            if (result.numericMissing) {
                return context.getString(R.string.match_numeric_validation_error);
            }
            if (result.specialCharactersMissing) {
                return context.getString(R.string.enforce_special_character_length_error, Integer.valueOf(result.requiredSpecialCharacters));
            } else {
                return null;
            }
        }
    }

    public static PasswordValidationResult validatePassword(PasswordPolicy passwordPolicy, String str) {
        Intrinsics.checkNotNullParameter(passwordPolicy, "<this>");
        Intrinsics.checkNotNullParameter(str, "password");
        // The sentinels -1 and MAX_VALUE mean no limit was recorded; each is replaced only when
        // its check fails.
        PasswordValidationResult components = new PasswordValidationResult();
        components.maxLengthExceeded = false;
        components.minLengthNotMet = false;
        components.startsWithAlphabetFailed = false;
        components.mixedCaseMissing = false;
        components.numericMissing = false;
        components.disallowedCharacters = new HashSet<>();
        components.requiredSpecialCharacters = -1;
        components.specialCharactersMissing = false;
        components.minimumLength = -1;
        components.maximumLength = Integer.MAX_VALUE;
        if (passwordPolicy.isEnforceStartWithAlphabet() && 
            !SecretViewKt.matchesPattern(str, VaultUtils.startsWithLetterPattern)) {
            components.startsWithAlphabetFailed = true;
        }
        // Mixed case fails when upperCasePattern finds no match, or when upper-casing in the root
        // locale leaves the password unchanged, as with "ABC1".
        if (passwordPolicy.isEnforceMixedCase() && 
            (!SecretViewKt.matchesPattern(str, VaultUtils.upperCasePattern)
                || str.equals(str.toUpperCase(Locale.ROOT)))) {
            components.mixedCaseMissing = true;
        }
        if (passwordPolicy.isEnforceNumeric() && 
            !SecretViewKt.matchesPattern(str, VaultUtils.digitsPattern)) {
            components.numericMissing = true;
        }
        // A required count of zero or less skips this check even when special characters are
        // enforced.
        if (passwordPolicy.isEnforceSpecialCharacters() && 
            passwordPolicy.getNumberOfSpecialCharacters() > 0) {
            Pattern pattern = VaultUtils.specialCharPattern;
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            Matcher matcher = pattern.matcher(str);
            int count = 0;
            while (matcher.find()) {
                String group = matcher.group(0);
                Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                // Characters are summed over matches, not matches counted: matches of lengths 1
                // and 3 give 4, so a required 5 fails and records 5.
                count += group.length();
            }
            if (count < passwordPolicy.getNumberOfSpecialCharacters()) {
                components.specialCharactersMissing = true;
                components.requiredSpecialCharacters = passwordPolicy.getNumberOfSpecialCharacters();
            }
        }
        // Length limits apply whatever the enforce flags say, and length counts UTF-16 chars.
        if (str.length() < passwordPolicy.getMinimumLength()) {
            components.minLengthNotMet = true;
            components.minimumLength = passwordPolicy.getMinimumLength();
        }
        if (str.length() > passwordPolicy.getMaximumLength()) {
            components.maxLengthExceeded = true;
            components.maximumLength = passwordPolicy.getMaximumLength();
        }
        if (passwordPolicy.getCharactersNotAllowed().length() > 0) {
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                // Matching is case-sensitive and the set drops repeats, so "a#b#" with '#'
                // disallowed yields just '#'.
                if (kotlin.text.StringsKt.contains(passwordPolicy.getCharactersNotAllowed(), charAt, false)) {
                    components.disallowedCharacters.add(Character.valueOf(charAt));
                }
            }
        }
        return components;
    }
}

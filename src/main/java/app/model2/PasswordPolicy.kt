/*
 * Password rules read from JSON: a length range from min_length to max_length, minimum counts of
 * numeric and special characters, a mixed-case flag, and a history count.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class PasswordPolicy(
    @c_2("max_length")
    var maxLength: Int,
    @c_2("min_numeric_chars")
    var minNumericChars: Int,
    @c_2("min_special_chars")
    var minSpecialChars: Int,
    @c_2("min_length")
    var minLength: Int,
    @c_2("mixed_case_enforced")
    var mixedCaseEnforced: Boolean,
    @c_2("history")
    var history: Int,
)

package app.lambdas;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * The password generator dialog's upper limit for special characters (PasswordPolicyUi, as a
 * derived state): what the length leaves once the generator's digits and the letters the toggles
 * require are placed. As PasswordPolicyUi.generatePassword lays a password out, numeric takes
 * rint(length * 0.3) digits, mixed case needs two letters (a lower and an upper), and starting with
 * a letter needs one. The limit is never below 0.
 */
public final class SpecialCharacterLimit implements Function0 {
    public final int kind;
    public final MutableState startWithAlphabet;
    public final MutableState numeric;
    public final MutableState mixedCase;
    public final MutableFloatState passwordLength;

    public SpecialCharacterLimit(MutableState startWithAlphabet, MutableState numeric, MutableState mixedCase, MutableFloatState passwordLength, int kind) {
        this.kind = kind;
        this.startWithAlphabet = startWithAlphabet;
        this.numeric = numeric;
        this.mixedCase = mixedCase;
        this.passwordLength = passwordLength;
    }

    @Override
    public final Object invoke() {
        int length = (int) this.passwordLength.getFloatValue();
        int digits = (Boolean) this.numeric.getValue() ? (int) Math.rint(length * 0.3) : 0;
        int letters = (Boolean) this.mixedCase.getValue() ? 2 : (Boolean) this.startWithAlphabet.getValue() ? 1 : 0;
        return Integer.valueOf(Math.max(0, length - digits - letters));
    }
}

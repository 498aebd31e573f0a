/*
 * One shared instance fills the power and log tables once in its constructor, and the other
 * methods answer by table lookups. Zero and one are built as q_2 values over this field.
 */
package galois;

import n0.q_2;

// Arithmetic in GF(929) with generator 3, using power and logarithm tables.
public final class GaloisField929 {
    public static final GaloisField929 instance = new GaloisField929();

    public final int[] powers;
    public final int[] logs;
    public final q_2 zero;
    public final q_2 one;

    public GaloisField929() {
        this.powers = new int[929];
        this.logs = new int[929];
        // Fills all 929 entries, for example 1, 3, 9, 27, and since 929 is prime the entry at 928
        // is 1 again, which inverse reads for value 1.
        int value = 1;
        for(int exponent = 0; exponent < 929; ++exponent) {
            this.powers[exponent] = value;
            value = value * 3 % 929;
        }
        // logs[0] keeps 0, which is not a real logarithm, so multiply and inverse handle zero
        // before reading it.
        for(int exponent = 0; exponent < 928; ++exponent) {
            this.logs[this.powers[exponent]] = exponent;
        }
        this.zero = new q_2(this, new int[]{0});
        this.one = new q_2(this, new int[]{1});
    }

    public final int add(final int left, final int right) {
        return (left + right) % 929;
    }

    public final int inverse(final int value) {
        if (value == 0) {
            throw new ArithmeticException();
        } else {
            // The inverse is 3 raised to 928 minus the log; for example value 3 has log 1, so its
            // inverse is powers[927].
            int exponent = 928 - this.logs[value];
            return this.powers[exponent];
        }
    }

    public final int multiply(final int left, final int right) {
        if (left == 0 || right == 0) {
            return 0;
        }
        final int[] logTable = this.logs;
        // Exponents wrap modulo 928; for example multiply(3, 9) adds logs 1 and 2 and reads
        // powers[3], which is 27.
        final int logSum = (logTable[left] + logTable[right]) % 928;
        return this.powers[logSum];
    }
}

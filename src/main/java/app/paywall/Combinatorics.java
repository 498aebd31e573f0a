/*
 * Counts arrangements from an int array by summing binomial coefficients, and also cuts a string
 * to a maximum length. For each position i except the last, and each j from 1 up to but not
 * including vector[i], countValidSequences adds binomial(sum - j - 1, length - i - 2). It
 * subtracts corrections tied to width and param, then takes the position's entry off the running
 * sum.
 */
package app.paywall;

import kotlin.jvm.internal.Intrinsics;

public abstract class Combinatorics {
    /**
     * Reduces k to b = min(k, n - k) and multiplies only b terms, dividing by 1..b as it goes so
     * each partial result is an exact binomial: binomial(5, 2) gives 5/1 = 5, then 5*4/2 = 10.
     */
    public static int binomial(int n, int k) {
    int result = 1;
        int b = n - k;
        if (b > k) {
            int swap = b;
            b = k;
            k = swap;
        }
        int i = 1;
        while (n > k) {
            result *= n;
            if (i <= b) {
                result /= i;
                i++;
            }
            n--;
        }
        while (i <= b) {
            result /= i;
            i++;
        }
        return result;
    }

    public static int countValidSequences(int[] vector, int width, boolean param) {
        int sum = 0;
        int mask = 0;
        for (int value : vector) {
            sum += value;
        }
        int result = 0;
        int length = vector.length;
        for (int i = 0; i < length - 1; i++) {
            int bit = 1 << i;
            mask |= bit;
            int j;
            for (j = 1; j < vector[i]; j++) {
                int n = (sum - j) - 1;
                int r = (length - i) - 2;
                int total = binomial(n, r);
                // Bit i is set before the j loop and cleared after each pass, so mask is nonzero
                // on the first pass and this correction can apply only on later passes.
                if (param && mask == 0 && (sum - j) - ((length - i) - 1) >= ((length - i) - 1)) {
                    total -= binomial((sum - j) - (length - i), r);
                }
                if (((length - i) - 1) > 1) {
                    int sub = 0;
                    for (int k = (sum - j) - r; k > width; k--) {
                        sub += binomial(((sum - j) - k) - 1, ((length - i) - 1) - 2);
                    }
                    total -= sub * (length - 1 - i);
                } else if (((sum - j) - 0) > width) {
                    total--;
                }
                result += total;
                mask &= ~bit;
            }
            // j ends at vector[i], or at 1 when the entry is below 1, and that amount leaves the
            // running sum.
            sum -= j;
        }
        return result;
    }

    public static final String truncate(int maxLength, String input) {
        Intrinsics.checkNotNullParameter(input, "<this>");
        if (input.length() > maxLength) {
            String substring = input.substring(0, maxLength);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return input;
    }
}

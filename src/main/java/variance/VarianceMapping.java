/*
 * Lookup table from each KVariance ordinal to a switch case number, filled once in the static
 * initializer.
 */
package variance;

import kotlin.reflect.KVariance;

// Switch case index for each variance constant.
public abstract class VarianceMapping {
    public static final int[] $SwitchMap$Jd$C_2;

    static {
        // Sized to the enum's runtime constant count; any slot not assigned below stays 0.
        int[] mapping = new int[KVariance.values().length];
        try {
            mapping[KVariance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        // Each store is guarded so that a constant absent at runtime leaves its slot at 0 instead
        // of failing class loading.
        try {
            mapping[KVariance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[KVariance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$Jd$C_2 = mapping;
    }
}

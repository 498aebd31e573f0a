/*
 * Turns CharClass ordinals into switch case numbers: UPPER 1, LOWER 2, MIXED 3, PUNCT 4, DIGIT 5.
 * BINARY is never stored, so its slot stays 0.
 */
package textcase;

public abstract class CharClassSwitchMap {
  public static final int[] charClassOrdinals = new int[CharClass.values().length];
  static {
    try {
      charClassOrdinals[CharClass.UPPER.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      charClassOrdinals[CharClass.LOWER.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      charClassOrdinals[CharClass.MIXED.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }

    // PUNCT gets 4 and DIGIT 5, the reverse of their declaration order, so case numbers follow
    // this table, not the ordinals.
    try {
      charClassOrdinals[CharClass.PUNCT.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      charClassOrdinals[CharClass.DIGIT.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }
  }
}

/*
 * Six character classes; CharClassSwitchMap turns their ordinals into switch case numbers.
 */
package textcase;

public enum CharClass {
  UPPER,
  LOWER,
  MIXED,
  DIGIT,
  PUNCT,
  BINARY
}

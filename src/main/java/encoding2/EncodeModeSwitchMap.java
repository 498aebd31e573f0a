/*
 * Translates EncodeMode ordinals into case numbers 1 to 6 for switch statements, leaving
 * PAD_ENCODE and ASCII_ENCODE at 0.
 */
package encoding2;

/**
 * Switch indices for the encode modes handled in a switch.
 */
public abstract class EncodeModeSwitchMap {

    /**
     * Sized from values() so every ordinal is a valid index; slots that are never assigned stay 0.
     */
    public static final int[] $SwitchMap$encoding2$EncodeMode = new int[EncodeMode.values().length];

    static {
        try {
            // Each store has its own try, so a constant absent at run time leaves its slot 0
            // without stopping the others.
            $SwitchMap$encoding2$EncodeMode[EncodeMode.C40_ENCODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$encoding2$EncodeMode[EncodeMode.TEXT_ENCODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$encoding2$EncodeMode[EncodeMode.ANSIX12_ENCODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$encoding2$EncodeMode[EncodeMode.EDIFACT_ENCODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$encoding2$EncodeMode[EncodeMode.BASE256_ENCODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$encoding2$EncodeMode[EncodeMode.ECI_ENCODE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}

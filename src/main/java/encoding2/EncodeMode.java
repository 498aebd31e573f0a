/*
 * Eight encoding modes; their ordinals index EncodeModeSwitchMap's lookup table.
 */
package encoding2;

public enum EncodeMode
{
    PAD_ENCODE,
    ASCII_ENCODE,
    C40_ENCODE,
    TEXT_ENCODE,
    ANSIX12_ENCODE,
    EDIFACT_ENCODE,
    BASE256_ENCODE,
    ECI_ENCODE
}

/*
 * Enum of encodation modes, from padding and ASCII through ECI.
 */
package unnamed;

public enum EncodationMode {
    PAD_ENCODE,
    ASCII_ENCODE,
    C40_ENCODE,
    TEXT_ENCODE,
    ANSIX12_ENCODE,
    EDIFACT_ENCODE,
    BASE256_ENCODE,
    ECI_ENCODE;
}

/*
 * Enumerates three color formats: UNKNOWN, DEFAULT and YUV.
 */
package unnamed;

public enum ColorFormat {
    UNKNOWN,
    DEFAULT,
    YUV
}

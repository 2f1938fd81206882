/*
 * Lists six encoder states; two of them tell encoder errors apart from source errors.
 */
package unnamed;

public enum EncoderState {
    INITIALIZING,
    IDLING,
    DISABLED,
    ENABLED,
    ERROR_ENCODER,
    ERROR_SOURCE;
}

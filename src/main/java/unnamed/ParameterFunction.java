package unnamed;

/** A provider of one device parameter (OnvifDeviceInfo's firmware, hardware id, media profile). */
public interface ParameterFunction extends ValueSource {
}

package unnamed.automation;

/** The string join MqttAlertPublisher calls under the name CameraUtils. */
public final class CameraUtils {
    private CameraUtils() {
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}

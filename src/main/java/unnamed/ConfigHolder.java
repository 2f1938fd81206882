/*
 * Holds one shared static LoggingExceptionHandler built from ContentKeys.W0 and a zero byte.
 */
package unnamed;

public final class ConfigHolder {
    public static final LoggingExceptionHandler settings = new LoggingExceptionHandler(ContentKeys.W0, (byte) 0);
}

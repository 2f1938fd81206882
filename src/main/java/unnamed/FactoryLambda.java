/*
 * Returns a freshly built dependency for the byte it was created with.
 */
package unnamed;

import com.zenrevan.lenscast.MainApplication;

/**
 * Builds one application dependency for its lazy, chosen by the byte MainApplication gives it.
 * The media key provider (22) needs no application, so its factory is made without one.
 */
public final class FactoryLambda implements ValueSource {
  public final MainApplication application;
  public final byte type;

  public FactoryLambda(MainApplication mainApplication, byte b) {
    this.application = mainApplication;
    this.type = b;
  }

  public FactoryLambda(byte b) {
    // Passes a null application, so it suits only bytes whose factory never reads it, such as 22.
    this(null, b);
  }

  @Override
  public final Object get() {
    switch (this.type) {
      case 22:
        // Builds a new MediaKeyProvider on every get; any caching is left to the caller.
        return new MediaKeyProvider();
      default:
        // Bytes 20 and 21: their services are not written yet.
        throw new IllegalStateException("No service for byte " + this.type);
    }
  }
}

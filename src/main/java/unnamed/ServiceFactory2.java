package unnamed;

import com.zenrevan.lenscast.MainApplication;

/** ServiceFactory's case 19, moved unchanged until AutomationTestRunner compiles. */
final class ServiceFactory2 {
  static Object get(MainApplication application, byte type) {
    switch (type) {
        case 19:
          int i19 = MainApplication.STABLE;
          return new AutomationTestRunner(application);
      default:
        throw new IllegalArgumentException("byte " + type);
    }
  }
}

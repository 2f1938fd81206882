package unnamed;

public abstract class CameraDefaults {
   public static final int defaultIndex;

   static {
      // Fixed at 0 once the class initializes.
      defaultIndex = 0;
      // Reads Settings2 so that it is initialized along with this class.
      Setting defaultSetting = Settings2.DEFAULT;
   }
}

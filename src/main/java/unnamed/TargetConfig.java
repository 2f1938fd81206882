/*
 * Configuration that exposes a target name, and declares CameraX option keys for the target name
 * as a String and the target class as a Class.
 */
package unnamed;

public interface TargetConfig extends s45 {

    /** Option: camerax.core.target.name */
    wu TARGET_NAME = new wu("camerax.core.target.name", String.class, null);

    /** Option: camerax.core.target.class */
    wu TARGET_CLASS = new wu("camerax.core.target.class", Class.class, null);

    String getTargetName();

    String getTargetNameOrDefault(String defaultValue);
}

/*
 * Holds two shared fi0 constants, one built with Scheme.LOCAL and one with Scheme.HOST.
 */
package unnamed;

public abstract class Presets {

    public static final fi0 STANDARD = new fi0(1425358052, false, Scheme.LOCAL);

    public static final fi0 ALTERNATE = new fi0(-1179219109, false, Scheme.HOST);

}

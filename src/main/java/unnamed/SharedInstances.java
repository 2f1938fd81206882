/*
 * Holds one SharedObject, built when the class is first initialized.
 */
package unnamed;

public abstract class SharedInstances {
    public static final SharedObject defaultInstance = new SharedObject();
}

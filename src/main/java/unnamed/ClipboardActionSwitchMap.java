/*
 * Abstract class with only an empty public constructor.
 */
package unnamed;

public abstract class ClipboardActionSwitchMap {
    public ClipboardActionSwitchMap() {
    }
}

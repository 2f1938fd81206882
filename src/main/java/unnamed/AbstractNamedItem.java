/*
 * Abstract base class whose only constructor passes its string argument straight to the PushState
 * constructor.
 */
package unnamed;

public abstract class AbstractNamedItem extends PushState {
    public AbstractNamedItem(String str) {
        super(str);
    }
}

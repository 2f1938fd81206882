/*
 * Wraps a Compose Arrangement of either axis so layout code can pass it as a Held and unwrap it at
 * the Row or Column call.
 */
package unnamed;

import unnamed.ui.Held;

/** An arrangement (Arrangement.Vertical or Horizontal), as the settings, automation and capture screens type it. */
public final class rn7 implements Held {
    public final Object value;

    rn7(Object value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

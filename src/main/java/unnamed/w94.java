/*
 * Wraps a NamedNavArgument so that Held.unwrap can hand the plain argument back to navigation
 * calls.
 */
package unnamed;

import androidx.navigation.NamedNavArgument;
import unnamed.ui.Held;

/** A route argument (NamedNavArgument), as the navigation graph types it. */
public final class w94 implements Held {
    public final NamedNavArgument argument;

    w94(NamedNavArgument argument) {
        this.argument = argument;
    }

    @Override
    public Object held() {
        return argument;
    }
}

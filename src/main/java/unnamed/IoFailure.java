/*
 * An IOException subtype with no added state, told apart only by its type.
 */
package unnamed;

import java.io.IOException;

public final class IoFailure extends IOException {
}

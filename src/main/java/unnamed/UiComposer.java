/*
 * Adds nothing to Composer; it only hands the runtime composer to the superclass.
 */
package unnamed;

/** The Compose runtime's Composer under the name some screens give it: the same as Composer here. */
public final class UiComposer extends Composer {
    UiComposer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}

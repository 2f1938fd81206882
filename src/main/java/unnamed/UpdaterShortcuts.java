/*
 * Calls Updaters.setHash and then Updaters.applyHash, in that order, each with its own composer
 * argument.
 */
package unnamed;

/** The key hash set and the reuse step in one call, as a capture card's content makes it. */
public final class UpdaterShortcuts {
    private UpdaterShortcuts() {
    }

    public static void setHashAndApply(int hash, Composer composer, NodeSetter setter, Composer sameComposer, HashApplier applier) {
        Updaters.setHash(composer, hash, setter);
        Updaters.applyHash(sameComposer, applier);
    }
}

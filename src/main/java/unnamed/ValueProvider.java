/*
 * Contract for settings that derive an fa5 from an l55.
 */
package unnamed;

public interface ValueProvider extends Setting {

    fa5 provide(l55 playbackState);
}

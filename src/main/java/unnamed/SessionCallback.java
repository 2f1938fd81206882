package unnamed;

/**
 * Adds no members to ScrollItem.
 */
public interface SessionCallback extends ScrollItem {
}

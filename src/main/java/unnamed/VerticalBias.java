package unnamed;

/** A vertical alignment (Compose's Alignment.Vertical, held), as the rule editor screen types it. */
public interface VerticalBias extends unnamed.ui.Held {
}

package unnamed;

/** The scope a card hands its content (a ColumnScope), as the rule editor's cards name it. */
public interface ContentScope {
}

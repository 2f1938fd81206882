/*
 * Base for callbacks that receive HashEntry objects one at a time through visit.
 */
package unnamed;

public abstract class ComponentVisitor {
    public abstract void visit(HashEntry hashEntry);
}

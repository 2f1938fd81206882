/*
 * A single-method callback: implementers put the work in execute, which returns nothing.
 */
package unnamed;

/** An action run through execute(). */
public interface ScheduledAction {
    void execute();
}

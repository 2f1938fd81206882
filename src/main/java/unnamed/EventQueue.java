package unnamed;

import java.util.ArrayDeque;

/**
 * First-in first-out queue of events or samples.
 */
public class EventQueue extends ArrayDeque<Object> {
}

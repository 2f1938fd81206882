package unnamed;

/** The scheduled recording has started: no start time waits any more. */
public final class gq3 extends iq3 {
}

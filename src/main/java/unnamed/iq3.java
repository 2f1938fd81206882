package unnamed;

/**
 * The capture screen's scheduled recording start: fq3.a none is set, hq3 waits for its start time,
 * gq3 the scheduled recording has started.
 */
public abstract class iq3 {
}

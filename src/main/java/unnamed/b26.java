/*
 * Declares one operation from two longs to a long, plus a shared constant taken from j25.x0.
 */
package unnamed;

public interface b26 {
    long a(long i, long j);

    j25 a = j25.x0;
}

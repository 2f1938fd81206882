/*
 * Adds an inclusive bounds test, c, to Kotlin's IntProgression.
 */
package unnamed;

/** Kotlin's IntRange (first..last) under this tree's name; c is contains. */
public final class w63 extends kotlin.ranges.IntProgression {
    public w63(int first, int last, int step) {
        super(first, last, step);
    }

    public boolean c(int value) {
        // Compares against getLast, which IntProgression moves to the last value the step reaches.
        // For w63(0, 10, 3) that is 9, so c(10) is false while c(4) is true.
        return getFirst() <= value && value <= getLast();
    }
}

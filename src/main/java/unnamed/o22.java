package unnamed;

/** Kotlin's IntIterator: an iterator over primitive ints, read with nextInt(). */
public abstract class o22 extends kotlin.collections.IntIterator {
}

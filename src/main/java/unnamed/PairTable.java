/*
 * Holds five static request queues, created once when the class loads. Each pairs a key factory
 * with a value factory, both codes rise by one from queue to queue, and all five share the third
 * argument 21.
 */
package unnamed;

public abstract class PairTable {

    public static final RequestQueue pairOne = new RequestQueue(new PairKeyFactory((byte) 16), new PairValueFactory((byte) 23), (byte) 21);

    public static final RequestQueue pairTwo = new RequestQueue(new PairKeyFactory((byte) 17), new PairValueFactory((byte) 24), (byte) 21);

    public static final RequestQueue pairThree = new RequestQueue(new PairKeyFactory((byte) 18), new PairValueFactory((byte) 25), (byte) 21);

    public static final RequestQueue pairFour = new RequestQueue(new PairKeyFactory((byte) 19), new PairValueFactory((byte) 26), (byte) 21);

    public static final RequestQueue pairFive = new RequestQueue(new PairKeyFactory((byte) 20), new PairValueFactory((byte) 27), (byte) 21);

}

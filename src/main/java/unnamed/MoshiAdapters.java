/*
 * Eagerly built, shared JSON adapter instances, each a StandardJsonAdapter or a moshi factory
 * selected by a byte tag, so callers can reuse one instance each.
 */
package unnamed;

public abstract class MoshiAdapters {

    public static final com.squareup.moshi.a anyFactory;

    public static final StandardJsonAdapter stringAdapter;

    public static final StandardJsonAdapter intAdapter;

    public static final StandardJsonAdapter longAdapter;

    public static final StandardJsonAdapter doubleAdapter;

    public static final StandardJsonAdapter booleanAdapter;

    public static final StandardJsonAdapter floatAdapter;

    public static final StandardJsonAdapter listAdapter;

    public static final StandardJsonAdapter mapAdapter;

    public static final StandardJsonAdapter nullableAdapter;

    static {
        anyFactory = new com.squareup.moshi.a((byte)3);
        stringAdapter = new StandardJsonAdapter((byte)1);
        intAdapter = new StandardJsonAdapter((byte)2);
        longAdapter = new StandardJsonAdapter((byte)3);
        doubleAdapter = new StandardJsonAdapter((byte)4);
        booleanAdapter = new StandardJsonAdapter((byte)5);
        floatAdapter = new StandardJsonAdapter((byte)6);
        listAdapter = new StandardJsonAdapter((byte)7);
        mapAdapter = new StandardJsonAdapter((byte)8);
        nullableAdapter = new StandardJsonAdapter((byte)0);
    }

    /**
     * Reads the next int and accepts it only within min..max, both ends included; the value is
     * consumed even when rejected. Example: with min 0 and max 255, reading 256 throws "Expected
     * <name> but was 256 at path ..." with the reader's current path.
     */
    public static int readBoundedInt(JsonInputReader reader, String name, int min, int max) {
        int i = reader.nextInt();
        if (i < min || i > max) {
            throw new JsonFormatException("Expected " + name + " but was " + i + " at path " + reader.getPath(), 0);
        }
        return i;
    }
}

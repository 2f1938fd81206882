package unnamed;

public final class MoshiHolder {
    /**
     * Single shared instance with the SecretString adapter registered, built once at class load.
     */
    public static final com.squareup.moshi.d moshi;

    static {
        JsonAdapterRegistry r = new JsonAdapterRegistry();
        r.add(SecretString.class, SecretStringAdapter.INSTANCE);
        moshi = new com.squareup.moshi.d(r);
    }
}

package unnamed;

import com.squareup.moshi.Moshi;

public final class MoshiHolder {
    /**
     * Single shared instance with the SecretString adapter registered, built once at class load.
     */
    public static final Moshi moshi;

    static {
        Moshi.Builder r = new Moshi.Builder();
        r.add(SecretString.class, SecretStringAdapter.INSTANCE);
        moshi = r.build();
    }
}

package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class bo4 {
    private bo4() {
    }

}

/*
 * Acts as a Kotlin Function1 whose kind byte, fixed in the constructor, picks on every invoke how
 * the item is cast and which of its fields is returned.
 */
package unnamed;

import com.zenrevan.lenscast.capture.model.CaptureHistory;

import kotlin.jvm.functions.Function1;

/**
 * Picks the text of an item that a search query is matched against; the byte chooses which.
 */
public final class KeySelector implements Function1 {
    public final byte kind;

    public KeySelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 9:
                // Gallery search matches the capture's file name.
                return ((CaptureHistory) item).fileName;
            default:
                // An unknown kind is caught only here, at the first call, because the constructor
                // accepts any byte.
                throw new IllegalStateException("No key for byte " + this.kind);
        }
    }
}
